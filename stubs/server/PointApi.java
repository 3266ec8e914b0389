// Part of the stand-in for the app's backend (the real one cannot be had), for tests and local runs.
// Points: balances per option type and their history, numbers submitted under an invite code,
// subscriptions, point uploads with their first and second review, and recovery express numbers.
package server;

import server.Model.*;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Comparator;
import java.util.List;

final class PointApi {
    private final Store store;

    PointApi(Store store) {
        this.store = store;
    }

    void register(BackendServer s) {
        s.add("api/tup/point/userPoint", true, r -> new Beans.OptionTypes(
                store.holdings(r.me().id).stream().map(h -> Views.holding(store, h)).toList(), Views.types(store)));
        s.add("api/tup/point/pointDetail", true, this::pointDetail);
        s.add("api/user/option/getTypes", false, r -> new Beans.SourceTypes(store.seed.sources, Views.types(store)));
        s.add("api/user/option/subscribeSubmit", true, this::subscribe);
        s.add("api/user/option/mySubscribe", true, this::mySubscriptions);
        s.add("api/user/option/submit", true, this::submitUnderCode);
        s.add("api/user/option/userOptionLog", true, this::optionLog);
        s.add("api/user/option/userSubmitLog", true, r -> new Beans.OptionUser(Views.user(r.me()),
                submits(o -> o.userId == r.me().id)));
        s.add("recapi/user_point/getType", false, r -> new Beans.Dict(store.seed.point_types.stream()
                .map(t -> new Beans.KeyValue(t.key(), t.value())).toList(), store.seed.point_units));
        s.add("recapi/user_point/post", true, this::postPoints);
        s.add("recapi/user_point/index", true, r -> pointRows(r.me().id));
        s.add("recapi/admin_user_point/post", true, this::firstReview);
        s.add("recapi/admin_user_point/review", true, this::secondReview);
        s.add("recapi/admin_user_point/pointList", true, this::pointList);
        s.add("recapi/user_express/getAddress", false, r -> store.seed.address);
        s.add("recapi/user_express/index", true, r -> store.expressNumbers(r.me().id).stream()
                .map(e -> new Beans.ExpressRow(e.number, Views.str(e.userId))).toList());
        s.add("recapi/user_express/post", true, this::postExpress);
    }

    private int optionType(Request r, String field) {
        int type = r.needInt(field, "类型");
        if (Views.types(store).stream().noneMatch(t -> t.type() == type)) throw Request.fail("类型不存在");
        return type;
    }

    // ---- balances and their history ----
    // OptionBean.reckon: 1 = plus, otherwise minus (IntegralDetailAdapter). OptionBean.status
    // (IntegralDetailAdapter.bindStatus, InviteDetailsAdapter): 0 = void (cancelled trade),
    // 1 = waiting for confirmation (open trade, new invite submission), 2 = waiting for
    // verification, 3 = passed (booked).

    /** History rows of one option type (type 0 = all types), newest first, paged. */
    private Object pointDetail(Request r) {
        int type = r.intOr("type", 0);
        if (type != 0) optionType(r, "type");
        List<Beans.Option> rows = store.optionLogs(r.me().id).stream()
                .filter(l -> type == 0 || l.type == type)
                .sorted(Comparator.comparingInt((OptionLog l) -> l.id).reversed())
                .map(l -> Views.log(store, l)).toList();
        return new Beans.OptionTypes(r.page(rows, 20), Views.types(store));
    }

    // ---- subscriptions ----
    // RechargeRecord.status (SubscribeAdapter): 1 = applied (a new request), 0 = voided,
    // 2 and 3 = handled. The app has no screen that handles requests, so they stay at 1.

    private Object subscribe(Request r) {
        BigDecimal number = r.amount("number", "申购数量");
        int type = optionType(r, "type");
        int source = r.needInt("source_id", "来源");
        if (store.seed.sources.stream().noneMatch(x -> x.key() == source)) throw Request.fail("来源不存在");
        Subscription s = new Subscription();
        s.id = store.nextId("subscription");
        s.userId = r.me().id;
        s.type = type;
        s.source = source;
        s.number = number;
        s.status = 1;
        s.time = Store.now();
        store.subscriptionList.add(s);
        r.msg = "申购已提交";
        return null;
    }

    private Object mySubscriptions(Request r) {
        List<Beans.Recharge> rows = store.subscriptions(r.me().id).stream()
                .sorted(Comparator.comparingInt((Subscription s) -> s.id).reversed())
                .map(s -> new Beans.Recharge(Views.str(s.id), s.type, 1, Request.money(s.number),
                        Views.str(s.userId), Views.str(s.time), Views.str(s.time), "0.00", store.optionTypeName(s.type),
                        "", s.status, s.source, Views.str(s.source), store.seed.sources.stream()
                        .filter(x -> x.key() == s.source).map(Beans.Source::name).findFirst().orElse(""), ""))
                .toList();
        return new Beans.RechargeList(r.page(rows, 10), Views.types(store));
    }

    // ---- numbers submitted under an invite code ----

    /** Records the number under the code owner's invitation and tells the owner (one message per member). */
    private Object submitUnderCode(Request r) {
        Member me = r.me();
        Member owner = store.memberByCode(r.need("code", "邀请码"));
        if (owner == null) throw Request.fail("邀请码不存在");
        if (owner.id == me.id) throw Request.fail("不能使用自己的邀请码");
        BigDecimal number = r.amount("number", "数量");
        OptionSubmit o = new OptionSubmit();
        o.id = store.nextId("option_submit");
        o.userId = me.id;
        o.sendUserId = owner.id;
        o.code = owner.inviteCode;
        o.type = Views.types(store).get(0).type();
        o.number = number;
        o.status = 1;
        o.time = Store.now();
        store.optionSubmits.add(o);
        String content = me.nickname + " 通过您的邀请码提交了 " + Request.money(number);
        Message existing = store.messages(owner.id).stream()
                .filter(m -> m.aboutUserId == me.id && m.kind.equals("option"))
                .findFirst().orElse(null);
        if (existing == null) {
            store.notify(owner.id, me.id, "option", "新的邀请提交", content, o.id);
        } else {
            existing.count++;
            existing.content = content;
            existing.extendId = o.id;
            existing.read = false;
            existing.time = Store.now();
        }
        r.msg = "提交成功";
        return null;
    }

    /** What user_id submitted under send_user_id's code; only those two members may look. */
    private Object optionLog(Request r) {
        int sender = r.needInt("send_user_id", "邀请人");
        int userId = r.needInt("user_id", "用户");
        if (r.me().id != sender && r.me().id != userId) throw Request.fail("无权查看该记录");
        Member user = store.members.get(userId);
        if (user == null) throw Request.fail("用户不存在");
        return new Beans.OptionUser(Views.user(user), submits(o -> o.userId == userId && o.sendUserId == sender));
    }

    private List<Beans.Option> submits(java.util.function.Predicate<OptionSubmit> filter) {
        return store.optionSubmits.stream().filter(filter)
                .sorted(Comparator.comparingInt((OptionSubmit o) -> o.id).reversed())
                .map(o -> Views.submit(store, o)).toList();
    }

    // ---- point uploads and their reviews ----
    // status (UploadAndEditActivity.updateStatusLabels, UploadListAdapter): 1 = under first review,
    // 2 = rejected (the member may edit it, UploadListActivity), 3 = passed.
    // review_status (second review): 0 = not yet, 1 = waiting for the second review,
    // 2 = rejected (the member may edit it again), 3 = passed; then the points are booked to the
    // member's holding of the option type the point type maps to.
    // First review needs admin role 1, second review role 2 (recapi/Admin/getRole).

    private Object postPoints(Request r) throws IOException {
        Member me = r.me();
        BigDecimal points = r.amount("points", "积分数量");
        String type = r.need("type", "积分类型");
        String unit = r.need("unit", "单位");
        if (store.pointType(type) == null) throw Request.fail("积分类型不存在");
        if (store.unitName(unit) == null) throw Request.fail("单位不存在");
        PointSubmission p;
        String id = r.p("user_point_submit_id");
        if (id.isEmpty()) {
            Multipart.Upload file = r.needFile("file", "图片");
            p = new PointSubmission();
            p.id = store.nextId("point");
            p.userId = me.id;
            p.time = Store.now();
            p.img = store.keepUpload(file, "point");
            store.pointMap.put(p.id, p);
            r.msg = "上传成功，请等待审核";
        } else {
            p = submission(id);
            if (p.userId != me.id) throw Request.fail("记录不存在");
            if (p.status != 2 && p.reviewStatus != 2) throw Request.fail("该记录审核中或已通过，不能修改");
            if (r.file("file") != null) p.img = store.keepUpload(r.file("file"), "point");
            r.msg = "修改成功，请等待审核";
        }
        p.points = points;
        p.type = type;
        p.unit = unit;
        p.status = 1;
        p.reviewStatus = 0;
        p.auditNote = p.reviewNote = "";
        p.changeTime = Store.now();
        return null;
    }

    private PointSubmission submission(String id) {
        PointSubmission p;
        try {
            p = store.pointMap.get(Integer.parseInt(id));
        } catch (NumberFormatException e) {
            p = null;
        }
        if (p == null) throw Request.fail("记录不存在");
        return p;
    }

    /** The decision of a review: "2" rejects (a note is required), "3" passes. */
    private static int decision(Request r, String field, String noteField) {
        int status = r.needInt(field, "审核结果");
        if (status != 2 && status != 3) throw Request.fail("审核结果不正确");
        if (status == 2 && r.p(noteField).isEmpty()) throw Request.fail("请填写不通过的原因");
        return status;
    }

    private Object firstReview(Request r) {
        Member me = r.me();
        if (!me.hasRole(1)) throw Request.fail("没有初审权限");
        PointSubmission p = submission(r.need("user_point_submit_id", "记录"));
        if (p.status != 1) throw Request.fail("该记录不在初审状态");
        int status = decision(r, "status", "audit_note");
        // the reviewer may correct the amount, type and unit
        if (!r.p("points").isEmpty()) p.points = r.amount("points", "积分数量");
        if (!r.p("type").isEmpty()) {
            if (store.pointType(r.p("type")) == null) throw Request.fail("积分类型不存在");
            p.type = r.p("type");
        }
        if (!r.p("unit").isEmpty()) {
            if (store.unitName(r.p("unit")) == null) throw Request.fail("单位不存在");
            p.unit = r.p("unit");
        }
        p.status = status;
        p.reviewStatus = status == 3 ? 1 : 0;
        p.auditNote = r.p("audit_note");
        p.auditorId = me.id;
        p.changeTime = Store.now();
        store.notify(p.userId, me.id, "point", "积分初审" + (status == 3 ? "通过" : "未通过"),
                "您上传的 " + p.points.toPlainString() + " 积分初审" + (status == 3 ? "已通过，等待复审" : "未通过：" + p.auditNote),
                p.id);
        r.msg = "审核完成";
        return null;
    }

    private Object secondReview(Request r) {
        Member me = r.me();
        if (!me.hasRole(2)) throw Request.fail("没有复审权限");
        PointSubmission p = submission(r.need("user_point_submit_id", "记录"));
        if (p.status != 3 || p.reviewStatus != 1) throw Request.fail("该记录不在复审状态");
        int status = decision(r, "review_status", "review_note");
        p.reviewStatus = status;
        p.reviewNote = r.p("review_note");
        p.reviewerId = me.id;
        p.changeTime = Store.now();
        if (status == 3) {
            Holding h = store.holding(p.userId, store.pointType(p.type).option_type());
            h.number = h.number.add(p.points);
            store.addLog(h, 1, p.points, 3, "积分上传", 0);
        }
        store.notify(p.userId, me.id, "point", "积分复审" + (status == 3 ? "通过" : "未通过"),
                "您上传的 " + p.points.toPlainString() + " 积分复审" + (status == 3 ? "已通过，已计入账户" : "未通过：" + p.reviewNote),
                p.id);
        r.msg = "审核完成";
        return null;
    }

    /** Reviewer search by identity number and/or name: one PointListBean per matching member. */
    private Object pointList(Request r) {
        Member me = r.me();
        if (!me.hasRole(1) && !me.hasRole(2)) throw Request.fail("没有审核权限");
        String idCard = r.p("id_card"), name = r.p("name");
        if (idCard.isEmpty() && name.isEmpty()) throw Request.fail("请填写身份证号或姓名");
        List<Beans.PointList> found = store.autonyms.values().stream()
                .filter(a -> (idCard.isEmpty() || a.idCard.equalsIgnoreCase(idCard)) && (name.isEmpty() || a.name.equals(name)))
                .map(a -> new Beans.PointList(a.idCard, pointRows(a.userId)))
                .toList();
        if (found.isEmpty()) throw Request.fail("未找到该用户的实名信息");
        return found;
    }

    /** The member's point uploads, newest first. */
    private List<Beans.PointRow> pointRows(int userId) {
        return store.pointMap.values().stream().filter(p -> p.userId == userId)
                .sorted(Comparator.comparingInt((PointSubmission p) -> p.id).reversed())
                .map(p -> Views.point(store, p)).toList();
    }

    // ---- recovery express numbers ----

    private Object postExpress(Request r) {
        String number = r.need("number", "回收码");
        if (!number.matches("[A-Za-z0-9-]{6,30}")) throw Request.fail("回收码格式不正确");
        if (store.expressList.stream().anyMatch(e -> e.number.equalsIgnoreCase(number)))
            throw Request.fail("该回收码已提交");
        Express e = new Express();
        e.userId = r.me().id;
        e.number = number;
        e.time = Store.now();
        store.expressList.add(e);
        r.msg = "提交成功";
        return null;
    }
}
