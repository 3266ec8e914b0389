package app.api.response;

public class AppVersion {

    public int app_version_id;// 自动主键ID
    public int type;
    public String app;  //app
    public String version;//版本属性
    public String platform; //平台
    public String url;  //升级文件链接
    public int status;//状态
    /**
     * time and is_default are ints; is_default is a numeric flag, not a boolean.
     */
    public int time;
    public int is_default; //是否默认更新
    public String remarks; //备注


}
