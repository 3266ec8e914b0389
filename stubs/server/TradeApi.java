// Part of the stand-in for the app's backend (the real one cannot be had), for tests and local runs.
// Trades of holdings between members, with the company or on the market, their payment proofs
// and status changes.
//
// Status numbers, as TransactionStatusAdapter / TransactionListAdapter / TransactionAdapter and
// TransactionFragment show and send them:
//   status        1 = open, 2 = in arbitration (仲裁中), 3 = cancelled (已取消), 4 = completed
//                 (已完成), 5 = closed (已关闭; not produced by the stand-in).
//   buyer_status  0 = no buyer yet (market offer, 出售中), 1 = buyer known, payment proof still to
//                 upload (待上传凭证 / 待提交凭证), 4 = proof uploaded, waiting for the seller (待确认),
//                 3 = buyer cancelled, 2 = buyer asked for arbitration.
//   seller_status 1 = offered, 4 = seller confirmed the payment, 3 = seller cancelled,
//                 2 = seller asked for arbitration.
//   type (kind)   1 = sold to the company (buyer_user_id "-1"; members with admin role 3 act for the
//                 company), 2 = sold to a member, 3 = offered on the market.
// Flow: submitTrade (number moves from the holding to frozen) -> [market: marketTradeBuy] ->
// buyer uploads proofs (uploadFile, submit) and sets buyer_status 4 -> seller sets 4 (completed:
// the number goes to the buyer's holding). Before the proof is marked uploaded either side may
// cancel (3; the number goes back); after it, either side may ask for arbitration (2).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import server.Model.*;

import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

final class TradeApi {
    private static final int COMPANY = -1;
    private final Store store;

    TradeApi(Store store) {
        this.store = store;
    }

    void register(BackendServer s) {
        s.add("api/trade/Trade/submitTrade", true, this::submitTrade);
        s.add("api/trade/Trade/getMyTrade", true, this::myTrades);
        s.add("api/trade/Trade/getMarketTrade", true, r -> list(r, t -> t.kind == 3 && t.status == 1 && t.buyerStatus == 0));
        s.add("api/trade/Trade/tradeByOption", true, this::tradesOfHolding);
        s.add("api/trade/Trade/marketTradeBuy", true, this::buyFromMarket);
        s.add("api/trade/Trade/changeBuyerStatus", true, this::changeBuyerStatus);
        s.add("api/trade/Trade/changeSellerStatus", true, this::changeSellerStatus);
        s.add("api/trade/Verifications/uploadFile", true,
                r -> new Beans.FilePath(store.keepUpload(r.needFile("file", "凭证图片"), "payment")));
        s.add("api/trade/Verifications/index", true, this::proofs);
        s.add("api/trade/Verifications/submit", true, this::submitProofs);
    }

    private List<Beans.TradeRow> list(Request r, Predicate<Trade> filter) {
        List<Beans.TradeRow> rows = store.tradeMap.values().stream().filter(filter)
                .sorted(Comparator.comparingInt((Trade t) -> t.id).reversed()).map(Views::trade).toList();
        return r.page(rows, 20);
    }

    private Trade trade(Request r) {
        Trade t = store.tradeMap.get(r.needInt("trade_option_id", "交易"));
        if (t == null) throw Request.fail("交易不存在");
        return t;
    }

    private static boolean isBuyer(Member m, Trade t) {
        return t.buyerId == m.id || (t.buyerId == COMPANY && m.hasRole(3));
    }

    private void tell(int memberId, Member about, Trade t, String text) {
        store.notify(memberId, about.id, "trade", "交易消息",
                "交易 #" + t.id + "（数量 " + Request.money(t.number) + "）" + text, t.id);
    }

    private Object submitTrade(Request r) {
        Member me = r.me();
        Holding h = myHolding(r);
        BigDecimal number = r.amount("number", "出售数量");
        BigDecimal price = r.amount("price", "价格");
        if (h.number.compareTo(number) < 0) throw Request.fail("可用数量不足");
        Trade t = new Trade();
        String buyer = r.p("buyer_user_id");
        if (buyer.isEmpty()) {
            t.kind = 3;
        } else if (buyer.equals("-1")) {
            t.kind = 1;
            t.buyerId = COMPANY;
        } else {
            Member b = store.members.get(r.needInt("buyer_user_id", "买家"));
            if (b == null) throw Request.fail("买家不存在");
            if (b.id == me.id) throw Request.fail("不能出售给自己");
            t.kind = 2;
            t.buyerId = b.id;
        }
        t.id = store.nextId("trade");
        t.sellerId = me.id;
        t.sellerHoldingId = h.id;
        t.optionType = h.type;
        t.number = number;
        t.price = price;
        t.status = 1;
        t.sellerStatus = 1;
        t.buyerStatus = t.kind == 3 ? 0 : 1;
        t.time = t.changeTime = Store.now();
        h.number = h.number.subtract(number);
        h.frozen = h.frozen.add(number);
        t.sellerLogId = store.addLog(h, 2, number, 1, "出售", t.id).id;
        store.tradeMap.put(t.id, t);
        if (t.kind == 2) tell(t.buyerId, me, t, "向您发起了出售，请上传付款凭证");
        r.msg = "发布成功";
        return null;
    }

    /** type 1 = my sales, 2 = my purchases. */
    private Object myTrades(Request r) {
        Member me = r.me();
        int type = r.needInt("type", "类型");
        if (type == 1) return list(r, t -> t.sellerId == me.id);
        if (type == 2) return list(r, t -> isBuyer(me, t));
        throw Request.fail("类型不正确");
    }

    /** The member's holding named by user_option_id. */
    private Holding myHolding(Request r) {
        Holding h = store.holdingById(r.needInt("user_option_id", "持仓"));
        if (h == null || h.userId != r.me().id) throw Request.fail("持仓不存在");
        return h;
    }

    private Object tradesOfHolding(Request r) {
        Holding h = myHolding(r);
        return list(r, t -> t.sellerHoldingId == h.id || t.buyerHoldingId == h.id);
    }

    private Object buyFromMarket(Request r) {
        Member me = r.me();
        Trade t = trade(r);
        if (t.kind != 3 || t.status != 1 || t.buyerStatus != 0) throw Request.fail("该交易已被购买或已结束");
        if (t.sellerId == me.id) throw Request.fail("不能购买自己出售的交易");
        t.buyerId = me.id;
        t.buyerStatus = 1;
        t.changeTime = Store.now();
        tell(t.sellerId, me, t, "已被购买，等待买家上传付款凭证");
        r.msg = "购买成功，请上传付款凭证";
        return null;
    }

    private Object changeBuyerStatus(Request r) {
        Member me = r.me();
        Trade t = trade(r);
        if (!isBuyer(me, t)) throw Request.fail("只有买家可以进行此操作");
        int status = r.needInt("status", "状态");
        switch (status) {
            case 4 -> {
                if (t.status != 1 || t.buyerStatus != 1) throw Request.fail("当前状态不能确认上传");
                if (t.proofs.isEmpty()) throw Request.fail("请先上传付款凭证");
                t.buyerStatus = 4;
                tell(t.sellerId, me, t, "的买家已上传付款凭证，请确认");
            }
            case 3 -> {
                if (t.status != 1 || t.buyerStatus != 1) throw Request.fail("当前状态不能取消");
                t.buyerStatus = 3;
                cancel(t);
                tell(t.sellerId, me, t, "已被买家取消");
            }
            case 2 -> {
                arbitration(t);
                t.buyerStatus = 2;
                tell(t.sellerId, me, t, "的买家申请了仲裁");
            }
            default -> throw Request.fail("状态不正确");
        }
        t.changeTime = Store.now();
        r.msg = "操作成功";
        return null;
    }

    private Object changeSellerStatus(Request r) {
        Member me = r.me();
        Trade t = trade(r);
        if (t.sellerId != me.id) throw Request.fail("只有卖家可以进行此操作");
        int status = r.needInt("status", "状态");
        switch (status) {
            case 3 -> {
                if (t.status != 1 || (t.buyerStatus != 0 && t.buyerStatus != 1)) throw Request.fail("当前状态不能取消");
                t.sellerStatus = 3;
                cancel(t);
                if (t.buyerId > 0) tell(t.buyerId, me, t, "已被卖家取消");
            }
            case 4 -> {
                if (t.status != 1 || t.buyerStatus != 4) throw Request.fail("买家尚未上传付款凭证");
                t.sellerStatus = 4;
                complete(t);
                if (t.buyerId > 0) tell(t.buyerId, me, t, "卖家已确认收款，交易完成");
            }
            case 2 -> {
                arbitration(t);
                t.sellerStatus = 2;
                if (t.buyerId > 0) tell(t.buyerId, me, t, "的卖家申请了仲裁");
            }
            default -> throw Request.fail("状态不正确");
        }
        t.changeTime = Store.now();
        r.msg = "操作成功";
        return null;
    }

    /** Cancelled: the frozen number goes back to the seller's holding, the sale row becomes void. */
    private void cancel(Trade t) {
        Holding h = store.holdingById(t.sellerHoldingId);
        h.frozen = h.frozen.subtract(t.number);
        h.number = h.number.add(t.number);
        store.logById(t.sellerLogId).status = 0;
        t.status = 3;
    }

    /** Completed: the frozen number leaves the seller and is booked to the buyer (not for the company). */
    private void complete(Trade t) {
        Holding h = store.holdingById(t.sellerHoldingId);
        h.frozen = h.frozen.subtract(t.number);
        store.logById(t.sellerLogId).status = 3;
        if (t.buyerId > 0) {
            Holding bh = store.holding(t.buyerId, t.optionType);
            bh.number = bh.number.add(t.number);
            t.buyerHoldingId = bh.id;
            store.addLog(bh, 1, t.number, 3, "购买", t.id);
        }
        t.status = 4;
    }

    /** Arbitration is possible once the proof is marked uploaded, or after completion. */
    private static void arbitration(Trade t) {
        boolean open = t.status == 1 && t.buyerStatus == 4;
        if (!open && t.status != 4) throw Request.fail("当前状态不能申请仲裁");
        t.status = 2;
    }

    private Object proofs(Request r) {
        Member me = r.me();
        Trade t = trade(r);
        if (t.sellerId != me.id && !isBuyer(me, t)) throw Request.fail("无权查看该交易");
        return t.proofs.stream().map(p -> new Beans.Proof(Views.str(p.id), p.file, p.amount)).toList();
    }

    /** verifications: JSON list of {file, amount} (file = a path uploadFile returned). */
    private Object submitProofs(Request r) {
        Member me = r.me();
        Trade t = trade(r);
        if (!isBuyer(me, t)) throw Request.fail("只有买家可以提交付款凭证");
        if (t.status != 1 || t.buyerStatus != 1) throw Request.fail("当前状态不能提交付款凭证");
        JsonArray items;
        try {
            JsonElement json = JsonParser.parseString(r.need("verifications", "付款凭证"));
            items = json.isJsonArray() ? json.getAsJsonArray() : new JsonArray();
            if (json.isJsonObject()) items.add(json);
        } catch (RuntimeException e) {
            throw Request.fail("付款凭证格式不正确");
        }
        List<Proof> added = new java.util.ArrayList<>();
        for (JsonElement e : items) {
            if (!e.isJsonObject()) throw Request.fail("付款凭证格式不正确");
            JsonObject o = e.getAsJsonObject();
            if (text(o, "trade_verifications_id").length() > 0) continue; // already saved
            String file = text(o, "file"), amount = text(o, "amount");
            var path = store.uploadPath(file);
            if (file.isEmpty() || !path.startsWith(store.uploadRoot()) || !Files.isRegularFile(path))
                throw Request.fail("凭证图片不存在，请重新上传");
            BigDecimal value;
            try {
                value = new BigDecimal(amount);
            } catch (NumberFormatException ex) {
                throw Request.fail("凭证金额格式不正确");
            }
            if (value.signum() <= 0) throw Request.fail("凭证金额必须大于0");
            Proof p = new Proof();
            p.id = store.nextId("proof");
            p.file = file;
            p.amount = Request.money(value);
            p.time = Store.now();
            added.add(p);
        }
        if (added.isEmpty()) throw Request.fail("没有新的付款凭证");
        t.proofs.addAll(added);
        t.changeTime = Store.now();
        r.msg = "提交成功";
        return null;
    }

    private static String text(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString().trim();
    }
}
