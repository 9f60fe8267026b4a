/*
 * Edit screen for the app key and service id. The two fields start with the stored values or
 * BaseApplication's defaults, and Save stores both trimmed and closes the screen. BaseApplication
 * reads them only at startup, hence the restart notice.
 */
package com.braneno.jinli.event.ui.service;

import android.widget.EditText;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseApplication;
import com.braneno.jinli.event.base.BaseMvpActivity;
import com.dalmenex.utils.SharedPreferencesHelper;
import com.dalmenex.utils.T;

/**
 * 切换AppKey和服务商id：存为jinli_app_key / jinli_service_key，请求头与网页地址从这里读取
 */
public class AppKeyAndServiceIdActivity extends BaseMvpActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_key;
    }

    @Override
    protected void initViews() {
        findTitleViews();
        setTitleText("切换AppKey和服务商id");
        SharedPreferencesHelper sp = SharedPreferencesHelper.getInstance();
        EditText appKeyInput = findViewById(R.id.etAppKey);
        EditText serviceIdInput = findViewById(R.id.etServiceId);
        // The static defaults are shown only while nothing is stored under the key.
        appKeyInput.setText(sp.getString("jinli_app_key", BaseApplication.appKey));
        serviceIdInput.setText(sp.getString("jinli_service_key", BaseApplication.serviceKey));
        findViewById(R.id.tvSave).setOnClickListener(v -> {
            // Both values are saved together; an empty field is stored as an empty string, not
            // removed.
            sp.putData("jinli_app_key", appKeyInput.getText().toString().trim());
            sp.putData("jinli_service_key", serviceIdInput.getText().toString().trim());
            T.ToastShow("保存成功，重启应用后生效");
            finish();
        });
    }
}
