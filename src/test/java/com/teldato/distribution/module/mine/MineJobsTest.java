/*
 * Exercises the Mine tab and the screens reached from it under Robolectric against the test
 * server. These include the bound member list, the invitation poster and its sharing, the avatar,
 * phone and password changes, logout and web pages. Most tests first sign an account in with
 * login, then build MainActivity and open the tab with openMineTab, or reach SettingActivity
 * through openSettings. Each later screen is built from the intent the previous click started, so
 * clicks and nextStarted calls must alternate in order. Server state is read and changed through
 * server.state() to check what the app sent and to set up cases.
 */
package com.teldato.distribution.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.mine.ui.MineFragment;
import app.storage.MmkvStorage;
import app.ui.ApiConstants;
import app.util.AppContext;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.teldato.distribution.AppTestBase;
import com.teldato.distribution.R;
import com.teldato.distribution.base.MainActivity;
import com.teldato.distribution.entity.mine.MineEntity;
import com.teldato.distribution.imageSelector.MultiImageSelectorActivity;
import com.teldato.distribution.module.login.ActivationWaitActivity;
import com.teldato.distribution.module.login.LoginActivity;
import com.teldato.distribution.module.order.OrderSearchActivity;
import com.teldato.distribution.module.setting.ChangePhoneActivity;
import com.teldato.distribution.module.setting.ChangePsdActivity;
import com.teldato.distribution.module.setting.SettingActivity;
import com.teldato.distribution.module.start.StartActivity;
import com.teldato.distribution.module.webview.WebViewActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.shaohui.shareutil.ShareActivity;
import me.shaohui.shareutil.share.ShareListener;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Mine tab, bound members, invitation and sharing, settings, web pages and logout (issue 6). */
public class MineJobsTest extends AppTestBase {

    /**
     * All accounts used here share this password. The intent the login starts is consumed, so
     * later checks see only the intents they cause themselves.
     */
    private void login(String account) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.firstInput.setText(account);
        login.binding.secondInput.setText("123456");
        login.binding.loginButton.performClick();
        nextStarted(login);
    }

    /** The main screen's Mine tab, once it shows the server's profile. */
    private MineFragment openMineTab(ActivityController<MainActivity> main) {
        // Selecting the bottom item swaps in the Mine fragment. The short idle lets that fragment
        // transaction run before currentFragment is read.
        main.get().binding.bottomNavigation.setSelectedItemId(R.id.bn_mine);
        idleFor(100);
        MineFragment mine = (MineFragment) main.get().currentFragment;
        // The profile comes from the server, so every text check on the tab must wait until
        // mineEntity is set.
        waitUntil(() -> mine.mineEntity != null);
        return mine;
    }

    /**
     * The tab's title-bar action is the settings entry. SettingActivity is built from the intent
     * that click started.
     */
    private SettingActivity openSettings(String account) {
        login(account);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        openMineTab(main).binding.top.subTitleText.performClick();
        return Robolectric.buildActivity(SettingActivity.class, nextStarted(main.get())).setup().get();
    }

    /**
     * Consumes the activity's next started intent and keeps only its target class name.
     */
    private String startedClass(Activity activity) {
        return nextStarted(activity).getComponent().getClassName();
    }

    /**
     * Polls because the toast appears only after the server's answer is handled.
     */
    private void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void mineTabShowsTheProfileRefreshedOnResumeAndOpensItsRows() {
        login("dealer1");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MineFragment mine = openMineTab(main);
        assertEquals("Li Ming", mine.binding.info.nameText.getText().toString());
        assertTrue(mine.binding.info.accountText.getText().toString().contains("dealer1"));
        assertEquals(mine.getString(R.string.txt_first_level), mine.binding.info.roleText.getText().toString());
        assertTrue(mine.binding.info.memberCountText.getText().toString().contains("23"));
        // The dot is shown on the member row while the list counts as unread.
        assertEquals(View.VISIBLE, mine.binding.info.viewMemberDot.getVisibility());
        // The avatar counts as loaded once Glide has set its own drawable type on the view.
        waitUntil(() -> mine.binding.info.avatarImage.getDrawable() instanceof GlideDrawable);
        // The dealer page's code and poster entries stay hidden here.
        assertEquals(View.GONE, mine.binding.info.qrCodeView.getVisibility() & mine.binding.info.posterView.getVisibility());

        mine.binding.info.layoutOrder.performClick();
        assertEquals(OrderSearchActivity.class.getName(), startedClass(main.get()));
        mine.binding.info.layoutInvite.performClick();
        Intent invite = nextStarted(main.get());
        assertEquals(InviteMemberActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals("M1001", invite.getStringExtra("member_code"));
        mine.binding.layoutHelp.performClick();
        // The help row passes the help page's full address, the H5 base URL plus the help path, as
        // web_url.
        assertEquals(ApiConstants.h5BaseUrl + ApiConstants.helpPath, nextStarted(main.get()).getStringExtra("web_url"));
        mine.binding.top.subTitleText.performClick();
        // The settings action hands the loaded profile over as the MINE_INFO extra, checked here
        // by its member code.
        assertEquals("M1001", ((MineEntity) nextStarted(main.get()).getSerializableExtra("MINE_INFO")).getMemberCode());

        mine.binding.info.layoutMember.performClick();
        Intent members = nextStarted(main.get());
        assertEquals(MemberManagerActivity.class.getName(), members.getComponent().getClassName());
        MemberManagerActivity list = Robolectric.buildActivity(MemberManagerActivity.class, members).setup().get();
        // The first page holds ten members.
        waitUntil(() -> list.adapter.getDataCount() == 10);
        // Back on the tab, the member list counts as read.
        main.pause().resume();
        waitUntil(() -> mine.binding.info.viewMemberDot.getVisibility() == View.GONE);

        // An administrator has no invitation and no channel row.
        login("merchant");
        ActivityController<MainActivity> admin = Robolectric.buildActivity(MainActivity.class).setup();
        MineFragment merchant = openMineTab(admin);
        assertEquals("管理员", merchant.binding.info.roleText.getText().toString());
        assertEquals(View.GONE, merchant.binding.info.layoutInvite.getVisibility());
        merchant.binding.top.subTitleText.performClick();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, nextStarted(admin.get())).setup().get();
        // This account's settings screen also hides the channel row.
        assertEquals(View.GONE, settings.binding.channelLayout.getVisibility());
    }

    /**
     * Smooth scrolling to the last item reaches the list's end, which triggers the next page. The
     * 2000 ms idle lets the scroll finish.
     */
    private void scrollToEnd(RecyclerView list) {
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        idleFor(2000);
    }

    /**
     * A pull to refresh: SwipeRefreshLayout calls its listener when the spinner's view animation
     * ends, which Robolectric never draws, so the listener is called as that end would.
     */
    private void pullDown(SwipeRefreshLayout layout) throws Exception {
        // mListener is private, so it is reached by reflection with setAccessible.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /**
     * Opens the list directly with a member code in the member_code extra, without going through
     * the Mine tab.
     */
    private MemberManagerActivity openMembers(String memberCode) {
        Intent intent = new Intent().putExtra("member_code", memberCode);
        return Robolectric.buildActivity(MemberManagerActivity.class, intent).setup().get();
    }

    @Test
    public void memberListPagesRefreshesAndShowsAnEmptyView() throws Exception {
        login("dealer1");
        MemberManagerActivity list = openMembers("M1001");
        // The count grows 10, 20, then 23, matching the 23 members the tab showed for this
        // account.
        waitUntil(() -> list.adapter.getDataCount() == 10);
        assertEquals(View.GONE, list.binding.emptyLayout.getVisibility());
        scrollToEnd(list.binding.recyclerView);
        waitUntil(() -> list.adapter.getDataCount() == 20);
        scrollToEnd(list.binding.recyclerView);
        waitUntil(() -> list.adapter.getDataCount() == 23);
        // Past the last page nothing is added. Its empty answer is awaited on screen, so that it
        // can't be delivered in place of the pull's.
        scrollToEnd(list.binding.recyclerView);
        // Page 4 follows pages 1 to 3 (10 + 10 + 3 members), so its request shows the scroll asked
        // for a page past the end.
        waitUntil(() -> "4".equals(server.state().lastRequest("user/bindUser").params.get("pageNow")));
        waitForAnswers();
        idleFor(500);
        assertEquals(23, list.adapter.getDataCount());

        // A pull reloads from page 1 and replaces the list, so the count drops from 23 back to 10.
        pullDown(list.binding.refreshLayout);
        waitUntil(() -> list.adapter.getDataCount() == 10);
        assertEquals("1", server.state().lastRequest("user/bindUser").params.get("pageNow"));

        // This member code has no bound members, so the empty layout shows and the adapter stays
        // at zero.
        MemberManagerActivity empty = openMembers("M1012");
        waitUntil(() -> empty.binding.emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals(0, empty.adapter.getDataCount());
    }

    @Test
    public void invitePosterIsSavedAfterThePermissionAndSharedToEachTarget() {
        login("dealer1");
        // Creates the DCIM folder in Robolectric's external storage, so the poster save has a
        // directory to write to.
        new File(Environment.getExternalStorageDirectory(), "DCIM").mkdirs();
        Intent intent = new Intent().putExtra("member_code", "M1001");
        InviteMemberActivity invite = Robolectric.buildActivity(InviteMemberActivity.class, intent).setup().get();
        // The second label is filled from the server's answer, so once it matches, the invitation
        // data has arrived.
        waitUntil(() -> "Sunrise Trading Co.".equals(invite.binding.secondLabel.getText().toString()));
        assertTrue(invite.binding.firstLabel.getText().toString().contains("Sunrise Trading Co."));
        // The QR code is the server's image, decoded.
        assertEquals(240, ((BitmapDrawable) invite.binding.firstImage.getDrawable()).getBitmap().getWidth());
        // The second image is only checked once its loading has finished.
        waitUntil(() -> invite.binding.secondImage.getDrawable() instanceof BitmapDrawable);

        // Saving first asks for the storage permissions.
        View save = invite.findViewById(R.id.right_button);
        save.performClick();
        idleFor(100);
        // Without granted permissions the click only requests them, with WRITE_EXTERNAL_STORAGE
        // first in the request.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(invite).getLastRequestedPermission().requestedPermissions[0]);
        // The permission request itself started an intent. Dropping it leaves the share screen's
        // intent as the next one.
        shadowOf(invite).getNextStartedActivity();
        // With both storage permissions granted, the second click saves at once.
        shadowOf(invite.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        save.performClick();
        Intent share = nextStarted(invite);
        assertEquals(DisShareActivity.class.getName(), share.getComponent().getClassName());
        // The share screen receives the saved poster's path. A non-empty file there proves the
        // save wrote it.
        assertTrue(new File(share.getStringExtra("bitmap_path")).length() > 0);

        DisShareActivity shareScreen = Robolectric.buildActivity(DisShareActivity.class, share).setup().get();
        waitUntil(() -> shareScreen.binding.shareImage.getDrawable() instanceof GlideDrawable);
        List<String> failures = new ArrayList<>();
        // The screen's own listener is kept and wrapped, so failures are recorded while the
        // screen's toasts and dialogs still happen.
        ShareListener shown = shareScreen.shareListener;
        shareScreen.shareListener = new ShareListener() {
            public void shareSuccess() {
                shown.shareSuccess();
            }

            public void shareFailure(Exception e) {
                failures.add(e.getMessage());
                shown.shareFailure(e);
            }

            public void shareCancel() {
                shown.shareCancel();
            }
        };
        RecyclerView menu = shareScreen.binding.recyclerView;
        // The menu order the screen must show: index 0 saves, the other four share.
        String[] labels = {"Save", "WeChat", "Moments", "QQ", "QZone"};
        assertEquals(labels.length, menu.getAdapter().getItemCount());
        for (int i = 0; i < labels.length; i++) {
            // Scrolling first makes sure the row is laid out, so findViewHolderForAdapterPosition
            // finds it.
            menu.scrollToPosition(i);
            idleFor(100);
            View row = menu.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(labels[i], ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
            row.performClick();
            idleFor(100);
            // Saving shows its success toast right away, without a further screen.
            if (i == 0) {
                assertEquals("保存成功~", ShadowToast.getTextOfLatestToast());
            } else if (i >= 3) {
                // QQ and QZone share from the share library's own screen.
                Robolectric.buildActivity(ShareActivity.class, nextStarted(shareScreen)).setup();
            }
        }
        // Neither WeChat nor QQ is installed: each share fails, and QQ offers its download.
        String noQq = "手Q版本过低，请下载安装最新版手Q";
        // Four failures, one per share row, in click order. The two apps' rows give two messages
        // each.
        assertEquals(Arrays.asList("WeChat is not installed", "WeChat is not installed", noQq, noQq), failures);
        assertEquals("保存成功~", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void avatarIsPickedUploadedAndShown() throws Exception {
        // openSettings logs in first, so this is the stored account's avatar.
        SettingActivity settings = openSettings("dealer1");
        waitUntil(() -> settings.binding.avatar.getDrawable() instanceof GlideDrawable);
        Drawable before = settings.binding.avatar.getDrawable();
        settings.binding.avatarItem.performClick();
        idleFor(100);
        // The chooser is a dialog fragment found by its tag. Its second choice opens the image
        // picker.
        DialogFragment chooser = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("ThreeSelectDialog");
        chooser.getDialog().findViewById(R.id.tv_choice_2).performClick();
        Intent pick = nextStarted(settings);
        assertEquals(MultiImageSelectorActivity.class.getName(), pick.getComponent().getClassName());

        // The picked file is filled with the server's second avatar image, so the upload carries
        // real image bytes.
        File photo = new File(settings.getCacheDir(), "photo.png");
        Files.write(photo.toPath(), server.state().file("avatar-2.png").bytes);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // Feeding the picker's select_result list back as its result starts the upload.
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        // The server stores the upload under a generated /files/upload- path and sets it as the
        // account's headImg.
        waitUntil(() -> server.state().account("dealer1").headImg.startsWith("/files/upload-"));
        // Comparing with the earlier drawable proves the new image was loaded, not the old one
        // again.
        waitUntil(() -> settings.binding.avatar.getDrawable() instanceof GlideDrawable
                && settings.binding.avatar.getDrawable() != before);
    }

    @Test
    public void boundPhoneChangesBySmsCode() {
        SettingActivity settings = openSettings("dealer1");
        settings.binding.phoneItem.performClick();
        ChangePhoneActivity change = Robolectric.buildActivity(ChangePhoneActivity.class, nextStarted(settings)).setup().get();
        // The tip names the currently bound phone.
        assertTrue(change.binding.phoneTip.getText().toString().contains("13800000001"));
        // The new phone is checked before the code; each message appears only once the earlier
        // field is filled.
        change.binding.confirm.performClick();
        waitForToast("手机号码不能为空！");
        change.binding.newPhone.setText("13700000099");
        change.binding.confirm.performClick();
        waitForToast("验证码不能为空！");

        change.binding.tvGetCode.performClick();
        // The code goes to the currently bound phone, not the new one. The button is disabled
        // after sending.
        waitUntil(() -> server.state().smsCode("13800000001", 3) != null && !change.binding.tvGetCode.isEnabled());
        // A wrong code is refused by the server, and its message is toasted while the screen stays
        // open.
        change.binding.verifyCode.setText("0");
        change.binding.confirm.performClick();
        waitForToast("Wrong verification code");
        assertFalse(change.isFinishing());

        change.binding.verifyCode.setText(server.state().smsCode("13800000001", 3));
        change.binding.confirm.performClick();
        waitUntil(change::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13700000099", server.state().account("dealer1").bindMobile);
        // Both the server account and the stored login entity now hold the new number.
        assertEquals("13700000099", MmkvStorage.getInstance().getLoginEntity().getPhone());

        // From then on codes go to the new phone.
        ChangePhoneActivity again = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
        again.binding.tvGetCode.performClick();
        waitUntil(() -> server.state().smsCode("13700000099", 3) != null);
    }

    /**
     * Starts the app as the launcher would, then idles 1500 ms so the start screen's delay passes
     * before callers read the next started intent.
     */
    private StartActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        StartActivity start = Robolectric.buildActivity(StartActivity.class, intent).setup().get();
        idleFor(1500);
        return start;
    }

    @Test
    public void passwordChangesBySmsCodeAndLogsInFromThenOn() {
        // The first launch is consumed, so the later launch takes the stored-account path.
        nextStarted(launch());
        SettingActivity settings = openSettings("dealer1");
        settings.binding.psdItem.performClick();
        ChangePsdActivity change = Robolectric.buildActivity(ChangePsdActivity.class, nextStarted(settings)).setup().get();
        change.binding.confirm.performClick();
        waitForToast("密码不能为空！");
        change.binding.newPsd.setText("abc123");
        change.binding.repeatPsd.setText("abc124");
        // The passwords differ here, but the missing code is reported first, so the code is
        // checked before the passwords are compared.
        change.binding.confirm.performClick();
        waitForToast("验证码不能为空！");
        change.binding.tvGetCode.performClick();
        waitUntil(() -> server.state().smsCode("13800000001", 1) != null && !change.binding.tvGetCode.isEnabled());
        change.binding.verifyCode.setText(server.state().smsCode("13800000001", 1));
        change.binding.confirm.performClick();
        waitForToast("新密码与重复输入的密码不一致");
        // Matching but only five characters long, this is refused with the message of the resource
        // checked below.
        change.binding.newPsd.setText("abc12");
        change.binding.repeatPsd.setText("abc12");
        change.binding.confirm.performClick();
        waitForToast(change.getString(2131624104));

        change.binding.newPsd.setText("abc123");
        change.binding.repeatPsd.setText("abc123");
        change.binding.confirm.performClick();
        waitUntil(change::isFinishing);
        // Only after all checks pass does the server hold the new password.
        assertEquals("abc123", server.state().account("dealer1").password);

        // The next start logs in with the new password.
        assertEquals(MainActivity.class.getName(), startedClass(launch()));
        // The stored token belongs to a session of this account, so the stored new password logged
        // in.
        assertEquals("dealer1", server.state().sessionAccount(MmkvStorage.getInstance().getLoginEntity().getToken()).loginName);
    }

    @Test
    public void logoutAsksThenEndsTheSessionAndOpensLogin() {
        SettingActivity settings = openSettings("dealer1");
        // The token is kept before logout, so its session can be checked on the server afterwards.
        String token = MmkvStorage.getInstance().getLoginEntity().getToken();
        settings.binding.exitItem.performClick();
        // Cancel keeps the user signed in, and no activity is started.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        idleFor(100);
        assertNull(shadowOf(settings).getNextStartedActivity());

        settings.binding.exitItem.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        assertEquals(LoginActivity.class.getName(), startedClass(settings));
        // Logout empties the stored user right away.
        assertEquals("", MmkvStorage.getInstance().mmkv.getString("user_info", ""));
        // The server ends the session after its own request completes, hence the polling.
        waitUntil(() -> server.state().sessionAccount(token) == null);

        // Without a stored user the phone change closes at once.
        ChangePhoneActivity change = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
        assertTrue(change.isFinishing());
        assertEquals("手机号码获取失败！", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Fetches the address with a plain OkHttp client outside the app, so the test sees what the
     * server returns for the WebView's address. try-with-resources closes the response.
     */
    private static String fetch(String url) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }

    @Test
    public void settingsPagesAndWebPagesWithTheirLinksAndBack() throws Exception {
        SettingActivity settings = openSettings("dealer1");
        // The channel row reuses ActivationWaitActivity and tells it where it came from with
        // PAGE_FROM set to 1.
        settings.binding.channelItem.performClick();
        Intent channel = nextStarted(settings);
        assertEquals(ActivationWaitActivity.class.getName(), channel.getComponent().getClassName());
        assertEquals(1, channel.getIntExtra("PAGE_FROM", 0));

        settings.binding.aboutItem.performClick();
        Intent about = nextStarted(settings);
        assertEquals(ApiConstants.h5BaseUrl + ApiConstants.aboutMePath, about.getStringExtra("web_url"));
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, about).setup().get();
        // The WebView appends session and device parameters to the page address, read back here
        // from the last loaded URL.
        Uri loaded = Uri.parse(shadowOf(web.webView).getLastLoadedUrl());
        assertEquals(MmkvStorage.getInstance().getLoginEntity().getToken(), loaded.getQueryParameter("token"));
        assertEquals(AppContext.getDeviceId(web), loaded.getQueryParameter("imei"));
        assertEquals("sg", loaded.getQueryParameter("sysid"));
        assertEquals("1", loaded.getQueryParameter("xt"));
        // The page shows the version query parameter it received, so the address reaches the
        // server with its parameters intact.
        assertTrue(fetch(loaded.toString()).contains("Your version: " + loaded.getQueryParameter("version")));

        // A tel: link asks first, then dials.
        WebViewClient client = shadowOf(web.webView).getWebViewClient();
        // Returning true means the WebView does not load the tel: link itself; only the
        // confirmation dialog appears.
        assertTrue(client.shouldOverrideUrlLoading(web.webView, "tel:4008001234"));
        assertNull(shadowOf(web).getNextStartedActivity());
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        Intent dial = nextStarted(web);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());

        // Back returns through the page history, then closes (the shadow WebView keeps the
        // history the pages would make).
        shadowOf(web.webView).pushEntryToHistory(loaded.toString());
        shadowOf(web.webView).pushEntryToHistory(ApiConstants.h5BaseUrl + ApiConstants.helpPath);
        // With two history entries, the first back goes back one page instead of closing.
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(web.webView).getGoBackInvocations());
        assertFalse(web.isFinishing());
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(web.isFinishing());
    }
}
