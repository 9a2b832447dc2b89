/*
 * Runs a two-sided ID card capture on the old Camera API. The surface callbacks and the activity's
 * resume and pause open and release the camera. The shutter button takes a JPEG, and onShot crops
 * it to the viewfinder frame, saves it in the app's files and passes a JSON with the file path to
 * the presenter as the front or back. Shared state is the camera handle, whether the surface
 * exists, which side is being shot, and done, which once set keeps resume and surface creation
 * from reopening the camera.
 */
package com.kernal.passportreader.sdk;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.kernal.passport.sdk.utils.ActivityCollector;
import com.peltero.cp.R;
import com.peltero.cp.base.BaseActivity;
import com.peltero.cp.databinding.ActivityOcrIdcardBinding;
import com.peltero.cp.ocr.presenter.IdCardOcrPresenter;
import com.peltero.cp.utils.ConstantConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ID card camera, the front side and then the back. Each shot is cut to the frame and handed
 * to the presenter with what was read of it (the OCR engine here reads nothing, so the fields stay
 * empty and are typed on the confirm screen); the presenter uploads it and calls back
 * startBackSide() for the back side, shootAgain() to shoot the same side again, bothSidesDone()
 * before leaving.
 */
public class CameraActivity extends BaseActivity implements SurfaceHolder.Callback, View.OnClickListener {
    private ActivityOcrIdcardBinding binding;
    private IdCardOcrPresenter presenter;
    /**
     * Null before the first successful open and after each release; every method that touches it
     * either opens it or checks for null first.
     */
    private Camera camera;
    /**
     * True between surfaceCreated and surfaceDestroyed; the preview is attached only while it
     * holds.
     */
    private boolean surfaceReady;
    /**
     * Flipped only by the flash button.
     */
    private boolean flashOn;
    /**
     * False for the front, true after startBackSide; it picks the hint text, the saved file name
     * and which presenter setter receives the JSON.
     */
    private boolean backSide;
    /**
     * Set by bothSidesDone and never cleared.
     */
    private boolean done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Comes before the content view is set, which the platform requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ocr_idcard);
        presenter = new IdCardOcrPresenter(this, binding);
        // The surface callbacks below drive surfaceReady and the camera's lifetime together with
        // onResume and onPause.
        binding.surfaceView.getHolder().addCallback(this);
        binding.imbtnTakepic.setOnClickListener(this);
        binding.imbtnCameraBack.setOnClickListener(this);
        binding.imbtnFlash.setOnClickListener(this);
        // Neither button gets a listener here, so they are hidden.
        binding.imbtnEject.setVisibility(View.GONE);
        binding.imbtnSpotDection.setVisibility(View.GONE);
        showSideHint();
        ActivityCollector.getInstance().addActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Once both sides are done, coming back to the screen does not reopen the camera.
        if (!done) {
            startPreview();
        }
    }

    @Override
    protected void onPause() {
        // The camera is let go on every pause and opened again by onResume.
        releaseCamera();
        super.onPause();
    }

    /**
     * The hint is built by setText on the take text, then appending the ID card text coloured over
     * its whole length, then the front or back text; the rejection text is emptied.
     */
    private void showSideHint() {
        binding.tvCameraDoctype.setText(getString(R.string.ocr_please_take));
        SpannableString idcard = new SpannableString(getString(R.string.ocr_please_idcard));
        idcard.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 0, idcard.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.tvCameraDoctype.append(idcard);
        binding.tvCameraDoctype.append(getString(backSide ? R.string.ocr_please_back : R.string.ocr_please_front));
        binding.tvRejectRecog.setText("");
    }

    private void startPreview() {
        try {
            if (camera == null) {
                // With no argument this opens the first back-facing camera; a throw when it is
                // busy or not permitted, or a null on a device without one followed by the
                // NullPointerException on the next line, all end in the catch below.
                camera = Camera.open();
            }
            Camera.Parameters parameters = camera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Continuous picture focus is set only where the device lists it; otherwise the
            // default mode stays.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            camera.setParameters(parameters);
            // Without a surface the camera stays open but not previewing; surfaceCreated calls
            // this method again and then takes this branch.
            if (surfaceReady) {
                camera.setPreviewDisplay(binding.surfaceView.getHolder());
                // The preview is turned 90 degrees, and saveCut turns the JPEG by the same 90 so
                // its crop matches what was on screen.
                camera.setDisplayOrientation(90);
                camera.startPreview();
            }
            // The shutter reappears here because onClick hides it for each shot; on failure it
            // keeps its current visibility.
            binding.imbtnTakepic.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            showToast(getString(R.string.openCameraPermission));
        }
    }

    /**
     * The null check lets onPause, surfaceDestroyed and bothSidesDone each call this in any order
     * and any number of times.
     */
    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Keeps the part of the shot inside the frame, turned as the screen showed it, as a JPEG.
     */
    private String saveCut(byte[] jpeg) {
        // Bytes that do not decode give null, which onShot treats as a failed shot.
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        // The matrix makes a rotated copy, so the bitmap's width and height swap.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        Rect frame = binding.viewfinderView.getFrame();
        int viewWidth = binding.viewfinderView.getWidth();
        int viewHeight = binding.viewfinderView.getHeight();
        // The frame is in viewfinder pixels and each edge is scaled by bitmap size over view size,
        // multiplying first to keep precision: frame.left 100 in a 1080-wide view over a 2448-wide
        // bitmap gives 100*2448/1080 = 226. Width and height stay at least 1. If the view is not
        // laid out or the frame is empty, the whole rotated picture is kept.
        if (viewWidth > 0 && viewHeight > 0 && !frame.isEmpty()) {
            int left = frame.left * bitmap.getWidth() / viewWidth;
            int top = frame.top * bitmap.getHeight() / viewHeight;
            int width = Math.max(1, frame.width() * bitmap.getWidth() / viewWidth);
            int height = Math.max(1, frame.height() * bitmap.getHeight() / viewHeight);
            bitmap = Bitmap.createBitmap(bitmap, left, top, width, height);
        }
        // One fixed name per side, so shooting a side again overwrites its earlier cut.
        String path = getFilesDir().getAbsolutePath() + File.separator
                + (backSide ? ConstantConfig.IDCARD_IMG_BACK : ConstantConfig.IDCARD_IMG_FRONT) + ".jpg";
        try {
            FileOutputStream out = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            return path;
        } catch (IOException e) {
            return null;
        }
    }

    private void onShot(byte[] jpeg) {
        String path = saveCut(jpeg);
        // A failed decode or write shows the failure toast and restarts the preview for the same
        // side.
        if (path == null) {
            showToast(getString(R.string.recognized_failed));
            shootAgain();
            return;
        }
        // Next to cutidcardPath the back gets validDateBegin and validDateEnd, the front
        // idcardName and idcardNum, all as empty strings.
        JSONObject json = new JSONObject();
        try {
            json.put("cutidcardPath", path);
            if (backSide) {
                json.put("validDateBegin", "");
                json.put("validDateEnd", "");
                presenter.setBackJson(json);
            } else {
                json.put("idcardName", "");
                json.put("idcardNum", "");
                presenter.setFrontJson(json);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The front side was uploaded: the back side is next.
     */
    public void startBackSide() {
        // The flag is set first so the hint and the next saveCut use the back side's text and file
        // name; startPreview restarts the preview, which the platform stops after takePicture.
        backSide = true;
        showSideHint();
        startPreview();
    }

    /**
     * Shoots the same side again (a failed upload the user gave up retrying).
     */
    public void shootAgain() {
        // backSide is left as it is, so the next shot replaces the same side's file.
        startPreview();
    }

    /**
     * Both sides are done: the camera is let go before the screen leaves.
     */
    public void bothSidesDone() {
        // Setting done first keeps onResume and surfaceCreated from opening the camera again after
        // it is let go here.
        done = true;
        releaseCamera();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The button is picked by reference; finishing leads to onPause, which releases the
        // camera.
        if (v == binding.imbtnCameraBack) {
            finish();
        } else if (v == binding.imbtnTakepic && camera != null) {
            // The shutter stays hidden until startPreview runs again, so no second takePicture is
            // issued while one is in progress.
            binding.imbtnTakepic.setVisibility(View.GONE);
            // Only the JPEG callback is given; the shutter and raw callbacks are null.
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    onShot(data);
                }
            });
        } else if (v == binding.imbtnFlash && camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            List<String> flashModes = parameters.getSupportedFlashModes();
            // The torch toggles only where FLASH_MODE_TORCH is listed; elsewhere a toast is shown
            // and flashOn stays as it was.
            if (flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                flashOn = !flashOn;
                parameters.setFlashMode(flashOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(parameters);
                // The button shows flash_off while the torch is on and flash_on while it is off.
                binding.imbtnFlash.setBackgroundResource(flashOn ? R.mipmap.flash_off : R.mipmap.flash_on);
            } else {
                showToast(getString(R.string.unsupportflash));
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The flag is set before startPreview so that call attaches the preview right away.
        surfaceReady = true;
        if (!done) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The preview cannot outlive its surface, so the camera is released with it; the next
        // surfaceCreated opens it again.
        surfaceReady = false;
        releaseCamera();
    }
}
