/*
 * Binds each event row in a list from an LsEventListBean: header, teams, betting status and follow
 * icon, plus a nested OddsAdapter in the row's inner RecyclerView holding up to three two-option
 * markets. Row taps do one of three things: toggle the bean's open flag and rebind that position,
 * ask the EventActionListener to change follow state, or, after a login check, launch
 * CompetitionDetailsActivity through openDetail. Odds taps travel from OddsAdapter through a
 * forwarding BettingListener to the one given to setEventListener. Both listeners are called
 * without checks, so they need to be set before rows are tapped.
 */
package com.braneno.jinli.event.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.listener.BettingListener;
import com.braneno.jinli.event.ui.competition.CompetitionDetailsActivity;
import com.braneno.jinli.event.utils.ImageLoader;
import com.braneno.jinli.event.utils.LoginChecker;
import com.pelrania.myutils.TimeUtils;
import com.pelrania.myutils.adapter.CommonAdapter;
import com.pelrania.myutils.adapter.MultiItemTypeSupport;
import com.pelrania.myutils.adapter.ViewHolder;
import com.dalmenex.mvp.bean.LsEventListBean;
import com.dalmenex.mvp.bean.RollBallBettingBean;
import com.dalmenex.mvp.bean.SpBean;

import java.util.ArrayList;
import java.util.List;

public class EventListAdapter2 extends CommonAdapter<LsEventListBean> {
    /**
     * Sent to the details screen as the "categoryId" extra and passed back as the tag in
     * onStatusChanged.
     */
    private String categoryId;
    /**
     * Holds the constructor's futId and is sent to the details screen as the "sportFId" extra.
     */
    private String sportId;
    /**
     * Receives follow and unfollow requests from the attention icon.
     */
    EventActionListener listener;
    /**
     * Final target of bets that each nested OddsAdapter forwards through the listener installed in
     * convert.
     */
    BettingListener eventListener;

    /**
     * onStatusChanged gets open = true when the event is not yet followed (is_follow == 0), the
     * row's layout position at tap time, and categoryId as the tag.
     */
    public interface EventActionListener {
        void onOddSelected(int oddsId, String mSpBean, String mEventId, int isHome);

        void onStatusChanged(boolean open, int itemId, String tag);
    }

    public EventListAdapter2(Context context, List<LsEventListBean> list, String categoryId, String futId, MultiItemTypeSupport<LsEventListBean> itemClickListener) {
        super(context, list, itemClickListener);
        this.categoryId = categoryId;
        this.sportId = futId;
    }
    /**
     * Any exception while building or starting the intent is caught and printed, so the tap does
     * nothing instead of crashing. An example is a NullPointerException when the league or a team
     * object is null.
     */
    void openDetail(LsEventListBean bean ) {
        try {
            Intent intent = new Intent(context, CompetitionDetailsActivity.class);
            intent.putExtra("competitionId", bean.get_id());
            intent.putExtra("categoryId", categoryId);
            intent.putExtra("leagueName", bean.getLeague().getName());
            intent.putExtra("homeName", bean.getHome_team().getName());
            intent.putExtra("awayName", bean.getAway_team().getName());
            intent.putExtra("homeLogo", bean.getHome_team().getIcon());
            intent.putExtra("awayLogo", bean.getAway_team().getIcon());
            intent.putExtra("sportFId", sportId);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void setListener(EventActionListener listener) {
        this.listener = listener;
    }

    public void setEventListener(BettingListener eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public void convert(final ViewHolder holder, final LsEventListBean mLsEventListBean, int position) {
        // End-of-list and null-data placeholder beans return before any view is touched, so the
        // holder keeps whatever it showed before.
        if (mLsEventListBean.isEnd() || mLsEventListBean.isNullData()) {
            return;
        }
        ImageLoader.getInstance().loadContextImageWithPlaceholderDefault(context,mLsEventListBean.getGame().getIcon(), holder.getView(R.id.imgSport),R.mipmap.game_default);
        holder.setText(R.id.tvEventId, mLsEventListBean.get_id());
        holder.setText(R.id.tvEventStartTime, TimeUtils.formatTime(String.valueOf(mLsEventListBean.getBegin_time()), true));
        holder.setText(R.id.tvEventBo, "BO" + mLsEventListBean.getBo());
        // is_follow 0 shows the not-interested icon; any other value shows the interested icon.
        holder.setImageResource(R.id.imgAttention, mLsEventListBean.getIs_follow() == 0 ? R.drawable.ic_not_interest : R.drawable.ic_interest);
        holder.setText(R.id.tvLeagueName, mLsEventListBean.getGame().getName() + " " + mLsEventListBean.getLeague().getName());


        // bet_status 1 gives the open label with white text and the highlighted background; any
        // other value gives the closed label in grey with the muted background.
        holder.setText(R.id.tvGuessStatus, 1 == mLsEventListBean.getBet_status() ? "可竞猜" : "封盘");
        holder.setTextColor(R.id.tvGuessStatus,
                (1 == mLsEventListBean.getBet_status()) ? context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.color_6e6e6e));
        holder.setBackground(R.id.tvGuessStatus, (1 == mLsEventListBean.getBet_status()) ? context.getResources().getDrawable(R.drawable.radius_10_solid_fd892f_shape) : context.getResources().getDrawable(R.drawable.radius_10_solid_339b9b9b_shape));


        holder.setText(R.id.tvEventStatusAndTime, mLsEventListBean.getEvent_status_str() + " | " + mLsEventListBean.getBegin_time_str());

        ImageLoader.getInstance().loadContextImage(context, mLsEventListBean.getHome_team().getIcon(), holder.getView(R.id.imgHomeTeam));
        ImageLoader.getInstance().loadContextImage(context, mLsEventListBean.getAway_team().getIcon(), holder.getView(R.id.imgAwayTeam));
        holder.setText(R.id.tvHomeTeam, mLsEventListBean.getHome_team().getName());
        holder.setText(R.id.tvAwayTeam, mLsEventListBean.getAway_team().getName());

        // The odds block follows the bean's open flag, which the llContent1 and vOddList handlers
        // below flip.
        holder.setVisible(R.id.llOdds, mLsEventListBean.isOpen());

        RecyclerView rvOdd = holder.getView(R.id.rvOdd);
        // A fresh layout manager is set on every bind, replacing the one left by an earlier bind
        // of this recycled row.
        rvOdd.setLayoutManager(new LinearLayoutManager(context));
        if (mLsEventListBean.getSp() != null && mLsEventListBean.getSp().size() > 0) {
            List<SpBean> oddsList = new ArrayList<>();
            // at most three markets, each with exactly two options
            for (int i = 0, sz = mLsEventListBean.getSp().size(); i < sz; i++) {
                // Example: if sp has option counts 2, 3, 2, 2, 2, the list keeps markets 0, 2 and
                // 3. Market 1 has three options, and market 4 arrives once three are already kept.
                if (mLsEventListBean.getSp().get(i).getOp() != null && mLsEventListBean.getSp().get(i).getOp().size() == 2 && oddsList.size()<3) {
                    oddsList.add(mLsEventListBean.getSp().get(i));
                }
            }
            // The whole event bean is passed so OddsAdapter can read the team names and the
            // event-level bet status and hand the bean back with each bet.
            OddsAdapter mAdapter = new OddsAdapter(context, oddsList, R.layout.guess_odds_item, mLsEventListBean);
            rvOdd.setAdapter(mAdapter);
            // The forwarding methods read the outer eventListener field at tap time, so a later
            // setEventListener call also reaches rows that are already bound.
            mAdapter.setEventListener(new BettingListener() {
                @Override
                public void onSpBet(SpBean sp, LsEventListBean mLsEventListBean, int position) {
                    eventListener.onSpBet(sp, mLsEventListBean, position);
                }

                @Override
                public void onRollBallBet(RollBallBettingBean bean, String bettype, String bet, long maxbet, int allbet, int bettingType, int group) {
                    eventListener.onRollBallBet(bean, bettype, bet, maxbet, allbet, bettingType, group);
                }
            });
        } else {
            // Clearing the adapter stops a recycled row from showing another event's odds when
            // this event has no markets.
            rvOdd.setAdapter(null);
        }

        holder.getView(R.id.llContent1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLsEventListBean.setOpen(!mLsEventListBean.isOpen());
                notifyItemChanged(holder.getLayoutPosition());
            }
        });
        holder.getView(R.id.vDetail1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 // vDetail1, vDetail2 and tvMorePlay all open details only when
                 // LoginChecker.requireLogin returns false.
                 if (!LoginChecker.requireLogin(context)) {
                    openDetail(mLsEventListBean);
                }
            }
        });
        holder.getView(R.id.vDetail2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!LoginChecker.requireLogin(context)) {
                    openDetail(mLsEventListBean);
                }
            }
        });
        holder.getView(R.id.imgAttention).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!LoginChecker.requireLogin(context)) {
                    // The position is read when tapped rather than captured at bind time, so it
                    // stays correct after rows above have moved.
                    listener.onStatusChanged(mLsEventListBean.getIs_follow() == 0, holder.getLayoutPosition(), categoryId);
                }
            }
        });
        holder.getView(R.id.vOddList).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLsEventListBean.setOpen(!mLsEventListBean.isOpen());
                notifyItemChanged(holder.getLayoutPosition());
            }
        });
        holder.getView(R.id.tvMorePlay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!LoginChecker.requireLogin(context)) {
                    openDetail(mLsEventListBean);
                }
            }
        });

    }
}
