/*
 * Checks runtime permission state against the context held by AppContext, which must be set first
 * (WalletManager.init does so). It also maps a permission name to a string resource and shows that
 * message in a toast. A single instance is shared through a lazy holder.
 */
package com.peltero.walletsdk.session;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.peltero.walletsdk.R;
import com.peltero.walletsdk.util.ToastUtils;

public class PermissionManager {

    private PermissionManager() {
    }

    public static PermissionManager getInstance() {
        return PermissionManagerHolder.INSTANCE;
    }

    /**
     * Checks against AppContext's stored context, not a caller's, and treats only
     * PERMISSION_DENIED as denied.
     */
    private boolean isDenied(String permissionName) {
        return ContextCompat.checkSelfPermission(AppContext.getInstance().getContext(),
                permissionName) == PackageManager.PERMISSION_DENIED;
    }

    /**
     * The message is resolved and shown with the caller's context.
     */
    public void notifyDenied(Context context, String permissionName) {
        String tip = getDeniedMessage(context, permissionName);
        ToastUtils.show(context, tip);
    }

    public boolean hasDenied(String permissionName) {
        return isDenied(permissionName);
    }

    /**
     * Stops at the first denied permission; an empty argument list returns false.
     */
    public boolean hasAnyDenied(String... permissions) {
        boolean hasDenied = false;
        for (String permission : permissions) {
            hasDenied = isDenied(permission);
            if (hasDenied) {
                break;
            }
        }
        return hasDenied;
    }

    /**
     * Five permissions have their own string and any other name gets the default; a null name
     * throws NullPointerException from the String switch.
     */
    public String getDeniedMessage(Context context, String permissionName) {
        String message;
        switch (permissionName) {
            case Manifest.permission.CALL_PHONE:
                message = context.getResources().getString(R.string.permission_call_phone);
                break;

            case Manifest.permission.CAMERA:
                message = context.getResources().getString(R.string.permission_camera);
                break;

            case Manifest.permission.READ_PHONE_STATE:
                message = context.getResources().getString(R.string.permission_read_phone);
                break;

            case Manifest.permission.ACCESS_COARSE_LOCATION:
                message = context.getResources().getString(R.string.permission_location);
                break;

            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                message = context.getResources().getString(R.string.permission_storage);
                break;

            default:
                message = context.getResources().getString(R.string.permission_default);
                break;
        }

        return message;
    }

    private static class PermissionManagerHolder {
        static final PermissionManager INSTANCE = new PermissionManager();
    }
}
