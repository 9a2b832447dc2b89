package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The mall's side of the server replacement. The mall cookie (the page config's mallGetCookie,
 * /mall/cookie) is not a gateway endpoint: it takes "signins", the AES text of the app's
 * {merchantNo, parentMerchantNo, token} (AES/ECB/PKCS5Padding, Base64, the key of the app's
 * AESUtil), and answers plain JSON {"token": a mall token for that login}, or a code and message
 * without a token. The mall's goods are kept here (addGoods); sharing goods, with that mall token,
 * answers each good's pictures as Base64 text.
 */
public class MallEndpoints {
    static final String SIGNINS_INVALID = "ML10001";
    static final String MALL_TOKEN_INVALID = "ML10002";
    static final String GOODS_UNKNOWN = "ML10003";

    /** The app's AESUtil key. */
    private static final String KEY = "MtMallCookieKey1";

    private final MerchantServer server;
    private final Map<String, MerchantServer.User> mallTokens = new HashMap<>();
    private final Map<String, List<byte[]>> goods = new HashMap<>();

    MallEndpoints(MerchantServer server) {
        this.server = server;
        server.plainRoute("/mall/cookie", this, "cookie");
        server.route("/rest/v1.0/mt-merchant/shopGoods/shareGoods", this, "shareGoods", true);
    }

    // ---------------------------------------------------------------- outside the app

    /** Puts a good on the mall's shelves with its pictures (image file bytes). */
    public void addGoods(String goodsId, byte[]... pictures) {
        synchronized (server) {
            List<byte[]> list = new ArrayList<>();
            for (byte[] picture : pictures) {
                list.add(picture);
            }
            goods.put(goodsId, list);
        }
    }

    // ---------------------------------------------------------------- endpoints

    JsonObject cookie(MerchantServer.Req r) {
        JsonObject login;
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] plain = cipher.doFinal(Base64.getDecoder().decode(r.need("signins")));
            login = JsonParser.parseString(new String(plain, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (MerchantServer.Fail e) {
            throw e;
        } catch (Exception e) {
            throw new MerchantServer.Fail(SIGNINS_INVALID, "签名无效");
        }
        MerchantServer.User user = server.sessions.get(text(login, "token"));
        if (user == null || !user.merchantNo.equals(text(login, "merchantNo"))
                || !user.parentMerchantNo.equals(text(login, "parentMerchantNo"))) {
            throw new MerchantServer.Fail(MerchantServer.TOKEN_INVALID, "登录已失效，请重新登录");
        }
        String mallToken = UUID.randomUUID().toString().replace("-", "");
        mallTokens.put(mallToken, user);
        JsonObject reply = new JsonObject();
        reply.addProperty("token", mallToken);
        return reply;
    }

    /**
     * goodsList is the page's JSON list [{goodsId, ...}]; each good comes back with its pictures.
     */
    JsonObject shareGoods(MerchantServer.Req r) {
        if (mallTokens.get(r.need("token")) != r.user) {
            throw new MerchantServer.Fail(MALL_TOKEN_INVALID, "商城登录已失效");
        }
        JsonArray list;
        try {
            list = JsonParser.parseString(r.need("goodsList")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new MerchantServer.Fail(MerchantServer.PARAM_MISSING, "商品列表有误");
        }
        JsonArray infoList = new JsonArray();
        for (JsonElement item : list) {
            String goodsId = text(item.getAsJsonObject(), "goodsId");
            List<byte[]> pictures = goods.get(goodsId);
            if (pictures == null) {
                throw new MerchantServer.Fail(GOODS_UNKNOWN, "商品不存在：" + goodsId);
            }
            JsonArray pictureByteList = new JsonArray();
            for (byte[] picture : pictures) {
                pictureByteList.add(new JsonPrimitive(Base64.getEncoder().encodeToString(picture)));
            }
            JsonObject info = new JsonObject();
            info.addProperty("goodsId", goodsId);
            info.add("pictureByteList", pictureByteList);
            infoList.add(info);
        }
        JsonObject reply = MerchantServer.ok();
        reply.add("goodsInfoList", infoList);
        return reply;
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
