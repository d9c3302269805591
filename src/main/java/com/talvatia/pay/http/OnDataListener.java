package com.talvatia.pay.http;

import com.talvatia.pay.lib.httplibrary.okhttp.HttpStatus;

/**
 * 描 述：网关请求结果回调，T 为 httpStatus.obj 的类型
 */
public interface OnDataListener<T> {
    void callBack(HttpStatus httpStatus);
}
