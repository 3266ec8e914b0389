// Part of the stand-in for the app's backend (the real one cannot be had), for tests and local runs.
// Identity records (autonym submit and face check), the member's contracts and their signing,
// incentive plans (excitation) and their signing, and the vouchers a signed plan asks for.
package server;

import server.Model.*;

import java.io.IOException;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class IdentityApi {
    private final Store store;

    IdentityApi(Store store) {
        this.store = store;
    }

    void register(BackendServer s) {
        s.add("api/user/autonym/index", true, this::autonymInfo);
        s.add("api/user/autonym/submit", true, this::submitAutonym);
        s.add("api/user/autonym/living", true, this::living);
        s.add("api/user/contract/index", true, r -> store.contracts(r.me().id).stream()
                .sorted(Comparator.comparingInt((UserContract c) -> c.id).reversed())
                .map(c -> Views.contract(store, c)).toList());
        s.add("api/user/contract/contract", true, this::contractFile);
        s.add("api/user/contract/signing", true, this::signContract);
        s.add("api/excitation/excitation/lists", false, r -> store.seed.plans.stream()
                .map(p -> new Beans.Plan(Views.str(p.excitation_id()), p.title(), p.time(), p.content())).toList());
        s.add("api/excitation/excitation/getContract", true, this::planContract);
        s.add("api/excitation/excitation/signing", true, this::signPlan);
        s.add("api/excitation/Verifications/lists", true, r -> store.vouchers(r.me().id).stream()
                .map(v -> new Beans.Voucher(Views.str(v.id), v.title, v.status, Views.str(v.time))).toList());
        s.add("api/excitation/Verifications/submit", true, this::submitVoucher);
    }

    // ---- identity ----
    // status (RealNameActivity.updateAuthUi): none = not submitted, 1 = under review, 2 = rejected,
    // 3 or 4 = passed. live_status: 0 = face check still needed, 1 = under review, 2 = failed,
    // 3 or 4 = passed. The app has no reviewer screen for identities, so the stand-in checks the
    // input itself and passes a valid record at once (status 3); a face check passes with live_status 3.
    // mac: MD5 (hex) of the document number as the member typed it; the app compares it with its
    // own DataFormatUtils.encode(number) and sends that value as id_card to the face check.

    private Object autonymInfo(Request r) {
        Autonym a = store.autonyms.get(r.me().id);
        if (a == null) throw Request.fail("尚未提交实名信息");
        return Views.autonym(a);
    }

    private Object submitAutonym(Request r) throws IOException {
        Member me = r.me();
        String name = r.need("name", "姓名");
        String typed = r.need("id_card", "证件号码");
        String idCard = typed.toUpperCase(Locale.ROOT);
        int type = r.intOr("type", 0);
        if (type != 0 && type != 1) throw Request.fail("认证类型不正确");
        if (name.length() < 2 || name.length() > 30) throw Request.fail("姓名长度不正确");
        if (type == 0 ? !validMainlandId(idCard) : !idCard.matches("[A-Z0-9]{5,20}"))
            throw Request.fail("证件号码不正确");
        Multipart.Upload face = r.needFile("face_img", "证件正面照片");
        Multipart.Upload national = r.needFile("national_img", "证件背面照片");
        Autonym a = store.autonyms.get(me.id);
        if (a != null && a.status != 2) throw Request.fail("实名信息已提交，无需重复提交");
        boolean taken = store.autonyms.values().stream()
                .anyMatch(o -> o.userId != me.id && o.idCard.equals(idCard) && o.status >= 3);
        if (taken) throw Request.fail("该证件号码已被其他账号认证");
        if (a == null) {
            a = new Autonym();
            a.id = store.nextId("autonym");
            a.userId = me.id;
            a.time = Store.now();
            store.autonyms.put(me.id, a);
        }
        a.name = name;
        a.idCard = idCard;
        a.mac = Store.digest("MD5", typed);
        a.type = type;
        a.faceImg = store.keepUpload(face, "autonym");
        a.nationalImg = store.keepUpload(national, "autonym");
        a.status = 3;
        a.liveStatus = 0;
        a.note = "";
        a.auditTime = a.changeTime = Store.now();
        r.msg = "实名信息已通过，请继续人脸认证";
        // RealNameActivity (type 0) reads ApiResponse<Void>, whose data must stay null for Gson;
        // RealNameCountryActivity (type 1) reads the record's status
        return type == 1 ? Views.autonym(a) : null;
    }

    private Object living(Request r) throws IOException {
        Autonym a = store.autonyms.get(r.me().id);
        if (a == null || a.status < 3) throw Request.fail("请先完成实名信息认证");
        String idCard = r.need("id_card", "证件号码");
        if (!idCard.equalsIgnoreCase(a.idCard) && !idCard.equalsIgnoreCase(a.mac))
            throw Request.fail("证件号码与实名信息不一致");
        Multipart.Upload card = r.needFile("face_img", "证件照片");
        Multipart.Upload live = r.needFile("live_img", "人脸照片");
        a.faceImg = store.keepUpload(card, "autonym");
        a.liveImg = store.keepUpload(live, "autonym");
        a.liveStatus = 3;
        a.changeTime = Store.now();
        r.msg = "人脸认证通过";
        return Views.autonym(a);
    }

    /** 18 characters, 17 digits plus a check character (ISO 7064 MOD 11-2). */
    static boolean validMainlandId(String id) {
        if (!id.matches("\\d{17}[0-9X]")) return false;
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * weights[i];
        return id.charAt(17) == "10X98765432".charAt(sum % 11);
    }

    // ---- contracts ----
    // status (ContractDetailsActivity.updateStatusIcon): 1 = waiting for the member's signature
    // (in-progress icon), 2 = failed (fail icon; not produced by the stand-in), 3 = signed
    // (download offered). Signing with the signature image moves 1 -> 3.

    /** The member's contract by code or user_contract_id, else null. */
    private UserContract mine(Member me, String id) {
        return store.contracts(me.id).stream()
                .filter(c -> c.code.equalsIgnoreCase(id) || Views.str(c.id).equals(id)).findFirst().orElse(null);
    }

    /**
     * ContractBean {file}. id is a member contract code (contract list) or a contract_id (plan
     * flow, or "1" when the app has no code): the member's copy if they have that contract, else
     * the blank document.
     */
    private Object contractFile(Request r) {
        Member me = r.me();
        String id = r.need("id", "合同编号");
        UserContract uc = store.contracts(me.id).stream().filter(c -> c.code.equalsIgnoreCase(id))
                .findFirst().orElse(null);
        if (uc == null) {
            Store.SeedContract c = store.seed.contracts.stream()
                    .filter(x -> Views.str(x.contract_id()).equals(id) || x.code().equalsIgnoreCase(id))
                    .findFirst().orElse(null);
            if (c == null) throw Request.fail("合同不存在");
            uc = store.contractOf(me.id, c.contract_id());
            if (uc == null) return new Beans.ContractFile(store.fileUrl(c.file()));
        }
        return new Beans.ContractFile(store.fileUrl(uc.copy));
    }

    private Object signContract(Request r) throws IOException {
        UserContract uc = mine(r.me(), r.need("id", "合同编号"));
        if (uc == null) throw Request.fail("合同不存在");
        if (uc.status == 3) throw Request.fail("合同已签署");
        sign(r.me(), uc, r.needFile("sign", "签名"), null);
        r.msg = "签署成功";
        return null;
    }

    /** Marks the contract signed and writes the member's copy of the document. */
    private void sign(Member me, UserContract uc, Multipart.Upload sign, Multipart.Upload live) throws IOException {
        uc.sign = store.keepUpload(sign, "sign");
        if (live != null) uc.liveImg = store.keepUpload(live, "sign");
        uc.status = 3;
        uc.changeTime = Store.now();
        uc.copy = "contract/member-" + uc.code + ".pdf";
        List<String> lines = new ArrayList<>(List.of(store.contract(uc.contractId).content().split("\n")));
        lines.addAll(List.of("", "Contract number: " + uc.code,
                "Signed by member " + me.id + " (" + me.phone.substring(0, 3) + "****" + me.phone.substring(7)
                        + ") on " + LocalDate.now(), "Signature image: upload/" + uc.sign));
        var file = store.uploadPath(uc.copy);
        Files.createDirectories(file.getParent());
        Files.write(file, Pages.pdf(lines.toArray(String[]::new)));
    }

    // ---- plans ----

    private Store.SeedPlan plan(Request r, String field) {
        String id = r.need(field, "激励计划");
        return store.seed.plans.stream()
                .filter(p -> Views.str(p.excitation_id()).equals(id)).findFirst()
                .orElseThrow(() -> Request.fail("激励计划不存在"));
    }

    /** ContractListBean of the plan's contract: the member's signed one, or the blank (status 1). */
    private Object planContract(Request r) {
        Store.SeedContract c = store.contract(plan(r, "excitation_id").contract_id());
        UserContract uc = store.contractOf(r.me().id, c.contract_id());
        return uc != null ? Views.contract(store, uc) : Views.template(store, c);
    }

    /** id is the plan's contract_id (what PlanDetailsActivity passes on) or its excitation_id. */
    private Object signPlan(Request r) throws IOException {
        Member me = r.me();
        String id = r.need("id", "合同编号");
        Store.SeedPlan plan = store.seed.plans.stream()
                .filter(p -> Views.str(p.contract_id()).equals(id)).findFirst()
                .orElseGet(() -> plan(r, "id"));
        Store.SeedContract c = store.contract(plan.contract_id());
        if (store.contractOf(me.id, c.contract_id()) != null)
            throw Request.fail("已签署该激励计划");
        Multipart.Upload sign = r.needFile("sign", "签名");
        Multipart.Upload live = r.needFile("live_img", "人脸照片");
        sign(me, store.giveContract(me.id, c), sign, live);
        for (String stage : plan.vouchers()) {
            Voucher v = new Voucher();
            v.id = store.nextId("voucher");
            v.userId = me.id;
            v.excitationId = plan.excitation_id();
            v.title = plan.title() + " - " + stage;
            v.time = v.changeTime = Store.now();
            store.voucherList.add(v);
        }
        r.msg = "签署成功";
        return null;
    }

    // ---- vouchers ----
    // status (VoucherAdapter.setStates, VoucherActivity): 0 = not handed in, 1 = under review,
    // 2 = rejected; only 0 and 2 open the form. Handing one in moves it to 1 (no review step in the app).

    private Object submitVoucher(Request r) throws IOException {
        int id = r.needInt("verifications_id", "核销记录");
        Voucher v = store.vouchers(r.me().id).stream().filter(x -> x.id == id).findFirst()
                .orElseThrow(() -> Request.fail("核销记录不存在"));
        if (v.status != 0 && v.status != 2) throw Request.fail("该核销已提交，请等待审核");
        String amount = Request.money(r.amount("amount", "金额"));
        String payTime = r.need("pay_time", "支付时间");
        Multipart.Upload file = r.needFile("file", "凭证照片");
        v.amount = amount;
        v.payTime = payTime;
        v.note = r.p("note");
        v.file = store.keepUpload(file, "voucher");
        v.status = 1;
        v.changeTime = Store.now();
        r.msg = "提交成功，请等待审核";
        return null;
    }
}
