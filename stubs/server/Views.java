// Part of the stand-in for the app's backend (the real one cannot be had), for tests and local runs.
// Turns the stored records (Model) into the response shapes (Beans) the app's Gson parses.
package server;

import server.Model.*;

import java.util.List;

final class Views {
    private Views() {}

    static String str(long v) {
        return String.valueOf(v);
    }

    static Beans.LoginUser loginUser(Member m) {
        Beans.LoginUser u = new Beans.LoginUser();
        u.id = str(m.id);
        u.mobile = m.phone;
        u.user_login = m.phone;
        u.user_nickname = m.nickname;
        u.avatar = m.avatar;
        u.create_time = m.createTime;
        u.last_login_time = m.lastLoginTime;
        u.last_login_ip = m.lastLoginIp;
        u.user_type = m.roles.isEmpty() ? 2 : 1;
        return u;
    }

    static Beans.User user(Member m) {
        Beans.User u = new Beans.User();
        u.id = str(m.id);
        u.mobile = m.phone;
        u.user_login = m.phone;
        u.user_nickname = m.nickname;
        u.avatar = m.avatar;
        u.create_time = str(m.createTime);
        u.last_login_time = str(m.lastLoginTime);
        u.last_login_ip = m.lastLoginIp;
        u.user_type = m.roles.isEmpty() ? "2" : "1";
        return u;
    }

    static Beans.StationInfo info(Store s, Member m) {
        Beans.Station top = s.station(m.pstationId), station = s.station(m.stationId);
        return new Beans.StationInfo(m.id, m.id, String.format("%06d", m.id), m.pstationId, m.stationId, 0,
                m.createTime, m.createTime, 0, top == null ? "" : top.name, station == null ? "" : station.name,
                m.inviteCode, "1");
    }

    static Beans.Autonym autonym(Autonym a) {
        if (a == null) return null;
        return new Beans.Autonym(a.id, a.userId, a.idCard, a.nationalImg, a.faceImg, a.liveImg, a.liveStatus, a.type,
                a.status, a.note, a.mac, a.name, a.time, 0, a.auditTime, a.changeTime);
    }

    /** A member's contract; file is the blank document, content the member's copy (both full URLs). */
    static Beans.Contract contract(Store s, UserContract uc) {
        Store.SeedContract c = s.contract(uc.contractId);
        return new Beans.Contract(str(uc.id), str(c.contract_id()), str(uc.userId), c.title(), uc.status,
                str(uc.changeTime), uc.code, str(uc.time), uc.expirationTime, s.fileUrl(c.file()), uc.sign,
                s.fileUrl(uc.copy));
    }

    /** A system contract not yet given to the member (status 1 = waiting for a signature). */
    static Beans.Contract template(Store s, Store.SeedContract c) {
        String url = s.fileUrl(c.file());
        return new Beans.Contract("", str(c.contract_id()), "", c.title(), 1, "", c.code(), "", 0, url, "", url);
    }

    static List<Beans.TypeItem> types(Store s) {
        return s.seed.option_types;
    }

    /** A holding as an OptionBean: user_option_id is the holding id, number its free balance. */
    static Beans.Option holding(Store s, Holding h) {
        String name = s.optionTypeName(h.type);
        return new Beans.Option(str(h.id), Request.money(h.number), 1, 3, str(h.time), h.type, name, name);
    }

    /** A point detail row; user_option_id is the holding it changed (tradeByOption lists its trades). */
    static Beans.Option log(Store s, OptionLog l) {
        return new Beans.Option(str(l.holdingId), Request.money(l.number), l.reckon, l.status, str(l.time), l.type,
                s.optionTypeName(l.type), l.note);
    }

    static Beans.Option submit(Store s, OptionSubmit o) {
        Member m = s.members.get(o.userId);
        return new Beans.Option(str(o.id), Request.money(o.number), 1, o.status, str(o.time), o.type,
                s.optionTypeName(o.type), m == null ? "" : m.nickname);
    }

    static Beans.MessageUser messageUser(Store s, int memberId) {
        Member m = s.members.get(memberId);
        return m == null ? new Beans.MessageUser("公司", "", "") : new Beans.MessageUser(m.nickname, m.avatar, m.phone);
    }

    /**
     * The message list (index) gives the member the message is about as user_extend / user_id and
     * its owner as send_extend / send_user_id (InviteActivity opens userOptionLog(send_user_id,
     * user_id)); the new-messages list (unRead, asSent) gives that member as the sender
     * (InviteNewAdapter shows send_extend), so there the two sides swap.
     */
    static Beans.Message message(Store s, Message m, boolean asSent) {
        int user = asSent ? m.ownerId : m.aboutUserId;
        int sender = asSent ? m.aboutUserId : m.ownerId;
        String type = switch (m.kind) {
            case "option" -> "1";
            case "trade" -> "2";
            default -> "3";
        };
        return new Beans.Message(str(m.id), "0", str(m.time), m.kind, messageUser(s, user),
                messageUser(s, sender), str(user), str(sender), "", m.title, m.content, str(m.time),
                str(m.extendId), str(m.count), type, "0", m.read ? "0" : "1");
    }

    static Beans.TradeRow trade(Trade t) {
        return new Beans.TradeRow(str(t.id), Request.money(t.number), Request.money(t.price), t.status, str(t.time),
                t.kind, t.buyerStatus, t.sellerStatus, str(t.sellerId));
    }

    static Beans.PointRow point(Store s, PointSubmission p) {
        Store.PointType type = s.pointType(p.type);
        return new Beans.PointRow(str(p.id), p.points.toPlainString(), p.type, type == null ? "" : type.value(),
                p.unit, s.unitName(p.unit), p.status, p.img, p.auditNote, p.reviewStatus, p.reviewNote);
    }
}
