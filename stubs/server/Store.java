// Part of the stand-in for the app's backend (the real one cannot be had), for tests and local runs.
// All state of the stand-in: the seed data an administrator would create (loaded from the class
// path resource /server/seed.json) and everything members create while it runs. Handlers run while
// holding this object's lock; the public getters below let in-process tests look at the state.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import server.Model.*;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.*;

public final class Store {
    // ---- seed format ----
    record Category(int id, String name) {}
    record PointType(String key, String value, int option_type) {}
    record SeedContract(int contract_id, String code, String title, String file, String content, boolean plan,
                        int valid_days) {}
    record SeedPlan(int excitation_id, String title, String time, String content, int contract_id,
                    List<String> vouchers) {}
    record SeedReviewer(String phone, String password, String nickname, List<Beans.Role> roles) {}

    static final class Seed {
        List<Category> categories;
        List<Beans.Post> articles;
        Map<String, String> pages;
        JsonObject index;
        JsonObject app_init;
        List<Beans.TypeItem> option_types;
        List<Beans.Source> sources;
        List<PointType> point_types;
        List<Beans.KeyValue> point_units;
        Beans.Address address;
        List<Beans.Station> stations;
        int default_station;
        List<SeedContract> contracts;
        List<SeedPlan> plans;
        SeedReviewer reviewer;
    }

    private record SmsCode(String code, long expiresAt) {}

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    final Seed seed;
    private final Path uploadRoot;
    private String rootUrl = "http://127.0.0.1/";

    final Map<Integer, Member> members = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new LinkedHashMap<>();
    private final Map<String, SmsCode> codes = new HashMap<>();
    final Map<Integer, Autonym> autonyms = new LinkedHashMap<>();
    final List<UserContract> userContracts = new ArrayList<>();
    final List<Holding> holdings = new ArrayList<>();
    final List<OptionLog> optionLogs = new ArrayList<>();
    final List<OptionSubmit> optionSubmits = new ArrayList<>();
    final List<Subscription> subscriptionList = new ArrayList<>();
    final Map<Integer, Trade> tradeMap = new LinkedHashMap<>();
    final Map<Integer, PointSubmission> pointMap = new LinkedHashMap<>();
    final List<Voucher> voucherList = new ArrayList<>();
    final List<Message> messageList = new ArrayList<>();
    final List<Express> expressList = new ArrayList<>();
    private final Map<String, Integer> sequences = new HashMap<>();

    Store(Path uploadRoot) throws IOException {
        this.uploadRoot = uploadRoot;
        try (var in = Store.class.getResourceAsStream("/server/seed.json")) {
            if (in == null) throw new IllegalStateException("class path resource /server/seed.json is missing");
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                seed = new Gson().fromJson(reader, Seed.class);
            }
        }
        prepareSeed();
    }

    /** Fills in what the seed leaves out, writes the contract documents and creates the reviewer. */
    private void prepareSeed() throws IOException {
        int now = now();
        for (int i = 0; i < seed.articles.size(); i++) {
            Beans.Post p = seed.articles.get(i);
            p.post_category_id = Integer.parseInt(p.category_id);
            if (p.create_time.isEmpty()) p.create_time = String.valueOf(now - (i + 1) * 86400);
            if (p.published_time.isEmpty()) p.published_time = p.create_time;
            p.update_time = Integer.parseInt(p.create_time);
            if (p.more.thumbnail.isEmpty()) p.more.thumbnail = p.thumbnail;
        }
        for (Beans.Station top : seed.stations) {
            top.path = String.valueOf(top.station_id);
            for (Beans.Station child : top.child) {
                child.pid = top.station_id;
                child.path = top.station_id + "," + child.station_id;
            }
        }
        for (SeedContract c : seed.contracts) {
            Path file = uploadPath(c.file());
            Files.createDirectories(file.getParent());
            Files.write(file, Pages.pdf(c.content().split("\n")));
        }
        SeedReviewer r = seed.reviewer;
        Member reviewer = createMember(r.phone(), r.password());
        reviewer.nickname = r.nickname();
        reviewer.roles = new ArrayList<>(r.roles());
    }

    // ======== public read access for in-process tests ========

    /** The SMS code last issued to this phone number (also once used or expired), or null. */
    public synchronized String lastCode(String phone) {
        SmsCode c = codes.get(phone);
        return c == null ? null : c.code();
    }

    public synchronized Member memberByPhone(String phone) {
        return members.values().stream().filter(m -> m.phone.equals(phone)).findFirst().orElse(null);
    }

    public synchronized Member member(int id) {
        return members.get(id);
    }

    /** A token that is currently valid for this member (the latest login), or null. */
    public synchronized String tokenOf(int memberId) {
        String found = null;
        for (var e : tokens.entrySet()) if (e.getValue() == memberId) found = e.getKey();
        return found;
    }

    public synchronized Autonym autonym(int userId) {
        return autonyms.get(userId);
    }

    public synchronized List<UserContract> contracts(int userId) {
        return userContracts.stream().filter(c -> c.userId == userId).toList();
    }

    /** The member's copy of a seed contract, or null. */
    public synchronized UserContract contractOf(int userId, int contractId) {
        return userContracts.stream().filter(c -> c.userId == userId && c.contractId == contractId).findFirst().orElse(null);
    }

    public synchronized List<Holding> holdings(int userId) {
        return holdings.stream().filter(h -> h.userId == userId).toList();
    }

    public synchronized List<OptionLog> optionLogs(int userId) {
        return optionLogs.stream().filter(l -> l.userId == userId).toList();
    }

    public synchronized List<OptionSubmit> optionSubmits() {
        return List.copyOf(optionSubmits);
    }

    public synchronized List<Subscription> subscriptions(int userId) {
        return subscriptionList.stream().filter(s -> s.userId == userId).toList();
    }

    public synchronized List<Trade> trades() {
        return List.copyOf(tradeMap.values());
    }

    public synchronized Trade trade(int id) {
        return tradeMap.get(id);
    }

    public synchronized List<PointSubmission> pointSubmissions() {
        return List.copyOf(pointMap.values());
    }

    public synchronized List<Voucher> vouchers(int userId) {
        return voucherList.stream().filter(v -> v.userId == userId).toList();
    }

    public synchronized List<Message> messages(int userId) {
        return messageList.stream().filter(m -> m.ownerId == userId).toList();
    }

    public synchronized List<Express> expressNumbers(int userId) {
        return expressList.stream().filter(e -> e.userId == userId).toList();
    }

    /** Folder that holds uploaded and generated files (served under upload/). */
    public Path uploadRoot() {
        return uploadRoot;
    }

    // ======== used by the handlers (callers hold the lock) ========

    static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    int nextId(String kind) {
        return sequences.merge(kind, 1, Integer::sum);
    }

    void setRootUrl(String rootUrl) {
        this.rootUrl = rootUrl;
    }

    /** Absolute URL of a file under upload/. */
    String fileUrl(String relative) {
        return relative == null || relative.isEmpty() ? "" : rootUrl + "upload/" + relative;
    }

    Path uploadPath(String relative) {
        return uploadRoot.resolve(relative).normalize();
    }

    /** New member with hashed password, invite code, default station, empty holdings and contracts. */
    Member createMember(String phone, String password) {
        Member m = new Member();
        m.id = nextId("member");
        m.phone = phone;
        m.nickname = "用户" + phone.substring(phone.length() - 4);
        setPassword(m, password);
        do m.inviteCode = randomCode(6); while (memberByCode(m.inviteCode) != null);
        Beans.Station station = station(seed.default_station);
        m.stationId = station.station_id;
        m.pstationId = station.pid;
        m.createTime = now();
        members.put(m.id, m);
        for (Beans.TypeItem t : seed.option_types) holding(m.id, t.type());
        for (SeedContract c : seed.contracts) if (!c.plan()) giveContract(m.id, c);
        return m;
    }

    Member memberByCode(String inviteCode) {
        return members.values().stream().filter(m -> m.inviteCode.equalsIgnoreCase(inviteCode)).findFirst().orElse(null);
    }

    void setPassword(Member m, String password) {
        m.salt = randomHex(8);
        m.passHash = hash(m.salt, password);
    }

    boolean checkPassword(Member m, String password) {
        return MessageDigest.isEqual(m.passHash.getBytes(StandardCharsets.UTF_8),
                hash(m.salt, password).getBytes(StandardCharsets.UTF_8));
    }

    String issueToken(Member m) {
        String token = randomHex(24);
        tokens.put(token, m.id);
        return token;
    }

    Member memberByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : members.get(id);
    }

    void dropToken(String token) {
        tokens.remove(token);
    }

    void dropTokens(int memberId) {
        tokens.values().removeIf(id -> id == memberId);
    }

    /** Issues a random 6-digit code for the phone, valid for 10 minutes; printed for local runs. */
    String issueCode(String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        codes.put(phone, new SmsCode(code, System.currentTimeMillis() + 600_000));
        System.out.println("[backend stand-in] SMS code for " + phone + ": " + code);
        return code;
    }

    /** Checks and uses up the code last issued to the phone (lastCode still reports it). */
    boolean useCode(String phone, String code) {
        SmsCode c = codes.get(phone);
        if (c == null || c.expiresAt() < System.currentTimeMillis() || !c.code().equals(code)) return false;
        codes.put(phone, new SmsCode(c.code(), 0));
        return true;
    }

    UserContract giveContract(int userId, SeedContract c) {
        UserContract uc = new UserContract();
        uc.id = nextId("user_contract");
        uc.userId = userId;
        uc.contractId = c.contract_id();
        uc.code = c.code() + "-" + uc.id;
        uc.status = 1;
        uc.copy = c.file();
        uc.time = uc.changeTime = now();
        uc.expirationTime = uc.time + 86400L * c.valid_days();
        userContracts.add(uc);
        return uc;
    }

    /** The member's holding of an option type, created empty when missing. */
    Holding holding(int userId, int type) {
        for (Holding h : holdings) if (h.userId == userId && h.type == type) return h;
        Holding h = new Holding();
        h.id = nextId("holding");
        h.userId = userId;
        h.type = type;
        h.time = now();
        holdings.add(h);
        return h;
    }

    Holding holdingById(int id) {
        return holdings.stream().filter(h -> h.id == id).findFirst().orElse(null);
    }

    OptionLog addLog(Holding h, int reckon, BigDecimal number, int status, String note, int tradeId) {
        OptionLog l = new OptionLog();
        l.id = nextId("option_log");
        l.userId = h.userId;
        l.holdingId = h.id;
        l.type = h.type;
        l.reckon = reckon;
        l.number = number;
        l.status = status;
        l.note = note;
        l.tradeId = tradeId;
        l.time = now();
        optionLogs.add(l);
        return l;
    }

    OptionLog logById(int id) {
        return optionLogs.stream().filter(l -> l.id == id).findFirst().orElse(null);
    }

    /** Adds a message for ownerId about aboutUserId (skipped for the company, id -1). */
    void notify(int ownerId, int aboutUserId, String kind, String title, String content, int extendId) {
        if (!members.containsKey(ownerId)) return;
        Message m = new Message();
        m.id = nextId("message");
        m.ownerId = ownerId;
        m.aboutUserId = aboutUserId;
        m.kind = kind;
        m.title = title;
        m.content = content;
        m.extendId = extendId;
        m.time = now();
        messageList.add(m);
    }

    String optionTypeName(int type) {
        return seed.option_types.stream().filter(t -> t.type() == type).map(Beans.TypeItem::name)
                .findFirst().orElse("");
    }

    PointType pointType(String key) {
        return seed.point_types.stream().filter(t -> t.key().equals(key)).findFirst().orElse(null);
    }

    String unitName(String key) {
        return seed.point_units.stream().filter(u -> u.key().equals(key)).map(Beans.KeyValue::value)
                .findFirst().orElse(null);
    }

    SeedContract contract(int id) {
        return seed.contracts.stream().filter(c -> c.contract_id() == id).findFirst().orElse(null);
    }

    /** A station of either level, or null. */
    Beans.Station station(int id) {
        for (Beans.Station top : seed.stations) {
            if (top.station_id == id) return top;
            for (Beans.Station child : top.child) if (child.station_id == id) return child;
        }
        return null;
    }

    /**
     * Moves an uploaded file into upload/folder/yyyyMMdd/ under a random name and returns the path
     * relative to upload/ (what the app joins to ROOT + "upload/").
     */
    String keepUpload(Multipart.Upload u, String folder) throws IOException {
        String ext = u.extension();
        String relative = folder + "/" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + "/"
                + randomHex(8) + (ext.isEmpty() ? "" : "." + ext);
        Path target = uploadPath(relative);
        Files.createDirectories(target.getParent());
        Files.move(u.path(), target, StandardCopyOption.REPLACE_EXISTING);
        return relative;
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    private static String randomCode(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(CODE_CHARS.charAt(RANDOM.nextInt(CODE_CHARS.length())));
        return sb.toString();
    }

    /** Hex digest of the text's UTF-8 bytes (algorithm "SHA-256", "MD5"). */
    static String digest(String algorithm, String text) {
        try {
            byte[] d = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            return HexFormat.of().formatHex(d);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hash(String salt, String password) {
        return digest("SHA-256", salt + ":" + password);
    }
}
