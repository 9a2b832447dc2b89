/*
 * Subclasses call showUpdateAlert with a version from the check's reply, and choosing update runs
 * download, which shows a progress dialog and then hands the finished file to install. The
 * progressDialog and installed fields link these steps, so install only works after download has
 * created the dialog. Both the progress callback and the finish callback can end in install, and
 * the installed flag keeps the installer from opening twice. A failed download or a declined
 * prompt both end in cancelUpdate.
 */
package com.peltero.cp.base;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;

import com.peltero.cp.base.bean.UpdateInfo;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.network.DownLoadListener;
import com.peltero.cp.network.HttpUtil;

import java.io.File;

/**
 * Base of the start screen: what the version check sends, and the update prompt for a newer
 * version, which downloads the package with its progress and then opens the installer.
 */
public class BaseCheckActivity extends BaseActivity {
    /**
     * Made anew on each download call; onLoading, onError and install all use it, so they rely on
     * download having run first.
     */
    private ProgressDialog progressDialog;
    /**
     * Reset to false when a download starts and set by the first install call, so a second end
     * signal for the same download does nothing.
     */
    private boolean installed;

    /**
     * Read statically from UserInstance; subclasses can override it to send a different value.
     */
    protected String getVersionId() {
        return UserInstance.getVersionId();
    }

    /**
     * The page config version last stored, "" when none is.
     */
    protected String getPageConfigVersionId() {
        UpdateInfo updateInfo = UserInstance.get().getUpdateInfo();
        // Each level of the chain is checked, so a missing reply, a missing page config or a
        // missing id all give "" rather than a NullPointerException.
        if (updateInfo == null || updateInfo.getPageConfigInfo() == null || updateInfo.getPageConfigInfo().getVersionId() == null) {
            return "";
        }
        return updateInfo.getPageConfigInfo().getVersionId();
    }

    /**
     * Cancel goes on through cancelUpdate(); update downloads the new version.
     */
    protected void showUpdateAlert(final UpdateInfo.AppVersionInfo appVersionInfo) {
        // Because the dialog is not cancelable, the back key and outside taps don't close it, so
        // the user has to pick one of its two buttons.
        new AlertDialog.Builder(this)
                .setTitle("发现新版本 " + appVersionInfo.getVersionName())
                .setMessage(appVersionInfo.getDescription())
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download(appVersionInfo.getDownloadUrl());
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancelUpdate();
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Runs when the user declines the update, or when the download fails.
     */
    protected void cancelUpdate() {
    }

    private void download(String url) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("正在下载");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // The maximum is 100 because onLoading reports a percentage, not a byte count.
        progressDialog.setMax(100);
        // The user can't dismiss the dialog during the download; only install or onError closes
        // it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        // This runs before the request starts, so a new download can install again even after an
        // earlier one did.
        installed = false;
        // HttpUtil reports the bytes from a worker thread, and the end only through onLoading when
        // the length is known.
        HttpUtil.fileDownload(url, new DownLoadListener() {
            @Override
            public void onPrepare() {
            }

            @Override
            public void onLoading(final String path, final long current, final long total) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A total of 0 or less means the length is unknown, so neither progress
                        // nor the end can be judged here, and the check also prevents division by
                        // zero.
                        if (total > 0) {
                            // The product is computed in long before the cast, so large files
                            // don't overflow int; for example 5,242,880 of 10,485,760 bytes gives
                            // 524,288,000 / 10,485,760 = 50.
                            progressDialog.setProgress((int) (current * 100 / total));
                            if (current >= total) {
                                install(path);
                            }
                        }
                    }
                });
            }

            @Override
            public void onLoadFinish(long total, final String path) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // This may come after onLoading has already installed, and the installed
                        // flag in install turns that second call into a no-op.
                        install(path);
                    }
                });
            }

            @Override
            public void onError(String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog is closed before the toast, and cancelUpdate gives subclasses
                        // the same path as a declined prompt.
                        progressDialog.dismiss();
                        showToast("下载失败");
                        cancelUpdate();
                    }
                });
            }
        });
    }

    private void install(String path) {
        // This guard is what makes the two end signals safe: only the first call dismisses the
        // dialog and starts the installer.
        if (installed) {
            return;
        }
        installed = true;
        progressDialog.dismiss();
        // The authority is the package name plus ".fileprovider" and has to match the provider the
        // app declares; FileProvider throws IllegalArgumentException if the file is outside its
        // configured paths.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK starts the installer in its own task, and GRANT_READ_URI_PERMISSION lets it
        // read the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }
}
