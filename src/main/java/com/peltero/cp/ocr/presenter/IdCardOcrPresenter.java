/*
 * Uploads the front and back photos of an ID card one after the other. setFrontJson stores the
 * front scan JSON and sends its cropped image. When that upload succeeds, the URL goes into the
 * front JSON and the activity is told to start the back side. setBackJson then does the same for
 * the back. When the back succeeds, both JSONs are cached together per merchant, the activity is
 * notified, and the flow moves to the hand-held ID page. pageStep is the only record of which side
 * a reply or failure belongs to.
 */
package com.peltero.cp.ocr.presenter;

import android.util.Pair;

import com.kernal.passportreader.sdk.CameraActivity;
import com.peltero.cp.AppResourceIds;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.databinding.ActivityOcrIdcardBinding;
import com.peltero.cp.shop.model.ImageUp;
import com.peltero.cp.utils.FileUtil;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class IdCardOcrPresenter extends BasePresenter {

    private WeakReference<CameraActivity> activityRef;
    private WeakReference<ActivityOcrIdcardBinding> bindingRef;
    /**
     * Keys "idcardFrontJson" and "idcardBackJson" are reused as the top-level keys of the cached
     * JSON that BankCardOcrPresenter parses as OcrIdcardBean.
     */
    private Map<String, JSONObject> cacheMap = new HashMap<>();
    /**
     * 1 means front and 2 means back; it is set when an upload starts, so a retry after a failure
     * resends whichever side was tried last.
     */
    private int pageStep = 1;

    public IdCardOcrPresenter(CameraActivity context, ActivityOcrIdcardBinding userDataBinding) {
        super(context);
        this.activityRef = new WeakReference<>(context);
        this.bindingRef = new WeakReference<>(userDataBinding);
    }

    @Override
    protected void onFail(String apiCode, Pair<String, String> errData) {
        // Negative reshoots; positive resends the side recorded in pageStep, reusing the JSON
        // already stored in cacheMap.
        if (activityRef.get() != null) {
            dialogConfirm(errData.second+activityRef.get().getResources().getString(AppResourceIds.string.ocr_please_retry), false, new OnDialogClickListener() {
                @Override
                public void onNegativeClick() {
                    activityRef.get().shootAgain();
                }

                @Override
                public void onPositiveClick() {
                    if (pageStep == 1){
                        uploadFrontImage();
                    }else {
                        uploadBackImage();
                    }
                }
            });
        }
    }

    @Override
    protected void onSuccess(String apiCode, String responseJson) {
        super.onSuccess(apiCode, responseJson);
        // Only image uploads are sent from here, so every success is parsed as an upload reply
        // without checking apiCode.
        ImageUp imageBean = JsonConverter.fromJson(responseJson, ImageUp.class);
        if (imageBean != null){
            if (pageStep == 1){
                try {
                    // put changes the JSONObject held in cacheMap, so the URL is included when
                    // buildCacheString later serializes it.
                    cacheMap.get("idcardFrontJson").put("idcardImgUrl", imageBean.getFilePath());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (activityRef.get() != null){
                    activityRef.get().startBackSide();
                }
            }else {
                try {
                    cacheMap.get("idcardBackJson").put("idcardImgUrl", imageBean.getFilePath());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (activityRef.get() != null){
                    // Saved before finish() so that refreshHint in the bank card step can read the
                    // name from this cache.
                    FileUtil.putPres(activityRef.get(), "ocr_idcard_pref_key" + UserInstance.get().getUserInfo().getMerchantNo(), buildCacheString());
                    activityRef.get().bothSidesDone();
                    navigation("/certify/hand_id");
                    activityRef.get().finish();
                }
            }
        }
    }

    /**
     * 设置身份证正面信息
     */
    public void setFrontJson(JSONObject frontJson) {
        // When the activity is gone, the JSON is neither stored nor uploaded.
        if (activityRef.get() != null) {
            this.cacheMap.put("idcardFrontJson", frontJson);
            uploadFrontImage();
        }
    }

    /**
     * 设置身份证反面信息
     */
    public void setBackJson(JSONObject backJson) {
        if (activityRef.get() != null) {
            this.cacheMap.put("idcardBackJson", backJson);
            uploadBackImage();
        }
    }

    /**
     * Combines both sides into one object, e.g. {"idcardFrontJson":{...},"idcardBackJson":{...}};
     * returns null if a put throws.
     */
    private String buildCacheString() {
        JSONObject todos = new JSONObject();
        try {
            todos.put("idcardFrontJson", cacheMap.get("idcardFrontJson"));
            todos.put("idcardBackJson", cacheMap.get("idcardBackJson"));
            return todos.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 上传身份证正面
     */
    private void uploadFrontImage() {
        // Set before sending, so onSuccess and onFail attribute the reply to the front.
        this.pageStep = 1;

        try {
            // The cropped image path comes from the scan JSON; if the key is missing, nothing is
            // sent, but pageStep has already changed.
            String filePath = cacheMap.get("idcardFrontJson").getString("cutidcardPath");
            LogUtil.i("sendFileIdcardFront filePath = " + filePath);
            String fileName = filePath.substring(filePath.lastIndexOf("/")+1);
            send(ApiUtil.uploadImg(fileName, "4", FileUtil.OCRFileToBase64(filePath)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传身份证反面
     */
    private void uploadBackImage() {
        this.pageStep = 2;
        try {
            String filePath = cacheMap.get("idcardBackJson").getString("cutidcardPath");
            LogUtil.i("sendFileIdcardBack filePath = " + filePath);
            String fileName = filePath.substring(filePath.lastIndexOf("/")+1);
            send(ApiUtil.uploadImg(fileName, "4", FileUtil.OCRFileToBase64(filePath)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
