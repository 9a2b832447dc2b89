/*
 * Base presenter giving each screen shared helpers: input checks that report problems as toasts,
 * alert and confirm dialogs, a reusable loading dialog, route navigation, preference access and
 * logout. It holds its activity only through a weak reference, and the dialog, loading and finish
 * helpers check isActive() before touching it. Requests sent with send() show the loading dialog
 * from preExecute via onPreExectue, close it on either outcome, then call onSuccess or onFail,
 * which subclasses override and tell apart by request name. sendQuietly skips the loading dialog
 * and forwards only successes. An expired-token failure code forces the user back to the login
 * route.
 */
package com.peltero.cp.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialog;
import android.util.Pair;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.Postcard;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.base.bean.ApiMethod;
import com.peltero.cp.base.bean.UserInfo;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.network.HttpUtil;
import com.peltero.cp.network.YListener;
import com.peltero.cp.network.YRequest;
import com.peltero.cp.utils.FileUtil;
import com.peltero.cp.utils.GrowingIOUtil;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.MsgPushUtil;
import com.peltero.cp.utils.RegexUtil;
import com.peltero.cp.utils.StringUtil;
import com.peltero.walletsdk.WalletManager;

import java.lang.ref.WeakReference;

public class BasePresenter implements ApiMethod {
    /**
     * Button and title labels shared by the dialog builders below; S_HINT is also the default
     * title of the dialogConfirm1 and dialogConfirm2 short overloads.
     */
    protected static final String S_OK = "确定";
    protected static final String S_HINT = "提示";
    protected static final String S_CANCEL = "取消";
    /**
     * Weak so the presenter does not keep a destroyed activity alive; get() can return null at any
     * time, which is why most helpers go through isActive() first.
     */
    protected WeakReference<BaseActivity> activityWeakReference;
    /**
     * Created on the first showLoading call and reused for every later request, so it stays bound
     * to the activity that was live at that moment.
     */
    private AppCompatDialog mAppCompatDialog;
    /**
     * One toast reused for all messages, so a new message replaces the text of the visible one
     * instead of queueing another toast.
     */
    Toast mToast;
    /**
     * Content view of the loading dialog, created together with it.
     */
    private MProgressBar progressBar;

    public BasePresenter(BaseActivity activity) {
        activityWeakReference = new WeakReference<BaseActivity>(activity);
    }

    /**
     * Routes by the button code the dialog reports: BUTTON_NEGATIVE goes to onNegativeClick,
     * BUTTON_POSITIVE to onPositiveClick, and the neutral button is ignored, so one adapter serves
     * both buttons of a dialog.
     */
    private DialogInterface.OnClickListener getListener(final OnDialogClickListener listener) {
        return new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                // Reports the click to the GrowingIO agent before dispatching it.
                VdsAgent.onClick(this, dialog, which);
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    listener.onNegativeClick();
                } else if (which == DialogInterface.BUTTON_POSITIVE) {
                    listener.onPositiveClick();
                }
            }
        };
    }

    /**
     * Every route built here carries the slide-right-in and slide-left-out transition.
     */
    public Postcard build(String path) {
        return com.alibaba.android.arouter.launcher.ARouter.getInstance().build(path).withTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    /**
     * Same test as checkPhone but shows no toast; empty input returns false before the regex runs.
     */
    public boolean checkOnlyPhone(String phone) {
        return !StringUtil.isEmpty(phone) && RegexUtil.isPhone(phone);
    }

    /**
     * Empty input and a malformed number get different toasts; true only when RegexUtil.isPhone
     * accepts the number.
     */
    public boolean checkPhone(String phone) {
        boolean result = false;
        if (StringUtil.isEmpty(phone)) {
            showToast("请输入手机号");
        } else if (RegexUtil.isPhone(phone)) {
            result = true;
        } else {
            showToast("手机号格式有误");
        }
        return result;
    }

    /**
     * Only tests for emptiness; format rules live in checkSetPwd.
     */
    protected boolean checkPwdNull(String pwd) {
        if (StringUtil.isEmpty(pwd)) {
            showToast("请输入登录密码");
            return false;
        }
        return true;
    }

    /**
     * RegexUtil.isPwd3 returns both the verdict and the message, so the failure toast text comes
     * from the rule that failed.
     */
    protected boolean checkSetPwd(String pwd) {
        Pair<Boolean, String> result = RegexUtil.isPwd3(pwd);
        if (result.first) {
            return true;
        } else {
            showToast(result.second);
        }
        return false;
    }

    /**
     * Empty and badly formed codes get different toasts; the format test is RegexUtil.isAuth4.
     */
    protected boolean checkSmsCode(String smsCode) {
        boolean result = false;
        if (StringUtil.isEmpty(smsCode)) {
            showToast("请输入短信验证码");
        } else if (RegexUtil.isAuth4(smsCode)) {
            result = true;
        } else {
            showToast("验证码不正确");
        }
        return result;
    }

    /**
     * Does nothing when no loading dialog was created or the activity is gone, so both request
     * outcomes can call it without checks.
     */
    protected void closeLoading() {
        if (mAppCompatDialog != null && isActive()) {
            mAppCompatDialog.dismiss();
        }
    }

    /**
     * Its only button logs out through gotoLogin; needLogin goes to setCancelable, so with false,
     * as onFail passes, the dialog cannot be dismissed without tapping OK.
     */
    protected void diaAndForceToLogin(String message, boolean needLogin) {
        if (activityWeakReference.get() == null || activityWeakReference.get().isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activityWeakReference.get())
                .setTitle(S_HINT)
                .setMessage(message)
                .setPositiveButton(S_OK, new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        gotoLogin();
                    }
                })
                .setCancelable(needLogin)
                .show();
    }

    /**
     * One OK button with a null listener, so tapping it only closes the dialog.
     */
    protected void dialogAlert(String message) {
        if (isActive()) {
            new AlertDialog.Builder(activityWeakReference.get())
                    .setTitle(S_HINT)
                    .setMessage(message)
                    .setPositiveButton(S_OK, null)
                    .setCancelable(true)
                    .show();
        }
    }

    /**
     * Only a positive button is added, so onNegativeClick is never called from this dialog.
     */
    protected void dialogAlertCallback(String message, boolean cancelable, final OnDialogClickListener listener) {
        if (isActive()) {
            new AlertDialog.Builder(activityWeakReference.get())
                    .setTitle(S_HINT)
                    .setMessage(message)
                    .setPositiveButton(S_OK, new DialogInterface.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(DialogInterface dialog, int which) {
                            VdsAgent.onClick(this, dialog, which);
                            listener.onPositiveClick();
                        }
                    })
                    .setCancelable(cancelable)
                    .show();
        }
    }

    /**
     * Both buttons get the getListener adapter, which picks the callback from the button code.
     */
    protected void dialogConfirm(String message, boolean cancelable, final OnDialogClickListener listener) {
        if (isActive()) {
            new AlertDialog.Builder(activityWeakReference.get())
                    .setTitle(S_HINT)
                    .setMessage(message)
                    .setPositiveButton(S_OK, getListener(listener))
                    .setNegativeButton(S_CANCEL, getListener(listener))
                    .setCancelable(cancelable).show();
        }
    }

    protected void dialogConfirm1(String message, boolean cancelable, final OnDialogClickListener2 listener) {
        dialogConfirm1(S_HINT, message, cancelable, listener);
    }

    /**
     * Single button labelled by listener.getPositive(); getNegative() is not read here.
     */
    protected void dialogConfirm1(String title, String message, boolean cancelable, final OnDialogClickListener2 listener) {
        if (isActive()) {
            new AlertDialog.Builder(activityWeakReference.get())
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(listener.getPositive(), getListener(listener))
                    .setCancelable(cancelable).show();
        }
    }

    protected void dialogConfirm2(String message, boolean cancelable, final OnDialogClickListener2 listener) {
        dialogConfirm2(S_HINT, message, cancelable, listener);
    }

    /**
     * Both button labels come from the listener; the short overload above fills the title with
     * S_HINT.
     */
    protected void dialogConfirm2(String title, String message, boolean cancelable, final OnDialogClickListener2 listener) {
        if (isActive()) {
            new AlertDialog.Builder(activityWeakReference.get())
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(listener.getPositive(), getListener(listener))
                    .setNegativeButton(listener.getNegative(), getListener(listener))
                    .setCancelable(cancelable).show();
        }
    }

    /**
     * Ends the activity only while it is live and not already finishing.
     */
    protected final void finish() {
        if (isActive()) {
            activityWeakReference.get().finish();
        }
    }

    /**
     * Reads through the application instance, not the activity, so it does not depend on the
     * screen being alive.
     */
    public String getPrefString(String key) {
        return FileUtil.getPres(MyApplication.instance, key);
    }

    /**
     * Reads the phone number after clearData() and stores it alone in a new UserInfo that replaces
     * the stored record, so the phone number is the only user field written back.
     */
    public void gotoLogin() {
        UserInstance.get().clearData();//退出登陆
        WalletManager.getInstance().clearCacheUser(); // 清除钱包SDK缓存的用户
        UserInfo userInfo = new UserInfo();//设置登陆手机号码
        userInfo.setPhoneNumber(UserInstance.get().getUserInfo().getPhoneNumber());
        UserInstance.get().setUserInfo(JsonConverter.toJson(userInfo));
        MsgPushUtil.deleteAlias();//删除推送别名
        GrowingIOUtil.clearUserId();
        finish();
        // Closes every activity tracked by ActivityMgr, then sends the broad_cast_log_out
        // broadcast before opening the login route.
        ActivityMgr.getActivityMgr().finishAllActivity();
        activityWeakReference.get().sendBroadcast(new Intent("broad_cast_log_out"));
        navigation(RouterConfig.USER_LOGIN_NEW);
    }

    /**
     * The meaning of live used throughout: reference not cleared and activity not finishing.
     */
    protected boolean isActive() {
        return activityWeakReference.get() != null && !activityWeakReference.get().isFinishing();
    }

    /**
     * With no live activity, the route is opened through navigation() instead of from the activity.
     */
    public Object navigation(Postcard postcard) {
        // Both branches add the same slide transition; only whether the activity is passed as the
        // starting context differs.
        if (isActive()) {
            return postcard.withTransition(R.anim.slide_right_in, R.anim.slide_left_out).navigation(activityWeakReference.get());
        }
        return postcard.withTransition(R.anim.slide_right_in, R.anim.slide_left_out).navigation();
    }

    /**
     * Unlike navigation(Postcard), this passes the activity without a liveness check, and the
     * transition comes from build().
     */
    public Object navigation(String path) {
        return build(path).navigation(activityWeakReference.get());
    }

    /**
     * Logged-in state is judged only by whether the stored access token is empty.
     */
    public boolean notLogin() {
        return StringUtil.isEmpty(UserInstance.get().getUserInfo().getAccessToken());
    }

    /**
     * Empty hook that subclasses may override to release resources.
     */
    public void onActivityDestroy() {

    }

    /**
     * pair.first is the error code and pair.second the message; the matching code gets a relogin
     * dialog that cannot be cancelled plus a cleared GrowingIO user id, every other code gets a
     * plain alert with the message.
     */
    protected void onFail(String requestName, Pair<String, String> pair) {
        if ("99001023".equals(pair.first)) {// Token 失效
            // Reads the text from the application, so it works after the activity is gone.
            diaAndForceToLogin(MyApplication.instance.getResources().getString(R.string.user_token_invalid), false);
            GrowingIOUtil.clearUserId();
        } else {
            dialogAlert(pair.second);
        }
    }

    /**
     * Called with the request name when the user cancels a cancelable loading dialog; empty by
     * default.
     */
    protected void onLoadingCancel(String requestName) {
    }

    /**
     * Default pre-request step shows the loading dialog, whose cancelability comes from the send()
     * overload used.
     */
    protected void onPreExectue(String requestName, boolean cancelable) {
        showLoading(cancelable, requestName);
    }

    /**
     * Receives the raw response string with its request name; empty by default.
     */
    protected void onSuccess(String requestName, String response) {
    }

    public void savePrefString(String key, String value) {
        FileUtil.putPres(MyApplication.instance, key, value);
    }

    /**
     * Defaults to a loading dialog the user cannot cancel.
     */
    protected final void send(YRequest request) {
        send(request, false);
    }

    /**
     * closeLoading runs before the hook in both outcomes, so the loading dialog is gone before
     * onSuccess runs or onFail opens its alert.
     */
    protected final void send(YRequest request, final boolean cancelable) {
        HttpUtil.send(request, new YListener() {
            @Override
            public void postExecute(String requestName, String response) {
                closeLoading();
                onSuccess(requestName, response);
            }

            @Override
            public void postExecuteFail(String requestName, Pair<String, String> pair) {
                closeLoading();
                onFail(requestName, pair);
            }

            @Override
            public void preExecute(String requestName) {
                onPreExectue(requestName, cancelable);
            }
        });
    }

    /**
     * No loading dialog, and failures are dropped here, so onFail never runs for quiet requests;
     * only onSuccess is forwarded.
     */
    protected final void sendQuietly(YRequest request) {
        HttpUtil.sendQuietly(request, new YListener() {
            @Override
            public void postExecute(String requestName, String response) {
                onSuccess(requestName, response);
            }

            @Override
            public void postExecuteFail(String requestName, Pair<String, String> pair) {

            }

            @Override
            public void preExecute(String requestName) {

            }
        });
    }

    /**
     * The dialog is reused, so each call sets cancelability anew; in the cancelable case the
     * cancel listener is replaced so onLoadingCancel receives this call's request name.
     */
    protected void showLoading(boolean cancelable, final String what) {
        if (isActive()) {
            if (mAppCompatDialog == null) {
                // 生成dialog,并设置它的style
                mAppCompatDialog = new AppCompatDialog(activityWeakReference.get(), R.style.loadingDialog);
                // 给dialog设置view
                int size = (int) (46 * activityWeakReference.get().getResources().getDisplayMetrics().density);
                // Square of 46 dp in pixels: a density of 3.0 gives (int)(46 × 3.0) = 138 px per
                // side.
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(size, size);
                progressBar = new MProgressBar(activityWeakReference.get());
                mAppCompatDialog.setContentView(progressBar, layoutParams);
            }

            if (!cancelable) {
                mAppCompatDialog.setCancelable(false);
            } else {
                mAppCompatDialog.setCancelable(true);
                mAppCompatDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        onLoadingCancel(what);
                    }
                });
            }
            mAppCompatDialog.show();
            // Reports the shown dialog to the GrowingIO agent.
            VdsAgent.showDialog(mAppCompatDialog);
        }
    }

    /**
     * Built on the application instance, so it shows without a live activity; the first call fixes
     * LENGTH_LONG and centre gravity, later calls only change the text.
     */
    protected final void showToast(String message) {
        if (mToast == null) {
            mToast = Toast.makeText(MyApplication.instance, message, Toast.LENGTH_LONG);
            mToast.setGravity(Gravity.CENTER, 0, 0);
        }
        mToast.setText(message);
        mToast.show();
        VdsAgent.showToast(mToast);
    }

    /**
     * Callbacks for the confirm dialogs; which one fires depends on the button code passed through
     * getListener.
     */
    public interface OnDialogClickListener {
        void onNegativeClick();

        void onPositiveClick();
    }

    /**
     * Adds the button labels; dialogConfirm1 reads only getPositive, dialogConfirm2 reads both.
     */
    public interface OnDialogClickListener2 extends OnDialogClickListener {
        String getNegative();

        String getPositive();
    }
}
