/*
 * Drives the dealer app's order screens end to end under Robolectric, against the StubServer that
 * the base class holds in server. It logs in, opens and filters the order list, pages and
 * refreshes it, opens order details and exports a bill. Each screen is built from the Intent that
 * the previous screen started, obtained through nextStarted. The expected rows and request
 * parameters are computed from server.state() and the requests it recorded, so the assertions
 * follow the server's data instead of fixed values. Every asynchronous step is awaited with
 * waitUntil before the test reads the UI.
 */
package com.teldato.distribution.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dealer.home.HomeFragment;
import app.mine.ui.MineFragment;
import app.binding2.ActivityOutputBillBinding;
import app.binding2.LayoutOrderDetailInfoBinding;
import app.binding2.LayoutOrderDetailTrackBinding;
import app.binding2.OrderSearchBinding;
import lib.common.app.areapicker.CopyUrlDialog;
import ui.order.SearchOrderAdapter;

import com.teldato.distribution.AppTestBase;
import com.teldato.distribution.R;
import com.teldato.distribution.base.MainActivity;
import com.teldato.distribution.entity.order.SearchOrderEntity;
import com.teldato.distribution.module.login.LoginActivity;
import com.teldato.distribution.widget.DatePickerView;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Account;
import stubserver.Order;
import stubserver.ServerState;
import stubserver.StubServer;

/** Order search, order detail and the bill export (issue 7), against the server stand-in. */
public class OrderJobsTest extends AppTestBase {
    /**
     * Both paths are matched exactly against recorded request paths, by requests() for counts and
     * by last() for parameters.
     */
    private static final String LIST = "order/orderList";
    private static final String EXPORT = "order/export";
    /**
     * The date and time sit on two lines; the progress strip's step times are expected in this
     * form.
     */
    private static final String SHORT = "yyyy-MM-dd\nHH:mm:ss";

    /**
     * Fills the login form with the account and a fixed password, submits it, then builds
     * MainActivity from the Intent the login screen started, fully set up so its fragments can
     * attach.
     */
    private MainActivity login(String account) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.firstInput.setText(account);
        login.binding.secondInput.setText("123456");
        login.binding.loginButton.performClick();
        return Robolectric.buildActivity(MainActivity.class, nextStarted(login)).setup().get();
    }

    /** Logs in and opens the orders from the Mine tab; waits for the first page. */
    private OrderSearchActivity openOrders(String account) {
        MainActivity main = login(account);
        main.binding.bottomNavigation.setSelectedItemId(R.id.bn_mine);
        // A one-element array lets the lambda store the fragment it finds, because a lambda can
        // only capture effectively final locals.
        MineFragment[] mine = new MineFragment[1];
        // The loop waits for three conditions: the fragment is added under the tag "mine", its
        // binding exists, and the orders row has a click listener. A click made before that would
        // start nothing, and nextStarted would then fail.
        waitUntil(() -> (mine[0] = (MineFragment) main.getSupportFragmentManager().findFragmentByTag("mine")) != null
                && mine[0].binding != null && mine[0].binding.info.layoutOrder.hasOnClickListeners());
        mine[0].binding.info.layoutOrder.performClick();
        OrderSearchActivity orders = Robolectric.buildActivity(OrderSearchActivity.class, nextStarted(main)).setup().get();
        // One request means the first page has been asked for and shown.
        awaitList(orders, 1);
        return orders;
    }

    /** Waits until the list has asked the server n times and shown the last answer. */
    private void awaitList(OrderSearchActivity orders, int n) {
        // n counts every LIST request since the test began, not only those since the last call.
        // For example, after openOrders and one confirmed filter, the caller passes 2. The
        // disposed paging subscription shows that the answer has been handled, not just sent.
        waitUntil(() -> requests(LIST) == n && orders.viewModel.pagingDisposable.isDisposed());
    }

    private long requests(String path) {
        return server.state().requests().stream().filter(r -> r.path.equals(path)).count();
    }

    /**
     * Only the most recent request to the path is read, so this must follow the awaitList or
     * waitUntil that covers it.
     */
    private Map<String, String> last(String path) {
        return server.state().lastRequest(path).params;
    }

    private Account account(String login) {
        return server.state().account(login);
    }

    /** Codes of the server's orders of the account (type 0 all, 1 direct, 2 indirect) with the given statuses. */
    private List<String> expected(String login, int type, List<Integer> statuses) {
        // The server's order of the orders is kept, because tests compare these lists in order
        // against shown(). The subList(0, 10) calls elsewhere treat a page as ten rows.
        return server.state().ordersOf(account(login), type).stream().filter(o -> statuses.contains(o.status))
                .map(o -> o.orderCode).collect(Collectors.toList());
    }

    private List<String> shown(OrderSearchActivity orders) {
        // Reads the adapter's data, so rows that are not laid out on screen are included.
        return orders.adapter.items.stream().map(SearchOrderEntity::getOrderCode).collect(Collectors.toList());
    }

    /** A finger drag on a view by dy pixels. */
    private void drag(View view, float dy) {
        // Event times start from the current uptime: moves come 10 ms apart and the release comes
        // at 120 ms.
        long t = SystemClock.uptimeMillis();
        // For an upward drag (negative dy) the start point moves down by |dy|, so the finger ends
        // at the middle. With a height of 200 and dy of -300, the drag starts at y=400 and ends at
        // y=100. A downward drag starts at the middle.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f - Math.min(dy, 0);
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves, each dy/10 further; dy=600 gives 60 px steps before the release at the full
        // distance.
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /**
     * Pulls the list down: the spinner shows, and the refresh listener gets called as when the
     * spinner's animation lands (Robolectric runs no view animations).
     */
    private void pullToRefresh(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        // The drag runs 600 px down from the middle, and the next line checks that this was enough
        // to show the spinner.
        drag(layout, 600);
        assertTrue(layout.isRefreshing());
        // The private field mListener is read by reflection, so this depends on that field name
        // inside SwipeRefreshLayout.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** Scrolls a wheel of the shown dialog to the item and taps confirm. */
    private void pick(String item) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        DatePickerView wheel = dialog.findViewById(R.id.date_picker_view);
        // A positive step count means the target lies further down the list, so the wheel is
        // dragged upward: for two steps, by 2 × ITEM_SPACING × minTextSize pixels.
        int steps = wheel.dataList.indexOf(item) - wheel.currentSelected;
        drag(wheel, -steps * DatePickerView.ITEM_SPACING * wheel.minTextSize);
        // The wheel must rest on the item with its timerTask cleared, so confirm reads the final
        // selection rather than one still moving.
        waitUntil(() -> item.equals(wheel.dataList.get(wheel.currentSelected)) && wheel.timerTask == null);
        dialog.findViewById(R.id.confirm).performClick();
    }

    private String text(TextView view) {
        return view.getText().toString();
    }

    private static String format(long time, String pattern) {
        // SimpleDateFormat uses the JVM's default time zone and locale, the same ones the app runs
        // under in this test.
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    /** Narrows the list by chips in the filter panel and confirms. */
    private void filter(OrderSearchActivity orders, boolean statusTab, View... chips) {
        (statusTab ? orders.binding.tabBar.layoutStatusTab : orders.binding.tabBar.layoutDisTab).performClick();
        // Chips are clicked in the given order before confirm.
        for (View chip : chips) {
            chip.performClick();
        }
        // Confirming sends a new LIST request; callers then pass the next cumulative count to
        // awaitList.
        orders.binding.filterAction.tvConfirm.performClick();
    }

    private OrderDetailActivity openDetail(Intent intent) {
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        // The order code is filled in only once the detail answer is displayed, so a non-empty
        // code means the screen is ready to read.
        waitUntil(() -> detail.binding.orderInfo.tvOrderCode.length() > 0);
        return detail;
    }

    private OrderDetailActivity openDetail(Order order) {
        // The order code and the item id together select the order on the detail screen.
        Intent intent = new Intent().putExtra("orderCode", order.orderCode).putExtra("orderItemId", order.orderItemId);
        return openDetail(intent);
    }

    /**
     * The channel level belongs to the account whose code is on the order. get() throws
     * NoSuchElementException if the server holds no such order.
     */
    private Order firstOrder(int status, int channelLevel) {
        return server.state().orders().stream().filter(o -> o.status == status
                && server.state().accountByCode(o.memberCode).channelLevel == channelLevel).findFirst().get();
    }

    /** Opens the range picker and confirms its start and its end on today. */
    private void chooseToday(ActivityOutputBillBinding b) {
        // The range picker needs two confirms, the first for the start and the second for the end;
        // both default to today at 00:00, as the label check below shows, and the dialog closes
        // after the second.
        b.timeRangeText.performClick();
        Dialog range = ShadowDialog.getLatestDialog();
        range.findViewById(R.id.confirm).performClick();
        range.findViewById(R.id.confirm).performClick();
        assertFalse(range.isShowing());
        // Built from the device's current date in the same yyyy/MM/dd form the label uses.
        String today = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy/MM/dd"));
        assertEquals(today + " 00:00-" + today + " 00:00", text(b.timeRangeText));
    }

    private CopyUrlDialog awaitCopyDialog(OutputBillActivity bill) {
        CopyUrlDialog[] dialog = new CopyUrlDialog[1];
        // The copy dialog is a fragment under the tag "copy_url"; its binding must exist before
        // the test reads tvUrl.
        waitUntil(() -> (dialog[0] = (CopyUrlDialog) bill.getSupportFragmentManager().findFragmentByTag("copy_url")) != null
                && dialog[0].binding != null);
        return dialog[0];
    }

    @Test
    public void orderListFromMineTabPagesAndRefreshes() throws Exception {
        OrderSearchActivity orders = openOrders("dealer1");
        // The first page asks for status -1 with orderType 0 (all statuses, all channels) and
        // dealer1's member code.
        Map<String, String> first = last(LIST);
        assertEquals("-1", first.get("orderStatus"));
        assertEquals("0", first.get("orderType"));
        assertEquals("M1001", first.get("memberCode"));
        // Statuses 0 to 3 are every status that expected() is asked for anywhere in these tests.
        List<String> all = expected("dealer1", 0, List.of(0, 1, 2, 3));
        assertEquals(all.subList(0, 10), shown(orders));
        // The first row shows the server's newest order.
        Order newest = server.state().order(all.get(0), null);
        View row = orders.layoutManager.findViewByPosition(0);
        assertEquals(server.state().product(newest.productCode).name, text(row.findViewById(R.id.tvProductName)));
        assertEquals("下单：" + format(newest.createTime, "yyyy-MM-dd HH:mm:ss"), text(row.findViewById(R.id.tvCreateTime)));

        // Scrolling to the end of a full page asks for the next one.
        orders.binding.recyclerView.smoothScrollToPosition(9);
        // Reaching row 9, the last of a full first page, triggers page 2.
        awaitList(orders, 2);
        assertEquals("2", last(LIST).get("pageNow"));
        assertEquals(all.subList(0, 20), shown(orders));

        // A next page that fails is asked for again on the next scroll to the end.
        StubServer.Endpoint list = server.route(LIST, request -> {
            // While this route is installed, every LIST request fails with the server's FAILED
            // code.
            throw new StubServer.Failure(StubServer.FAILED, "Orders unavailable");
        });
        // The third request fails, yet awaitList still returns, because the paging subscription is
        // disposed on failure too.
        orders.binding.recyclerView.smoothScrollToPosition(19);
        awaitList(orders, 3);
        // route returned the previous endpoint, saved in list, so passing it back restores normal
        // answers.
        server.route(LIST, list);
        // Scrolling back up first means the next scroll to row 19 moves the list again and reaches
        // its end anew.
        orders.binding.recyclerView.scrollBy(0, -300);
        orders.binding.recyclerView.smoothScrollToPosition(19);
        awaitList(orders, 4);
        // Page 3 is asked for, not page 4, so a failed page does not advance the page counter.
        assertEquals("3", last(LIST).get("pageNow"));
        assertEquals(all.subList(0, 30), shown(orders));

        // Pulling down starts over from page 1.
        orders.binding.recyclerView.scrollToPosition(0);
        // The scroll is given time to settle, so the list is at its top when the drag starts.
        idleFor(100);
        pullToRefresh(orders.binding.swipeRefreshLayout);
        awaitList(orders, 5);
        assertEquals("1", last(LIST).get("pageNow"));
        // A refresh replaces the rows with page 1 instead of appending it.
        assertEquals(all.subList(0, 10), shown(orders));
        assertFalse(orders.binding.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void orderDetailOpensFromTheList() {
        OrderSearchActivity orders = openOrders("dealer1");
        // The signed chip and then the direct chip each send a request, hence the counts 2 and 3.
        filter(orders, true, orders.binding.statusFilter.tvSign);
        awaitList(orders, 2);
        filter(orders, false, orders.binding.disFilter.tvDirectDis);
        awaitList(orders, 3);
        // The first of dealer1's direct orders with status 1 must be the top row after both
        // filters.
        Order order = server.state().order(expected("dealer1", 1, List.of(1)).get(0), null);
        assertEquals(order.orderCode, orders.adapter.items.get(0).getOrderCode());
        // This pause lets the list lay out its rows, so findViewHolderForAdapterPosition(0)
        // returns a holder.
        idleFor(100);
        ((SearchOrderAdapter.OrderViewHolder) orders.binding.recyclerView.findViewHolderForAdapterPosition(0)).binding.layoutContent.performClick();
        OrderDetailActivity detail = openDetail(nextStarted(orders));

        // Progress strip: every step lit, each with its time (a signed order has finished).
        LayoutOrderDetailTrackBinding track = detail.binding.orderProgress;
        assertTrue(track.ivCreateStep.isSelected() && track.ivSendStep.isSelected() && track.ivReceiveStep.isSelected() && track.ivFinishStep.isSelected());
        assertEquals(format(order.createTime, SHORT), text(track.tvCreateTime));
        assertEquals(format(order.sendTime, SHORT), text(track.tvSendTime));
        assertEquals(format(order.receiveTime, SHORT), text(track.tvReceiveTime));
        // A finish time at or after the receive time makes the finish-time check below meaningful.
        assertTrue(order.finishTime >= order.receiveTime);
        assertEquals(format(order.finishTime, SHORT), text(track.tvFinishTime));
        // The dealer's own sale: the level-1 distributor row.
        assertEquals(View.VISIBLE, track.layoutDistributor.getVisibility());
        assertEquals(account("dealer1").name, text(track.tvDistributorName));
        // Product, buyer and amounts.
        ServerState.Product product = server.state().product(order.productCode);
        assertEquals(product.name, text(detail.binding.tvProductName));
        assertEquals("x" + order.number, text(detail.binding.tvProductNumber));
        LayoutOrderDetailInfoBinding info = detail.binding.orderInfo;
        assertEquals(order.userName + "(" + order.userMobile + ")", text(info.tvBuyer));
        // Status 1 is shown with this label.
        assertEquals("已签收", text(info.tvStatus));
        assertEquals(order.orderCode, text(info.tvOrderCode));
        assertEquals(format(order.receiveTime, "yyyy-MM-dd HH:mm:ss"), text(info.tvReceiveTime));
        // toPlainString writes no exponent; a BigDecimal of 1E+2 becomes "100".
        assertEquals("￥" + server.state().total(order).toPlainString(), text(info.tvTotalPrice));
        assertEquals("￥" + server.state().paid(order).toPlainString(), text(info.tvActuallyPaid));
    }

    @Test
    public void detailStripFollowsTheStatus() {
        // Only logs in; the detail screens below are built directly from Intents, not reached
        // through the list.
        login("dealer1");
        // Not signed for, sold by a level-2 dealer: only the create step, no distributor row.
        OrderDetailActivity detail = openDetail(firstOrder(0, 2));
        LayoutOrderDetailTrackBinding track = detail.binding.orderProgress;
        assertTrue(track.ivCreateStep.isSelected());
        assertFalse(track.ivSendStep.isSelected() || track.ivReceiveStep.isSelected() || track.ivFinishStep.isSelected());
        // An unreached step shows an empty time in the strip, while the info block shows "-" for a
        // missing receive time.
        assertEquals("", text(track.tvFinishTime));
        assertEquals("-", text(detail.binding.orderInfo.tvReceiveTime));
        assertEquals(View.GONE, track.layoutDistributor.getVisibility());

        // After-sale: the last two steps become the after-sale steps, the request time shown.
        Order afterSale = firstOrder(2, 2);
        track = openDetail(afterSale).binding.orderProgress;
        assertTrue(track.ivSendStep.isSelected());
        assertFalse(track.ivReceiveStep.isSelected() || track.ivFinishStep.isSelected());
        assertEquals("After-sale request", text(track.tvReceiveLabel));
        assertEquals("After-sale", text(track.tvFinishLabel));
        assertEquals(format(afterSale.refundTime, SHORT), text(track.tvReceiveTime));

        // Refunded: all lit, the refund's request and end times.
        Order refunded = firstOrder(3, 1);
        detail = openDetail(refunded);
        track = detail.binding.orderProgress;
        assertTrue(track.ivFinishStep.isSelected());
        assertEquals("After-sale", text(track.tvFinishLabel));
        assertEquals(format(refunded.refundTime, SHORT), text(track.tvReceiveTime));
        // The refund request comes strictly before the finish, so the two times shown differ.
        assertTrue(refunded.finishTime > refunded.refundTime);
        assertEquals(format(refunded.finishTime, SHORT), text(track.tvFinishTime));
        assertEquals("已退款", text(detail.binding.orderInfo.tvStatus));

        // An order the server does not know: its message.
        Robolectric.buildActivity(OrderDetailActivity.class, new Intent().putExtra("orderCode", "SO999999").putExtra("orderItemId", "1")).setup();
        waitUntil(() -> "No such order".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void statusChipsAndDirectIndirectChangeWhatIsAskedAndShown() {
        OrderSearchActivity orders = openOrders("dealer1");
        OrderSearchBinding b = orders.binding;
        // Two statuses at once.
        b.tabBar.layoutStatusTab.performClick();
        // The status panel opens with the all chip selected.
        assertTrue(b.statusFilter.tvAllStatus.isSelected());
        b.statusFilter.tvSign.performClick();
        b.statusFilter.tvRefund.performClick();
        assertFalse(b.statusFilter.tvAllStatus.isSelected());
        assertEquals("Filter", text(b.tabBar.tvStatusTab));
        b.filterAction.tvConfirm.performClick();
        awaitList(orders, 2);
        // Either order of the two codes is accepted, each followed by a comma, so the test does
        // not depend on the order of selection.
        assertTrue(List.of("1,3,", "3,1,").contains(last(LIST).get("orderStatus")));
        assertEquals(expected("dealer1", 0, List.of(1, 3)).subList(0, 10), shown(orders));

        // Indirect: the sales of the dealers below; direct: the dealer's own.
        assertEquals(View.VISIBLE, b.disFilter.tvIndirectDis.getVisibility());
        filter(orders, false, b.disFilter.tvIndirectDis);
        awaitList(orders, 3);
        assertEquals("2", last(LIST).get("orderType"));
        assertEquals(expected("dealer1", 2, List.of(1, 3)).subList(0, 10), shown(orders));
        filter(orders, false, b.disFilter.tvDirectDis);
        awaitList(orders, 4);
        // Choosing direct deselects indirect, so the two channel chips act as one choice.
        assertFalse(b.disFilter.tvIndirectDis.isSelected());
        assertEquals("1", last(LIST).get("orderType"));
        assertEquals(expected("dealer1", 1, List.of(1, 3)).subList(0, 10), shown(orders));

        // The all chips reset the rest; one status alone names the tab.
        b.tabBar.layoutStatusTab.performClick();
        // The all chip clears every other status chip.
        b.statusFilter.tvAllStatus.performClick();
        assertFalse(b.statusFilter.tvSign.isSelected() || b.statusFilter.tvRefund.isSelected());
        b.statusFilter.tvAfterSale.performClick();
        // With one status the tab takes that chip's text; with two it read "Filter".
        assertEquals(text(b.statusFilter.tvAfterSale), text(b.tabBar.tvStatusTab));
        filter(orders, false, b.disFilter.tvAllDis);
        awaitList(orders, 5);
        // A single status is still sent with a trailing comma, and the all-channels chip sends
        // type 0.
        assertEquals("2,", last(LIST).get("orderStatus"));
        assertEquals("0", last(LIST).get("orderType"));
        // This is compared without subList, so every after-sale order must fit on the first page.
        assertEquals(expected("dealer1", 0, List.of(2)), shown(orders));
    }

    @Test
    public void exportBillOfACustomRangeCopiesTheDocumentUrl() {
        OrderSearchActivity orders = openOrders("dealer1");
        // The toolbar's right text starts the bill export screen.
        orders.rightTextView.performClick();
        OutputBillActivity bill = Robolectric.buildActivity(OutputBillActivity.class, nextStarted(orders)).setup().get();
        ActivityOutputBillBinding b = bill.binding;
        b.statusText.performClick();
        pick("未签收");
        assertEquals("未签收", text(b.statusText));
        // A custom range: today to today.
        b.customTimeCheckBox.performClick();
        // The custom range and the whole span exclude each other.
        assertFalse(b.allTimeCheckBox.isChecked());
        chooseToday(b);
        b.filterText.performClick();
        // As asserted below, choosing the member code sends orderType 1.
        pick(bill.getString(R.string.member_code));
        b.exportButton.performClick();
        CopyUrlDialog dialog = awaitCopyDialog(bill);

        // Today's local midnight in epoch milliseconds, matching the range chosen as today to
        // today.
        long midnight = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        Map<String, String> asked = last(EXPORT);
        assertEquals("0", asked.get("orderStatus"));
        assertEquals("1", asked.get("orderType"));
        assertEquals("M1001", asked.get("memberCode"));
        assertEquals(String.valueOf(midnight), asked.get("startTime"));
        // The end is the last millisecond of the end day: midnight + 86,400,000 − 1, so a start of
        // 1,000,000 gives an end of 87,399,999.
        assertEquals(String.valueOf(midnight + 86_400_000L - 1), asked.get("endTime"));
        // The document lists the dealer's own unsigned orders of today, the range's last day.
        List<String> todays = server.state().ordersOf(account("dealer1"), 1).stream()
                .filter(o -> o.status == 0 && o.createTime >= midnight).map(o -> o.orderCode).collect(Collectors.toList());
        // A non-empty list keeps the line comparison from passing with no rows.
        assertFalse(todays.isEmpty());
        String[] lines = new String(server.state().fileAt(text(dialog.binding.tvUrl)).bytes, StandardCharsets.UTF_8).split("\r\n");
        // One header line plus one line per order.
        assertEquals(todays.size() + 1, lines.length);
        for (int i = 0; i < todays.size(); i++) {
            // Each row begins with the order code and a comma, in the server's order.
            assertTrue(lines[i + 1].startsWith(todays.get(i) + ","));
        }

        dialog.binding.btnCopy.performClick();
        ClipboardManager clipboard = (ClipboardManager) bill.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's first item must equal the URL shown in the dialog.
        assertEquals(text(dialog.binding.tvUrl), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exportChecksItsInputsAndReportsAnEmptySelection() {
        login("dealer1");
        // The bill screen is built directly with the member_code extra, without the order list.
        OutputBillActivity bill = Robolectric.buildActivity(OutputBillActivity.class, new Intent().putExtra("member_code", "M1001")).setup().get();
        ActivityOutputBillBinding b = bill.binding;
        // Export with no status chosen shows a prompt and sends nothing.
        b.exportButton.performClick();
        assertEquals(bill.getString(R.string.please_input_status), ShadowToast.getTextOfLatestToast());
        b.statusText.performClick();
        pick("已签收");
        b.customTimeCheckBox.performClick();
        // A custom range with no dates chosen is refused the same way.
        b.exportButton.performClick();
        assertEquals(bill.getString(R.string.please_input_date), ShadowToast.getTextOfLatestToast());
        // Neither refusal reached the server.
        assertEquals(0, requests(EXPORT));

        // No dealer below signed for an order today.
        chooseToday(b);
        b.filterText.performClick();
        pick(bill.getString(R.string.bill_code));
        b.exportButton.performClick();
        // The server found no rows, and this message is shown instead of a dialog.
        waitUntil(() -> "所选的状态和时间区间无数据".equals(ShadowToast.getTextOfLatestToast()));
        // Choosing the bill code sends orderType 2.
        assertEquals("2", last(EXPORT).get("orderType"));
        // No copy dialog is opened for an empty result.
        assertNull(bill.getSupportFragmentManager().findFragmentByTag("copy_url"));

        // The whole span sends no times and finds their signed-for orders.
        b.allTimeCheckBox.performClick();
        assertFalse(b.customTimeCheckBox.isChecked());
        b.exportButton.performClick();
        CopyUrlDialog dialog = awaitCopyDialog(bill);
        // The whole span omits both time parameters rather than sending empty ones.
        assertFalse(last(EXPORT).containsKey("startTime") || last(EXPORT).containsKey("endTime"));
        String csv = new String(server.state().fileAt(text(dialog.binding.tvUrl)).bytes, StandardCharsets.UTF_8);
        // One header line plus one line for each of dealer1's signed indirect orders.
        assertEquals(expected("dealer1", 2, List.of(1)).size() + 1, csv.split("\r\n").length);
    }

    @Test
    public void levelTwoFromTheHomeHeaderGetsNeitherFilter() {
        // A level-2 dealer's home shows the totals header; its order count opens the orders.
        MainActivity main = login("dealer2");
        // The home fragment is found under the tag "home".
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home");
        View[] orderCount = new View[1];
        // Adapter position 1 holds the totals header; the loop waits until its holder exists and
        // contains orderLayout.
        waitUntil(() -> home.binding.dealerRecycler.findViewHolderForAdapterPosition(1) != null
                && (orderCount[0] = home.binding.dealerRecycler.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.orderLayout)) != null);
        orderCount[0].performClick();
        OrderSearchActivity orders = Robolectric.buildActivity(OrderSearchActivity.class, nextStarted(main)).setup().get();
        awaitList(orders, 1);
        // INVISIBLE, not GONE: the chips still take their space but cannot be tapped.
        assertEquals(View.INVISIBLE, orders.binding.disFilter.tvDirectDis.getVisibility());
        assertEquals(View.INVISIBLE, orders.binding.disFilter.tvIndirectDis.getVisibility());
        // The level-2 dealer's list request carries an empty member code.
        assertEquals("", last(LIST).get("memberCode"));
        assertEquals(expected("dealer2", 0, List.of(0, 1, 2, 3)).subList(0, 10), shown(orders));

        orders.rightTextView.performClick();
        OutputBillActivity bill = Robolectric.buildActivity(OutputBillActivity.class, nextStarted(orders)).setup().get();
        // For this dealer, the filter field's hint names the goods.
        assertEquals(bill.getString(R.string.goods_name), bill.binding.filterText.getHint().toString());
        bill.binding.statusText.performClick();
        pick("已退款");
        // The dialog that was just used for the status pick.
        Dialog statusDialog = ShadowDialog.getLatestDialog();
        bill.binding.filterText.performClick();
        // Tapping the filter field opens no new dialog; the identity check shows the latest dialog
        // is still the status one.
        assertTrue(statusDialog == ShadowDialog.getLatestDialog());
        bill.binding.exportButton.performClick();
        awaitCopyDialog(bill);
        // Status 3 (refunded) is sent with orderType 0, since no filter choice was made.
        assertEquals("3", last(EXPORT).get("orderStatus"));
        assertEquals("0", last(EXPORT).get("orderType"));
    }
}
