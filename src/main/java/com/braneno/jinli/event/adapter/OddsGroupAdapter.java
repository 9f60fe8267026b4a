/*
 * Adapter for a market page. Each SpBean row shows a market's name and description above a
 * two-column grid of its options, served by a new OptionListAdapter on every bind. The header
 * shows a guess count and a countdown to the deadline. Option taps travel from OptionClickListener
 * through SpOptionClickHandler to betListener.onSpBet. setEvent, setGuessCount and setEndTime must
 * be called before binding.
 */
package com.braneno.jinli.event.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseApplication;
import com.braneno.jinli.event.listener.BettingListener;
import com.braneno.jinli.event.utils.CountDownView;
import com.braneno.jinli.event.utils.recycler.SectionAdapter;
import com.braneno.jinli.event.utils.wrapRecycler.SpaceItemDecoration;
import com.pelrania.myutils.DensityUtils;
import com.pelrania.myutils.adapter.ViewHolder;
import com.dalmenex.mvp.bean.LsEventListBean;
import com.dalmenex.mvp.bean.SpBean;
import com.dalmenex.utils.UserManager;

import java.util.HashMap;
import java.util.List;

public class OddsGroupAdapter extends SectionAdapter<SpBean> implements CountDownView.CountDownCallback {
    /**
     * Package-visible so SpOptionClickHandler can reach it. It is called without a null check, so
     * it must be set before any option is tapped.
     */
    BettingListener betListener;
    private CountDownView countDownView;
    private String endTime;
    private LsEventListBean event;
    private View headerView;
    private String guessCount;//竞猜人数
    private String coinName = UserManager.getInstance().getCoinName();

    public OddsGroupAdapter(Context context, List<SpBean> data, int layoutResId) {
        super(context, data, layoutResId);
    }

    public void setEvent(LsEventListBean event) {
        this.event = event;
    }

    public void setGuessCount(String guessCount) {
        this.guessCount = guessCount;
    }

    public void setBetListener(BettingListener betListener) {
        this.betListener = betListener;
    }

    @Override
    public void convert(ViewHolder helper, SpBean item, int position) {
        // The electronic view is hidden only for the row at adapter position 0 and shown for every
        // other row.
        helper.setVisible(R.id.electronic, helper.getAdapterPosition() != 0);
        RecyclerView gridView = helper.getView(R.id.gv_hot);
        helper.setText(R.id.tv_listTitle, item.getName());
        helper.setText(R.id.tv_listNotes, item.getDesc());
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        gridView.setLayoutManager(manager);
        // The spacing decoration is added only when the grid has none, or when the one at index 0
        // is null, so binding the same grid again does not stack spacings. The values are 10dp
        // top, 0 bottom, and 5dp left and right.
        if (gridView.getItemDecorationCount() > 0) {
            if (gridView.getItemDecorationAt(0) == null) {
                HashMap<String, Integer> map = new HashMap<String, Integer>();
                map.put("top_decoration", DensityUtils.dp2px(context, 10));
                map.put("bottom_decoration", DensityUtils.dp2px(context, 0));
                map.put("left_decoration", DensityUtils.dp2px(context, 5));
                map.put("right_decoration", DensityUtils.dp2px(context, 5));
                SpaceItemDecoration itemDecoration = new SpaceItemDecoration(map);
                gridView.addItemDecoration(itemDecoration);
            }
        } else {
            HashMap<String, Integer> map = new HashMap<String, Integer>();
            map.put("top_decoration", DensityUtils.dp2px(context, 10));
            map.put("bottom_decoration", DensityUtils.dp2px(context, 0));
            map.put("left_decoration", DensityUtils.dp2px(context, 5));
            map.put("right_decoration", DensityUtils.dp2px(context, 5));
            SpaceItemDecoration itemDecoration = new SpaceItemDecoration(map);
            gridView.addItemDecoration(itemDecoration);
        }

        // The market-wide bet status is taken from the event, so setEvent must run first. Each
        // option's own status is checked separately inside OptionListAdapter.
        OptionListAdapter adapter = new OptionListAdapter(context, item.getOp(), R.layout.gridview_item_hot, event.getBet_status());
        // A handler is created per market, so a tapped option reports the SpBean of its own grid
        // together with the option position.
        adapter.setOptionClickListener(new SpOptionClickHandler(this, item));
        gridView.setAdapter(adapter);
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    @Override
    public void bindHeader(ViewHolder holder) {
        countDownView = holder.getView(R.id.cdv);
        headerView = holder.getView(R.id.rlHead);
        if (context != null) {
            countDownView.setTitleMargin(DensityUtils.dp2px(context, 10), 0, 0, 0);
            countDownView.setDayMargin(DensityUtils.dp2px(context, 6), 0, 0, 0);
            countDownView.setHourMargin(DensityUtils.dp2px(context, 6), 0, 0, 0);
            countDownView.setMinuteMargin(DensityUtils.dp2px(context, 6), 0, 0, 0);
            countDownView.setSecondMargin(DensityUtils.dp2px(context, 6), 0, 0, 0);
            countDownView.setEndTextMargin(DensityUtils.dp2px(context, 6), 0, DensityUtils.dp2px(context, 6), 0);
            countDownView.setDaySuffixMargin(DensityUtils.dp2px(context, 5), 0, DensityUtils.dp2px(context, 5), 0);
            countDownView.setHourSuffixMargin(DensityUtils.dp2px(context, 5), 0, DensityUtils.dp2px(context, 5), 0);
            countDownView.setMinuteSuffixMargin(DensityUtils.dp2px(context, 5), 0, DensityUtils.dp2px(context, 5), 0);
            countDownView.setSecondSuffixMargin(DensityUtils.dp2px(context, 5), 0, DensityUtils.dp2px(context, 5), 0);
        }
        // Long.parseLong throws NumberFormatException for null or non-numeric text, so guessCount
        // must be a decimal string. The count line is shown only when the value is above 0.
        if (Long.parseLong(guessCount) > 0) {
            holder.setVisible(R.id.tvGuessNumber, true);
            holder.setText(R.id.tvGuessNumber, BaseApplication.getAppContext().getString(R.string.guess_number, guessCount));
        } else {
            holder.setVisible(R.id.tvGuessNumber, false);
        }
        // 剩余秒数：截止时间（秒）减去当前时间（秒）
        long time = (Long.parseLong(endTime) - System.currentTimeMillis() / 1000);
        // With the clock at 1,700,000,000,000 ms and endTime "1700000090", the remaining time is
        // 1700000090 − 1700000000 = 90 seconds. A deadline that has already passed yields a
        // negative value, which is passed on unchanged.
        countDownView.setRemainingSeconds(time);
        countDownView.start();
        countDownView.setCountDownCallBack(this);
    }

    @Override
    public void onCountDownFinish() {

    }

    public void stopCountDown() {
        // The null check covers calls made before any header has been bound, when no countdown
        // view exists yet.
        if (null != countDownView) {
            countDownView.stop();
        }
    }

}
