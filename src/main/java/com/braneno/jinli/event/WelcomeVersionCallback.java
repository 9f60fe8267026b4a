package com.braneno.jinli.event;

import com.braneno.jinli.event.base.BaseApplication;
import com.pelrania.myutils.AppVersionUtil;
import com.pelrania.myutils.LogUtil;
import com.dalmenex.mvp.bean.VersionBean;

import i.u;

import java.util.List;

class WelcomeVersionCallback implements i.d_2<List<VersionBean>> {

    final WelcomeActivity activity;

    WelcomeVersionCallback(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(i.b_2<List<VersionBean>> call, u<List<VersionBean>> response) {
        // Only the entry whose code string equals the installed code counts. The first match wins,
        // and no match leaves isInitialized unchanged.
        if (response.b() == 200 && response.a() != null && response.a().size() > 0) {
            for (VersionBean versionBean : response.a()) {
                LogUtil.debug("code:" + versionBean.getVersionCode());
                if (("" + versionBean.getVersionCode()).equals(AppVersionUtil.getVersionCode(activity))) {
                    BaseApplication.isInitialized = !versionBean.isPass();
                    break;
                }
            }
        }
        // Runs after a 200 reply, any other code and a failed call alike, so startup goes on
        // whatever this request returns.
        activity.checkPermissions();
    }

    @Override
    public void a(i.b_2<List<VersionBean>> call, Throwable t) {
        activity.checkPermissions();
    }
}
