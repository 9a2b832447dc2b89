/*
 * The button is looked up by its tag inside the screen's content frame, so creating it again does
 * nothing and removing it needs no stored reference. creatWindow builds the view, places it at the
 * bottom end and fades it in, and removeWindow finds it by the same tag and takes it out.
 */
package com.peltero.cp.base;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The floating "my consultant" button over a screen; a tap opens the consultant page.
 */
public class CustomerServiceAnimUtil {
    /**
     * This tag is the only link between the two methods; both search the content frame for it.
     */
    private static final String TAG = "customer_service_window";

    /**
     * Adds the button once per screen, fading it in.
     */
    public static void creatWindow(final Activity activity) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // If a view with the tag already exists, the method returns early, so repeated calls on
        // one screen never stack buttons.
        if (content == null || content.findViewWithTag(TAG) != null) {
            return;
        }
        // Sizes are given in dp and scaled by density; at density 2.0 the 8dp padding is 16px, and
        // the margins are 32px from the end and 192px from the bottom.
        float density = activity.getResources().getDisplayMetrics().density;
        TextView button = new TextView(activity);
        button.setTag(TAG);
        button.setText("专属顾问");
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(Color.parseColor("#F5A623"));
        button.setGravity(Gravity.CENTER);
        int padding = (int) (8 * density);
        button.setPadding(padding, padding, padding, padding);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity captured at creation is the navigation context.
                ARouter.getInstance().build(RouterConfig.SHOP_CUSTOMER_SERVICE).navigation(activity);
            }
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM);
        params.setMargins(0, 0, (int) (16 * density), (int) (96 * density));
        // The button starts fully transparent and is added before the animation, so it goes from 0
        // to 1 alpha over 300 ms.
        button.setAlpha(0f);
        content.addView(button, params);
        button.animate().alpha(1f).setDuration(300).start();
    }

    public static void removeWindow(Activity activity) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        View button = content.findViewWithTag(TAG);
        if (button != null) {
            content.removeView(button);
        }
    }
}
