// Stand-in for the support library's android.support.v4.widget.SwipeRefreshLayout: a
// FrameLayout around a scrolling view. Pulling down past a threshold while that view is at its
// top starts a refresh and tells the listener; while refreshing, it draws a spot in the first
// scheme colour at its top centre.
package android.support.v4.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {
    /** How far, in dp, a pull must go to start a refresh. */
    private static final int DEFAULT_TRIGGER_DP = 64;
    private static final int INDICATOR_RADIUS_DP = 10;

    private OnRefreshListener mListener;
    private boolean mRefreshing;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTouchSlop;
    private final float mTriggerDistance;
    private final float mIndicatorRadius;
    private float mInitialDownY;
    private boolean mBeingDragged;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = DEFAULT_TRIGGER_DP * density;
        mIndicatorRadius = INDICATOR_RADIUS_DP * density;
        mIndicatorPaint.setColor(0xFF3F51B5);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    /** Shows or hides the refreshing state; the listener is told only of a user's pull. */
    public void setRefreshing(boolean refreshing) {
        if (mRefreshing != refreshing) {
            mRefreshing = refreshing;
            invalidate();
        }
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public void setColorSchemeColors(int... colors) {
        if (colors.length > 0) {
            mIndicatorPaint.setColor(colors[0]);
            invalidate();
        }
    }

    /** Whether the scrolling child can still scroll up, so a pull belongs to it. */
    private boolean canChildScrollUp() {
        View target = getChildCount() > 0 ? getChildAt(0) : null;
        return target != null && target.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing || canChildScrollUp()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialDownY = ev.getY();
                mBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Unlike the support class, this stub reads only the first pointer's Y and does
                // not track a second finger.
                if (ev.getY() - mInitialDownY > mTouchSlop) {
                    mBeingDragged = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mBeingDragged = false;
                break;
            default:
                break;
        }
        return mBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing || canChildScrollUp()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialDownY = ev.getY();
                mBeingDragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - mInitialDownY > mTouchSlop) {
                    mBeingDragged = true;
                }
                return true;
            case MotionEvent.ACTION_UP:
                boolean pulledFarEnough = mBeingDragged && ev.getY() - mInitialDownY > mTriggerDistance;
                mBeingDragged = false;
                if (pulledFarEnough) {
                    setRefreshing(true);
                    if (mListener != null) {
                        mListener.onRefresh();
                    }
                }
                return false;
            case MotionEvent.ACTION_CANCEL:
                mBeingDragged = false;
                return false;
            default:
                return true;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mRefreshing) {
            canvas.drawCircle(getWidth() / 2f, mIndicatorRadius * 2, mIndicatorRadius, mIndicatorPaint);
        }
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
