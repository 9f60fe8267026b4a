package com.braneno.jinli.event;

import com.braneno.jinli.event.utils.service.service.AppUpdater;
import com.pelrania.myutils.AppVersionUtil;
import com.pelrania.myutils.LogUtil;
import com.dalmenex.mvp.bean.VersionBean;

import i.u;

import java.util.List;

class MainVersionCallback implements i.d_2<List<VersionBean>> {

    final MainActivity activity;

    MainVersionCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(i.b_2<List<VersionBean>> call, u<List<VersionBean>> response) {

        // Only a 200 code with a non-empty list is used, and only its first entry becomes
        // latestVersion.
        if (response.b() == 200 && response.a() != null && !response.a().isEmpty()) {
            activity.latestVersion = response.a().get(0);
            // Both codes are parsed as integers, so a non-numeric code throws
            // NumberFormatException. An equal code does not start an update.
            if (Integer.parseInt(AppVersionUtil.getVersionCode(activity)) < Integer.parseInt(activity.latestVersion.getVersion_code())) {
                new AppUpdater(activity).update(activity.latestVersion);
            }
        }

    }

    @Override
    public void a(i.b_2<List<VersionBean>> call, Throwable t) {
        LogUtil.debug("onResponse : " + t.toString());
    }
}
