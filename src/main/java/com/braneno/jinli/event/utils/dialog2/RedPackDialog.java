/*
 * Red-packet dialog inflated from dialog_red_pack_1. onCreateView sets the width scale and
 * entrance animation. bindViews then caches the title, hint and open views and wires the close
 * view to DismissClickListener. The hint embeds the coin name from UserManager. The getters hand
 * the bound views to callers, and no click listener is set on the open view here.
 */
package com.braneno.jinli.event.utils.dialog2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.braneno.jinli.event.R;
import com.dalmenex.utils.UserManager;

import effect.dialog.anim.enter.DialogEntranceAnimation;

public class RedPackDialog extends com.flyco.dialog.widget.base.BaseDialog<RedPackDialog> {

    private TextView titleText;
    private TextView hintText;
    private View openView;

    public RedPackDialog(Context context) {
        super(context);
    }

    private void bindViews(View contentView) {
        titleText = contentView.findViewById(R.id.tvTitle);
        hintText = contentView.findViewById(R.id.tvHint);
        openView = contentView.findViewById(R.id.viewOpen);
        // The coin name is read when the views are bound, so a later name change shows only after
        // a fresh onCreateView.
        hintText.setText("领取的" + UserManager.getInstance().getCoinName() + "可用于竞猜投注～");
        contentView.findViewById(R.id.viewClose).setOnClickListener(new DismissClickListener(this));
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        showAnim(new DialogEntranceAnimation());
        View contentView = View.inflate(mContext, R.layout.dialog_red_pack_1, null);
        bindViews(contentView);
        return contentView;
    }

    @Override
    public void setUiBeforShow() {

    }

    public TextView getHintText() {
        return hintText;
    }

    public TextView getTitleText() {
        return titleText;
    }

    /**
     * This and the other getters return null until onCreateView() has bound the views.
     */
    public View getOpenView() {
        return openView;
    }
}
