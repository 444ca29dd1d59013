/*
 * Robolectric tests of the mall as the seeded account: the cart and its editing, checkout and
 * payment, the delivery address, shop order lists, product reviews, VIP payment and coupons. The
 * shown and row helpers measure and lay out a view themselves, because a ListView only has child
 * rows once it is laid out. product opens a product page by its product id and waits for its
 * models. cartWith adds the first model from that page and opens the cart's mall tab on the new
 * line. In every test that pays, payment ends in "支付失败" and the order stays unpaid.
 */
package dalneria.gingkgoschool.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import dalneria.gingkgoschool.AppHarness;
import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.GoodsProductBean;
import dalneria.gingkgoschool.utils.UserUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The cart and its management, ordering mall goods and paying, the address, shop orders, reviews,
 * VIP and coupons, as the seeded account.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopOrderJobsTest extends AppHarness {

    /** Lays the view out across the screen; the first view under it whose text holds text. */
    private static TextView shown(View root, String text) {
        // Measures at exactly the screen width and at most 4000 pixels tall, so a list builds as
        // many rows as fit in that height. Rows below that depth are never found.
        int width = root.getResources().getDisplayMetrics().widthPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, width, root.getMeasuredHeight());
        return find(root, text);
    }

    /** The row of the list that shows text, or null. */
    private static View row(ListView list, String text) {
        // shown is called for its layout side effect; its return value is not used here.
        shown(list, text);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Returns the whole row that holds the text, so callers can reach that row's own
            // buttons. Null lets tests assert that a line has gone.
            if (find(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        return null;
    }

    /** The product page the mall opens for pid, once its models have loaded. */
    private static GoodsDetailsActivity product(String pid) {
        // The product id travels in the PID extra, as when the mall opens a product.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class).putExtra(GoodsDetailsActivity.PID, pid);
        GoodsDetailsActivity page = Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup().get();
        AdapterView<?> models = page.findViewById(R.id.grid_goods_type);
        // The model grid is filled by a request, and callers pick models by position.
        waitFor("the models", () -> models.getAdapter().getCount() > 0);
        quiet();
        return page;
    }

    /** The cart's mall tab, opened from the product page, once it shows the product. */
    private static View mallCart(GoodsDetailsActivity page, String title) {
        click(page, R.id.rl_shop_car_btn);
        StoreCarActivity cart = follow(page, StoreCarActivity.class);
        // Item 0 of the cart's pager is the mall tab; its fragment's view holds the product list
        // and the totals.
        View mall = ((FragmentPagerAdapter) ((ViewPager) cart.findViewById(R.id.pager_content)).getAdapter()).getItem(0).getView();
        waitFor("the cart", () -> row(mall.findViewById(R.id.list_product), title) != null);
        return mall;
    }

    /** Puts the product's first model in the cart from its page, and opens the cart's mall tab. */
    private static View cartWith(String pid, String title) {
        GoodsDetailsActivity page = product(pid);
        click(page, R.id.tv_add_shop_car_btn);
        // Adding to the cart answers with a popup, and opening the cart before it appears could
        // miss the new line.
        waitFor("the line", () -> popupSays("加入购物车成功"));
        return mallCart(page, title);
    }

    /** The Mine tab of the home screen. */
    private static MainActivity mine() {
        // Page index 4 of the main pager is the Mine tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.vp_view)).setCurrentItem(4);
        quiet();
        return main;
    }

    @Test
    public void cartLinesCountOnTheProductPageAndShowInTheCart() {
        logIn(PHONE, PASSWORD);
        GoodsDetailsActivity page = product("3");
        TextView badge = page.findViewById(R.id.tl_shop_car_num);
        // A hidden badge means an empty cart, counted as 0. With before = 3, the badge should read
        // "4" after the first add and "5" after the second.
        int before = badge.isShown() ? Integer.parseInt(badge.getText().toString()) : 0;
        click(page, R.id.tv_add_shop_car_btn);
        waitFor("the popup", () -> popupSays("加入购物车成功"));
        waitFor("the count", () -> badge.isShown() && badge.getText().toString().equals("" + (before + 1)));

        AdapterView<?> models = page.findViewById(R.id.grid_goods_type);
        // A different model is chosen before the second add, so it becomes a separate line that
        // raises the count.
        models.performItemClick(null, 1, 1);
        click(page, R.id.tv_add_shop_car_btn);
        waitFor("the second count", () -> badge.getText().toString().equals("" + (before + 2)));

        String second = ((GoodsProductBean) models.getAdapter().getItem(1)).getModel();
        ListView lines = mallCart(page, second).findViewById(R.id.list_product);
        // The line for the second model shows the product title "小米 14".
        assertEquals("小米 14", text(row(lines, second), R.id.tv_product_title));
    }

    @Test
    public void cartChangesQuantityAndModelAndDeletesALine() {
        logIn(PHONE, PASSWORD);
        View mall = cartWith("9", "小米平板 6");
        StoreCarActivity cart = (StoreCarActivity) mall.getContext();
        ListView lines = mall.findViewById(R.id.list_product);
        // Raising the quantity to 2 and then selecting the line gives a total of 3998.0, that is
        // 1999.0 for each piece.
        row(lines, "小米平板 6").findViewById(R.id.rl_add_btn).performClick();
        waitFor("the quantity", () -> text(row(lines, "小米平板 6"), R.id.tv_goods_num).equals("2"));
        row(lines, "小米平板 6").findViewById(R.id.ll_item_click).performClick();
        // Laying out the list again before the total is read lets the selection's effect show.
        row(lines, "小米平板 6");
        assertEquals("3998.0", text(mall, R.id.tv_total_money));

        click(cart, R.id.tv_edit_btn);
        // In edit mode the checkout button is disabled.
        assertFalse(mall.findViewById(R.id.tv_account_btn).isClickable());
        row(lines, "小米平板 6").findViewById(R.id.tv_edit_btn).performClick();
        View specs = popup();
        AdapterView<?> models = specs.findViewById(R.id.grid_goods_type);
        waitFor("the models", () -> models.getAdapter().getCount() > 1);
        models.performItemClick(null, 1, 1);
        String chosen = ((GoodsProductBean) models.getAdapter().getItem(1)).getModel();
        specs.findViewById(R.id.tv_confirm_btn).performClick();
        // The model text is polled until it ends with the chosen model, because the change goes to
        // the server first.
        waitFor("the new model", () -> text(row(lines, "小米平板 6"), R.id.tv_product_model).endsWith(chosen));
        // After the model change the checkout button is enabled again.
        assertTrue(mall.findViewById(R.id.tv_account_btn).isClickable());

        View line = row(lines, "小米平板 6");
        // Scrolling the row far to the right reveals its swipe menu, and the ACTION_UP lets the
        // row settle open so the delete button can be tapped.
        line.scrollTo(10000, 0);
        line.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        line.findViewById(R.id.tv_menu_del).performClick();
        waitFor("the deletion", () -> ShadowToast.showedToast("删除成功") && row(lines, "小米平板 6") == null);
    }

    @Test
    public void checkingOutTheCartMakesAnOrderThatStaysUnpaid() {
        logIn(PHONE, PASSWORD);
        View mall = cartWith("13", "小米手环 8");
        StoreCarActivity cart = (StoreCarActivity) mall.getContext();
        ListView lines = mall.findViewById(R.id.list_product);
        row(lines, "小米手环 8").findViewById(R.id.ll_item_click).performClick();
        mall.findViewById(R.id.tv_account_btn).performClick();
        ConfirmOrderActivity confirm = follow(cart, ConfirmOrderActivity.class);
        waitFor("the address", () -> !text(confirm, R.id.edit_address).isEmpty());
        // Spaces are stripped because the price text may contain them between the sign and the
        // amount.
        assertEquals("¥249.0", text(confirm, R.id.tv_goods_payfor).replace(" ", ""));

        click(confirm, R.id.tv_confirm_btn);
        // Placing the order closes the confirm screen and opens payment.
        waitFor("the order", () -> confirm.isFinishing());
        PayforShopActivity pay = follow(confirm, PayforShopActivity.class);
        waitFor("the pay sheet", () -> text(pay, R.id.tv_money).equals("249.0"));
        click(pay, R.id.rl_alily_payfor_btn);
        click(pay, R.id.tv_payfor_btn);
        waitFor("the payment", () -> ShadowToast.showedToast("支付失败"));
        assertTrue(pay.findViewById(R.id.tv_payfor_btn).isClickable());
        assertFalse(pay.isFinishing());

        // Calling onRestart makes the cart reload, as when the user returns to it. The line
        // checked out in the order is gone.
        cart.onRestart();
        quiet();
        assertNull(row(lines, "小米手环 8"));
    }

    /** Buy now on a product page, to its confirm screen with the saved address shown. */
    private static ConfirmOrderActivity buyNow(String pid) {
        GoodsDetailsActivity page = product(pid);
        click(page, R.id.tv_payfor_btn);
        ConfirmOrderActivity confirm = follow(page, ConfirmOrderActivity.class);
        waitFor("the address", () -> !text(confirm, R.id.edit_address).isEmpty());
        return confirm;
    }

    @Test
    public void addressSetFromTheOrderIsTheOneItShows() {
        logIn(PHONE, PASSWORD);
        ConfirmOrderActivity confirm = buyNow("11");
        click(confirm, R.id.ll_address_btn);
        Intent asked = Shadows.shadowOf(confirm).peekNextStartedActivity();
        AddressSetActivity set = follow(confirm, AddressSetActivity.class);
        waitFor("the saved address", () -> !text(set, R.id.tv_choose_school_btn).isEmpty() && !text(set, R.id.edit_name).isEmpty());
        type(set, R.id.edit_tel, "13912345678");
        type(set, R.id.edit_address, "北京大学 45甲楼 302室");
        click(set, R.id.tv_save_btn);
        waitFor("the save", () -> popupSays("地址保存成功"));
        click(set, R.id.iv_back_btn);
        assertTrue(set.isFinishing());

        // The address screen's result is delivered with RESULT_OK, as the system would when it
        // closes.
        Shadows.shadowOf(confirm).receiveResult(asked, Activity.RESULT_OK, Shadows.shadowOf(set).getResultIntent());
        waitFor("the new address", () -> text(confirm, R.id.edit_address).equals("北京大学 45甲楼 302室"));
        // The confirm screen takes both the new address and the new phone from that result.
        assertEquals("13912345678", text(confirm, R.id.tv_user_num));
    }

    @Test
    public void shopOrdersArePaidCancelledAndReceivedFromTheirLists() {
        logIn(PHONE, PASSWORD);
        ConfirmOrderActivity confirm = buyNow("10");
        click(confirm, R.id.tv_confirm_btn);
        waitFor("the order", () -> confirm.isFinishing());

        MainActivity main = mine();
        click(main, R.id.rl_mine_wait_payfor_btn);
        ShopOrderListActivity orders = follow(main, ShopOrderListActivity.class);
        ListView list = orders.findViewById(R.id.list_order);
        waitFor("the unpaid order", () -> row(list, "华为 FreeBuds 5") != null);
        row(list, "华为 FreeBuds 5").findViewById(R.id.tv_confirm_btn).performClick();
        // Paying from the list starts PayforShopActivity for a result with PAYFOR_CODE, so the
        // list can react when payment ends.
        ShadowActivity.IntentForResult pay = Shadows.shadowOf(orders).getNextStartedActivityForResult();
        assertEquals(PayforShopActivity.class.getName(), pay.intent.getComponent().getClassName());
        assertEquals(PayforShopActivity.PAYFOR_CODE, pay.requestCode);

        row(list, "华为 FreeBuds 5").findViewById(R.id.tv_cancel_btn).performClick();
        View reasons = popup();
        reasons.findViewById(R.id.tv_confirm_btn).performClick();
        // Cancelling also requires a reason, as for repair orders.
        assertEquals("请选择取消原因", toast());
        ListView why = reasons.findViewById(R.id.list_cancal_reason);
        row(why, 2).findViewById(R.id.rl_click_btn).performClick();
        reasons.findViewById(R.id.tv_confirm_btn).performClick();
        waitFor("the cancel", () -> ShadowToast.showedToast("订单已取消"));
        quiet();
        // A cancelled order drops out of the unpaid list.
        assertNull(row(list, "华为 FreeBuds 5"));

        ((RadioGroup) orders.findViewById(R.id.radio_group)).getChildAt(2).performClick();
        // Tab index 2 of the radio group lists shipped orders, recognised by their "确认收货" button.
        waitFor("the shipped orders", () -> row(list, "确认收货") != null);
        ((AdapterView<?>) row(list, "确认收货").findViewById(R.id.list_goods)).performItemClick(null, 0, 0);
        ShopOrderDetailsActivity details = follow(orders, ShopOrderDetailsActivity.class);
        waitFor("the details", () -> text(details, R.id.tv_second_btn).equals("确认收货"));
        click(details, R.id.tv_second_btn);
        // Once receipt is confirmed, the details screen hides that button.
        waitFor("the receipt", () -> ShadowToast.showedToast("已确认收货") && !details.findViewById(R.id.tv_second_btn).isShown());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // photos decode as on a phone
    public void reviewOfAReceivedProductShowsOnItsPage() throws Exception {
        logIn(PHONE, PASSWORD);
        MainActivity main = mine();
        click(main, R.id.rl_mine_wait_evaluated_btn);
        ShopOrderListActivity orders = follow(main, ShopOrderListActivity.class);
        ListView list = orders.findViewById(R.id.list_order);
        waitFor("the received orders", () -> row(list, "银杏商城") != null);
        row(list, "银杏商城").findViewById(R.id.tv_confirm_btn).performClick();
        AddEvaluateActivity review = follow(orders, AddEvaluateActivity.class);
        // The product id is read from the order line the review screen receives as JSON, so the
        // product page can be opened afterwards.
        String pid = new Gson().fromJson(review.getIntent().getStringExtra(AddEvaluateActivity.GOODS_GSON), GoodsProductBean.class).getProduct_id();

        click(review, R.id.rl_evaluated_mid_btn);
        type(review, R.id.edit_content, "声音清楚，送货慢了一天");
        File photo = new File(review.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 8 by 8 PNG is written to the cache so there is a real file to decode as the
            // picked photo.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ((ViewGroup) row(review.findViewById(R.id.photo_edit), 0)).getChildAt(0).performClick();
        // The tap on the first photo slot starts a picker. Its result is delivered with the file's
        // Uri, as a gallery would return it.
        Shadows.shadowOf(review).receiveResult(Shadows.shadowOf(review).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        // The review is submitted anonymously, so the product page shows "匿名用户" rather than the
        // account name.
        click(review, R.id.ll_anonymity_btn);
        click(review, R.id.tv_commit_btn);
        waitFor("the popup", () -> popupSays("提交评价成功！"));
        waitFor("the close", () -> review.isFinishing());

        GoodsDetailsActivity page = product(pid);
        waitFor("the review", () -> text(page, R.id.tv_evaluate_content).equals("声音清楚，送货慢了一天"));
        assertEquals("匿名用户", text(page, R.id.tv_user_name));
        // The single attached photo shows in the review's photo grid.
        assertEquals(1, ((AdapterView<?>) page.findViewById(R.id.grid_photo)).getCount());
    }

    @Test
    public void vipPaymentStaysUnpaid() {
        logIn(PHONE, PASSWORD);
        MainActivity main = mine();
        click(main, R.id.rl_recharge_vip);
        PayforVipActivity vip = follow(main, PayforVipActivity.class);
        click(vip, R.id.rl_alily_payfor_btn);
        click(vip, R.id.tv_payfor_btn);
        waitFor("the payment", () -> ShadowToast.showedToast("支付失败"));
        // The failed payment leaves the account without VIP.
        assertFalse(UserUtil.isVip());
    }

    @Test
    public void couponsListUsableThenInvalidOnesAndLeadToUse() {
        logIn(PHONE, PASSWORD);
        MainActivity main = mine();
        click(main, R.id.tv_discount_coupon);
        DiscountCouponActivity coupons = follow(main, DiscountCouponActivity.class);
        ListView list = coupons.findViewById(R.id.list_discount_coupon);
        waitFor("the usable coupons", () -> row(list, "商城购物券") != null);
        assertTrue(row(list, "屏幕维修券") != null);
        // The list opens on usable coupons, so the invalid "新人维修券" is not shown there.
        assertNull(row(list, "新人维修券"));

        row(list, "屏幕维修券").findViewById(R.id.tv_discount_btn).performClick();
        // Using a repair coupon returns to the main screen on page 1, the same page index as the
        // repair tab.
        assertEquals(1, Shadows.shadowOf(coupons).getNextStartedActivity().getIntExtra(MainActivity.CURPAGE, -1));

        shown(list, "查看无效券").performClick();
        waitFor("the invalid coupons", () -> row(list, "新人维修券") != null);
        // The invalid list replaces the usable one rather than adding to it.
        assertNull(row(list, "商城购物券"));
    }

    @Test
    public void checkingOutWithNothingChosenAsksToChooseGoods() {
        logIn(PHONE, PASSWORD);
        View mall = cartWith("2", "华为 Mate 60");
        mall.findViewById(R.id.tv_account_btn).performClick();
        assertEquals("请选择要购买的商品", toast());
        // With no line selected, checkout only toasts and starts no screen.
        assertNull(Shadows.shadowOf((Activity) mall.getContext()).getNextStartedActivity());
    }
}
