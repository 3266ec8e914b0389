/*
 * Holds one record row as public fields with no accessors; ids, amounts and times are Strings,
 * while type, reckon, status and source are ints.
 */
package app.api.response;

public class RechargeRecord {

    public String user_option_log_id;// 自动主键ID
    public int type;
    public int reckon; // 操作次数
    public String number; // 积分数
    public String user_id;
    public String time; // 时间
    public String change_time;
    public String frozen_number; //冻结数
    public String name; //用户名称
    public String recharge_time;
    public int status;
    public int source; // 来源
    public String source_id; // 对应来源ID
    public String source_note; // 备注
    public String verifications_id;
}
