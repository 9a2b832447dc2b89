package com.peltero.cp.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.peltero.cp.network.HttpUtil;
import com.peltero.cp.utils.FileUtil;
import com.peltero.cp.utils.StringUtil;

/**
 * Base of the app's screens: routing with the app's slide transition, toasts, the loading dialog
 * and alerts, and the hooks the tab screen fills. It registers each screen with ActivityMgr and
 * leaves setContentView to the subclass.
 */
public class BaseActivity extends AppCompatActivity {
    private AppCompatDialog loadingDialog;
    private Toast mToast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered on create and removed on destroy, so ActivityMgr lists every screen that has
        // been created and not yet destroyed, including the ones behind.
        ActivityMgr.getActivityMgr().addActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // invokeCall runs after super.onResume on every return to the front.
        invokeCall();
    }

    @Override
    protected void onDestroy() {
        ActivityMgr.getActivityMgr().removeActivity(this);
        super.onDestroy();
    }

    public Postcard build(String path) {
        return ARouter.getInstance().build(path).withTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    public Object navigation(Postcard postcard) {
        return postcard.navigation(this);
    }

    /**
     * A fragment route returns the new fragment; an activity route returns null.
     */
    public Object navigation(String path) {
        return navigation(build(path));
    }

    public void showToast(String message) {
        if (mToast == null) {
            // Built once on the application context and reused, so a new message replaces the one
            // on screen instead of queueing behind it.
            mToast = Toast.makeText(MyApplication.instance, message, Toast.LENGTH_LONG);
            mToast.setGravity(Gravity.CENTER, 0, 0);
        }
        mToast.setText(message);
        mToast.show();
    }

    /**
     * Cancelling the dialog cancels the request named by tag.
     */
    public void showLoading(boolean cancelable, final String tag) {
        // The window of a finishing activity may already be going, so no dialog is shown there.
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new AppCompatDialog(this, R.style.loadingDialog);
            // This is 46 dp in pixels; a density of 3 gives 138 px.
            int size = (int) (46 * getResources().getDisplayMetrics().density);
            loadingDialog.setContentView(new MProgressBar(this), new ViewGroup.LayoutParams(size, size));
        }
        loadingDialog.setCancelable(cancelable);
        // The listener is replaced on each call, so cancelling stops the latest tag. closeLoading
        // dismisses the dialog, which does not fire onCancel, so a request that finished is not
        // cancelled.
        loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                HttpUtil.cancelRequest(tag);
            }
        });
        loadingDialog.show();
    }

    public void closeLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showAlert(String msg, boolean cancelable, DialogInterface.OnClickListener okListener) {
        if (isFinishing()) {
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage(msg)
                .setPositiveButton("确定", okListener)
                .setCancelable(cancelable)
                .show();
    }

    /**
     * The drawable of a local image name, 0 when there is none (the name is then a URL).
     */
    public int getPathImage(String name) {
        if (StringUtil.isEmpty(name)) {
            return 0;
        }
        // getIdentifier returns 0 when the package has no drawable of that name.
        return getResources().getIdentifier(name, "drawable", getPackageName());
    }

    public String getPrefString(String key) {
        return FileUtil.getPres(this, key);
    }

    /**
     * Runs each time the screen comes to the front.
     */
    public void invokeCall() {
    }

    public void showActivityDialog() {
    }

    public void showInviteDialog() {
    }

    public void showOpenShopGuide() {
    }

    public void showShopViewDialog() {
    }
}
