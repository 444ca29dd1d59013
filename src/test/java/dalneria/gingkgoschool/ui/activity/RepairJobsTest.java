/*
 * Robolectric tests that drive the repair flow through the app's real screens: finding a model by
 * brand or by search, picking faults, booking, and following, cancelling, paying and rating repair
 * orders, all against the seeded server data in server.seed. The private helpers chain into one
 * another. firstModel opens the main screen, moves to the repair page and follows the first model
 * into its fault screen. orderForm continues from there to the booking form, and orderList reaches
 * the order list from the mine page. Each helper waits until its screen's content has arrived
 * before it returns, so callers can read rows and texts straight away. Tests that need an account
 * call logIn or newUser before opening any screen.
 */
package dalneria.gingkgoschool.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Predicate;

import dalneria.gingkgoschool.AppHarness;
import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.DiscountBean;
import dalneria.gingkgoschool.bean.OrdelListBean;
import dalneria.gingkgoschool.helper.PreferenceManager;
import dalneria.gingkgoschool.ui.fragment.MineFragment;
import dalneria.gingkgoschool.ui.fragment.YourDeviceFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The repair jobs: find the model, pick faults, book, follow, cancel, pay and rate. */
@RunWith(RobolectricTestRunner.class)
public class RepairJobsTest extends AppHarness {

    /**
     * Looks up a seeded device by its d_id with a linear scan; a missing id throws AssertionError
     * so the test fails with a clear message instead of a null pointer.
     */
    private static JsonObject device(String dId) {
        for (JsonElement d : server.seed.getAsJsonArray("devices")) {
            if (d.getAsJsonObject().get("d_id").getAsString().equals(dId)) return d.getAsJsonObject();
        }
        throw new AssertionError("no seeded device " + dId);
    }

    /** Registers a new account through the API replacement and logs it in. */
    private static void newUser() {
        // Registering comes before logging in so the login finds the account; the phone comes from
        // freshPhone, so orders booked under it belong to this account alone.
        String phone = freshPhone();
        newAccount(phone, PASSWORD);
        logIn(phone, PASSWORD);
    }

    /** The repair tab: brand list and model grid, loaded. */
    private static View repairTab(MainActivity main) {
        ((ViewPager) main.findViewById(R.id.vp_view)).setCurrentItem(1);
        // frame() runs between the page switch and the fragment lookup, so the switch to page
        // index 1 has taken effect before the tab's view is read.
        frame();
        View tab = fragment(main, YourDeviceFragment.class).getView();
        // The model grid fills asynchronously from the server, and the callers click position 0,
        // so they need at least one entry.
        waitFor("the models", () -> ((AdapterView<?>) tab.findViewById(R.id.grid)).getCount() > 0);
        return tab;
    }

    /** From the app's main screen, the repair tab's first model, with its faults loaded. */
    private static ChooseTroubleActivity firstModel() {
        // setup() carries the activity through create, start and resume, so its views and
        // fragments exist.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((AdapterView<?>) repairTab(main).findViewById(R.id.grid)).performItemClick(null, 0, 0);
        ChooseTroubleActivity faults = follow(main, ChooseTroubleActivity.class);
        // pickFault clicks groups by position in this grid, so the grid must be filled before this
        // helper returns.
        waitFor("the faults", () -> ((AdapterView<?>) faults.findViewById(R.id.grid_trouble)).getCount() > 0);
        return faults;
    }

    /** Picks the first level of fault group pos in its popup. */
    private static void pickFault(ChooseTroubleActivity faults, int pos) {
        ((AdapterView<?>) faults.findViewById(R.id.grid_trouble)).performItemClick(null, pos, pos);
        // Clicking a group opens a popup that lists its levels. The first level must be tapped
        // before tv_sure, because confirming with nothing chosen only shows a toast and keeps the
        // popup open (see faultPopupAsksForALevel).
        View pop = popup();
        row(pop.findViewById(R.id.list_trouble), 0).findViewById(R.id.tv_click).performClick();
        pop.findViewById(R.id.tv_sure).performClick();
    }

    /** Drags a wheel up by a long way: its last entry. */
    private static void dragToEnd(View wheel) {
        // All three events share down time t. The move from y 100 to y -20000 is far longer than
        // any wheel, so the wheel settles on its last entry. Taking that entry gives a time the
        // form accepts, whereas confirming the preselected time is refused with "请选择正确的时间".
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 10, -20000, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 10, -20000, 0));
    }

    /** The order form for the first model's battery fault, loaded. */
    private static OrderMessageFilloutActivity orderForm() {
        // Fault group position 1 is the battery fault named in the Javadoc; tv_payfor moves on to
        // the booking form.
        ChooseTroubleActivity faults = firstModel();
        pickFault(faults, 1);
        click(faults, R.id.tv_payfor);
        OrderMessageFilloutActivity form = follow(faults, OrderMessageFilloutActivity.class);
        // The form is ready once its loading dialog is cleared, meaning the school data has
        // arrived.
        waitFor("the schools", () -> form.loadDialog == null);
        return form;
    }

    /** The repair orders of the logged-in user, from the mine tab. */
    private static OrderListActivity orderList() {
        // Page index 4 of the main pager is the mine tab, where the maintenance-order entry lives.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.vp_view)).setCurrentItem(4);
        frame();
        fragment(main, MineFragment.class).getView().findViewById(R.id.rl_maintenance_order).performClick();
        OrderListActivity list = follow(main, OrderListActivity.class);
        // A null loadDialog marks the end of the order list request.
        waitFor("the orders", () -> list.loadDialog == null);
        return list;
    }

    /** Position in the order list of the first order that matches. */
    private static int position(OrderListActivity list, Predicate<OrdelListBean> which) {
        Adapter a = adapter(list.findViewById(R.id.list_order));
        // Returns the first match only, so predicates such as a button title pick the earliest
        // such order in the list's order.
        for (int i = 0; i < a.getCount(); i++) if (which.test((OrdelListBean) a.getItem(i))) return i;
        throw new AssertionError("no such order in the list");
    }

    private static OrdelListBean order(OrderListActivity list, int pos) {
        return (OrdelListBean) adapter(list.findViewById(R.id.list_order)).getItem(pos);
    }

    /** Opens the details of row pos, loaded. */
    private static OrderDetailsActivity details(OrderListActivity list, int pos) {
        // The tap has to reach ll_root inside the row, not the row itself. Details count as loaded
        // once the order number text is non-empty.
        row(list.findViewById(R.id.list_order), pos).findViewById(R.id.ll_root).performClick();
        OrderDetailsActivity details = follow(list, OrderDetailsActivity.class);
        waitFor("the details", () -> text(details.getWindow().getDecorView(), R.id.tv_order_num).length() > 0);
        return details;
    }

    /** Taps the action button of row pos. */
    private static void orderButton(OrderListActivity list, int pos) {
        // The label of tv_order_details depends on the order's state, for example "付款", "取消",
        // "去评价" or "详情", and each label leads to a different screen or popup.
        row(list.findViewById(R.id.list_order), pos).findViewById(R.id.tv_order_details).performClick();
    }

    @Test
    public void modelPickedFromItsBrandOpensItsFaults() {
        // Brand row 1 is opened, and the test then expects grid position 0 to hold the first
        // seeded device of that brand.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = repairTab(main);
        AdapterView<?> brands = tab.findViewById(R.id.list);
        row(brands, 1).findViewById(R.id.tv_phone_name).performClick();
        String brand = (String) adapter(brands).getItem(1);
        AdapterView<?> models = tab.findViewById(R.id.grid);
        String dId = null;
        for (JsonElement d : server.seed.getAsJsonArray("devices")) {
            // The dId == null check keeps the first match in seed order, which is the model
            // expected at grid position 0.
            if (dId == null && d.getAsJsonObject().get("brand").getAsString().equals(brand)) dId = d.getAsJsonObject().get("d_id").getAsString();
        }
        models.performItemClick(null, 0, 0);
        ChooseTroubleActivity faults = follow(main, ChooseTroubleActivity.class);
        assertEquals(dId, faults.getIntent().getStringExtra(ChooseTroubleActivity.PHONE_ID));
        String name = device(dId).get("device").getAsString();
        // The fault screen fills in the model name asynchronously, so the test waits for it rather
        // than asserting at once.
        waitFor("the model", () -> name.equals(text(faults.getWindow().getDecorView(), R.id.tv_phone_model)));
    }

    @Test
    public void modelFoundBySearch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        repairTab(main).findViewById(R.id.tv_search).performClick();
        SearchActivity search = follow(main, SearchActivity.class);
        // The query "iphone 14" differs in case from the device name "iPhone 14", and the test
        // expects exactly one hit, so the search must ignore case.
        type(search, R.id.edit_search, "iphone 14");
        AdapterView<?> found = search.findViewById(R.id.list_search);
        waitFor("the search", () -> found.getCount() > 0);
        assertEquals(1, found.getCount());
        found.performItemClick(null, 0, 0);
        // Choosing a result finishes the search screen as it starts the fault screen.
        assertTrue(search.isFinishing());
        ChooseTroubleActivity faults = follow(search, ChooseTroubleActivity.class);
        assertEquals("iPhone 14", device(faults.getIntent().getStringExtra(ChooseTroubleActivity.PHONE_ID)).get("device").getAsString());
    }

    @Test
    public void blankSearchAsksForWords() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        repairTab(main).findViewById(R.id.tv_search).performClick();
        SearchActivity search = follow(main, SearchActivity.class);
        // Three spaces count as blank, so the DONE action toasts instead of searching.
        type(search, R.id.edit_search, "   ");
        ((EditText) search.findViewById(R.id.edit_search)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("请输入搜索内容", toast());
    }

    @Test
    public void faultsPickedShowMemberAndRegularTotals() {
        ChooseTroubleActivity faults = firstModel();
        // Each seeded price array holds the regular price at index 0 and the member price at index
        // 1, keyed by fault id. The test takes groups 0 and 1 to be fault ids "1" and "3". For
        // example, [100, 80] and [50, 40] would show "¥150.0" regular and "¥120.0" member, since
        // float concatenation keeps the ".0".
        JsonObject prices = device("1").getAsJsonObject("prices");
        pickFault(faults, 0);
        pickFault(faults, 1);
        float regular = prices.getAsJsonArray("1").get(0).getAsFloat() + prices.getAsJsonArray("3").get(0).getAsFloat();
        float member = prices.getAsJsonArray("1").get(1).getAsFloat() + prices.getAsJsonArray("3").get(1).getAsFloat();
        View screen = faults.getWindow().getDecorView();
        assertEquals("¥" + regular, text(screen, R.id.tv_common_money));
        assertEquals("¥" + member, text(screen, R.id.tv_money));
        // tv_tips shows how many faults are chosen, here two.
        assertEquals("2", text(screen, R.id.tv_tips));

        // No one is logged in here, so tapping pay leads to the login screen instead of the
        // booking form.
        click(faults, R.id.tv_payfor);
        follow(faults, LoginActivity.class);
    }

    @Test
    public void faultPopupAsksForALevel() {
        ChooseTroubleActivity faults = firstModel();
        ((AdapterView<?>) faults.findViewById(R.id.grid_trouble)).performItemClick(null, 0, 0);
        popup().findViewById(R.id.tv_sure).performClick();
        assertEquals("请选择故障类型", toast());
        // The popup stays open after the refused confirm, so the user can still pick a level.
        assertTrue(popup() != null);
    }

    @Test
    public void repairBookedOnTheFormOpensItsOrder() {
        // A fresh account, so the booked order cannot be mistaken for a seeded one.
        newUser();
        OrderMessageFilloutActivity form = orderForm();
        click(form, R.id.rl_store_btn);
        type(form, R.id.edit_choose_address_btn, "北京大学 36号楼 105室");
        type(form, R.id.edit_phone_num, "13912345678");
        type(form, R.id.edit_qq_num, "10001");
        type(form, R.id.edit_msg, "电池一天两充");
        click(form, R.id.tv_choose_time_btn);
        Dialog time = ShadowDialog.getLatestDialog();
        // frame() lays out the time dialog first, so the wheel can take the drag.
        frame();
        dragToEnd(time.findViewById(R.id.two_wheel));
        time.findViewById(R.id.tv_confirm).performClick();
        // A time the form accepts closes the dialog, unlike the refused default in the next test.
        assertFalse(time.isShowing());
        click(form, R.id.tv_order_commit_btn);
        // Submitting is asynchronous; a popup appears once the server answers with the new order.
        waitFor("the order", () -> popup() != null);

        popup().findViewById(R.id.tv_order_btn).performClick();
        OrderDetailsActivity details = follow(form, OrderDetailsActivity.class);
        View screen = details.getWindow().getDecorView();
        waitFor("the details", () -> text(screen, R.id.tv_address).length() > 0);
        assertEquals("北京大学 36号楼 105室", text(screen, R.id.tv_address));
        assertEquals(device("1").get("device").getAsString(), text(screen, R.id.tv_phone_name));
        // A newly booked order can still be cancelled, so tv_cancel is visible.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_cancel).getVisibility());
    }

    @Test
    public void orderFormRefusesAMissingAddressAWrongPhoneAndAPastTime() {
        // The seeded account is used here. The checks come one at a time: address first, then the
        // phone number, then the time.
        logIn(PHONE, PASSWORD);
        OrderMessageFilloutActivity form = orderForm();
        click(form, R.id.tv_order_commit_btn);
        assertEquals("请填写取机地址", toast());
        type(form, R.id.edit_choose_address_btn, "北京大学 28号楼 312室");
        // Seven digits are refused as a phone number.
        type(form, R.id.edit_phone_num, "1391234");
        click(form, R.id.tv_order_commit_btn);
        assertEquals("请输入正确的手机号码", toast());
        type(form, R.id.edit_phone_num, "13912345678");
        type(form, R.id.edit_qq_num, "10001");
        click(form, R.id.tv_order_commit_btn);
        assertEquals("请选择取机时间", toast());

        click(form, R.id.tv_choose_time_btn);
        Dialog time = ShadowDialog.getLatestDialog();
        time.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请选择正确的时间", toast());
        // After a refused time the dialog stays open, so the user can pick again.
        assertTrue(time.isShowing());
    }

    @Test
    public void repairOrdersShowTheirStateProgressAndDetails() {
        logIn(PHONE, PASSWORD);
        OrderListActivity list = orderList();
        JsonArray seeded = server.seed.getAsJsonArray("repair_orders");
        // Every seeded repair order of this account appears in the list.
        assertEquals(seeded.size(), adapter(list.findViewById(R.id.list_order)).getCount());
        int toPay = position(list, o -> o.getButton_title().equals("付款"));
        assertEquals("待付款", order(list, toPay).getStatus_title());

        OrderDetailsActivity details = details(list, toPay);
        View screen = details.getWindow().getDecorView();
        // The test takes seed entry 0 to be the order awaiting payment, and compares the details
        // screen against its form and history.
        JsonObject form = seeded.get(0).getAsJsonObject().getAsJsonObject("form");
        assertEquals(form.get("address").getAsString(), text(screen, R.id.tv_address));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_payfor).getVisibility());
        JsonArray history = seeded.get(0).getAsJsonObject().getAsJsonObject("set").getAsJsonArray("history");
        // One progress row is shown for each history entry of the seeded order.
        assertEquals(history.size(), ((AdapterView<?>) screen.findViewById(R.id.list_order_state)).getCount());
    }

    @Test
    public void repairOrderCancelledWithAReason() {
        newUser();
        PreferenceManager prefs = PreferenceManager.getInstance();
        // The order is booked straight through the API with fault id 9 on device 2 and a time far
        // in the future. This puts a cancellable order in the list without going through the form.
        JsonObject booked = post("Order/submitOrder", "uid", prefs.getString("uid"), "token", prefs.getString("token"),
                "d_id", "2", "aids[0]", "9", "user_data[phone]", "13912345678", "user_data[time]", "2030-1-1 10:00");
        String oid = booked.getAsJsonObject("data").get("order_id").getAsString();
        OrderListActivity list = orderList();
        int pos = position(list, o -> o.getOid().equals(oid));
        // A fresh, unpaid order offers "取消" as its action.
        assertEquals("取消", order(list, pos).getButton_title());

        orderButton(list, pos);
        waitFor("the reasons", () -> popup() != null);
        popup().findViewById(R.id.tv_confirm_btn).performClick();
        // Confirming with no reason chosen is refused with a toast.
        assertEquals("请选择取消原因", toast());
        row(popup().findViewById(R.id.list_cancal_reason), 1).findViewById(R.id.rl_click_btn).performClick();
        popup().findViewById(R.id.tv_confirm_btn).performClick();
        // The position is looked up again on every poll, because the list reloads after the cancel
        // and rows may move.
        waitFor("the cancelled order", () -> "已取消".equals(order(list, position(list, o -> o.getOid().equals(oid))).getStatus_title()));
        assertEquals("详情", order(list, position(list, o -> o.getOid().equals(oid))).getButton_title());
    }

    @Test
    public void repairPaidWithACouponGetsTheUnpaidAnswer() {
        logIn(PHONE, PASSWORD);
        OrderListActivity list = orderList();
        int toPay = position(list, o -> o.getButton_title().equals("付款"));
        String oid = order(list, toPay).getOid();
        orderButton(list, toPay);
        ActivityController<PayforMaintainActivity> paying = Robolectric.buildActivity(PayforMaintainActivity.class,
                Shadows.shadowOf(list).getNextStartedActivity()).setup();
        PayforMaintainActivity pay = paying.get();
        waitFor("the pay sheet", () -> pay.loadDialog == null);
        // The seeded account has two coupons usable on this order.
        assertEquals("拥有2张可用优惠卷", text(pay.getWindow().getDecorView(), R.id.tv_discount_coupon));

        click(pay, R.id.rl_discount_coupon_btn);
        // Pausing and stopping the pay screen mirrors it going to the background while the coupon
        // screen is in front.
        paying.pause().stop();
        // peekNextStartedActivity leaves the intent queued for follow, and keeps it so the coupon
        // result can be matched to its request.
        Intent asked = Shadows.shadowOf(pay).peekNextStartedActivity();
        MaintainPayforDiscountAcitivty coupons = follow(pay, MaintainPayforDiscountAcitivty.class);
        AdapterView<?> usable = coupons.findViewById(R.id.list_use);
        int fifty = 0;
        while (!"50.00".equals(((DiscountBean) adapter(usable).getItem(fifty)).getPrice())) fifty++;
        row(usable, fifty).findViewById(R.id.ll_click).performClick();
        click(coupons, R.id.iv_back);
        // Hands the coupon screen's result code and intent back to the pay screen, as the system
        // would when the coupon screen closes.
        Shadows.shadowOf(pay).receiveResult(asked, Shadows.shadowOf(coupons).getResultCode(), Shadows.shadowOf(coupons).getResultIntent());
        paying.restart().resume();
        waitFor("the pay sheet again", () -> pay.loadDialog == null);
        // With the 50.00 coupon applied, the total is expected to read 849.0.
        assertEquals("849.0", text(pay.getWindow().getDecorView(), R.id.tv_money));

        click(pay, R.id.rl_alily_payfor_btn);
        click(pay, R.id.tv_payfor_btn);
        // Choosing Alipay and paying against the test server ends in "支付失败". The pay button is
        // enabled again and the screen stays open.
        waitFor("the answer", () -> "支付失败".equals(toast()));
        assertTrue(pay.findViewById(R.id.tv_payfor_btn).isClickable());
        assertFalse(pay.isFinishing());
        OrderListActivity again = orderList();
        // The failed payment leaves the order awaiting payment.
        assertEquals("付款", order(again, position(again, o -> o.getOid().equals(oid))).getButton_title());
    }

    @Test
    public void leavingThePaymentKeepsTheOrderToPay() {
        logIn(PHONE, PASSWORD);
        OrderListActivity list = orderList();
        int toPay = position(list, o -> o.getButton_title().equals("付款"));
        OrderDetailsActivity details = details(list, toPay);
        View screen = details.getWindow().getDecorView();
        screen.findViewById(R.id.tv_payfor).performClick();
        frame();
        // The intent is peeked and kept, so the pay screen's back result can be delivered to the
        // details screen.
        Intent asked = Shadows.shadowOf(details).peekNextStartedActivity();
        PayforMaintainActivity pay = follow(details, PayforMaintainActivity.class);
        click(pay, R.id.iv_back);
        Shadows.shadowOf(details).receiveResult(asked, Shadows.shadowOf(pay).getResultCode(), Shadows.shadowOf(pay).getResultIntent());
        // Backing out of payment shows no payment popup, and the order can still be paid.
        assertNull("no payment popup", popup());
        frame();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_payfor).getVisibility());
    }

    @Test
    public void finishedRepairRated() {
        logIn(PHONE, PASSWORD);
        OrderListActivity list = orderList();
        int toRate = position(list, o -> o.getButton_title().equals("去评价"));
        String oid = order(list, toRate).getOid();
        orderButton(list, toRate);
        MaintainEvaluateActivity rate = follow(list, MaintainEvaluateActivity.class);
        waitFor("the rating texts", () -> rate.loadDialog == null);
        click(rate, R.id.tv_commit);
        // Committing before any star is set asks for a rating of the repair service.
        assertEquals("请给维修服务打分", toast());

        // Each pair is a star bar and the tag grid that fills once the bar has a score: first the
        // repair service, then delivery.
        for (int[] bar : new int[][]{{R.id.star_bar_maintain_server, R.id.grid_maintain_server}, {R.id.star_bar_delivery_server, R.id.grid_delivery_server}}) {
            AdapterView<?> tags = rate.findViewById(bar[1]);
            waitFor("the rating texts", () -> {
                long t = SystemClock.uptimeMillis();
                // A touch at x 10000 lies past the right end of the bar, so it sets the top score.
                // The touch repeats on each poll until the tag grid has loaded.
                rate.findViewById(bar[0]).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10000, 5, 0));
                return adapter(tags).getCount() > 0;
            });
            row(tags, 0).findViewById(R.id.tv_msg).performClick();
        }
        // The top score reads "非常满意".
        assertEquals("非常满意", text(rate.getWindow().getDecorView(), R.id.tv_maintain_server));
        click(rate, R.id.tv_commit);
        waitFor("the thanks", () -> popup() != null);
        OrderListActivity again = orderList();
        int pos = position(again, o -> o.getOid().equals(oid));
        OrdelListBean rated = order(again, pos);
        // A rated order is complete and only offers its details.
        assertEquals("详情", rated.getButton_title());
        assertEquals("已完成", rated.getStatus_title());

        View screen = details(again, pos).getWindow().getDecorView();
        // A completed order hides the action buttons on its details screen.
        assertEquals(View.GONE, screen.findViewById(R.id.rl_btn_control).getVisibility());
        // The details list two faults for this seeded order.
        assertEquals(2, ((ViewGroup) screen.findViewById(R.id.list_trouble)).getChildCount());
    }
}
