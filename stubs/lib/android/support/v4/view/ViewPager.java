// Stand-in for the support library's android.support.v4.view.ViewPager: shows the current page
// of its PagerAdapter (only that page is made; the one left is destroyed). setCurrentItem or a
// horizontal swipe changes the page and tells the OnPageChangeListeners.
package android.support.v4.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    private PagerAdapter mAdapter;
    private int mCurItem;
    private Object mCurObject;
    private final List<OnPageChangeListener> mListeners = new ArrayList<OnPageChangeListener>();
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // The support ViewPager keeps pages whose getItemPosition is unchanged, but this stub
            // destroys and remakes the current page on every data change.
            populate(mCurItem, true);
        }
    };
    private final int mTouchSlop;
    private float mInitialX;
    private boolean mBeingDragged;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(PagerAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
            destroyCurrent();
        }
        mAdapter = adapter;
        mCurItem = 0;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
            populate(0, false);
        }
    }

    public PagerAdapter getAdapter() {
        return mAdapter;
    }

    public int getCurrentItem() {
        return mCurItem;
    }

    public void setCurrentItem(int item) {
        if (mAdapter == null || mAdapter.getCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, mAdapter.getCount() - 1));
        if (item == mCurItem && mCurObject != null) {
            return;
        }
        populate(item, false);
        // The support ViewPager scrolls and reports each scroll state, but this stub jumps at once
        // and never calls onPageScrollStateChanged.
        for (int i = 0; i < mListeners.size(); i++) {
            mListeners.get(i).onPageScrolled(item, 0f, 0);
            mListeners.get(i).onPageSelected(item);
        }
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        mListeners.add(listener);
    }

    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        mListeners.remove(listener);
    }

    private void destroyCurrent() {
        if (mCurObject != null) {
            mAdapter.startUpdate(this);
            mAdapter.destroyItem(this, mCurItem, mCurObject);
            mAdapter.finishUpdate(this);
            mCurObject = null;
        }
    }

    /** Makes the page at item the one shown; force makes it anew even if it is already shown. */
    private void populate(int item, boolean force) {
        if (!force && item == mCurItem && mCurObject != null) {
            return;
        }
        mAdapter.startUpdate(this);
        if (mCurObject != null) {
            mAdapter.destroyItem(this, mCurItem, mCurObject);
            mCurObject = null;
        }
        int count = mAdapter.getCount();
        mCurItem = count == 0 ? 0 : Math.max(0, Math.min(item, count - 1));
        if (count > 0) {
            mCurObject = mAdapter.instantiateItem(this, mCurItem);
            mAdapter.setPrimaryItem(this, mCurItem, mCurObject);
        }
        mAdapter.finishUpdate(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialX = ev.getX();
                mBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - mInitialX) > mTouchSlop) {
                    mBeingDragged = true;
                }
                break;
            default:
                break;
        }
        return mBeingDragged;
    }

    /** A swipe of a third of the width goes to the next page (leftwards) or the previous one. */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mAdapter == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - mInitialX;
                mBeingDragged = false;
                if (Math.abs(dx) > getWidth() / 3f) {
                    setCurrentItem(dx < 0 ? mCurItem + 1 : mCurItem - 1);
                }
                return true;
            default:
                return true;
        }
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
