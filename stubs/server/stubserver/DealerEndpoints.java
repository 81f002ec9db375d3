/*
 * A stand-in for the product's server (which can't be had): dealer management by the dealer (or
 * merchant) above them: create, view, review, deregister, audit queue, a dealer's page, freeze and
 * edit. JSON names are the field names of the app's entities (ActivationWaitBean,
 * BasePagingEntity, HomeListEntity, DistributerBean).
 */
package stubserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class DealerEndpoints {
    /** Days an un-activated new account has to activate. */
    static final int ACTIVATION_DAYS = 30;

    private final StubServer server;
    private final ServerState state;
    private final UserEndpoints users;
    private final HomeEndpoints home;

    DealerEndpoints(StubServer server) {
        this.server = server;
        this.state = server.state();
        this.users = new UserEndpoints(server);
        this.home = new HomeEndpoints(server);
    }

    void register(Map<String, StubServer.Endpoint> routes) {
        routes.put("generateAcc", request -> {
            creator(request);
            return state.freeLoginName();
        });
        routes.put("createAccount", this::create);
        routes.put("getAccountInfo", this::accountInfo);
        routes.put("auditAccount", this::audit);
        routes.put("delAccount", this::delete);
        routes.put("index/getAuditList", this::auditList);
        routes.put("index/findLowerDistIndex", this::dealerPage);
        routes.put("freezeAccount", this::freeze);
        routes.put("updateSimpleAccount", this::update);
    }

    /** The user, when it may create dealers: activated, merchant or first-level dealer. */
    Account creator(ApiRequest request) {
        Account user = request.user();
        if (user.activationStatus != 3) {
            throw UserEndpoints.failure("Your account is not activated");
        }
        if (user.channelLevel > 1) {
            throw UserEndpoints.failure("Second-level dealers cannot create dealers");
        }
        return user;
    }

    /** A dealer below the user named by memberCode (not the user itself). */
    Account dealer(ApiRequest request) {
        request.require("memberCode", "Please choose a dealer");
        Account account = request.target();
        if (account == request.user()) {
            throw UserEndpoints.failure("You cannot manage your own account here");
        }
        return account;
    }

    static void requireMobile(String mobile, String what) {
        if (!mobile.matches("\\d{11}")) {
            throw UserEndpoints.failure("The " + what + " must be 11 digits");
        }
    }

    /**
     * loginAccount (from generateAcc or chosen), loginPassword (plain, at least 6), channelAttr
     * 1..3, memberName, memberMobile, bindMobile -> a new un-activated account one level below
     * the user; answers its memberCode.
     */
    Object create(ApiRequest request) {
        Account user = creator(request);
        String loginName = request.require("loginAccount", "Please get an account name").trim();
        String password = request.require("loginPassword", "Please enter the password");
        int channelAttr = request.requireInt("channelAttr", "Please choose the type");
        String name = request.require("memberName", "Please enter the name").trim();
        String mobile = request.require("memberMobile", "Please enter the contact mobile").trim();
        String bindMobile = request.require("bindMobile", "Please enter the mobile to bind").trim();
        if (channelAttr < 1 || channelAttr > 3) {
            throw UserEndpoints.failure("Please choose the type");
        }
        if (password.length() < 6) {
            throw UserEndpoints.failure("The password must have at least 6 characters");
        }
        requireMobile(mobile, "contact mobile");
        requireMobile(bindMobile, "mobile to bind");
        if (state.account(loginName) != null) {
            throw UserEndpoints.failure("The account name is taken");
        }
        Account account = new Account();
        account.memberCode = state.freeMemberCode();
        account.loginName = loginName;
        account.password = password;
        account.parentCode = user.memberCode;
        account.name = name;
        account.memberMobile = mobile;
        account.bindMobile = bindMobile;
        account.storeName = name;
        account.channelLevel = user.channelLevel + 1;
        account.channelAttr = channelAttr;
        account.activationStatus = 0;
        account.deadline = LocalDate.now().plusDays(ACTIVATION_DAYS).toString();
        state.addAccount(account);
        return account.memberCode;
    }

    /**
     * ActivationWaitBean of memberCode (the user's own without it); the password only while the
     * account is not activated yet (status 0), for the summary the app copies.
     */
    Object accountInfo(ApiRequest request) {
        Account account = request.target();
        Map<String, Object> bean = users.waitBean(account);
        if (account.activationStatus == 0) {
            bean.put("password", account.password);
        }
        return bean;
    }

    /** memberCode, auditStatus 3 (approve: pending or rejected) or 4 (reject: pending), auditMsg. */
    Object audit(ApiRequest request) {
        Account account = dealer(request);
        int status = request.requireInt("auditStatus", "Please choose approve or reject");
        if (status == 3 && (account.activationStatus == 2 || account.activationStatus == 4)) {
            account.auditMsg = null;
        } else if (status == 4 && account.activationStatus == 2) {
            String message = request.param("auditMsg");
            account.auditMsg = message == null ? "" : message.trim();
        } else if (status == 3 || status == 4) {
            throw UserEndpoints.failure("The account is not waiting for review");
        } else {
            throw UserEndpoints.failure("Please choose approve or reject");
        }
        account.activationStatus = status;
        return null;
    }

    /** memberCode of an account that is not activated -> deleted (status 5), its sessions end. */
    Object delete(ApiRequest request) {
        Account account = dealer(request);
        if (account.activationStatus == 3) {
            throw UserEndpoints.failure("An activated account cannot be deregistered");
        }
        if (account.activationStatus == 5) {
            throw UserEndpoints.failure("The account has been deleted");
        }
        account.activationStatus = 5;
        state.endSessionsOf(account);
        return null;
    }

    /** The dealers directly under the user waiting for review (status 2), paged. */
    Object auditList(ApiRequest request) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Account account : state.children(request.user())) {
            if (account.activationStatus == 2) {
                rows.add(home.dealerRow(account));
            }
        }
        return StubServer.page(request, rows);
    }

    /** DistributerBean of memberCode (the user's own without it): the header of a dealer's page. */
    Object dealerPage(ApiRequest request) {
        Account account = request.target();
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("memberCode", account.memberCode);
        bean.put("memberId", account.memberCode.replaceAll("\\D", ""));
        bean.put("name", account.name);
        bean.put("loginAccount", account.loginName);
        bean.put("imgUrl", server.url(account.headImg));
        bean.put("status", account.activationStatus);
        bean.put("channelLevel", account.channelLevel);
        bean.put("freeze", account.freeze);
        bean.put("memberCount", state.membersOf(account).size());
        bean.put("orderCount", state.ordersOf(account, 0).size());
        return bean;
    }

    /** memberCode, freeze 1 (frozen: its sessions end, it cannot log in) or 0. */
    Object freeze(ApiRequest request) {
        Account account = dealer(request);
        int freeze = request.requireInt("freeze", "Please choose freeze or unfreeze");
        if (freeze != 0 && freeze != 1) {
            throw UserEndpoints.failure("Please choose freeze or unfreeze");
        }
        account.freeze = freeze;
        if (freeze == 1) {
            state.endSessionsOf(account);
        }
        return null;
    }

    /** memberCode and one or more of memberName, memberMobile, bindMobile (non-empty). */
    Object update(ApiRequest request) {
        Account account = dealer(request);
        String name = request.param("memberName");
        String mobile = request.param("memberMobile");
        String bindMobile = request.param("bindMobile");
        if (name == null && mobile == null && bindMobile == null) {
            throw UserEndpoints.failure("Nothing to change");
        }
        if (name != null) {
            name = request.require("memberName", "Please enter the name").trim();
        }
        if (mobile != null) {
            mobile = request.require("memberMobile", "Please enter the contact mobile").trim();
            requireMobile(mobile, "contact mobile");
        }
        if (bindMobile != null) {
            bindMobile = request.require("bindMobile", "Please enter the mobile to bind").trim();
            requireMobile(bindMobile, "mobile to bind");
        }
        if (name != null) {
            account.name = name;
        }
        if (mobile != null) {
            account.memberMobile = mobile;
        }
        if (bindMobile != null) {
            account.bindMobile = bindMobile;
        }
        return null;
    }
}
