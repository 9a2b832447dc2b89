/*
 * QR scanning screen built on the library CaptureActivity, with a back button and an album button
 * for decoding a code from a picked image. launch starts it with a callback and a custom layout.
 * Album results are decoded and sent through handleResult, which forwards the text to scanCallback
 * and closes the screen. Request code 1 links openAlbum to onActivityResult, and request code 2
 * links the storage permission request to onRequestPermissionsResult.
 */
package com.peltero.walletsdk.module.capture.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.Result;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.libzxing.zxing.activity.CaptureActivity;
import com.peltero.libzxing.zxing.decode.DecodeCallback;
import com.peltero.libzxing.zxing.decode.ImageDecodeTask;
import com.peltero.libzxing.zxing.utils.UriUtils;
import com.peltero.walletsdk.R;
import com.peltero.walletsdk.session.PermissionManager;
import com.peltero.walletsdk.util.ToastUtils;

public class WalletCaptureActivity extends CaptureActivity {

	private TextView backButton;
	private TextView titleView;
	private TextView rightButton;

	/**
	 * Passes the wallet layout to the inherited start, so the ids looked up in initViews must
	 * exist in that layout.
	 */
	public static void launch(final Context context, ScanCallback callback) {
		start(context, WalletCaptureActivity.class, callback, R.layout.activity_capture_wallet);
	}

	/**
	 * Uses the inherited scanCallback; with no callback the screen still closes and the result is
	 * dropped.
	 */
	private void handleResult(Result result) {
		if (scanCallback != null) {
			scanCallback.onScanResult(result.getText());
		}
		finish();
	}

	/**
	 * Runs from onCreate after super.onCreate, so the views resolved here belong to the layout
	 * given to launch.
	 */
	private void initViews() {
		backButton = (TextView) findViewById(R.id.image_back);
		titleView = (TextView) findViewById(R.id.title);
		rightButton = (TextView) findViewById(R.id.right);

		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				finish();
			}
		});
		titleView.setVisibility(View.GONE);
		// The right button is turned into the album entry by drawing the album icon to the left of
		// its text.
		rightButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_wallet_album), null, null, null);
		rightButton.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				// Runtime permission checks apply only from API 23; on older versions the album
				// opens directly.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					//检查权限
					if (PermissionManager.getInstance().hasDenied(Manifest.permission.READ_EXTERNAL_STORAGE)) {
						// Request code 2 is matched in onRequestPermissionsResult, which opens the
						// album once access is granted.
						requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
					} else {
						openAlbum();
					}
				} else {
					openAlbum();
				}
			}
		});
	}

	private void openAlbum() {
		Intent innerIntent = new Intent();
		innerIntent.setAction(Intent.ACTION_PICK);
		innerIntent.setType("image/*");
		// Request code 1 is matched in onActivityResult to decode the chosen image.
		startActivityForResult(innerIntent, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick has a result code other than RESULT_OK and is ignored without a
		// message.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case 1: {
					// Any exception in resolving or decoding, such as a null result intent, ends
					// in the same retry toast.
					try {
						Uri uri = data.getData();
						// ImageDecodeTask takes a file path, so the picked content Uri is first
						// converted with UriUtils.
						String imagePath = UriUtils.getPath(this, uri);
						Log.i("imagePath is: ",imagePath);
						if (!TextUtils.isEmpty(imagePath)) {
							ImageDecodeTask scanTask = new ImageDecodeTask(imagePath, new DecodeCallback() {
								@Override
								public void onDecodeFailed() {
									ToastUtils.show(WalletCaptureActivity.this, "解析失败，请重试");
								}

								@Override
								public void onDecodeSuccess(Result result) {
									handleResult(result);
								}
							});
							scanTask.run();
						} else {
							ToastUtils.show(this, "解析失败，请重试");
						}
					} catch (Exception e) {
						ToastUtils.show(this, "解析失败，请重试");
					}
				}
				break;
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == 2) {
			// Only the first entry is checked, because just one permission is requested under this
			// code.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				openAlbum();
			} else {
				ToastUtils.show(this,"请打开读取权限");
			}
		}
	}
}
