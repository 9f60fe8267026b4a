package com.dalmenex.http;

/**
 * 接口返回实体需实现，供XApi.getApiTransformer()判断
 */
public interface IModel {

    boolean isAuthError();

    boolean isBizError();

    boolean isNull();
}
