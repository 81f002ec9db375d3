/*
 * A stand-in for the product's server (which can't be had): its in-memory state, loaded from the
 * seed file. Endpoints change it; tests read it (and may change it to set up a case).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.math.BigDecimal;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class ServerState {

    /** A node of the region tree: province, city or county (JSON names of the app's AreaBean). */
    public static class Region {
        public String code;
        public String name;
        /** Null for a county, and for a city without counties. */
        public List<Region> children;
    }

    /** A file the server serves under /files/NAME. */
    public static class StoredFile {
        public String name;
        public String contentType;
        public byte[] bytes;
        /** memberCode of the uploader; null for seed files. */
        public String ownerCode;
    }

    /** One API request as received. */
    public static class RecordedRequest {
        public final String method;
        public final String path;
        public final String token;
        public final Map<String, String> params;

        RecordedRequest(String method, String path, String token, Map<String, String> params) {
            this.method = method;
            this.path = path;
            this.token = token;
            this.params = Collections.unmodifiableMap(new LinkedHashMap<>(params));
        }
    }

    /** A product orders refer to by code. */
    public static class Product {
        public String code;
        public String name;
        public String sku;
        /** Unit price, e.g. "29.90". */
        public String price;
        /** Image path on this server (/files/...). */
        public String image;
    }

    /** A released version of the app; the package is a seed file. */
    public static class AppVersion {
        public String type;
        public int versionNumber;
        public String version;
        public String desc;
        public boolean force;
        /** Name of the package among the served files. */
        public String file;
    }

    /** The invitation poster: background image name among the served files, text (%s = store name). */
    public static class Invite {
        public String backImage;
        public String content;
    }

    /** Shape of the seed file. */
    static class Seed {
        List<Region> regions;
        List<Account> accounts;
        List<SeedFile> files;
        List<Product> products;
        List<Member> members;
        List<Order> orders;
        List<AppVersion> versions;
        Invite invite;
        String servicePhone;
    }

    static class SeedFile {
        String name;
        String contentType;
        String base64;
    }

    public final List<Region> regions;
    public final List<AppVersion> versions;
    public final Invite invite;
    /** Customer service phone shown on the help and about pages. */
    public final String servicePhone;
    private final Map<String, Product> products = new LinkedHashMap<>();
    private final List<Member> members = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String> sessions = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    private final Set<String> verified = new HashSet<>();
    private final Map<String, StoredFile> files = new LinkedHashMap<>();
    private final List<RecordedRequest> requests = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int uploadCount;
    private int documentCount;

    public static ServerState load(Path seedFile) {
        try (Reader reader = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            return new ServerState(new Gson().fromJson(reader, Seed.class));
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read seed " + seedFile.toAbsolutePath(), e);
        }
    }

    ServerState(Seed seed) {
        regions = seed.regions == null ? new ArrayList<>() : seed.regions;
        if (seed.accounts != null) {
            for (Account account : seed.accounts) {
                accounts.put(account.memberCode, account);
                fillRegionNames(account.enterpriseInfo);
                fillRegionNames(account.directInfo);
                fillRegionNames(account.personalInfo);
            }
        }
        if (seed.files != null) {
            for (SeedFile file : seed.files) {
                putFile(file.name, file.contentType, Base64.getDecoder().decode(file.base64), null);
            }
        }
        versions = seed.versions == null ? new ArrayList<>() : seed.versions;
        invite = seed.invite;
        servicePhone = seed.servicePhone;
        if (seed.products != null) {
            for (Product product : seed.products) {
                products.put(product.code, product);
            }
        }
        long now = System.currentTimeMillis();
        if (seed.members != null) {
            for (Member member : seed.members) {
                member.bindTime = Math.min(seedTime(member.daysAgo, member.at), now);
                members.add(member);
            }
        }
        if (seed.orders != null) {
            for (Order order : seed.orders) {
                setOrderTimes(order, now);
                orders.add(order);
            }
        }
    }

    /** Epoch ms of the time of day (HH:mm) the given number of days before today. */
    static long seedTime(int daysAgo, String at) {
        LocalTime time = at == null ? LocalTime.NOON : LocalTime.parse(at);
        return LocalDate.now().minusDays(daysAgo).atTime(time).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /**
     * Creation from the seed (not later than now); sent 2 hours later; signed for a day after
     * creation (status 1 to 3); after-sale asked for a day after that (2, 3: refundTime); finished
     * 7 days after signing (1) or refunded a day after the request (3). A step not reached by now
     * is 0, except those the status says have happened (those are not later than now).
     */
    static void setOrderTimes(Order order, long now) {
        long hour = 3600_000L;
        order.createTime = Math.min(seedTime(order.daysAgo, order.at), now);
        long send = order.createTime + 2 * hour;
        long receive = order.createTime + 24 * hour;
        order.sendTime = order.status >= 1 ? Math.min(send, now) : (send <= now ? send : 0);
        order.receiveTime = order.status >= 1 ? Math.min(receive, now) : 0;
        order.refundTime = order.status >= 2 ? Math.min(receive + 24 * hour, now) : 0;
        long finish = order.status == 1 ? receive + 7 * 24 * hour : order.refundTime + 24 * hour;
        order.finishTime = order.status == 1 || order.status == 3 ? Math.min(finish, now) : 0;
    }

    // ---- accounts

    public synchronized Account account(String loginName) {
        for (Account account : accounts.values()) {
            if (account.loginName.equals(loginName)) {
                return account;
            }
        }
        return null;
    }

    public synchronized Account accountByCode(String memberCode) {
        return memberCode == null ? null : accounts.get(memberCode);
    }

    public synchronized List<Account> accounts() {
        return new ArrayList<>(accounts.values());
    }

    /** Accounts whose bound mobile is the given one. */
    public synchronized List<Account> accountsByMobile(String mobile) {
        List<Account> result = new ArrayList<>();
        for (Account account : accounts.values()) {
            if (account.bindMobile != null && account.bindMobile.equals(mobile)) {
                result.add(account);
            }
        }
        return result;
    }

    public synchronized void addAccount(Account account) {
        accounts.put(account.memberCode, account);
    }

    /** The dealers directly under the account, newest first, without deleted ones (status 5). */
    public synchronized List<Account> children(Account parent) {
        List<Account> result = new ArrayList<>();
        for (Account account : accounts.values()) {
            if (parent.memberCode.equals(account.parentCode) && account.activationStatus != 5) {
                result.add(0, account);
            }
        }
        return result;
    }

    /** True when the account is the root or below it in the dealer tree. */
    public synchronized boolean inTree(Account root, Account account) {
        for (Account at = account; at != null; at = accountByCode(at.parentCode)) {
            if (at == root) {
                return true;
            }
        }
        return false;
    }

    /** The first free login name accN (N from 1). */
    public synchronized String freeLoginName() {
        for (int n = 1; ; n++) {
            if (account("acc" + n) == null) {
                return "acc" + n;
            }
        }
    }

    /** The first free member code MN (N from 1001). */
    public synchronized String freeMemberCode() {
        for (int n = 1001; ; n++) {
            if (!accounts.containsKey("M" + n)) {
                return "M" + n;
            }
        }
    }

    // ---- members, products and orders

    public synchronized List<Member> members() {
        return new ArrayList<>(members);
    }

    /** Members bound to the account, most recently bound first. */
    public synchronized List<Member> membersOf(Account account) {
        List<Member> result = new ArrayList<>();
        for (Member member : members) {
            if (account.memberCode.equals(member.memberCode)) {
                result.add(member);
            }
        }
        result.sort((a, b) -> Long.compare(b.bindTime, a.bindTime));
        return result;
    }

    public synchronized Product product(String code) {
        return products.get(code);
    }

    public synchronized List<Order> orders() {
        return new ArrayList<>(orders);
    }

    public synchronized Order order(String orderCode, String orderItemId) {
        for (Order order : orders) {
            if (order.orderCode.equals(orderCode) && (orderItemId == null || orderItemId.isEmpty() || order.orderItemId.equals(orderItemId))) {
                return order;
            }
        }
        return null;
    }

    /**
     * Orders credited to the root or any account below it, newest first. Type 0 all; 1 direct
     * and 2 indirect: for a merchant (level 0) the orders of its level-1 / level-2 dealers, for a
     * dealer its own orders / those of the dealers below it.
     */
    public synchronized List<Order> ordersOf(Account root, int type) {
        List<Order> result = new ArrayList<>();
        for (Order order : orders) {
            Account seller = accountByCode(order.memberCode);
            if (seller == null || !inTree(root, seller)) {
                continue;
            }
            boolean direct = root.channelLevel == 0 ? seller.channelLevel == 1 : seller == root;
            boolean indirect = root.channelLevel == 0 ? seller.channelLevel == 2 : seller != root;
            if (type == 0 || (type == 1 && direct) || (type == 2 && indirect)) {
                result.add(order);
            }
        }
        result.sort((a, b) -> Long.compare(b.createTime, a.createTime));
        return result;
    }

    /** Amount paid: unit price times number, less the discount. */
    public synchronized BigDecimal paid(Order order) {
        BigDecimal total = total(order);
        return order.discount == null ? total : total.subtract(new BigDecimal(order.discount));
    }

    public synchronized BigDecimal total(Order order) {
        return new BigDecimal(product(order.productCode).price).multiply(BigDecimal.valueOf(order.number));
    }

    // ---- sessions

    /** Starts a session for the account and returns its fresh token. */
    public synchronized String newSession(Account account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, account.memberCode);
        return token;
    }

    /** The account of a live token, or null. */
    public synchronized Account sessionAccount(String token) {
        return token == null ? null : accounts.get(sessions.get(token));
    }

    /** The newest live token of the account, or null. */
    public synchronized String tokenOf(String loginName) {
        Account account = account(loginName);
        String token = null;
        for (Map.Entry<String, String> session : sessions.entrySet()) {
            if (account != null && session.getValue().equals(account.memberCode)) {
                token = session.getKey();
            }
        }
        return token;
    }

    public synchronized void endSession(String token) {
        sessions.remove(token);
    }

    /** Ends every session of the account (frozen or deleted). */
    public synchronized void endSessionsOf(Account account) {
        sessions.values().removeIf(code -> code.equals(account.memberCode));
    }

    /** Ends every session, so each token the app holds answers 400001. */
    public synchronized void endAllSessions() {
        sessions.clear();
    }

    // ---- SMS codes (type 1 password, 3 bound mobile)

    /** Makes a new 6-digit code for the mobile and type; it replaces the previous one. */
    public synchronized String newSmsCode(String mobile, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile + "#" + type, code);
        lastSms.put(mobile, code);
        verified.remove(mobile + "#" + type);
        return code;
    }

    public synchronized String smsCode(String mobile, int type) {
        return smsCodes.get(mobile + "#" + type);
    }

    /** The last code sent to the mobile, whatever its type. */
    public synchronized String lastSmsCode(String mobile) {
        return lastSms.get(mobile);
    }

    /** True when the code matches; the mobile then counts as verified for that type. */
    public synchronized boolean checkSmsCode(String mobile, String type, String code) {
        String expected = smsCodes.get(mobile + "#" + type);
        if (expected == null || !expected.equals(code)) {
            return false;
        }
        verified.add(mobile + "#" + type);
        return true;
    }

    public synchronized boolean isVerified(String mobile, String type) {
        return verified.contains(mobile + "#" + type);
    }

    /** Uses up the code and the verification of the mobile for that type. */
    public synchronized void consumeSmsCode(String mobile, String type) {
        smsCodes.remove(mobile + "#" + type);
        verified.remove(mobile + "#" + type);
    }

    // ---- files

    public synchronized StoredFile storeUpload(String extension, String contentType, byte[] bytes, String ownerCode) {
        uploadCount++;
        return putFile("upload-" + uploadCount + extension, contentType, bytes, ownerCode);
    }

    /** A file the server made (e.g. an exported bill): PREFIX-N.EXTENSION; not an upload. */
    public synchronized StoredFile storeDocument(String prefix, String extension, String contentType, byte[] bytes) {
        documentCount++;
        return putFile(prefix + "-" + documentCount + extension, contentType, bytes, null);
    }

    private StoredFile putFile(String name, String contentType, byte[] bytes, String ownerCode) {
        StoredFile file = new StoredFile();
        file.name = name;
        file.contentType = contentType;
        file.bytes = bytes;
        file.ownerCode = ownerCode;
        files.put(name, file);
        return file;
    }

    public synchronized StoredFile file(String name) {
        return files.get(name);
    }

    /** The stored file a URL of this server points at, or null. */
    public synchronized StoredFile fileAt(String url) {
        int at = url == null ? -1 : url.indexOf(StubServer.FILES_PREFIX);
        return at < 0 ? null : files.get(url.substring(at + StubServer.FILES_PREFIX.length()));
    }

    public synchronized List<StoredFile> uploads() {
        List<StoredFile> result = new ArrayList<>();
        for (StoredFile file : files.values()) {
            if (file.ownerCode != null) {
                result.add(file);
            }
        }
        return result;
    }

    // ---- regions

    /**
     * The province, city and county for the codes, or null when they do not form a path in the
     * tree. The county is null when the city has no counties and the area code is empty or 0.
     */
    public synchronized Region[] regionPath(String province, String city, String area) {
        Region p = find(regions, province);
        Region c = p == null ? null : find(p.children, city);
        if (c == null) {
            return null;
        }
        Region d = find(c.children, area);
        if (d == null && !(c.children == null && (area == null || area.isEmpty() || area.equals("0")))) {
            return null;
        }
        return new Region[]{p, c, d};
    }

    private static Region find(List<Region> list, String code) {
        if (list != null && code != null) {
            for (Region region : list) {
                if (region.code.equals(code)) {
                    return region;
                }
            }
        }
        return null;
    }

    /** Sets provinceName, cityName and areaName of submitted data from its codes. */
    void fillRegionNames(JsonObject info) {
        if (info == null) {
            return;
        }
        Region[] path = regionPath(text(info.get("province")), text(info.get("city")), text(info.get("area")));
        if (path != null) {
            info.addProperty("provinceName", path[0].name);
            info.addProperty("cityName", path[1].name);
            info.addProperty("areaName", path[2] == null ? "" : path[2].name);
        }
    }

    private static String text(JsonElement element) {
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    // ---- request log

    synchronized void record(RecordedRequest request) {
        requests.add(request);
    }

    public synchronized List<RecordedRequest> requests() {
        return new ArrayList<>(requests);
    }

    /** The last request to the path (e.g. "user/appLogin"), or null. */
    public synchronized RecordedRequest lastRequest(String path) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).path.equals(path)) {
                return requests.get(i);
            }
        }
        return null;
    }
}
