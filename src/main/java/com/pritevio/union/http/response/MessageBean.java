/*
 * Holds one message in public fields; the ids, times, count and type are all strings, and
 * user_extend and send_extend each nest a MessageUserBean.
 */
package com.pritevio.union.http.response;

public class MessageBean {
    public String user_message_list_id;
    public String delete_time;
    public String change_time;
    public String extend;
    public MessageUserBean user_extend;
    public MessageUserBean send_extend;
    public String user_id;
    public String send_user_id;
    public String icon;
    public String title;
    public String content;
    public String time;
    public String extend_id;
    public String count;
    public String type;
    public String property;
    public String priority;
}
