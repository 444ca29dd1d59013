/*
 * Part of the API stand-in (see ApiServer): each user's two carts (mall, and campus with
 * type=campus), delivery address, goods orders (one per store, with product snapshots; a campus
 * checkout over several stores is grouped as a "big order"), their pay sheet, cancel, receipt
 * and review, and the user's coupons (seed section "coupons", shared with the repair part).
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static apiserver.MallApi.MALL;
import static apiserver.MallApi.mask;
import static apiserver.MallApi.money;
import static apiserver.MallApi.now;
import static apiserver.MallApi.num;
import static apiserver.MallApi.page;
import static apiserver.MallApi.pick;
import static apiserver.MallApi.str;

public class CartApi {
    private static final String[] ORDER_FIELDS = {"s_order_id", "s_order_sn", "s_order_status", "store_id", "store_name",
            "name", "phone", "address", "add_time", "pay_time", "express_time", "finish_time", "price"};

    private final ApiServer s;
    private final MallApi mall;
    private final CampusApi campus;
    /** Cart lines of each user: cart_id, campus ("1"/"0"), spec_id, store_id, count. */
    private final Map<String, List<JsonObject>> carts = new HashMap<>();
    private final Map<String, JsonObject> addresses = new HashMap<>();
    /** Goods orders by s_order_id; the owner is user_id. */
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    /** Campus checkouts over several stores: big order id to its orders. */
    private final Map<String, List<JsonObject>> bigOrders = new HashMap<>();
    private int nextCart = 1, nextOrder = 1, nextBig = 1, nextImage = 1;

    public CartApi(ApiServer s, MallApi mall, CampusApi campus) {
        this.s = s;
        this.mall = mall;
        this.campus = campus;
        for (JsonObject a : MallApi.list(s, "addresses")) addresses.put(str(a, "user_id"), pick(a, "name", "phone", "address", "school"));
        for (JsonObject o : MallApi.list(s, "shop_orders")) {
            nextOrder = Math.max(nextOrder, Integer.parseInt(str(o, "s_order_id")) + 1);
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : o.getAsJsonArray("items")) {
                JsonObject it = item(e.getAsJsonArray().get(0).getAsString(), str(o, "store_id"));
                it.addProperty("count", e.getAsJsonArray().get(1).getAsString());
                items.add(it);
            }
            JsonObject a = addresses.get(str(o, "user_id"));
            JsonObject made = order(str(o, "s_order_id"), str(o, "user_id"), str(o, "store_id"), items, str(a, "name"), str(a, "phone"), str(a, "address"));
            for (String k : new String[]{"s_order_status", "add_time", "pay_time", "express_time", "finish_time"}) {
                made.add(k, o.get(k));
            }
            made.addProperty("s_order_sn", str(o, "add_time").replaceAll("\\D", "") + str(o, "s_order_id"));
        }
    }

    public void register() {
        s.onUser("ShopOrder/ajaxAddShopCart", this::add);
        s.onAnyone("ShopOrder/ajaxGetCartCount", req -> {
            synchronized (this) {
                return Reply.ok(req.has("uid") ? String.valueOf(lines(req).size()) : "0");
            }
        });
        s.onUser("ShopOrder/ajaxGetShopCart", this::cart);
        s.onUser("ShopOrder/modifyShopCartCount", this::count);
        s.onUser("ShopOrder/ajaxGetCartInfo1", this::choices);
        s.onUser("ShopOrder/ajaxModifyCart", this::change);
        s.onUser("ShopOrder/delShopCart", this::delete);
        s.onUser("ShopOrder/getUserAddress", req -> {
            synchronized (this) {
                return Reply.ok(UserApi.one("address", addresses.get(req.uid())));
            }
        });
        s.onUser("ShopOrder/modifyUserAddress", this::saveAddress);
        s.onUser("ShopOrder/ajaxSubmitShopOrder", req -> checkout(req, false));
        s.onUser("ShopOrder/SubmitCampusOrder", req -> checkout(req, true));
        s.onUser("ShopOrder/ajaxGoShopOrder", this::buyNow);
        s.onUser("ShopOrder/payinfo", this::payInfo);
        s.onUser("ShopOrder/ajaxShopOrderList", this::orderList);
        s.onUser("ShopOrder/ajaxShopOrderInfo", this::orderInfo);
        s.onUser("ShopOrder/ajaxCancelShopOrder", this::cancel);
        s.onUser("ShopOrder/finishShopOrder", this::finish);
        s.onUser("ShopOrder/addComment", this::review);
        s.onUser("UserCenter/couponList", this::coupons);
    }

    /** A spec of that store as the app's GoodsProductBean (order snapshot), or null. */
    private JsonObject item(String specId, String storeId) {
        if (storeId.isEmpty() || storeId.equals(MALL)) {
            JsonObject sp = mall.specs.get(specId);
            return sp == null ? null : sp.deepCopy();
        }
        JsonObject sp = campus.spec(specId);
        if (sp == null || !str(sp, "store_id").equals(storeId)) return null;
        JsonObject it = new JsonObject();
        it.add("spec_id", sp.get("spec_id"));
        it.add("product_id", sp.get("pro_id"));
        it.add("p_title", sp.get("pro_name"));
        it.add("price", sp.get("price"));
        it.add("color", sp.get("title"));
        for (String k : new String[]{"product_color", "model", "model_id"}) it.addProperty(k, "");
        it.add("product_img", sp.get("img"));
        return it;
    }

    private List<JsonObject> lines(Req req) {
        return carts.computeIfAbsent(req.uid(), k -> new ArrayList<>());
    }

    /** The user's cart line, in the campus cart or the mall cart as asked (any when campus is null). */
    private JsonObject line(Req req, String id, Boolean campusCart) {
        for (JsonObject l : lines(req)) {
            if (str(l, "cart_id").equals(id) && (campusCart == null || campusCart == str(l, "campus").equals("1"))) return l;
        }
        return null;
    }

    private synchronized Reply add(Req req) {
        boolean toCampus = req.has("store_id");
        String store = toCampus ? req.get("store_id") : MALL;
        if (item(req.get("id"), store) == null) return Reply.fail("请选择商品型号");
        int count = Math.max(1, req.getInt("count", 1));
        for (JsonObject l : lines(req)) {
            if (str(l, "spec_id").equals(req.get("id")) && str(l, "store_id").equals(store)) {
                l.addProperty("count", String.valueOf(Integer.parseInt(str(l, "count")) + count));
                return Reply.ok("加入购物车成功", "");
            }
        }
        JsonObject l = new JsonObject();
        l.addProperty("cart_id", String.valueOf(nextCart++));
        l.addProperty("campus", toCampus ? "1" : "0");
        l.addProperty("spec_id", req.get("id"));
        l.addProperty("store_id", store);
        l.addProperty("count", String.valueOf(count));
        lines(req).add(l);
        return Reply.ok("加入购物车成功", "");
    }

    private synchronized Reply cart(Req req) {
        boolean campusCart = req.get("type").equals("campus");
        List<JsonObject> mallRows = new ArrayList<>();
        Map<String, JsonObject> shops = new LinkedHashMap<>();
        for (JsonObject l : lines(req)) {
            if (campusCart != str(l, "campus").equals("1")) continue;
            JsonObject it = item(str(l, "spec_id"), str(l, "store_id"));
            if (!campusCart) {
                JsonObject row = pick(it, "spec_id", "product_id", "p_title", "product_img", "color", "model");
                row.add("cart_id", l.get("cart_id"));
                row.add("unit_price", it.get("price"));
                row.add("count", l.get("count"));
                mallRows.add(row);
                continue;
            }
            JsonObject shop = shops.get(str(l, "store_id"));
            if (shop == null) {
                shop = pick(campus.store(str(l, "store_id")), "store_id", "store_name", "logo");
                shop.add("child", new JsonArray());
                shops.put(str(l, "store_id"), shop);
            }
            JsonObject child = pick(campus.spec(str(l, "spec_id")), "spec_id", "store_id", "pro_id", "pro_name", "title", "img", "price");
            child.add("cart_id", l.get("cart_id"));
            child.add("count", l.get("count"));
            shop.getAsJsonArray("child").add(child);
        }
        return Reply.ok(campusCart ? new ArrayList<>(shops.values()) : mallRows);
    }

    private synchronized Reply count(Req req) {
        JsonObject l = line(req, req.get("cid"), req.get("type").equals("campus"));
        if (l == null) return Reply.fail("购物车中没有该商品");
        int count = req.getInt("count", 0);
        if (count < 1) return Reply.fail("数量不能少于1件");
        l.addProperty("count", String.valueOf(count));
        return Reply.ok("修改成功", "");
    }

    private synchronized Reply choices(Req req) {
        boolean campusCart = req.get("type").equals("campus");
        JsonObject l = line(req, req.get("id"), campusCart);
        if (l == null) return Reply.fail("购物车中没有该商品");
        JsonObject it = item(str(l, "spec_id"), str(l, "store_id"));
        return Reply.ok(campusCart ? campus.specsOf(campus.product(str(it, "product_id"))) : mall.colours(str(it, "product_id")));
    }

    private synchronized Reply change(Req req) {
        boolean campusCart = req.get("type").equals("campus");
        JsonObject l = line(req, req.get("cart_id"), campusCart);
        if (l == null) return Reply.fail("购物车中没有该商品");
        String product = str(item(str(l, "spec_id"), str(l, "store_id")), "product_id"), spec = null;
        if (campusCart) {
            JsonObject it = item(req.get("spec_id"), str(l, "store_id"));
            if (it != null && str(it, "product_id").equals(product)) spec = req.get("spec_id");
        } else {
            for (JsonElement c : mall.colours(product)) {
                for (JsonElement e : c.getAsJsonObject().getAsJsonArray("children")) {
                    JsonObject sp = e.getAsJsonObject();
                    if (str(sp, "product_color").equals(req.get("c_id")) && str(sp, "model_id").equals(req.get("m_id"))) {
                        spec = str(sp, "spec_id");
                    }
                }
            }
        }
        if (spec == null) return Reply.fail("没有该型号");
        for (JsonObject other : lines(req)) {
            if (other != l && str(other, "spec_id").equals(spec) && str(other, "store_id").equals(str(l, "store_id"))) {
                other.addProperty("count", String.valueOf(Integer.parseInt(str(other, "count")) + Integer.parseInt(str(l, "count"))));
                lines(req).remove(l);
                return Reply.ok("修改成功", "");
            }
        }
        l.addProperty("spec_id", spec);
        return Reply.ok("修改成功", "");
    }

    private synchronized Reply delete(Req req) {
        JsonObject l = line(req, req.get("cid"), null);
        if (l == null) return Reply.fail("购物车中没有该商品");
        lines(req).remove(l);
        return Reply.ok("删除成功", "");
    }

    private synchronized Reply saveAddress(Req req) {
        for (String k : new String[]{"name", "phone", "address", "school"}) {
            if (req.get(k).trim().isEmpty()) return Reply.fail("请填写完整的收货信息");
        }
        JsonObject a = new JsonObject();
        for (String k : new String[]{"name", "phone", "address", "school"}) a.addProperty(k, req.get(k).trim());
        addresses.put(req.uid(), a);
        return Reply.ok("地址保存成功", "");
    }

    /** Makes and stores an unpaid order of those products (each with its count); id null = the next id. */
    private JsonObject order(String id, String uid, String store, List<JsonObject> items, String name, String phone, String address) {
        JsonObject o = new JsonObject();
        if (id == null) id = String.valueOf(nextOrder++);
        double price = 0;
        JsonArray products = new JsonArray();
        for (JsonObject it : items) {
            price += num(str(it, "price"), 0) * Integer.parseInt(str(it, "count"));
            products.add(it);
        }
        o.addProperty("s_order_id", id);
        o.addProperty("s_order_sn", new SimpleDateFormat("yyyyMMddHHmm", Locale.CHINA).format(new Date()) + id);
        o.addProperty("user_id", uid);
        o.addProperty("store_id", store);
        o.addProperty("store_name", store.equals(MALL) ? "银杏商城" : str(campus.store(store), "store_name"));
        o.addProperty("s_order_status", "1");
        o.addProperty("name", name);
        o.addProperty("phone", phone);
        o.addProperty("address", address);
        o.addProperty("add_time", now());
        for (String k : new String[]{"pay_time", "express_time", "finish_time", "reason"}) o.addProperty(k, "");
        o.addProperty("price", money(price));
        o.addProperty("is_comment", "0");
        o.add("products", products);
        orders.put(id, o);
        return o;
    }

    private static String contactMissing(Req req) {
        for (String k : new String[]{"name", "phone", "address"}) if (req.get(k).trim().isEmpty()) return "请先去设置地址";
        return null;
    }

    private static JsonObject placed(String oid, String type) {
        JsonObject r = new JsonObject();
        r.addProperty("shop_oid", oid);
        r.addProperty("order_type", type);
        return r;
    }

    /** Orders the listed cart lines (mall, or campus with one order per store); they leave the cart. */
    private synchronized Reply checkout(Req req, boolean campusCart) {
        String missing = contactMissing(req);
        if (missing != null) return Reply.fail(missing);
        Map<String, List<JsonObject>> byStore = new LinkedHashMap<>();
        List<JsonObject> used = new ArrayList<>();
        for (String id : req.get("link_ids").split(",")) {
            JsonObject l = line(req, id.trim(), campusCart);
            if (l == null) return Reply.fail("购物车中没有所选商品");
            JsonObject it = item(str(l, "spec_id"), str(l, "store_id"));
            it.add("count", l.get("count"));
            byStore.computeIfAbsent(str(l, "store_id"), k -> new ArrayList<>()).add(it);
            used.add(l);
        }
        lines(req).removeAll(used);
        List<JsonObject> made = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : byStore.entrySet()) {
            made.add(order(null, req.uid(), e.getKey(), e.getValue(), req.get("name").trim(), req.get("phone").trim(), req.get("address").trim()));
        }
        if (made.size() == 1) return Reply.ok("下单成功", placed(str(made.get(0), "s_order_id"), str(made.get(0), "store_id")));
        String big = "B" + nextBig++;
        bigOrders.put(big, made);
        return Reply.ok("下单成功", placed(big, "big_order"));
    }

    private synchronized Reply buyNow(Req req) {
        String missing = contactMissing(req);
        if (missing != null) return Reply.fail(missing);
        String store = req.has("store_id") ? req.get("store_id") : MALL;
        JsonObject it = item(req.get("sid"), store);
        if (it == null) return Reply.fail("请选择商品型号");
        it.addProperty("count", String.valueOf(Math.max(1, req.getInt("count", 1))));
        List<JsonObject> items = new ArrayList<>();
        items.add(it);
        JsonObject o = order(null, req.uid(), store, items, req.get("name").trim(), req.get("phone").trim(), req.get("address").trim());
        return Reply.ok("下单成功", placed(str(o, "s_order_id"), store));
    }

    private JsonObject own(Req req, String key) {
        JsonObject o = orders.get(req.get(key));
        return o != null && str(o, "user_id").equals(req.uid()) ? o : null;
    }

    private static boolean usable(JsonObject c) {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        return str(c, "status").equals("1") && str(c, "begin_time").compareTo(today) <= 0 && str(c, "validate_time").compareTo(today) >= 0;
    }

    private List<JsonObject> couponsOf(String uid) {
        List<JsonObject> out = new ArrayList<>();
        if (s.seed.has("coupons")) {
            for (JsonElement e : s.seed.getAsJsonArray("coupons")) if (str(e.getAsJsonObject(), "uid").equals(uid)) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The user's order oid, or the orders of the user's big order oid; empty when there is none. */
    private List<JsonObject> group(String uid, String oid, boolean big) {
        List<JsonObject> group = new ArrayList<>();
        if (big) {
            List<JsonObject> parts = bigOrders.get(oid);
            if (parts != null && str(parts.get(0), "user_id").equals(uid)) group.addAll(parts);
        } else if (orders.containsKey(oid) && str(orders.get(oid), "user_id").equals(uid)) {
            group.add(orders.get(oid));
        }
        return group;
    }

    /** What is due on the user's unpaid order (or big order) oid; null when there is no such order to pay. */
    public synchronized String due(String uid, String oid, boolean big) {
        List<JsonObject> group = group(uid, oid, big);
        double price = 0;
        for (JsonObject o : group) {
            if (!str(o, "s_order_status").equals("1")) return null;
            price += num(str(o, "price"), 0);
        }
        return group.isEmpty() ? null : money(price);
    }

    /** The pay sheet of an unpaid order, or of a big order; mall coupons ("type" 1) fit mall orders. */
    private synchronized Reply payInfo(Req req) {
        List<JsonObject> group = group(req.uid(), req.get("oid"), req.get("order_type").equals("big_order"));
        if (group.isEmpty()) return Reply.fail("订单不存在");
        double price = 0;
        for (JsonObject o : group) {
            if (!str(o, "s_order_status").equals("1")) return Reply.fail("该订单不需要付款");
            price += num(str(o, "price"), 0);
        }
        String store = str(group.get(0), "store_id");
        JsonArray use = new JsonArray(), nouse = new JsonArray();
        for (JsonObject c : couponsOf(req.uid())) {
            if (!usable(c)) continue;
            boolean fits = store.equals(MALL) && str(c, "type").equals("1") && price >= num(str(c, "min_price"), 0);
            (fits ? use : nouse).add(c);
        }
        JsonObject info = new JsonObject(), r = new JsonObject();
        info.addProperty("store_id", store);
        info.addProperty("price", money(price));
        info.addProperty("discount_price", "0.00");
        info.addProperty("coupon_price", "");
        info.addProperty("mass", !store.equals(MALL) ? "" : use.size() > 0 ? "拥有" + use.size() + "张可用优惠卷" : "暂无可用优惠卷");
        r.add("shop_order_info", info);
        r.add("use_list", use);
        r.add("nouse_list", nouse);
        return Reply.ok(r);
    }

    private synchronized Reply orderList(Req req) {
        String type = req.has("type") ? req.get("type") : "0";
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : orders.values()) {
            if (!str(o, "user_id").equals(req.uid())) continue;
            String st = str(o, "s_order_status");
            boolean wanted = type.equals("0") || type.equals(st) && (!st.equals("4") || str(o, "is_comment").equals("0"));
            if (wanted) mine.add(0, o);
        }
        mine.sort((a, b) -> str(b, "add_time").compareTo(str(a, "add_time")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : page(mine, req.getInt("page", 1), req.getInt("page_num", 8))) {
            JsonObject row = pick(o, "s_order_id", "store_id", "store_name", "s_order_status", "price", "products");
            int units = 0;
            for (JsonElement p : o.getAsJsonArray("products")) units += Integer.parseInt(str(p.getAsJsonObject(), "count"));
            row.addProperty("count", String.valueOf(units));
            out.add(row);
        }
        return Reply.ok(out);
    }

    private synchronized Reply orderInfo(Req req) {
        JsonObject o = own(req, "oid");
        if (o == null) return Reply.fail("订单不存在");
        JsonObject r = new JsonObject();
        r.add("shopOrder", pick(o, ORDER_FIELDS));
        r.add("shopOrderProduct", o.get("products").deepCopy());
        return Reply.ok(r);
    }

    private synchronized Reply cancel(Req req) {
        JsonObject o = own(req, "id");
        if (o == null) return Reply.fail("订单不存在");
        if (!str(o, "s_order_status").equals("1")) return Reply.fail("该订单已不能取消");
        if (req.get("reason").trim().isEmpty()) return Reply.fail("请选择取消原因");
        o.addProperty("s_order_status", "10");
        o.addProperty("reason", req.get("reason").trim());
        return Reply.ok("订单已取消", "");
    }

    private synchronized Reply finish(Req req) {
        JsonObject o = own(req, "oid");
        if (o == null) return Reply.fail("订单不存在");
        if (!str(o, "s_order_status").equals("3")) return Reply.fail("该订单还未发货");
        o.addProperty("s_order_status", "4");
        o.addProperty("finish_time", now());
        return Reply.ok("已确认收货", "");
    }

    /** A review of a product of a received order; its photos (Base64) are kept and served. */
    private synchronized Reply review(Req req) {
        JsonObject o = own(req, "s_order_id"), it = null;
        if (o == null) return Reply.fail("订单不存在");
        if (!str(o, "s_order_status").equals("4") || !str(o, "is_comment").equals("0")) return Reply.fail("该订单不能评价");
        for (JsonElement p : o.getAsJsonArray("products")) {
            if (str(p.getAsJsonObject(), "spec_id").equals(req.get("spec_id"))) it = p.getAsJsonObject();
        }
        if (it == null || !str(it, "product_id").equals(req.get("pro_id"))) return Reply.fail("订单中没有该商品");
        JsonArray imgs = new JsonArray();
        for (int i = 0; req.has("img[" + i + "]"); i++) {
            String text = req.get("img[" + i + "]");
            byte[] data;
            try {
                data = Base64.getMimeDecoder().decode(text.substring(text.indexOf(',') + 1).replace(' ', '+'));
            } catch (IllegalArgumentException e) {
                return Reply.fail("图片格式不正确");
            }
            boolean png = data.length > 3 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G';
            String path = "/img/review/" + nextImage++ + (png ? ".png" : ".jpg");
            s.on(path, q -> Reply.file(png ? "image/png" : "image/jpeg", data));
            imgs.add(s.base() + path);
        }
        JsonObject user = s.users.user(req.uid()), r = new JsonObject();
        r.addProperty("pid", req.get("pro_id"));
        r.addProperty("user_id", req.uid());
        r.addProperty("name", req.get("is_hide").equals("true") ? "匿名用户" : mask(str(user, "mobile")));
        r.addProperty("is_member", str(user, "is_member").equals("1") ? "1" : "0");
        r.addProperty("add_time", now());
        r.addProperty("spec_id", req.get("spec_id"));
        r.addProperty("goods", mall.specText(req.get("spec_id")));
        r.addProperty("level", req.get("level"));
        for (String k : new String[]{"depict", "logistics", "service"}) r.addProperty(k, req.get(k));
        r.addProperty("content", req.get("content").trim());
        r.add("imgs", imgs);
        mall.addReview(r);
        o.addProperty("is_comment", "1");
        return Reply.ok("评价成功", "");
    }

    private synchronized Reply coupons(Req req) {
        boolean wantUsable = !req.get("type").equals("disabled");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : couponsOf(req.uid())) {
            if (usable(c) != wantUsable) continue;
            JsonObject row = c.deepCopy();
            if (!wantUsable && str(c, "status").equals("1")) row.addProperty("status", "2");
            out.add(row);
        }
        return Reply.ok(page(out, req.getInt("page", 1), req.getInt("page_num", 8)));
    }
}
