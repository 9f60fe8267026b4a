/*
 * Binds a user's guess records into rows: event name and sport icon, chosen and winning option,
 * stake converted to the coin unit with the odds, time, order number and round name. The status
 * label and its color come from the record's status and, when status is 1, from its lottery
 * result. Tapping a row reports its position to the SpecialSelectCallback with code 0.
 */
package com.braneno.jinli.event.adapter;

import android.content.Context;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.listener.SpecialSelectCallback;
import com.braneno.jinli.event.utils.ImageLoader;
import com.braneno.jinli.event.utils.recycler.SectionAdapter;
import com.pelrania.myutils.TimeUtils;
import com.pelrania.myutils.adapter.ViewHolder;
import com.dalmenex.mvp.bean.LsEventListBean;
import com.dalmenex.utils.UserManager;

import java.util.List;

public class GuessAdapter extends SectionAdapter<LsEventListBean> {

    /**
     * Read once when the adapter is created, so a rate changed later in UserManager is not seen by
     * this adapter.
     */
    private String coinRate = UserManager.getInstance().getCoinRateString();
    SpecialSelectCallback actionListener;

    public GuessAdapter(Context context, List<LsEventListBean> stationInfoModels, int layoutId) {
        super(context, stationInfoModels, layoutId);
    }

    public void setActionListener(SpecialSelectCallback listener){
        actionListener = listener;
    }

    @Override
    public void convert(ViewHolder holder, LsEventListBean data, final int position) {

        holder.setText(R.id.textMatchRanks, data.getEvent_name());
        ImageLoader.getInstance().loadContextImage(context, data.getGame().getIcon(), holder.getView(R.id.imgSport));

        holder.setText(R.id.textResult, data.getOdds_name());

        String item_name = data.getPrize_odds_name() == null ? "" : data.getPrize_odds_name();
        // A null and an empty option name both show as "-".
        holder.setText(R.id.textWinItemName, item_name.equals("")? "-":item_name);
        // The amount is divided by the parsed coin rate and followed by the coin name and odds;
        // with amount 5000 and rate "100" the stake part is 50. The rate string must parse as an
        // integer.
        holder.setText(R.id.textGoldCount, ""+(data.getAmount() / Integer.parseInt(coinRate))+
                UserManager.getInstance().getCoinName()+" @"+data.getOdds());

        holder.setText(R.id.tvGuessTime, TimeUtils.formatTime(data.getCreate_time().toString(), true));

        holder.setText(R.id.tvOrderSn, data.getOrder_number());
        holder.setText(R.id.tvGuessRoundName, data.getSp_name());
        // Status 0 is in progress; status 1 branches on lottery_result (0 pending draw, 1 hit, 2
        // missed, any other value the push case); every other status is shown as failed, and each
        // case sets its own color.
        String state = "";
        if(data.getStatus() == 0){
            holder.setTextColor(R.id.textResultStatus, context.getResources().getColor(R.color.color_2B8AFA));
            state = "处理中";
        }else if(1 == data.getStatus()){
            if(0 == data.getLottery_result()){
                holder.setTextColor(R.id.textResultStatus, context.getResources().getColor(R.color.color_FD892F));
                state = "待开奖";
            }else if(1 == data.getLottery_result()){
                holder.setTextColor(R.id.textResultStatus, context.getResources().getColor(R.color.color_36BF9A));
                state = "猜中";
            }else if(2 == data.getLottery_result()){
                holder.setTextColor(R.id.textResultStatus, context.getResources().getColor(R.color.color_EF6755));
                state = "未猜中";
            }else {
                holder.setTextColor(R.id.textResultStatus, context.getResources().getColor(R.color.color_666666));
                state = "走盘";
            }
        } else {
            holder.setTextColor(R.id.textResultStatus, context.getResources().getColor(R.color.color_f30b27));
            state = "失败";
        }
        holder.setText(R.id.textResultStatus, state);

        holder.setOnItemClickListener(new GuessClickListener(this, position));
    }
}
