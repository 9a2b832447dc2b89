package com.peltero.cp.base;

import android.content.Context;
import android.widget.ProgressBar;

/**
 * The spinner inside the loading dialog.
 */
public class MProgressBar extends ProgressBar {

    public MProgressBar(Context context) {
        super(context);
        setIndeterminate(true);
    }
}
