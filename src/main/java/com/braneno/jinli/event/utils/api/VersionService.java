package com.braneno.jinli.event.utils.api;

import com.dalmenex.mvp.bean.VersionBean;

import i.b_2;
import i.c.f_2;
import i.c.s;

import java.util.List;

import okhttp3.ResponseBody;

public interface VersionService {

    @f_2("app/android/release/version.json")
    b_2<ResponseBody> getVersion();

    /**
     * phoneType fills the last path segment under app/android/release/.
     */
    @f_2("app/android/release/{phoneType}")
    b_2<List<VersionBean>> getRelease(@s("phoneType") String phoneType);
}
