/*
 * Shares web pages and mini-program cards to WeChat through the Tencent open SDK, each with a
 * thumbnail image. Both share methods load a bitmap from a URL or a local fallback. They shrink it
 * toward 128 KB with bmpToByteArray, wrap it in a WXMediaMessage and send a SendMessageToWX.Req
 * tagged with a time-based transaction id. Only the web-page path also scales the thumbnail to
 * 120x120 and blends any transparency onto white through changeColor and its two helpers.
 * Everything runs inside a try, so a failed download or decode ends the share before sendReq.
 */
package com.peltero.cp.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URL;

public class ShareUtils {

    /**
     * PNG is lossless, so quality 100 has no effect on the first pass. If that pass is too large,
     * the loop re-encodes as JPEG at falling quality. Trace: JPEG at 100, 90, and so on down to
     * 20; after the pass at 20 quality becomes 10 and the loop stops, so the result can still
     * exceed desSizeLimit. Returns null if compression throws.
     */
    private static byte[] bmpToByteArray(Bitmap bmp, final int desSizeLimit) {
        byte[] result = null;
        try {
            int quality = 100;
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.PNG, quality, output);
            while (output.toByteArray().length > desSizeLimit && quality != 10) {
                output.reset();//清空输出流
                bmp.compress(Bitmap.CompressFormat.JPEG, quality, output);//按quality压缩，把压缩后的数据存放到输出流中
                quality -= 10;
                LogUtil.i("bmpToByteArray " + output.toByteArray().length);
            }
            result = output.toByteArray();
        } catch (Exception e) {

        }
        return result;
    }

    private static String buildTransaction(final String type) {
        // Appends the current millisecond time to the type. For example, "webpage" at 12345 ms
        // gives "webpage12345"; a null type yields just "12345".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public static void shareWebPage(IWXAPI api, Context context, String webPageUrl, String title, String description, String imgURL, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webPageUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        Bitmap thumb = null;
        try {
            if (TextUtils.isEmpty(imgURL)) {
                thumb = AppManager.getBitmap(context);
            } else {
                // This download runs on the calling thread. On Android's main thread it throws
                // NetworkOnMainThreadException, which the catch below prints, and nothing is sent.
                thumb = BitmapFactory.decodeStream(new URL(imgURL).openStream()); // 120*120
            }
            // A failed decode leaves thumb null, which makes createScaledBitmap throw. The generic
            // catch handles that, so the request is never sent.
            Bitmap img = changeColor(Bitmap.createScaledBitmap(thumb, 120, 120, true));
            // 128 * 1024 = 131072 bytes is the size target handed to bmpToByteArray.
            msg.thumbData = bmpToByteArray(img, 128 * 1024);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            // The caller chooses the WeChat scene here, while shareMiniProgrem always uses a chat
            // session.
            req.scene = scene;
            api.sendReq(req);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 确保分享转换白色后显示的部分无锯齿
     *
     * @param bitmap 需要进行处理的图片
     * @return 处理完的图片
     */
    public static Bitmap changeColor(Bitmap bitmap) {
        // Returns null for null input. Otherwise it reads every pixel, blends it onto white by its
        // alpha and builds a new bitmap of the same size; the input bitmap is not modified.
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        // Pixels are filled row by row, so index i equals y * w + x, the row-major layout
        // createBitmap expects.
        int[] pixels = new int[w * h];
        int pix;
        int i = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pix = bitmap.getPixel(x, y);
                pix = getMixtureWhite(pix);
                pixels[i++] = pix;
            }
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    private static int getMixtureWhite(int pix) {
        int alpha = Color.alpha(pix);
        int r = Color.red(pix);
        int g = Color.green(pix);
        int b = Color.blue(pix);
        r = getSingleMixtureWhite(r, alpha);
        g = getSingleMixtureWhite(g, alpha);
        b = getSingleMixtureWhite(b, alpha);

        // Color.rgb sets alpha to 255, so every output pixel is fully opaque.
        return Color.rgb(r, g, b);
    }

    private static int getSingleMixtureWhite(int color, int alpha) {
        // Scales the channel by alpha, then adds white in proportion to the transparent share, 255
        // - alpha. Examples: channel 0 at alpha 128 gives 0 and then 127, a mid grey. Alpha 0
        // gives 255, white, for any channel. Alpha 255 leaves the channel unchanged.
        color = (color * alpha) / 255;
        color = 255 - alpha + color;
        if (color > 255) {
            color = 255;
        }
        return color;
    }

    // 小程序原始id
    public static final String MINI_PROGREM_ID = "YOUR_MINI_PROGRAM_ORIGINAL_ID";

    //path小程序跳转页面
    public static void shareMiniProgrem(IWXAPI api, Context context, String webPageUrl, String title, String description, String imgURL, String path) {
        try {
            LogUtil.e("shareMiniProgrem webPageUrl = " + webPageUrl);
            LogUtil.e("shareMiniProgrem description = " + description);
            LogUtil.e("shareMiniProgrem imageUrl = " + imgURL);
            LogUtil.e("shareMiniProgrem path = " + path);
            LogUtil.e("shareMiniProgrem title = " + title);

            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
            //兼容低版本的网页链接
            miniProgramObj.webpageUrl = webPageUrl;// 兼容低版本的网页链接
            // Reads APP_DEBUG from the manifest application meta-data. Bundle.getInt returns the
            // default 0 when the key is absent, and 0 selects the release mini program.
            int isDebug = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getInt("APP_DEBUG", 0);

            if (isDebug == 0) {
                //正式版:0，测试版:1，体验版:2
                miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_RELEASE;
            } else {
                miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW;
            }
            // 小程序原始id
            miniProgramObj.userName = MINI_PROGREM_ID;

            // 小程序页面路径 example:pages/index/index.html?id=0
            miniProgramObj.path = path;
            WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
            msg.title = title;
            msg.description = description;
            Bitmap thumb = null;
            if (TextUtils.isEmpty(imgURL)) {
                // The bundled drawable is looked up by name at run time. Unlike the web-page path,
                // this thumbnail is neither scaled to 120x120 nor blended onto white.
                int resId = context.getResources().getIdentifier("share_miniprogrem", "drawable", context.getPackageName());
                thumb = BitmapFactory.decodeResource(context.getResources(), resId);
            } else {
                thumb = BitmapFactory.decodeStream(new URL(imgURL).openStream());
            }
            msg.thumbData = bmpToByteArray(thumb, 128 * 1024);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneSession;
            api.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
