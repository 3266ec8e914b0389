// Part of the stand-in for the app's backend (the real one cannot be had), for tests and local runs.
// Response shapes. Field names and JSON types follow the app's beans in app/api/response and
// com/pritevio/union/http/response (and the endpoint table for the beans missing there): a Java
// int here is an int there, a String here is a String there.
package server;

import java.util.ArrayList;
import java.util.List;

public final class Beans {
    private Beans() {}

    // ---- accounts (LoginResult, UserBean, UserInfoBean/StationInfo, RoleInfo) ----

    public record LoginResult(String token, LoginUser user) {}

    /** LoginResult.UserProfile: numbers where the app has int, user_pass is an int there (always 0). */
    public static final class LoginUser {
        public String id, mobile, user_login, user_nickname, avatar = "", signature = "", balance = "0.00";
        public String user_email = "", user_url = "", last_login_ip = "", user_activation_key = "";
        public int user_status = 1, user_type = 2, sex, birthday, create_time, last_login_time, score, coin, user_pass;
        public Object more;
    }

    /** UserBean: every field is a String in the app. */
    public static final class User {
        public String id, mobile, user_login, user_nickname, avatar = "", create_time, last_login_time;
        public String user_activation_key = "", user_email = "", user_pass = "", sex = "0", birthday = "0";
        public String user_type = "2", user_status = "1", balance = "0.00", coin = "0", score = "0";
        public String last_login_ip = "", user_url = "", signature = "", more = "";
    }

    public record StationInfo(int user_info_id, int user_id, String number, int pstation_id, int station_id,
                              int admin_id, int time, int change_time, int delete_time, String pstation_name,
                              String station_name, String code, String share) {}

    public record Role(int role_id, int status, String name) {}

    /** RealNameBean / AutonymInfo. */
    public record Autonym(int autonym_id, int user_id, String id_card, String national_img, String face_img,
                          String live_img, int live_status, int type, int status, String note, String mac,
                          String name, int time, int admin, int audit_time, int change_time) {}

    /** ContractListBean. */
    public record Contract(String user_contract_id, String contract_id, String user_id, String title, int status,
                           String change_time, String code, String time, long expiration_time, String file,
                           String sign, String content) {}

    public record Person(StationInfo info, Autonym autonym, List<Contract> contract, List<Contract> system_contract) {}

    public record ContractFile(String file) {}

    public record Recommend(User user, Autonym autonym, StationInfo info) {}

    /** StationNode (also the seed format of the station tree). */
    public static final class Station {
        public int station_id, pid;
        public String admin_id = "0", name, path = "";
        public long time, delete_time, change_time;
        public List<Station> child = new ArrayList<>();
        public boolean isSelect;
    }

    // ---- messages (MessageBean, MessageUserBean, MessageListData) ----

    public record MessageUser(String user_nickname, String avatar, String mobile) {}

    public record Message(String user_message_list_id, String delete_time, String change_time, String extend,
                          MessageUser user_extend, MessageUser send_extend, String user_id, String send_user_id,
                          String icon, String title, String content, String time, String extend_id, String count,
                          String type, String property, String priority) {}

    public record MessageList(List<Message> message, StationInfo info, int unread) {}

    // ---- points and options (OptionBean, OptionTypes, OptionUserData, RechargeRecord, ...) ----

    public record Option(String user_option_id, String number, int reckon, int status, String time, int type,
                         String type_name, String name) {}

    public record TypeItem(int type, String name) {}

    public record OptionTypes(List<Option> option, List<TypeItem> type) {}

    public record OptionUser(User user, List<Option> option) {}

    public record Source(String name, int key) {}

    public record SourceTypes(List<Source> source, List<TypeItem> type) {}

    public record Recharge(String user_option_log_id, int type, int reckon, String number, String user_id,
                           String time, String change_time, String frozen_number, String name, String recharge_time,
                           int status, int source, String source_id, String source_note, String verifications_id) {}

    public record RechargeList(List<Recharge> info, List<TypeItem> type) {}

    /** IntegralListBean. */
    public record PointRow(String user_point_submit_id, String points, String type, String type_name, String unit,
                           String unit_name, int status, String point_img, String audit_note, int review_status,
                           String review_note) {}

    public record PointList(String id_card, List<PointRow> result) {}

    public record KeyValue(String key, String value) {}

    public record Dict(List<KeyValue> type, List<KeyValue> unit) {}

    public record Address(String receiver, String phone, String address) {}

    public record ExpressRow(String number, String user_id) {}

    // ---- trades (TransactionBean, SearchBean, PaymentUploadBean, UploadFile) ----

    public record TradeRow(String trade_option_id, String number, String price, int status, String time, int type,
                           int buyer_status, int seller_status, String seller_user_id) {}

    public record SearchUser(String id, String avatar, String mobile, String user_nickname) {}

    public record Proof(String trade_verifications_id, String file, String amount) {}

    public record FilePath(String filepath) {}

    // ---- plans and vouchers (PlanBean, VoucherBean) ----

    public record Plan(String excitation_id, String title, String time, String content) {}

    public record Voucher(String verifications_id, String title, int status, String time) {}

    // ---- portal (Post / ArticleBean); also the seed format of an article ----

    public static final class Post {
        public String id, post_title = "", post_excerpt = "", post_content = "", thumbnail = "";
        public String create_time = "", published_time = "", category_id = "", post_keywords = "", post_source = "";
        public int post_category_id, post_hits, post_like, post_favorites, comment_count, comment_status = 1;
        public int is_top, recommended, post_status = 1, post_type = 1, post_format = 1, list_order;
        public int parent_id, user_id = 1, update_time, delete_time;
        public Media more = new Media();
    }

    public static final class Media {
        public String thumbnail = "", audio = "", video = "", template = "";
    }
}
