/*
 * Dialog at 85% of the screen width that inflates a layout with four text views and exposes the
 * hint, description, cancel and confirm views through getters. It sets no text or click handlers
 * itself and leaves that to the caller.
 */
package com.braneno.jinli.event.utils.dialog2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.braneno.jinli.event.R;

public class UpgradeDialog extends com.flyco.dialog.widget.base.BaseDialog<UpgradeDialog> {


    private TextView hintText;
    private TextView descText;
    private TextView cancelText;
    private TextView confirmText;

    public UpgradeDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        showAnim(new effect.dialog.anim.enter.DialogEntranceAnimation());
        View rootView = View.inflate(mContext, R.layout.bugly_upgrade_2, null);
        bindViews(rootView);

        return rootView;

    }

    @Override
    public void setUiBeforShow() {

    }


    /**
     * 绑定View
     */
    private void bindViews(View parent) {

        hintText = parent.findViewById(R.id.tvHint);
        descText = parent.findViewById(R.id.tvDesc);
        cancelText = parent.findViewById(R.id.tvCancel);
        confirmText = parent.findViewById(R.id.tvConfirm);

    }

    /**
     * Each getter returns null until onCreateView has run bindViews, so callers can fill the views
     * only after that point.
     */
    public TextView getHintText() {
        return hintText;
    }

    public TextView getDescText() {
        return descText;
    }

    public TextView getCancelText() {
        return cancelText;
    }

    public TextView getConfirmText() {
        return confirmText;
    }
}
