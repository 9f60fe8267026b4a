package com.braneno.jinli.event.utils.api;

import com.dalmenex.mvp.bean.VersionBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Url;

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

    /**
     * url is relative to the base URL and carries its own query (e.g. "version.json?time=").
     */
    @GET
    Call<List<VersionBean>> getJson(@Url String url);
}
