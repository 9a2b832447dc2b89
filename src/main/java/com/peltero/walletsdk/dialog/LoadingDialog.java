package com.peltero.walletsdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * The wait indicator shown while a wallet request runs.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        // The back key does not close it; only hideLoadingDialog or dismiss does.
        setCancelable(false);
    }
}
