/*
 * Binds the user's redemption records into rows of one shared layout; the assort string fixed at
 * construction picks the card-repayment section or the gold-exchange section and hides the other.
 * Amounts are divided by the integral rate from UserManager before thousands formatting, and each
 * status code maps to a label and color. Every row click opens the detail screen with that record
 * and the same assort.
 */
package com.braneno.jinli.event.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.utils.recycler.SectionAdapter;
import com.pelrania.myutils.TimeUtils;
import com.pelrania.myutils.adapter.ViewHolder;
import com.dalmenex.mvp.bean.RecordBean;
import com.dalmenex.utils.NumberUtils;
import com.dalmenex.utils.UserManager;

import java.util.List;

/**
 * 描    述：我的还款记录 RecyclerView 适配器
 */
public class RecordAdapter extends SectionAdapter<RecordBean> {

    /**
     * Same list handed to the superclass; rows are read from it by position rather than from the
     * bean passed to convert.
     */
    private List<RecordBean> records;
    /**
     * Category code for the whole list: "10" selects card repayment and any other value selects
     * gold exchange, here and in the detail screen it is passed to.
     */
    String assort;
    /**
     * Kept so RecordClickListener and the ContextCompat color lookups can reach the context.
     */
    Context context2;

    public RecordAdapter(Context context, List<RecordBean> records, int layoutId, String assort) {
        super(context, records, layoutId);
        this.context2 = context;
        this.records = records;
        this.assort = assort;
    }

    /**
     * 增加 Item 的点击监听
     */
    private void bindItemClick(final ViewHolder holder, final int position) {
        // The record is captured now, so a click opens the record that was bound to this row.
        final RecordBean bean = records.get(position);
        holder.setOnItemClickListener(new RecordClickListener(this, bean));
    }

    /**
     * 绑定 Item 的状态
     */
    private void bindItemStatus(ViewHolder holder, int position) {

        // Integral name and rate are read on every bind, so changes in UserManager show on the
        // next bind.
        String IntegralBuyText = UserManager.getInstance().getIntegralName();

        int IntegralRate = UserManager.getInstance().getIntegralRate();

        int status = records.get(position).getStatus();

        // assort must be non-null; "10" shows the card block and hides the gold block, and any
        // other value does the reverse.
        if (assort.equals("10")) {
            holder.setVisible(R.id.record_list_item_gold_ll, false);
            holder.setVisible(R.id.record_list_item_card_ll, true);

            /** 信用卡还款 */
            holder.setText(R.id.record_list_item_gold_type_tv, "信用卡还款");
            // Shows only the last four characters of the card number, which must be at least four
            // characters long.
            holder.setText(R.id.record_list_item_card_num_tv, records.get(position).getCard_number().substring(records.get(position).getCard_number().length() - 4));
            // Price is divided by the integral rate as a double, so price 150000 with rate 100
            // gives 1500 before thousands formatting.
            holder.setText(R.id.record_list_item_card_amount_tv, NumberUtils.thousands(Double.valueOf(records.get(position).getPrice() / (double) IntegralRate), true));

            // Card statuses 1 and 4 share the pending-repayment label; codes outside 0 to 5 set no
            // status text or color.
            switch (status) {
                case 0:
                    /** 待审核 */
                    holder.setText(R.id.record_list_item_gold_status_tv, "待审核");
                    holder.setTextColor(R.id.record_list_item_gold_status_tv, ContextCompat.getColor(context2, R.color.color_077DE6));
                    break;
                case 1:
                case 4:
                    /** 待还款 */
                    holder.setText(R.id.record_list_item_gold_status_tv, "待还款");
                    holder.setTextColor(R.id.record_list_item_gold_status_tv, ContextCompat.getColor(context2, R.color.color_077DE6));
                    break;
                case 2:
                    /** 已拒绝 */
                    holder.setText(R.id.record_list_item_gold_status_tv, "已拒绝");
                    holder.setTextColor(R.id.record_list_item_gold_status_tv, ContextCompat.getColor(context2, R.color.color_f30b27));
                    break;
                case 3:
                    /** 还款成功 */
                    holder.setText(R.id.record_list_item_gold_status_tv, "还款成功");
                    holder.setTextColor(R.id.record_list_item_gold_status_tv, ContextCompat.getColor(context2, R.color.color_74ba48));
                    break;
                case 5:
                    /** 还款失败 */
                    holder.setText(R.id.record_list_item_gold_status_tv, "还款失败");
                    holder.setTextColor(R.id.record_list_item_gold_status_tv, ContextCompat.getColor(context2, R.color.color_f30b27));
                    break;
            }
        } else {
            holder.setVisible(R.id.record_list_item_gold_ll, true);
            holder.setVisible(R.id.record_list_item_card_ll, false);

            /** 黄金兑换 */
            holder.setText(R.id.record_list_item_gold_type_tv, "黄金兑换");
            holder.setText(R.id.record_list_item_gold_num_tv, String.valueOf(records.get(position).getNumber()));
            // Uses the same division as the card price and appends the integral name, so amount
            // 2500 with rate 100 gives 25 followed by that name.
            holder.setText(R.id.record_list_item_gold_amount_tv, NumberUtils.thousands(Double.valueOf(records.get(position).getAmount() / (double) IntegralRate), true) + " " + IntegralBuyText);

            // Gold statuses 3 and 4 share the code-sent label, 5 and 7 share awaiting buyback, 6
            // is buyback success and 8 buyback failure; other codes set no status text or color.
            switch (status) {
                case 0:
                    /** 待审核 */
                    holder.setText(R.id.record_list_item_gold_status_tv, "待审核");
                    holder.setTextColor(R.id.record_list_item_gold_status_tv, ContextCompat.getColor(context2, R.color.color_077DE6));
                    break;
                case 1:
                    /** 待发码 */
                    holder.setText(R.id.record_list_item_gold_status_tv, "待发码");
                    holder.setTextColor(R.id.record_list_item_gold_status_tv, ContextCompat.getColor(context2, R.color.color_077DE6));
                    break;
                case 2:
                    /** 已拒绝 */
                    holder.setText(R.id.record_list_item_gold_status_tv, "已拒绝");
                    holder.setTextColor(R.id.record_list_item_gold_status_tv, ContextCompat.getColor(context2, R.color.color_f30b27));
                    break;
                case 3:
                case 4:
                    /** 已发码 */
                    holder.setText(R.id.record_list_item_gold_status_tv, "已发码");
                    holder.setTextColor(R.id.record_list_item_gold_status_tv, ContextCompat.getColor(context2, R.color.color_077DE6));
                    break;
                case 6:
                    /** 回购成功 */
                    holder.setText(R.id.record_list_item_gold_status_tv, "回购成功");
                    holder.setTextColor(R.id.record_list_item_gold_status_tv, ContextCompat.getColor(context2, R.color.color_74ba48));
                    break;
                case 5:
                case 7:
                    /** 待回购 */
                    holder.setText(R.id.record_list_item_gold_status_tv, "待回购");
                    holder.setTextColor(R.id.record_list_item_gold_status_tv, ContextCompat.getColor(context2, R.color.color_077DE6));
                    break;
                case 8:
                    /** 回购失败 */
                    holder.setText(R.id.record_list_item_gold_status_tv, "回购失败");
                    holder.setTextColor(R.id.record_list_item_gold_status_tv, ContextCompat.getColor(context2, R.color.color_f30b27));
                    break;
            }
        }

        // The creation time is shown for both sections, formatted from its string form.
        holder.setText(R.id.record_list_item_gold_time_tv, TimeUtils.formatTime(String.valueOf(records.get(position).getCreate_time()), true));
    }

    @Override
    public void convert(ViewHolder holder, RecordBean mData, int position) {
        // Status binding runs before click binding, and both look up the record by position.
        bindItemStatus(holder, position);
        bindItemClick(holder, position);
    }
}
