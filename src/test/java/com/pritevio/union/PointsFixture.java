package com.pritevio.union;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.pritevio.union.base.UserManager;
import com.pritevio.union.http.response.IntegralListBean;
import com.pritevio.union.http.response.PointListBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Random;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import server.Model;

/**
 * What the point tests need from other actors, done over HTTP on the backend stand-in: the
 * reviewer's and other members' requests (point uploads, reviews, an identity record), and logging
 * the app in as an existing account.
 */
public final class PointsFixture {

    public static final String REVIEWER = "13900000000";
    public static final String REVIEWER_PASSWORD = "review123";

    private static String reviewerToken;

    private PointsFixture() {
    }

    /** The token of a login of the seed's reviewer (another actor than the app), made once. */
    public static String reviewerToken() {
        if (reviewerToken == null) reviewerToken = TradeFixture.login(REVIEWER, REVIEWER_PASSWORD).token;
        return reviewerToken;
    }

    /** A small JPEG-named file with some bytes, as a camera or picker would leave one. */
    public static File photo(File file) {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(TradeFixture.JPEG);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    /** A member's point upload (type and unit keys of the seed); returns nothing, read the store. */
    public static void upload(String token, String points, String type, String unit, File photo) {
        Backend.call(token, "recapi/user_point/post", new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("points", points).addFormDataPart("type", type).addFormDataPart("unit", unit)
                .addFormDataPart("file", photo.getName(), RequestBody.create(photo, MediaType.get("image/jpeg")))
                .build());
    }

    /** The newest point upload the stand-in holds. */
    public static int lastUploadId() {
        List<Model.PointSubmission> all = Backend.server().store().pointSubmissions();
        return all.stream().mapToInt(p -> p.id).max().getAsInt();
    }

    /**
     * Points booked to the member of this token: an upload that both reviews pass (type: a point
     * type key of the seed; 1 books to option type 1 积分, 3 to option type 2 贡献值).
     */
    public static void book(String token, String points, String type) {
        upload(token, points, type, "1", photo(new File(System.getProperty("java.io.tmpdir"), "book.jpg")));
        String reviewer = reviewerToken();
        int id = lastUploadId();
        firstReview(reviewer, id, "3", "");
        secondReview(reviewer, id, "3");
    }

    /** A member's uploads as the upload list gets them (newest first). */
    public static List<IntegralListBean> uploads(String token) {
        JsonArray rows = Backend.call(token, "recapi/user_point/index", new FormBody.Builder().build()).getAsJsonArray("data");
        return new Gson().fromJson(rows, new TypeToken<List<IntegralListBean>>() {
        }.getType());
    }

    /** The first review (status 2 rejects, 3 passes) by the reviewer. */
    public static void firstReview(String reviewerToken, int id, String status, String note) {
        Backend.call(reviewerToken, "recapi/admin_user_point/post", new FormBody.Builder()
                .add("user_point_submit_id", String.valueOf(id)).add("status", status).add("audit_note", note).build());
    }

    /** The second review (review_status 2 rejects, 3 passes and books the points). */
    public static void secondReview(String reviewerToken, int id, String status) {
        Backend.call(reviewerToken, "recapi/admin_user_point/review", new FormBody.Builder()
                .add("user_point_submit_id", String.valueOf(id)).add("review_status", status).add("review_note", "").build());
    }

    /** A recovery code the member of this token submitted. */
    public static void recoveryCode(String token, String number) {
        Backend.call(token, "recapi/user_express/post", new FormBody.Builder().add("number", number).build());
    }

    /**
     * A new valid mainland identity number (17 digits and the right check character), one of its
     * own: a number passes one account only.
     */
    public static String newIdCard() {
        StringBuilder id = new StringBuilder("110105");
        Random random = new Random();
        for (int i = 0; i < 11; i++) id.append(random.nextInt(10));
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * weights[i];
        return id.append("10X98765432".charAt(sum % 11)).toString();
    }

    /**
     * A new member with an identity record (name 张三) and one point upload of 6 公斤 废纸 under
     * first review; the app is then logged in as the reviewer. Returns the member's identity number.
     */
    public static String memberToSearch(Context context) {
        Backend.newMember(context);
        String token = UserManager.getUserToken(context);
        String idCard = newIdCard();
        File photo = photo(new File(context.getCacheDir(), "card.jpg"));
        autonym(token, "张三", idCard, photo);
        upload(token, "6", "1", "1", photo);
        Backend.logIn(context, REVIEWER, REVIEWER_PASSWORD);
        return idCard;
    }

    /** What the reviewer's search by identity number answers. */
    public static List<PointListBean> pointList(String reviewerToken, String idCard) {
        JsonArray rows = Backend.call(reviewerToken, "recapi/admin_user_point/pointList", new FormBody.Builder()
                .add("id_card", idCard).add("name", "").add("result", "").build()).getAsJsonArray("data");
        return new Gson().fromJson(rows, new TypeToken<List<PointListBean>>() {
        }.getType());
    }

    /** An identity record (name and mainland number) for the member of this token. */
    public static void autonym(String token, String name, String idCard, File photo) {
        RequestBody image = RequestBody.create(photo, MediaType.get("image/jpeg"));
        Backend.call(token, "api/user/autonym/submit", new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("name", name).addFormDataPart("id_card", idCard).addFormDataPart("type", "0")
                .addFormDataPart("face_img", "face.jpg", image).addFormDataPart("national_img", "national.jpg", image)
                .build());
    }
}
