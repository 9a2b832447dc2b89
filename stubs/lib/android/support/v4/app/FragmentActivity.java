// Stand-in for the support library's android.support.v4.app.FragmentActivity: a platform
// Activity whose support FragmentManager wraps the platform one.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    public FragmentManager getSupportFragmentManager() {
        // This makes a new wrapper per call, unlike the library's single manager.
        return new FragmentManager(getFragmentManager());
    }
}
