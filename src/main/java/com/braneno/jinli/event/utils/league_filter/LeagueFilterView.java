/*
 * A two-part filter bar: tapping the left part opens a league popup and tapping the right part
 * opens a time popup, each shown as a dropdown under its arrow. The view owns the leagues and
 * times lists and hands the same list objects to each popup, so check flags set by
 * LeagueSelectListener or TimeSelectListener carry over into the next popup. A pick updates the
 * matching label and is forwarded to the FilterListener given through setListener. The dismiss
 * listeners put the pressed backgrounds back to normal.
 */
package com.braneno.jinli.event.utils.league_filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.braneno.jinli.event.R;
import com.pelrania.myutils.TimeUtils;
import com.dalmenex.mvp.bean.LeagueBean;
import com.dalmenex.mvp.bean.TimeBean;

import java.util.ArrayList;
import java.util.List;

public class LeagueFilterView extends FrameLayout implements View.OnClickListener {
    /**
     * Bound in bindViews from the inflated layout; package-private so the listener classes in this
     * package can read and change them.
     */
    View leagueLayout, timeLayout;
    ImageView leagueArrow, timeArrow;
    TextView leagueText, timeText;

    /**
     * Shared with the popups and changed in place by the selection listeners; setLeagueList and
     * setTimeBeanList replace the contents but keep the same list objects.
     */
    List<LeagueBean> leagues;
    List<TimeBean> times;

    /**
     * Called by LeagueSelectListener and TimeSelectListener without a null check, so it must be
     * set before the user picks an item.
     */
    FilterListener listener;


    public LeagueFilterView(Context context) {
        this(context, null);
    }

    public LeagueFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The one-argument constructor delegates here, so init runs for both constructors.
        init();
    }

    private void bindViews() {
        leagueText = findViewById(R.id.tvFilterLeague);
        leagueArrow = findViewById(R.id.ivFilterLeague);
        timeText = findViewById(R.id.tvFilterCalendar);
        timeArrow = findViewById(R.id.ivFilterCalendar);
        leagueLayout = findViewById(R.id.llFilterLeague);
        timeLayout = findViewById(R.id.llFilterCalendar);
        // Clicks are taken on the llLeft and llRight containers, not on the arrows, and both go to
        // onClick.
        findViewById(R.id.llLeft).setOnClickListener(this);
        findViewById(R.id.llRight).setOnClickListener(this);
    }

    public void init() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the layout's views become children of this FrameLayout and
        // findViewById on this view can find them.
        inflater.inflate(R.layout.layout_league_filter, this, true);
        bindViews();
        // The lists stay empty until setLeagueList or setTimeBeanList fills them or a first click
        // adds a default entry.
        leagues = new ArrayList<>();
        times = new ArrayList<>();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // If setLeagueList was never called, one checked default entry is added so the popup
            // has at least one row; this happens only once, because the list is then no longer
            // empty.
            case R.id.llLeft:
                //联赛选择
                if (leagues.size() == 0) {
                    LeagueBean leagueBean = new LeagueBean();
                    leagueBean.setName("全部联赛");
                    leagueBean.setCheck(true);
                    leagues.add(leagueBean);
                }
                // A new popup object is built on every click, and it shows the shared leagues list
                // directly.
                LeaguePopupWindow leaguePopupWindow = new LeaguePopupWindow(getContext(), leagues,
                        new LeagueSelectListener(this));
                leaguePopupWindow.show(leagueArrow);
                // getPopupWindow returns null until show has run, so the dismiss listener can only
                // be attached after show.
                PopupWindow leaguePopupWindowPopupWindow = leaguePopupWindow.getPopupWindow();
                leaguePopupWindowPopupWindow.setOnDismissListener(new FilterDismissListener(this));
                leagueLayout.setBackgroundResource(R.drawable.sp_league_filter_p);
                leagueArrow.setBackgroundResource(R.drawable.sp_league_filter_btn_p);
                leagueArrow.setImageResource(R.drawable.ic_league_filter_top);
                // Stays disabled until PopupDelayListener re-enables it after the delay posted by
                // FilterDismissListener.
                leagueArrow.setEnabled(false);
                break;
            // As on the league side, an empty times list gets one checked default entry before the
            // popup is built.
            case R.id.llRight:
                //时间选择
                if (times.size() == 0) {
                    TimeBean timeBean = new TimeBean("最近七天", true);
                    times.add(timeBean);
                }
                TimePopupWindow timePopupWindow = new TimePopupWindow(getContext(), times, new TimeSelectListener(this));
                timePopupWindow.show(timeArrow);
                // Closing this popup is handled by TimeDismissListener.
                timePopupWindow.getPopupWindow().setOnDismissListener(new TimeDismissListener(this));
                timeLayout.setBackgroundResource(R.drawable.sp_league_filter_p);
                timeArrow.setBackgroundResource(R.drawable.sp_league_filter_btn_p);
                timeArrow.setImageResource(R.drawable.ic_league_filter_top);
                timeArrow.setEnabled(false);
                break;

        }
    }

    public interface FilterListener {
        void onLeagueSelected(LeagueBean leagueBean);

        void onTimeSelected(TimeBean timeBean);
    }

    /**
     * True gives the league layout its pressed background and disables llLeft so it ignores
     * clicks; false gives back the normal background and enables llLeft.
     */
    public void setColor(boolean enable) {
        if (enable) {
            leagueLayout.setBackgroundResource(R.drawable.sp_league_filter_p);
            leagueArrow.setBackgroundResource(R.drawable.sp_league_filter_btn_n);
            findViewById(R.id.llLeft).setEnabled(false);
        } else {
            leagueLayout.setBackgroundResource(R.drawable.sp_league_filter_n);
            leagueArrow.setBackgroundResource(R.drawable.sp_league_filter_btn_n);
            findViewById(R.id.llLeft).setEnabled(true);
        }

    }

    /**
     * Puts a checked default entry at index 0, followed by datas in order. For example, two
     * leagues give a list of three in which only the first is set checked here; the check flags of
     * the datas entries are left as they are.
     */
    public void setLeagueList(List<LeagueBean> datas) {
        leagues.clear();
        LeagueBean  leagueBean = new LeagueBean();
        leagueBean.setName("全部联赛");
        leagueBean.setCheck(true);
        leagues.add(leagueBean);
        leagues.addAll(datas);
    }

    public void setListener(FilterListener listener) {
        this.listener = listener;
    }

    /**
     * Rebuilds times as eight entries: a checked default entry with no timestamp, then seven days
     * starting from now. When type is true the days run forward from now to now + 6 × 86400. When
     * type is false they run backward, so now = 1,000,000 gives 1,000,000, 913,600 and so on down
     * to 481,600.
     */
    public void setTimeBeanList(boolean type) {
       times.clear();
       // Integer division by 1000 drops the remainder; the offsets below step by 86400 per day, so
       // these values are used as seconds.
       long min = TimeUtils.getCurrentMillis() / 1000;
        TimeBean timeBean = new TimeBean(null,0,"最近七天",true);
        times.add(timeBean);
        if (type) {
            long min2 = min + 86400;
            long min3 = min + 86400 * 2;
            long min4 = min + 86400 * 3;
            long min5 = min + 86400 * 4;
            long min6 = min + 86400 * 5;
            long min7 = min + 86400 * 6;
            // Each label comes from TimeUtils.formatTime applied to the timestamp's decimal
            // string; the first dated entry is the current moment itself.
            TimeBean bean2 = new TimeBean(min, 0, TimeUtils.formatTime(min + "", true), false);
            TimeBean bean3 = new TimeBean(min2, 0, TimeUtils.formatTime(min2 + "", true), false);
            TimeBean bean4 = new TimeBean(min3, 0, TimeUtils.formatTime(min3 + "", true), false);
            TimeBean bean5 = new TimeBean(min4, 0, TimeUtils.formatTime(min4 + "", true), false);
            TimeBean bean6 = new TimeBean(min5, 0, TimeUtils.formatTime(min5 + "", true), false);
            TimeBean bean7 = new TimeBean(min6, 0, TimeUtils.formatTime(min6 + "", true), false);
            TimeBean bean8 = new TimeBean(min7, 0, TimeUtils.formatTime(min7 + "", true), false);
            times.add(bean2);
            times.add(bean3);
            times.add(bean4);
            times.add(bean5);
            times.add(bean6);
            times.add(bean7);
            times.add(bean8);
        } else {
            // Going backward, the same formatting gives today followed by the six days before it.
            long min2 = min - 86400;
            long min3 = min - 86400 * 2;
            long min4 = min - 86400 * 3;
            long min5 = min - 86400 * 4;
            long min6 = min - 86400 * 5;
            long min7 = min - 86400 * 6;
            TimeBean bean2 = new TimeBean(min, 0, TimeUtils.formatTime(min + "", true), false);
            TimeBean bean3 = new TimeBean(min2, 0, TimeUtils.formatTime(min2 + "", true), false);
            TimeBean bean4 = new TimeBean(min3, 0, TimeUtils.formatTime(min3 + "", true), false);
            TimeBean bean5 = new TimeBean(min4, 0, TimeUtils.formatTime(min4 + "", true), false);
            TimeBean bean6 = new TimeBean(min5, 0, TimeUtils.formatTime(min5 + "", true), false);
            TimeBean bean7 = new TimeBean(min6, 0, TimeUtils.formatTime(min6 + "", true), false);
            TimeBean bean8 = new TimeBean(min7, 0, TimeUtils.formatTime(min7 + "", true), false);
            times.add(bean2);
            times.add(bean3);
            times.add(bean4);
            times.add(bean5);
            times.add(bean6);
            times.add(bean7);
            times.add(bean8);
        }
    }
}
