package pub.dsb.framework.boot.rest;

import pub.dsb.framework.boot.common.constants.enums.IError;

public class R {
    private int code;
    private String msg;

    private R(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public static R fail(IError error) {
        return new R(error.code(), error.msg());
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
