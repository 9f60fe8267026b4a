/*
 * Server address screen. The field shows the saved address or the client's current URL, and Save
 * either stores the trimmed text or, when it is blank, removes the saved key.
 */
package com.braneno.jinli.event.ui.service;

import android.widget.EditText;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseMvpActivity;
import com.braneno.jinli.event.utils.NavKeys;
import com.dalmenex.http.Api;
import com.dalmenex.utils.SharedPreferencesHelper;
import com.dalmenex.utils.T;

/**
 * 切换服务器：保存的地址在下次启动时由BaseApplication交给Api.setBaseUrl
 */
public class ServerActivity extends BaseMvpActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_server;
    }

    @Override
    protected void initViews() {
        findTitleViews();
        setTitleText("切换服务器");
        EditText serverInput = findViewById(R.id.etServer);
        serverInput.setText(SharedPreferencesHelper.getInstance().getString(NavKeys.SWITCH_SERVER, Api.getURL()));
        findViewById(R.id.tvSave).setOnClickListener(v -> {
            String url = serverInput.getText().toString().trim();
            // Removing the key makes the next start fall back to R.string.base_url in
            // BaseApplication.
            if (url.isEmpty()) {
                SharedPreferencesHelper.getInstance().remove(NavKeys.SWITCH_SERVER);
            } else {
                // The text is stored as typed, without any check that it is a URL.
                SharedPreferencesHelper.getInstance().putData(NavKeys.SWITCH_SERVER, url);
            }
            T.ToastShow("保存成功，重启应用后生效");
            finish();
        });
    }
}
