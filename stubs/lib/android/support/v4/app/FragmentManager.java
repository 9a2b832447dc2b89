// Stand-in for the support library's android.support.v4.app.FragmentManager: a wrapper of the
// platform FragmentManager whose fragments are support fragments (see Fragment.HostFragment).
// Two wrappers of the same platform manager are equal, as Glide keys a map by the manager.
package android.support.v4.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    final android.app.FragmentManager mManager;

    FragmentManager(android.app.FragmentManager manager) {
        mManager = manager;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(mManager.beginTransaction());
    }

    public Fragment findFragmentByTag(String tag) {
        return Fragment.of(mManager.findFragmentByTag(tag));
    }

    /** The support fragments added to this manager, in the order they were added. */
    public List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<Fragment>();
        for (android.app.Fragment fragment : mManager.getFragments()) {
            Fragment supportFragment = Fragment.of(fragment);
            if (supportFragment != null) {
                fragments.add(supportFragment);
            }
        }
        return fragments;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FragmentManager && ((FragmentManager) o).mManager == mManager;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(mManager);
    }
}
