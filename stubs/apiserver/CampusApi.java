/*
 * Part of the API stand-in (see ApiServer): the campus market ("校园圈"): the stores of each
 * school with their columns, goods and specs, the campus home sections, and the campus search.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static apiserver.MallApi.money;
import static apiserver.MallApi.num;
import static apiserver.MallApi.page;
import static apiserver.MallApi.pick;
import static apiserver.MallApi.str;

public class CampusApi {
    private final ApiServer s;
    private final List<JsonObject> stores;
    private final Map<String, JsonObject> storeById = new LinkedHashMap<>(), products = new LinkedHashMap<>(),
            specs = new LinkedHashMap<>();

    public CampusApi(ApiServer s) {
        this.s = s;
        stores = MallApi.list(s, "campus_stores");
        for (JsonObject st : stores) {
            storeById.put(str(st, "store_id"), st);
            for (JsonElement e : st.getAsJsonArray("products")) {
                JsonObject p = e.getAsJsonObject();
                p.add("store_id", st.get("store_id"));
                double min = Double.MAX_VALUE;
                for (JsonElement x : p.getAsJsonArray("spec")) {
                    JsonObject sp = x.getAsJsonObject();
                    sp.add("pro_id", p.get("pro_id"));
                    sp.add("store_id", st.get("store_id"));
                    sp.add("pro_name", p.get("title"));
                    specs.put(str(sp, "spec_id"), sp);
                    min = Math.min(min, num(str(sp, "price"), 0));
                }
                p.addProperty("price", money(min));
                products.put(str(p, "pro_id"), p);
            }
        }
    }

    public void register() {
        s.on("Campus/index", this::home);
        s.on("Campus/campusSearchKeyword", this::keywords);
        s.on("Campus/searchCampusData", this::search);
        s.on("Campus/storeHead", req -> {
            JsonObject st = storeById.get(req.get("store_id"));
            return st == null ? Reply.fail("店铺不存在") : Reply.ok(shop(st));
        });
        s.on("Campus/storeDetails", this::storeHome);
        s.on("Campus/storeProductClass", req -> {
            JsonObject st = storeById.get(req.get("store_id"));
            return st == null ? Reply.fail("店铺不存在") : Reply.ok(st.get("columns"));
        });
        s.on("Campus/storeProType", req -> goods(req, p -> !req.get("is_new").equals("1") || str(p, "is_new").equals("1")));
        s.on("Campus/ProductClassDetails", req -> goods(req, p -> req.get("column_id").equals("0")
                || !req.has("column_id") || str(p, "column_id").equals(req.get("column_id"))));
        s.onAnyone("Campus/storeProductDetails", req -> {
            JsonObject p = products.get(req.get("pro_id"));
            if (p == null) return Reply.fail("商品不存在");
            JsonObject r = new JsonObject();
            r.add("pro", item(p));
            r.add("store", shop(storeById.get(str(p, "store_id"))));
            r.add("banner", p.get("banner"));
            r.add("spec", specsOf(p));
            r.add("details", p.get("details"));
            return Reply.ok(r);
        });
    }

    JsonObject product(String proId) {
        return products.get(proId);
    }

    /** The campus spec (spec_id, title, img, price, pro_id, store_id, pro_name), or null. */
    JsonObject spec(String specId) {
        return specs.get(specId);
    }

    JsonObject store(String storeId) {
        return storeById.get(storeId);
    }

    /** The product's specs as the app's SchoolShopGoodsModelBean list. */
    JsonArray specsOf(JsonObject p) {
        JsonArray out = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("spec")) out.add(pick(e.getAsJsonObject(), "spec_id", "store_id", "title", "img", "price"));
        return out;
    }

    private static JsonObject item(JsonObject p) {
        return pick(p, "pro_id", "store_id", "title", "price", "img", "sell_count", "label");
    }

    private static JsonObject shop(JsonObject st) {
        return pick(st, "store_id", "store_name", "logo", "store_img", "sales_num", "collect_num", "level", "store_phone");
    }

    private List<JsonObject> productsOf(JsonObject st) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.getAsJsonArray("products")) out.add(e.getAsJsonObject());
        return out;
    }

    private static void bySales(List<JsonObject> goods) {
        goods.sort(Comparator.comparingDouble((JsonObject p) -> -num(str(p, "sell_count"), 0)));
    }

    private static JsonObject section(String type, String title, String key, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("title", title);
        o.add("data", UserApi.one(key, data));
        return o;
    }

    /** The campus home sections of the chosen school (else the user's school, else every store). */
    private Reply home(Req req) {
        String school = req.has("school") ? req.get("school") : str(s.users.user(req.uid()), "school");
        List<JsonObject> mine = new ArrayList<>(), goods = new ArrayList<>(), fresh = new ArrayList<>();
        JsonArray banner = new JsonArray(), html = new JsonArray();
        for (JsonObject st : stores) {
            if (!school.isEmpty() && !str(st, "s_id").equals(school)) continue;
            mine.add(st);
            st.getAsJsonArray("banner").forEach(banner::add);
            JsonObject tile = new JsonObject();
            tile.add("left_img", st.get("logo"));
            tile.add("right_img", st.get("store_img"));
            tile.add("title", st.get("store_name"));
            tile.add("present", st.get("desc"));
            tile.add("store_id", st.get("store_id"));
            html.add(tile);
            for (JsonObject p : productsOf(st)) {
                goods.add(p);
                if (str(p, "is_new").equals("1")) fresh.add(p);
            }
        }
        List<JsonObject> out = new ArrayList<>();
        if (mine.isEmpty() || req.getInt("page", 1) > 1) return Reply.ok(out);
        bySales(goods);
        mine.sort(Comparator.comparingDouble((JsonObject st) -> -num(str(st, "sales_num"), 0)));
        List<JsonObject> rec = new ArrayList<>(), hot = new ArrayList<>(), shops = new ArrayList<>();
        for (JsonObject p : fresh) if (rec.size() < 6) rec.add(item(p));
        for (JsonObject p : goods) if (hot.size() < 6) hot.add(item(p));
        for (JsonObject st : mine) shops.add(shop(st));
        out.add(section("1", "", "banner", banner));
        out.add(section("2", "", "html", html));
        if (!rec.isEmpty()) out.add(section("3", "新品推荐", "rec", rec));
        out.add(section("4", "热门商品", "hot", hot));
        out.add(section("5", "推荐商家", "rec_shop", shops));
        for (JsonObject st : mine) {
            List<JsonObject> own = productsOf(st);
            if (own.size() < 2) continue;
            bySales(own);
            JsonObject ex = pick(st, "store_id", "logo", "big_img", "desc", "store_name");
            JsonArray imgs = new JsonArray();
            for (JsonObject p : own) imgs.add(p.get("img"));
            ex.add("pro_img", imgs);
            ex.addProperty("is_collection", "0");
            out.add(section("6", "专属商家", "exclusive", ex));
            break;
        }
        return Reply.ok(out);
    }

    private Reply keywords(Req req) {
        String k = req.get("keyword").trim().toLowerCase(Locale.ROOT);
        List<String> titles = new ArrayList<>();
        for (JsonObject st : stores) {
            List<String> names = new ArrayList<>();
            names.add(str(st, "store_name"));
            for (JsonObject p : productsOf(st)) names.add(str(p, "title"));
            for (String n : names) {
                if (!k.isEmpty() && n.toLowerCase(Locale.ROOT).contains(k) && !titles.contains(n) && titles.size() < 10) titles.add(n);
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (String t : titles) out.add(UserApi.one("title", t));
        return Reply.ok(UserApi.one("list", out));
    }

    /** proList: stores with goods matching the keyword, category, brand and price range; storeList: stores named so. */
    private Reply search(Req req) {
        String k = req.get("keyword").trim().toLowerCase(Locale.ROOT), order = req.get("serach_type");
        double lo = num(req.get("lp"), -1), hi = num(req.get("rp"), Double.MAX_VALUE);
        int sign = order.equals("down") ? -1 : 1;
        List<JsonObject> withGoods = new ArrayList<>(), named = new ArrayList<>();
        Map<JsonObject, Double> best = new LinkedHashMap<>();
        for (JsonObject st : stores) {
            boolean nameHit = str(st, "store_name").toLowerCase(Locale.ROOT).contains(k);
            List<JsonObject> hits = new ArrayList<>(), all = productsOf(st);
            for (JsonObject p : all) {
                double price = num(str(p, "price"), 0);
                boolean kind = (!req.has("hardware") || req.get("hardware").equals(str(p, "h_id")))
                        && (!req.has("brand") || req.get("brand").equals(str(p, "b_id")));
                if ((nameHit || str(p, "title").toLowerCase(Locale.ROOT).contains(k)) && kind && price >= lo && price <= hi) hits.add(p);
            }
            if (order.isEmpty()) {
                bySales(hits);
            } else {
                hits.sort(Comparator.comparingDouble((JsonObject p) -> sign * num(str(p, "price"), 0)));
            }
            if (!hits.isEmpty()) {
                JsonObject row = searchRow(st, "child", hits);
                withGoods.add(row);
                best.put(row, sign * num(str(hits.get(0), "price"), 0));
            }
            if (nameHit) {
                bySales(all);
                named.add(searchRow(st, "pro_info", all.subList(0, Math.min(3, all.size()))));
            }
        }
        if (order.isEmpty()) {
            withGoods.sort(Comparator.comparingDouble((JsonObject st) -> -num(str(st, "sales_num"), 0)));
        } else {
            withGoods.sort(Comparator.comparingDouble(best::get));
        }
        JsonObject r = new JsonObject();
        r.add("proList", ApiServer.GSON.toJsonTree(page(withGoods, req.getInt("page", 1), req.getInt("page_num", 8))));
        r.add("storeList", ApiServer.GSON.toJsonTree(page(named, req.getInt("page", 1), 15)));
        return Reply.ok(r);
    }

    private static JsonObject searchRow(JsonObject st, String key, List<JsonObject> goods) {
        JsonObject row = pick(st, "store_id", "store_name", "logo", "sales_num", "collect_num");
        JsonArray list = new JsonArray();
        for (JsonObject p : goods) list.add(pick(p, "pro_id", "img", "price", "title"));
        row.add(key, list);
        return row;
    }

    private Reply storeHome(Req req) {
        JsonObject st = storeById.get(req.get("store_id"));
        if (st == null) return Reply.fail("店铺不存在");
        List<JsonObject> all = productsOf(st), hot = new ArrayList<>();
        bySales(all);
        for (JsonObject p : all.subList(0, Math.min(3, all.size()))) hot.add(item(p));
        List<JsonObject> out = new ArrayList<>();
        out.add(storeSection("1", "", "0", "banner", st.get("banner")));
        out.add(storeSection("4", "优惠券", "0", "banner", new JsonArray()));
        out.add(storeSection("2", "热销商品", "0", "hot", hot));
        for (JsonElement c : st.getAsJsonArray("columns")) {
            JsonArray more = new JsonArray();
            for (JsonObject p : all) {
                if (str(p, "column_id").equals(str(c.getAsJsonObject(), "column_id")) && more.size() < 6) more.add(item(p));
            }
            out.add(storeSection("3", str(c.getAsJsonObject(), "name"), str(c.getAsJsonObject(), "column_id"), "more", more));
        }
        return Reply.ok(out);
    }

    private static JsonObject storeSection(String type, String name, String column, String key, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("name", name);
        o.addProperty("column_id", column);
        o.add("data", UserApi.one(key, data));
        return o;
    }

    private Reply goods(Req req, java.util.function.Predicate<JsonObject> keep) {
        JsonObject st = storeById.get(req.get("store_id"));
        if (st == null) return Reply.fail("店铺不存在");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : productsOf(st)) if (keep.test(p)) out.add(item(p));
        return Reply.ok(page(out, req.getInt("page", 1), req.getInt("page_num", 8)));
    }
}
