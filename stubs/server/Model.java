// Part of the stand-in for the app's backend (the real one cannot be had), for tests and local runs.
// The records the stand-in keeps in memory. Fields are public so that in-process tests can read
// them through Store; the server itself changes them only while holding the Store lock.
package server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public final class Model {
    private Model() {}

    /** A registered member. The phone number is the login name. */
    public static final class Member {
        public int id;
        public String phone;
        public String salt;
        public String passHash;
        public String nickname;
        public String avatar = "";
        public String inviteCode;
        public int pstationId;
        public int stationId;
        public int createTime;
        public int lastLoginTime;
        public String lastLoginIp = "";
        /** Admin roles (seeded reviewer only): role 1 = first review, role 2 = second review. */
        public List<Beans.Role> roles = new ArrayList<>();

        public boolean hasRole(int roleId) {
            return roles.stream().anyMatch(r -> r.role_id() == roleId && r.status() == 1);
        }
    }

    /** Identity record (autonym) of a member. */
    public static final class Autonym {
        public int id;
        public int userId;
        public String name;
        public String idCard;
        public String mac;
        public String faceImg = "";
        public String nationalImg = "";
        public String liveImg = "";
        public int type;
        public int status;
        public int liveStatus;
        public String note = "";
        public int time;
        public int changeTime;
        public int auditTime;
    }

    /** A contract (system or plan contract) given to one member, and its signing. */
    public static final class UserContract {
        public int id;
        public int userId;
        public int contractId;
        public String code;
        public int status;
        public String sign = "";
        public String liveImg = "";
        /** Relative upload path of the member's copy of the document. */
        public String copy = "";
        public int time;
        public int changeTime;
        public long expirationTime;
    }

    /** A member's balance of one option type (what the app calls user option). */
    public static final class Holding {
        public int id;
        public int userId;
        public int type;
        public BigDecimal number = BigDecimal.ZERO;
        public BigDecimal frozen = BigDecimal.ZERO;
        public int time;
    }

    /** One change of a holding (point detail row). reckon 1 = plus, 2 = minus. */
    public static final class OptionLog {
        public int id;
        public int userId;
        public int holdingId;
        public int type;
        public int reckon;
        public BigDecimal number;
        public int status;
        public String note;
        public int tradeId;
        public int time;
    }

    /** A number submitted by one member (userId) under another member's invite code (sendUserId). */
    public static final class OptionSubmit {
        public int id;
        public int userId;
        public int sendUserId;
        public String code;
        public int type;
        public BigDecimal number;
        public int status;
        public int time;
    }

    /** A subscription request (api/user/option/subscribeSubmit). */
    public static final class Subscription {
        public int id;
        public int userId;
        public int type;
        public int source;
        public BigDecimal number;
        public int status;
        public int time;
    }

    /** A trade of part of a holding. buyerId 0 = nobody yet (market), -1 = the company. */
    public static final class Trade {
        public int id;
        public int sellerId;
        public int sellerHoldingId;
        public int sellerLogId;
        public int buyerId;
        public int buyerHoldingId;
        /** 1 = sold to the company, 2 = sold to a member, 3 = offered on the market. */
        public int kind;
        public int optionType;
        public BigDecimal number;
        public BigDecimal price;
        public int status;
        public int sellerStatus;
        public int buyerStatus;
        public int time;
        public int changeTime;
        public List<Proof> proofs = new ArrayList<>();
    }

    /** A payment proof the buyer uploaded for a trade. */
    public static final class Proof {
        public int id;
        public String file;
        public String amount;
        public int time;
    }

    /** A point upload (recapi/user_point/post) and its two reviews. */
    public static final class PointSubmission {
        public int id;
        public int userId;
        public BigDecimal points;
        public String type;
        public String unit;
        public String img;
        public int status;
        public int reviewStatus;
        public String auditNote = "";
        public String reviewNote = "";
        public int auditorId;
        public int reviewerId;
        public int time;
        public int changeTime;
    }

    /** A voucher (incentive plan verification) a member has to hand in after signing a plan. */
    public static final class Voucher {
        public int id;
        public int userId;
        public int excitationId;
        public String title;
        public int status;
        public String note = "";
        public String amount = "";
        public String payTime = "";
        public String file = "";
        public int time;
        public int changeTime;
    }

    /**
     * A message shown to ownerId. aboutUserId is the member the message is about (sent to the app as
     * user_id / user_extend); the owner goes out as send_user_id, matching how InviteActivity opens
     * userOptionLog(send_user_id, user_id). The new-messages list (unRead) swaps the two (Views.message).
     */
    public static final class Message {
        public int id;
        public int ownerId;
        public int aboutUserId;
        /** "option", "trade" or "point"; sent as extend. type: 1, 2, 3 respectively. */
        public String kind;
        public String title;
        public String content;
        public int extendId;
        public int count = 1;
        public boolean read;
        public int time;
    }

    /** A recovery express number a member handed in (recapi/user_express/post). */
    public static final class Express {
        public int userId;
        public String number;
        public int time;
    }
}
