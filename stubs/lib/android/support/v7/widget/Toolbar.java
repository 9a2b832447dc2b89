// Stand-in for the support library's android.support.v7.widget.Toolbar. The app's title bars
// put their own views inside it, so it is a FrameLayout that lays them out by their gravity.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class Toolbar extends FrameLayout {
    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
