/*
 * Runs a full-screen camera screen that reads a bank card number from live preview frames and
 * hands the result to the caller or to a presenter. Each preview frame arrives on the main thread
 * in onPreviewFrame, which, while busy is clear and the counter num is zero, stores the frame and
 * starts a FrameProcessThread; that thread runs processFrame, which sets the recognition region on
 * BankCardAPI and calls recoginze. A successful read stops the kernel, saves the frame as a JPEG
 * and goes to finishRecognition, while the take button instead captures through the camera and
 * finishes with an empty result. Rotations seen per frame are passed to handlers on the main
 * thread that rebuild the layout and preview, and a self-repeating handler message keeps auto
 * focus running. Lifecycle order matters: onStart creates the kernel and reads the intent extras,
 * onResume opens the camera and starts the preview, and onStop and onDestroy stop focus and
 * release the camera.
 */
package com.kernal.passportreader.sdk;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.PictureCallback;
import android.hardware.Camera.PreviewCallback;
import android.hardware.Camera.ShutterCallback;
import android.hardware.Camera.Size;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceHolder.Callback;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.kernal.bankcard.BankCardRecognizer;
import com.kernal.passport.sdk.utils.ActivityCollector;
import com.kernal.passport.sdk.utils.CameraHelper;
import com.kernal.passport.sdk.utils.DevcodeConfig;
import com.kernal.passport.sdk.view.ViewfinderView;
import com.peltero.cp.R;
import com.peltero.cp.base.BaseActivity;
import com.peltero.cp.databinding.ActivityCameraOcrBinding;
import com.peltero.cp.ocr.presenter.BankCardOcrPresenter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import kernal.bankcard.android.BankCardAPI;
import kernal.idcard.android.Frame;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that owns the camera, the preview surface and the recognition kernel; the flags busy
 * and num, written by both the main thread and frame threads, decide whether a new frame is
 * processed.
 */
@SuppressLint("NewApi")
public class CameraActivityB extends BaseActivity implements PreviewCallback, Callback, OnClickListener {

    /**
     * Matches the camera's default preview format, so the preview bytes kept in data can be
     * wrapped by YuvImage without conversion.
     */
    private final int IMAGE_FORMAT = ImageFormat.NV21;
    private SurfaceHolder surfaceHolder;
    private Camera camera;
    private Parameters parameters;
    private List<Size> supportSizeList;
    private Size previewSize;
    public String saveDirectory;
    private int screenWidth, screenHeight;
    private int previewWidth, previewHeight;
    /**
     * Display orientation in degrees from CameraHelper.computeOrientation; 90 and 270 select the
     * landscape layout and region, 0 and 180 the portrait ones.
     */
    private int orientation = 0;
    /**
     * Recognition region in preview pixels, recomputed by processFrame for each frame before it is
     * passed to WTSetROI.
     */
    private int roi_left, roi_top, roi_right, roi_bottom;
    /**
     * Surface pixels per preview pixel, set once on the first processed frame and used to turn
     * screen positions into preview positions for the portrait region.
     */
    private float scale;
    private DisplayMetrics metrics = new DisplayMetrics();
    private boolean fixedFocus = false;
    private boolean useZoom = false;
    /**
     * Latest display rotation code from the window manager, refreshed on each accepted preview
     * frame and compared with orientation_old in processFrame to spot a rotation.
     */
    private int dDegree = 0;
    private int orientation_old = 0;
    private int numcount_degree = 0;
    /**
     * Kept across preview restarts so startPreview turns the torch back on after the camera is
     * reopened.
     */
    private boolean flashOn = false;
    /**
     * Counter that gates frame threads: onPreviewFrame starts one only at zero, processFrame
     * raises it while working and lowers it after recognition, and the -1 set on leaving blocks
     * every further frame.
     */
    private int num = 0;
    /**
     * JPEG quality for both save methods; 100 is the top of the 0 to 100 range compressToJpeg
     * takes.
     */
    private int quality = 100;
    private String passportJsonString = "";
    private int m_roi[] = new int[4];
    private boolean isGetImage = false;
    private Vibrator vibrator;

    /**
     * Most recent preview frame, set on the main thread and read by the frame thread and by the
     * picture callback.
     */
    private byte[] data;

    /**
     * Static, so the value is shared by every instance of this activity and outlives it; both
     * layout methods reset it to false.
     */
    public static boolean ejected = false;
    /**
     * Static toggle flipped by the spot-detection button; both layouts read it to pick that
     * button's image.
     */
    public static boolean spotDetectionOn = false;

    /**
     * Document type from the nMainId extra, also handed to ViewfinderView.setIdcardType; being
     * static it can be read without an instance.
     */
    public static int documentType;

    private Message m;

    /**
     * While true, onPreviewFrame ignores frames and processFrame returns early; it is set on a
     * rotation, a shot, a successful read and on leaving, and cleared by the orientation handlers,
     * clearBusyRun and scanAgain.
     */
    public boolean busy = false;
    /**
     * True until the first frame reaches processFrame, which then reads the preview size and
     * scale; surfaceChanged also checks it to choose the full orientation restart.
     */
    private boolean isFirstEnterDoPreviewFrame = true;
    private BankCardRecognizer pr;

    /**
     * Runs the auto-focus loop on the main thread: message 100 calls triggerAutoFocus, which posts
     * the next 100 after 2500 ms, so the loop ends only when message 100 is removed.
     */
    private Handler mAutoFocusHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Falls through into default, which only breaks, so nothing more runs.
                case 100:
                    triggerAutoFocus();
                default:
                    break;
            }
        }
    };

    /**
     * Reopens the busy gate when run; every exit path removes it from delayHandler so it cannot
     * reopen frame processing after finish.
     */
    private Runnable clearBusyRun = new Runnable() {

        @Override
        public void run() {
            CameraActivityB.this.busy = false;
        }
    };

    /**
     * Recognition kernel created and initialised in onStart; recoginze releases it after a
     * successful read, and initCardKernel sets it up again.
     */
    private kernal.bankcard.android.BankCardAPI cardKernal;

    private int mOri_old = -1;
    private int mOri_old2 = -1;
    private int mOri_old3 = -1;
    /**
     * Set by onResume and cleared after each layout pass; while set, updateRotation restarts the
     * whole preview instead of only turning the display.
     */
    private boolean isLayouted = false;
    private Frame plateFrame = new Frame();

    /**
     * Recomputes screen size and orientation on the main thread, then lays out. Message 100, sent
     * when the camera could not be opened, only lays out again, while any other message also
     * re-picks the preview size through updateRotation. Either way it reopens the busy gate.
     */
    private Handler mOrientationHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            cameraHelper.updateScreenSize(CameraActivityB.this);
            screenWidth = cameraHelper.screenWidth;
            screenHeight = cameraHelper.screenHeight;
            orientation = CameraHelper.computeOrientation(screenWidth, screenHeight, dDegree, orientation);

            if (msg.what == 100) {
                if (90 == orientation || 270 == orientation) {
                    layoutLandscape();
                } else if (0 == orientation || 180 == orientation) {
                    layoutPortrait();
                }
            } else {
                if (90 == orientation || 270 == orientation) {
                    updateRotation(dDegree);
                    layoutLandscape();
                } else if (0 == orientation || 180 == orientation) {
                    updateRotation(dDegree);
                    layoutPortrait();
                }
            }
            busy = false;
            isLayouted = false;
        }
    };

    /**
     * Shows one of three spot-detection hints keyed by msg.what 1, 2 or 3, reusing a single Toast
     * so a quick second tap replaces the text instead of stacking toasts.
     */
    private Handler toastHander = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (toast != null) {
                    toast.setText(R.string.detectLightspot);
                } else {
                    toast = Toast.makeText(getApplicationContext(), getString(R.string.detectLightspot),
                            Toast.LENGTH_SHORT);
                }
            } else if (msg.what == 2) {
                if (toast != null) {
                    toast.setText(R.string.opendetectLightspot);
                } else {
                    toast = Toast.makeText(getApplicationContext(), getString(R.string.opendetectLightspot),
                            Toast.LENGTH_SHORT);
                }
            } else if (msg.what == 3) {
                if (toast != null) {
                    toast.setText(R.string.closeddetectLightspot);
                } else {
                    toast = Toast.makeText(getApplicationContext(), getString(R.string.closeddetectLightspot),
                            Toast.LENGTH_SHORT);
                }
            }
            // Below Android N the toast is shown for only 300 ms through showToastFor; from N on
            // it uses the standard short length.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                showToastFor(toast, 300);
            } else {
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        }
    };

    private Toast toast;
    private double screenInches = 0;

    /**
     * Shows the toast at once on one timer thread and cancels it after msec milliseconds on a
     * second, so the visible time can be shorter than the Toast length constants allow; 300 gives
     * roughly a third of a second.
     */
    public static void showToastFor(Toast toast, int msec) {
        final Timer timer1, timer2;
        final Toast t = toast;
        timer1 = new Timer();
        timer1.schedule(new TimerTask() {
            public void run() {
                t.show();
                VdsAgent.showToast(t);
            }
        }, 0);
        timer2 = new Timer();
        timer2.schedule(new TimerTask() {
            public void run() {
                t.cancel();
                timer1.cancel();
            }
        }, msec);
    }

    /**
     * Full orientation restart used on the first surface change: it picks a preview size for the
     * new orientation, restarts the preview with it, lays out the matching screen and reopens the
     * busy gate.
     */
    private Runnable orientationRun = new Runnable() {

        @Override
        public void run() {
            cameraHelper.updateScreenSize(CameraActivityB.this);
            screenWidth = cameraHelper.screenWidth;
            screenHeight = cameraHelper.screenHeight;
            orientation = CameraHelper.computeOrientation(screenWidth, screenHeight, dDegree, orientation);
            if (90 == orientation || 270 == orientation) {
                cameraHelper.choosePreviewSize(camera, orientation, supportSizeList);
                startPreview();
                layoutLandscape();
            } else if (0 == orientation || 180 == orientation) {
                cameraHelper.choosePreviewSize(camera, orientation, supportSizeList);
                startPreview();
                layoutPortrait();
            }
            busy = false;
            isLayouted = false;
        }
    };

    private int m_flag_vehicle = 0;

    /**
     * Static handler shared by instances; onDestroy and the exit paths set it to null after
     * removing clearBusyRun, and onStart creates it again when it is null.
     */
    public static Handler delayHandler = new Handler();
    /**
     * Wraps the text in one span coloring every character; INCLUSIVE_EXCLUSIVE lets text later
     * inserted at the start take the color but not text appended at the end.
     */
    private SpannableString colorText(int color, String text) {
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        spannableString.setSpan(span, 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Writes the whole current preview frame in data as a JPEG at path, creating saveDirectory
     * first; previewSize must already have been set by processFrame, and write errors are only
     * printed.
     */
    private void saveJpeg(String path) {
        File dir = new File(saveDirectory);
        if (!dir.exists())
            dir.mkdirs();
        YuvImage image = new YuvImage(data, IMAGE_FORMAT, previewSize.width, previewSize.height, null);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // The rectangle covers the full frame, for example 0, 0, 1280, 720 for a 1280x720 preview.
        image.compressToJpeg(new Rect(0, 0, previewSize.width, previewSize.height), quality, stream);
        try {
            FileOutputStream fos = new FileOutputStream(path);
            fos.write(stream.toByteArray());
            fos.close();
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Packs the image path, an empty URL, the card number from result[1] and the expiry from
     * result[3] into JSON. JSONObject.putOpt skips null values, so the all-null array from a
     * manual shot gives JSON with only the path and the URL.
     */
    private void finishRecognition(String[] result) {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("bankcardImgPath", bankcardImagePath);
            json.putOpt("bankcardImgUrl", "");

            json.putOpt("cardNum", result[1]);
            json.putOpt("cardDate", result[3]);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Mode 1, from the REQUEST_OCR_BANKCARD extra, returns just the number to the caller and
        // closes, and optString yields an empty string when cardNum was left out. Any other mode
        // hands the JSON to the presenter on the UI thread, because this method can be reached
        // from a frame thread.
        if (requestMode == 1) {
            Intent data = new Intent();
            data.putExtra("bankCardNo", json.optString("cardNum"));
            setResult(RESULT_OK, data);
            finish();
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ocrPresenter.submitBankcard(json);
                }
            });
        }
    }

    /**
     * @param srcDatas 原始NV21数据
     * @param srcWidth 原始图片宽度
     */
    private static byte[] mirrorNV21(byte[] srcDatas, int srcWidth, int srcHeight) {
        // Output has the NV21 size: a luma plane of width*height bytes plus half that again of
        // interleaved chroma, so 1280x720 gives 921600 + 460800 = 1382400 bytes.
        byte[] mirrorDatas = new byte[srcWidth * srcHeight * 3 / 2];
        int k = 0;
        // Copies the luma bytes in reverse order, so the last pixel becomes the first and the luma
        // image ends up turned by a half turn.
        for (int i = srcWidth * srcHeight - 1; i >= 0; i--) {
            mirrorDatas[k++] = srcDatas[i];
        }

        // UV 数据紧接在 Y 数据之后继续写入
        for (int i = srcWidth * srcHeight * 3 / 2 - 1; i >= srcWidth * srcHeight; i -= 2) {
            // Walks the chroma pairs from the end while copying each two-byte pair in its own
            // order, so the chroma plane is turned the same way as the luma plane.
            mirrorDatas[k++] = srcDatas[i - 1];
            mirrorDatas[k++] = srcDatas[i];
        }
        return mirrorDatas;
    }

    /**
     * Opens the default camera if none is held and asks CameraHelper to choose a preview size from
     * the supported list. If opening fails a permission hint is shown, camera stays null,
     * getParameters then throws, and the outer catch sends message 100 so the orientation handler
     * still lays out the screen.
     */
    private void openCamera() {
        try {
            try {
                if (camera == null) {
                    camera = Camera.open();
                }
            } catch (Exception e) {
                Toast toast = Toast.makeText(getApplicationContext(), getString(R.string.openCameraPermission), Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
            parameters = camera.getParameters();
            supportSizeList = parameters.getSupportedPreviewSizes();
            cameraHelper.choosePreviewSize(camera, orientation, supportSizeList);

        } catch (Exception e) {
            m = new Message();
            m.what = 100;
            mOrientationHander.sendMessage(m);
        }
    }

    /**
     * Builds the hint from three string resources, coloring only the middle one with the primary
     * color.
     */
    private void showDoctypeHint() {
        binding.tvCameraDoctype.setText(getResources().getString(R.string.ocr_please_take));
        binding.tvCameraDoctype.append(colorText(getResources().getColor(R.color.colorPrimary),getResources().getString(R.string.ocr_please_debit)));
        binding.tvCameraDoctype.append(getResources().getString(R.string.ocr_please_front));
    }

    /**
     * Sizes and places the controls for a landscape screen as fractions of screenWidth and
     * screenHeight, which must be refreshed beforehand; on a 1920x1080 screen the flash button is
     * 54 px square at left 1708 and top 86. It also resets takePhotoRequested and ejected, so a
     * pending shot is dropped by a relayout.
     */
    public void layoutLandscape() {
        takePhotoRequested = false;
        ejected = false;
        binding.imbtnCameraBack.setOnClickListener(this);
        binding.imbtnFlash.setOnClickListener(this);
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        dDegree = getWindowManager().getDefaultDisplay().getRotation();
        binding.viewfinderView.setDirecttion(dDegree);
        //闪光灯
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) (0.05 * screenHeight),
                (int) (0.05 * screenHeight));
        lp.leftMargin = (int) (0.89 * screenWidth);
        lp.topMargin = (int) (0.08 * screenHeight);
        binding.imbtnFlash.setLayoutParams(lp);
        //关闭按钮
        lp = new RelativeLayout.LayoutParams((int) (0.05 * screenHeight), (int) (0.05 * screenHeight));
        lp.leftMargin = (int) (0.02 * screenWidth);
        lp.topMargin = (int) (0.08 * screenHeight);
        binding.imbtnCameraBack.setLayoutParams(lp);
        //光斑检测按钮
        lp = new RelativeLayout.LayoutParams((int) (0.15 * screenWidth), (int) (0.12 * screenWidth));
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp.topMargin = (int) (0.07 * screenHeight);
        binding.imbtnSpotDection.setLayoutParams(lp);
        binding.imbtnSpotDection.setOnClickListener(this);
        if (spotDetectionOn) {
            binding.imbtnSpotDection.setBackgroundResource(R.mipmap.spot_dection_on);
        } else {
            binding.imbtnSpotDection.setBackgroundResource(R.mipmap.spot_dection_off);
        }
        //拍照按钮
        RelativeLayout.LayoutParams lp_takepic = new RelativeLayout.LayoutParams((int) (0.1 * screenHeight),
                (int) (0.1 * screenHeight));
        lp_takepic.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp_takepic.topMargin = (int) (0.75 * screenHeight);

        int surfaceWidth = cameraHelper.surfaceWidth;
        int surfaceHeight = cameraHelper.surfaceHeight;
        // A surface view as tall as the screen, or not yet measured with height 0, fills the
        // screen.
        if (screenHeight == binding.surfaceView.getHeight() || binding.surfaceView.getHeight() == 0) {
            lp = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
            binding.surfaceView.setLayoutParams(lp);
            binding.imbtnTakepic.setLayoutParams(lp_takepic);
        } else if (screenHeight > binding.surfaceView.getHeight() && binding.surfaceView.getHeight() != 0) {
            int margin = (screenHeight - binding.surfaceView.getHeight()) / 2;
            lp_takepic.topMargin -= margin;
            int w = binding.surfaceView.getHeight() * screenWidth / screenHeight;
            lp = new RelativeLayout.LayoutParams(w, screenHeight);
            lp.leftMargin = (screenWidth - w) / 2;
            binding.surfaceView.setLayoutParams(lp);
            binding.imbtnTakepic.setLayoutParams(lp_takepic);
        }

        //弹出按钮
        lp = new RelativeLayout.LayoutParams((int) (0.6 * screenWidth), (int) (0.03 * screenHeight));
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        binding.imbtnEject.setLayoutParams(lp);
        binding.imbtnEject.setBackgroundResource(R.mipmap.locker_btn_def01);

        // When CameraHelper chose a surface smaller than the screen, that size wins: the surface
        // is centered and the take button moves near the right edge, centered vertically.
        if (surfaceWidth < screenWidth || surfaceHeight < screenHeight) {
            lp = new RelativeLayout.LayoutParams(surfaceWidth, surfaceHeight);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            binding.surfaceView.setLayoutParams(lp);

            //拍照按钮
            lp = new RelativeLayout.LayoutParams((int) (0.1 * screenHeight), (int) (0.1 * screenHeight));
            lp.addRule(RelativeLayout.CENTER_VERTICAL);
            lp.leftMargin = (int) (0.83 * screenWidth);
            binding.imbtnTakepic.setLayoutParams(lp);
        }

        // Centers the hint background over the viewfinder frame as frame left plus half the frame
        // width minus half the view width, so a frame at 200 with width 1000 and a 400 px view
        // gives 500. getWidth is 0 before measuring, so an early pass puts the view's left edge at
        // the frame center.
        RelativeLayout.LayoutParams lp0 = (RelativeLayout.LayoutParams) binding.bgCameraDoctype.getLayoutParams();
        lp0.leftMargin = (int) (binding.viewfinderView.getFrame().left + binding.viewfinderView.getFrame().width()
                * 0.5 - binding.bgCameraDoctype.getWidth() * 0.5);
        binding.bgCameraDoctype.setLayoutParams(lp0);

        lp0 = (RelativeLayout.LayoutParams) binding.tvRejectRecog.getLayoutParams();
        lp0.leftMargin = (int) (binding.viewfinderView.getFrame().left
                + binding.viewfinderView.getFrame().width() * 0.5 - binding.tvRejectRecog.getWidth() * 0.5);
        binding.tvRejectRecog.setLayoutParams(lp0);

        // screenInches is the diagonal in inches computed in onCreate; screens of 8 inches or more
        // get the larger text.
        if (screenInches >= 8) {
            binding.tvCameraDoctype.setTextSize(20);
        } else {
            binding.tvCameraDoctype.setTextSize(16);
        }

        if (documentType == 3000) {
            binding.imbtnEject.setVisibility(View.GONE);
        } else {
            binding.imbtnEject.setVisibility(View.GONE);
        }

    }

    /**
     * Picks a preview size for the current orientation; right after onResume, while isLayouted is
     * set, it restarts the preview with that size, otherwise it only rotates the display and
     * ignores any failure.
     */
    public void updateRotation(int direction) {
        cameraHelper.choosePreviewSize(camera, orientation, supportSizeList);

        if (isLayouted) {
            startPreview();
        } else {
            try {
                camera.setDisplayOrientation(orientation);
            } catch (Exception e) {

            }
        }

    }

    /**
     * Saves a region of an NV21 frame as a JPEG at bankcardImagePath, creating dir if needed; the
     * rectangle is given in frame pixels. On one device model the frame is first passed through
     * mirrorNV21.
     */
    public void saveCroppedJpeg(byte[] data, String fileName, String dir, int previewWidth, int previewHeight,
                                int roi_left, int roi_top, int roi_right, int roi_bottom) {
        byte[] rawImage = data;
        String deviceModel = android.os.Build.MODEL;
        if ("Nexus 5X".equals(deviceModel)) {
            rawImage = mirrorNV21(data, previewWidth, previewHeight);
        }
        File dir_Image = new File(dir);
        if (!dir_Image.exists()) {
            dir_Image.mkdirs();
        }
        YuvImage image = new YuvImage(rawImage, IMAGE_FORMAT, previewWidth, previewHeight, null);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        image.compressToJpeg(new Rect(roi_left, roi_top, roi_right, roi_bottom), quality, stream);
        try {
            FileOutputStream fos = new FileOutputStream(bankcardImagePath);
            fos.write(stream.toByteArray());
            fos.close();
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Portrait counterpart of layoutLandscape, sizing controls mostly from screenWidth; on a
     * 1080x1920 screen the flash button is 54 px square at left 64 and top 153.
     */
    public void layoutPortrait() {
        takePhotoRequested = false;
        ejected = false;
        binding.imbtnCameraBack.setOnClickListener(this);
        binding.imbtnFlash.setOnClickListener(this);
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        dDegree = getWindowManager().getDefaultDisplay().getRotation();
        binding.viewfinderView.setDirecttion(dDegree);
        //闪光灯
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) (0.05 * screenWidth),
                (int) (0.05 * screenWidth));
        lp.leftMargin = (int) (0.06 * screenWidth);
        lp.topMargin = (int) (0.08 * screenHeight);
        binding.imbtnFlash.setLayoutParams(lp);
        //关闭按钮
        lp = new RelativeLayout.LayoutParams((int) (0.05 * screenWidth), (int) (0.05 * screenWidth));
        lp.leftMargin = (int) (0.06 * screenWidth);
        // Places the back button near the bottom at 97 percent of the height less 8 percent of the
        // width, so 1862 minus 86 gives 1776 on a 1080x1920 screen.
        lp.topMargin = (int) (0.97 * screenHeight) - (int) (0.08 * screenWidth);
        binding.imbtnCameraBack.setLayoutParams(lp);
        //光斑检测按钮
        lp = new RelativeLayout.LayoutParams((int) (0.08 * screenWidth), (int) (0.07 * screenWidth));
        lp.leftMargin = (int) (0.05 * screenWidth);
        lp.topMargin = (int) (0.57 * screenHeight) - (int) (0.08 * screenWidth);
        binding.imbtnSpotDection.setLayoutParams(lp);
        binding.imbtnSpotDection.setOnClickListener(this);
        if (spotDetectionOn) {
            binding.imbtnSpotDection.setBackgroundResource(R.mipmap.spot_dection_on);
        } else {
            binding.imbtnSpotDection.setBackgroundResource(R.mipmap.spot_dection_off);
        }
        //拍照按钮
        RelativeLayout.LayoutParams lp_takepic = new RelativeLayout.LayoutParams((int) (0.1 * screenWidth),
                (int) (0.1 * screenWidth));
        lp_takepic.addRule(RelativeLayout.CENTER_VERTICAL);
        lp_takepic.leftMargin = (int) (0.885 * screenWidth);

        int surfaceWidth = cameraHelper.surfaceWidth;
        int surfaceHeight = cameraHelper.surfaceHeight;
        // A surface as wide as the screen, or not yet measured with width 0, fills the screen.
        if (screenWidth == binding.surfaceView.getWidth() || binding.surfaceView.getWidth() == 0) {
            lp = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
            binding.surfaceView.setLayoutParams(lp);
            binding.imbtnTakepic.setLayoutParams(lp_takepic);
        } else if (screenWidth > binding.surfaceView.getWidth()) {
            int height = binding.surfaceView.getWidth() * screenHeight / screenWidth;
            lp = new RelativeLayout.LayoutParams(screenWidth, height);
            lp.topMargin = (screenHeight - height) / 2;
            binding.surfaceView.setLayoutParams(lp);
            //拍照按钮
            RelativeLayout.LayoutParams lp_takepic2 = new RelativeLayout.LayoutParams((int) (0.1 * screenWidth),
                    (int) (0.1 * screenWidth));
            lp_takepic2.addRule(RelativeLayout.CENTER_VERTICAL);
            lp_takepic2.leftMargin = (int) (0.83 * screenWidth);
            binding.imbtnTakepic.setLayoutParams(lp_takepic2);
        }

        // The eject handle becomes a thin strip on the right edge, centered vertically.
        lp = new RelativeLayout.LayoutParams((int) (0.03 * screenWidth), (int) (0.4 * screenHeight));
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        binding.imbtnEject.setLayoutParams(lp);
        binding.imbtnEject.setBackgroundResource(R.mipmap.locker_btn);

        // As in landscape, a smaller surface chosen by CameraHelper wins and is centered, and the
        // flash, back and take buttons are placed again to suit it.
        if (surfaceWidth < screenWidth || surfaceHeight < screenHeight) {
            lp = new RelativeLayout.LayoutParams(surfaceWidth, surfaceHeight);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            binding.surfaceView.setLayoutParams(lp);

            //闪光灯
            lp = new RelativeLayout.LayoutParams((int) (0.05 * screenWidth), (int) (0.05 * screenWidth));
            lp.leftMargin = (int) (0.1 * screenWidth);
            lp.topMargin = (int) (0.08 * screenHeight);
            binding.imbtnFlash.setLayoutParams(lp);
            //关闭按钮
            lp = new RelativeLayout.LayoutParams((int) (0.05 * screenWidth), (int) (0.05 * screenWidth));
            lp.leftMargin = (int) (0.1 * screenWidth);
            lp.topMargin = (int) (0.92 * screenHeight) - (int) (0.04 * screenWidth);
            binding.imbtnCameraBack.setLayoutParams(lp);
            //拍照按钮
            RelativeLayout.LayoutParams lp_takepic2 = new RelativeLayout.LayoutParams((int) (0.1 * screenWidth),
                    (int) (0.1 * screenWidth));
            lp_takepic2.addRule(RelativeLayout.CENTER_VERTICAL);
            lp_takepic2.leftMargin = (int) (0.885 * screenWidth);
            binding.imbtnTakepic.setLayoutParams(lp_takepic2);
        }

        RelativeLayout.LayoutParams lp0 = (RelativeLayout.LayoutParams) binding.bgCameraDoctype.getLayoutParams();
        lp0.leftMargin = (int) (binding.viewfinderView.getFrame().left + binding.viewfinderView.getFrame().width()
                * 0.5 - binding.bgCameraDoctype.getWidth() * 0.5);
        binding.bgCameraDoctype.setLayoutParams(lp0);

        lp0 = (RelativeLayout.LayoutParams) binding.tvRejectRecog.getLayoutParams();
        lp0.leftMargin = (int) (binding.viewfinderView.getFrame().left
                + binding.viewfinderView.getFrame().width() * 0.5 - binding.tvRejectRecog.getWidth() * 0.5);
        binding.tvRejectRecog.setLayoutParams(lp0);

        if (screenInches >= 8) {
            binding.tvCameraDoctype.setTextSize(20);
        } else {
            binding.tvCameraDoctype.setTextSize(16);
        }

        if (documentType == 3000) {
            binding.imbtnEject.setVisibility(View.GONE);
        } else {
            binding.imbtnEject.setVisibility(View.GONE);
        }

    }

    /**
     * Applies the size chosen by CameraHelper and the fixed capture settings, attaches the
     * surface, registers this activity for preview frames and starts the preview. All parameters
     * are applied before startPreview, and a torch left on through flashOn is set again. Any
     * failure is only printed, leaving the preview stopped.
     */
    public void startPreview() {
        try {
            if (camera == null) {
                camera = Camera.open();
            }
            previewWidth = cameraHelper.previewWidth;
            previewHeight = cameraHelper.previewHeight;
            parameters = camera.getParameters();
            parameters.setPictureFormat(ImageFormat.JPEG);
            parameters.setExposureCompensation(0);
            parameters.setPreviewSize(previewWidth, previewHeight);
            try {
                // 通过SurfaceView显示取景画面
                camera.setPreviewDisplay(surfaceHolder);
            } catch (IOException e) {
                e.printStackTrace();
            }
            {
                if (flashOn && parameters.getSupportedFlashModes().contains(Parameters.FLASH_MODE_TORCH)) {
                    parameters.setFlashMode(Parameters.FLASH_MODE_TORCH);// 开启闪光灯
                }

                List<String> focusModes = parameters.getSupportedFocusModes();
                if (focusModes.contains(Parameters.FOCUS_MODE_AUTO)) {
                    parameters.setFocusMode(Parameters.FOCUS_MODE_AUTO);
                }
                camera.setPreviewCallback(this);
                camera.setParameters(parameters);
                camera.setDisplayOrientation(orientation);
                camera.startPreview();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Locks on this, the same monitor processFrame holds, so the camera is not released in the
     * middle of a frame step. The preview callback is cleared first so no further frames are
     * delivered, and camera is nulled so openCamera and startPreview open a new one.
     */
    public void releaseCamera() {
        synchronized (this) {
            try {
                if (camera != null) {
                    camera.setPreviewCallback(null);
                    camera.stopPreview();
                    camera.release();
                    camera = null;
                }
            } catch (Exception e) {
                Log.i("TAG", e.getMessage());
            }
        }
    }

    /**
     * Starts one auto-focus pass and schedules the next one 2500 ms later through message 100, so
     * focus repeats while the camera stays open. Without auto-focus support it shows a hint and
     * schedules nothing more.
     */
    public void triggerAutoFocus() {
        Camera fcamera = this.camera;
        try {
            if (fcamera != null) {
                if ((camera.getParameters().getSupportedFocusModes() != null)
                        && (camera.getParameters().getSupportedFocusModes()
                        .contains(Camera.Parameters.FOCUS_MODE_AUTO))) {
                    try {
                        camera.autoFocus(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    mAutoFocusHander.sendEmptyMessageDelayed(100, 2500);
                }

                else {

                    Looper.prepare();
                    Toast toast = Toast.makeText(getBaseContext(), getString(R.string.unsupport_auto_focus), Toast.LENGTH_LONG);
                    toast.show();
                    VdsAgent.showToast(toast);
                    Looper.loop();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Set by the take button; the next processFrame call with a kernel takes a picture instead of
     * recognizing.
     */
    private boolean takePhotoRequested = false;
    private ToneGenerator tone;

    /**
     * Runs on a frame thread under the same lock as releaseCamera. It marks a rotation for the
     * orientation handler, fixes the preview size and scale on the first frame, then either takes
     * a requested picture or sets the recognition region and recognizes the stored frame.
     */
    public void processFrame() {
        synchronized (this) {
            // num is raised before the busy check; on the early return and in the picture branch
            // it is not lowered, so onPreviewFrame starts no more threads until scanAgain or
            // onStart sets it back to zero.
            num++;
            if (busy) {
                return;
            } else {
                // A rotation closes the gate and posts a plain message; the handler then re-picks
                // the preview size, lays out again and clears busy.
                if (dDegree != orientation_old) {
                    busy = true;
                    Message message = new Message();
                    mOrientationHander.sendMessage(message);
                    orientation_old = dDegree;
                }
                if (isFirstEnterDoPreviewFrame) {
                    isFirstEnterDoPreviewFrame = false;
                    previewSize = camera.getParameters().getPreviewSize();
                    // For example, a 1920 px surface width and a 1280x720 preview give a scale of
                    // 1920/720, about 2.67, in landscape and 1920/1280 = 1.5 in portrait.
                    if (90 == orientation || 270 == orientation) {
                        scale = (float) cameraHelper.surfaceWidth / previewSize.height;
                    } else {
                        scale = (float) cameraHelper.surfaceWidth / previewSize.width;
                    }
                }
                if (takePhotoRequested && cardKernal != null) {
                    busy = true;

                    // The focus loop is stopped before the shot, and busy stays set until
                    // scanAgain reopens the gate.
                    mAutoFocusHander.removeMessages(100);
                    camera.takePicture(shutterCallback, null, mPicture);
                    return;
                } else if (cardKernal != null && !takePhotoRequested) {
                    // Landscape region: across it spans 2.5 to 97.5 percent of the preview height,
                    // and along the width it is a band 0.59375 times the height deep, centered; a
                    // 1280x720 preview gives left 18, right 702, top 426 and bottom 853.
                    if (90 == orientation || 270 == orientation) {
                        roi_left = (int) (previewSize.height * 0.025);
                        roi_top = (int) ((previewSize.width - previewSize.height * 0.59375) / 2);
                        roi_right = (int) (previewSize.height * 0.975);
                        roi_bottom = (int) ((previewSize.width + previewSize.height * 0.59375) / 2);
                    } else if (0 == orientation || 180 == orientation) {
                        // Portrait region: screen positions at 20 and 85 percent of the width, and
                        // a band screenWidth*0.41004673 high centered in the height, are shifted
                        // by half the gap between screen and surface, then divided by scale to
                        // reach preview pixels; with no gap and scale 0.5625 the left edge at 216
                        // becomes 384.
                        roi_left = (int) ((0.2 * screenWidth - (screenWidth - cameraHelper.surfaceWidth) * 0.5) / scale);
                        roi_top = (int) (((float) (screenHeight - screenWidth * 0.41004673) / 2.0F
                                - (screenHeight - cameraHelper.surfaceHeight) * 0.5) / scale);
                        roi_right = (int) ((0.85 * screenWidth - (screenWidth - cameraHelper.surfaceWidth) * 0.5) / scale);
                        roi_bottom = (int) (((float) (screenHeight + screenWidth * 0.41004673) / 2.0F
                                - (screenHeight - cameraHelper.surfaceHeight) * 0.5) / scale);
                    }

                    int[] m_Roi = new int[]{roi_left, roi_top, roi_right, roi_bottom};

                    cardKernal.WTSetROI(m_Roi, previewSize.width, previewSize.height);
                }

                // Recognition runs while the lock is still held, so releaseCamera waits for it to
                // finish.
                recoginze();
                num--;
            }
        }
    }

    /**
     * Plays a beep on the system stream at capture; the ToneGenerator is created on the first shot
     * and reused afterwards.
     */
    private ShutterCallback shutterCallback = new ShutterCallback() {
        @Override
        public void onShutter() {
            if (tone == null) {
                //发出提示用户的声音
                tone = new ToneGenerator(AudioManager.STREAM_SYSTEM, 0);
            }
            tone.startTone(ToneGenerator.TONE_PROP_BEEP);
        }
    };
    /**
     * The captured bytes passed in are not read; after saving, an all-null result array is passed,
     * so finishRecognition reports only the image path.
     */
    private PictureCallback mPicture = new PictureCallback() {

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            // 保存的是最近一帧预览数据
            saveCroppedJpeg(CameraActivityB.this.data, bankcardImagePath, saveDirectory, previewSize.width,
                    previewSize.height, 0, 0, previewSize.width, previewSize.height);
            finishRecognition(new String[4]);
        }
    };


    /**
     * Runs the recognizer on the stored frame with the size from parameters and the device code.
     * The result is read as status in [0], card number in [1], error code in [2] and expiry in
     * [3]; an error code takes priority over a number, and a number counts only with status 0. A
     * non-numeric status makes Integer.valueOf throw, which ends in the failure toast.
     */
    public void recoginze() {
        try {
            int arrAuth[] = {0, 0, 0, 0};
            int[] isMultiImages = new int[]{0};
            int[] plateROI = new int[32000];

            // Both kernel flags are set again before every recognition.
            cardKernal.SetFilterInvalidCard(1);
            cardKernal.SetExpiryDateFlag(1);
            String[] cardNumbers = pr.recognize(data, parameters.getPreviewSize().width,
                    parameters.getPreviewSize().height, arrAuth, isMultiImages, plateROI, pr.prepareDevcode(deviceCode));
            int recogStatus = Integer.valueOf(cardNumbers[0]);
            if (cardNumbers[2] != null && !cardNumbers[2].equals("")) {// 有异常的时候
                Log.i(getClass().getSimpleName(), "errorcode : " + cardNumbers[2]);
                // This runs on FrameProcessThread, which has no Looper, so the Toast is shown on
                // the UI thread.
                final String errorCode = cardNumbers[2];
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast toast = Toast.makeText(getApplicationContext(), "errorCode: " + errorCode, Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }
                });
            } else if (cardNumbers[1] != null && !cardNumbers[1].equals("")) {
                if (recogStatus == 0) {
                    // The kernel is released and busy is set before the result is finished, so
                    // later frames cannot produce a second result.
                    busy = true;
                    cardKernal.WTUnInitCardKernal();
                    vibrator = (Vibrator) getApplication().getSystemService(VIBRATOR_SERVICE);
                    vibrator.vibrate(200);
                    // The saved image is the whole frame, not just the recognition region.
                    saveJpeg(bankcardImagePath);
                    finishRecognition(cardNumbers);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

            // As above, the Toast is shown on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast toast = Toast.makeText(getApplicationContext(), getString(R.string.recognized_failed),
                            Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                }
            });
        }
    }

    /**
     * 初始化识别核心
     */
    public void initCardKernel() {
        // Does nothing before onStart has created the kernel; after a read has released it, this
        // sets it up again with the same arguments onStart uses.
        if (cardKernal != null) {
            cardKernal.WTInitCardKernal("", 0);
        }
    }

    /**
     * Scans again after a card was turned away or its upload given up: the kernel, released on a
     * read, is set up again, the frame gate reopened and the preview, stopped by a shot, restarted.
     */
    public void scanAgain() {
        initCardKernel();
        takePhotoRequested = false;
        num = 0;
        // busy and num are both reset, since either one alone keeps onPreviewFrame from starting a
        // frame thread.
        busy = false;
        binding.imbtnTakepic.setVisibility(View.VISIBLE);
        startPreview();
    }

    /**
     * Dispatches on view ids looked up by resource name at runtime, so each name here must match a
     * layout id exactly.
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (getResources().getIdentifier("imbtn_camera_back", "id", getPackageName()) == v.getId()) {
            // busy plus num = -1 stop new frame threads before finish, and the focus loop and any
            // pending clearBusyRun are cancelled so nothing reopens the gate.
            busy = true;
            num = -1;
            mAutoFocusHander.removeMessages(100);

            if (delayHandler != null) {
                delayHandler.removeCallbacks(clearBusyRun);
                delayHandler = null;
            }
            finish();
        } else if (getResources().getIdentifier("imbtn_flash", "id", getPackageName()) == v.getId()) {

            // Toggles the torch by rewriting the full parameter set and needs both torch and off
            // modes, otherwise a hint is shown; on one device model the preview is stopped around
            // the change.
            try {
                if (camera == null) {
                    camera = Camera.open();
                }
                parameters = camera.getParameters();
                // 打开或关闭闪光灯
                {
                    if ("MX4".equals(Build.MODEL)) {
                        camera.stopPreview();
                    }
                    if (parameters.getSupportedFlashModes() != null
                            && (parameters.getSupportedFlashModes().contains(Parameters.FLASH_MODE_TORCH))
                            && (parameters.getSupportedFlashModes().contains(Parameters.FLASH_MODE_OFF))) {
                        if (flashOn == false) {
                            flashOn = true;
                            parameters.setFlashMode(Parameters.FLASH_MODE_TORCH);// 开启闪光灯

                            List<String> focusModes = parameters.getSupportedFocusModes();
                            if (focusModes.contains(Parameters.FOCUS_MODE_AUTO)) {
                                parameters.setFocusMode(Parameters.FOCUS_MODE_AUTO);
                            }

                            parameters.setPictureFormat(ImageFormat.JPEG);
                            parameters.setExposureCompensation(0);
                            parameters.setPreviewSize(previewWidth, previewHeight);
                            try {
                                // 通过SurfaceView显示取景画面
                                camera.setPreviewDisplay(surfaceHolder);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            camera.setPreviewCallback(this);
                            camera.setParameters(parameters);

                            // The icon shows the next action, so turning the torch on shows the
                            // off image and turning it off shows the on image.
                            binding.imbtnFlash.setBackgroundResource(R.mipmap.flash_off);

                        }

                        else {
                            flashOn = false;
                            parameters.setFlashMode(Parameters.FLASH_MODE_OFF);// 关闭闪光灯

                            List<String> focusModes = parameters.getSupportedFocusModes();
                            if (focusModes.contains(Parameters.FOCUS_MODE_AUTO)) {
                                parameters.setFocusMode(Parameters.FOCUS_MODE_AUTO);
                            }

                            parameters.setPictureFormat(ImageFormat.JPEG);
                            parameters.setExposureCompensation(0);
                            parameters.setPreviewSize(previewWidth, previewHeight);
                            try {
                                // 通过SurfaceView显示取景画面
                                camera.setPreviewDisplay(surfaceHolder);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            camera.setPreviewCallback(this);
                            camera.setParameters(parameters);

                            binding.imbtnFlash.setBackgroundResource(R.mipmap.flash_on);
                        }
                    } else {
                        Toast toast = Toast.makeText(getApplicationContext(), getString(R.string.unsupportflash),
                                Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }
                    if ("MX4".equals(Build.MODEL)) {
                        camera.startPreview();
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (getResources().getIdentifier("imbtn_takepic", "id", getPackageName()) == v.getId()) {
            // Only flags the request; the next processFrame call takes the picture, so nothing
            // happens while the gate is closed.
            takePhotoRequested = true;
        } else if (getResources().getIdentifier("imbtn_eject", "id", getPackageName()) == v.getId()) {
            ejected = true;
            binding.imbtnTakepic.setVisibility(View.VISIBLE);
            binding.imbtnEject.setVisibility(View.GONE);
        } else if (getResources().getIdentifier("imbtn_spot_dection", "id", getPackageName()) == v.getId()) {
            // Flips the static flag, swaps the button image and asks toastHander for hint 3 when
            // turning off or hint 2 when turning on.
            if (spotDetectionOn) {
                spotDetectionOn = false;
                binding.imbtnSpotDection.setBackgroundResource(R.mipmap.spot_dection_off);
                Message message = new Message();
                message.what = 3;
                toastHander.sendMessage(message);
            } else {
                spotDetectionOn = true;
                binding.imbtnSpotDection.setBackgroundResource(R.mipmap.spot_dection_on);
                Message message = new Message();
                message.what = 2;
                toastHander.sendMessage(message);
            }
        }
    }

    private ActivityCameraOcrBinding binding;
    private BankCardOcrPresenter ocrPresenter;
    private int requestMode;

    /**
     * Sets up a full-screen window that keeps the screen on, binds the layout and presenter,
     * places the image path in app-private storage and measures the screen; cameraHelper must
     * exist before screen sizes are read from it.
     */
    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //去除标题栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Translucent system bars are requested only above Jelly Bean MR2, from KitKat on.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Window window = this.getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_camera_ocr);
        ocrPresenter = new BankCardOcrPresenter(this, binding);

        //初始化照片目录
        saveDirectory = getFilesDir().getAbsolutePath();
        bankcardImagePath = saveDirectory + File.separator + "bankcard_img.jpg";
        //初始化摄像头处理类
        cameraHelper = new CameraHelper(this);
        screenWidth = cameraHelper.screenWidth;
        screenHeight = cameraHelper.screenHeight;
        // Diagonal in inches from pixel counts and densities; 1080x1920 at 480 dpi on both axes
        // gives the square root of 2.25 squared plus 4 squared, about 4.59.
        screenInches = Math.sqrt(
                Math.pow(metrics.widthPixels / metrics.xdpi, 2) + Math.pow(metrics.heightPixels / metrics.ydpi, 2));
        cameraHelper.configureDecorView(getWindow().getDecorView());
        pr = new BankCardRecognizer(getApplicationContext());

        ActivityCollector.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the focus loop and the pending gate reset first, then releases the kernel and the
        // camera before the activity goes away.
        mAutoFocusHander.removeMessages(100);

        if (delayHandler != null) {
            delayHandler.removeCallbacks(clearBusyRun);
            delayHandler = null;
        }
        if (cardKernal != null) {
            cardKernal.WTUnInitCardKernal();
        }
        releaseCamera();
        super.onDestroy();
    }

    /**
     * Handles the first back press like the back button; a repeated back event or any other key
     * goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean bRet = true;
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            busy = true;
            num = -1;
            mAutoFocusHander.removeMessages(100);

            if (delayHandler != null) {
                delayHandler.removeCallbacks(clearBusyRun);
                delayHandler = null;
            }
            finish();
        } else {
            bRet = super.onKeyDown(keyCode, event);
        }
        return bRet;
    }

    /**
     * Called on the main thread for each preview frame. It keeps only the frame reference and
     * starts a thread when the gate is open and num is zero; frames arriving while num is nonzero
     * are dropped.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (!busy) {
            dDegree = getWindowManager().getDefaultDisplay().getRotation();
            if (num == 0) {
                this.data = data;
                new FrameProcessThread().start();
            }
        }
    }

    /**
     * Computes the orientation, opens the camera and starts the preview, then sets isLayouted so
     * the next rotation update restarts the preview.
     */
    @Override
    protected void onResume() {
        super.onResume();

        orientation = CameraHelper.computeOrientation(screenWidth, screenHeight, dDegree, orientation);
        openCamera();
        startPreview();
        isLayouted = true;
    }

    private int documentFlag = 0;

    /**
     * Resets the frame counter, wires the buttons and surface callbacks, reads the extras, then
     * creates and initialises a fresh kernel; nMainId defaults to 2, REQUEST_OCR_BANKCARD to 0,
     * and a missing devcode falls back to DevcodeConfig.devcode.
     */
    @Override
    protected void onStart() {
        super.onStart();

        if (delayHandler == null) {
            delayHandler = new Handler();
        }
        num = 0;

        binding.imbtnTakepic.setOnClickListener(this);
        binding.imbtnSpotDection.setVisibility(View.GONE);
        binding.imbtnEject.setOnClickListener(this);
        surfaceHolder = binding.surfaceView.getHolder();
        surfaceHolder.addCallback(this);// 将activity本身设置为callback对象
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        Intent intent = getIntent();
        documentType = intent.getIntExtra("nMainId", 2);
        this.requestMode = intent.getIntExtra("REQUEST_OCR_BANKCARD", 0);

        deviceCode = intent.getStringExtra("devcode") != null ? intent.getStringExtra("devcode") : DevcodeConfig.devcode;
        requestFlag = intent.getIntExtra("flag", 0);
        m_flag_vehicle = intent.getIntExtra("VehicleLicenseflag", 0);

        ViewfinderView.setIdcardType(documentType);

        binding.ivExample.setImageDrawable(getResources().getDrawable(R.mipmap.certify_bankcard));
        // Mode 1 shows a fixed hint; other modes build the colored hint and let the presenter
        // refresh it.
        if (requestMode == 1) {
            binding.tvCameraDoctype.setText(getResources().getString(R.string.bindcard_ocr_bankcard));
        }else{
            showDoctypeHint();
            ocrPresenter.refreshHint();
        }

        cardKernal = new BankCardAPI();
        cardKernal.WTInitCardKernal("", 0);
        System.out.println("核心版本号：" + cardKernal.GetKernalVersion());
    }

    /**
     * Stops the focus loop and releases the camera; onResume opens it again.
     */
    @Override
    protected void onStop() {
        super.onStop();
        mAutoFocusHander.removeMessages(100);
        releaseCamera();


    }

    /**
     * Acts only with an open camera. Before the first frame reaches processFrame it posts
     * orientationRun to pick a size and restart the preview; after that a plain message to the
     * orientation handler is enough. Either way it starts the focus loop with message 100.
     */
    @Override
    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void surfaceChanged(final SurfaceHolder holder, int format, int width, int height) {
        if (camera != null) {
            try {
                if (isFirstEnterDoPreviewFrame) {
                    runOnUiThread(orientationRun);
                } else {

                    m = new Message();
                    mOrientationHander.sendMessage(m);
                }
            } catch (Exception e) {

            }
            Message message = new Message();
            message.what = 100;
            mAutoFocusHander.sendMessage(message);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    /**
     * The camera is released because the surface it draws its preview on is going away.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    /**
     * One thread per accepted frame; it runs processFrame once at raised priority and then ends.
     */
    class FrameProcessThread extends Thread {
        @Override
        public void run() {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
            processFrame();
        }
    }

    private CameraHelper cameraHelper;

    /**
     * Device code passed to the recognizer, taken from the devcode extra or from DevcodeConfig.
     */
    private String deviceCode = "";
    private int requestFlag = 0;
    /**
     * Fixed JPEG path in app-private files, set in onCreate and overwritten by every save.
     */
    private String bankcardImagePath;
}
