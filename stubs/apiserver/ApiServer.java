/*
 * Stand-in for the app's server, which cannot be had: a small HTTP server on a local port that
 * answers the app's requests the way network_utils.HttpUtil expects
 * ({"status":"M100","msg":...,"data":...}). It keeps its state in memory and starts from
 * seed.json beside this file. Each *Api class of this package serves one part of the API.
 * Run: java apiserver.ApiServer [port]   (the app is pointed at it by the system properties
 * gingkgo.www and gingkgo.happy, read in common.UrlConstants).
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class ApiServer {

    /** One endpoint: form parameters in, reply out. */
    public interface Endpoint {
        Reply handle(Req req) throws Exception;
    }

    public static final Gson GSON = new Gson();

    private final HttpServer http;
    private final Map<String, Endpoint> routes = new ConcurrentHashMap<>();
    /** Seed data, read from seed.json; each part takes its own section. */
    public final JsonObject seed;
    public final UserApi users;
    /** Carts and goods orders; the payment endpoint asks it what a goods order costs. */
    public final CartApi cart;

    public ApiServer(int port) throws IOException {
        seed = loadSeed();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::serve);
        users = new UserApi(this);
        users.register();
        new RepairApi(this).register();
        CampusApi campus = new CampusApi(this);
        MallApi mall = new MallApi(this, campus);
        campus.register();
        mall.register();
        cart = new CartApi(this, mall, campus);
        cart.register();
        // the other parts of the API register themselves here
    }

    public static ApiServer start(int port) throws IOException {
        ApiServer s = new ApiServer(port);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Address to give the app as gingkgo.www and gingkgo.happy. */
    public String base() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    /** Plain endpoint: path such as "User/ajaxLogin" (under /Api/) or "/User/protocol". */
    public void on(String path, Endpoint e) {
        routes.put(path.startsWith("/") ? path : "/Api/" + path, e);
    }

    /** Endpoint for a logged-in user: checks uid and token as the app's status codes say. */
    public void onUser(String path, Endpoint e) {
        on(path, req -> {
            Reply refused = users.checkToken(req);
            return refused != null ? refused : e.handle(req);
        });
    }

    /** Endpoint that serves a logged-in user, and also serves anyone when no uid is sent. */
    public void onAnyone(String path, Endpoint e) {
        on(path, req -> {
            Reply refused = req.has("uid") ? users.checkToken(req) : null;
            return refused != null ? refused : e.handle(req);
        });
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Endpoint e = routes.get(path);
        // A file that isn't here is 404, as a web server answers; an unknown API gets a refusal.
        if (e == null && !path.startsWith("/Api/")) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        Reply reply;
        try {
            Req req = new Req(parseForm(ex));
            reply = e == null ? Reply.fail("no such api: " + path) : e.handle(req);
        } catch (Exception err) {
            reply = Reply.fail("server error: " + err);
        }
        byte[] body = reply.body();
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseForm(HttpExchange ex) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        String text = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) text = query + (text.isEmpty() ? "" : "&" + text);
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            form.put(k, v);
        }
        return form;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static JsonObject loadSeed() throws IOException {
        InputStream in = ApiServer.class.getResourceAsStream("seed.json");
        if (in == null) return new JsonObject();
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return GSON.fromJson(r, JsonObject.class);
        }
    }

    public static void main(String[] args) throws Exception {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("API replacement listening on " + s.base());
    }
}
