/*
 * Runs a camera screen that takes one photo and shows either the live preview or the shot, with
 * buttons to retake or use it. The camera opens on resume and is released on pause. The preview
 * starts only when the surface exists and no shot is held, so openCamera is called again from
 * every event that can make both true: resume, surface creation, retake, a camera switch or a
 * failed decode. Using the shot writes it as a JPEG into the app's files directory and passes that
 * path to the presenter.
 */
package com.peltero.cp.certify.ui;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.R;
import com.peltero.cp.base.BaseActivity;
import com.peltero.cp.certify.fetch.TakePicturePresenter;
import com.peltero.cp.databinding.ActivityTakePictureBinding;
import com.peltero.cp.utils.ConstantConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手持身份证照片: owns the camera (preview, front/back switch, shot, retake) and hands the photo
 * it keeps to the presenter, which uploads it and moves on.
 */
public class TakePictureActivity extends BaseActivity implements SurfaceHolder.Callback, View.OnClickListener {
    private ActivityTakePictureBinding binding;
    private TakePicturePresenter presenter;
    private Camera camera;
    /**
     * Index into the device's camera list; it starts at 0 and the switch button advances it.
     */
    private int cameraId = 0;
    /**
     * setPreviewDisplay needs a live surface, so preview waits for this flag, which surfaceCreated
     * sets and surfaceDestroyed clears.
     */
    private boolean surfaceReady;
    /**
     * Non-null while a shot is on screen; it blocks the preview in openCamera and is what
     * usePicture writes.
     */
    private Bitmap picture;
    /**
     * Stops a second takePicture before the first callback; it is also cleared on release, since
     * that pending shot is then abandoned.
     */
    private boolean takingPicture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_take_picture);
        presenter = new TakePicturePresenter(this, binding);
        binding.cerSvPicture.getHolder().addCallback(this);
        binding.cerTakePic.setOnClickListener(this);
        binding.cerPicRetake.setOnClickListener(this);
        binding.cerPicUse.setOnClickListener(this);
        binding.cerCameraSwitch.setOnClickListener(this);
        // The page starts in preview mode; the camera itself opens later, in onResume.
        showPreview();
    }

    @Override
    protected void onResume() {
        super.onResume();
        openCamera();
    }

    @Override
    protected void onPause() {
        // The camera is released before pausing because only one client can hold it at a time.
        releaseCamera();
        super.onPause();
    }

    private void openCamera() {
        try {
            // Reuses the open camera when the preview is only being restarted, e.g. after a
            // retake.
            if (camera == null) {
                camera = Camera.open(cameraId);
            }
            // A held shot keeps the preview off, e.g. when the app returns from the background
            // while the shot is shown.
            if (surfaceReady && picture == null) {
                camera.setPreviewDisplay(binding.cerSvPicture.getHolder());
                camera.setDisplayOrientation(displayDegrees());
                camera.startPreview();
            }
        } catch (Exception e) {
            // Any failure, such as a denied permission or a camera already in use, ends as this
            // toast. The camera may stay non-null if only the preview setup failed.
            showToast(getString(R.string.openCameraPermission));
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
            takingPicture = false;
        }
    }

    /** How far the picture of this camera is turned from the upright screen. */
    private int displayDegrees() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // The front camera's preview is mirrored, so its mount angle counts the other way:
            // orientation 270 gives (360 - 270) % 360 = 90, and 0 gives 360 % 360 = 0.
            return (360 - info.orientation % 360) % 360;
        }
        return info.orientation;
    }

    private void showPreview() {
        binding.cerPicShow.setVisibility(View.GONE);
        binding.cerPicRetake.setVisibility(View.GONE);
        binding.cerPicUse.setVisibility(View.GONE);
        binding.cerTakePic.setVisibility(View.VISIBLE);
        binding.cerCameraSwitch.setVisibility(View.VISIBLE);
        binding.scanviewfinder.setVisibility(View.VISIBLE);
    }

    private void showPicture(Bitmap bitmap) {
        // Set before the views change; openCamera and usePicture both read it.
        picture = bitmap;
        binding.cerPicShow.setImageBitmap(bitmap);
        binding.cerPicShow.setVisibility(View.VISIBLE);
        binding.cerPicRetake.setVisibility(View.VISIBLE);
        binding.cerPicUse.setVisibility(View.VISIBLE);
        binding.cerTakePic.setVisibility(View.GONE);
        binding.cerCameraSwitch.setVisibility(View.GONE);
        binding.scanviewfinder.setVisibility(View.GONE);
    }

    /** The shot turned upright, as the screen showed it (a front camera's mirrored back). */
    private Bitmap upright(byte[] jpeg) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // decodeByteArray returns null for data it cannot decode; the click callback then toasts
        // and restarts the preview.
        if (bitmap == null) {
            return null;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        Matrix matrix = new Matrix();
        // Turns the shot by the sensor's mount angle, e.g. 90 turns a landscape frame to portrait.
        matrix.postRotate(info.orientation);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            matrix.postScale(-1, 1);
        }
        // For a 90 or 270 turn the result's width and height are swapped; true smooths the
        // resampled pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private void usePicture() {
        // The name is fixed, so each use overwrites the previous shot's file.
        String path = getFilesDir().getAbsolutePath() + File.separator + ConstantConfig.HANDLE_IDCARD_IMG + ".jpg";
        try {
            FileOutputStream out = new FileOutputStream(path);
            // JPEG quality 90 on the 0 to 100 scale.
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            // The presenter receives only the saved path, under the key handleIdcardPath.
            presenter.uploadIdcard(new JSONObject().put("handleIdcardPath", path));
        } catch (IOException | JSONException e) {
            showToast(getString(R.string.recognized_failed));
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // A tap is ignored while a shot is pending or when no camera is open.
        if (v == binding.cerTakePic && camera != null && !takingPicture) {
            takingPicture = true;
            // Taking a picture stops the preview; only a retake, a failed decode or a later
            // openCamera restarts it.
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    // Cleared first, so a later tap still works when decoding fails.
                    takingPicture = false;
                    Bitmap bitmap = upright(data);
                    if (bitmap != null) {
                        showPicture(bitmap);
                    } else {
                        showToast(getString(R.string.recognized_failed));
                        openCamera();
                    }
                }
            });
        } else if (v == binding.cerPicRetake) {
            // The shot must be cleared before openCamera, or the held-shot check would keep the
            // preview off.
            picture = null;
            showPreview();
            openCamera();
        } else if (v == binding.cerPicUse && picture != null) {
            usePicture();
        } else if (v == binding.cerCameraSwitch && Camera.getNumberOfCameras() > 1) {
            // The current camera is released before the next one opens, since both cannot be held
            // at once.
            releaseCamera();
            // Cycles through the cameras, e.g. with two: 0, 1, 0.
            cameraId = (cameraId + 1) % Camera.getNumberOfCameras();
            openCamera();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The surface may appear after onResume has already opened the camera, so the preview
        // start is tried again here.
        surfaceReady = true;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        // The preview stops with the surface, but the camera stays held until onPause releases it.
        if (camera != null) {
            camera.stopPreview();
        }
    }
}
