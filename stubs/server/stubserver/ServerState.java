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
import java.security.SecureRandom;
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

    /** Shape of the seed file. */
    static class Seed {
        List<Region> regions;
        List<Account> accounts;
        List<SeedFile> files;
    }

    static class SeedFile {
        String name;
        String contentType;
        String base64;
    }

    public final List<Region> regions;
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String> sessions = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    private final Set<String> verified = new HashSet<>();
    private final Map<String, StoredFile> files = new LinkedHashMap<>();
    private final List<RecordedRequest> requests = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int uploadCount;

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
