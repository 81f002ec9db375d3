/*
 * A stand-in for the product's server (which can't be had): the "mine" tab, bound members, the
 * invitation poster (its QR code made with ZXing), avatar, bound mobile and password changes, and
 * the help, about and invitation web pages. JSON names are the field names of the app's entities
 * (MineEntity, BasePagingEntity, MemberListEntity, InviteEntity).
 */
package stubserver;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MineEndpoints {
    /** SMS code type of the bound mobile change (the password's is UserEndpoints.TYPE_PASSWORD). */
    static final String TYPE_MOBILE = "3";
    /** Side of the QR code image, pixels. */
    static final int QR_SIZE = 240;

    private final StubServer server;
    private final ServerState state;

    MineEndpoints(StubServer server) {
        this.server = server;
        this.state = server.state();
    }

    void register(Map<String, StubServer.Endpoint> routes, Map<String, StubServer.Page> pages) {
        routes.put("info/myPageInfo", this::mine);
        routes.put("user/bindUser", this::members);
        routes.put("user/invitePage", this::invite);
        routes.put("info/changeHeadImg", this::changeAvatar);
        routes.put("info/changeBindMobile", this::changeMobile);
        routes.put("info/changePsw", this::changePassword);
        pages.put("help.html", this::helpPage);
        pages.put("about.html", this::aboutPage);
        pages.put("invite.html", this::invitePage);
    }

    /** MineEntity of the user. */
    Object mine(ApiRequest request) {
        Account user = request.user();
        List<Member> members = state.membersOf(user);
        List<Order> orders = state.ordersOf(user, 0);
        Map<String, Object> entity = new LinkedHashMap<>();
        entity.put("memberCode", user.memberCode);
        entity.put("memberName", user.name);
        entity.put("loginAccount", user.loginName);
        entity.put("memberHeadImg", server.url(user.headImg));
        entity.put("channelLevel", user.channelLevel);
        entity.put("freeze", user.freeze);
        entity.put("bindUserNum", members.size());
        entity.put("orderNum", orders.size());
        entity.put("memberIsRead", HomeEndpoints.memberIsRead(user, members));
        entity.put("orderIsRead", HomeEndpoints.orderIsRead(user, orders));
        return entity;
    }

    /**
     * The members bound to memberCode (or the user), most recent first, paged (MemberListEntity);
     * purchases count the orders through that dealer that were not refunded. The user's own list
     * counts as read.
     */
    Object members(ApiRequest request) {
        Account target = request.target();
        List<Order> orders = state.ordersOf(target, 0);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Member member : state.membersOf(target)) {
            int count = 0;
            BigDecimal amount = BigDecimal.ZERO.setScale(2);
            for (Order order : orders) {
                if (order.status != 3 && member.phone.equals(order.userMobile) && target.memberCode.equals(order.memberCode)) {
                    count++;
                    amount = amount.add(state.paid(order));
                }
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("name", member.name);
            row.put("phone", member.phone);
            row.put("bindTime", member.bindTime);
            row.put("buyCount", String.valueOf(count));
            row.put("consumeAmount", amount.toPlainString());
            row.put("headImg", server.url(member.headImg));
            rows.add(row);
        }
        if (target == request.user()) {
            target.memberReadTime = System.currentTimeMillis();
        }
        return StubServer.page(request, rows);
    }

    /** The link a member opens to bind to the dealer. */
    String inviteLink(Account account) {
        return server.baseUrl() + StubServer.H5_PREFIX + "invite.html?inviteCode="
                + URLEncoder.encode(account.memberCode, StandardCharsets.UTF_8);
    }

    /** InviteEntity of memberCode (or the user): poster image, texts and the link's QR code. */
    Object invite(ApiRequest request) {
        Account account = request.target();
        if (account.activationStatus != 3) {
            throw UserEndpoints.failure("The account is not activated");
        }
        if (state.invite == null) {
            throw UserEndpoints.failure("Invitations are not set up");
        }
        Map<String, Object> entity = new LinkedHashMap<>();
        entity.put("backImgUrl", server.url(StubServer.FILES_PREFIX + state.invite.backImage));
        entity.put("storeName", account.storeName);
        entity.put("content", String.format(state.invite.content, account.storeName));
        entity.put("distributionSwitch", account.isOpenMember ? 1 : 0);
        entity.put("zCodeUrl", "data:image/png;base64," + Base64.getEncoder().encodeToString(qrPng(inviteLink(account))));
        return entity;
    }

    /** A black-on-white QR code of the text as PNG bytes. */
    static byte[] qrPng(String text) {
        Map<EncodeHintType, Object> hints = new LinkedHashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE, hints);
        } catch (WriterException e) {
            throw UserEndpoints.failure("Cannot make the QR code: " + e.getMessage());
        }
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** headImgUrl: a file uploaded to this server -> the user's avatar; answers its URL. */
    Object changeAvatar(ApiRequest request) {
        Account user = request.user();
        String url = request.require("headImgUrl", "Please upload the avatar");
        ServerState.StoredFile file = state.fileAt(url);
        if (file == null) {
            throw UserEndpoints.failure("Please upload the avatar first");
        }
        user.headImg = StubServer.FILES_PREFIX + file.name;
        return server.url(user.headImg);
    }

    /** oldMobile (the bound one), validCode (SMS type 3 to it), newMobile -> the new bound mobile. */
    Object changeMobile(ApiRequest request) {
        Account user = request.user();
        String oldMobile = request.require("oldMobile", "Cannot read the bound mobile number");
        String code = request.require("validCode", "Please enter the verification code");
        String newMobile = request.require("newMobile", "Please enter the new mobile number").trim();
        if (!oldMobile.equals(user.bindMobile)) {
            throw UserEndpoints.failure("The mobile number is not bound to this account");
        }
        if (!state.checkSmsCode(oldMobile, TYPE_MOBILE, code)) {
            throw UserEndpoints.failure("Wrong verification code");
        }
        DealerEndpoints.requireMobile(newMobile, "new mobile number");
        if (newMobile.equals(oldMobile)) {
            throw UserEndpoints.failure("The new mobile number is the bound one");
        }
        user.bindMobile = newMobile;
        state.consumeSmsCode(oldMobile, TYPE_MOBILE);
        return null;
    }

    /** mobile (the bound one), validCode (SMS type 1 to it), newPsw (Base64) -> the new password. */
    Object changePassword(ApiRequest request) {
        Account user = request.user();
        String mobile = request.require("mobile", "Cannot read the bound mobile number");
        String code = request.require("validCode", "Please enter the verification code");
        String encoded = request.require("newPsw", "Please enter the new password");
        if (!mobile.equals(user.bindMobile)) {
            throw UserEndpoints.failure("The mobile number is not bound to this account");
        }
        if (!state.checkSmsCode(mobile, UserEndpoints.TYPE_PASSWORD, code)) {
            throw UserEndpoints.failure("Wrong verification code");
        }
        String password;
        try {
            password = new String(Base64.getDecoder().decode(encoded), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw UserEndpoints.failure("The new password is not encoded correctly");
        }
        if (password.length() < 6) {
            throw UserEndpoints.failure("The password must have at least 6 characters");
        }
        user.password = password;
        state.consumeSmsCode(mobile, UserEndpoints.TYPE_PASSWORD);
        return null;
    }

    // ---- web pages

    static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + escape(title) + "</title></head>\n<body>\n<h1>" + escape(title) + "</h1>\n" + body + "</body></html>\n";
    }

    String phoneLink() {
        String phone = state.servicePhone == null ? "" : state.servicePhone;
        return "<a id=\"service-phone\" href=\"tel:" + escape(phone.replaceAll("[^0-9+]", "")) + "\">" + escape(phone) + "</a>";
    }

    /** The help centre; greets the account the token query field names. */
    String helpPage(ApiRequest request) {
        Account user = state.sessionAccount(request.token);
        StringBuilder body = new StringBuilder();
        if (user != null) {
            body.append("<p id=\"greeting\">Hello, ").append(escape(user.name)).append(" (").append(escape(user.storeName)).append(")</p>\n");
        }
        body.append("<h2>How do I add a dealer?</h2>\n<p>On the home page tap the create button, fill in the name and mobile numbers and send. The new dealer logs in with the generated account and activates it; you then review it.</p>\n")
                .append("<h2>How do members join?</h2>\n<p>Open Invite members in the Mine tab and share the poster. A member who scans its code is bound to you.</p>\n")
                .append("<h2>How do I export a bill?</h2>\n<p>In the order list tap Export, choose the status and the time range.</p>\n")
                .append("<p>Customer service: ").append(phoneLink()).append("</p>\n");
        return html("Help centre", body.toString());
    }

    /** About us, with the newest version for the app's type and the version the app sent. */
    String aboutPage(ApiRequest request) {
        ServerState.AppVersion newest = null;
        for (ServerState.AppVersion version : state.versions) {
            if (newest == null || version.versionNumber > newest.versionNumber) {
                newest = version;
            }
        }
        StringBuilder body = new StringBuilder("<p>The distribution app lets merchants and their dealers manage dealers, members and orders.</p>\n");
        if (request.param("version") != null) {
            body.append("<p id=\"installed\">Your version: ").append(escape(request.param("version"))).append("</p>\n");
        }
        if (newest != null) {
            body.append("<p id=\"newest\">Newest version: ").append(escape(newest.version)).append("</p>\n");
        }
        body.append("<p>Contact: ").append(phoneLink()).append("</p>\n");
        return html("About us", body.toString());
    }

    /** The page an invitation's QR code opens: the dealer the member binds to. */
    String invitePage(ApiRequest request) {
        Account account = state.accountByCode(request.param("inviteCode"));
        if (account == null || account.activationStatus != 3) {
            return null;
        }
        return html("Invitation", "<p id=\"store\">Join " + escape(account.storeName) + " as a member.</p>\n");
    }
}
