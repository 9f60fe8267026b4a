/*
 * Grid adapter for the options of one market. Each cell shows the option name and odds plus a
 * result or closed mark. betStatus is the market-wide status fixed at construction, while each
 * OpBean carries its own status and result. OptionClickListener reads listener and lastClickTime
 * on click.
 */
package com.braneno.jinli.event.adapter;

import android.content.Context;

import com.braneno.jinli.event.R;
import com.pelrania.myutils.adapter.CommonAdapter;
import com.pelrania.myutils.adapter.ViewHolder;
import com.dalmenex.mvp.bean.OpBean;

import java.util.List;

/**
 * 模块名称：op适配器
 */
public class OptionListAdapter extends CommonAdapter<OpBean> {
    int betStatus = 0;//竞猜状态
    OnOptionClickListener listener;
    /**
     * -1 means no tap has been accepted yet, and OptionClickListener always lets a tap through in
     * that state.
     */
    long lastClickTime=-1;

    public interface OnOptionClickListener {
        void onOptionClick(int position);
    }

    public OptionListAdapter(Context context, List<OpBean> data, int layoutResId, int betStatus) {
        super(context, data, layoutResId);
        this.betStatus = betStatus;
    }

    public void setOptionClickListener(OnOptionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(final ViewHolder helper, final OpBean bean, final int position) {
        helper.setText(R.id.tv_label, bean.getName());
        helper.setText(R.id.tv_labelVal, String.valueOf(bean.getOdds()));
        // Text colours and the cell background are reset to the open style on every bind, so the
        // grey style appears only where the closed branch below sets it.
        helper.setTextColor(R.id.tv_label, context.getResources().getColor(R.color.color_4a4a4a));
        helper.setTextColor(R.id.tv_labelVal, context.getResources().getColor(R.color.color_1D2023));
        helper.setBackground(R.id.ll_bet, context.getResources().getDrawable(R.drawable.solid_f9f9f9_r8dp));
        int bet_status = bean.getBet_status();//投注状态
        int drawStatus = bean.getResult();//比赛结果
        helper.setVisible(R.id.imgDraw_status, true);
        // The result is checked before the bet statuses, so an option with result 1, 2 or 3 never
        // receives the closed styling. Only other result values fall through to the closed check.
        if (1 == drawStatus) {//胜
            helper.setImageResource(R.id.imgDraw_status, R.mipmap.ic_sheng);
        } else if (3 == drawStatus) {//走
            helper.setImageResource(R.id.imgDraw_status, R.mipmap.ic_zou);
        } else if (2 == drawStatus) {//负

            helper.setVisible(R.id.imgDraw_status, false);
        } else {
            // Either a market-wide betStatus of 0 or the option's own status of 0 is enough to
            // show the option as closed.
            if (betStatus == 0 || bet_status == 0) {//封盘
                helper.setVisible(R.id.imgDraw_status, true);
                helper.setImageResource(R.id.imgDraw_status, R.mipmap.ic_feng);
                helper.setTextColor(R.id.tv_label, context.getResources().getColor(R.color.color_BBBBBB));
                helper.setTextColor(R.id.tv_labelVal, context.getResources().getColor(R.color.color_BBBBBB));
                helper.setBackground(R.id.ll_bet, context.getResources().getDrawable(R.drawable.solid_f2f2f2_r8dp));
            }
        }
        helper.getView(R.id.ll_bet).setOnClickListener(new OptionClickListener(this, bean, helper));
    }
}
