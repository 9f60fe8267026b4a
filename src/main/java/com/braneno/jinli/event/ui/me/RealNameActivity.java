/*
 * Runs real-name verification. The user enters a name, an ID-card number and an SMS code; the
 * phone is shown masked when the cached profile has one. Each text change re-evaluates whether
 * Confirm is enabled. Confirm checks the ID format locally, then sends the name, code and ID
 * through UserPresenter.idCardVerify. Presenter callbacks are told apart by position: 1 starts a
 * resend countdown driven by RealNameHandler messages, and 1005 or 1006 opens OkAndFallActivity
 * with a result text. When that page returns RESULT_OK under request code 1, this page passes
 * RESULT_OK on and closes.
 */
package com.braneno.jinli.event.ui.me;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseApplication;
import com.braneno.jinli.event.base.BaseMvpActivity;
import com.braneno.jinli.event.ui.base.OkAndFallActivity;
import com.braneno.jinli.event.utils.KeyboardUtils;
import com.dalmenex.mvp.contract.CodeContract;
import com.dalmenex.mvp.contract.UserContract;
import com.dalmenex.mvp.presenter.CodePresenter;
import com.dalmenex.mvp.presenter.UserPresenter;
import com.dalmenex.utils.T;
import com.dalmenex.utils.UserManager;

import java.lang.ref.WeakReference;

public class RealNameActivity extends BaseMvpActivity implements View.OnClickListener, CodeContract.View, UserContract.View
{

    private TextView confirmView;
    private TextView sendCodeView;
    private EditText phoneEdit;
    private EditText nameEdit;
    private EditText idCardEdit;
    private EditText codeEdit;
    /**
     * Phone number from the cached profile. When it is empty, the SMS code goes to whatever the
     * user typed into phoneEdit instead.
     */
    private String mobile;
    /**
     * Seconds left before a new code can be requested. It is reset to 60 on each successful send
     * and decremented once per handler tick.
     */
    private int countdownSeconds = 60;
    private CodePresenter codePresenter;
    private UserPresenter userPresenter;
    /**
     * Created in showMobile, so it exists only after initViews has run. onDestroy clears its
     * queue.
     */
    private RealNameHandler countdownHandler;

    /**
     * Passes the title, both result lines and the ok flag as extras. It waits on request code 1,
     * which onActivityResult handles.
     */
    private void showResultPage(String title, int ok, String result, String result2)
    {
        Intent intent = new Intent(this, OkAndFallActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("result", result);
        intent.putExtra("result2", result2);
        intent.putExtra("ok", ok);
        startActivityForResult(intent, 1);
    }

    /**
     * Confirm is enabled only when the name is non-empty, the ID text has at least 18 characters
     * and the code is non-empty. A 15-digit ID keeps it disabled even though isValidIdCard accepts
     * that length. The values are untrimmed here, so a name made only of spaces counts as
     * non-empty.
     */
    private void updateConfirmState(String name, String idCard, String code)
    {
        if (TextUtils.isEmpty(name))
        {
            disableConfirm();
            return;
        }
        if (idCard.length() < 18)
        {
            disableConfirm();
            return;
        }
        if (TextUtils.isEmpty(code))
        {
            disableConfirm();
            return;
        }

        enableConfirm();
    }

    //验证身份证号是否合法
    public static boolean isValidIdCard(String in)
    {
        // Accepts exactly 15 digits, or 17 digits followed by a digit or X. The input is
        // upper-cased first, so 17 digits plus "x" matches. 16 digits, or 17 digits plus any other
        // letter, do not.
        String regex = "(^\\d{15}$)|(^\\d{17}([0-9]|X)$)";
        if (in.toUpperCase().matches(regex))
        {
            return true;
        }

        return false;
    }

    private void showMobile()
    {
        setTitleText("实名认证");
        mobile = UserManager.getInstance().getLastUserInfo().getMobile();
        // A null or empty cached number leaves the field editable so the user can type one.
        if (mobile == null || mobile.equals(""))
        {
            phoneEdit.setEnabled(true);
        } else
        {
            // Keeps the first three and last four characters with four asterisks between, so
            // 12345678901 becomes 123****8901. The field is disabled, and onClick sends the
            // unmasked mobile rather than this text.
            String result=mobile.substring(0,3)+"****"+mobile.substring(mobile.length()-4);
            phoneEdit.setText(result);
            phoneEdit.setEnabled(false);
        }

        countdownHandler = new RealNameHandler(this);
    }


    private void findViews()
    {
        nameEdit = findViewById(R.id.etName);
        idCardEdit = findViewById(R.id.etIDCard);
        phoneEdit = findViewById(R.id.etPhone);
        codeEdit = findViewById(R.id.etCode);
        sendCodeView = findViewById(R.id.tvCode);
        confirmView = findViewById(R.id.tvConfirm);

        sendCodeView.setOnClickListener(this);
        confirmView.setOnClickListener(this);

        // One watcher per field. Each rereads all three fields, so the order of edits does not
        // matter.
        nameEdit.addTextChangedListener(new InputWatcher());
        idCardEdit.addTextChangedListener(new InputWatcher());
        codeEdit.addTextChangedListener(new InputWatcher());
    }

    private void enableConfirm()
    {
        confirmView.setEnabled(true);
        confirmView.setTextColor(Color.parseColor("#ff6600"));
    }

    private void disableConfirm()
    {
        confirmView.setEnabled(false);
        confirmView.setTextColor(Color.parseColor("#B0B0B0"));
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_real_name;
    }

    @Override
    protected void initViews()
    {
        userPresenter = new UserPresenter(this, this);

        codePresenter = new CodePresenter(this, this);

        findTitleViews();
        findViews();
        // Runs last because it writes into phoneEdit, which findViews has just found, and it
        // creates the countdown handler.
        showMobile();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK)
        {
            /**关闭本页*/
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.tvCode:
                // Uses the cached mobile when present, otherwise the trimmed phone field.
                codePresenter.smsSend(TextUtils.isEmpty(mobile) ? phoneEdit.getText()
                        .toString()
                        .trim() : mobile, 0);

                break;
            case R.id.tvConfirm:
                KeyboardUtils.hideSoftInput(BaseApplication.getAppContext(), v);
                boolean validIdCard = isValidIdCard(idCardEdit.getText()
                        .toString()
                        .trim());
                // A malformed ID stops here with a toast, and the presenter is not called.
                if (!validIdCard)
                {
                    T.ToastShow(this, "您输入的身份账号码不合法，请重新输入！", Toast.LENGTH_SHORT, new boolean[]{true});
                    return;
                }
                String name = nameEdit.getText()
                        .toString()
                        .trim();
                String ID = idCardEdit.getText()
                        .toString()
                        .trim();
                String code2 = codeEdit.getText()
                        .toString()
                        .trim();
                // The argument order is name, then SMS code, then ID number.
                userPresenter.idCardVerify(name, code2, ID);
                break;
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Drops any queued countdown tick so the handler stops rescheduling itself once the page
        // is gone.
        countdownHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onFailure(int position)
    {
        // Only 1006 is handled; any other failure position does nothing here.
        switch (position)
        {
            case 1006:
                showResultPage("实名认证", 1, "身份信息认证失败", "5秒后自动返回");
                break;
        }
    }

    @Override
    public void onSuccess(int position)
    {
        switch (position)
        {
            // Position 1 (is_register of the own number) is a successful SMS send. It shows 60 at
            // once and schedules the first tick one second later.
            case 1:
                this.countdownSeconds = 60;
                sendCodeView.setEnabled(false);
                // Clearing queued ticks first keeps a second successful send from running two
                // countdowns side by side.
                countdownHandler.removeMessages(1);
                sendCodeView.setTextColor(getResources().getColor(R.color.color_cccccc));
                sendCodeView.setText(getResources().getString(R.string.again_send_verify, this.countdownSeconds));
                countdownHandler.sendEmptyMessageDelayed(1, 1000);//1秒
                break;
            // A successful verification opens the same result page as a failure, differing only in
            // the ok flag and text.
            case 1005:
                showResultPage("实名认证", 0, "身份信息已认证", "5秒后自动返回");
                break;
        }
    }

    /**
     * Holds the activity only through a WeakReference, so a pending message does not keep the page
     * in memory.
     */
    public static class RealNameHandler extends Handler
    {

        private WeakReference<RealNameActivity> activityRef;

        public RealNameHandler(RealNameActivity activity)
        {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg)
        {
            final RealNameActivity activity = activityRef.get();
            if (activity.sendCodeView == null)
            {
                return;
            }
            // Each tick decrements before it displays. After the 60 shown on send, the ticks show
            // 59, 58 and so on down to 0, and the tick after that re-enables the button. The
            // button therefore stays disabled for about 61 seconds.
            if (activity.countdownSeconds != 0)
            {
                activity.sendCodeView.setTextColor(activity.getResources().getColor(R.color.color_cccccc));
                activity.sendCodeView.setText(activity.getString(R.string.again_send_verify, --activity.countdownSeconds));
                sendEmptyMessageDelayed(1, 1000);
            } else
            {
                activity.sendCodeView.setEnabled(true);
                activity.sendCodeView.setText(activity.getString(R.string.again_get_verify));
                activity.sendCodeView.setTextColor(activity.getResources().getColor(R.color.color_ff6600));
            }
        }
    }

    /**
     * Only onTextChanged acts. It ignores which field fired and recomputes the Confirm state from
     * all three.
     */
    private class InputWatcher implements TextWatcher
    {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            updateConfirmState(nameEdit.getText()
                            .toString(),

                    idCardEdit.getText()
                            .toString(),

                    codeEdit.getText()
                            .toString());
        }

        @Override
        public void afterTextChanged(Editable s)
        {

        }
    }
}
