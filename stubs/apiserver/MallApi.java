/*
 * Part of the API stand-in (see ApiServer): the mall catalogue (categories, brands, banners,
 * articles, goods with colours, models and prices), its search, and the goods reviews and
 * questions with their answers (for mall goods and campus goods alike; their ids never overlap).
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MallApi {
    /** The mall is this store; campus stores have other ids. */
    static final String MALL = "1";

    private final ApiServer s;
    private final CampusApi campus;
    private final JsonArray categories, brands;
    private final List<JsonObject> banners, articles, products;
    private final Map<String, JsonObject> byId = new LinkedHashMap<>();
    /** Every mall spec as the app's GoodsProductBean, by spec_id. */
    final Map<String, JsonObject> specs = new HashMap<>();
    /** Reviews newest first, and questions newest first; each names its product as pid. */
    private final List<JsonObject> reviews, questions;
    private int nextQid = 1;

    public MallApi(ApiServer s, CampusApi campus) {
        this.s = s;
        this.campus = campus;
        categories = array(s, "mall_categories");
        brands = array(s, "mall_brands");
        banners = list(s, "mall_banners");
        articles = list(s, "articles");
        products = list(s, "mall_products");
        for (JsonObject b : banners) {
            if (str(b, "link_url").startsWith("/")) b.addProperty("link_url", s.base() + str(b, "link_url"));
        }
        reviews = list(s, "goods_reviews");
        questions = list(s, "goods_questions");
        for (JsonObject p : products) {
            byId.put(str(p, "p_id"), p);
            Map<String, JsonObject> colours = new LinkedHashMap<>();
            double min = Double.MAX_VALUE;
            for (JsonElement c : p.getAsJsonArray("colors")) {
                JsonObject colour = new JsonObject();
                colour.add("img", c.getAsJsonObject().get("img"));
                colour.add("children", new JsonArray());
                colours.put(str(c.getAsJsonObject(), "product_color"), colour);
            }
            for (JsonElement e : p.getAsJsonArray("specs")) {
                JsonObject sp = e.getAsJsonObject(), b = new JsonObject();
                JsonObject colour = find(p.getAsJsonArray("colors"), "product_color", str(sp, "product_color"));
                JsonObject model = find(p.getAsJsonArray("models"), "model_id", str(sp, "model_id"));
                b.add("spec_id", sp.get("spec_id"));
                b.add("product_id", p.get("p_id"));
                b.add("p_title", p.get("p_title"));
                b.add("price", sp.get("price"));
                b.add("color", colour.get("color"));
                b.add("product_color", colour.get("product_color"));
                b.add("model", model.get("model"));
                b.add("model_id", model.get("model_id"));
                b.add("product_img", colour.get("img"));
                specs.put(str(sp, "spec_id"), b);
                colours.get(str(sp, "product_color")).getAsJsonArray("children").add(b);
                min = Math.min(min, num(str(sp, "price"), 0));
            }
            p.add("spec", ApiServer.GSON.toJsonTree(colours.values()));
            p.addProperty("p_price", money(min));
        }
        for (JsonObject r : reviews) r.addProperty("goods", specText(str(r, "spec_id")));
        reviews.sort(Comparator.comparing((JsonObject r) -> str(r, "add_time")).reversed());
        for (JsonObject q : questions) nextQid = Math.max(nextQid, Integer.parseInt(str(q, "question_id")) + 1);
        questions.sort(Comparator.comparing((JsonObject q) -> str(q, "add_time")).reversed());
    }

    public void register() {
        s.on("Shop/ajaxGetShopHardware", req -> Reply.ok(categories));
        s.on("Shop/ajaxGetShopBrand", req -> Reply.ok(brands));
        s.on("Shop/shop_banner", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : banners) {
                if (str(b, "link_type").equals(req.get("link_type"))) out.add(pick(b, "img_url", "type", "link_id", "link_url"));
            }
            return Reply.ok(out);
        });
        s.on("Shop/ajaxGetArticleList", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : articles) {
                if (str(a, "link_type").equals(req.get("link_type"))) {
                    out.add(pick(a, "a_id", "a_title", "a_desc", "img", "collect_num", "view_num"));
                }
            }
            return Reply.ok(UserApi.one("articles", page(out, req.getInt("page", 1), req.getInt("page_num", 8))));
        });
        s.on("Shop/ajaxGetArticleInfo", this::article);
        s.on("Shop/searchShowKeyword", this::keywords);
        s.on("Shop/searchShopData", this::search);
        s.on("Shop/shopProductList", req -> Reply.ok(UserApi.one("products", page(goods(req), req.getInt("page", 1), 8))));
        s.on("Shop/ajaxShopProDetail1", req -> {
            JsonObject p = byId.get(req.get("id"));
            return p == null ? Reply.fail("商品不存在") : Reply.ok(pick(p, "p_title", "p_price", "p_img", "p_content", "banner", "spec"));
        });
        s.on("Shop/ShowComment", this::comments);
        s.on("Shop/shopQuestionList", this::questionPreview);
        s.onAnyone("Shop/shopQuestionInfoList", this::questionList);
        s.onAnyone("Shop/questionDetail", this::questionDetail);
        s.onUser("ShopOrder/submitQuestion", this::ask);
        s.onUser("ShopOrder/answerQuestion", this::answer);
        // The promotional page of the banners of type 3; it also checks the login it is handed.
        s.on("/Shop/promo", req -> !req.has("phone") ? Reply.html(promo())
                : s.users.matches(req.get("phone"), req.get("pass")) ? Reply.ok("登录成功", "") : Reply.fail("手机号或密码错误"));
    }

    /**
     * The hot goods and an article, each link calling the app's bridge
     * (H5ToAndroidActivity: android.toAndroid(activity, param)); the app calls androidInit() once
     * loaded, callJS(phone, password) when logged in and silenceLogout() on leaving.
     */
    private String promo() {
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>开学季数码特惠</title>"
                + "<style>body{font-family:sans-serif;margin:0 16px}a{display:block;padding:10px 0;color:#e8541e}"
                + "#app{display:none}</style></head><body><h3>开学季数码特惠</h3><p id=\"user\">未登录</p>");
        for (JsonObject p : products) {
            if (str(p, "is_hot").equals("true")) {
                b.append("<a href=\"javascript:android.toAndroid('product','").append(str(p, "p_id")).append("')\">")
                        .append(str(p, "p_title")).append(" ￥").append(str(p, "p_price")).append("起</a>");
            }
        }
        JsonObject a = articles.get(articles.size() - 1);
        b.append("<a href=\"javascript:android.toAndroid('article','").append(str(a, "a_id")).append("')\">")
                .append(str(a, "a_title")).append("</a>");
        return b.append("<div id=\"app\"><a href=\"javascript:android.toAndroid('login','')\">登录</a>"
                + "<a href=\"javascript:android.toAndroid('userCenter','')\">个人中心</a>"
                + "<a href=\"javascript:android.toAndroid('index','')\">返回首页</a></div><script>"
                + "function androidInit(){document.getElementById('app').style.display='block';}"
                + "function callJS(phone,pass){var x=new XMLHttpRequest();x.open('POST',location.pathname);"
                + "x.setRequestHeader('Content-Type','application/x-www-form-urlencoded');"
                + "x.onload=function(){var ok=false;try{ok=JSON.parse(x.responseText).status=='M100';}catch(e){}"
                + "if(ok)document.getElementById('user').innerHTML=phone.substr(0,3)+'****'+phone.substr(7)+'，欢迎回来';"
                + "android.toAndroid('login_over',''+ok);};"
                + "x.onerror=function(){android.toAndroid('login_over','false');};"
                + "x.send('phone='+encodeURIComponent(phone)+'&pass='+encodeURIComponent(pass));}"
                + "function silenceLogout(){document.getElementById('user').innerHTML='未登录';}"
                + "</script></body></html>").toString();
    }

    /** The product's colours, each with its specs (GoodsColorBean list), or null. */
    JsonArray colours(String pid) {
        JsonObject p = byId.get(pid);
        return p == null ? null : p.getAsJsonArray("spec");
    }

    /** The spec text shown with a review ("黑色 128GB" or the campus spec title). */
    String specText(String specId) {
        JsonObject sp = specs.get(specId);
        if (sp != null) return (str(sp, "color") + " " + str(sp, "model")).trim();
        sp = campus.spec(specId);
        return sp == null ? "" : str(sp, "title");
    }

    synchronized void addReview(JsonObject review) {
        reviews.add(0, review);
    }

    private boolean exists(String pid) {
        return byId.containsKey(pid) || campus.product(pid) != null;
    }

    private JsonObject row(JsonObject p) {
        return pick(p, "p_id", "p_title", "p_img", "p_price", "is_hot", "is_new");
    }

    private synchronized Reply article(Req req) {
        JsonObject a = null;
        for (JsonObject x : articles) if (str(x, "a_id").equals(req.get("id"))) a = x;
        if (a == null) return Reply.fail("文章不存在");
        a.addProperty("view_num", String.valueOf(Integer.parseInt(str(a, "view_num")) + 1));
        JsonObject out = pick(a, "a_id", "a_title", "a_desc", "a_search_img", "a_content", "collect_num", "view_num", "like_num");
        JsonArray linked = new JsonArray();
        for (JsonElement id : a.getAsJsonArray("products")) {
            JsonObject p = byId.get(id.getAsString());
            if (p != null) linked.add(row(p));
        }
        out.add("link_product_list", linked);
        return Reply.ok(UserApi.one("article", out));
    }

    private Reply keywords(Req req) {
        String k = req.get("keyword").trim().toLowerCase(Locale.ROOT);
        boolean art = req.get("type").equals("article");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : art ? articles : products) {
            String title = str(o, art ? "a_title" : "p_title"), text = art ? title : searchText(o);
            if (!k.isEmpty() && text.toLowerCase(Locale.ROOT).contains(k) && out.size() < 10) out.add(UserApi.one("title", title));
        }
        return Reply.ok(UserApi.one("list", out));
    }

    private synchronized Reply search(Req req) {
        String k = req.get("keyword").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : articles) {
            if ((str(a, "a_title") + str(a, "a_desc")).toLowerCase(Locale.ROOT).contains(k)) {
                found.add(pick(a, "a_id", "a_title", "a_desc", "a_search_img", "collect_num", "view_num"));
            }
        }
        JsonObject r = new JsonObject();
        r.add("articleList", ApiServer.GSON.toJsonTree(page(found, req.getInt("page", 1), 15)));
        r.add("productList", ApiServer.GSON.toJsonTree(page(goods(req), req.getInt("page", 1), 8)));
        return Reply.ok(r);
    }

    /** Title, brand and category of a mall product. */
    private String searchText(JsonObject p) {
        return str(p, "p_title") + " " + str(find(brands, "b_id", str(p, "b_id")), "brand")
                + " " + str(find(categories, "h_id", str(p, "h_id")), "hardware");
    }

    /** Mall goods matching keyword, brand, category and price range, in the asked order. */
    private List<JsonObject> goods(Req req) {
        String k = req.get("keyword").trim().toLowerCase(Locale.ROOT);
        double lo = num(req.get("l_price"), -1), hi = num(req.get("r_price"), Double.MAX_VALUE);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : products) {
            String text = searchText(p);
            double price = num(str(p, "p_price"), 0);
            if (text.toLowerCase(Locale.ROOT).contains(k) && (!req.has("brand") || req.get("brand").equals(str(p, "b_id")))
                    && (!req.has("hardware") || req.get("hardware").equals(str(p, "h_id"))) && price >= lo && price <= hi) {
                found.add(p);
            }
        }
        if (req.get("sort").equals("hot")) {
            found.sort(Comparator.comparingDouble((JsonObject p) -> -num(str(p, "sales"), 0)));
        } else if (req.get("sort").equals("price")) {
            found.sort(Comparator.comparingDouble((JsonObject p) -> num(str(p, "p_price"), 0)
                    * (req.get("direction").equals("up") ? 1 : -1)));
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : found) out.add(row(p));
        return out;
    }

    private synchronized Reply comments(Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : reviews) {
            if (str(r, "pid").equals(req.get("p_id"))) out.add(pick(r, "name", "is_member", "add_time", "goods", "content", "imgs"));
        }
        return Reply.ok(out);
    }

    private List<JsonObject> questionsOf(String pid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : questions) if (str(q, "pid").equals(pid)) out.add(q);
        return out;
    }

    /** A question as the app's QuizListBean, with at most answers answers. */
    private static JsonObject quiz(JsonObject q, int answers) {
        JsonObject out = pick(q, "question_id", "content", "add_time");
        JsonArray child = new JsonArray(), all = q.has("answers") ? q.getAsJsonArray("answers") : child;
        for (int i = 0; i < all.size() && i < answers; i++) child.add(all.get(i));
        out.add("child", child);
        return out;
    }

    private synchronized Reply questionPreview(Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : questionsOf(req.get("pid"))) {
            JsonObject o = pick(q, "content");
            o.addProperty("count", String.valueOf(q.getAsJsonArray("answers").size()));
            out.add(o);
        }
        return Reply.ok(out);
    }

    private synchronized Reply questionList(Req req) {
        int answers = req.getInt("answer_count", 2);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : page(questionsOf(req.get("pid")), req.getInt("page", 1), req.getInt("page_count", 8))) {
            out.add(quiz(q, answers));
        }
        return Reply.ok(out);
    }

    private synchronized Reply questionDetail(Req req) {
        List<JsonObject> all = questionsOf(req.get("pid"));
        for (int i = 0; i < all.size(); i++) {
            if (!str(all.get(i), "question_id").equals(req.get("qid"))) continue;
            List<JsonObject> out = new ArrayList<>();
            for (int j = i - 1; j <= i + 1; j++) {
                if (j >= 0 && j < all.size()) {
                    out.add(quiz(all.get(j), j == i ? Integer.MAX_VALUE : 0));
                } else {
                    JsonObject none = quiz(new JsonObject(), 0);
                    none.addProperty("question_id", "0");
                    out.add(none);
                }
            }
            return Reply.ok(out);
        }
        return Reply.fail("问题不存在");
    }

    private synchronized Reply ask(Req req) {
        if (!exists(req.get("pid"))) return Reply.fail("商品不存在");
        if (req.get("content").trim().isEmpty()) return Reply.fail("请输入问题！");
        JsonObject q = new JsonObject();
        q.addProperty("question_id", String.valueOf(nextQid++));
        q.addProperty("pid", req.get("pid"));
        q.addProperty("content", req.get("content").trim());
        q.addProperty("add_time", now());
        q.addProperty("user_id", req.uid());
        q.add("answers", new JsonArray());
        questions.add(0, q);
        return Reply.ok("提问成功", "");
    }

    private synchronized Reply answer(Req req) {
        if (req.get("content").trim().isEmpty()) return Reply.fail("请输入您的回答！");
        for (JsonObject q : questions) {
            if (!str(q, "question_id").equals(req.get("qid"))) continue;
            JsonObject a = new JsonObject();
            a.addProperty("content", req.get("content").trim());
            a.addProperty("mobile", mask(str(s.users.user(req.uid()), "mobile")));
            a.addProperty("add_time", now());
            q.getAsJsonArray("answers").add(a);
            return Reply.ok("回答成功", "");
        }
        return Reply.fail("问题不存在");
    }

    // Helpers shared by the mall, cart and campus parts.

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A new object with those keys of src (a missing scalar becomes ""). */
    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.add(k, src.has(k) ? src.get(k).deepCopy() : new JsonPrimitive(""));
        return o;
    }

    static JsonObject find(JsonArray a, String key, String value) {
        for (JsonElement e : a) if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        return null;
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = (Math.max(1, page) - 1) * Math.max(1, size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static double num(String text, double fallback) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    static String mask(String mobile) {
        return mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }

    /** A copy of the seed section, its "/img/..." paths made absolute and served as placeholders. */
    static JsonArray array(ApiServer s, String key) {
        JsonArray a = s.seed.has(key) ? s.seed.getAsJsonArray(key).deepCopy() : new JsonArray();
        images(s.users, a, key);
        return a;
    }

    static List<JsonObject> list(ApiServer s, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array(s, key)) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonElement images(UserApi users, JsonElement e, String key) {
        if (e.isJsonPrimitive() && e.getAsString().startsWith("/img/")) {
            boolean wide = key.equals("img_url") || key.equals("store_img") || key.equals("big_img");
            return new JsonPrimitive(users.image(e.getAsString(), wide ? 750 : 400, wide ? 320 : 400));
        }
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, images(users, a.get(i), key));
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (String k : new ArrayList<>(o.keySet())) o.add(k, images(users, o.get(k), k));
        }
        return e;
    }
}
