/*
 * Holds one message entry as public fields with no accessors; all fields are Strings except
 * send_extend and user_extend, which hold MessageUserBean objects.
 */
package app.api.response;

import com.pritevio.union.http.response.MessageUserBean;

public class UserMessage {


    public String change_time;
    public String content;
    public String count;
    public String delete_time;
    public String extend;
    public String extend_id;
    public String icon;
    public String priority;
    public String property;
    public MessageUserBean send_extend;
    public String send_user_id;
    public String time;
    public String title;
    public String type;
    public MessageUserBean user_extend;
    public String user_id;
    public String user_message_list_id;

}
