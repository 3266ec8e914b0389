/*
 * Pairs a list of UserMessage entries with a StationInfo and an unread count; unread is a separate
 * int, zero until set, and is not computed from the list.
 */
package app.api.response;

import java.util.List;

public class MessageListData {

    public List<UserMessage> message;
    public StationInfo info;
    public int unread;

    public StationInfo getInfo() {
        return info;
    }

    public List<UserMessage> getMessage() {
        return message;
    }

    public int getUnread() {
        return unread;
    }

    public void setInfo(StationInfo info) {
        this.info = info;
    }

    public void setMessage(List<UserMessage> message) {
        this.message = message;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }
}
