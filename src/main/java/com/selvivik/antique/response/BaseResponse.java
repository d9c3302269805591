package com.selvivik.antique.response;

/**
 * Every server answer: {success, msg, data}. data stays a plain Object, so Gson gives Double, Boolean,
 * String, LinkedTreeMap or ArrayList.
 */
public class BaseResponse {
    private boolean success;
    private String msg;
    private Object data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }

    @Override
    public String toString() {
        return "BaseResponse{success=" + success + ", msg=" + msg + ", data=" + data + "}";
    }
}
