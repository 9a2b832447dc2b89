package server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Replacement for the merchant app's server (the real one can't be had), in memory, one state per
 * instance. It answers what the app's YOP gateway stand-in posts: params in the query and/or a
 * form body, "Authorization: Bearer <token>" once logged in. Every reply is the gateway envelope
 * {"state":"SUCCESS","result":{business json}} (business "code" MT00000 on success, else an error
 * code and a Chinese "message"), or {"state":"FAILURE","error":{"code","message","subErrors":[]}}
 * for a path the gateway doesn't know. Each endpoint is one line in the constructor and one method
 * taking a Req and returning the business JSON; a Fail thrown from it becomes the error reply.
 */
public class MerchantServer {
    static final String OK = "MT00000";
    static final String TOKEN_INVALID = "99001023";
    static final String PARAM_MISSING = "MT10001";
    static final String PHONE_INVALID = "MT10002";
    static final String SMS_WRONG = "MT10003";

    private final Map<String, Route> routes = new HashMap<>();
    /** The wallet module's endpoints (mt-wallet, mt-cardaccount). */
    public final WalletEndpoints wallet = new WalletEndpoints(this);
    /** The me tab's, coupons' and VIP endpoints (mt-marketing and the user's photo). */
    public final MeEndpoints me = new MeEndpoints(this);
    /** The mall's side: its cookie and the goods it shares. */
    public final MallEndpoints mall = new MallEndpoints(this);
    /** The tab screen's endpoints: opening status, presented coupons, consultants. */
    public final ShellEndpoints shell = new ShellEndpoints(this);
    /** The collect endpoints: front check, fees, trades and orders, goods, binding a pay card. */
    public final CollectEndpoints collect = new CollectEndpoints(this);
    /** The shop: its info, uploads, settle card change, orders and receipts, fees. */
    public final ShopEndpoints shop = new ShopEndpoints(this);
    /** Opening the shop: location, real-name basic info, settle card, relating a wallet. */
    public final CertifyEndpoints certify = new CertifyEndpoints(this);
    /** The messages made by what the merchant does, per business type. */
    public final MessageEndpoints messages = new MessageEndpoints(this);
    /** The trade list and one trade's detail: the collect flow's orders and their cash status. */
    public final TradeEndpoints trade = new TradeEndpoints(this);
    private final Random random = new SecureRandom();
    private HttpServer http;
    private ExecutorService pool;

    final Map<String, User> users = new HashMap<>();
    final Map<String, User> sessions = new HashMap<>();
    final Map<String, String> smsOutbox = new HashMap<>();
    final Map<String, JsonObject> orders = new HashMap<>();
    private JsonObject latestVersion;
    private byte[] latestPackage;
    private long merchantSeq = 10080000000L;

    public MerchantServer() {
        open("/rest/v1.0/mt-merchant/version/check", "versionCheck");
        open("/rest/v1.0/mt-merchant/user/login/sms/send", "sendLoginSms");
        open("/rest/v1.0/mt-merchant/user/login/sms/verify", "verifyLoginSms");
        guarded("/rest/v1.0/mt-merchant/app-user/get-user-info", "getUserInfo");
        guarded("/rest/v1.0/mt-merchant/user/logout", "logout");
    }

    public static void main(String[] args) throws IOException {
        new MerchantServer().start(18080);
        System.out.println("MerchantServer listening on 18080");
    }

    /**
     * Listens on the port; while another run holds it, waits for it (up to two minutes).
     */
    public MerchantServer start(int port) throws IOException {
        for (int tries = 0; http == null; tries++) {
            try {
                http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            } catch (java.net.BindException e) {
                if (tries >= 600) {
                    throw e;
                }
                try {
                    Thread.sleep(200);
                } catch (InterruptedException stop) {
                    throw e;
                }
            }
        }
        pool = Executors.newCachedThreadPool();
        http.setExecutor(pool);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            pool.shutdownNow();
            http = null;
        }
    }

    /**
     * The last login code texted to this phone, as the phone would show it; null if none.
     */
    public synchronized String lastSms(String phone) {
        return smsOutbox.get(phone);
    }

    /**
     * Tells the server a newer app version exists; version checks from older apps then offer it,
     * and its package is served at its downloadUrl.
     */
    public synchronized void setLatestVersion(String versionId, String versionName, String description, byte[] apk) {
        latestVersion = new JsonObject();
        latestVersion.addProperty("versionId", versionId);
        latestVersion.addProperty("versionName", versionName);
        latestVersion.addProperty("description", description);
        latestVersion.addProperty("downloadUrl", "http://127.0.0.1:" + http.getAddress().getPort() + "/download/" + versionId + ".apk");
        latestPackage = apk;
    }

    /**
     * Pays an order, as the payer and the bank would; false if there is no such unpaid order.
     */
    public synchronized boolean settle(String orderNo) {
        JsonObject order = orders.get(orderNo);
        if (order == null || "SUCCESS".equals(order.get("status").getAsString())) {
            return false;
        }
        order.addProperty("status", "SUCCESS");
        order.addProperty("payTime", System.currentTimeMillis());
        if (order.has("merchantNo")) {
            messages.tradePaid(order);
        }
        return true;
    }

    // ---------------------------------------------------------------- endpoints

    JsonObject versionCheck(Req r) {
        JsonObject reply = ok();
        if (latestVersion != null && newer(latestVersion.get("versionId").getAsString(), r.param("appVersionId"))) {
            reply.add("appVersionInfo", latestVersion);
        }
        return reply;
    }

    JsonObject sendLoginSms(Req r) {
        String phone = phone(r);
        String code = String.format("%04d", random.nextInt(10000));
        smsOutbox.put(phone, code);
        System.out.println("[sms] " + phone + " 登录验证码 " + code);
        return ok();
    }

    JsonObject verifyLoginSms(Req r) {
        String phone = phone(r);
        String code = r.need("smsCode");
        if (!code.equals(smsOutbox.get(phone))) {
            throw new Fail(SMS_WRONG, "验证码错误，请重新输入");
        }
        smsOutbox.remove(phone);
        User user = users.get(phone);
        if (user == null) {
            user = new User();
            user.phone = phone;
            user.merchantNo = String.valueOf(++merchantSeq);
            user.parentMerchantNo = r.need("parentMerchantNo");
            user.inviteCode = Long.toString(0x10000000L + random.nextInt(0x7fffffff), 36).toUpperCase();
            users.put(phone, user);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user);
        JsonObject reply = ok();
        reply.addProperty("accessToken", token);
        reply.addProperty("refreshToken", UUID.randomUUID().toString().replace("-", ""));
        reply.addProperty("phoneNumber", user.phone);
        reply.addProperty("merchantNo", user.merchantNo);
        reply.addProperty("parentMerchantNo", user.parentMerchantNo);
        reply.addProperty("inviteCode", user.inviteCode);
        reply.addProperty("userPhoto", user.userPhoto);
        reply.addProperty("walletNo", user.walletNo);
        reply.addProperty("merchantType", user.merchantType);
        return reply;
    }

    JsonObject getUserInfo(Req r) {
        User user = r.user;
        JsonObject reply = ok();
        reply.addProperty("auth", user.auth);
        reply.addProperty("promoter", user.promoter);
        reply.addProperty("openShop", user.openShop);
        reply.addProperty("relationWallet", user.relationWallet);
        reply.addProperty("withdrawAbility", user.withdrawAbility);
        reply.addProperty("userName", user.userName);
        reply.addProperty("idCard", user.idCard);
        reply.addProperty("inviteCode", user.inviteCode);
        reply.addProperty("walletMemberNo", user.walletMemberNo);
        return reply;
    }

    JsonObject logout(Req r) {
        sessions.remove(r.token);
        return ok();
    }

    // ---------------------------------------------------------------- state

    static class User {
        String phone;
        String merchantNo;
        String parentMerchantNo;
        String inviteCode;
        String userPhoto = "";
        String walletNo = "";
        String merchantType = "";
        boolean auth;
        boolean promoter;
        boolean openShop;
        boolean relationWallet;
        boolean withdrawAbility;
        String userName = "";
        String idCard = "";
        String walletMemberNo = "";
    }

    // ---------------------------------------------------------------- plumbing

    static JsonObject ok() {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", OK);
        reply.addProperty("message", "成功");
        return reply;
    }

    static String phone(Req r) {
        String phone = r.need("loginName");
        if (!phone.matches("^1[3-9]\\d{9}$")) {
            throw new Fail(PHONE_INVALID, "手机号格式有误");
        }
        return phone;
    }

    /**
     * Dotted version numbers, part by part; a newer one is greater.
     */
    static boolean newer(String latest, String current) {
        if (current == null) {
            return true;
        }
        String[] a = latest.split("\\."), b = current.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length ? Long.parseLong(a[i]) : 0, y = i < b.length ? Long.parseLong(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    /** An endpoint open to anyone. */
    private void open(String path, String method) {
        route(path, method, false);
    }

    /** An endpoint that needs a logged-in user's token. */
    private void guarded(String path, String method) {
        route(path, method, true);
    }

    private void route(String path, String method, boolean needsUser) {
        route(path, this, method, needsUser);
    }

    /** An endpoint outside the gateway: its JSON is the whole reply, with no envelope. */
    void plainRoute(String path, Object target, String method) {
        route(path, target, method, false);
        routes.get(path).plain = true;
    }

    /** An endpoint answered by a method of target taking a Req. */
    void route(String path, Object target, String method, boolean needsUser) {
        try {
            routes.put(path, new Route(target, target.getClass().getDeclaredMethod(method, Req.class), needsUser));
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(method, e);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("/download/")) {
                byte[] apk;
                synchronized (this) {
                    apk = latestVersion != null && latestVersion.get("downloadUrl").getAsString().endsWith(path) ? latestPackage : null;
                }
                reply(exchange, apk == null ? 404 : 200, "application/vnd.android.package-archive", apk == null ? new byte[0] : apk);
                return;
            }
            Route route = routes.get(path);
            JsonObject envelope = new JsonObject();
            if (route == null) {
                JsonObject error = new JsonObject();
                error.addProperty("code", "NOT_FOUND");
                error.addProperty("message", "接口不存在：" + path);
                error.add("subErrors", new com.google.gson.JsonArray());
                envelope.addProperty("state", "FAILURE");
                envelope.add("error", error);
            } else {
                Req req = new Req();
                parse(exchange.getRequestURI().getRawQuery(), req.params);
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                    parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), req.params);
                }
                String auth = exchange.getRequestHeaders().getFirst("Authorization");
                if (auth != null && auth.startsWith("Bearer ")) {
                    req.token = auth.substring(7);
                }
                JsonObject result = handle(route, req);
                if (route.plain) {
                    envelope = result;
                } else {
                    envelope.addProperty("state", "SUCCESS");
                    envelope.add("result", result);
                }
            }
            reply(exchange, 200, "application/json; charset=utf-8", envelope.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private synchronized JsonObject handle(Route route, Req req) {
        req.user = req.token == null ? null : sessions.get(req.token);
        try {
            if (route.needsUser && req.user == null) {
                throw new Fail(TOKEN_INVALID, "登录已失效，请重新登录");
            }
            return (JsonObject) route.method.invoke(route.target, req);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof Fail) {
                return ((Fail) e.getCause()).reply();
            }
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (Fail fail) {
            return fail.reply();
        }
    }

    /**
     * Query strings and form bodies as OkHttp writes them: a space is %20, so '+' is itself.
     */
    private static void parse(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            into.put(decode(name), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static class Route {
        final Object target;
        final Method method;
        final boolean needsUser;
        boolean plain;

        Route(Object target, Method method, boolean needsUser) {
            this.target = target;
            this.method = method;
            this.needsUser = needsUser;
        }
    }

    /** One request: its params, bearer token and the user that token belongs to. */
    static class Req {
        final Map<String, String> params = new HashMap<>();
        String token;
        User user;

        String param(String name) {
            return params.get(name);
        }

        /** A param the endpoint can't do without. */
        String need(String name) {
            String value = params.get(name);
            if (value == null || value.isEmpty()) {
                throw new Fail(PARAM_MISSING, "缺少参数：" + name);
            }
            return value;
        }
    }

    /** A business error: the reply carries its code and message. */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }

        JsonObject reply() {
            JsonObject reply = new JsonObject();
            reply.addProperty("code", code);
            reply.addProperty("message", getMessage());
            return reply;
        }
    }
}
