/*
 * Generic envelope for server replies that holds a code, a typed payload and a message. isSuccess
 * treats only code 1 as success.
 */
package app.net.response;

/**
 * 公共返回值
 * */
public class ApiResponse<T> {

    /**
     * 返回码
     * */
    public int code;

    /**
     * 返回值
     * */
    public T data;

    /**
     * 错误提示
     * */
    public String msg;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * A code of 0, the int default when the field is absent, counts as failure.
     */
    public boolean isSuccess() {
        return code == 1;
    }
}
