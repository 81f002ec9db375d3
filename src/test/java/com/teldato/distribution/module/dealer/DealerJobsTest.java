/*
 * Drives the dealer-management screens in Robolectric against the stub server that AppTestBase
 * starts for each test. Every test first logs in, either through login or through fromHome. It
 * then builds the screen under test from the intent the app would have sent, taps its bound views,
 * and polls with waitUntil or idleFor until the answer shows in views, toasts, dialogs or started
 * intents. Assertions check both the UI and the stub server's state: its accounts and its recorded
 * requests. Several tests write account fields in that state directly, to stage a change on the
 * server before the app's next request.
 */
package com.teldato.distribution.module.dealer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.areapicker.DetailDialog;
import app.areapicker.InputDialog;
import app.areapicker.MessageDialog;
import app.binding2.DealerItemBinding;
import app.binding2.IncludeAccountInfoBinding;
import app.binding2.IncludeMineCardBinding;
import app.binding2.LoadMoreBinding;
import app.binding2.SearchHeaderBinding;
import app.dealer.home.HomeFragment;
import app.storage.MmkvStorage;

import com.google.gson.Gson;
import com.teldato.distribution.AppTestBase;
import com.teldato.distribution.R;
import com.teldato.distribution.base.MainActivity;
import com.teldato.distribution.entity.search.SearchHistoryEntity;
import com.teldato.distribution.module.distributer.DistributerActivity;
import com.teldato.distribution.module.distributer.DistributionManagerActivity;
import com.teldato.distribution.module.login.ActivationWaitActivity;
import com.teldato.distribution.module.login.LoginActivity;
import com.teldato.distribution.module.mine.InviteMemberActivity;
import com.teldato.distribution.module.search.SearchActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Account;

/** Dealer management (issue 5): create, account page, audit, search, dealer page, freeze, edit. */
public class DealerJobsTest extends AppTestBase {

    /**
     * Fills the login form with the account and the fixed password 123456, taps login, and returns
     * the intent of whatever screen the login activity starts next. nextStarted fails the test if
     * nothing starts within the 10 second limit of waitUntil.
     */
    private Intent login(String account) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.firstInput.setText(account);
        login.binding.secondInput.setText("123456");
        login.binding.loginButton.performClick();
        return nextStarted(login);
    }

    /** Logs in as dealer1 and taps the view of the home page; returns the screen it opens. */
    private Intent fromHome(Function<HomeFragment, View> view, Class<?> page) {
        // The main screen is built from the login's own intent, so it receives whatever extras the
        // login passed on.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, login("dealer1")).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home");
        // The lambda applies view to home again on every poll. isShown is true only when the view
        // and all its ancestors are visible, so the tap below never goes to a hidden button.
        waitUntil(() -> view.apply(home).isShown());
        view.apply(home).performClick();
        Intent next = nextStarted(main);
        // Fails at once if the tap opened some other screen than the expected page.
        assertEquals(page.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Resolves the resource with its format arguments in the test application, so expected texts
     * follow the app's own strings instead of copies of them.
     */
    private static String str(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * Only the most recent toast is read, so each check has to come right after the action that
     * raised it, before another toast replaces it.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Reads the account from the stub server's live state. Tests write its fields, such as
     * activationStatus, to stage a change that the app's next request then sees.
     */
    private Account account(String memberCode) {
        return server.state().accountByCode(memberCode);
    }

    /**
     * The intent may be null, as two tests pass. The wait ends once the account field shows the
     * expected generated account: "acc1" on a first form, and "acc2" after acc1 has been created.
     */
    private CreateDealerActivity openCreate(Intent intent, String account) {
        CreateDealerActivity create = Robolectric.buildActivity(CreateDealerActivity.class, intent).setup().get();
        waitUntil(() -> account.equals(text(create.binding.accountText)));
        return create;
    }

    /**
     * Sets all four fields and submits in one step. An empty string stands for a field left blank,
     * which is how the validation test provokes each message in turn.
     */
    private static void fill(CreateDealerActivity create, String name, String phone, String contact, String password) {
        create.binding.nameEdit.setText(name);
        create.binding.phoneEdit.setText(phone);
        create.binding.contactPhoneEdit.setText(contact);
        create.binding.passwordEdit.setText(password);
        create.binding.submitButton.performClick();
    }

    @Test
    public void createDealerWithTheGeneratedAccountOpensItsPage() {
        // The form opened from the home page's create button is expected to offer acc1 and to show
        // the tips dialog before anything else.
        CreateDealerActivity create = openCreate(fromHome(home -> home.binding.createDealerButton, CreateDealerActivity.class), "acc1");
        DetailDialog tips = (DetailDialog) create.getSupportFragmentManager().findFragmentByTag("createMemberTips");
        assertEquals(str(R.string.tip_home_create_dealer), text(tips.binding.tvMessage));
        tips.binding.btnConfirm.performClick();

        // The third type button is chosen here, which the server records as channelAttr 3 in the
        // assertion below.
        create.binding.typeThreeButton.setChecked(true);
        // The password is left blank, so the password the server records is generated rather than
        // typed.
        fill(create, "Wei Lan", "13712345678", "13612345678", "");
        Intent next = nextStarted(create);
        assertEquals(MineDealerActivity.class.getName(), next.getComponent().getClassName());
        Account made = server.state().account("acc1");
        assertEquals(made.memberCode, next.getStringExtra("member_code"));
        // One level below the user, the chosen type, a random password of 8 digits and the typed data.
        assertTrue(made.password, made.password.matches("\\d{8}"));
        // All six fields are joined with spaces so that one comparison covers them. A mismatch
        // message then shows every value at once.
        assertEquals("M1001 2 3 Wei Lan 13712345678 13612345678", made.parentCode + " " + made.channelLevel
                + " " + made.channelAttr + " " + made.name + " " + made.memberMobile + " " + made.bindMobile);

        // The tips are shown once; the next form offers the next free account.
        CreateDealerActivity again = openCreate(null, "acc2");
        // MMKV is cleared only at the start of the test, so the absent tips on the second form
        // show that the once-only rule holds across activities.
        assertNull(again.getSupportFragmentManager().findFragmentByTag("createMemberTips"));
    }

    @Test
    public void createDealerChecksTheFormAndShowsTheServersRefusal() {
        login("dealer1");
        CreateDealerActivity create = openCreate(null, "acc1");
        // Each fill provokes one local check, in this order: name, phone, contact, password
        // format, then a 10-digit phone and a 12-digit contact. The pair of passwords "abc12"
        // (refused) and "abc123" (passed, so the length check is reached) shows where the password
        // rule lies.
        fill(create, "", "", "", "");
        assertEquals(str(R.string.tip_create_dealer_name), toast());
        fill(create, "Wei Lan", "", "", "");
        assertEquals(str(R.string.tip_create_dealer_phone), toast());
        fill(create, "Wei Lan", "13712345678", "", "");
        assertEquals(str(R.string.tip_create_dealer_remark), toast());
        fill(create, "Wei Lan", "13712345678", "13612345678", "abc12");
        assertEquals(str(R.string.tip_create_dealer_pwd_error), toast());
        fill(create, "Wei Lan", "1371234567", "13612345678", "");
        assertEquals(str(R.string.tip_create_dealer_phone_num), toast());
        fill(create, "Wei Lan", "13712345678", "136123456789", "abc123");
        assertEquals(str(R.string.tip_create_dealer_phone_num), toast());
        // None of the refusals above sent a createAccount request to the server.
        assertNull(server.state().lastRequest("createAccount"));

        // Only the length is checked here; the server refuses letters and the form stays.
        fill(create, "Wei Lan", "13712345678", "1361234567x", "");
        // The server's refusal text reaches the user as the toast.
        waitUntil(() -> "The mobile to bind must be 11 digits".equals(toast()));
        assertNull(shadowOf(create).getNextStartedActivity());
        // Neither a next screen nor an acc1 account: the form stays and nothing is created.
        assertNull(server.state().account("acc1"));
    }

    /**
     * The label is the expected text of phoneText, which on this page doubles as the action button
     * and changes with the account's status. Waiting for it means the account has loaded: for
     * example viewa_details for M1004, logout_return for M1018, and pass for M1020 to M1022.
     */
    private MineDealerActivity openAccount(String memberCode, int label) {
        Intent intent = new Intent().putExtra("member_code", memberCode);
        MineDealerActivity page = Robolectric.buildActivity(MineDealerActivity.class, intent).setup().get();
        waitUntil(() -> str(label).equals(text(page.binding.phoneText)));
        return page;
    }

    /**
     * Idles 100 ms of looper time so that the dialog fragment's transaction commits before the
     * lookup. It returns null when no dialog carries the tag, which the check after recreate
     * relies on.
     */
    private MessageDialog messageDialog(FragmentActivity activity, String tag) {
        idleFor(100);
        return (MessageDialog) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void accountPageCopiesDeletesAndKeepsARefusedAction() {
        login("dealer1");
        MineDealerActivity page = openAccount("M1004", R.string.viewa_details);
        assertEquals(str(R.string.mine_dealer), text(page.titleView));
        assertEquals(str(R.string.underway), text(page.binding.emergencyNameText));
        // On this account the action button copies the login data to the clipboard instead of
        // opening a question.
        page.binding.phoneText.performClick();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // contains checks only the tail of the copied text (account, password and bound mobile),
        // leaving its opening free.
        assertTrue(copied, copied.contains("登录账号：newstore，登录密码：123456;\n5.绑定手机：13900000004"));
        assertEquals(str(R.string.copy_successfully), toast());

        // Recreated (turned) while the question is open, the page is built again and the question closes.
        ActivityController<MineDealerActivity> turned = Robolectric.buildActivity(MineDealerActivity.class, new Intent().putExtra("member_code", "M1018")).setup();
        waitUntil(() -> str(R.string.logout_return).equals(text(turned.get().binding.phoneText)));
        turned.get().binding.phoneText.performClick();
        assertNotNull(messageDialog(turned.get(), "delete"));
        // recreate destroys the activity and builds it again. turned.get() then returns the new
        // instance, so the check below looks at the rebuilt page.
        turned.recreate();
        assertNull(messageDialog(turned.get(), "delete"));

        MineDealerActivity expired = openAccount("M1018", R.string.logout_return);
        expired.binding.phoneText.performClick();
        // In these MessageDialogs, btnCancel is the button that carries out the action, as the
        // clear-history test shows by its label. Here it deletes the expired account.
        messageDialog(expired, "delete").binding.btnCancel.performClick();
        waitUntil(expired::isFinishing);
        // After the delete the server holds status 5 for the account.
        assertEquals(5, account("M1018").activationStatus);
        assertEquals(str(R.string.dealer_audit_success), toast());

        // Approved elsewhere meanwhile: the server refuses, the page stays with the failure text.
        MineDealerActivity stale = openAccount("M1022", R.string.pass);
        // The status is changed on the server after the page has loaded. The page therefore still
        // offers approval while the server already holds status 3.
        account("M1022").activationStatus = 3;
        stale.binding.phoneText.performClick();
        messageDialog(stale, "audit").binding.btnCancel.performClick();
        // The generic request-failure toast, not the server's own text, is what the page shows
        // here.
        waitUntil(() -> str(R.string.common_request_fail).equals(toast()));
        assertFalse(stale.isFinishing());
    }

    @Test
    public void approveAndRejectChangeTheDealer() {
        login("dealer1");
        MineDealerActivity approve = openAccount("M1020", R.string.pass);
        // This account's page shows the store-info block, which the check proves is visible before
        // approval.
        assertEquals(View.VISIBLE, approve.binding.storeInfo.rootLayout.getVisibility());
        approve.binding.phoneText.performClick();
        messageDialog(approve, "audit").binding.btnCancel.performClick();
        waitUntil(approve::isFinishing);
        // Approval sets status 3 on the server.
        assertEquals(3, account("M1020").activationStatus);
        assertEquals(str(R.string.dealer_edit_success), toast());

        MineDealerActivity reject = openAccount("M1021", R.string.pass);
        // On this page birthdayText is the reject action; it opens the input dialog tagged
        // "audit_ban".
        reject.binding.birthdayText.performClick();
        idleFor(100);
        // The same 100 ms idle as in messageDialog lets the input dialog's transaction commit
        // before it is looked up.
        InputDialog input = (InputDialog) reject.getSupportFragmentManager().findFragmentByTag("audit_ban");
        input.binding.etInput.setText("Shop photo missing");
        input.binding.btnConfirm.performClick();
        // The page reloads and shows the rejected account with its reason and approve again.
        waitUntil(() -> reject.binding.emergencyNameText.getVisibility() == View.GONE);
        assertEquals(str(R.string.dealer_mobile_bind_progress), toast());
        // Rejection sets status 4 and stores the typed reason, which the reloaded page shows in
        // addressText.
        assertEquals(4, account("M1021").activationStatus);
        assertEquals("Shop photo missing", text(reject.binding.addressText));
        assertEquals(str(R.string.pass_audit), text(reject.binding.phoneText));
        assertFalse(reject.isFinishing());
        // The rejected account can still be approved from the same page, since phoneText now
        // offers pass_audit.
        reject.binding.phoneText.performClick();
        messageDialog(reject, "audit").binding.btnCancel.performClick();
        waitUntil(reject::isFinishing);
        assertEquals(3, account("M1021").activationStatus);
    }

    /** Flings the list to its end the way a finger does: scroll events, then the idle state. */
    private void scrollToEnd(RecyclerView list) {
        // 2000 ms of simulated time gives the smooth scroll room to reach the last item and
        // settle. With a shorter wait the list could still be moving when the test checks for the
        // next page.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        idleFor(2000);
    }

    @SuppressWarnings("unchecked")
    private <T extends ViewDataBinding> T row(RecyclerView list, int position) {
        // The position is scrolled into view and given 100 ms of layout first; without this,
        // findViewHolderForAdapterPosition returns null for rows off screen. The cast is
        // unchecked, so a wrong T only fails where the caller reads a field.
        list.scrollToPosition(position);
        idleFor(100);
        return (T) ViewDataBinding.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private void clickRow(RecyclerView list, int position) {
        // The explicit type argument is needed because the result is used directly rather than
        // assigned.
        this.<DealerItemBinding>row(list, position).itemLayout.performClick();
    }

    /** The swipe gesture's outcome: the layout calls its refresh listener. */
    private static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        // mListener is a private field of SwipeRefreshLayout. Reading it by reflection and calling
        // onRefresh gives the gesture's outcome without any animation. If the library renames the
        // field, getDeclaredField throws NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    @Test
    public void auditQueuePagesRefreshesAndOpensADealer() throws Exception {
        // The audit tip text on the home page opens the queue.
        Intent intent = fromHome(home -> home.binding.auditTipText, AuditDealerActivity.class);
        AuditDealerActivity queue = Robolectric.buildActivity(AuditDealerActivity.class, intent).setup().get();
        // The first page holds 10 dealers; the scroll then loads a second page with just one more,
        // M1007.
        waitUntil(() -> queue.dealerAdapter.getItemCount() == 10);
        scrollToEnd(queue.binding.recyclerView);
        waitUntil(() -> queue.dealerAdapter.getItemCount() == 11);
        assertEquals("M1007", queue.dealerAdapter.items.get(10).getMemberCode());

        // 11 dealers were waiting. Approving M1029 on the server leaves 10, so the refreshed first
        // page is full again and starts at M1028.
        account("M1029").activationStatus = 3;
        pullToRefresh(queue.binding.swipeRefreshLayout);
        waitUntil(() -> queue.dealerAdapter.getItemCount() == 10);
        assertEquals("M1028", queue.dealerAdapter.items.get(0).getMemberCode());
        clickRow(queue.binding.recyclerView, 0);
        // Tapping the first row opens the account page of M1028, passed as member_code.
        assertEquals("M1028", nextStarted(queue).getStringExtra("member_code"));

        for (Account account : server.state().accounts()) {
            // Every account still waiting (status 2) is rejected (status 4) and all others are
            // left unchanged, so the queue has nothing left.
            account.activationStatus = account.activationStatus == 2 ? 4 : account.activationStatus;
        }
        // The empty view is hidden before this refresh, so its turning visible below can only come
        // from the refresh.
        assertEquals(View.GONE, queue.binding.emptyView.getVisibility());
        pullToRefresh(queue.binding.swipeRefreshLayout);
        waitUntil(() -> queue.binding.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(0, queue.dealerAdapter.getItemCount());
    }

    private SearchActivity openSearch() {
        // The extra is present but empty.
        Intent intent = new Intent().putExtra("SEARCH_MEMBER_CODE", "");
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    private static void submit(SearchActivity search, String keyword) {
        search.binding.searchEdit.setText(keyword);
        // The IME search action starts the search the way the keyboard's search key does.
        search.binding.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static List<String> history() {
        // The stored JSON is read back and parsed. This is called only after a search, or after
        // the test has stored a history itself.
        String json = MmkvStorage.getInstance().mmkv.getString("search_history", "");
        return new Gson().fromJson(json, SearchHistoryEntity.class).getStringList();
    }

    @Test
    public void searchPagesByAppendingAndTagsSearchAgain() {
        login("dealer1");
        SearchActivity search = openSearch();
        // The keyword is padded with spaces; the request check below shows that the app sends it
        // trimmed.
        submit(search, " sub ");
        waitUntil(() -> search.searchAdapter.getItemCount() == 10);
        assertEquals("sub", server.state().lastRequest("index/searchDistribution").params.get("keyword"));
        scrollToEnd(search.binding.resultList);
        // 19 results come in two pages, 10 and then 9.
        waitUntil(() -> search.searchAdapter.getItemCount() == 19);
        // The last row and the first open different screens: one with the extra MEMBER_CODE
        // (M1011), the other with member_code (M1029).
        clickRow(search.binding.resultList, 18);
        assertEquals("M1011", nextStarted(search).getStringExtra("MEMBER_CODE"));
        clickRow(search.binding.resultList, 0);
        assertEquals("M1029", nextStarted(search).getStringExtra("member_code"));

        submit(search, "nobody");
        waitUntil(() -> search.binding.emptyLayout.getVisibility() == View.VISIBLE);
        // The empty tip quotes the keyword back inside its fixed text.
        assertEquals("#无“nobody”相关记录#", text(search.binding.tipText));
        submit(search, "sub");
        waitUntil(() -> search.binding.emptyLayout.getVisibility() == View.GONE);
        // Newest first, and searching "sub" again does not add a second "sub" entry.
        assertEquals(Arrays.asList("sub", "nobody"), history());

        // A later visit shows the history as tags; a tag searches again and moves to the front.
        SearchActivity later = openSearch();
        assertEquals(View.VISIBLE, later.binding.historyLayout.getVisibility());
        // Tags are laid out in history order, so child 1 is the second entry, "nobody".
        TextView tag = (TextView) later.binding.historyFlow.getChildAt(1);
        assertEquals("nobody", text(tag));
        tag.performClick();
        waitUntil(() -> later.binding.emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals("nobody", text(later.binding.searchEdit));
        assertEquals(Arrays.asList("nobody", "sub"), history());
    }

    @Test
    public void historyKeepsTwentyAndClearsOnlyThroughTheClearButton() {
        login("dealer1");
        List<String> old = new ArrayList<>();
        // Twenty keywords, k1 to k20, fill the stored history to the limit before the page opens.
        for (int i = 1; i <= 20; i++) {
            old.add("k" + i);
        }
        MmkvStorage.getInstance().mmkv.putString("search_history", new Gson().toJson(new SearchHistoryEntity().setStringList(old)));
        SearchActivity search = openSearch();
        assertEquals(20, search.binding.historyFlow.getChildCount());
        submit(search, "new");
        // The search for "new" returns two results.
        waitUntil(() -> search.searchAdapter.getItemCount() == 2);
        List<String> kept = history();
        assertEquals(20, kept.size());
        // Still 20 after adding "new": it goes to the front with k1 next, so the oldest, k20, is
        // the one dropped.
        assertEquals(Arrays.asList("new", "k1"), kept.subList(0, 2));

        // "Cancel" keeps the history, "Clear" empties it.
        SearchActivity again = openSearch();
        again.binding.clearHistory.performClick();
        // The tap goes to the dialog's message text, not to a button, and the stored list still
        // holds all 20.
        messageDialog(again, "clear").binding.tvMessage.performClick();
        assertEquals(20, history().size());
        again.binding.clearHistory.performClick();
        MessageDialog dialog = messageDialog(again, "clear");
        // btnCancel carries the btn_clear label and is the button that empties the history.
        assertEquals(str(R.string.btn_clear), text(dialog.binding.btnCancel));
        dialog.binding.btnCancel.performClick();
        assertEquals(0, history().size());
        // The tag views go too, not only the stored list.
        assertEquals(0, again.binding.historyFlow.getChildCount());
    }

    private DistributerActivity openDealer(int level, String memberCode) {
        // CHANNEL_LEVEL and MEMBER_CODE pick the dealer. The wait ends once header row 0 shows
        // that dealer's name as the server state holds it.
        Intent intent = new Intent().putExtra("CHANNEL_LEVEL", level).putExtra("MEMBER_CODE", memberCode);
        DistributerActivity page = Robolectric.buildActivity(DistributerActivity.class, intent).setup().get();
        String name = account(memberCode).name;
        waitUntil(() -> name.equals(text(this.<IncludeMineCardBinding>row(page.binding.recyclerView, 0).nameText)));
        return page;
    }

    /** The tap opens the page for the dealer M1001. */
    private void assertOpens(Activity from, View tap, Class<?> page, String extra) {
        // Each call consumes one started intent, so the taps in a loop can be checked one after
        // another.
        tap.performClick();
        Intent next = nextStarted(from);
        assertEquals(page.getName(), next.getComponent().getClassName());
        assertEquals("M1001", next.getStringExtra(extra));
    }

    @Test
    public void dealerPageShowsHeaderChartsAndPagedSubDealers() {
        login("member");
        // Level 0 and M1001, the code of the dealer1 account, as the header check below confirms.
        DistributerActivity page = openDealer(0, "M1001");
        RecyclerView list = page.binding.recyclerView;
        assertEquals(str(R.string.distribution_manager), text(page.titleView));
        IncludeMineCardBinding header = row(list, 0);
        Account dealer = account("M1001");
        // The four header texts are concatenated. The expected member and order counts are
        // computed from the server state (orders with sortType 0), so they follow any change to
        // the fixtures.
        assertEquals(str(R.string.string_order_tel, "dealer1") + str(R.string.string_role_level_one)
                        + str(R.string.string_member, server.state().membersOf(dealer).size())
                        + str(R.string.string_order, server.state().ordersOf(dealer, 0).size()),
                text(header.accountText) + text(header.roleText) + text(header.memberCountText) + text(header.orderCountText));
        assertEquals(View.GONE, header.frozenTag.getVisibility());
        // The day chart on this page asks for order data with the dealer's own memberCode.
        waitUntil(() -> server.state().lastRequest("index/findOrderData") != null);
        assertEquals("M1001", server.state().lastRequest("index/findOrderData").params.get("memberCode"));
        for (View icon : new View[]{header.qrCodeView, header.posterView, header.inviteImage}) {
            assertTrue(icon.isShown());
            assertOpens(page, icon, InviteMemberActivity.class, "member_code");
        }
        SearchHeaderBinding search = row(list, 2);
        // The search row shows the dealer's 24 sub-dealers once the count has loaded.
        waitUntil(() -> "24".equals(text(search.distributorCountText)));
        assertOpens(page, search.searchLayout, SearchActivity.class, "SEARCH_MEMBER_CODE");

        // 24 sub-dealers in pages of 10: header, tab and search rows, the items, then the footer.
        for (int size : new int[]{10, 20, 24}) {
            waitUntil(() -> page.adapter.items.size() == size);
            scrollToEnd(list);
        }
        // Row 27 is the footer: header 0, tab 1 and search 2, then the 24 dealers at rows 3 to 26.
        assertEquals("无更多数据", text(this.<LoadMoreBinding>row(list, 27).footerText));
        // Scrolled away and back, the footer still says so.
        row(list, 0);
        // Scrolling to the top and to the middle recycles the footer's holder, so the check after
        // it sees the footer bound again.
        row(list, 13);
        assertEquals("无更多数据", text(this.<LoadMoreBinding>row(list, 27).footerText));

        // A dealer still under review cannot be opened; an activated one opens its own page.
        clickRow(list, 3);
        idleFor(100);
        DetailDialog denied = (DetailDialog) page.getSupportFragmentManager().findFragmentByTag("permission");
        assertEquals("无权编辑该经销商", text(denied.binding.tvMessage));
        // Row 21 is the nineteenth sub-dealer, M1011, who is activated. It opens at level 2, one
        // below the page's level 1.
        clickRow(list, 21);
        Intent next = nextStarted(page);
        assertEquals(2, next.getIntExtra("CHANNEL_LEVEL", -1));
        assertEquals("M1011", next.getStringExtra("MEMBER_CODE"));
        DistributerActivity sub = openDealer(2, "M1011");
        // M1011's own page ends up with just two rows.
        assertEquals(2, sub.adapter.getItemCount());
    }

    @Test
    public void freezeAndUnfreezeFromTheDealersPage() {
        login("dealer1");
        DistributerActivity page = openDealer(1, "M1012");
        // M1012 is frozen, so its header row shows the frozen tag.
        assertEquals(View.VISIBLE, this.<IncludeMineCardBinding>row(page.binding.recyclerView, 0).frozenTag.getVisibility());
        // The title bar's right-hand text opens the management screen.
        page.rightTextView.performClick();
        Intent intent = nextStarted(page);
        DistributionManagerActivity manager = Robolectric.buildActivity(DistributionManagerActivity.class, intent).setup().get();
        assertEquals(str(R.string.password_manager), text(manager.titleView));
        // A frozen account offers the unfreeze label. On the server, freeze 1 goes with that label
        // and 0 with the freeze label, as the checks below show.
        assertEquals(str(R.string.unfreeze), text(manager.binding.freezeText));
        manager.binding.freezeImage.performClick();
        // Each tap toggles the state. The test waits for the label to change before reading the
        // server, because the request answers on another thread.
        waitUntil(() -> str(R.string.freeze).equals(text(manager.binding.freezeText)));
        assertEquals(0, account("M1012").freeze);
        manager.binding.freezeImage.performClick();
        waitUntil(() -> str(R.string.unfreeze).equals(text(manager.binding.freezeText)));
        assertEquals(1, account("M1012").freeze);
    }

    private void editRow(View row, String input) {
        row.performClick();
        // The row opens a plain Dialog rather than a fragment, so it is found through
        // ShadowDialog, with its views dialog_edit and confirm.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_edit)).setText(input);
        dialog.findViewById(R.id.confirm).performClick();
    }

    private ActivationWaitActivity openAccountData(boolean nextLevel, int pageFrom) {
        // IS_NEXT_LEVEL controls whether the next-level block shows. PAGE_FROM is expected to be 3
        // for a next-level dealer and 2 otherwise. The wait ends once the page shows M1011's
        // current name.
        Intent intent = new Intent().putExtra("MEMBER_CODE", "M1011").putExtra("IS_NEXT_LEVEL", nextLevel);
        DistributionManagerActivity manager = Robolectric.buildActivity(DistributionManagerActivity.class, intent).setup().get();
        assertEquals(nextLevel ? View.VISIBLE : View.GONE, manager.binding.nextLevelLayout.getVisibility());
        manager.binding.passwordLayout.performClick();
        Intent next = nextStarted(manager);
        assertEquals(pageFrom, next.getIntExtra("PAGE_FROM", -1));
        ActivationWaitActivity page = Robolectric.buildActivity(ActivationWaitActivity.class, next).setup().get();
        TextView name = page.binding.waitStatusLayout.accountName;
        String shown = str(R.string.check_account_name, account("M1011").name);
        waitUntil(() -> shown.equals(text(name)));
        return page;
    }

    @Test
    public void editNameAndMobilesOfANextLevelDealer() {
        login("dealer1");
        ActivationWaitActivity edit = openAccountData(true, 3);
        IncludeAccountInfoBinding rows = edit.binding.waitStatusLayout;
        // An empty value is refused locally with null_input.
        editRow(rows.anxiuID, "");
        assertEquals(str(R.string.null_input), toast());
        // Each row sends its one field and shows the new value.
        View[] rowViews = {rows.anxiuID, rows.checkAccountRelativeLayout, rows.editTelRelativeLayout};
        TextView[] texts = {rows.accountName, rows.accountTel, rows.accountPhone};
        String[] values = {"Chen Haoran", "13700000111", "13600000111"};
        int[] formats = {R.string.person_name, R.string.user_mobile, R.string.binding_mobile};
        // Each round waits for its own row's text before the next edit starts, so that only one
        // request is in flight at a time.
        for (int i = 0; i < 3; i++) {
            editRow(rowViews[i], values[i]);
            String shown = str(formats[i], values[i]);
            TextView view = texts[i];
            waitUntil(() -> shown.equals(text(view)));
        }
        Account account = account("M1011");
        assertEquals("Chen Haoran 13700000111 13600000111", account.name + " " + account.memberMobile + " " + account.bindMobile);

        // A dealer further down: no freeze row, and the account data is read only.
        ActivationWaitActivity show = openAccountData(false, 2);
        assertEquals(View.GONE, show.binding.waitStatusLayout.anxiuID.getVisibility());
    }
}
