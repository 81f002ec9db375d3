/*
 * Exercises the main screen reached through a real login in LoginActivity: bottom navigation
 * between the home and mine fragments, the home dealer list with its header rows, paging and
 * pull-to-refresh, the four order-chart pages in the header, and the update check with its
 * download and install intents. Expected values are computed from the stub server's state
 * (members, and orders filtered by date window and sortType), and request parameters are checked
 * against the server's recorded requests. Because the main looper is paused and answers arrive on
 * other threads, each step polls with waitUntil, idles simulated time, or drives frames by hand in
 * drag. BindingFragment.chartFilter is static, so it is reset after every test.
 */
package com.teldato.distribution.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.areapicker.VersionDialog;
import app.binding2.DayBarItemBinding;
import app.binding2.DealerItemBinding;
import app.binding2.HomeOrderBinding;
import app.binding2.LoadMoreBinding;
import app.binding2.OrderBarItemBinding;
import app.binding2.SearchHeaderBinding;
import app.binding2.TabHeaderBinding;
import app.binding2.TotalHeaderBinding;
import app.dealer.home.DayOrderFragment;
import app.dealer.home.HomeFragment;
import app.dealer.home.HomeOrderFragment;
import app.dealer.home.MonthOrderFragment;
import app.dealer.home.WeekOrderFragment;
import app.dealer.list.adapter.DailyOrderBarAdapter;
import app.dealer.list.adapter.DealerListAdapter;
import app.dealer.list.adapter.OrderBarAdapter;
import app.download.DownloadInstaller;
import app.home.order.viewmodel.HomeViewModel;
import app.mine.ui.MineFragment;
import app.ui.BindingFragment;

import com.bumptech.glide.request.target.SquaringDrawable;
import com.google.android.material.tabs.TabLayout;
import com.teldato.distribution.AppTestBase;
import com.teldato.distribution.R;
import com.teldato.distribution.base.MainActivity;
import com.teldato.distribution.entity.home.HomeCountEntity;
import com.teldato.distribution.entity.home.HomeOrderItemEntity;
import com.teldato.distribution.module.dealer.MineDealerActivity;
import com.teldato.distribution.module.distributer.DistributerActivity;
import com.teldato.distribution.module.login.LoginActivity;
import com.teldato.distribution.widget.EnhanceTabLayout;

import java.lang.reflect.Field;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import stubserver.Order;
import stubserver.StubServer;

/** Main screen, home dashboard, order charts and the app update (issue 4). */
public class HomeJobsTest extends AppTestBase {

    @After
    public void resetChartFilter() {
        // The static filter outlives the test. Without this reset, a test that switched the filter
        // would leave the next test starting from the other choice.
        BindingFragment.chartFilter = 0;
    }

    private MainActivity openMain(String account) {
        // The same login as in the dealer tests, with the fixed password 123456. The main activity
        // is then built from the intent that the login starts.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.firstInput.setText(account);
        login.binding.secondInput.setText("123456");
        login.binding.loginButton.performClick();
        return Robolectric.buildActivity(MainActivity.class, nextStarted(login)).setup().get();
    }

    /**
     * The main screen once the dealer list and counts are in (the list header is then bound), and
     * the day chart's requests that each bind of the header sends are answered too.
     */
    private HomeFragment openHome(String account) {
        HomeFragment home = home(openMain(account));
        DealerListAdapter adapter = dealers(home);
        // Ten dealers and a non-null distributor count mean that both the list and the counts have
        // answered and the header is bound.
        waitUntil(() -> adapter.dealers.size() == 10 && adapter.homeCount.getDistributorCount() != null);
        // 500 ms of looper time lets the bound header send its day-chart requests. waitForAnswers
        // then blocks until every subscription is disposed, so the test starts with no request in
        // flight.
        idleFor(500);
        waitForAnswers();
        return home;
    }

    private static HomeFragment home(MainActivity main) {
        return (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home");
    }

    private static DealerListAdapter dealers(HomeFragment home) {
        return (DealerListAdapter) home.binding.dealerRecycler.getAdapter();
    }

    /** The binding of the row at the adapter position (laid out anew), scrolled into view if not there. */
    private <T extends ViewDataBinding> T rowAt(RecyclerView list, int position) {
        // The list is scrolled only when the holder is missing, so a row already on screen keeps
        // its current scroll position. This matters where a tap has just moved the strip.
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.scrollToPosition(position);
        }
        idleFor(100);
        // DataBindingUtil.bind returns the binding already attached to the view, so the caller
        // gets the row's live binding.
        return DataBindingUtil.bind(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** A finger drag over the view by (dx, dy) pixels; then any scroll runs out. */
    private void drag(View view, int dx, int dy) {
        // Sends a down, then ten moves 100 ms apart that each cover a tenth of the distance, then
        // an up at 1100 ms. A 600 px pull, for example, moves 60 px per step.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, x + dx * i / 10f, y + dy * i / 10f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        // Frame by frame with the clock, so that a scroll that never comes to rest cannot hold the looper.
        ShadowChoreographer.setPaused(true);
        for (int i = 0; i < 200; i++) {
            // 200 rounds of 15 ms give 3 seconds of frames, enough for a fling or snap to finish.
            // The choreographer is un-paused afterwards so that later idles behave as usual.
            idleFor(15);
        }
        ShadowChoreographer.setPaused(false);
    }

    /** The binding of the row at the position once the list is laid out at once, as its next frame does. */
    private static <T extends ViewDataBinding> T laidOutAt(RecyclerView list, int position) {
        // Measures and lays out the list at once with its current size. Holders then show a
        // change, such as the selected bar's colour, without waiting for a frame.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return DataBindingUtil.bind(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private void scrollToEnd(RecyclerView list) {
        // Jumps to the last item first so the drag starts at the end. The upward drag of 200 px
        // then supplies the touch scroll after the jump.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idleFor(100);
        drag(list, 0, -200);
    }

    /**
     * Pulls the list down. The JVM draws no frames, so the spinner's move-in animation never ends
     * by itself (robolectric issue 5375); its end is signalled as a drawn frame would.
     */
    private void pullToRefresh(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        // A 600 px downward drag has to start refreshing, which the assertion checks before
        // anything else happens.
        drag(layout, 0, 600);
        assertTrue(layout.isRefreshing());
        // mRefreshListener is the layout's private animation listener. Calling its onAnimationEnd
        // finishes the move-in, and the layout's refresh callback then runs from there. If the
        // library renames the field, getDeclaredField throws.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mRefreshListener");
        listener.setAccessible(true);
        ((Animation.AnimationListener) listener.get(layout)).onAnimationEnd(null);
    }

    /** The values of a parameter in the requests to the path so far. */
    private List<String> asked(String path, String param) {
        // Values come in request order, with null for a request that lacks the parameter. The
        // day-chart test strips those nulls out.
        return server.state().requests().stream().filter(request -> request.path.equals(path))
                .map(request -> request.params.get(param)).collect(Collectors.toList());
    }

    private Map<String, String> lastAsked(String path) {
        return server.state().lastRequest(path).params;
    }

    private int members(String account) {
        return server.state().membersOf(server.state().account(account)).size();
    }

    private static String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    private static int iconOf(MainActivity main, int itemId) {
        // Reads the resource each menu icon was created from, so that selected and default icons
        // can be told apart.
        return shadowOf(main.binding.bottomNavigation.getMenu().findItem(itemId).getIcon()).getCreatedFromResId();
    }

    @Test
    public void bottomNavigationSwitchesHomeAndMine() {
        MainActivity main = openMain("dealer1");
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("home");
        // The home tab is the one shown right after login.
        assertTrue(home instanceof HomeFragment && home.isVisible());

        main.binding.bottomNavigation.setSelectedItemId(R.id.bn_mine);
        idleFor(100);
        Fragment mine = main.getSupportFragmentManager().findFragmentByTag("mine");
        // Switching hides the home fragment instead of removing it. assertSame below proves that
        // the same two instances are reused on the way back.
        assertTrue(mine instanceof MineFragment && mine.isVisible() && home.isHidden());
        assertEquals(R.drawable.icon_bottom_right_d, iconOf(main, R.id.bn_right));
        assertEquals(R.drawable.icon_bottom_mine_s, iconOf(main, R.id.bn_mine));

        main.binding.bottomNavigation.setSelectedItemId(R.id.bn_right);
        idleFor(100);
        assertSame(home, main.getSupportFragmentManager().findFragmentByTag("home"));
        assertSame(mine, main.getSupportFragmentManager().findFragmentByTag("mine"));
        assertTrue(home.isVisible() && mine.isHidden());
        assertEquals(R.drawable.icon_bottom_home_s, iconOf(main, R.id.bn_right));
        assertEquals(R.drawable.icon_bottom_mine_d, iconOf(main, R.id.bn_mine));
    }

    @Test
    public void dashboardShowsDealersCountsAndAuditTipAndOpensThem() {
        // The account is approved before login, so the first counts already show only 10 left to
        // audit.
        server.state().account("sub28").activationStatus = 3; // approved: 10 left to audit
        HomeFragment home = openHome("dealer1");
        FragmentActivity main = home.getActivity();
        DealerListAdapter adapter = dealers(home);
        RecyclerView list = home.binding.dealerRecycler;
        assertEquals(View.VISIBLE, home.binding.createDealerButton.getVisibility());
        assertEquals(View.VISIBLE, home.binding.auditTipLayout.getVisibility());
        assertEquals("您有10名经销商可审核", text(home.binding.auditTipText));
        // Row 1 is the search header, below the tab header at row 0.
        SearchHeaderBinding header = rowAt(list, 1);
        assertEquals("24", text(header.distributorCountText));
        assertEquals(String.valueOf(members("dealer1")), text(header.memberCountText));

        // Newest first: waiting for review, no avatar; a level-1 account sees no sub-dealer count.
        DealerItemBinding row = rowAt(list, 2);
        // Row 2 is the first dealer row, the newest one.
        assertEquals("Du Qiang", text(row.nameText));
        assertEquals("累计会员：" + members("sub29") + "名", text(row.dealerMemberText));
        assertEquals("待审核", text(row.statusText));
        assertEquals(View.GONE, row.subMemberCountText.getVisibility());
        // The default avatar resource shows when the dealer has none.
        assertEquals(R.mipmap.ic_user_default_photo, shadowOf(row.avatarImage.getDrawable()).getCreatedFromResId());
        DealerItemBinding active = rowAt(list, 3);
        assertEquals(View.GONE, active.statusText.getVisibility());

        // A row opens the dealer's account page, or its dealer page once active.
        row.itemLayout.performClick();
        Intent next = nextStarted(main);
        assertEquals(MineDealerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("M1029", next.getStringExtra("member_code"));
        active.itemLayout.performClick();
        next = nextStarted(main);
        assertEquals(DistributerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("M1028", next.getStringExtra("MEMBER_CODE"));
        // The dealer page opens at level 1 for a dealer under a level-1 account.
        assertEquals(1, next.getIntExtra("CHANNEL_LEVEL", -1));

        // Page 2 holds a frozen dealer and one with an avatar, loaded from the server.
        scrollToEnd(list);
        waitUntil(() -> adapter.dealers.size() == 20);
        DealerItemBinding frozen = rowAt(list, 2 + 17);
        assertEquals("Lin Yu", text(frozen.nameText));
        assertEquals("已禁用", text(frozen.statusText));
        DealerItemBinding withAvatar = rowAt(list, 2 + 16);
        // Glide's SquaringDrawable appears once the avatar has been loaded from the server.
        waitUntil(() -> withAvatar.avatarImage.getDrawable() instanceof SquaringDrawable);

        home.binding.closeTipButton.performClick();
        assertEquals(View.GONE, home.binding.auditTipLayout.getVisibility());
    }

    @Test
    public void pagingGoesOnUntilTheServerHasNoMoreAndPullRefreshes() throws Exception {
        HomeFragment home = openHome("dealer1");
        DealerListAdapter adapter = dealers(home);
        RecyclerView list = home.binding.dealerRecycler;
        scrollToEnd(list);
        waitUntil(() -> adapter.dealers.size() == 20);
        // After page 2 the footer sits at row 22: 2 header rows plus 20 dealers.
        assertEquals("上拉加载更多...", text(((LoadMoreBinding) rowAt(list, 22)).footerText));
        scrollToEnd(list);
        // The third page adds the last 4 dealers, for 24 in all.
        waitUntil(() -> adapter.dealers.size() == 24);
        assertEquals("Zhao Lei", adapter.dealers.get(23).getName());
        scrollToEnd(list);
        // The footer moves to row 26 (2 + 24), and no further page is asked for.
        assertEquals("无更多数据", text(((LoadMoreBinding) rowAt(list, 26)).footerText));
        // Page 1 comes from opening the screen, pages 2 and 3 from the two scrolls.
        assertEquals(Arrays.asList("1", "2", "3"), asked("index/searchDistribution", "pageNow"));

        // Pulling down reloads page 1 and the counts.
        server.state().account("sub29").name = "Du Qiang Jr";
        server.state().account("sub29").activationStatus = 3;
        // The list is scrolled back to the top first, since a pull only refreshes a list that
        // cannot scroll further up.
        rowAt(list, 0);
        pullToRefresh(home.binding.refreshLayout);
        // The refresh replaces the list with page 1 and reloads the counts, so both conditions
        // must hold before the checks.
        waitUntil(() -> adapter.dealers.size() == 10 && "您有10名经销商可审核".equals(text(home.binding.auditTipText)));
        assertEquals("Du Qiang Jr", adapter.dealers.get(0).getName());
        // The refresh asks for page 1 again instead of continuing from page 3.
        assertEquals(Arrays.asList("1", "2", "3", "1"), asked("index/searchDistribution", "pageNow"));
        assertFalse(home.binding.refreshLayout.isRefreshing());

        // A failing server: its message, the rows stay, the spinner stops.
        StubServer.Endpoint dealerList = server.route("index/searchDistribution", request -> {
            throw new StubServer.Failure(StubServer.FAILED, "Dealer list unavailable");
        });
        // The counts object is kept so that a new answer can be detected by identity.
        HomeCountEntity counts = adapter.homeCount;
        pullToRefresh(home.binding.refreshLayout);
        waitUntil(() -> "Dealer list unavailable".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, adapter.dealers.size());
        assertFalse(home.binding.refreshLayout.isRefreshing());
        // The pull's counts answer too before the next pull, whose spinner it would stop.
        waitUntil(() -> adapter.homeCount != counts);

        // With the list back and every dealer gone, a refresh empties the rows.
        server.route("index/searchDistribution", dealerList);
        // Every child of dealer1 is set to status 5, so the next refresh returns no dealers.
        server.state().children(server.state().account("dealer1")).forEach(child -> child.activationStatus = 5);
        pullToRefresh(home.binding.refreshLayout);
        waitUntil(() -> adapter.dealers.isEmpty());
        assertFalse(home.binding.refreshLayout.isRefreshing());
    }

    @Test
    public void rowsAndHeadersFollowTheAccountLevel() {
        // A merchant sees its dealers' sub-dealer counts and filters by dealer level.
        HomeFragment merchant = home(openMain("member"));
        // The merchant account sees 3 dealers.
        waitUntil(() -> dealers(merchant).dealers.size() == 3);
        DealerItemBinding dealer1 = rowAt(merchant.binding.dealerRecycler, 4);
        assertEquals("Li Ming", text(dealer1.nameText));
        assertEquals(View.VISIBLE, dealer1.subMemberCountText.getVisibility());
        assertEquals("二级经销商：24名", text(dealer1.subMemberCountText));
        assertEquals("一级经销商", text(((TabHeaderBinding) rowAt(merchant.binding.dealerRecycler, 0)).firstText));

        // A level-2 account gets no dealer list but its member and order totals.
        int lists = asked("index/searchDistribution", "pageNow").size();
        HomeFragment home = home(openMain("dealer2"));
        DealerListAdapter adapter = dealers(home);
        waitUntil(() -> adapter.homeCount.getMemberCount() != null);
        // Only the two header rows, with no dealer rows at all.
        assertEquals(2, adapter.getItemCount());
        assertEquals(View.GONE, home.binding.createDealerButton.getVisibility());
        assertEquals(View.GONE, home.binding.auditTipLayout.getVisibility());
        assertEquals(lists, asked("index/searchDistribution", "pageNow").size());

        TotalHeaderBinding totals = rowAt(home.binding.dealerRecycler, 1);
        assertEquals("共" + members("dealer2") + "名", text(totals.memberTotalText));
        int orders = server.state().ordersOf(server.state().account("dealer2"), 0).size();
        assertEquals("共" + orders + "单", text(totals.orderCountText));
        // The unread dot next to the member total is shown.
        assertEquals(View.VISIBLE, totals.memberUnreadDot.getVisibility());
    }

    // ---- order charts

    /** The chart page of the given type whose view is up (the pager keeps all four). */
    private static <F extends Fragment> F chart(FragmentActivity activity, Class<F> type) {
        // The pager keeps all four chart fragments. Only the one whose view exists is taken, so an
        // instance whose view is gone is skipped.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** "orders/invalid orders" of the account's tree (sortType 0 all, 1 direct, 2 indirect). */
    private String ordersBetween(String account, int sortType, LocalDate start, LocalDate end) {
        // Counts orders whose day falls in the window [start, end), with the day taken as today
        // minus daysAgo. Status 3 counts as invalid. For example, start = today and end = today +
        // 1 counts only today's orders and gives "all/invalid".
        long all = 0;
        long invalid = 0;
        for (Order order : server.state().ordersOf(server.state().account(account), sortType)) {
            LocalDate day = LocalDate.now().minusDays(order.daysAgo);
            if (!day.isBefore(start) && day.isBefore(end)) {
                all++;
                invalid += order.status == 3 ? 1 : 0;
            }
        }
        return all + "/" + invalid;
    }

    private static long startOf(LocalDate day) {
        // Local midnight in epoch millis, the same form that the bars' getBeginTime uses.
        return day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static String counts(HomeOrderBinding chart) {
        return chart.orderCountText.getText() + "/" + chart.invalidCountText.getText();
    }

    private static String counts(HomeOrderItemEntity bar) {
        return bar.getOrderCount() + "/" + bar.getInvalidOrderCount();
    }

    @Test
    public void dayChartShowsDailyOrdersTapSnapOlderDaysAndOtherDealers() {
        FragmentActivity main = openHome("dealer1").getActivity();
        DayOrderFragment day = chart(main, DayOrderFragment.class);
        DailyOrderBarAdapter bars = DayOrderFragment.getAdapter(day);
        // A positive total means the day chart's answer has arrived.
        waitUntil(() -> bars.totalOrderCount > 0);
        LocalDate today = LocalDate.now();
        assertEquals(10, bars.orders.size());
        for (int i = 0; i < 10; i++) {
            assertEquals(startOf(today.minusDays(i)), bars.orders.get(i).getBeginTime());
            // Bar i covers the day today - i, so its window is [today - i, today - i + 1).
            assertEquals(ordersBetween("dealer1", 0, today.minusDays(i), today.minusDays(i - 1)), counts(bars.orders.get(i)));
        }
        RecyclerView strip = day.binding.recyclerView;
        // Today's bar is at adapter position 1, one ahead of orders index 0. Tapping position 3
        // below therefore shows orders index 2.
        assertEquals("今日", text(((DayBarItemBinding) rowAt(strip, 1)).dateTv));
        assertEquals(counts(bars.orders.get(0)), counts(day.binding));

        // Tapping a bar centres it and shows its counts; a drag snaps to the bar then in the middle.
        ((DayBarItemBinding) rowAt(strip, 3)).barLayout.performClick();
        assertEquals(counts(bars.orders.get(2)), counts(day.binding));
        // After the tap, today's label takes the hint colour. laidOutAt is needed because the
        // change only reaches the holder on layout.
        assertEquals(main.getColor(R.color.editHintText), ((DayBarItemBinding) laidOutAt(strip, 1)).dateTv.getCurrentTextColor());
        idleFor(500);
        // selectedPosition holds the adapter position, not the orders index.
        assertEquals(3, bars.selectedPosition);
        // A 120 px drag to the right snaps to position 4, whose counts are those of orders index
        // 3.
        drag(strip, 120, 0);
        assertEquals(4, bars.selectedPosition);
        assertEquals(counts(bars.orders.get(3)), counts(day.binding));

        // Dragging to the end asks for the days before the last bar, once.
        drag(strip, 1000, 0);
        waitUntil(() -> bars.orders.size() > 10);
        idleFor(500);
        List<String> anchors = asked("index/findOrderData", "beforeDate");
        // The first loads carry no beforeDate, so their nulls are removed. Exactly one paging
        // request remains, anchored at the last bar's day, today minus 9.
        anchors.removeIf(Objects::isNull);
        assertEquals(Arrays.asList(String.valueOf(startOf(today.minusDays(9)))), anchors);
        assertEquals(20, bars.orders.size());
        // The second page adds 10 days, down to today minus 19.
        assertEquals(startOf(today.minusDays(19)), bars.orders.get(19).getBeginTime());

        // On a dealer's page the charts show that dealer's orders.
        Intent intent = new Intent().putExtra("CHANNEL_LEVEL", 1).putExtra("MEMBER_CODE", "M1002");
        // M1002 belongs to dealer2, whose orders the bar check below computes.
        FragmentActivity page = Robolectric.buildActivity(DistributerActivity.class, intent).setup().get();
        DailyOrderBarAdapter dealerBars = DayOrderFragment.getAdapter(chart(page, DayOrderFragment.class));
        waitUntil(() -> dealerBars.totalOrderCount > 0);
        assertEquals("M1002", lastAsked("index/findOrderData").get("memberCode"));
        assertEquals(ordersBetween("dealer2", 0, today, today.plusDays(1)), counts(dealerBars.orders.get(0)));
    }

    /** The chart page of the type, once the server's counts are in its bars. */
    private <F extends BindingFragment<HomeOrderBinding>> F barsOf(FragmentActivity activity, Class<F> type) {
        F page = chart(activity, type);
        // A positive total on the page's adapter means that its counts have arrived. The 500 ms
        // idle then lets the bars bind.
        waitUntil(() -> ((OrderBarAdapter) page.binding.recyclerView.getAdapter()).totalOrderCount > 0);
        idleFor(500);
        return page;
    }

    @Test
    public void periodTabsAndFilterAskForTheirOrders() {
        HomeFragment home = openHome("dealer1");
        FragmentActivity main = home.getActivity();
        TabHeaderBinding header = rowAt(home.binding.dealerRecycler, 0);
        TabLayout tabs = ((EnhanceTabLayout) header.tabContainer.getChildAt(0)).getTabLayout();

        // A level-1 account filters between its own orders and its team's.
        header.selectedText.performClick();
        assertEquals(View.VISIBLE, header.dropDownLayout.getVisibility());
        header.secondText.performClick();
        assertEquals("团队", text(header.selectedText));
        assertEquals(View.GONE, header.dropDownLayout.getVisibility());
        // The choice reloads the day chart; its request reaches the server before the week's.
        waitUntil(() -> asked("index/findOrderData", "sortType").contains("2"));

        tabs.getTabAt(1).view.performClick();
        WeekOrderFragment week = barsOf(main, WeekOrderFragment.class);
        // The week tab asks with dateType 1, and it keeps the filter's sortType 2.
        assertEquals("1", lastAsked("index/findOrderData").get("dateType"));
        assertEquals("2", lastAsked("index/findOrderData").get("sortType"));
        assertEquals("本周", text(((OrderBarItemBinding) rowAt(week.binding.recyclerView, 1)).numberTv));
        // The current week is counted from Monday, as the week bars are.
        LocalDate monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        assertEquals(ordersBetween("dealer1", 2, monday, monday.plusWeeks(1)), counts(week.binding));
        // Tapping last week's bar, then at once dragging to the strip's end, loads older weeks: the
        // tap's layout lands at the end as a scroll of 0 px.
        OrderBarAdapter weeks = (OrderBarAdapter) week.binding.recyclerView.getAdapter();
        ((OrderBarItemBinding) rowAt(week.binding.recyclerView, 2)).barLayout.performClick();
        drag(week.binding.recyclerView, 1000, 0);
        // The view model's replaceList is checked to be false right after the drag, before the
        // answer arrives; the strip then grows to 20 weeks.
        assertFalse(ViewModelProviders.of(week).get(HomeViewModel.class).replaceList);
        waitUntil(() -> weeks.orders.size() == 20);
        idleFor(500);
        assertEquals(RecyclerView.SCROLL_STATE_IDLE, week.binding.recyclerView.getScrollState());
        // The anchor is the start of the tenth week bar, Monday minus 9 weeks.
        assertEquals(String.valueOf(startOf(monday.minusWeeks(9))), lastAsked("index/findOrderData").get("beforeDate"));

        tabs.getTabAt(2).view.performClick();
        MonthOrderFragment month = barsOf(main, MonthOrderFragment.class);
        assertEquals("本月", text(((OrderBarItemBinding) rowAt(month.binding.recyclerView, 1)).numberTv));

        tabs.getTabAt(3).view.performClick();
        HomeOrderFragment total = barsOf(main, HomeOrderFragment.class);
        OrderBarItemBinding thisYear = rowAt(total.binding.recyclerView, 1);
        // The total page labels its current bar with the year.
        assertEquals(String.valueOf(LocalDate.now().getYear()), text(thisYear.numberTv));
        LocalDate january = LocalDate.now().withDayOfYear(1);
        assertEquals(ordersBetween("dealer1", 2, january, january.plusYears(1)), counts(total.binding));

        ((OrderBarItemBinding) rowAt(total.binding.recyclerView, 2)).barLayout.performClick();
        // Tapping row 2 shows last year's counts, the window from January 1 of last year to
        // January 1 of this year.
        assertEquals(ordersBetween("dealer1", 2, january.minusYears(1), january), counts(total.binding));
        assertEquals(main.getColor(R.color.editHintText), ((OrderBarItemBinding) laidOutAt(total.binding.recyclerView, 1)).numberTv.getCurrentTextColor());

        // Another choice reloads the charts already shown: now the account's own orders, from the
        // current period, whose counts show above each chart.
        header.selectedText.performClick();
        header.firstText.performClick();
        OrderBarAdapter years = (OrderBarAdapter) total.binding.recyclerView.getAdapter();
        String ownThisYear = ordersBetween("dealer1", 1, january, january.plusYears(1));
        // The second choice reloads the charts with sortType 1. The week strip drops back to 10
        // bars, and the total page shows this year's own orders.
        waitUntil(() -> ownThisYear.equals(counts(total.binding)) && weeks.orders.size() == 10);
        idleFor(500);
        // The selection returns to position 1, the current period.
        assertEquals(1, years.selectedPosition);
        assertEquals(ordersBetween("dealer1", 1, january.minusYears(1), january), counts(years.orders.get(1)));
        assertEquals(ordersBetween("dealer1", 1, monday, monday.plusWeeks(1)), counts(week.binding));
    }

    // ---- app update

    private VersionDialog updateDialog(MainActivity main, int checks) {
        // Waits for the checks-th getInfo request and its answer, then 500 ms for the dialog to
        // commit. The result is null when no dialog is tagged "update".
        waitUntil(() -> asked("software/getInfo", "type").size() == checks);
        waitForAnswers();
        idleFor(500);
        return (VersionDialog) main.getSupportFragmentManager().findFragmentByTag("update");
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndInstalledForcedOrNot() {
        MainActivity main = openMain("dealer1");
        VersionDialog dialog = updateDialog(main, 1);
        assertEquals("V1.1.0", text(dialog.binding.tvVersion));
        // Entry 1 of the server's versions is the newer version offered here.
        assertEquals(server.state().versions.get(1).desc, text(dialog.binding.tvMessage));
        assertEquals(View.VISIBLE, dialog.binding.btnCancel.getVisibility());

        dialog.binding.btnConfirm.performClick();
        idleFor(100);
        // Confirming dismisses the dialog and enqueues a single download.
        assertFalse(dialog.isAdded());
        DownloadManager downloads = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadowDownloads = shadowOf(downloads);
        assertEquals(1, shadowDownloads.getRequestCount());
        // DownloadInstaller.downloadId is a static field that holds the id of the enqueued
        // download.
        long id = DownloadInstaller.downloadId;
        DownloadManager.Request request = shadowDownloads.getRequest(id);
        assertEquals(server.baseUrl() + "/files/app-1.1.0.apk", shadowOf(request).getUri().toString());

        // The system reports the finished download: the installer gets the file.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The request is first marked successful, so that the completion broadcast for its id
        // leads to the install intent.
        main.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        Intent installer = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // The install intent points at the file that DownloadManager reports for the id.
        assertEquals(downloads.getUriForDownloadedFile(id), installer.getData());
        assertTrue((installer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // A forced update has no cancel; nothing newer than the installed versionCode 1, no dialog.
        server.state().versions.get(1).force = true;
        // Each new MainActivity checks again, so this is the second check.
        VersionDialog forced = updateDialog(Robolectric.buildActivity(MainActivity.class).setup().get(), 2);
        assertEquals(View.GONE, forced.binding.btnCancel.getVisibility());
        // Once the newer entry is removed, the third check finds nothing newer, and no dialog
        // appears.
        server.state().versions.remove(1);
        assertNull(updateDialog(Robolectric.buildActivity(MainActivity.class).setup().get(), 3));
    }
}
