/*
 * Result screen that shows a title, two text lines and a success or failure icon, all taken from
 * intent extras. When the title contains the real-name verification phrase, it hands itself to
 * CountdownTask, which reads okFlag and messageView directly, to close the screen automatically
 * after a countdown.
 */
package com.braneno.jinli.event.ui.base;

import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseMvpActivity;

public class OkAndFallActivity extends BaseMvpActivity {
    private Handler handler = new Handler();
    int okFlag = 0;
    private ImageView iconView;
    private TextView contentView;
    TextView messageView;

    private void bindViews() {
        iconView = findViewById(R.id.ivIcon);
        contentView = findViewById(R.id.tvContent);
        messageView = findViewById(R.id.tvMeg);
    }

    private void startCountdown() {
        messageView.setTag(5);
        handler.postDelayed(new CountdownTask(this), 1000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ok_and_fail;
    }

    @Override
    protected void initViews() {
        findTitleViews();
        bindViews();
        String title = getIntent().getStringExtra("title");
        String result = getIntent().getStringExtra("result");
        String result2 = getIntent().getStringExtra("result2");
        // An ok extra of 0, which is also the default when it is missing, is treated as success;
        // any other value shows the failure icon.
        okFlag = getIntent().getIntExtra("ok", 0);
        setTitleText(title);
        contentView.setText(result);
        messageView.setText(result2);
        if (okFlag == 0) {
            iconView.setImageResource(R.drawable.ic_chenggong);
        } else {
            iconView.setImageResource(R.drawable.ic_shibai);
        }
        // Only titles containing this phrase start the auto-close countdown; other results stay
        // open until the user leaves.
        if (title.contains("实名认证")) {
            startCountdown();
        }
    }
}
