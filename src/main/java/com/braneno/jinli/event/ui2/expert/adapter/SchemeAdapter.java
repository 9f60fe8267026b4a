/*
 * Binds SchemeBean items into scheme cards like ExpertSchemeAdapter, and adds a result badge
 * driven by hit_status. Team icons load with the user_head placeholder. The constructor reads and
 * parses the stored VIP tier list once, and convert uses it for paid schemes. SchemeClickListener
 * opens the scheme's details on tap.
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
import com.pelrania.myutils.adapter.ViewHolder;
import com.dalmenex.mvp.bean.SchemeBean;
import com.dalmenex.mvp.bean.VipBean;
import com.dalmenex.utils.NumberUtils;
import com.dalmenex.utils.SharedPreferencesHelper;
import com.dalmenex.utils.UserManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SchemeAdapter extends SectionAdapter<SchemeBean> {
    /**
     * Null when no "vip_list" was stored. Otherwise convert scans it in stored order for the first
     * tier whose scheme_limit covers the price.
     */
    private ArrayList<VipBean> vipList;

    @Override
    public void convert(ViewHolder viewHolder, SchemeBean schemeBean, int position) {
        // When both are set, scheme_title overwrites title. When both are empty, tvTitle is
        // cleared so a recycled holder shows no old title.
        if (!TextUtils.isEmpty(schemeBean.getTitle())) {
            viewHolder.setText(R.id.tvTitle, schemeBean.getTitle());
        } else {
            viewHolder.setText(R.id.tvTitle, "");
        }
        if (!TextUtils.isEmpty(schemeBean.getScheme_title())) {
            viewHolder.setText(R.id.tvTitle, schemeBean.getScheme_title());
        }
        // By default the hit-rate block is visible and the badge hidden. Statuses 1 to 3 swap them
        // and set a background and label, while 0 and any other value keep the default, so a
        // recycled holder never keeps an old badge.
        viewHolder.setVisible(R.id.tvMaiDianStatus, false);
        viewHolder.setVisible(R.id.llMz, true);
        switch (schemeBean.getHit_status()) {
            case 0:
                break;
            case 1:
                viewHolder.setVisible(R.id.tvMaiDianStatus, true);
                viewHolder.setVisible(R.id.llMz, false);
                viewHolder.setBackgroundResource(R.id.tvMaiDianStatus, R.drawable.sp_scheme_hong);
                viewHolder.setText(R.id.tvMaiDianStatus, "红");
                break;
            case 2:
                viewHolder.setVisible(R.id.tvMaiDianStatus, true);
                viewHolder.setVisible(R.id.llMz, false);
                viewHolder.setBackgroundResource(R.id.tvMaiDianStatus, R.drawable.sp_scheme_hei);
                viewHolder.setText(R.id.tvMaiDianStatus, "黑");
                break;
            case 3:
                viewHolder.setVisible(R.id.tvMaiDianStatus, true);
                viewHolder.setVisible(R.id.llMz, false);
                viewHolder.setBackgroundResource(R.id.tvMaiDianStatus, R.drawable.sp_scheme_zou);
                viewHolder.setText(R.id.tvMaiDianStatus, "走");
                break;
        }
        ((TextView) viewHolder.getView(R.id.tvValue)).setTypeface(e_2.a(this.context));
        // If the pick count is zero, "100" is shown instead of dividing, so a zero count never
        // reaches the division.
        if (schemeBean.getExpert().getLately_count() == 0) {
            viewHolder.setText(R.id.tvValue, "100");
        } else {
            // Counts are widened to double so the ratio keeps its fraction before it is scaled by
            // 100.
            double lately_hit_count = schemeBean.getExpert().getLately_hit_count();
            double lately_count = schemeBean.getExpert().getLately_count();
            Double.isNaN(lately_hit_count);
            Double.isNaN(lately_count);
            // Worked example: 7 hits of 9 gives 77.77…, and half-up rounding shows "78". A
            // negative result falls back to "100".
            double d = (lately_hit_count / lately_count) * 100.0d;
            LogUtils.d("hitRate:" + d);
            if (d >= 0.0d) {
                viewHolder.setText(R.id.tvValue, (long) NumberUtils.round_half_up(d, 0) + "");
            } else {
                viewHolder.setText(R.id.tvValue, "100");
            }
        }
        viewHolder.setText(R.id.tvLeagueName, schemeBean.getEvent().getLeague_name());
        // Unlike ExpertSchemeAdapter, tvGuess is always set and never hidden, even when sp_name is
        // empty.
        viewHolder.setText(R.id.tvGuess, schemeBean.getEvent().getSp_name());
        viewHolder.setText(R.id.tvLeftName, schemeBean.getEvent().getHome_team().getName());
        // Team icons load through ImageLoader with the user_head drawable as placeholder.
        ImageLoader.getInstance().loadContextImageWithPlaceholderDefault(this.context, schemeBean.getEvent().getHome_team().getIcon(), viewHolder.getView(R.id.ivLeftIcon), R.drawable.user_head);
        viewHolder.setText(R.id.tvRightName, schemeBean.getEvent().getAway_team().getName());
        ImageLoader.getInstance().loadContextImageWithPlaceholderDefault(this.context, schemeBean.getEvent().getAway_team().getIcon(), viewHolder.getView(R.id.ivRightIcon), R.drawable.user_head);
        // Shows create_time_str as given, with no prefix or formatting here.
        viewHolder.setText(R.id.tvTime, schemeBean.getCreate_time_str());
        viewHolder.setOnItemClickListener(new SchemeClickListener(this, schemeBean));
        // The VIP badge is hidden, its text cleared and the coin label set to free, so every path
        // through the price logic starts from the same state.
        viewHolder.setVisible(R.id.viewVip, false);
        viewHolder.setText(R.id.tvVip, "");
        viewHolder.setText(R.id.tvCoin, "免费");

        if (schemeBean.getPrice() > 0) {
            // The price is divided by the coin rate and followed by the coin name; a price of 500
            // with a rate of 100 reads as 5 and then the coin name.
            viewHolder.setText(R.id.tvCoin, (((schemeBean.getPrice() / UserManager.getInstance().getCoinRate()) + UserManager.getInstance().getCoinName()) + ""));
            // no stored VIP list: nothing to show as VIP-free
            if (this.vipList == null) {
                return;
            }
            Iterator<VipBean> it = this.vipList.iterator();
            while (it.hasNext()) {
                VipBean next = it.next();
                // The first tier in stored order whose limit is at least the price sets the badge
                // and ends the bind. With limits of 300 then 800, a price of 500 matches the 800
                // tier, and a price of 900 leaves the badge hidden.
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

    public SchemeAdapter(Context context, List<SchemeBean> list, int layoutId) {
        super(context, list, layoutId);
        // A stored "null", which is also the default for a missing key, leaves vipList null, and
        // then no paid card gets a VIP badge.
        String data = SharedPreferencesHelper.getInstance().getData("vip_list", "null").toString();
        if (data.equals("null")) {
            return;
        }
        // SchemeVipTypeToken carries the full ArrayList<VipBean> type so Gson can build VipBean
        // elements.
        this.vipList = (ArrayList) new Gson().fromJson(data, new SchemeVipTypeToken(this).getType());
    }
}
