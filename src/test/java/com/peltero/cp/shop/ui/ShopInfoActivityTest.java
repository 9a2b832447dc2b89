/*
 * Checks the shop info page against a local MerchantServer: editing the name through
 * ShopNameActivity, setting the photo by picking, cropping and uploading it, and opening the
 * receivables page. Robolectric does not run the activities a page starts, so the tests capture
 * each started intent, build or answer it by hand, and feed results back with receiveResult.
 * shopOnServer reads back what the server holds. setUp logs in a merchant and resets the cached
 * shop info before each test.
 */
package com.peltero.cp.shop.ui;

import static com.peltero.cp.TestSupport.login;
import static com.peltero.cp.TestSupport.next;
import static com.peltero.cp.TestSupport.post;
import static com.peltero.cp.TestSupport.screenText;
import static com.peltero.cp.TestSupport.shows;
import static com.peltero.cp.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.utils.FileUtil;
import com.yeepay.mt.mammuth.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import server.MerchantServer;

/**
 * Shop info: the name edited on its own page and saved on the server, the photo picked, cropped
 * and uploaded, and the receivables page it links to.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopInfoActivityTest {
    private MerchantServer server;

    @Before
    public void setUp() throws Exception {
        server = new MerchantServer().start(18080);
        login(server, "13800000041");
        UserInstance.get().setShopInfo("");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static JsonObject shopOnServer() {
        // Posts the shop info query and returns the server's JSON, independent of what the app
        // caches.
        return JsonParser.parseString(post(ApiUtil.queryShopInfo())).getAsJsonObject();
    }

    @Test
    public void nameIsEditedSavedAndShown() {
        ShopInfoActivity info = Robolectric.buildActivity(ShopInfoActivity.class).setup().get();
        info.findViewById(R.id.shop_info_shop_name_layout).performClick();
        // The name row starts ShopNameActivity for a result; its intent is taken here and the page
        // is built with it.
        Intent edit = shadowOf(info).getNextStartedActivityForResult().intent;
        final ShopNameActivity name = Robolectric.buildActivity(ShopNameActivity.class, edit).setup().get();
        assertEquals("小店名称", ((TextView) name.findViewById(R.id.tv_title)).getText().toString());

        name.findViewById(R.id.msg_right).performClick();
        // An empty name is refused with a toast.
        assertEquals("请输入小店名称", ShadowToast.getTextOfLatestToast());

        ((EditText) name.findViewById(R.id.shop_name_et)).setText(" 小王的店 ");
        // The name was typed with spaces around it; the server stores it trimmed, as the check
        // below shows.
        name.findViewById(R.id.msg_right).performClick();
        // Waits until the name page finishes after saving.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return name.isFinishing();
            }
        });
        assertEquals(Activity.RESULT_OK, shadowOf(name).getResultCode());
        assertEquals("小王的店", shopOnServer().get("shopName").getAsString());

        // Hands the name page's result back to the info page, as a return from it would.
        shadowOf(info).receiveResult(edit, Activity.RESULT_OK, shadowOf(name).getResultIntent());
        assertTrue(screenText(info.getWindow().getDecorView()).contains("小王的店"));
        // The cache keeps the edit for the next visit.
        ShopInfoActivity again = Robolectric.buildActivity(ShopInfoActivity.class).setup().get();
        // A new info page shows the name without being handed this edit's result.
        assertTrue(screenText(again.getWindow().getDecorView()).contains("小王的店"));
    }

    @Test
    public void photoIsPickedCroppedAndUploaded() throws Exception {
        ShopInfoActivity info = Robolectric.buildActivity(ShopInfoActivity.class).setup().get();
        info.findViewById(R.id.shop_info_shop_headimg_layout).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The photo row opens a popup; its tv_local item starts the gallery pick.
        popup.getContentView().findViewById(R.id.tv_local).performClick();
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // Returning a content URI from the pick makes the page start a crop of that image.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop app writes its square into the crop file.
        Bitmap square = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        square.eraseColor(0xff3366cc);
        // Writes a 400 by 400 JPEG at quality 90 into headcrop.jpeg, where the page expects the
        // cropped image.
        FileOutputStream out = new FileOutputStream(FileUtil.getExternal(info, "headcrop.jpeg"));
        square.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();

        // The crop result carries no data; the test relies on the page reading the file written
        // above.
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent());
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "头像设置成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // The upload is checked through the photo path the server now holds.
        assertTrue(shopOnServer().get("shopPhoto").getAsString().endsWith("shophead.jpeg"));
    }

    @Test
    public void receivablesPageShowsEachPayWaysFeeAndLimit() {
        // The merchant is opened first, as in the other shop tests.
        server.shell.setOpStatus(UserInstance.get().getUserInfo().getMerchantNo(), "COMPLETED");
        ShopInfoActivity info = Robolectric.buildActivity(ShopInfoActivity.class).setup().get();
        info.findViewById(R.id.shop_info_receivables_services_layout).performClick();
        ShopReceivablesServicesActivity page = next(info);
        waitFor(shows(page, "快速到账"));
        String text = screenText(page.getWindow().getDecorView());
        assertTrue(text, text.contains("快速到账：2.00元/笔") && text.contains("银联云闪付  费率 0.38%  单笔限额 ¥5,000.00"));
    }
}
