// Part of the stand-in for the app's backend (the real one cannot be had), for tests and local runs.
// One API call as the handlers see it: query and body parameters merged into one map, uploaded
// files, the member the XX-Token header belongs to, and helpers that check input and fail with a
// readable message (sent back with code 0).
package server;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

final class Request {
    /** A refused call: the message goes to the client in msg, with code 0. */
    static final class ApiException extends RuntimeException {
        private static final long serialVersionUID = 1L;

        ApiException(String message) {
            super(message);
        }
    }

    /** A handler of one endpoint; returns the data part of the envelope (null for none). */
    interface Api {
        Object handle(Request r) throws Exception;
    }

    final Map<String, String> params;
    final Map<String, Multipart.Upload> files;
    final String token;
    Model.Member member;
    /** The msg of a successful answer; handlers may replace it. */
    String msg = "请求成功";

    Request(Map<String, String> params, Map<String, Multipart.Upload> files, String token) {
        this.params = params;
        this.files = files;
        this.token = token;
    }

    static ApiException fail(String message) {
        return new ApiException(message);
    }

    Model.Member me() {
        if (member == null) throw fail("请先登录");
        return member;
    }

    /** The trimmed parameter, "" when missing. */
    String p(String name) {
        String v = params.get(name);
        return v == null ? "" : v.trim();
    }

    String need(String name, String label) {
        String v = p(name);
        if (v.isEmpty()) throw fail("请填写" + label);
        return v;
    }

    int needInt(String name, String label) {
        try {
            return Integer.parseInt(need(name, label));
        } catch (NumberFormatException e) {
            throw fail(label + "格式不正确");
        }
    }

    int intOr(String name, int fallback) {
        if (p(name).isEmpty()) return fallback;
        try {
            return Integer.parseInt(p(name));
        } catch (NumberFormatException e) {
            throw fail("参数 " + name + " 格式不正确");
        }
    }

    /** A positive amount with at most two decimals. */
    BigDecimal amount(String name, String label) {
        BigDecimal v;
        try {
            v = new BigDecimal(need(name, label));
        } catch (NumberFormatException e) {
            throw fail(label + "格式不正确");
        }
        if (v.signum() <= 0) throw fail(label + "必须大于0");
        if (v.stripTrailingZeros().scale() > 2) throw fail(label + "最多两位小数");
        return v;
    }

    Multipart.Upload file(String name) {
        return files.get(name);
    }

    Multipart.Upload needFile(String name, String label) {
        Multipart.Upload u = files.get(name);
        if (u == null) throw fail("请上传" + label);
        return u;
    }

    /** One page of a list; page counts from 1, limit from the request (default given). */
    <T> List<T> page(List<T> all, int defaultLimit) {
        int page = Math.max(1, intOr("page", 1));
        int limit = Math.max(1, Math.min(100, intOr("limit", defaultLimit)));
        int from = (page - 1) * limit;
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + limit));
    }

    static String money(BigDecimal v) {
        return v.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }
}
