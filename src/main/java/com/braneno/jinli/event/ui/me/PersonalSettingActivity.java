/*
 * Shows the cached account details read once from UserManager during initViews: avatar, nickname,
 * phone, sex, birthday, email and real-name state. Taps open real-name verification or the
 * password page, or log out. Both sub-pages start with request code 1, and onActivityResult closes
 * this screen when either one comes back with RESULT_OK. Logout clears the stored user, posts an
 * AccountEvent with code 4 on the default EventBus and finishes.
 */
package com.braneno.jinli.event.ui.me;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseMvpActivity;
import com.braneno.jinli.event.bus.AccountEvent;
import com.braneno.jinli.event.utils.ImageLoader;
import com.dalmenex.mvp.bean.UserBean;
import com.dalmenex.utils.UserManager;

import org.greenrobot.eventbus.EventBus;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalSettingActivity extends BaseMvpActivity implements View.OnClickListener
{

    private CircleImageView avatarView;
    private TextView nicknameView;
    private TextView headAuditView;//头像审核
    private TextView nameAuditView;//昵称审核

    private ImageView realNameIcon;
    private TextView phoneView;
    private TextView sexView;
    private TextView birthdayView;
    private TextView emailView;
    private TextView realNameStatusView;
    private LinearLayout realNameLayout;
    /**
     * Copied from the user bean in loadUserInfo. 1 means verified; any other value leaves the
     * real-name row enabled and tappable.
     */
    private int verifiedState;
    private LinearLayout modifyPwdLayout;
    private TextView logoutView;

    private void loadUserInfo()
    {
        UserBean userBean = UserManager.getInstance()
                .getLastUserInfo();
        String headImage = userBean.getAvatar();
        String name = userBean.getNickname();
        // While a nickname change is under audit, the pending audit_nickname is shown instead of
        // the current one, and the audit label further down becomes visible.
        if (1 == userBean.getIs_nickname_audit())
        {
            name = userBean.getAudit_nickname();
        }
        String birth = userBean.getBirthday();
        String phone = userBean.getMobile();
        int sex = userBean.getSex();
        String emailStr = userBean.getEmail();
        verifiedState = userBean.getIs_verified();

        // Shows the user_head drawable until the avatar image has loaded.
        ImageLoader.getInstance().loadContextImageWithPlaceholderFirst(this, headImage, R.drawable.user_head, avatarView);
        nicknameView.setText(name);
        phoneView.setText(phone);
        birthdayView.setText(birth);

        // Sex codes map 1 to male and 2 to female. Any other value, such as 0, shows empty text
        // rather than the text left over from an earlier state.
        if (1 == sex)
        {
            sexView.setText("男");
        } else if (2 == sex)
        {
            sexView.setText("女");
        } else
        {
            sexView.setText("");
        }

        emailView.setText(emailStr);
        // A verified user sees the status text instead of the icon. The row is disabled, so it no
        // longer opens RealNameActivity.
        if (verifiedState == 1)
        {
            realNameIcon.setVisibility(View.GONE);
            realNameStatusView.setVisibility(View.VISIBLE);
            realNameLayout.setEnabled(false);
        } else
        {
            realNameIcon.setVisibility(View.VISIBLE);
            realNameStatusView.setVisibility(View.GONE);
            realNameLayout.setEnabled(true);
        }

        // Both audit labels are set explicitly in each branch, so a repeated call reflects the
        // current bean rather than an earlier one.
        if (1 == userBean.getIs_avatar_audit())
        {
            headAuditView.setVisibility(View.VISIBLE);
        } else
        {
            headAuditView.setVisibility(View.GONE);
        }
        if (1 == userBean.getIs_nickname_audit())
        {
            nameAuditView.setVisibility(View.VISIBLE);
        } else
        {
            nameAuditView.setVisibility(View.GONE);
        }
    }

    private void findViews()
    {
        avatarView = findViewById(R.id.ic_head);
        headAuditView = findViewById(R.id.tvHeadAudit);
        nameAuditView = findViewById(R.id.tvAudit);
        nicknameView = findViewById(R.id.etNickname);
        phoneView = findViewById(R.id.tvPhone);
        sexView = findViewById(R.id.tvSex);
        birthdayView = findViewById(R.id.tvBirthday);
        emailView = findViewById(R.id.etEmail);
        realNameIcon = findViewById(R.id.isRealNameImage);
        realNameStatusView = findViewById(R.id.is_real_name_tv);
        realNameLayout = findViewById(R.id.llRealName);
        modifyPwdLayout = findViewById(R.id.viewModifyPwd);
        logoutView = findViewById(R.id.logout);

        // Only these three rows get click handlers. The other fields are display-only on this
        // screen.
        logoutView.setOnClickListener(this);
        realNameLayout.setOnClickListener(this);
        modifyPwdLayout.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_personal_setting;
    }

    @Override
    protected void initViews()
    {
        findTitleViews();
        findViews();
        setTitleText("账户与安全");
        loadUserInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Both sub-pages share request code 1, so RESULT_OK from either the real-name page or the
        // password page closes this screen too.
        if (resultCode == RESULT_OK && requestCode == 1)
        {
            /**关闭本页*/
            finish();
        }
    }

    @Override
    public void onClick(View v)
    {
        Class<?> clazz = null;
        switch (v.getId())
        {

            case R.id.llRealName:
                clazz = RealNameActivity.class;
                startActivityForResultDebounced(clazz, 1);
                break;
            case R.id.viewModifyPwd:
                clazz = ModifyPasswordActivity.class;
                startActivityForResultDebounced(clazz, 1);
                break;
            case R.id.logout:
                // The stored user is cleared before the logout event goes out. Subscribers then
                // receive code 4 and the page closes.
                UserManager.getInstance().logoutUserInfo();
                // 通知退出登录
                EventBus.getDefault().post(new AccountEvent(4));
                finish();
                break;
        }
    }
}
