/*
 * Shows and edits the signed-in user's profile (avatar, nickname, phone, sex, birthday and email),
 * taken from UserManager's cached user. Rows open the nickname or email screen, a sex dialog, or a
 * birthday picker whose listener receives this activity. Results come back through
 * onActivityResult and go out through updateProfile or the presenter's profile call. The presenter
 * answers in onSuccess, where code 1001 redraws from the cache and any other code writes the local
 * fields into the cached user.
 */
package com.braneno.jinli.event.ui.me;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseMvpActivity;
import com.braneno.jinli.event.utils.ImageLoader;
import com.pelrania.myutils.picker.DatePickerDialog;
import com.pelrania.myutils.picker.config.PickerType;
import com.dalmenex.mvp.bean.UserBean;
import com.dalmenex.mvp.contract.UserContract;
import com.dalmenex.mvp.presenter.UserPresenter;
import com.dalmenex.utils.T;
import com.dalmenex.utils.UserManager;

public class UserInfoActivity extends BaseMvpActivity implements View.OnClickListener, UserContract.View {
    /**
     * Request codes that tell returning screens apart in onActivityResult.
     */
    private static final int NICKNAME_REQUEST_CODE = 2;
    private static final int EMAIL_REQUEST_CODE = 3;
    private static final int DEFAULT_REQUEST_CODE = 100;

    private TextView nicknameView, headAuditView, auditView;
    private LinearLayout userLayout, headerLayout, nameLayout;
    private LinearLayout sexLayout, birthdayLayout, emailLayout;
    private ImageView userLogoView;
    TextView birthdayView, sexView;
    private TextView phoneView, emailView;

    private String nickName, avatarUrl, userEmail;
    private UserBean userBean;
    /**
     * Current sex code: 1 male, 2 female, anything else unset. It is read in loadUserInfo and
     * saved back in onSuccess.
     */
    int sex;
    String birthday;

    /**
     * Millisecond spans: 315360000000 is 3650 days and 2592000000 is 30 days, at 86400000 per day.
     */
    long tenYearsMillis=315360000000L;
    long thirtyDaysMillis=2592000000L;
    long oneDayMillis=86400000L;

    private DatePickerDialog datePickerDialog;

    private String tempDate;
    private UserPresenter userPresenter;
    private String mobile;
    long timeoutMillis;

    /**
     * Any open picker is dismissed first so only the newest one is shown. The range runs from 50 ×
     * tenYearsMillis (182,500 days) before now up to now, opening on today, with non-wrapping
     * wheels.
     */
    private void showBirthdayPicker() {
        if (datePickerDialog != null) datePickerDialog.dismiss();
        datePickerDialog = new DatePickerDialog.Builder()
                .setCancelText("取消")
                .setSureText("确定")
                .setTitleText("生日")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setCyclic(false)
                .setMinMillis(System.currentTimeMillis() - tenYearsMillis*50)
                .setMaxMillis(System.currentTimeMillis())
                .setCurrentMillis(System.currentTimeMillis())
                .setType(PickerType.YEAR_MONTH_DAY)
                .setNormalTextColor(ContextCompat.getColor(this, R.color.tab_text_color_no))
                .setSelectedTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setTextSize(16)
                .setCallback(new BirthdayPickListener(this))
                .build();
        datePickerDialog.show(getSupportFragmentManager(), "year_month_day");
    }

    private void bindViews() {
        userLogoView = findViewById(R.id.userLogo);
        headAuditView = findViewById(R.id.tvHeadAudit);
        userLayout = findViewById(R.id.clUser);
        headerLayout = findViewById(R.id.llHeader);
        auditView = findViewById(R.id.tvAudit);
        nicknameView = findViewById(R.id.etNickname);
        nameLayout = findViewById(R.id.llName);
        phoneView = findViewById(R.id.tvPhone);
        sexView = findViewById(R.id.tvSex);
        sexLayout = findViewById(R.id.llSex);
        birthdayView = findViewById(R.id.tvBirthday);
        birthdayLayout = findViewById(R.id.llBirthday);
        emailView = findViewById(R.id.tvEmail);
        emailLayout = findViewById(R.id.llEmail);

        sexLayout.setOnClickListener(this);
        nameLayout.setOnClickListener(this);
        birthdayLayout.setOnClickListener(this);
        emailLayout.setOnClickListener(this);
    }

    /**
     * Builds a centred sex chooser; each option gets a listener holding this activity, its own
     * view and the dialog, and touching outside cancels it. A new dialog is built on every tap of
     * the sex row.
     */
    private Dialog createSexDialog() {
        final Dialog dialog = new Dialog(this, R.style.AddCardSureDialogStyle);
        dialog.setContentView(R.layout.sex_select_dialog);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        final TextView tv_man = dialog.findViewById(R.id.sex_man);
        final TextView tv_women = dialog.findViewById(R.id.sex_women);
        tv_man.setOnClickListener(new GenderOneListener(this, tv_man, dialog));
        tv_women.setOnClickListener(new GenderTwoListener(this, tv_women, dialog));
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }
    /**
     * The presenter takes (null, birthday, email, sex), which is a different order from this
     * method's (birthday, sex, email).
     */
    public void updateProfile(String birthday, Integer sex, String email) {
        userPresenter.update(null, birthday, email, sex);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initViews() {
        // The presenter is created first because onActivityResult and updateProfile call it.
        userPresenter = new UserPresenter(this, this);
        findTitleViews();
        bindViews();
        setTitleText("个人资料");
        loadUserInfo();
    }

    public void loadUserInfo() {
        // Reads the cached user afresh; getLastUserInfo must return a user, and its birthday must
        // be non-null since equals is called on it.
        userBean = UserManager.getInstance().getLastUserInfo();
        sex = userBean.getSex();
        if (sex == 1) {
            sexView.setText("男");
        } else if (sex == 2) {
            sexView.setText("女");
        } else {
            sexView.setText("");
        }
        avatarUrl = userBean.getAvatar();
        // While the avatar or nickname is under audit (flag 1), the submitted value is shown
        // instead of the current one.
        if (userBean.getIs_avatar_audit() == 1) {
            avatarUrl = userBean.getAudit_avatar();
        }
        nickName = userBean.getNickname();
        // The audit tag is hidden first, so a reload clears it once the nickname is no longer
        // under audit.
        findViewById(R.id.tvAudit).setVisibility(View.GONE);
        if (userBean.getIs_nickname_audit() == 1) {
            nickName = userBean.getAudit_nickname();
            findViewById(R.id.tvAudit).setVisibility(View.VISIBLE);
        }
        userEmail = userBean.getEmail();
        mobile = userBean.getMobile();
        birthday = userBean.getBirthday();

        ImageLoader.getInstance().loadContextImageWithPlaceholderFirst(this, avatarUrl, R.drawable.user_head, userLogoView);
        nicknameView.setText(nickName);
        phoneView.setText(mobile);
        // An empty birthday shows a prompt in the view's default colour; a set one is shown in
        // grey.
        birthdayView.setText(birthday.equals("") ? "请选择出生日期" : birthday);
        if (!birthday.equals("")) {
            birthdayView.setTextColor(Color.parseColor("#7f7f7f"));
        }
        emailView.setText(userEmail);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled screen leaves the profile as it was.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == EMAIL_REQUEST_CODE) {
                if (data != null) {
                    userEmail = data.getStringExtra("email");
                    emailView.setText(userEmail);
                    // Sends only the email; birthday and sex go as null.
                    updateProfile(null, null, userEmail);
                }
            }
            if (requestCode == NICKNAME_REQUEST_CODE) {
                // The nickname screen's data is not read here; the profile is fetched again
                // instead.
                userPresenter.profile();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llName:
                // A nickname still under audit stops here, before the nickname screen opens.
                if(UserManager.getInstance().getLastUserInfo().getIs_nickname_audit()==1){
                    T.ToastShowContent("您提交的昵称正在审核中，请耐心等待");
                    return;
                }
                startActivityForResultDebounced(NickNameActivity.class, NICKNAME_REQUEST_CODE);
                break;
            case R.id.llSex:
                Dialog modifySexDialog = createSexDialog();
                modifySexDialog.show();
                break;
            case R.id.llBirthday:
                showBirthdayPicker();
                break;
            case R.id.llEmail:
                startActivityForResultDebounced(EmailActivity.class, EMAIL_REQUEST_CODE);
                break;
        }
    }

    @Override
    public void onFailure(int code) {

    }

    @Override
    public void onSuccess(int code) {
        // Code 1001 redraws from the cache; any other code copies birthday, nickname, sex and
        // email into userBean and stores it through UserManager.setUserInfo, so the cache matches
        // what was sent.
        if (1001 == code) {
            loadUserInfo();
        } else {
            userBean.setBirthday(birthday);
            userBean.setNickname(nickName);
            userBean.setSex(sex);
            userBean.setEmail(userEmail);
            UserManager.getInstance().setUserInfo(userBean);
        }
    }

}
