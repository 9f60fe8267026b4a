/*
 * Shows a static order detail screen whose content comes entirely from its layout; initViews only
 * styles the title bar.
 */
package com.braneno.jinli.event.ui.guessing;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseMvpActivity;
import com.braneno.jinli.event.utils.StatusBarUtils;

public class MyGuessDetailActivity2 extends BaseMvpActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_guess_detail2;
    }

    @Override
    protected void initViews() {
        findTitleViews();
        // The bar gets an orange background, and on API 23 and up, top padding equal to the status
        // bar height.
        findViewById(R.id.bar).setBackgroundColor(ContextCompat.getColor(this, R.color.color_fd892f));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            findViewById(R.id.bar).setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        }

        // The back control on the left of the title is replaced with a white arrow sized to the
        // drawable's minimum dimensions.
        Drawable drawable = getResources().getDrawable(R.drawable.ic_left_white);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        titleLeftView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }
}
