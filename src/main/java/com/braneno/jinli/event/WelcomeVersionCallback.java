/*
 * Handles the version list on the welcome screen. It finds the entry whose code equals the
 * installed version code and sets BaseApplication.inReview to the opposite of that entry's pass
 * flag. Success, an empty list, no match and failure all end in checkPermissions, so startup goes
 * on in every case.
 */
package com.braneno.jinli.event;

import com.braneno.jinli.event.base.BaseApplication;
import com.pelrania.myutils.AppVersionUtil;
import com.pelrania.myutils.LogUtil;
import com.dalmenex.mvp.bean.VersionBean;

import retrofit2.Response;

import java.util.List;

class WelcomeVersionCallback implements retrofit2.Callback<List<VersionBean>> {

    final WelcomeActivity activity;

    WelcomeVersionCallback(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(retrofit2.Call<List<VersionBean>> call, Response<List<VersionBean>> response) {
        // Only the entry whose code string equals the installed code counts. The first match wins,
        // and no match leaves inReview unchanged.
        if (response.code() == 200 && response.body() != null && response.body().size() > 0) {
            for (VersionBean versionBean : response.body()) {
                LogUtil.debug("code:" + versionBean.getVersion_code());
                // Joining with the empty string turns the code into a string, so it can be
                // compared with the installed code string; for example, 12 becomes "12".
                if (("" + versionBean.getVersion_code()).equals(AppVersionUtil.getVersionCode(activity))) {
                    BaseApplication.inReview = !versionBean.isPass();
                    break;
                }
            }
        }
        activity.checkPermissions();
    }

    @Override
    public void onFailure(retrofit2.Call<List<VersionBean>> call, Throwable t) {
        // A failed request leaves inReview as it was and still moves startup on.
        activity.checkPermissions();
    }
}
