// Stand-in for the design library's android.support.design.widget.AppBarLayout: a vertical
// LinearLayout holding the page's title bar. The app only binds it as a container.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {
    public AppBarLayout(Context context) {
        this(context, null);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Children's scroll flags do nothing here.
        setOrientation(VERTICAL);
    }
}
