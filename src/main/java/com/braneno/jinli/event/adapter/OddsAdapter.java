/*
 * Binds the nested odds rows inside one event row: each SpBean shows its name and the odds of its
 * first two options, colored by both the event's and each option's bet status. The constructor
 * records the parent event's bet status as a string, and EventListAdapter2 builds a new
 * OddsAdapter on every bind, so a status change appears when the parent row rebinds. Option taps
 * pass through OddOneClickListener or OddTwoClickListener to placeBet. placeBet debounces repeated
 * taps, checks login, then gives the market, the parent event and the option index to the listener
 * set with setEventListener.
 */
package com.braneno.jinli.event.adapter;

import android.content.Context;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.listener.BettingListener;
import com.braneno.jinli.event.utils.LoginChecker;
import com.pelrania.myutils.adapter.CommonAdapter;
import com.pelrania.myutils.adapter.ViewHolder;
import com.dalmenex.mvp.bean.LsEventListBean;
import com.dalmenex.mvp.bean.SpBean;
import com.dalmenex.utils.UserManager;

import java.util.List;

public class OddsAdapter extends CommonAdapter<SpBean> {
    /**
     * Set by EventListAdapter2 to a listener that forwards each bet to its own BettingListener.
     */
    private BettingListener eventListener;



    private LsEventListBean event;
    private String homeName;
    private String awayName;
    private String eventId;
    private String betStatus;
    private String coinName;
    /**
     * -1 means no tap yet, so the first tap always passes the debounce check.
     */
    private long lastClickTime = -1;

    final void placeBet(SpBean bean, int opIndex) {
        // ignore repeated taps within 2.5 seconds
        if (lastClickTime > 0 && lastClickTime + 3500 - 1000 > System.currentTimeMillis()) return;
        // The time is stored before the login check, so a tap refused for login still starts a new
        // window. Example: a tap at 10000 ms stores 10000. A tap at 12000 ms is dropped because
        // 12500 > 12000. A tap at 12600 ms goes through.
        lastClickTime = System.currentTimeMillis();
        if (LoginChecker.requireLogin(context)) return;
        // opIndex, 0 or 1, is passed as the position argument so the listener knows which option
        // was picked.
        eventListener.onSpBet(bean, event, opIndex);
    }

    public OddsAdapter(Context context, List<SpBean> list, int layoutId, LsEventListBean mLsEventListBean) {
        super(context, list, layoutId);
        this.homeName = mLsEventListBean.getHome_team().getName();
        this.awayName = mLsEventListBean.getAway_team().getName();
        this.eventId = mLsEventListBean.get_id();
        // Stored as a string and compared with "1" in convert to decide whether any option can
        // look active.
        betStatus = String.valueOf(mLsEventListBean.getBet_status());
        coinName = UserManager.getInstance().getCoinName();
        this.event = mLsEventListBean;

    }
    public void setEventListener(BettingListener eventListener) {
        this.eventListener = eventListener;
    }
    @Override
    public void convert(final ViewHolder holder, final SpBean bean, int position) {
        // The background image is shown only on the first row; both branches set it because
        // holders are recycled.
        if(position==0){
            holder.setVisible(R.id.ivBg,true);
        } else {
            holder.setVisible(R.id.ivBg,false);
        }
        // Placeholder rows stop here, after the background toggle and before any text or listener
        // is set.
        if (bean.isEnd() || bean.isNullData()) {
            return;
        }
        holder.setText(R.id.tvSpModeLeft, "赔率");
        holder.setText(R.id.tvSpModeRight, "赔率");
        if (bean.getOp() != null && bean.getOp().size() > 1) {
            holder.setText(R.id.tvOdds1, String.valueOf(bean.getOp().get(0).getOdds()));
            holder.setText(R.id.tvOdds2, String.valueOf(bean.getOp().get(1).getOdds()));
        }

        // While the event's bet status is 1, each option is colored by its own bet_status, and the
        // name follows the first option. Otherwise everything is drawn grey whatever the options'
        // status.
        if ("1".equals(betStatus)) {
            holder.setTextColor(R.id.tvName, 1 == bean.getOp().get(0).getBet_status() ? context.getResources().getColor(R.color.color_ff6600) : context.getResources().getColor(R.color.color_A1A1A1));
            holder.setBackground(R.id.tvName, (1 == bean.getOp().get(0).getBet_status()) ? context.getResources().getDrawable(R.drawable.sp_guess_peilv_radius_10) : context.getResources().getDrawable(R.drawable.sp_guess_peilv_radius_10_n));
            holder.setTextColor(R.id.tvOdds1, 1 == bean.getOp().get(0).getBet_status() ? context.getResources().getColor(R.color.color_4a4a4a) : context.getResources().getColor(R.color.color_A1A1A1));
            holder.setTextColor(R.id.tvOdds2, 1 == bean.getOp().get(1).getBet_status() ? context.getResources().getColor(R.color.color_4a4a4a) : context.getResources().getColor(R.color.color_A1A1A1));
        } else {
            holder.setTextColor(R.id.tvName, context.getResources().getColor(R.color.color_A1A1A1));
            holder.setBackground(R.id.tvName, context.getResources().getDrawable(R.drawable.sp_guess_peilv_radius_10_n));
            holder.setTextColor(R.id.tvOdds1, context.getResources().getColor(R.color.color_A1A1A1));
            holder.setTextColor(R.id.tvOdds2, context.getResources().getColor(R.color.color_A1A1A1));
        }
        holder.setText(R.id.tvName, bean.getName());
        // New listeners are attached on each bind so they refer to the market now shown in this
        // recycled holder.
        holder.getView(R.id.llOdd1).setOnClickListener(new OddOneClickListener(this, bean));
        holder.getView(R.id.llOdd2).setOnClickListener(new OddTwoClickListener(this, bean));

    }


}
