/*
 * Handles the version list on the main screen. A 200 reply with a non-empty list stores its first
 * entry as the latest version and starts AppUpdater when the installed code is lower; a failure is
 * only logged.
 */
package com.braneno.jinli.event;

import com.braneno.jinli.event.utils.service.service.AppUpdater;
import com.pelrania.myutils.AppVersionUtil;
import com.pelrania.myutils.LogUtil;
import com.dalmenex.mvp.bean.VersionBean;

import retrofit2.Response;

import java.util.List;

class MainVersionCallback implements retrofit2.Callback<List<VersionBean>> {

    final MainActivity activity;

    MainVersionCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(retrofit2.Call<List<VersionBean>> call, Response<List<VersionBean>> response) {

        if (response.code() == 200 && response.body() != null && !response.body().isEmpty()) {
            activity.latestVersion = response.body().get(0);
            // Both codes are parsed as ints, so a non-numeric string throws. Example: installed 12
            // and latest 13 start an update.
            if (Integer.parseInt(AppVersionUtil.getVersionCode(activity)) < Integer.parseInt(activity.latestVersion.getVersion_code())) {
                new AppUpdater(activity).update(activity.latestVersion);
            }
        }

    }

    @Override
    public void onFailure(retrofit2.Call<List<VersionBean>> call, Throwable t) {
        LogUtil.debug("onResponse : " + t.toString());
    }
}
