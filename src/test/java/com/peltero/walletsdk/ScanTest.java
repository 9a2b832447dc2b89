/*
 * Scans QR codes by picking an image from the album on the wallet's scan screen, against the
 * fixture's merchant server. scanFromAlbum() renders the given text as a QR image, hands it to the
 * capture screen as the pick result, and empties the queue of started activities. The test checks
 * that a code the server did not issue is refused. An issued code opens a web page whose
 * JavaScript bridge starts a payment, which PayTest's helpers then confirm and settle.
 */
package com.peltero.walletsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.peltero.cp.TestSupport;
import com.peltero.walletsdk.module.capture.activity.WalletCaptureActivity;
import com.peltero.walletsdk.module.common.activity.WalletWebActivity;
import com.yeepay.mt.mammuth.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Method;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    private WalletFixture wallet;
    private Activity host;

    @Before
    public void setUp() throws Exception {
        wallet = new WalletFixture().certified().withPayPassword();
        // Each scan starts from this host, and the page a code opens is looked up as the next
        // activity started from it.
        host = wallet.host();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        wallet.stop();
    }

    /**
     * A code picked from the album: one the platform didn't issue is refused; a payee's code opens
     * its page, and the order that page hands over is paid with the card and the pay password.
     */
    @Test
    public void scanningAPayeeCodeFromTheAlbumAndPayingIt() throws Exception {
        scanFromAlbum("http://example.com/other");
        PayPasswordTest.waitToast("暂不支持该二维码");

        String code = wallet.server.wallet.issueQrCode("小王水果店");
        scanFromAlbum(code);
        WalletWebActivity page = TestSupport.next(host);
        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.web_view));
        assertEquals(code, web.getLastLoadedUrl());

        // The bridge is fetched by the name walletPay. Its class is only known at run time, so its
        // three-string pay method is found and called by reflection.
        Object bridge = web.getJavascriptInterface("walletPay");
        Method pay = bridge.getClass().getMethod("pay", String.class, String.class, String.class);
        pay.setAccessible(true);
        pay.invoke(bridge, "QR3003", "25.50", "");
        PayTest.confirmAndType(page);
        PayTest.waitSettled(wallet.server, "QR3003");
        PayPasswordTest.waitFinished(page);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    /** The scan page from the wallet's entry, its album button, and a QR image of the text picked there. */
    private void scanFromAlbum(String text) throws Exception {
        WalletManager.getInstance().startScan(host);
        WalletCaptureActivity capture = TestSupport.next(host);
        // The right-hand view opens the album: an ACTION_PICK intent started for a result.
        capture.findViewById(R.id.right).performClick();
        Intent pick = shadowOf(capture).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // A 300 by 300 matrix, copied pixel by pixel into the image: set modules black, the rest
        // white.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        // The temp file is deleted when the JVM exits. Its file URI becomes the picked image's
        // data.
        File png = File.createTempFile("qrcode", ".png");
        png.deleteOnExit();
        ImageIO.write(image, "png", png);
        shadowOf(capture).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The capture screen closes after reading the picked image, whether the code is then
        // refused or opened.
        assertTrue(capture.isFinishing());
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the scan page and the album, as seen app-wide; next(host) then finds the page the code opens
        }
    }
}
