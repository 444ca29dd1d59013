/*
 * Part of the API stand-in (see ApiServer): the repair catalogue (devices, faults, prices), each
 * user's repair orders with their status history, cancel reasons, ratings, the repair pay sheet,
 * the payment parameters of every order type (nothing becomes paid), and recycle requests.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public class RepairApi {
    private static final String[] STATUS = {"", "待接单", "待上门", "开始上门", "上门完毕", "客服跟进", "待评价", "维修完成", "已取消"};

    private final ApiServer s;
    private final UserApi users;
    private final Map<String, JsonObject> models = new LinkedHashMap<>();
    /** Fault levels by l_id, each with its group's f_id and name. */
    private final Map<String, JsonObject> levels = new LinkedHashMap<>();
    /** All repair orders by oid, in the order they were made; the owner is create_id. */
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final List<JsonObject> recycles = new ArrayList<>();
    private int nextOid = 1001;

    public RepairApi(ApiServer s) {
        this.s = s;
        this.users = s.users;
        for (JsonElement e : s.seed.getAsJsonArray("devices")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            m.addProperty("img", users.image(m.get("img").getAsString(), 240, 240));
            models.put(m.get("d_id").getAsString(), m);
        }
        for (JsonElement g : s.seed.getAsJsonArray("fault_groups")) {
            for (JsonElement l : g.getAsJsonObject().getAsJsonArray("child")) {
                JsonObject level = l.getAsJsonObject().deepCopy();
                level.add("fault", g.getAsJsonObject().get("f_id"));
                level.add("title", g.getAsJsonObject().get("fault"));
                levels.put(level.get("l_id").getAsString(), level);
            }
        }
        for (JsonElement e : s.seed.getAsJsonArray("repair_orders")) {
            JsonObject seeded = e.getAsJsonObject(), form = seeded.getAsJsonObject("form");
            Map<String, String> f = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> p : form.entrySet()) {
                if (!p.getKey().equals("aids")) f.put("user_data[" + p.getKey() + "]", p.getValue().getAsString());
            }
            f.put("d_id", form.get("d_id").getAsString());
            JsonArray aids = form.getAsJsonArray("aids");
            for (int i = 0; i < aids.size(); i++) f.put("aids[" + i + "]", aids.get(i).getAsString());
            JsonObject o = newOrder(form.get("uid").getAsString(), new Req(f));
            JsonArray history = new JsonArray();
            for (Map.Entry<String, JsonElement> p : seeded.getAsJsonObject("set").entrySet()) {
                if (!p.getKey().equals("history")) o.add(p.getKey(), p.getValue());
            }
            for (JsonElement h : seeded.getAsJsonObject("set").getAsJsonArray("history")) {
                JsonArray step = h.getAsJsonArray();
                history.add(step(STATUS[step.get(0).getAsInt()], step.get(1).getAsString(), step.get(2).getAsString()));
            }
            o.add("history", history);
            o.addProperty("order_sn", str(o, "add_time").replaceAll("\\D", "").substring(0, 8) + str(o, "oid"));
        }
    }

    public void register() {
        s.on("Index/deviceList", req -> Reply.ok(UserApi.one("deviceList", deviceList())));
        s.on("Index/searchDevice", this::search);
        s.on("Index/selectFault", this::faults);
        s.on("Index/getReason", req -> Reply.ok(UserApi.one("reasonList", s.seed.get("cancel_reasons"))));
        s.on("Index/recover", this::recover);
        s.onUser("Order/submitOrder", this::submit);
        s.onUser("Order/orderList", this::list);
        s.onUser("Order/orderInfo", this::info);
        s.onUser("Order/cancelOrder", this::cancel);
        s.onUser("Order/useCoupon", this::payInfo);
        s.onUser("Comment/commentList", req -> Reply.ok(s.seed.get("comment_config")));
        s.onUser("Comment/addComment", this::comment);
        s.onUser("Pay/index", this::pay);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    private static JsonObject step(String title, String time, String desc) {
        JsonObject h = new JsonObject();
        h.addProperty("status_title", title);
        h.addProperty("add_time", time);
        h.addProperty("desc", desc);
        return h;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static BigDecimal money(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private JsonObject phone(JsonObject m) {
        JsonObject p = new JsonObject();
        for (String k : new String[]{"d_id", "device", "img", "brand"}) p.add(k, m.get(k));
        return p;
    }

    private JsonArray deviceList() {
        Map<String, JsonObject> brands = new LinkedHashMap<>();
        for (JsonObject m : models.values()) {
            JsonObject b = brands.get(str(m, "brand"));
            if (b == null) {
                JsonObject group = new JsonObject();
                group.add("title", m.get("title"));
                group.add("data", new JsonArray());
                JsonArray device = new JsonArray();
                device.add(group);
                b = new JsonObject();
                b.add("brand", m.get("brand"));
                b.add("device", device);
                brands.put(str(m, "brand"), b);
            }
            b.getAsJsonArray("device").get(0).getAsJsonObject().getAsJsonArray("data").add(phone(m));
        }
        JsonArray out = new JsonArray();
        brands.values().forEach(out::add);
        return out;
    }

    /** Models whose brand + name contain every word of k, ignoring case and spaces. */
    private Reply search(Req req) {
        JsonArray found = new JsonArray();
        String[] words = req.get("k").toLowerCase(Locale.ROOT).trim().split("\\s+");
        for (JsonObject m : models.values()) {
            String name = (str(m, "brand") + str(m, "device") + str(m, "title")).toLowerCase(Locale.ROOT).replace(" ", "");
            boolean all = !words[0].isEmpty();
            for (String w : words) all &= name.contains(w);
            if (all) found.add(phone(m));
        }
        return Reply.ok(UserApi.one("deviceList", found));
    }

    private Reply faults(Req req) {
        JsonObject m = models.get(req.get("d"));
        if (m == null) return Reply.fail("没有该机型");
        JsonObject prices = m.getAsJsonObject("prices");
        JsonArray list = new JsonArray();
        for (JsonElement g : s.seed.getAsJsonArray("fault_groups")) {
            JsonObject group = g.getAsJsonObject().deepCopy(), out = new JsonObject();
            for (String k : new String[]{"f_id", "fault", "note"}) out.add(k, group.get(k));
            JsonArray child = new JsonArray();
            for (JsonElement l : group.getAsJsonArray("child")) {
                String lid = str(l.getAsJsonObject(), "l_id");
                if (!prices.has(lid)) continue;
                JsonObject level = levels.get(lid).deepCopy();
                level.remove("title");
                level.add("user_price", prices.getAsJsonArray(lid).get(0));
                level.add("member_price", prices.getAsJsonArray(lid).get(1));
                level.add("price", prices.getAsJsonArray(lid).get(0));
                child.add(level);
            }
            out.add("child", child);
            if (child.size() > 0) list.add(out);
        }
        JsonObject r = new JsonObject();
        r.add("device_info", phone(m));
        r.add("faultList", list);
        return Reply.ok(r);
    }

    private Reply recover(Req req) {
        for (String k : new String[]{"name", "mobile", "device"}) {
            if (!req.has(k)) return Reply.fail("请填写完整的回收信息");
        }
        JsonObject r = new JsonObject();
        for (String k : new String[]{"name", "sex", "mobile", "device", "note", "address"}) r.addProperty(k, req.get(k));
        r.addProperty("add_time", now());
        synchronized (this) {
            recycles.add(r);
        }
        return Reply.ok("提交成功，我们会尽快与您联系", "");
    }

    /** Makes and stores a repair order from the submit form; null when the form is not valid. */
    private synchronized JsonObject newOrder(String uid, Req req) {
        JsonObject m = models.get(req.get("d_id")), user = users.user(uid);
        if (m == null || user == null) return null;
        boolean member = "1".equals(str(user, "is_member"));
        JsonArray faults = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (int i = 0; req.has("aids[" + i + "]"); i++) {
            JsonArray price = m.getAsJsonObject("prices").getAsJsonArray(req.get("aids[" + i + "]"));
            if (price == null) return null;
            JsonObject level = levels.get(req.get("aids[" + i + "]"));
            JsonObject f = new JsonObject();
            f.add("fault_type", level.get("title"));
            f.add("fault_level", level.get("level"));
            f.add("fault_price", price.get(member ? 1 : 0));
            faults.add(f);
            total = total.add(money(price.get(member ? 1 : 0).getAsString()));
        }
        if (faults.size() == 0) return null;
        String oid = String.valueOf(nextOid++), time = now();
        JsonObject o = new JsonObject();
        o.addProperty("oid", oid);
        o.addProperty("order_sn", time.replaceAll("\\D", "").substring(0, 8) + oid);
        o.addProperty("create_id", uid);
        o.addProperty("order_status", "1");
        o.addProperty("service_time", req.get("user_data[time]"));
        o.addProperty("estimated_price", total.setScale(2).toPlainString());
        o.addProperty("repair_price", total.setScale(2).toPlainString());
        o.addProperty("other_price", "0.00");
        o.addProperty("is_pay", "0");
        o.addProperty("add_time", time);
        o.addProperty("user_address", req.get("user_data[address]"));
        o.addProperty("phone", req.get("user_data[phone]"));
        o.addProperty("qq", req.get("user_data[qq]"));
        o.addProperty("note", req.get("user_data[note]"));
        o.addProperty("repair_type", "2".equals(req.get("user_data[type]")) ? "2" : "1");
        o.addProperty("university", req.has("user_data[university]") ? req.get("user_data[university]") : str(user, "school"));
        o.addProperty("brand", str(m, "brand"));
        o.addProperty("device", str(m, "d_id"));
        o.addProperty("brand_name", str(m, "brand"));
        o.addProperty("device_name", str(m, "device"));
        o.addProperty("device_img", str(m, "img"));
        for (String k : new String[]{"cancel_title", "cancel_reason", "repair_star", "delivery_star", "repair_c", "delivery_c"}) {
            o.addProperty(k, "");
        }
        o.addProperty("is_comment", "0");
        o.add("order_fault", faults);
        JsonArray history = new JsonArray();
        history.add(step(STATUS[1], time, "订单已提交，等待接单"));
        o.add("history", history);
        orders.put(oid, o);
        return o;
    }

    private synchronized Reply submit(Req req) {
        if (!req.has("user_data[phone]") || !req.has("user_data[time]")) return Reply.fail("请填写联系电话和上门时间");
        for (JsonObject o : orders.values()) {
            int st = Integer.parseInt(str(o, "order_status"));
            if (str(o, "create_id").equals(req.uid()) && st >= 1 && st <= 5) return Reply.ok(UserApi.one("order_id", ""));
        }
        JsonObject o = newOrder(req.uid(), req);
        if (o == null) return Reply.fail("请选择机型和故障");
        return Reply.ok("下单成功", UserApi.one("order_id", str(o, "oid")));
    }

    private synchronized Reply list(Req req) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : orders.values()) if (str(o, "create_id").equals(req.uid())) mine.add(o);
        mine.sort((a, b) -> (str(b, "add_time") + str(b, "oid")).compareTo(str(a, "add_time") + str(a, "oid")));
        int size = Math.max(1, req.getInt("page_num", 8)), from = (Math.max(1, req.getInt("page", 1)) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < mine.size() && i < from + size; i++) {
            JsonObject o = mine.get(i), row = new JsonObject();
            for (String k : new String[]{"oid", "order_sn", "service_time", "repair_price"}) row.add(k, o.get(k));
            row.addProperty("repair_type_title", "2".equals(str(o, "repair_type")) ? "到店维修" : "上门维修");
            String st = str(o, "order_status"), button = "详情", title = "进行中", color = "#1E90FF";
            if (st.equals("1") || st.equals("2")) button = "取消";
            if (st.equals("1")) title = "待确认";
            if (st.equals("4") || st.equals("5")) { button = "付款"; title = "待付款"; color = "#FF6600"; }
            if (st.equals("6") || st.equals("7")) { title = "已完成"; color = "#2EAD5B"; }
            if (st.equals("6") && !"1".equals(str(o, "is_comment"))) button = "去评价";
            if (st.equals("8")) { title = "已取消"; color = "#999999"; }
            row.addProperty("status_title", title);
            row.addProperty("status_color", color);
            row.addProperty("button_title", button);
            page.add(row);
        }
        return Reply.ok(UserApi.one("orderList", page));
    }

    /** The user's own order, or null. */
    private JsonObject own(Req req) {
        JsonObject o = orders.get(req.get("oid"));
        return o != null && str(o, "create_id").equals(req.uid()) ? o : null;
    }

    private synchronized Reply info(Req req) {
        JsonObject o = own(req);
        if (o == null) return Reply.fail("订单不存在");
        JsonObject info = o.deepCopy(), r = new JsonObject();
        info.remove("order_fault");
        info.remove("history");
        r.add("order_info", info);
        r.add("order_fault", o.get("order_fault"));
        r.add("order_status", o.get("history"));
        return Reply.ok(r);
    }

    private void setStatus(JsonObject o, int status, String desc) {
        o.addProperty("order_status", String.valueOf(status));
        o.getAsJsonArray("history").add(step(STATUS[status], now(), desc));
    }

    private synchronized Reply cancel(Req req) {
        JsonObject o = own(req);
        if (o == null) return Reply.fail("订单不存在");
        if (!str(o, "order_status").equals("1") && !str(o, "order_status").equals("2")) return Reply.fail("该订单已不能取消");
        for (JsonElement e : s.seed.getAsJsonArray("cancel_reasons")) {
            JsonObject r = e.getAsJsonObject();
            if (str(r, "reason_id").equals(req.get("reason"))) {
                o.add("cancel_reason", r.get("reason_id"));
                o.add("cancel_title", r.get("reason_title"));
                setStatus(o, 8, "用户取消订单：" + str(r, "reason_title"));
                return Reply.ok("订单已取消", "");
            }
        }
        return Reply.fail("请选择取消原因");
    }

    private String tagTexts(String side, String star, String ids) {
        JsonObject cfg = s.seed.getAsJsonObject("comment_config").getAsJsonObject(side).getAsJsonObject(star);
        List<String> texts = new ArrayList<>();
        for (String id : ids.split(",")) {
            for (JsonElement t : cfg.getAsJsonArray("content")) {
                if (str(t.getAsJsonObject(), "id").equals(id.trim())) texts.add(str(t.getAsJsonObject(), "msg"));
            }
        }
        return texts.isEmpty() ? str(cfg, "title") : String.join("，", texts);
    }

    private synchronized Reply comment(Req req) {
        JsonObject o = own(req);
        if (o == null) return Reply.fail("订单不存在");
        if (!str(o, "order_status").equals("6") || "1".equals(str(o, "is_comment"))) return Reply.fail("该订单不能评价");
        String repair = req.get("repair_star"), delivery = req.get("delivery_star");
        JsonObject cfg = s.seed.getAsJsonObject("comment_config");
        if (!cfg.getAsJsonObject("repair").has(repair) || !cfg.getAsJsonObject("delivery").has(delivery)) {
            return Reply.fail("请为维修和上门服务打分");
        }
        String other = req.get("other_msg").trim();
        o.addProperty("repair_star", repair);
        o.addProperty("delivery_star", delivery);
        o.addProperty("repair_c", tagTexts("repair", repair, req.get("repair_msg")) + (other.isEmpty() ? "" : "。" + other));
        o.addProperty("delivery_c", tagTexts("delivery", delivery, req.get("delivery_msg")));
        o.addProperty("anonym", "1".equals(req.get("anonym")) ? "1" : "0");
        o.addProperty("is_comment", "1");
        setStatus(o, 7, "用户已评价，维修完成");
        return Reply.ok("评价成功", "");
    }

    private static boolean usable(JsonObject c) {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        return str(c, "status").equals("1") && str(c, "validate_time").compareTo(today) >= 0
                && str(c, "begin_time").compareTo(today) <= 0;
    }

    private synchronized Reply payInfo(Req req) {
        JsonObject o = own(req);
        if (o == null) return Reply.fail("订单不存在");
        BigDecimal price = money(str(o, "repair_price"));
        JsonArray use = new JsonArray(), nouse = new JsonArray();
        for (JsonElement e : s.seed.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (!str(c, "uid").equals(req.uid()) || !usable(c)) continue;
            boolean fits = str(c, "scope").equals("repair") && price.compareTo(money(str(c, "min_price"))) >= 0;
            (fits ? use : nouse).add(c);
        }
        JsonObject info = new JsonObject(), r = new JsonObject();
        for (String k : new String[]{"oid", "estimated_price", "other_price", "repair_price"}) info.add(k, o.get(k));
        info.add("is_member", users.user(req.uid()).get("is_member"));
        info.addProperty("user_discount", "1.0");
        info.addProperty("member_discount", "0.9");
        info.addProperty("mass", "");
        r.add("order_info", info);
        if (use.size() > 0) r.add("use_list", use); // no list: the app says it has none
        r.add("nouse_list", nouse);
        return Reply.ok(r);
    }

    /** Payment parameters for the provider's SDK; the order stays unpaid. */
    private synchronized Reply pay(Req req) throws Exception {
        String payType = req.get("pay_type"), type = req.get("order_type"), oid = req.get("oid");
        if (!payType.equals("1") && !payType.equals("2")) return Reply.fail("请选择支付方式");
        BigDecimal amount = null;
        String subject;
        if (type.equals("1")) {
            JsonObject o = own(req);
            if (o == null) return Reply.fail("订单不存在");
            if (!str(o, "order_status").equals("4") && !str(o, "order_status").equals("5")) return Reply.fail("该订单不需要付款");
            amount = money(str(o, "repair_price"));
            subject = "维修订单" + str(o, "order_sn");
        } else if (type.equals("2")) {
            amount = money(s.seed.get("vip_price").getAsString());
            subject = "会员开通";
        } else if (type.equals("3") || type.equals("4")) {
            String due = s.cart.due(req.uid(), oid, type.equals("4"));
            if (due == null) return Reply.fail("订单不存在或不需要付款");
            amount = money(due);
            subject = "商品订单" + oid;
        } else {
            return Reply.fail("订单不存在");
        }
        if (req.has("cid")) {
            JsonObject coupon = null;
            for (JsonElement e : s.seed.getAsJsonArray("coupons")) {
                JsonObject c = e.getAsJsonObject();
                if (str(c, "coupon_id").equals(req.get("cid")) && str(c, "uid").equals(req.uid()) && usable(c)) coupon = c;
            }
            if (coupon == null || type.equals("1") != str(coupon, "scope").equals("repair")
                    || amount != null && amount.compareTo(money(str(coupon, "min_price"))) < 0) return Reply.fail("优惠券不可用");
            if (amount != null) amount = amount.subtract(money(str(coupon, "price"))).max(new BigDecimal("0.01"));
        }
        String tradeNo = type + "_" + (oid.isEmpty() ? req.uid() : oid) + "_" + System.currentTimeMillis();
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        Map<String, String> p = new TreeMap<>();
        if (payType.equals("1")) {
            JsonObject biz = new JsonObject();
            biz.addProperty("out_trade_no", tradeNo);
            if (amount != null) biz.addProperty("total_amount", amount.setScale(2).toPlainString());
            biz.addProperty("subject", subject);
            biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
            p.put("app_id", "2021000000000000");
            p.put("biz_content", biz.toString());
            p.put("charset", "utf-8");
            p.put("method", "alipay.trade.app.pay");
            p.put("sign_type", "RSA2");
            p.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            p.put("version", "1.0");
            StringBuilder order = new StringBuilder();
            for (Map.Entry<String, String> e : p.entrySet()) {
                order.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8")).append('&');
            }
            // The order string carries Alipay's app-pay fields, but its sign is a plain SHA-256
            // digest of the encoded string in Base64, where Alipay's RSA2 sign is an RSA signature
            // made with the merchant's private key, so the app's payment SDK gets an order string
            // that Alipay cannot verify.
            order.append("sign=").append(URLEncoder.encode(Base64.getEncoder().encodeToString(digest("SHA-256", order.toString())), "UTF-8"));
            return Reply.ok(UserApi.one("sign", order.toString()));
        }
        p.put("appid", "YOUR_WECHAT_APP_ID");
        p.put("partnerid", "1900000000");
        // The prepayid is made up here from the trade number, where WeChat Pay issues it in answer
        // to a unified order request, so the app has no prepayment for WeChat Pay to complete.
        p.put("prepayid", "wx" + tradeNo.replace("_", ""));
        p.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        p.put("timestamp", time);
        p.put("package", "Sign=WXPay");
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) text.append(e.getKey()).append('=').append(e.getValue()).append('&');
        StringBuilder sign = new StringBuilder();
        // The MD5 over the sorted fields with a key appended follows the shape of WeChat Pay's
        // sign, but the key is a fixed text in this code and not a merchant's API key.
        for (byte b : digest("MD5", text.append("key=stand-in").toString())) sign.append(String.format("%02X", b));
        p.put("sign", sign.toString());
        return Reply.ok(p);
    }

    private static byte[] digest(String algorithm, String text) throws Exception {
        return MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
    }
}
