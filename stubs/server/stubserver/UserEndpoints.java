/*
 * A stand-in for the product's server (which can't be had): login, password reset, account
 * activation, regions and image upload. JSON names are the field names of the app's entities
 * (LoginEntity, ForgetPsdStoreBean, UnActivationBean, AreaBean, ActivationWaitBean, ...).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class UserEndpoints {
    /** SMS code type of the password reset. */
    static final String TYPE_PASSWORD = "1";

    static final String[] COMPANY_FIELDS = {"entName", "entCode", "creditCode", "legalPersonName", "address",
            "firstPrincipal", "firstPrincipalPhone", "secondPrincipal", "secondPrincipalPhone", "document"};
    static final String[] STORE_FIELDS = {"channelName", "channelManager", "channelPhone", "address",
            "firstPrincipal", "firstPrincipalPhone", "secondPrincipal", "secondPrincipalPhone"};
    static final String[] PERSON_FIELDS = {"name", "phone", "address", "emergencyContact", "emergencyContactPhone"};

    private final StubServer server;
    private final ServerState state;

    UserEndpoints(StubServer server) {
        this.server = server;
        this.state = server.state();
    }

    void register(Map<String, StubServer.Endpoint> routes) {
        routes.put("user/appLogin", this::login);
        routes.put("user/appLogout", this::logout);
        routes.put("user/getMobileVerifyCode", this::sendSmsCode);
        routes.put("user/checkMobileVerifyCode", this::checkSmsCode);
        routes.put("user/retrievePwd", this::resetPassword);
        routes.put("user/getAccountInfo", this::accountInfo);
        routes.put("user/findAllRegionAd", request -> state.regions);
        routes.put("upload/img", this::uploadImage);
        routes.put("user/activationEnterprise", request -> activate(request, 2, COMPANY_FIELDS));
        routes.put("user/activationDirect", request -> activate(request, 1, STORE_FIELDS));
        routes.put("user/activationPersonal", request -> activate(request, 3, PERSON_FIELDS));
        routes.put("user/waitReviewOrNotPass", this::activationWait);
    }

    static String encodePassword(String plain) {
        return Base64.getEncoder().encodeToString(plain.getBytes(StandardCharsets.UTF_8));
    }

    static StubServer.Failure failure(String message) {
        return new StubServer.Failure(StubServer.FAILED, message);
    }

    /** loginName, loginPwd (Base64) -> LoginEntity with a fresh token. */
    Object login(ApiRequest request) {
        String loginName = request.require("loginName", "Please enter the account");
        String password = request.require("loginPwd", "Please enter the password");
        Account account = state.account(loginName);
        if (account == null) {
            throw failure("The account does not exist");
        }
        if (!encodePassword(account.password).equals(password)) {
            throw failure("Wrong password");
        }
        if (account.activationStatus == 5) {
            throw failure("The account has been deleted");
        }
        if (account.freeze == 1) {
            throw failure("The account has been frozen");
        }
        Map<String, Object> entity = new LinkedHashMap<>();
        entity.put("phone", account.bindMobile);
        entity.put("account", account.loginName);
        entity.put("token", state.newSession(account));
        entity.put("storeName", account.storeName);
        entity.put("isOpenMember", account.isOpenMember);
        entity.put("channelAttr", account.channelAttr);
        entity.put("channelLevel", account.channelLevel);
        entity.put("activationStatus", account.activationStatus);
        return entity;
    }

    /** Ends the token's session (a token already ended is fine). */
    Object logout(ApiRequest request) {
        state.endSession(request.token);
        return null;
    }

    /** mobile, type -> a new 6-digit code "sent" by SMS to the mobile. */
    Object sendSmsCode(ApiRequest request) {
        String mobile = request.require("mobile", "Please enter the mobile number");
        String type = request.require("type", "Missing code type");
        if (state.accountsByMobile(mobile).isEmpty()) {
            throw failure("No account is bound to this mobile number");
        }
        String code = state.newSmsCode(mobile, type);
        // No SMS is actually sent here: the code is only printed to this process's standard
        // output, so whoever tests the app reads it from the console and types it in before
        // calling user/checkMobileVerifyCode.
        System.out.println("SMS to " + mobile + ": " + code);
        return null;
    }

    /** mobile, registerCode, type -> the accounts bound to the mobile (ForgetPsdStoreBean). */
    Object checkSmsCode(ApiRequest request) {
        String mobile = request.require("mobile", "Please enter the mobile number");
        String code = request.require("registerCode", "Please enter the verification code");
        String type = request.require("type", "Missing code type");
        if (!state.checkSmsCode(mobile, type, code)) {
            throw failure("Wrong verification code");
        }
        List<Map<String, Object>> stores = new ArrayList<>();
        for (Account account : state.accountsByMobile(mobile)) {
            Map<String, Object> store = new LinkedHashMap<>();
            store.put("memberCode", account.memberCode);
            store.put("storeName", account.storeName);
            store.put("storeAccount", account.loginName);
            stores.add(store);
        }
        return stores;
    }

    /** mobile (verified by code), memberCode, loginPwdNew (Base64) -> sets the password. */
    Object resetPassword(ApiRequest request) {
        String mobile = request.require("mobile", "Please enter the mobile number");
        String memberCode = request.require("memberCode", "Please choose an account");
        String encoded = request.require("loginPwdNew", "Please enter the new password");
        if (!state.isVerified(mobile, TYPE_PASSWORD)) {
            throw failure("Please verify the mobile number first");
        }
        Account account = state.accountByCode(memberCode);
        if (account == null || !mobile.equals(account.bindMobile)) {
            throw failure("The account is not bound to this mobile number");
        }
        String password;
        try {
            password = new String(Base64.getDecoder().decode(encoded), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw failure("The new password is not encoded correctly");
        }
        if (password.isEmpty()) {
            throw failure("Please enter the new password");
        }
        account.password = password;
        state.consumeSmsCode(mobile, TYPE_PASSWORD);
        return null;
    }

    /** The logged-in account (UnActivationBean). */
    Object accountInfo(ApiRequest request) {
        Account account = request.user();
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("contact", account.name);
        bean.put("contactPhone", account.memberMobile);
        bean.put("grade", account.channelLevel);
        bean.put("status", account.activationStatus);
        bean.put("phone", account.bindMobile);
        bean.put("storeName", account.storeName);
        bean.put("deadline", account.deadline);
        bean.put("channelType", account.channelAttr);
        return bean;
    }

    /** Multipart file, imagetype, token -> {"imgUrl": URL this server then serves}. */
    Object uploadImage(ApiRequest request) {
        Account account = request.user();
        ApiRequest.Part file = request.files.get("file");
        if (file == null || file.bytes.length == 0) {
            throw failure("Please choose an image to upload");
        }
        int dot = file.fileName.lastIndexOf('.');
        String extension = dot < 0 ? "" : file.fileName.substring(dot);
        ServerState.StoredFile stored = state.storeUpload(extension, file.contentType, file.bytes, account.memberCode);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("imgUrl", server.baseUrl() + StubServer.FILES_PREFIX + stored.name);
        return data;
    }

    /**
     * Stores the activation data of the logged-in account (channel attribute 1 store, 2 company,
     * 3 person) and sets it pending review (2).
     */
    Object activate(ApiRequest request, int channelAttr, String[] fields) {
        Account account = request.user();
        if (account.channelAttr != channelAttr) {
            throw failure("This account is not registered for that kind of activation");
        }
        JsonObject info = new JsonObject();
        for (String field : fields) {
            info.addProperty(field, request.require(field, "Please fill in " + field));
        }
        ServerState.Region[] region = state.regionPath(request.param("province"), request.param("city"), request.param("area"));
        if (region == null) {
            throw failure("Please choose the province, city and district");
        }
        info.addProperty("province", Integer.parseInt(region[0].code));
        info.addProperty("city", Integer.parseInt(region[1].code));
        info.addProperty("area", region[2] == null ? 0 : Integer.parseInt(region[2].code));
        state.fillRegionNames(info);
        if (channelAttr == 3) {
            int gender = request.requireInt("gender", "Please choose the gender");
            if (gender != 1 && gender != 2) {
                throw failure("Please choose the gender");
            }
            info.addProperty("gender", gender);
            info.addProperty("birthday", birthday(request.require("birthday", "Please choose the birthday")));
            String document = request.require("document", "Please upload both sides of the ID card");
            String[] sides = document.split(",");
            if (sides.length != 2 || sides[0].trim().isEmpty() || sides[1].trim().isEmpty()) {
                throw failure("Please upload both sides of the ID card");
            }
            info.addProperty("document", document);
            account.personalInfo = info;
        } else if (channelAttr == 2) {
            account.enterpriseInfo = info;
        } else {
            account.directInfo = info;
        }
        account.activationStatus = 2;
        account.auditMsg = null;
        return null;
    }

    /** The app sends the birthday as epoch milliseconds; it is kept and answered as yyyy-MM-dd. */
    static String birthday(String value) {
        try {
            return Instant.ofEpochMilli(Long.parseLong(value.trim())).atZone(ZoneId.systemDefault()).toLocalDate().toString();
        } catch (NumberFormatException e) {
            try {
                return LocalDate.parse(value.trim()).toString();
            } catch (DateTimeParseException e2) {
                throw failure("Please choose the birthday");
            }
        }
    }

    /** The logged-in account's status and submitted data (ActivationWaitBean). */
    Object activationWait(ApiRequest request) {
        return waitBean(request.user());
    }

    Map<String, Object> waitBean(Account account) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("account", account.loginName);
        bean.put("name", account.name);
        bean.put("memberMobile", account.memberMobile);
        bean.put("bindMobile", account.bindMobile);
        bean.put("storeName", account.storeName);
        bean.put("channelAttr", account.channelAttr);
        bean.put("channelLevel", account.channelLevel);
        bean.put("status", account.activationStatus);
        if (account.activationStatus == 4) {
            bean.put("auditMsg", account.auditMsg);
            bean.put("reason", account.auditMsg);
        }
        bean.put("enterpriseInfo", withFileUrls(account.enterpriseInfo, false));
        bean.put("directInfo", withFileUrls(account.directInfo, false));
        bean.put("personalInfo", withFileUrls(account.personalInfo, true));
        return bean;
    }

    /**
     * A copy of submitted data whose document paths on this server (starting with /) are full
     * URLs; the person's data also gets them as documentArray.
     */
    JsonObject withFileUrls(JsonObject info, boolean withArray) {
        if (info == null) {
            return null;
        }
        JsonObject copy = info.deepCopy();
        if (info.has("document")) {
            JsonArray array = new JsonArray();
            List<String> urls = new ArrayList<>();
            for (String document : info.get("document").getAsString().split(",")) {
                String url = document.startsWith("/") ? server.baseUrl() + document : document;
                urls.add(url);
                array.add(url);
            }
            copy.addProperty("document", String.join(",", urls));
            if (withArray) {
                copy.add("documentArray", array);
            }
        }
        return copy;
    }
}
