/*
 * Holds a response of an int code, a msg string and a data string; each getter and setter reads or
 * writes its public field directly.
 */
package app.api.response;

public class ApiResponse  {

    public int code;
    public String msg;
    public String data;

    public int getCode() {
        return code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
