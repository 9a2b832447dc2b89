/*
 * Base class for the wallet screens. Each screen's own layout is placed between a title bar and a
 * wallet mark, which stay hidden until a subclass shows them. onCreate only hands the intent to
 * getIntentData. The subclass's later setContentView call builds the views and then calls
 * initView, bindData and bindListener in that order. The class also runs one shared wait dialog
 * and a permission flow that reports each granted permission to passPermission.
 */
package com.peltero.walletsdk.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltero.walletsdk.dialog.LoadingDialog;
import com.peltero.walletsdk.session.PermissionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the wallet screens: a title bar above the screen's layout and the wallet mark below it.
 * setContentView runs initView, bindData and bindListener in that order, after getIntentData ran
 * in onCreate.
 */
public abstract class BaseActivity extends Activity implements View.OnClickListener {
    /**
     * Lets onRequestPermissionsResult ignore results from requests this class did not make.
     */
    private static final int REQUEST_PERMISSIONS = 100;

    private Topbar topbar;
    private TextView walletLogo;
    private LoadingDialog loadingDialog;

    public abstract void initView();

    public abstract void bindData();

    public abstract void bindListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent is read before the subclass calls setContentView, so intent values are ready
        // when initView runs.
        getIntentData(getIntent());
    }

    protected void getIntentData(Intent intent) {
    }

    @Override
    public void setContentView(int layoutResID) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        topbar = new Topbar(this);
        root.addView(topbar);
        // Inflating against root without attaching it gives the layout LinearLayout params. Height
        // 0 with weight 1 makes it fill whatever space the bar and mark leave.
        root.addView(getLayoutInflater().inflate(layoutResID, root, false),
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        walletLogo = new TextView(this);
        walletLogo.setText("钱包");
        walletLogo.setGravity(Gravity.CENTER);
        walletLogo.setVisibility(View.GONE);
        root.addView(walletLogo);
        super.setContentView(root);
        // The hooks run after super.setContentView, so findViewById already finds the subclass's
        // views.
        initView();
        bindData();
        bindListener();
    }

    public Topbar getTopbar() {
        return topbar;
    }

    /**
     * walletLogo exists only after setContentView, so calling this earlier throws a
     * NullPointerException.
     */
    public void setWalletLogoVisible(boolean visible) {
        walletLogo.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Null views are skipped, so views missing from a layout can be passed without a check.
     */
    public void setOnClickListener(View.OnClickListener listener, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    /**
     * Does nothing here; subclasses that register this activity as the listener override it.
     */
    @Override
    public void onClick(View v) {
    }

    public void showLoadingDialog() {
        // Created on first use and then reused for every later call.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        // Skips showing when the dialog is already up or the activity is finishing.
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Each permission already held goes straight to passPermission; the others are asked for.
     */
    public void requestNeedPermissions(String... permissions) {
        List<String> needed = new ArrayList<>();
        for (String permission : permissions) {
            // Below Android M, permissions are granted at install, so every permission goes
            // straight to passPermission.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                passPermission(permission);
            } else {
                needed.add(permission);
            }
        }
        if (!needed.isEmpty()) {
            // Only the permissions not yet held are asked for, in a single request.
            requestPermissions(needed.toArray(new String[needed.size()]), REQUEST_PERMISSIONS);
        }
    }

    public void passPermission(String permission) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSIONS) {
            return;
        }
        // Bounding by both arrays copes with an interrupted request, which gives empty arrays, so
        // the loop then does nothing.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                passPermission(permissions[i]);
            } else {
                PermissionManager.getInstance().notifyDenied(this, permissions[i]);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity is destroyed, so it does not outlive its
        // window.
        hideLoadingDialog();
        super.onDestroy();
    }

    /**
     * The title bar: a back control and the screen title.
     */
    public static class Topbar extends LinearLayout {
        private TextView titleView;

        public Topbar(final Context context) {
            super(context);
            setGravity(Gravity.CENTER_VERTICAL);
            TextView back = new TextView(context);
            back.setText("返回");
            // The back control casts the context to Activity, so a Topbar must be built with an
            // Activity.
            back.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Activity) context).onBackPressed();
                }
            });
            addView(back);
            titleView = new TextView(context);
            titleView.setGravity(Gravity.CENTER);
            addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            // The bar stays hidden until setTitle is called.
            setVisibility(GONE);
        }

        /**
         * A screen without a title (the home has its own bar) shows no title bar.
         */
        public void setTitle(String title) {
            titleView.setText(title);
            setVisibility(VISIBLE);
        }
    }
}
