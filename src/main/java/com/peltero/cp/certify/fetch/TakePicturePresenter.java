/*
 * Handles the hand-held ID card photo step: it builds the hint text and uploads the photo.
 * uploadIdcard keeps the caller's JSON parameters, derives the file name from the stored path and
 * sends the image as Base64. On success the returned file path is added to those same parameters,
 * the whole JSON is saved to preferences under a key scoped to the merchant number, and the flow
 * moves to the next certification screen.
 */
package com.peltero.cp.certify.fetch;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.peltero.cp.AppResourceIds;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.certify.ui.TakePictureActivity;
import com.peltero.cp.databinding.ActivityTakePictureBinding;
import com.peltero.cp.shop.model.ImageUp;
import com.peltero.cp.utils.FileUtil;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class TakePicturePresenter extends BasePresenter {

    private WeakReference<ActivityTakePictureBinding> bindingRef;
    private WeakReference<TakePictureActivity> activityRef;
    /**
     * Set by uploadIdcard and read again in onSuccess, so the upload must go through uploadIdcard
     * first.
     */
    private JSONObject jsonParams;

    public TakePicturePresenter(TakePictureActivity activity, ActivityTakePictureBinding binding) {
        super(activity);
        activityRef = new WeakReference<>(activity);
        bindingRef = new WeakReference<>(binding);
        initHintText();
    }

    /**
     * 获得富文本
     */
    private SpannableString buildColoredSpan(int color, String source) {
        // The color span covers the whole string from 0 to its length.
        SpannableString spannableString = new SpannableString(source);
        spannableString.setSpan(
                new ForegroundColorSpan(color), 0,
                source.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        );
        return spannableString;
    }

    //手持身份证附属说明
    private void initHintText() {
        if (activityRef.get() != null) {
            // The hint is built from three strings, with only the middle one drawn in the primary
            // color.
            bindingRef.get().cerHandleHint.setText(activityRef.get().getResources().getString(AppResourceIds.string.cer_handleid_please));
            bindingRef.get().cerHandleHint.append(buildColoredSpan(activityRef.get().getResources().getColor(AppResourceIds.Color2.colorPrimary),
                    activityRef.get().getResources().getString(AppResourceIds.string.cer_handleid_middle)));
            bindingRef.get().cerHandleHint.append(activityRef.get().getResources().getString(AppResourceIds.string.cer_handleid_photo));
        }
    }

    /**
     * 上传图片
     *
     * @param json 参数集合
     */
    public void uploadIdcard(JSONObject json) {
        // Kept so the upload result can be merged into the same parameter object.
        jsonParams = json;
        try {
            String handleIdcardPath = jsonParams.getString("handleIdcardPath");
            LogUtil.i("handleIdcard filePath = " + handleIdcardPath);
            // The file name is everything after the last '/', e.g. "/sdcard/DCIM/a.jpg" gives
            // index 12 and then "a.jpg"; with no '/' the index is -1 and the whole path is used.
            int startIndex = handleIdcardPath.lastIndexOf("/");
            int endIndex = handleIdcardPath.length();
            String fileName = handleIdcardPath.substring(startIndex + 1, endIndex);
            send(ApiUtil.uploadImg(
                    fileName,
                    "4",
                    FileUtil.fileToBase64(handleIdcardPath)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onSuccess(String api, String response) {
        super.onSuccess(api, response);
        ImageUp bean = JsonConverter.fromJson(response, ImageUp.class);
        // A response that does not parse leaves the screen open with nothing saved.
        if (bean != null) {
            try {
                jsonParams.put("handleIdcardUrl", bean.getFilePath());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (activityRef.get() != null) {
                // The preference key ends with the merchant number, so each merchant keeps its own
                // saved parameters, now including the uploaded file URL.
                FileUtil.putPres(activityRef.get(), "handle_idcard_pref_key" +
                        UserInstance.get().getUserInfo().getMerchantNo(), jsonParams.toString());
                navigation("/certify/MTCertifyOpenVC");
                activityRef.get().finish();
            }
        }
    }
}
