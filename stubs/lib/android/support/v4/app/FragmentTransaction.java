// Stand-in for the support library's android.support.v4.app.FragmentTransaction: a wrapper of
// the platform transaction that adds, shows and hides each support fragment through the
// platform fragment it lives in.
package android.support.v4.app;

/**
 * Unlike the support class, this stub has no remove, addToBackStack or animation calls; each call
 * here acts on the platform host fragment that getHost makes.
 */
public class FragmentTransaction {
    private final android.app.FragmentTransaction mTransaction;

    FragmentTransaction(android.app.FragmentTransaction transaction) {
        mTransaction = transaction;
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        mTransaction.add(fragment.getHost(), tag);
        return this;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        mTransaction.add(containerViewId, fragment.getHost(), tag);
        return this;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        mTransaction.replace(containerViewId, fragment.getHost());
        return this;
    }

    public FragmentTransaction hide(Fragment fragment) {
        mTransaction.hide(fragment.getHost());
        return this;
    }

    public FragmentTransaction show(Fragment fragment) {
        mTransaction.show(fragment.getHost());
        return this;
    }

    public FragmentTransaction attach(Fragment fragment) {
        mTransaction.attach(fragment.getHost());
        return this;
    }

    public FragmentTransaction detach(Fragment fragment) {
        mTransaction.detach(fragment.getHost());
        return this;
    }

    public int commit() {
        return mTransaction.commit();
    }

    public int commitAllowingStateLoss() {
        return mTransaction.commitAllowingStateLoss();
    }

    public void commitNowAllowingStateLoss() {
        mTransaction.commitNowAllowingStateLoss();
    }
}
