// Stand-in for the support library's android.support.v7.app.AppCompatActivity. The app's
// screens draw their own title bars, so it adds nothing to FragmentActivity.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
