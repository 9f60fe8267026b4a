/*
 * Shows the outcome of a repayment or exchange from the intent extras "title", "result", "result2"
 * and "ok", where ok 0 selects the success icon and any other value the failure icon; the back
 * icon finishes the screen.
 */
package com.braneno.jinli.event.ui.prize;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseMvpActivity;

public class CardRepaymentOkAndFailActivity extends BaseMvpActivity implements View.OnClickListener {
    private ImageView iconView;
    private TextView messageText;
    private TextView countDownText;

    private void showResult() {
        String title = getIntent().getStringExtra("title");
        String result = getIntent().getStringExtra("result");
        String result2 = getIntent().getStringExtra("result2");
        int ok = getIntent().getIntExtra("ok", 0);
        setTitleText(title);
        messageText.setText(result);
        countDownText.setText(result2);
        // A missing "ok" extra defaults to 0, so the success icon is shown.
        if (ok == 0) {
            iconView.setImageResource(R.mipmap.chenggong);
        } else {
            iconView.setImageResource(R.mipmap.shibai);
        }
    }

    @Override
    protected int getLayoutId() {
        // Reuses the real-name failure layout, filling its message and countdown text views with
        // the two result strings.
        return R.layout.activity_real_name_fail;
    }

    private void bindViews() {
        findTitleViews();
        iconView = findViewById(R.id.ivIcon);
        messageText = findViewById(R.id.activity_cert_fail_message);
        countDownText = findViewById(R.id.cert_ll_shibai_count_down);
        findViewById(R.id.ivBack).setOnClickListener(this);
    }

    @Override
    protected void initViews() {
        bindViews();
        showResult();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }
}
