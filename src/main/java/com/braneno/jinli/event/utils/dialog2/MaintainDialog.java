/*
 * Dialog at 85% of the screen width that shows the app name and a maintenance notice. Both values
 * are read from SharedPreferencesHelper, with defaults when unset.
 */
package com.braneno.jinli.event.utils.dialog2;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.braneno.jinli.event.R;
import com.dalmenex.utils.SharedPreferencesHelper;

public class MaintainDialog extends com.flyco.dialog.widget.base.BaseDialog<MaintainDialog> {


    private TextView appNameText;
    private TextView contentText;

    public MaintainDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        showAnim(new effect.dialog.anim.enter.DialogEntranceAnimation());
        View rootView = View.inflate(mContext, R.layout.dialog_system_hint, null);
        bindViews(rootView);

        return rootView;

    }

    /**
     * Nothing to do before showing, since bindViews fills all text while the view is created.
     */
    @Override
    public void setUiBeforShow() {

    }


    /**
     * 绑定View
     */
    private void bindViews(View parent) {

        contentText = parent.findViewById(R.id.tvContent);
        appNameText = parent.findViewById(R.id.tvAppName);

        String appName = SharedPreferencesHelper.getInstance().getString("awt.sms.suffix.name", "示例应用");
        appNameText.setText(appName);

        // With no stored tips, the text is only the hidden prefix.
        final String content = "缩啊" + SharedPreferencesHelper.getInstance().getString("awt.app.maintain.tips", "");
        SpannableStringBuilder spannableString = new SpannableStringBuilder(content);

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.TRANSPARENT);
        // The span makes the two prefix characters transparent, so they take up space like an
        // indent without being seen. The end index 2 must change with the length of the prefix.
        spannableString.setSpan(foregroundColorSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        contentText.setText(spannableString);

    }

}
