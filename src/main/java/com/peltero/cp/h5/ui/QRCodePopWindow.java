/*
 * Shows a full-width bottom popup with a QR code made from the url in the given JSON, plus the
 * user's photo and name. A tap on share or save is passed to the listener as a type string
 * together with that url. A save tap does not save anything here: saveImage runs only when
 * something outside calls it. saveImage renders a second layout off-screen into a 720 by 1080
 * JPEG. If the storage permission is missing, saveImage requests it instead, and
 * onRequestPermissionsResult, once the host activity forwards its result, runs the save again.
 */
package com.peltero.cp.h5.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.peltero.cp.R;
import com.peltero.cp.databinding.QrcodePopupBinding;
import com.peltero.cp.databinding.SaveQrcodeViewBinding;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.QRCodeUtil;
import com.peltero.cp.utils.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Bottom sheet of an invite page's share call: the QR code of the page's link with the user's
 * photo and name, "share to a WeChat friend" and "save the image". The page sends JSON
 * {url, userName, userPhoto}. Both actions go to the listener with the link; saving comes back
 * here through saveImage, which asks for the storage permission first.
 */
public class QRCodePopWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Request code that onRequestPermissionsResult matches, so results for other requests the
     * activity forwards are ignored.
     */
    private static final int REQUEST_STORAGE = 1;
    /**
     * Pixel size of the saved picture; at 4 bytes per ARGB_8888 pixel the off-screen bitmap takes
     * 720 × 1080 × 4 = 3,110,400 bytes, released by recycle after writing.
     */
    private static final int SAVE_WIDTH = 720;
    private static final int SAVE_HEIGHT = 1080;

    private Activity activity;
    private View anchorView;
    private QRCodeClickListener listener;
    private QrcodePopupBinding binding;
    private String url = "";
    private String userName = "";
    /**
     * Kept so saveImage can reuse the bitmap without encoding the url again; it may be null, and
     * both places that use it check for that.
     */
    private Bitmap qrCode;

    public QRCodePopWindow(Activity activity, String json, View anchorView, QRCodeClickListener listener) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable with a non-null background lets the popup take the back key and close on
        // a touch outside it.
        setFocusable(true);
        setAnimationStyle(android.R.style.Animation_InputMethod);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.activity = activity;
        this.anchorView = anchorView;
        this.listener = listener;

        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.qrcode_popup, null, false);
        String userPhoto = "";
        try {
            // optString returns an empty string for a missing key and never throws, so only this
            // constructor can fail; on bad JSON all three values stay empty.
            JSONObject jsonObject = new JSONObject(json);
            url = jsonObject.optString("url");
            userName = jsonObject.optString("userName");
            userPhoto = jsonObject.optString("userPhoto");
        } catch (JSONException e) {
            LogUtil.e("QRCodePopWindow " + e);
        }
        // 200 dp in pixels: a density of 2.0 gives a 400 × 400 bitmap, 3.0 gives 600 × 600.
        int size = (int) (200 * activity.getResources().getDisplayMetrics().density);
        qrCode = QRCodeUtil.createQRCodeBitmap(url, size, size);
        if (qrCode != null) {
            binding.ivQrcode.setImageBitmap(qrCode);
        }
        if (!StringUtil.isEmpty(userPhoto)) {
            Glide.with(activity).load(userPhoto).into(binding.ivUserHead);
        }
        binding.tvInviteUserName.setText(userName);
        binding.shareLayout.setOnClickListener(this);
        binding.saveLayout.setOnClickListener(this);
        binding.tvCancleQrcodeDialog.setOnClickListener(this);
        setContentView(binding.getRoot());
    }

    @Override
    public void onClick(View v) {
        // Dismiss comes first for every view, so the cancel text, which matches neither branch,
        // only closes the popup.
        dismiss();
        if (v == binding.shareLayout) {
            listener.QRCodeIconClick("weixin_share_friends", url);
        } else if (v == binding.saveLayout) {
            listener.QRCodeIconClick("save_loacl", url);
        }
    }

    public void showShareView() {
        // Gravity.BOTTOM with zero offsets puts the popup at the bottom edge of the anchor's
        // window; anchorView only supplies that window.
        showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Draws the save layout (QR code, photo, name) into a picture in the public Pictures folder
     * and tells the media scanner; without the storage permission it asks for it instead.
     */
    public void saveImage() {
        // Checked on every call; after a grant, onRequestPermissionsResult calls this method again
        // and the check then passes.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
            return;
        }
        SaveQrcodeViewBinding save = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.save_qrcode_view, null, false);
        if (qrCode != null) {
            save.ivSaveQrcode.setImageBitmap(qrCode);
        }
        // Takes whatever drawable the popup's head view holds right now, so a photo Glide has not
        // finished loading is missing from the picture.
        save.ivSaveHead.setImageDrawable(binding.ivUserHead.getDrawable());
        save.tvSaveName.setText(userName);
        View view = save.getRoot();
        // A view never attached to a window has no size until it is measured and laid out by hand;
        // the EXACTLY specs make it fill 720 × 1080 so that draw covers the whole bitmap.
        view.measure(View.MeasureSpec.makeMeasureSpec(SAVE_WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(SAVE_HEIGHT, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, SAVE_WIDTH, SAVE_HEIGHT);
        Bitmap bitmap = Bitmap.createBitmap(SAVE_WIDTH, SAVE_HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White is painted first because a new bitmap starts transparent and JPEG keeps no alpha,
        // so the layout's see-through areas come out white.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);

        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The result of mkdirs is not checked: if the folder is missing, opening the stream throws
        // FileNotFoundException, an IOException, and the failure toast shows.
        dir.mkdirs();
        // A millisecond timestamp in the name keeps repeated saves from overwriting each other.
        File file = new File(dir, "invite_" + System.currentTimeMillis() + ".jpg");
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
            // The scan broadcast makes the new file appear in the gallery; it and the success
            // toast are skipped when writing throws.
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            Toast.makeText(activity, "已保存到相册", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            LogUtil.e("saveImage " + e);
            Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
        } finally {
            // Recycled on success and on failure, since the bitmap serves only this one write.
            bitmap.recycle();
        }
    }

    /**
     * Not an override: the host activity has to forward its results here for a granted permission
     * to lead to a save.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_STORAGE) {
            return;
        }
        // An empty grantResults, which an interrupted request can produce, counts as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            saveImage();
        } else {
            Toast.makeText(activity, "请允许开启存储权限", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The type is "weixin_share_friends" for share or "save_loacl" for save, and the data is
     * always the parsed url.
     */
    public interface QRCodeClickListener {

        void QRCodeIconClick(String type, String data);

    }
}
