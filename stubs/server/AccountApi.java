// Part of the stand-in for the app's backend (the real one cannot be had), for tests and local runs.
// Accounts: SMS codes, register, login/logout, password reset, the member's profile
// (api/user/Info/index), stations, invitations (recommend), messages, admin roles and the
// member search used when selling to a person.
package server;

import server.Model.*;

import java.util.Comparator;
import java.util.List;

final class AccountApi {
    private static final String PHONE = "1\\d{10}";
    private final Store store;

    AccountApi(Store store) {
        this.store = store;
    }

    void register(BackendServer s) {
        s.add("api/user/VerificationCode/send", false, this::sendCode);
        s.add("api/user/public/register", false, this::registerMember);
        s.add("api/user/public/login", false, this::login);
        s.add("api/user/public/logout", true, this::logout);
        s.add("api/user/public/passwordReset", false, r -> resetPassword(r, "username", "verification_code"));
        s.add("user/password", false, r -> resetPassword(r, "phone", "code"));
        s.add("api/user/Info/index", true, this::profile);
        s.add("api/user/info/station", false, r -> store.seed.stations);
        s.add("api/user/info/changeStation", true, this::changeStation);
        s.add("api/user/info/recommend", true, this::recommend);
        s.add("api/user/message/index", true, r -> messages(r, false));
        s.add("api/user/message/unRead", true, r -> messages(r, true));
        s.add("recapi/Admin/getRole", true, r -> r.me().roles);
        s.add("api/trade/Trade/findUser", true, this::findUser);
    }

    private static String phone(Request r, String field) {
        String phone = r.need(field, "手机号");
        if (!phone.matches(PHONE)) throw Request.fail("手机号格式不正确");
        return phone;
    }

    private static String password(Request r) {
        String password = r.need("password", "密码");
        if (password.length() < 6 || password.length() > 20) throw Request.fail("密码长度应为6-20位");
        return password;
    }

    private Object sendCode(Request r) {
        store.issueCode(phone(r, "username"));
        r.msg = "验证码已发送";
        return null;
    }

    private Object registerMember(Request r) {
        String phone = phone(r, "username");
        String code = r.need("verification_code", "验证码");
        String password = password(r);
        if (store.memberByPhone(phone) != null) throw Request.fail("该手机号已注册");
        if (!store.useCode(phone, code)) throw Request.fail("验证码错误或已过期");
        store.createMember(phone, password);
        r.msg = "注册成功";
        return null;
    }

    private Object login(Request r) {
        String phone = r.need("username", "手机号");
        String password = r.need("password", "密码");
        Member m = store.memberByPhone(phone);
        if (m == null || !store.checkPassword(m, password)) throw Request.fail("手机号或密码错误");
        m.lastLoginTime = Store.now();
        m.lastLoginIp = "127.0.0.1";
        r.msg = "登录成功";
        return new Beans.LoginResult(store.issueToken(m), Views.loginUser(m));
    }

    private Object logout(Request r) {
        store.dropToken(r.token);
        r.msg = "已退出登录";
        return null;
    }

    private Object resetPassword(Request r, String phoneField, String codeField) {
        String phone = phone(r, phoneField);
        String code = r.need(codeField, "验证码");
        String password = password(r);
        Member m = store.memberByPhone(phone);
        if (m == null) throw Request.fail("该手机号未注册");
        if (!store.useCode(phone, code)) throw Request.fail("验证码错误或已过期");
        store.setPassword(m, password);
        store.dropTokens(m.id);
        r.msg = "密码已重置，请重新登录";
        return null;
    }

    /** PersonBean: station info, identity record, the member's contracts and the system contracts. */
    private Object profile(Request r) {
        Member me = r.me();
        List<Beans.Contract> mine = store.contracts(me.id).stream().map(c -> Views.contract(store, c)).toList();
        List<Beans.Contract> system = store.seed.contracts.stream().filter(c -> !c.plan())
                .map(c -> Views.template(store, c)).toList();
        return new Beans.Person(Views.info(store, me), Views.autonym(store.autonyms.get(me.id)), mine, system);
    }

    private Object changeStation(Request r) {
        int parentId = r.needInt("pstation_id", "上级站点");
        int stationId = r.needInt("station_id", "站点");
        Beans.Station station = store.station(stationId);
        if (station == null || station.pid == 0) throw Request.fail("站点不存在");
        if (station.pid != parentId) throw Request.fail("站点不属于所选的上级站点");
        Member me = r.me();
        me.pstationId = parentId;
        me.stationId = stationId;
        r.msg = "站点已修改";
        return null;
    }

    private Object recommend(Request r) {
        Member m = store.memberByCode(r.need("code", "邀请码"));
        if (m == null) throw Request.fail("邀请码不存在");
        return new Beans.Recommend(Views.user(m), Views.autonym(store.autonyms.get(m.id)), Views.info(store, m));
    }

    /**
     * index: all messages, with the unread count (InviteActivity's red dot); unRead: only the unread
     * ones, which are then marked read (InviteNewActivity, the new-messages list the dot leads to).
     */
    private Object messages(Request r, boolean onlyUnread) {
        Member me = r.me();
        List<Message> mine = store.messages(me.id).stream()
                .filter(m -> !onlyUnread || !m.read)
                .sorted(Comparator.comparingInt((Message m) -> m.time).thenComparingInt(m -> m.id).reversed())
                .toList();
        int unread = (int) mine.stream().filter(m -> !m.read).count();
        List<Beans.Message> out = mine.stream().map(m -> Views.message(store, m, onlyUnread)).toList();
        if (onlyUnread) mine.forEach(m -> m.read = true);
        return new Beans.MessageList(out, Views.info(store, me), unread);
    }

    private Object findUser(Request r) {
        Member me = r.me();
        String keyword = r.need("keyword", "搜索关键词");
        return store.members.values().stream()
                .filter(m -> m.id != me.id && (m.phone.contains(keyword) || m.nickname.contains(keyword)))
                .map(m -> new Beans.SearchUser(Views.str(m.id), m.avatar, m.phone, m.nickname)).toList();
    }
}
