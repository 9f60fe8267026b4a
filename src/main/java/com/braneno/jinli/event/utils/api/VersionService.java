package com.braneno.jinli.event.utils.api;

import com.dalmenex.mvp.bean.VersionBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

import java.util.List;

import okhttp3.ResponseBody;

public interface VersionService {

    @GET("app/android/release/version.json")
    Call<ResponseBody> getVersion();

    /**
     * phoneType fills the last path segment under app/android/release/.
     */
    @GET("app/android/release/{phoneType}")
    Call<List<VersionBean>> getRelease(@Path("phoneType") String phoneType);
}
