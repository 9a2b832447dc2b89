/*
 * Sets up a wallet member on a local MerchantServer and brings the member to given states by
 * posting wallet API calls straight to it. The constructor starts the server and opens the member.
 * certified, withPayPassword and withCard return this so tests can chain them, and order matters:
 * withCard and pay first check pay password 135790, so withPayPassword must come before them. The
 * SMS-confirmed steps read the code the server last sent to PHONE. loggedIn and host store the
 * member's info in UserManager, and every call goes through post, which throws on any result code
 * other than MT00000.
 */
package com.peltero.walletsdk;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.walletsdk.model.user.UserInfo;
import com.peltero.walletsdk.session.UserManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import server.MerchantServer;

/**
 * A wallet member on a fresh server (at ROOT_URL's port), and the steps the member took before a
 * test begins, done straight on the server's wallet API.
 */
final class WalletFixture {
    /**
     * Tests compare what the screens show against these, such as the DEBIT tail 1234 and the
     * OTHER_DEBIT tail 9999.
     */
    static final String PHONE = "13800001111";
    static final String NAME = "张三";
    static final String ID_NO = "11010519491231002X";
    static final String DEBIT = "6222020000000001234";
    static final String CREDIT = "6253300000000005678";
    static final String OTHER_DEBIT = "6217000000000009999";

    final MerchantServer server;
    final String memberNo;

    WalletFixture() throws IOException {
        // The port must match the one hard-coded in post's URL.
        server = new MerchantServer().start(18080);
        memberNo = server.wallet.openMember(PHONE, NAME, ID_NO);
    }

    void stop() {
        server.stop();
    }

    /** Real-name verification with a debit card (which it binds). */
    WalletFixture certified() throws IOException {
        String bizNo = post("cert/create-cert-info", "certificateNo", ID_NO, "name", NAME,
                "bankCardNo", DEBIT, "phoneNumber", PHONE).get("bizNo").getAsString();
        // The SMS code is whatever the server last recorded for PHONE, so the confirm must follow
        // its create with no other SMS in between.
        post("cert/confirm-cert-info", "bizNo", bizNo, "smsCode", server.lastSms(PHONE));
        return this;
    }

    WalletFixture withPayPassword() throws IOException {
        post("secure/init-pwd", "payPwd", "135790");
        return this;
    }

    WalletFixture withCard(String cardNo, String... extra) throws IOException {
        // The check yields the token and bizNo that the bind order must carry; without a pay
        // password set, post throws here.
        JsonObject check = post("secure/valid-pwd-for-reset", "payPwd", "135790");
        // Eight base entries (four name/value pairs), then the extra pairs; one extra pair gives a
        // length of 10.
        String[] params = new String[8 + extra.length];
        String[] base = {"bankCardNo", cardNo, "phoneNumber", PHONE, "token", check.get("token").getAsString(),
                "bizNo", check.get("bizNo").getAsString()};
        System.arraycopy(base, 0, params, 0, 8);
        System.arraycopy(extra, 0, params, 8, extra.length);
        String bizNo = post("bindcard/createorder", params).get("bizNo").getAsString();
        post("bindcard/confirmsms", "bizNo", bizNo, "smsCode", server.lastSms(PHONE));
        return this;
    }

    /** The member as the wallet holds it once the host started it and its info was loaded. */
    WalletFixture loggedIn() throws IOException {
        // Stores the server's user info in UserManager directly, as the test's setup of a loaded
        // member.
        UserManager.getInstance().setUserInfo(JsonConverter.fromJson(post("user/query-user-info").toString(), UserInfo.class));
        return this;
    }

    /** The host's screen, once the route guard started the wallet with the member number and its info was loaded. */
    Activity host() throws IOException {
        // The same steps as WalletEntryTest.openWallet takes before opening, then a blank activity
        // to act as host.
        WalletManager.getInstance().clearCacheUser();
        WalletManager.getInstance().init(RuntimeEnvironment.getApplication(), "", memberNo);
        loggedIn();
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The member pays an order by card, as the wallet does: a pay password check, then the order. */
    void pay(String orderNo, String amount, String qrCode) throws IOException {
        JsonObject check = post("secure/valid-pwd-for-reset", "payPwd", "135790");
        // Takes the first card listed for RECHARGE; with no card bound, get(0) on the empty array
        // throws.
        String bindId = post("bindcard/batch-query-bind-card", "businessType", "RECHARGE")
                .getAsJsonArray("bindCardInfoDTOList").get(0).getAsJsonObject().get("mtBindId").getAsString();
        post("order/createorder", "uniqueOrderNo", orderNo, "orderAmount", amount, "qrCode", qrCode, "sourceType", "MIKA",
                "mtBindId", bindId, "payPwd", "135790", "bizNo", check.get("bizNo").getAsString(), "token", check.get("token").getAsString());
    }

    JsonObject post(String path, String... params) throws IOException {
        // Every request carries versionId and memberNo before the given pairs. params alternate
        // name and value, and only values are URL-encoded, so an odd count throws at params[i +
        // 1].
        StringBuilder body = new StringBuilder("versionId=1.0&memberNo=" + memberNo);
        for (int i = 0; i < params.length; i += 2) {
            body.append('&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:18080/rest/v1.0/mt-wallet/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        OutputStream out = c.getOutputStream();
        out.write(body.toString().getBytes("UTF-8"));
        out.close();
        InputStream in = c.getInputStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Reads until read returns no more bytes; the body is decoded as UTF-8 only once it is
        // whole.
        for (int n; (n = in.read(buf)) > 0; ) {
            bytes.write(buf, 0, n);
        }
        // Unwraps the result object; a failing code throws with the path and the whole result, so
        // a broken setup step stops the test at that step.
        JsonObject result = new JsonParser().parse(bytes.toString("UTF-8")).getAsJsonObject().getAsJsonObject("result");
        if (!"MT00000".equals(result.get("code").getAsString())) {
            throw new IOException(path + ": " + result);
        }
        return result;
    }
}
