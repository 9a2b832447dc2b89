/*
 * Runs a short-lived activity that does one of two things, then finishes and reports through a
 * listener. In mode 1 it reloads the member's info from the server, and in mode 2 it checks the
 * camera permission. Each startMe overload stores its listener in a static field before launching,
 * and the launched instance reads that field when its work ends. Because the listeners are static,
 * a later startMe replaces the earlier listener of the same kind, and reload reuses the last query
 * listener. Any other mode finishes at once without calling a listener.
 */
package com.peltero.walletsdk.model.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;

import com.peltero.cp.network.HttpUtil;
import com.peltero.cp.network.YListener;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.walletsdk.model.user.UserInfo;
import com.peltero.walletsdk.session.UserManager;
import com.peltero.walletsdk.util.SignedRequestFactory;

import java.util.TreeMap;

/**
 * An invisible step in front of a wallet entry. Mode 1 loads the member's info (and status) from
 * the server; mode 2 asks for the camera. It reports to the entry's listener and closes.
 */
public class TransparentActivity extends Activity {
    private static final int REQUEST_CAMERA = 1;

    /**
     * These are static so the instance the system builds from the Intent can reach the caller's
     * listener. Nothing here sets them back to null, so they outlive the call.
     */
    private static OnQueryUserinfoListener queryListener;
    private static OnRequestPermissionListener permissionListener;

    public interface OnQueryUserinfoListener {
        void onSuccess();

        void onFail();
    }

    public interface OnRequestPermissionListener {
        void passPermission();

        void unPassPermission();
    }

    public static void startMe(Context context, int mode, OnQueryUserinfoListener listener) {
        queryListener = listener;
        start(context, mode);
    }

    public static void startMe(Context context, int mode, OnRequestPermissionListener listener) {
        permissionListener = listener;
        start(context, mode);
    }

    /**
     * Loads the member's info again for the entry that asked last, which then goes on with the
     * member's new status.
     */
    public static void reload(Context context) {
        // Without a stored query listener there is nobody to continue, so nothing is started.
        if (queryListener != null) {
            start(context, 1);
        }
    }

    private static void start(Context context, int mode) {
        Intent intent = new Intent(context, TransparentActivity.class);
        intent.putExtra("mode", mode);
        // A non-activity context has no task to join, so startActivity needs
        // FLAG_ACTIVITY_NEW_TASK there.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra defaults to 0, which falls through to the finish branch.
        int mode = getIntent().getIntExtra("mode", 0);
        if (mode == 1) {
            queryUserInfo();
        } else if (mode == 2) {
            // Before API 23 permissions are granted at install, so the runtime check is skipped
            // and the result counts as granted.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission("android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                onPermission(true);
            } else {
                requestPermissions(new String[]{"android.permission.CAMERA"}, REQUEST_CAMERA);
            }
        } else {
            finish();
        }
    }

    private void queryUserInfo() {
        TreeMap<String, String> params = new TreeMap<>();
        // The parameters go in a TreeMap, which iterates keys in sorted order, before
        // SignedRequestFactory builds the request from them.
        params.put("memberNo", UserManager.getInstance().getMemberNo());
        params.put("versionId", "1.0");
        HttpUtil.send(SignedRequestFactory.buildRequest("/rest/v1.0/mt-wallet/user/query-user-info", params), new YListener() {
            @Override
            public void preExecute(String path) {

            }

            @Override
            public void postExecute(String path, String content) {
                UserInfo info = JsonConverter.fromJson(content, UserInfo.class);
                // The activity finishes before the listener runs on every outcome, so a listener
                // that opens another screen does so while this one is already closing.
                finish();
                // A response that does not parse (null) is reported as onFail. Only a parsed
                // UserInfo replaces the session's copy.
                if (info != null) {
                    UserManager.getInstance().setUserInfo(info);
                    if (queryListener != null) {
                        queryListener.onSuccess();
                    }
                } else if (queryListener != null) {
                    queryListener.onFail();
                }
            }

            @Override
            public void postExecuteFail(String path, Pair<String, String> exception) {
                finish();
                if (queryListener != null) {
                    queryListener.onFail();
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA) {
            // An empty grantResults, which Android can deliver when the request is interrupted,
            // counts as denied.
            onPermission(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }

    private void onPermission(boolean granted) {
        finish();
        if (permissionListener != null) {
            if (granted) {
                permissionListener.passPermission();
            } else {
                permissionListener.unPassPermission();
            }
        }
    }
}
