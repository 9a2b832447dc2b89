/*
 * Builds a centered dialog from one layout with a title, icon, content area, and a cancel/sure
 * button row or a single button. The constructor finds every view once and sizes the window. The
 * setters return this so calls can be chained. `showSingleButton` swaps the bottom row for the
 * single button.
 */
package com.peltero.walletsdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.walletsdk.R;
import com.peltero.walletsdk.util.DensityUtil;

/**
 * 基本的 dialog
 */
public class BaseDialog extends Dialog {

    private ImageView tipIcon;
    protected TextView titleView;
    protected Button singleButton;
    public LinearLayout bottomContent;
    private Button cancelButton;
    private LinearLayout bottomLayout;
    private Button sureButton;

    /**
     * Worked width: on a 1080 px screen, 1080 * 3 / 4 = 810 px; multiplying first keeps integer
     * truncation to the last step, e.g. 1081 * 3 / 4 = 810.
     */
    public BaseDialog(Context context) {
        super(context, R.style.base_dialog);

        setContentView(R.layout.dialog_base);
        titleView = (TextView) findViewById(R.id.txt_dialog_title);
        titleView.getPaint().setFakeBoldText(true);
        tipIcon = (ImageView) findViewById(R.id.img_dialog_tip);
        cancelButton = (Button) findViewById(R.id.btn_bottom_cancel);
        sureButton = (Button) findViewById(R.id.btn_bottom_sure);
        singleButton = (Button) findViewById(R.id.btn_single);
        singleButton.getPaint().setFakeBoldText(true);
        bottomContent = (LinearLayout) findViewById(R.id.layout_bottom_content);
        bottomLayout = (LinearLayout) findViewById(R.id.layout_dialog_bottom);

        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER;
        // The 0.3 dim only shows because FLAG_DIM_BEHIND is added after setAttributes.
        attributes.dimAmount = 0.3f;
        attributes.width = DensityUtil.getScreenWidth(getContext()) * 3 / 4;
        //将动画绑定给相应的窗口
        attributes.windowAnimations = R.style.DialogAnim;
        getWindow().setAttributes(attributes);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Changes only a VISIBLE title to GONE; an already hidden title is left as is.
     */
    public BaseDialog hideTitle() {

        if (titleView != null && titleView.getVisibility() == View.VISIBLE) {
            titleView.setVisibility(View.GONE);
        }

        return this;
    }

    public BaseDialog setCancelListener(View.OnClickListener listener) {
        cancelButton.setOnClickListener(listener);

        return this;
    }

    /**
     * Views are appended to bottomContent in call order; null is ignored.
     */
    public BaseDialog addContentView(View view) {
        if (view != null) {
            bottomContent.addView(view);
        }

        return this;
    }

    /**
     * A null or empty title hides the title view, and a later non-empty title sets the text
     * without making the view visible again.
     */
    public BaseDialog setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        } else {
            hideTitle();
        }

        return this;
    }

    /**
     * Hides both divider views and the cancel/sure row together.
     */
    public BaseDialog hideBottom() {
        findViewById(R.id.view_layout_line).setVisibility(View.GONE);
        findViewById(R.id.view_dialog_spliter).setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);

        return this;
    }

    public BaseDialog setSureListener(View.OnClickListener listener) {
        sureButton.setOnClickListener(listener);

        return this;
    }

    public BaseDialog setCancelText(String cancelStr) {
        cancelButton.setText(cancelStr);

        return this;
    }

    /**
     * Dismisses first, then replaces the single button's click listener, so called after
     * showSingleButton it drops that method's dismiss-on-click listener.
     */
    public BaseDialog setSingleListener(View.OnClickListener listener) {
        dismiss();
        singleButton.setOnClickListener(listener);

        return this;
    }

    public BaseDialog setSureText(String sureStr) {
        sureButton.setText(sureStr);

        return this;
    }

    /**
     * Shows the single button with a listener that only dismisses, then hides the two-button row.
     */
    public BaseDialog showSingleButton(String bt) {
        singleButton.setVisibility(View.VISIBLE);
        singleButton.setText(bt);
        singleButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
        hideBottom();
        // hideBottom also hid this divider; it is shown again so only the splitter and button row
        // stay hidden.
        findViewById(R.id.view_layout_line).setVisibility(View.VISIBLE);

        return this;
    }
}
