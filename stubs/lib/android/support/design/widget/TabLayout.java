// Stand-in for the design library's android.support.design.widget.TabLayout: a row of equal
// text tabs with a bar under the selected one. setupWithViewPager makes one tab per page of
// the pager's adapter, titled by getPageTitle, and keeps the selected tab and page in step.
package android.support.design.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the design library's TabLayout, which is a HorizontalScrollView with scrollable and fixed
 * modes, this stub is a plain LinearLayout: tabs never scroll, and each tab gets an equal share of
 * the width.
 */
public class TabLayout extends LinearLayout {
    private static final int TEXT_COLOR = 0xFF999999;
    private static final int SELECTED_TEXT_COLOR = 0xFF333333;
    private static final int INDICATOR_COLOR = 0xFFFF8A00;

    private final List<Tab> mTabs = new ArrayList<Tab>();
    private final List<OnTabSelectedListener> mSelectedListeners = new ArrayList<OnTabSelectedListener>();
    private Tab mSelectedTab;
    private final Paint mIndicatorPaint = new Paint();
    private final int mIndicatorHeight;

    private ViewPager mViewPager;
    private PagerAdapter mPagerAdapter;
    private ViewPager.OnPageChangeListener mPageChangeListener;
    private OnTabSelectedListener mViewPagerTabListener;
    private final DataSetObserver mPagerAdapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populateFromPagerAdapter();
        }
    };

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The text colours, the indicator colour and this 2dp indicator height are fixed here. The
        // library reads them from the layout's tab attributes, such as tabTextColor,
        // tabSelectedTextColor, tabIndicatorColor and tabIndicatorHeight, which this stub ignores.
        mIndicatorHeight = Math.round(2 * context.getResources().getDisplayMetrics().density);
        mIndicatorPaint.setColor(INDICATOR_COLOR);
    }

    public Tab newTab() {
        final Tab tab = new Tab();
        tab.mParent = this;
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{SELECTED_TEXT_COLOR, TEXT_COLOR}));
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tab.select();
            }
        });
        tab.mView = view;
        return tab;
    }

    /** Adds tab at the end; the first tab added is selected. */
    public void addTab(Tab tab) {
        addTab(tab, mTabs.isEmpty());
    }

    public void addTab(Tab tab, boolean setSelected) {
        tab.mPosition = mTabs.size();
        mTabs.add(tab);
        addView(tab.mView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        if (setSelected) {
            tab.select();
        }
    }

    public int getTabCount() {
        return mTabs.size();
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= mTabs.size() ? null : mTabs.get(index);
    }

    public int getSelectedTabPosition() {
        return mSelectedTab == null ? -1 : mSelectedTab.mPosition;
    }

    public void removeAllTabs() {
        removeAllViews();
        for (Tab tab : mTabs) {
            tab.mPosition = -1;
        }
        mTabs.clear();
        mSelectedTab = null;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!mSelectedListeners.contains(listener)) {
            mSelectedListeners.add(listener);
        }
    }

    public void removeOnTabSelectedListener(OnTabSelectedListener listener) {
        mSelectedListeners.remove(listener);
    }

    void selectTab(Tab tab) {
        final Tab current = mSelectedTab;
        if (current == tab) {
            if (current != null) {
                for (int i = mSelectedListeners.size() - 1; i >= 0; i--) {
                    mSelectedListeners.get(i).onTabReselected(tab);
                }
            }
            return;
        }
        mSelectedTab = tab;
        for (Tab each : mTabs) {
            each.mView.setSelected(each == tab);
        }
        invalidate();
        if (current != null) {
            for (int i = mSelectedListeners.size() - 1; i >= 0; i--) {
                mSelectedListeners.get(i).onTabUnselected(current);
            }
        }
        if (tab != null) {
            for (int i = mSelectedListeners.size() - 1; i >= 0; i--) {
                mSelectedListeners.get(i).onTabSelected(tab);
            }
        }
    }

    /**
     * Ties the tabs to viewPager: its adapter's pages replace the tabs, selecting a tab shows its
     * page and showing a page selects its tab.
     */
    public void setupWithViewPager(ViewPager viewPager) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
            removeOnTabSelectedListener(mViewPagerTabListener);
        }
        if (mPagerAdapter != null) {
            mPagerAdapter.unregisterDataSetObserver(mPagerAdapterObserver);
        }
        mViewPager = viewPager;
        mPagerAdapter = viewPager == null ? null : viewPager.getAdapter();
        if (viewPager != null) {
            mPageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    if (position != getSelectedTabPosition() && position < getTabCount()) {
                        selectTab(getTabAt(position));
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            };
            viewPager.addOnPageChangeListener(mPageChangeListener);
            mViewPagerTabListener = new OnTabSelectedListener() {
                @Override
                public void onTabSelected(Tab tab) {
                    mViewPager.setCurrentItem(tab.getPosition());
                }

                @Override
                public void onTabUnselected(Tab tab) {
                }

                @Override
                public void onTabReselected(Tab tab) {
                }
            };
            addOnTabSelectedListener(mViewPagerTabListener);
        }
        if (mPagerAdapter != null) {
            mPagerAdapter.registerDataSetObserver(mPagerAdapterObserver);
        }
        populateFromPagerAdapter();
    }

    private void populateFromPagerAdapter() {
        removeAllTabs();
        if (mPagerAdapter == null) {
            return;
        }
        int count = mPagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            addTab(newTab().setText(mPagerAdapter.getPageTitle(i)), false);
        }
        int current = mViewPager.getCurrentItem();
        if (current < getTabCount()) {
            selectTab(getTabAt(current));
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mSelectedTab != null) {
            View view = mSelectedTab.mView;
            canvas.drawRect(view.getLeft(), getHeight() - mIndicatorHeight, view.getRight(), getHeight(),
                    mIndicatorPaint);
        }
    }

    /**
     * This stub keeps only text. The library's Tab can also take an icon, a content description, a
     * tag and a custom view.
     */
    public static final class Tab {
        private CharSequence mText;
        private int mPosition = -1;
        private TabLayout mParent;
        private TextView mView;

        Tab() {
        }

        public Tab setText(CharSequence text) {
            mText = text;
            mView.setText(text);
            return this;
        }

        public CharSequence getText() {
            return mText;
        }

        public int getPosition() {
            return mPosition;
        }

        public void select() {
            mParent.selectTab(this);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
