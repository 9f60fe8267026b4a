/*
 * Renders account transactions as a sectioned list: rows with the same header id share a time
 * header, and convert picks each row's background from its type, then shows the trade title, time
 * and a signed, formatted amount. The package-visible lastClickTime and fundType are read and
 * written by AccountClickListener, which debounces taps and passes fundType on.
 */
package com.braneno.jinli.event.ui.me.adapter;

import android.content.Context;
import android.graphics.Color;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.utils.recycler.SectionAdapter;
import com.pelrania.myutils.TimeUtils;
import com.pelrania.myutils.adapter.ViewHolder;
import com.dalmenex.mvp.bean.AccountBean;
import com.dalmenex.utils.NumberUtils;
import com.dalmenex.utils.RateUtils;

import java.util.List;

public class AccountAdapter extends SectionAdapter<AccountBean> {
    /**
     * Shared by every row's listener; -1 fails the listener's greater-than-zero test, so the first
     * tap always goes through.
     */
    long lastClickTime = -1;
    private int scale;
    int fundType;

    public AccountAdapter(Context context, List<AccountBean> data, int headViewRes, int scale, int fundType) {
        super(context, data, headViewRes);
        this.scale = scale;
        this.fundType = fundType;
    }

    @Override
    public long getHeaderId(AccountBean item) {
        return item.getHeaderId();
    }

    @Override
    public void bindItem(ViewHolder holder, AccountBean item) {
        holder.setText(R.id.tvTime, TimeUtils.formatTime(item.getCreate_time() + "", true));
    }

    @Override
    public void convert(ViewHolder holder, AccountBean item, int position) {
        // The divider is hidden first so a recycled holder doesn't keep it; only type 1 and the
        // fallback branch show it again.
        holder.setVisible(R.id.view, false);
        if (item.getType() == 1) {
            holder.setBackgroundResource(R.id.ll, R.drawable.sp_account_top);
            holder.setVisible(R.id.view, true);
        } else if (item.getType() == 2) {
            holder.setBackgroundResource(R.id.ll, R.drawable.sp_account_bottom);
        } else if (item.getType() == 3) {
            holder.setBackgroundResource(R.id.ll, R.drawable.sp_account_content);
        } else {
            holder.setBackgroundResource(R.id.ll, R.drawable.sp_account_white);
            holder.setVisible(R.id.view, true);
        }
        holder.setText(R.id.textName, item.getTrade_type_title());
        holder.setText(R.id.textTime, TimeUtils.formatTime(item.getCreate_time() + "", true));
        String operator = "";
        // Only in_out_type 1 gets the plus sign; any other value, including 0, is shown as a minus
        // amount in the other color.
        if (item.getIn_out_type() == 1) {
            holder.setTextColor(R.id.textValue, Color.parseColor("#417505"));
            operator = "+";
        } else {
            holder.setTextColor(R.id.textValue, Color.parseColor("#FF6600"));
            operator = "-";
        }
        // The amount and scale go to RateUtils.divide2ScaleFloor as strings, and the result is
        // parsed to a Double before thousands formatting.
        holder.setText(R.id.textValue,
                operator + " " + NumberUtils.thousands(Double.valueOf(RateUtils.divide2ScaleFloor(String.valueOf(item.getAmount()), String.valueOf(scale))), true));
        holder.setOnItemClickListener(new AccountClickListener(this, item));
    }
}
