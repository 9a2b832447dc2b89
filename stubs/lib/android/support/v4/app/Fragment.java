// Stand-in for the support library's android.support.v4.app.Fragment, run on the platform's
// fragments: each support fragment that is added lives in a platform fragment (HostFragment)
// that hands on its lifecycle. It is not a subclass of android.app.Fragment because that class's
// getActivity() and getChildFragmentManager() are final, while the support signatures (which
// Glide 3.7.0 calls) return FragmentActivity and the support FragmentManager.
package android.support.v4.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    private HostFragment mHost;
    private Bundle mArguments;

    public Fragment() {
    }

    /** The platform fragment this one lives in, made when it is first added. */
    HostFragment getHost() {
        if (mHost == null) {
            mHost = new HostFragment();
            mHost.mFragment = this;
            Bundle hostArgs = new Bundle();
            hostArgs.putString(HostFragment.ARG_CLASS, getClass().getName());
            hostArgs.putBundle(HostFragment.ARG_ARGUMENTS, mArguments);
            mHost.setArguments(hostArgs);
        }
        return mHost;
    }

    /** The support fragment living in a platform fragment, or null for any other fragment. */
    static Fragment of(android.app.Fragment fragment) {
        return fragment instanceof HostFragment ? ((HostFragment) fragment).mFragment : null;
    }

    /**
     * There is none of the library's checking against an already added fragment; a bundle set
     * after getHost does not reach a recreated fragment.
     */
    public void setArguments(Bundle args) {
        mArguments = args;
    }

    public final Bundle getArguments() {
        return mArguments;
    }

    public final FragmentActivity getActivity() {
        return mHost == null ? null : (FragmentActivity) mHost.getActivity();
    }

    public final Resources getResources() {
        if (mHost == null || mHost.getActivity() == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        return mHost.getResources();
    }

    public View getView() {
        return mHost == null ? null : mHost.getView();
    }

    public final boolean isVisible() {
        return mHost != null && mHost.isVisible();
    }

    public final FragmentManager getChildFragmentManager() {
        // This makes a new wrapper on each call, whereas the library hands back one child manager.
        return new FragmentManager(getHost().getChildFragmentManager());
    }

    public final Fragment getParentFragment() {
        return mHost == null ? null : of(mHost.getParentFragment());
    }

    /** Told by FragmentPagerAdapter whether this is the page shown. */
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    public final void requestPermissions(String[] permissions, int requestCode) {
        getHost().requestPermissions(permissions, requestCode);
    }

    public void onAttach(Context context) {
        android.app.Activity activity = mHost == null ? null : mHost.getActivity();
        if (activity != null) {
            onAttach(activity);
        }
    }

    @Deprecated
    public void onAttach(android.app.Activity activity) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onHiddenChanged(boolean hidden) {
    }

    public void onStop() {
    }

    public void onLowMemory() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    /**
     * The platform fragment that holds a support fragment and hands each lifecycle call on to
     * it. After the activity is recreated the platform makes it anew, and it makes a new support
     * fragment of the class its arguments name, with the arguments it had.
     */
    public static class HostFragment extends android.app.Fragment {
        static final String ARG_CLASS = "android:support:fragment";
        static final String ARG_ARGUMENTS = "android:support:arguments";
        Fragment mFragment;

        public HostFragment() {
        }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            if (mFragment == null) {
                try {
                    mFragment = (Fragment) Class.forName(getArguments().getString(ARG_CLASS)).newInstance();
                } catch (Exception e) {
                    throw new IllegalStateException("Unable to recreate fragment", e);
                }
                mFragment.mHost = this;
                mFragment.mArguments = getArguments().getBundle(ARG_ARGUMENTS);
            }
            mFragment.onAttach(context);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            mFragment.onCreate(savedInstanceState);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return mFragment.onCreateView(inflater, container, savedInstanceState);
        }

        @Override
        public void onStart() {
            super.onStart();
            mFragment.onStart();
        }

        @Override
        public void onResume() {
            super.onResume();
            mFragment.onResume();
        }

        @Override
        public void onHiddenChanged(boolean hidden) {
            super.onHiddenChanged(hidden);
            mFragment.onHiddenChanged(hidden);
        }

        @Override
        public void onStop() {
            super.onStop();
            mFragment.onStop();
        }

        @Override
        public void onLowMemory() {
            super.onLowMemory();
            mFragment.onLowMemory();
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            mFragment.onDestroyView();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            mFragment.onDestroy();
        }

        @Override
        public void onDetach() {
            super.onDetach();
            mFragment.onDetach();
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            mFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
