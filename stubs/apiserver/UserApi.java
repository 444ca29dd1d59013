/*
 * Part of the API stand-in (see ApiServer): accounts and tokens, captcha and SMS codes (the SMS
 * gateway's stand-in prints each code on System.out), schools and years, the user agreement,
 * the version check with its download, the home data, and placeholder images for seeded paths.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public class UserApi {
    private static final long TOKEN_TTL = 2 * 3600 * 1000L;
    private static final long CODE_TTL = 10 * 60 * 1000L;
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    private static final SecureRandom RANDOM = new SecureRandom();

    private final ApiServer s;
    private final Map<String, JsonObject> byUid = new HashMap<>();
    private final Map<String, JsonObject> byPhone = new HashMap<>();
    /** Token of each uid, and when it was issued. */
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Long> tokenTimes = new HashMap<>();
    /** Issued captchas (upper case) and SMS codes per phone, with the time they were issued. */
    private final Map<String, Long> captchas = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Long> smsTimes = new HashMap<>();
    private int nextUid = 1;
    private String lastCaptcha;

    public UserApi(ApiServer s) {
        this.s = s;
        if (s.seed.has("users")) {
            for (JsonElement e : s.seed.getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject().deepCopy();
                add(u);
                nextUid = Math.max(nextUid, Integer.parseInt(u.get("user_id").getAsString()) + 1);
            }
        }
    }

    public void register() {
        s.on("User/imgVerify", req -> captcha());
        s.on("User/getSmsVerify", this::smsCode);
        s.on("User/ajaxReg", this::reg);
        s.on("User/ajaxLogin", this::login);
        s.on("User/ajaxFindPwd", this::findPwd);
        s.on("User/refresh_accessToken", this::refresh);
        s.on("Index/getSchool", req -> Reply.ok(one("schoolList", s.seed.get("schools"))));
        s.on("Index/getYear", req -> Reply.ok(one("grade", s.seed.get("years"))));
        s.on("Update/update", req -> {
            JsonObject info = s.seed.getAsJsonObject("version").deepCopy();
            info.addProperty("fdownload", s.base() + info.get("fdownload").getAsString());
            return Reply.ok(one("info", info));
        });
        s.on(s.seed.getAsJsonObject("version").get("fdownload").getAsString(), req -> Reply.file(
                "application/vnd.android.package-archive",
                "placeholder package of the API stand-in".getBytes(StandardCharsets.UTF_8)));
        s.on("/User/protocol", req -> Reply.html(PROTOCOL));
        JsonArray banners = s.seed.getAsJsonObject("home").getAsJsonArray("banner").deepCopy();
        for (JsonElement b : banners) {
            JsonObject banner = b.getAsJsonObject();
            banner.addProperty("img_url", image(banner.get("img_url").getAsString(), 750, 320));
            if (banner.get("link_url").getAsString().startsWith("/")) banner.addProperty("link_url", s.base() + banner.get("link_url").getAsString());
        }
        // The rest is read at each request, so changes to the seed's home data show at once.
        s.on("/main/fix/index", req -> {
            JsonObject home = s.seed.getAsJsonObject("home").deepCopy();
            home.add("banner", banners);
            return Reply.ok(home);
        });
    }

    /** Null when uid and token are valid; else the refusal the app's refresh loop expects. */
    public synchronized Reply checkToken(Req req) {
        if (!req.has("uid")) return Reply.fail("请先登录");
        if (!req.has("token") || !byUid.containsKey(req.uid())) return Reply.status(Reply.LOGGED_OUT, "请重新登录", null);
        Long issued = tokenTimes.get(req.uid());
        if (!req.get("token").equals(tokens.get(req.uid())) || System.currentTimeMillis() - issued > TOKEN_TTL) {
            return Reply.status(Reply.TOKEN_EXPIRED, "登录已过期", null);
        }
        return null;
    }

    /** Whether phone and password are those of an account. */
    public synchronized boolean matches(String phone, String password) {
        JsonObject u = byPhone.get(phone.trim());
        return u != null && u.get("password").getAsString().equals(password);
    }

    /** The account of uid, or null. */
    public synchronized JsonObject user(String uid) {
        return byUid.get(uid);
    }

    /** Absolute address of a seeded image path, served as a solid placeholder of the given size. */
    public String image(String path, int w, int h) {
        int hue = path.hashCode();
        Color c = Color.getHSBColor((hue & 0xff) / 255f, 0.45f, 0.85f);
        s.on(path, req -> {
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = img.createGraphics();
            g.setColor(new Color(0xF2F2F2));
            g.fillRect(0, 0, w, h);
            g.setColor(c);
            g.fillRoundRect(w / 10, h / 10, w * 8 / 10, h * 8 / 10, h / 5, h / 5);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return Reply.file("image/png", out.toByteArray());
        });
        return s.base() + path;
    }

    private synchronized Reply captcha() {
        String chars = "ABCDEFGHJKMNPQRSTUVWXY3456789";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 4; i++) b.append(chars.charAt(RANDOM.nextInt(chars.length())));
        long now = System.currentTimeMillis();
        captchas.values().removeIf(t -> now - t > CODE_TTL);
        captchas.put(b.toString(), now);
        lastCaptcha = b.toString();
        return Reply.ok(b.toString());
    }

    /** For tests only, in place of a person reading the screen: the captcha issued last. */
    public synchronized String lastCaptcha() {
        return lastCaptcha;
    }

    /** For tests only, in place of the phone: the SMS code waiting for phone, or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    private synchronized Reply smsCode(Req req) {
        String phone = req.get("phone").trim();
        if (!PHONE.matcher(phone).matches()) return Reply.fail("请输入正确的手机号");
        Long issued = captchas.get(req.get("imgverify").trim().toUpperCase());
        if (issued == null || System.currentTimeMillis() - issued > CODE_TTL) return Reply.fail("图形验证码错误");
        String code = String.format("%04d", RANDOM.nextInt(10000));
        smsCodes.put(phone, code);
        smsTimes.put(phone, System.currentTimeMillis());
        System.out.println("SMS code for " + phone + ": " + code);
        return Reply.ok("验证码已发送", "");
    }

    /** Checks and uses up the SMS code sent to phone; null when it matches. */
    private String useCode(String phone, String code) {
        Long issued = smsTimes.get(phone);
        if (issued == null || System.currentTimeMillis() - issued > CODE_TTL || !code.trim().equals(smsCodes.get(phone))) {
            return "短信验证码错误";
        }
        smsCodes.remove(phone);
        smsTimes.remove(phone);
        return null;
    }

    private synchronized Reply reg(Req req) {
        String phone = req.get("phone").trim();
        if (!PHONE.matcher(phone).matches()) return Reply.fail("请输入正确的手机号");
        if (byPhone.containsKey(phone)) return Reply.fail("该手机号已注册");
        if (req.get("pass").length() < 6) return Reply.fail("密码不能少于6位");
        if (!isSchool(req.get("university"))) return Reply.fail("请选择学校");
        String wrong = useCode(phone, req.get("code"));
        if (wrong != null) return Reply.fail(wrong);
        JsonObject u = new JsonObject();
        u.addProperty("user_id", String.valueOf(nextUid++));
        u.addProperty("mobile", phone);
        u.addProperty("password", req.get("pass"));
        u.addProperty("salt", Long.toHexString(RANDOM.nextLong()));
        u.addProperty("is_member", "0");
        u.addProperty("school", req.get("university"));
        u.addProperty("year", req.get("year"));
        add(u);
        return Reply.ok("注册成功", one("user_info", loggedIn(u)));
    }

    private synchronized Reply login(Req req) {
        JsonObject u = byPhone.get(req.get("phone").trim());
        if (u == null) return Reply.fail("该手机号未注册");
        if (!u.get("password").getAsString().equals(req.get("pass"))) return Reply.fail("密码错误");
        return Reply.ok("登录成功", one("user_info", loggedIn(u)));
    }

    private synchronized Reply findPwd(Req req) {
        String phone = req.get("phone").trim();
        JsonObject u = byPhone.get(phone);
        if (u == null) return Reply.fail("该手机号未注册");
        if (req.get("pass").length() < 6) return Reply.fail("密码不能少于6位");
        String wrong = useCode(phone, req.get("code"));
        if (wrong != null) return Reply.fail(wrong);
        u.addProperty("password", req.get("pass"));
        return Reply.ok("密码已重置", one("user_info", loggedIn(u)));
    }

    private synchronized Reply refresh(Req req) {
        JsonObject u = byUid.get(req.uid());
        if (u == null || !u.get("salt").getAsString().equals(req.get("salt"))) return Reply.fail("请重新登录");
        return Reply.ok(one("user_info", one("accessToken", issueToken(req.uid()))));
    }

    private void add(JsonObject u) {
        byUid.put(u.get("user_id").getAsString(), u);
        byPhone.put(u.get("mobile").getAsString(), u);
    }

    private String issueToken(String uid) {
        String token = Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
        tokens.put(uid, token);
        tokenTimes.put(uid, System.currentTimeMillis());
        return token;
    }

    /** The user as the app's UserBean, with a fresh token. */
    private JsonObject loggedIn(JsonObject u) {
        JsonObject bean = new JsonObject();
        for (String k : new String[]{"user_id", "mobile", "salt", "is_member", "school"}) bean.add(k, u.get(k));
        bean.addProperty("token", issueToken(u.get("user_id").getAsString()));
        return bean;
    }

    private boolean isSchool(String sid) {
        for (JsonElement e : s.seed.getAsJsonArray("schools")) {
            if (e.getAsJsonObject().get("s_id").getAsString().equals(sid)) return true;
        }
        return false;
    }

    static JsonObject one(String key, Object value) {
        JsonObject o = new JsonObject();
        o.add(key, value instanceof JsonElement ? (JsonElement) value : ApiServer.GSON.toJsonTree(value));
        return o;
    }

    private static final String PROTOCOL = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>用户协议</title></head>"
            + "<body style=\"font-size:15px;line-height:1.6;padding:0 12px\"><h3>用户服务协议</h3>"
            + "<p>1. 注册即表示您同意本协议。您应提供真实的手机号和学校信息，并妥善保管账号和密码。</p>"
            + "<p>2. 维修服务：下单时显示的价格为预估价格，最终价格以维修人员检测后确认的为准。维修前请自行备份数据，"
            + "更换非原装配件可能与原装配件存在差异。</p>"
            + "<p>3. 订单在维修人员上门前可以取消；维修完成后请按实际金额付款，并可对服务进行评价。</p>"
            + "<p>4. 商城及校园店铺商品由对应商家提供，售后按商品页面说明处理。</p>"
            + "<p>5. 我们仅在提供服务所必需的范围内使用您的个人信息，不会向无关第三方提供。</p>"
            + "<p>6. 本协议的解释及修改以平台公布的最新版本为准。</p></body></html>";
}
