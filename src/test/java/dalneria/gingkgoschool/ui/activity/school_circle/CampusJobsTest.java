/*
 * Robolectric tests that drive the campus screens from start to finish: choosing a school, the
 * campus tab's stores and goods, a shop's tabs and categories, search with paging and filters, a
 * product's page, and placing an order from the cart. The private helpers lay a view tree out 720
 * pixels wide and gather the text of every TextView under it. They also tap an entry by its text,
 * the way a finger would, by climbing from the text to whatever would receive the touch. Each test
 * starts its first screen through Robolectric, then checks the screens and extras that its clicks
 * start, so the order of steps in each test matters.
 */
package dalneria.gingkgoschool.ui.activity.school_circle;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import dalneria.gingkgoschool.AppHarness;
import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.common.AppConstants;
import dalneria.gingkgoschool.ui.activity.MainActivity;
import dalneria.gingkgoschool.ui.activity.PayforShopActivity;
import dalneria.gingkgoschool.ui.activity.ShopOrderListActivity;
import dalneria.gingkgoschool.ui.activity.StoreCarActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The campus tab, shop, search, product and order. */
@RunWith(RobolectricTestRunner.class)
public class CampusJobsTest extends AppHarness {

    /** The texts shown under a view, laid out on a phone-sized screen. */
    private static List<String> texts(View root) {
        // Measuring and laying out first gives every child real bounds, which the overlap check in
        // tap depends on. The width is fixed at exactly 720, and the height may take up to 1280.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        // The height comes from the measure just made, so every child's left, top, right and
        // bottom are set within a box 720 wide.
        root.layout(0, 0, 720, root.getMeasuredHeight());
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    /**
     * This is a depth-first walk in which a view's own text is added before anything under it.
     * Buttons count too, since Button extends TextView, and empty texts are added as empty
     * strings.
     */
    private static void collect(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Whether some text under the view holds the word. */
    private static boolean shows(View root, String word) {
        // Matching is by substring, so shows(campus, "北京大学") would also be true for a store named
        // "北京大学校园超市".
        for (String t : texts(root)) if (t.contains(word)) return true;
        return false;
    }

    /** Taps the entry showing that text, as a finger on it would: its clickable row or list item. */
    private static void tap(View root, String text) {
        // The returned list is unused; the call is here for the layout it performs, since the
        // bounds it sets are what the overlap check below compares.
        texts(root);
        View v = find(root, text);
        if (v == null) throw new AssertionError("nothing shows " + text);
        // Each pass climbs one parent. The loop ends only by clicking the view itself, an
        // enclosing list item, or a clickable sibling drawn over it, or else by throwing.
        while (true) {
            if (v.hasOnClickListeners()) {
                click(v);
                return;
            }
            ViewParent p = v.getParent();
            // A row inside a list or grid is clicked through its AdapterView, using the row's
            // position and id as a touch would, rather than through a listener of its own.
            if (p instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) p;
                int pos = list.getPositionForView(v);
                list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
                return;
            }
            // If the climb reaches the top without finding anything clickable, the test fails
            // instead of silently doing nothing.
            if (!(p instanceof ViewGroup)) throw new AssertionError("nothing to tap on " + text);
            ViewGroup group = (ViewGroup) p;
            // Siblings are scanned from the last child down to v because later children are drawn
            // on top. The loop stops at v, so views drawn beneath it are never considered.
            for (int i = group.getChildCount() - 1; group.getChildAt(i) != v; i--) {
                View over = group.getChildAt(i); // laid over the text, so it takes the finger
                // The four comparisons are a strict rectangle overlap in the parent's coordinates.
                // Edges that only touch do not count, and a sibling that is not visible is
                // skipped.
                if (over.hasOnClickListeners() && over.getVisibility() == View.VISIBLE
                        && over.getLeft() < v.getRight() && v.getLeft() < over.getRight()
                        && over.getTop() < v.getBottom() && v.getTop() < over.getBottom()) {
                    click(over);
                    return;
                }
            }
            // No sibling in this parent caught the tap, so the search repeats one level up with
            // the parent as the tapped view.
            v = group;
        }
    }

    /**
     * The cast fails unless the pager's adapter is a FragmentPagerAdapter. getView returns null
     * until that fragment has created its view.
     */
    private static View page(ViewPager pager, int index) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /**
     * Runs the shop screen through its whole lifecycle, with the store id passed under
     * SchoolShopActivity.SHOP_ID.
     */
    private static SchoolShopActivity openShop(String storeId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchoolShopActivity.class)
                .putExtra(SchoolShopActivity.SHOP_ID, storeId);
        return Robolectric.buildActivity(SchoolShopActivity.class, intent).setup().get();
    }

    @Test
    public void campusTabShowsTheChosenSchoolsStoresAndGoods() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The school list must have loaded before the address label is clicked, so the choose
        // screen has rows to tap.
        waitFor("the school list", () -> AppConstants.getInctance().mSchoolBeen != null);
        click(main, R.id.tv_address_btn);
        // Peeking reads the started intent without removing it, and it is kept so the result can
        // be handed back to this same request.
        Intent asked = Shadows.shadowOf(main).peekNextStartedActivity();
        ChooseSchoolActivity choose = follow(main, ChooseSchoolActivity.class);
        tap(choose.findViewById(R.id.list_school_list), "清华大学");
        click(choose, R.id.iv_back_btn);
        // The chosen school is delivered by hand as an activity result to the request peeked
        // above.
        Shadows.shadowOf(main).receiveResult(asked, Activity.RESULT_OK, Shadows.shadowOf(choose).getResultIntent());

        ViewPager pager = main.findViewById(R.id.vp_view);
        // Index 2 of the main pager is the campus tab.
        pager.setCurrentItem(2);
        View campus = page(pager, 2);
        waitFor("the campus home", () -> shows(campus, "清华大学数码文印"));
        assertTrue(shows(campus, "清华大学校园超市"));
        assertTrue(shows(campus, "数码配件、打印复印，考试资料当天取。"));
        // After the choice, no other school's stores may remain on the tab.
        assertFalse(shows(campus, "北京大学"));
        assertTrue(shows(campus, "热门商品"));

        tap(campus, "清华大学数码文印");
        // Tapping a store opens its shop with that store's id, here 104.
        assertEquals("104", follow(main, SchoolShopActivity.class).getIntent().getStringExtra(SchoolShopActivity.SHOP_ID));
        tap(campus, "彩色打印");
        // Tapping a hot product starts the product screen, which carries the same store id under
        // "sid".
        Intent goods = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(SchoolGoodsDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("104", goods.getStringExtra("sid"));
    }

    @Test
    public void campusShopShowsItsHomeGoodsNewGoodsAndCategories() {
        SchoolShopActivity shop = openShop("101");
        waitFor("the shop head", () -> text(shop, R.id.tv_school_shop_name).contains("北京大学校园超市"));
        ViewPager tabs = shop.findViewById(R.id.pager_content);
        waitFor("the shop home", () -> shows(page(tabs, 0), "热销商品"));
        assertTrue(shows(page(tabs, 0), "饮料"));

        // Tab 1 lists the shop's goods and tab 2 only its new goods, so 乐事薯片 shows on the first
        // but must not show on the second.
        tabs.setCurrentItem(1);
        waitFor("the goods tab", () -> shows(page(tabs, 1), "乐事薯片") && shows(page(tabs, 1), "清风抽纸"));
        tabs.setCurrentItem(2);
        waitFor("the new goods tab", () -> shows(page(tabs, 2), "可口可乐"));
        assertFalse(shows(page(tabs, 2), "乐事薯片"));

        click(shop, R.id.tv_shop_goods_classfie_btn);
        ShopGoodsClassityActivity columns = follow(shop, ShopGoodsClassityActivity.class);
        View list = columns.findViewById(R.id.list_goods_classity);
        waitFor("the categories", () -> shows(list, "饮料"));
        tap(list, "饮料");
        SchoolShopGoodsClassityDetailsActivity drinks = follow(columns, SchoolShopGoodsClassityDetailsActivity.class);
        View grid = drinks.findViewById(R.id.recyclerView);
        waitFor("the drinks", () -> shows(grid, "农夫山泉"));
        assertTrue(shows(grid, "可口可乐"));
        assertFalse(shows(grid, "乐事薯片"));
        tap(grid, "可口可乐");
        // mPid holds the id of the product that was tapped, here 1003.
        assertEquals("1003", follow(drinks, SchoolGoodsDetailsActivity.class).mPid);
    }

    @Test
    public void campusSearchFindsTheGoodsHoldingTheWordAndFilters() {
        SchoolShopActivity shop = openShop("102");
        click(shop, R.id.tv_search_btn);
        SchoolSearchActivity search = follow(shop, SchoolSearchActivity.class);
        type(search, R.id.edit_search, "充电");
        View hints = search.findViewById(R.id.list_search);
        waitFor("the suggestions", () -> shows(hints, "充电宝"));
        tap(hints, "充电宝");
        // The search's reply is handled before the two tabs are first drawn.
        ActivityController<SchoolSearchResultActivity> screen = Robolectric.buildActivity(
                SchoolSearchResultActivity.class, Shadows.shadowOf(search).getNextStartedActivity()).create();
        quiet();
        SchoolSearchResultActivity results = screen.start().postCreate(null).resume().visible().get();
        View goods = page(results.findViewById(R.id.vp_view), 0);
        assertTrue(shows(goods, "数码文印"));
        assertTrue(shows(goods, "充电宝"));
        // Only the store selling the matching product is listed, and goods without the word, such
        // as U盘, are left out.
        assertFalse(shows(goods, "校园超市"));
        assertFalse(shows(goods, "U盘"));

        AdapterView<?> rows = goods.findViewById(R.id.list_shop);
        // Selecting the position one past the last row brings the end of the list into view, which
        // is where the more entry is expected.
        rows.setSelection(adapter(rows).getCount());
        waitFor("the box's own search", () -> shows(goods, "查看更多") && find(goods, "查看更多") != null);
        tap(goods, "查看更多");
        // After the more entry is tapped, the list grows to 10 rows.
        waitFor("the second page", () -> adapter(rows).getCount() == 10);

        // Filter: only the goods of that category and brand stay.
        type(results, R.id.edit_search, "数码");
        waitFor("the stores named so", () -> shows(goods, "U盘"));
        assertEquals("a new word starts at its first page", 8, adapter(rows).getCount());
        click(results, R.id.rl_choose_btn);
        // The filter opens as a dialog, and its decor view is searched like any other screen.
        View filter = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitFor("the brands", () -> shows(filter, "小米"));
        click(filter.findViewById(R.id.iv_classify_btn));
        tap(filter, "数码配件");
        tap(filter, "小米");
        click(filter.findViewById(R.id.tv_confirm_btn));
        waitFor("the filtered results", () -> !shows(goods, "U盘"));
        assertTrue(shows(goods, "充电宝"));
        assertFalse(shows(goods, "快充数据线"));
        assertFalse(shows(goods, "黑白打印"));
    }

    @Test
    public void blankSearchBoxAsksForAWord() {
        SchoolShopActivity shop = openShop("101");
        click(shop, R.id.tv_search_btn);
        SchoolSearchActivity search = follow(shop, SchoolSearchActivity.class);
        EditText box = search.findViewById(R.id.edit_search);
        // Typing a real character first and then only spaces checks that the prompt is raised for
        // a box holding nothing but blanks, not only for empty text.
        box.setText("薯");
        box.setText("  ");
        waitFor("the prompt", () -> "请输入搜索内容".equals(toast()));
        assertFalse(search.isFinishing());
    }

    @Test
    public void campusProductOpenedFromAShopBannerKeepsItsStore() {
        logIn(PHONE, PASSWORD);
        SchoolShopActivity shop = openShop("101");
        ViewPager tabs = shop.findViewById(R.id.pager_content);
        waitFor("the shop home", () -> shows(page(tabs, 0), "热销商品"));
        View banner = page(tabs, 0).findViewById(R.id.banner);
        // The banner's first child is its ViewPager, and that pager's first page is clicked
        // directly.
        click(((ViewPager) ((ViewGroup) banner).getChildAt(0)).getChildAt(0));
        SchoolGoodsDetailsActivity goods = follow(shop, SchoolGoodsDetailsActivity.class);
        ViewPager pages = goods.findViewById(R.id.viewpager);
        waitFor("the product", () -> shows(page(pages, 0), "黄瓜味 70g"));
        assertTrue(shows(page(pages, 0), "乐事薯片"));
        waitFor("the review and the question", () -> shows(page(pages, 0), "送到宿舍楼下，很方便。")
                && shows(page(pages, 0), "晚上几点还能送？"));

        click(goods, R.id.tv_add_shop_car_btn);
        waitFor("the added line", () -> popupSays("加入购物车成功"));
        click(goods, R.id.tv_payfor_btn);
        SchoolConfirmOrderActivity confirm = follow(goods, SchoolConfirmOrderActivity.class);
        waitFor("the address", () -> shows(confirm.findViewById(android.R.id.content), "张同学"));

        // The shop entrance on the product page opens the store that the banner product came from,
        // 101.
        click(page(pages, 0).findViewById(R.id.tv_shop_entrance_btn));
        assertEquals("101", follow(goods, SchoolShopActivity.class).mCid);
    }

    @Test
    public void campusCartOrderIsPlacedAndListedUnpaid() {
        logIn(PHONE, PASSWORD);
        // "pid" and "sid" name product 1009 in store 102.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchoolGoodsDetailsActivity.class)
                .putExtra("pid", "1009").putExtra("sid", "102");
        SchoolGoodsDetailsActivity goods = Robolectric.buildActivity(SchoolGoodsDetailsActivity.class, intent).setup().get();
        waitFor("the product", () -> shows(page(goods.findViewById(R.id.viewpager), 0), "黑白打印"));
        AdapterView<?> models = goods.findViewById(R.id.grid_goods_type);
        // Picks the grid's second model, at position 1 with id 1, passing no row view.
        models.performItemClick(null, 1, 1);
        // Two presses of the add button bring the quantity to the three that the total below
        // counts.
        click(goods, R.id.rl_add_btn);
        click(goods, R.id.rl_add_btn);
        click(goods, R.id.tv_add_shop_car_btn);
        waitFor("the added line", () -> popupSays("加入购物车成功"));

        click(goods, R.id.rl_shop_car_btn);
        StoreCarActivity cart = follow(goods, StoreCarActivity.class);
        // Page 1 of the cart's pager is the campus cart.
        View campusCart = page(cart.findViewById(R.id.pager_content), 1);
        waitFor("the campus cart", () -> shows(campusCart, "黑白打印"));
        // Three at 0.30 come to 0.9, not the float sum's 0.90000004.
        View line = find(campusCart, "黑白打印");
        while (line.getId() != R.id.ll_item_click) line = (View) line.getParent();
        // Checking only this line makes the total its price alone. The second click on the line
        // clears it again, so the select-all box decides the selection.
        click(line);
        assertEquals("0.9", text(campusCart, R.id.tv_total_money));
        click(line);
        click(cart, R.id.checkbox_seletot_all);
        click(cart, R.id.tv_account_btn);
        SchoolConfirmOrderActivity confirm = follow(cart, SchoolConfirmOrderActivity.class);
        waitFor("the address", () -> shows(confirm.findViewById(android.R.id.content), "张同学"));
        click(confirm, R.id.tv_confirm_btn);
        // Placing the order closes the confirm screen and is followed by the payment screen.
        waitFor("the order", confirm::isFinishing);
        PayforShopActivity pay = follow(confirm, PayforShopActivity.class);
        TextView total = pay.findViewById(R.id.tv_money);
        waitFor("the pay sheet", () -> total.getText().length() > 0);
        click(pay, R.id.rl_alily_payfor_btn);
        click(pay, R.id.tv_payfor_btn);
        // The pay button becoming clickable again marks the payment answer. Without a paid reply,
        // no success popup may show and the pay screen stays open.
        waitFor("the payment answer", () -> pay.findViewById(R.id.tv_payfor_btn).isClickable());
        assertFalse(popupSays("支付成功"));
        assertFalse(pay.isFinishing());

        // "initIndex" 0 opens the order list at its first tab, where the new unpaid order is
        // expected.
        Intent list = new Intent(RuntimeEnvironment.getApplication(), ShopOrderListActivity.class).putExtra("initIndex", 0);
        ShopOrderListActivity orders = Robolectric.buildActivity(ShopOrderListActivity.class, list).setup().get();
        waitFor("the unpaid orders", () -> shows(orders.findViewById(android.R.id.content), "黑白打印"));
    }
}
