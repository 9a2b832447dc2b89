package com.peltero.cp.message.fragment;

import com.peltero.cp.base.BaseFrag;

/**
 * A tab of the message screen. It loads its messages each time it comes before the user: when its
 * page is selected, and when the screen resumes on it.
 */
public abstract class BaseMsgFragment extends BaseFrag {

    /**
     * Remembers the last hint, so onResume loads only for the tab that is actually on screen.
     */
    private boolean visibleToUser;

    public abstract void fetchData();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        // A page whose view is still to be made loads in onResume instead.
        if (isVisibleToUser && getView() != null) {
            fetchData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers the first display, when the hint came before the view existed, and any return to
        // the screen.
        if (visibleToUser) {
            fetchData();
        }
    }
}
