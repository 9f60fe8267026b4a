package com.dalmenex.base;

import com.dalmenex.utils.T;

/**
 * View基类：请求结果以code回调
 */
public interface BaseView {

    void onSuccess(int code);

    void onFailure(int code);

    default void showMessage(String message) {
        T.ToastShow(message);
    }
}
