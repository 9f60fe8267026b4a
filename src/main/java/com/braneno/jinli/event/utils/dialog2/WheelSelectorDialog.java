/*
 * Centered dialog holding a wheel picker with confirm and cancel labels. Only cancel is wired
 * here. Callers fill the wheel and attach the confirm action through the getters, which return
 * null until onCreateView has run.
 */
package com.braneno.jinli.event.utils.dialog2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.braneno.jinli.event.R;
import com.pelrania.myutils.wheel_view.WheelView;

public class WheelSelectorDialog extends com.flyco.dialog.widget.base.BaseDialog<WheelSelectorDialog> {
    private WheelView wheelView;
    private TextView enterText, cancelText;

    public WheelSelectorDialog(Context context) {
        super(context);
    }

    private void bindViews(View rootView) {
        wheelView = rootView.findViewById(R.id.wheelView);
        enterText = rootView.findViewById(R.id.tvEnter);
        cancelText = rootView.findViewById(R.id.tvCancel);
        cancelText.setOnClickListener(new WheelDialogDismissListener(this));
    }

    @Override
    public View onCreateView() {
        // Same width and entrance animation as GuessResultDialog.
        widthScale(0.85f);
        showAnim(new effect.dialog.anim.enter.DialogEntranceAnimation());

        View rootView = View.inflate(mContext, R.layout.layout_data_selector_text, null);
        bindViews(rootView);
        return rootView;
    }

    @Override
    public void setUiBeforShow() {
    }

    /**
     * Callers set the confirm listener on this label themselves.
     */
    public TextView getEnterText() {
        return enterText;
    }

    public WheelView getWheelView() {
        return wheelView;
    }
}
