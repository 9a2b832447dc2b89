/*
 * Walks the shop-opening screens under Robolectric against a local MerchantServer: locating on the
 * guide, the ID photos, identity confirmation, settle card entry and bank lookup, the audit status
 * page, and wallet opening. setUp logs in PHONE for each test. Tests drive pages by clicking their
 * views and launching whatever each page starts through next, then check both what the screens
 * show and what the server stored. Some steps are seeded by calling the API directly where a
 * page's own path can't run here.
 */
package com.peltero.cp.certify.ui;

import static com.peltero.cp.TestSupport.dialogShows;
import static com.peltero.cp.TestSupport.login;
import static com.peltero.cp.TestSupport.next;
import static com.peltero.cp.TestSupport.post;
import static com.peltero.cp.TestSupport.screenText;
import static com.peltero.cp.TestSupport.shows;
import static com.peltero.cp.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.kernal.passportreader.sdk.CameraActivity;
import com.kernal.passportreader.sdk.CameraActivityB;
import com.peltero.cp.R;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.main.MainActivity;
import com.peltero.cp.utils.FileUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import server.MerchantServer;

@RunWith(RobolectricTestRunner.class)
public class OpenShopFlowTest {
    /**
     * Used to log in, and expected prefilled in the phone field of the ID confirmation page.
     */
    private static final String PHONE = "13912345678";
    private MerchantServer server;
    /**
     * Keys the server-side records and the cached bank card OCR result.
     */
    private String merchantNo;

    @Before
    public void setUp() throws Exception {
        server = new MerchantServer().start(18080);
        // Granted up front so the pages proceed instead of stopping at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        // Registers a back-facing camera at index 0, rotated 90 degrees, so the camera screens
        // find one to open.
        ShadowCamera.addCameraInfo(0, back);
        merchantNo = login(server, PHONE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Asks for the typed card's bank, as the bank field does, and waits for it. */
    private static void chooseTheBank(ConfirmBankActivity bank) {
        // The click starts the lookup for the number typed in cer_bank_card; the answer is handled
        // on the main looper, hence the wait.
        bank.findViewById(R.id.cer_bank_name).performClick();
        final TextView bankName = (TextView) bank.findViewById(R.id.cer_bank_name);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "工商银行".equals(bankName.getText().toString());
            }
        });
    }

    @Test
    public void guideLocatesAndStartsWithTheIdCard() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2);
        fix.setLongitude(121.5);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // A fresh GPS fix at latitude 31.2, longitude 121.5 becomes the last known location, with
        // its provider enabled.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        OpenShopGuideActivity guide = Robolectric.setupActivity(OpenShopGuideActivity.class);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Submitting only after the location preference holds 310100 keeps the click from
                // racing the location step.
                return FileUtil.getPres(RuntimeEnvironment.getApplication(), "pref_location_key_").contains("310100");
            }
        });
        guide.findViewById(R.id.open_shop_submit).performClick();
        assertTrue(next(guide) instanceof CameraActivity);
    }

    @Test
    public void certifyWithIdCardHandPhotoAndSettleCard() throws Exception {
        CameraActivity idCamera = Robolectric.setupActivity(CameraActivity.class);
        // The first shot is the front side; the hint switches to the back side (反面) before the
        // second shot is taken.
        idCamera.findViewById(R.id.imbtn_takepic).performClick();
        final TextView hint = (TextView) idCamera.findViewById(R.id.tv_camera_doctype);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return hint.getText().toString().contains("反面");
            }
        });
        idCamera.findViewById(R.id.imbtn_takepic).performClick();
        TakePictureActivity hand = next(idCamera);
        // The ID camera finishes itself once it hands over to the hand-held photo page.
        assertTrue(idCamera.isFinishing());
        hand.findViewById(R.id.cer_take_pic).performClick();
        hand.findViewById(R.id.cer_pic_use).performClick();
        ConfirmIdActivity confirm = next(hand);

        TextView name = (TextView) confirm.findViewById(R.id.cer_et_name);
        TextView id = (TextView) confirm.findViewById(R.id.cer_tv_id);
        assertEquals(PHONE, ((TextView) confirm.findViewById(R.id.cer_et_phone)).getText().toString());
        name.setText("张三");
        id.setText("11010519491231002");
        confirm.findViewById(R.id.btn_cer_next).performClick();
        // A 17-character number is refused with an error dialog; the 18-character number ending in
        // X below is accepted.
        waitFor(dialogShows("身份证号码有误"));

        id.setText("11010519491231002X");
        confirm.findViewById(R.id.btn_cer_next).performClick();
        CameraActivityB bankCamera = next(confirm);
        // Confirming the basic info moves the merchant's status to BASIC.
        assertEquals("BASIC", UserInstance.get().getMerchantInfo().getOpStatus());
        // The photo's OCR read no name: the hint names the holder the user confirmed.
        assertEquals("请拍摄张三名下的储蓄卡正面", ((TextView) bankCamera.findViewById(R.id.tv_reject_recog)).getText().toString());
        // The server kept the corrected number, not the refused one.
        assertEquals("11010519491231002X", server.certify.basicInfo(merchantNo).get("idCardNo").getAsString());

        // The bank card shot runs on the camera's frame thread, which can't run here: its result
        // is cached as that step leaves it (the photo uploaded, no number read).
        String photo = new JSONObject(post(ApiUtil.uploadImg("bankcard_img.jpg", "4", "AAAA"))).getString("filePath");
        // The cache is keyed by merchant number, and only bankcardImgUrl is set, so the bank page
        // has a photo but no card number to prefill.
        FileUtil.putPres(bankCamera, "ocr_bankcard_pref_key" + merchantNo, "{\"bankcardImgUrl\":\"" + photo + "\"}");
        ConfirmBankActivity bank = Robolectric.setupActivity(ConfirmBankActivity.class);
        // The account holder comes from the name confirmed earlier.
        assertEquals("张三", ((TextView) bank.findViewById(R.id.cer_bank_account)).getText().toString());
        TextView card = (TextView) bank.findViewById(R.id.cer_bank_card);
        card.setText("6222020200112233");
        // The field groups digits in fours as they are typed: 16 digits show as four groups with
        // three spaces.
        assertEquals("6222 0202 0011 2233", card.getText().toString());
        chooseTheBank(bank);
        bank.findViewById(R.id.btn_cer_confirm).performClick();
        MainActivity main = next(bank);
        // Submitting the settle card moves the status to SETTLED and lands on the tab screen.
        assertEquals("SETTLED", UserInstance.get().getMerchantInfo().getOpStatus());
        waitFor(shows(main, "收款服务加急开通中，请稍后"));

        // The payment company's review opens the shop.
        server.shell.setOpStatus(merchantNo, "COMPLETED");
        // This broadcast makes the tab screen pick up the new status, so the VIP banner replaces
        // the pending one.
        main.sendBroadcast(new Intent("broad_cast_shop_vip_refresh"));
        waitFor(shows(main, "开通VIP，尊享超低交易手续费"));
    }

    @Test
    public void auditPageShowsTheStatusInWords() throws Exception {
        // Seeds an uploaded photo, the basic info and the settle info directly through the API, so
        // that the guide's submit leads to the status page rather than to the ID camera.
        String photo = new JSONObject(post(ApiUtil.uploadImg("id.jpg", "4", "AAAA"))).getString("filePath");
        post(ApiUtil.uploadBasicInfo("张三", "11010519491231002X", "", "", photo, photo, photo, PHONE, "", "", "", ""));
        // The merchant info returned by the settle upload is stored the same way the app stores
        // it.
        UserInstance.get().setMerchantInfo(post(ApiUtil.uploadSettleInfo("张三", "6222020200112233", "工商银行", "ICBC",
                "", "", "", "", "", "", photo)));
        OpenShopGuideActivity guide = Robolectric.setupActivity(OpenShopGuideActivity.class);
        guide.findViewById(R.id.open_shop_submit).performClick();
        CertifyStatusActivity audit = next(guide);
        assertTrue(shows(audit, "支付公司正在加急审核您的资料").call());

        audit.findViewById(R.id.cer_open_wallet).performClick();
        // The wallet button opens the wallet guide, and the confirm button closes the page.
        assertTrue(next(audit) instanceof OpenWalletGuideActivity);
        audit.findViewById(R.id.cer_btn_confirm).performClick();
        assertTrue(audit.isFinishing());
    }

    @Test
    public void typedSettleCardIsTakenWithoutACardPhoto() throws Exception {
        String photo = new JSONObject(post(ApiUtil.uploadImg("id.jpg", "4", "AAAA"))).getString("filePath");
        // Only the basic info is stored and no bank photo is cached, so the typed number alone
        // must carry the settle step.
        UserInstance.get().setMerchantInfo(post(ApiUtil.uploadBasicInfo("张三", "11010519491231002X", "", "", photo, photo, photo, PHONE, "", "", "", "")));
        ConfirmBankActivity bank = Robolectric.setupActivity(ConfirmBankActivity.class);
        ((TextView) bank.findViewById(R.id.cer_bank_card)).setText("6222020200112233");
        chooseTheBank(bank);
        bank.findViewById(R.id.btn_cer_confirm).performClick();
        assertTrue(next(bank) instanceof MainActivity);
        assertEquals("SETTLED", UserInstance.get().getMerchantInfo().getOpStatus());
    }

    @Test
    public void creditCardIsRefusedAndUnsupportedBankLeadsToSupportedBanks() {
        ConfirmBankActivity bank = Robolectric.setupActivity(ConfirmBankActivity.class);
        TextView card = (TextView) bank.findViewById(R.id.cer_bank_card);
        // Asking for this card's bank shows the dialog that asks for a debit card (储蓄卡).
        card.setText("6253301234567890");
        bank.findViewById(R.id.cer_bank_name).performClick();
        waitFor(dialogShows("请使用储蓄卡"));

        // A debit card of a bank that settlement doesn't take.
        card.setText("6216610000000001");
        bank.findViewById(R.id.cer_bank_name).performClick();
        waitFor(dialogShows("暂不支持该银行卡"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        SupportBanksActivity banks = next(bank);
        final android.view.View grid = banks.findViewById(R.id.cer_rcv_banks);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return screenText(grid).contains("建设银行");
            }
        });
        // split with limit -1 keeps trailing empty strings, so parts minus one counts matches even
        // at the end; "A | 工商银行" gives 2 parts, which is one match, so the bank is listed exactly
        // once.
        assertEquals(1, screenText(grid).split("工商银行", -1).length - 1);
        assertFalse(screenText(grid).contains("中国银行"));
    }

    @Test
    public void walletOpensForTheCertifiedUserAndInvitingFollows() throws Exception {
        OpenInviteGuideActivity invite = Robolectric.setupActivity(OpenInviteGuideActivity.class);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Waits for the page to load the certification info before submitting, so the
                // click acts on fetched data.
                return UserInstance.get().getAuthUserInfo() != null;
            }
        });
        invite.findViewById(R.id.btn_open_invite_submit).performClick();
        // Without certification, the invite guide sends the user to open a shop first.
        assertTrue(next(invite) instanceof OpenShopGuideActivity);

        String photo = new JSONObject(post(ApiUtil.uploadImg("id.jpg", "4", "AAAA"))).getString("filePath");
        post(ApiUtil.uploadBasicInfo("张三", "11010519491231002X", "", "", photo, photo, photo, PHONE, "", "", "", ""));
        // Clears the cached certification info, so that what the wait below sees is the wallet
        // page's fetch made after the basic info upload.
        UserInstance.get().setAuthUserInfo("");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenWalletGuideActivity.class)
                .putExtra("wallet_cmd", "wallet_cmd_open");
        final OpenWalletGuideActivity wallet = Robolectric.buildActivity(OpenWalletGuideActivity.class, intent).setup().get();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return UserInstance.get().getAuthUserInfo() != null;
            }
        });
        wallet.findViewById(R.id.btn_open_wallet_submit).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The page finishes once the wallet is opened.
                return wallet.isFinishing();
            }
        });
        assertTrue(UserInstance.get().getAuthUserInfo().isRelationWallet());
        // The server registered the wallet member under the number the app now holds.
        assertEquals("REGISTER_SUCCESS", server.wallet.memberStatus(UserInstance.get().getAuthUserInfo().getWalletMemberNo()));
    }
}
