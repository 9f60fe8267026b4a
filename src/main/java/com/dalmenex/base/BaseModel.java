package com.dalmenex.base;

import com.dalmenex.http.Api;
import com.dalmenex.http.ApiService;

/**
 * Model基类：每个Model通过mServiceManager发起请求
 */
public class BaseModel {
    protected ApiService mServiceManager = Api.getApiService();
}
