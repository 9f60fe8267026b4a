/*
 * Binds SchemeBean items into scheme cards that show expert stats, the match, a publish time and a
 * price label. The constructor reads the VIP tier list once from SharedPreferences under
 * "vip_list" and parses it with Gson into vipList. convert then checks each paid scheme against
 * those tiers in stored order. Tapping a card opens SchemeDetailsActivity through
 * ExpertSchemeClickListener.
 */
package com.braneno.jinli.event.ui2.expert.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.androidkun.xtablayout.e_2;
import com.braneno.jinli.event.R;
import com.braneno.jinli.event.utils.ImageLoader;
import com.braneno.jinli.event.utils.recycler.SectionAdapter;
import com.google.gson.Gson;
import com.pelrania.myutils.LogUtils;
import com.pelrania.myutils.TimeUtils;
import com.pelrania.myutils.adapter.ViewHolder;
import com.dalmenex.mvp.bean.SchemeBean;
import com.dalmenex.mvp.bean.VipBean;
import com.dalmenex.utils.NumberUtils;
import com.dalmenex.utils.SharedPreferencesHelper;
import com.dalmenex.utils.UserManager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ExpertSchemeAdapter extends SectionAdapter<SchemeBean> {
    /**
     * Null when no "vip_list" entry was stored. Otherwise it holds the tiers in stored order, and
     * the first tier whose scheme_limit is at least the price wins.
     */
    private ArrayList<VipBean> vipList;

    @Override
    public void convert(ViewHolder viewHolder, SchemeBean schemeBean, int position) {
        // Only title is used here. An empty title clears the recycled holder's text.
        if (!TextUtils.isEmpty(schemeBean.getTitle())) {
            viewHolder.setText(R.id.tvTitle, schemeBean.getTitle());
        } else {
            viewHolder.setText(R.id.tvTitle, "");
        }
        viewHolder.setText(R.id.tvName, schemeBean.getExpert().getName());
        ImageLoader.getInstance().loadContextImageWithPlaceholderDefault(this.context, schemeBean.getExpert().getAvatar(), viewHolder.getView(R.id.ivIcon), R.drawable.user_head);
        // Shows the recent pick count and the hits among them; counts of 10 and 7 give 近10中7.
        viewHolder.setText(R.id.tvJin, "近" + schemeBean.getExpert().getLately_count() + "中" + schemeBean.getExpert().getLately_hit_count());
        viewHolder.setText(R.id.tvLH, schemeBean.getExpert().getHighest_red() + "连红");
        // A zero count shows "100". Otherwise 3 of 4 shows "75" and 0 of 4 shows "0", with half-up
        // rounding to a whole number.
        if (schemeBean.getExpert().getLately_count() == 0) {
            viewHolder.setText(R.id.tvValue, "100");
        } else {
            // Widening to double keeps the fraction, so 3 of 4 gives 0.75 and then 75.
            double lately_hit_count = schemeBean.getExpert().getLately_hit_count();
            double lately_count = schemeBean.getExpert().getLately_count();
            Double.isNaN(lately_hit_count);
            Double.isNaN(lately_count);
            double d = (lately_hit_count / lately_count) * 100.0d;
            if (d >= 0.0d) {
                viewHolder.setText(R.id.tvValue, (long) NumberUtils.round_half_up(d, 0) + "");
            } else {
                viewHolder.setText(R.id.tvValue, "100");
            }
        }
        ((TextView) viewHolder.getView(R.id.tvValue)).setTypeface(e_2.a(this.context));
        viewHolder.setText(R.id.tvLeagueName, schemeBean.getEvent().getLeague_name());
        // tvGuess is hidden when sp_name is empty, so a recycled card does not keep the last
        // label.
        if (!TextUtils.isEmpty(schemeBean.getEvent().getSp_name())) {
            viewHolder.setVisible(R.id.tvGuess, true);
            viewHolder.setText(R.id.tvGuess, schemeBean.getEvent().getSp_name());
        } else {
            viewHolder.setVisible(R.id.tvGuess, false);
        }
        viewHolder.setText(R.id.tvLeftName, schemeBean.getEvent().getHome_team().getName());
        // Team icons go through Glide.with(...) with no placeholder argument, unlike the avatar above.
        Glide.with(this.context).load(schemeBean.getEvent().getHome_team().getIcon()).into((android.widget.ImageView) viewHolder.getView(R.id.ivLeftIcon));
        viewHolder.setText(R.id.tvRightName, schemeBean.getEvent().getAway_team().getName());
        Glide.with(this.context).load(schemeBean.getEvent().getAway_team().getIcon()).into((android.widget.ImageView) viewHolder.getView(R.id.ivRightIcon));
        // The publish time is create_time formatted by TimeUtils.formatTime, after a fixed prefix.
        viewHolder.setText(R.id.tvTime, "发布于 " + TimeUtils.formatTime(schemeBean.getCreate_time()));
        viewHolder.setOnItemClickListener(new ExpertSchemeClickListener(this, schemeBean));
        // The VIP badge and coin label go back to their free defaults before the price check,
        // since a recycled holder may carry another card's VIP text.
        viewHolder.setVisible(R.id.viewVip, false);
        viewHolder.setText(R.id.tvVip, "");
        viewHolder.setText(R.id.tvCoin, "免费");
        if (schemeBean.getPrice() > 0) {
            // The price is divided by the user's coin rate and followed by the coin name; a price
            // of 200 with a rate of 100 shows 2 and then the coin name.
            viewHolder.setText(R.id.tvCoin, (((schemeBean.getPrice() / UserManager.getInstance().getCoinRate()) + UserManager.getInstance().getCoinName()) + ""));
            // no stored VIP list: nothing to show as VIP-free
            if (this.vipList == null) {
                return;
            }
            Iterator<VipBean> it = this.vipList.iterator();
            while (it.hasNext()) {
                VipBean next = it.next();
                // The loop returns on the first match, so the earliest tier covering the price
                // names the badge. A price above every limit leaves the badge hidden.
                if (schemeBean.getPrice() <= next.getScheme_limit()) {
                    LogUtils.d("item : " + schemeBean.getPrice());
                    LogUtils.d("bean : " + next.toString());
                    viewHolder.setVisible(R.id.viewVip, true);
                    viewHolder.setText(R.id.tvVip, next.getName() + "免费");
                    return;
                }
            }
        }
    }

    public ExpertSchemeAdapter(Context context, List<SchemeBean> list, int layoutId) {
        super(context, list, layoutId);
        // "null" is the default returned when the key is absent, and that value leaves vipList
        // null.
        String data = SharedPreferencesHelper.getInstance().getData("vip_list", "null").toString();
        if (data.equals("null")) {
            return;
        }
        // The TypeToken subclass supplies the generic ArrayList<VipBean> type, which Gson needs to
        // build VipBean elements.
        this.vipList = (ArrayList) new Gson().fromJson(data, new ExpertSchemeVipTypeToken(this).getType());
    }
}
