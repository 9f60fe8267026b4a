/*
 * Adapter for a sectioned match list. Section headers show the league, game name and game icon.
 * Each row shows the match format, betting and match status, start time, score, teams, and the
 * live and follow marks. Row taps and follow taps go through EventItemClickListener and
 * FollowClickListener, which reach the host through itemListener.
 */
package com.braneno.jinli.event.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.listener.EventDetailListener;
import com.braneno.jinli.event.utils.ImageLoader;
import com.braneno.jinli.event.utils.recycler.SectionAdapter;
import com.pelrania.myutils.TimeUtils;
import com.pelrania.myutils.adapter.ViewHolder;
import com.dalmenex.mvp.bean.LsEventListBean;

import java.util.List;

/**
 * 模块名称：赛事列表 + 头部
 */
public class EventListAdapter extends SectionAdapter<LsEventListBean> {
    /**
     * Package-visible so the click listener classes can read it at click time; both listeners
     * check it for null first.
     */
    EventDetailListener itemListener;

    public EventListAdapter(Context context, List<LsEventListBean> data, int layoutResId) {
        super(context, data, layoutResId);
    }

    public void setItemListener(EventDetailListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * The bean must carry non-null league and game objects, because their names are read directly.
     */
    @Override
    public void bindItem(ViewHolder holder, final LsEventListBean entity) {
        holder.setText(R.id.tvLeagueName, entity.getLeague().getName());
        holder.setText(R.id.tvEventName, entity.getGame().getName());
        //赛事默认图片
        ImageLoader.getInstance().loadContextImageFitted(context, entity.getGame().getIcon(), holder.getView(R.id.ivIcon), R.mipmap.game_default);
    }

    private void bindEventItem(final ViewHolder helper, final LsEventListBean eventBean) {
        helper.setText(R.id.tvEventBo, "BO" + eventBean.getBo());
        // Bet status 1 picks the open label with white text on the orange background. Any other
        // value picks the closed label in grey on the grey background.
        helper.setText(R.id.tvGuessStatus, 1 == eventBean.getBet_status()? "可竞猜" : "封盘");
        helper.setTextColor(R.id.tvGuessStatus, 1 == eventBean.getBet_status()? context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.color_979797));
        helper.setBackgroundResource(R.id.tvGuessStatus, 1 == eventBean.getBet_status()? R.drawable.corners2_solid_ff6600_shape : R.drawable.corners2_solid_26979797_shape);
        helper.setText(R.id.tvEventStatus, eventBean.getEvent_status_str());
        helper.setVisible(R.id.tvEventStatus, 1 == eventBean.getEvent_status());
        helper.setText(R.id.tvEventStartTime, TimeUtils.formatTime(String.valueOf(eventBean.getBegin_time()), true));
        String status = String.valueOf(eventBean.getEvent_status());
        TextView tvScore = helper.getView(R.id.tvScore);
        // Event status 3 with both team results non-empty shows the score; for example, results
        // "2" and "1" give "2 : 1". In every other case, including status 3 with a missing result,
        // the row shows "VS".
        if ("3".equals(status) && !TextUtils.isEmpty(eventBean.getHome_team().getResult()) && !TextUtils.isEmpty(eventBean.getAway_team().getResult())) {
            tvScore.setText(eventBean.getHome_team().getResult() + " : " + eventBean.getAway_team().getResult());
        } else {
            tvScore.setText("VS");
        }
        helper.setText(R.id.tvHomeTeam, eventBean.getHome_team().getName());
        helper.setText(R.id.tvAwayTeam, eventBean.getAway_team().getName());
        //是否是直播
        helper.setVisible(R.id.imgLiveStatus, 1 == eventBean.getIs_live());
        //是否关注
        String followStatus = String.valueOf(eventBean.getIs_follow());
        // The follow state is compared as a string, so only is_follow 1 shows the followed icon.
        // The same string is handed to FollowClickListener, which uses it to decide the toggle
        // target.
        helper.setImageResource(R.id.imgAttention, "1".equals(followStatus) ? R.drawable.ic_interest : R.drawable.ic_not_interest);
        //主队图标和客队图标
        ImageLoader.getInstance().loadContextImage(context, eventBean.getHome_team().getIcon(), helper.getView(R.id.imgHomeTeam));
        ImageLoader.getInstance().loadContextImage(context, eventBean.getAway_team().getIcon(), helper.getView(R.id.imgAwayTeam));
        //关注点击事件
        helper.getView(R.id.imgAttention).setOnClickListener(new FollowClickListener(this, helper, followStatus, eventBean));
        //点击事件
        helper.getView(R.id.rlContent).setOnClickListener(new EventItemClickListener(this, eventBean));
    }


    @Override
    public void convert(ViewHolder helper, LsEventListBean item, int position) {
        // The position is not used; all row binding is delegated to bindEventItem.
        bindEventItem(helper, item);
    }

    @Override
    public long getHeaderId(LsEventListBean entity) {
        // Passes through the header id that each bean carries, for the section base class.
        return entity.getHeaderId();
    }
}
