package com.pritevio.union;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Random;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.pritevio.union.http.response.OptionBean;

import server.Model;

/**
 * What the trade and voucher tests need from other actors, done over HTTP on the backend stand-in:
 * other members, points booked (PointsFixture), sales, paid purchases, and a signed plan (which
 * brings its vouchers).
 */
public final class TradeFixture {

    /** A few bytes of a JPEG, as a picker would hand over. */
    public static final byte[] JPEG = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};

    private TradeFixture() {
    }

    /** A member other than the app's: registered and logged in over HTTP. */
    public static final class Member {
        public final String phone;
        public final String token;
        public final int id;

        Member(String phone, String token, int id) {
            this.phone = phone;
            this.token = token;
            this.id = id;
        }
    }

    public static Member otherMember() {
        String phone = Backend.register("15" + String.format("%09d", new Random().nextInt(1_000_000_000)));
        return login(phone, "secret12");
    }

    public static Member login(String phone, String password) {
        JsonObject data = Backend.call(null, "api/user/public/login", new FormBody.Builder()
                .add("username", phone).add("password", password).build()).getAsJsonObject("data");
        return new Member(phone, data.get("token").getAsString(), data.getAsJsonObject("user").get("id").getAsInt());
    }

    /** The member's token as the app saved it (after Backend.newMember). */
    public static Member appMember(String phone) {
        Model.Member m = Backend.server().store().memberByPhone(phone);
        return new Member(phone, Backend.server().store().tokenOf(m.id), m.id);
    }

    /** Books points of option type 1 to the member (an upload that both reviews pass). */
    public static Model.Holding givePoints(Member member, String points) {
        PointsFixture.book(member.token, points, "1");
        return Backend.server().store().holdings(member.id).stream().filter(h -> h.type == 1).findFirst().get();
    }

    /** The member's holding of option type 1, as the points screens hand it on (OptionBean). */
    public static OptionBean holdingBean(Member member) {
        for (com.google.gson.JsonElement e : Backend.call(member.token, "api/tup/point/userPoint", new FormBody.Builder().build())
                .getAsJsonObject("data").getAsJsonArray("option")) {
            OptionBean bean = new Gson().fromJson(e, OptionBean.class);
            if (bean.getType() == 1) return bean;
        }
        throw new IllegalStateException("no holding");
    }

    /** The member offers part of a holding: buyer "" = on the market, "-1" = the company, else a member id. */
    public static int sell(Member seller, Model.Holding holding, String number, String price, String buyer) {
        FormBody.Builder body = new FormBody.Builder().add("user_option_id", String.valueOf(holding.id))
                .add("number", number).add("price", price);
        if (!buyer.isEmpty()) body.add("buyer_user_id", buyer);
        Backend.call(seller.token, "api/trade/Trade/submitTrade", body.build());
        return Backend.server().store().trades().stream().filter(t -> t.sellerId == seller.id)
                .mapToInt(t -> t.id).max().getAsInt();
    }

    /** The buyer uploads one payment proof and marks the upload complete (buyer status 4). */
    public static void payFor(Member buyer, int tradeId, String amount) {
        String path = Backend.call(buyer.token, "api/trade/Verifications/uploadFile", new MultipartBody.Builder()
                .setType(MultipartBody.FORM).addFormDataPart("file", "proof.jpg",
                        RequestBody.create(JPEG, MediaType.get("image/jpeg"))).build())
                .getAsJsonObject("data").get("filepath").getAsString();
        Backend.call(buyer.token, "api/trade/Verifications/submit", new FormBody.Builder()
                .add("trade_option_id", String.valueOf(tradeId))
                .add("verifications", "[{\"file\":\"" + path + "\",\"amount\":\"" + amount + "\"}]").build());
        Backend.call(buyer.token, "api/trade/Trade/changeBuyerStatus", new FormBody.Builder()
                .add("trade_option_id", String.valueOf(tradeId)).add("status", "4").build());
    }

    /** The member signs the first plan of the seed, which brings that plan's vouchers. */
    public static void signPlan(Member member) {
        RequestBody image = RequestBody.create(JPEG, MediaType.get("image/jpeg"));
        String planId = Backend.call(null, "api/excitation/excitation/lists", new FormBody.Builder().build())
                .getAsJsonArray("data").get(0).getAsJsonObject().get("excitation_id").getAsString();
        Backend.call(member.token, "api/excitation/excitation/signing", new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("id", planId).addFormDataPart("sign", "sign.png", image)
                .addFormDataPart("live_img", "live.jpg", image).build());
    }
}
