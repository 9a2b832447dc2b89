/*
 * The open state is just the layout's horizontal scroll offset. open scrolls by the total menu
 * width, close scrolls back to zero, and onLayout places the menus past the right edge so that
 * this scroll reveals them. ItemTouchListener tracks one touched item and at most one open item
 * for its RecyclerView. It intercepts a gesture only when it is clearly horizontal, and it decides
 * between open and close when the finger lifts.
 */
package com.peltero.walletsdk.weight_view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A list item whose first child is its content and whose other children are a menu (such as
 * a delete button) laid out beyond its right edge. Opening slides the content left to show the
 * menu. Its ItemTouchListener, added to the RecyclerView, opens an item on a leftward swipe and
 * closes it on a rightward one or on a touch elsewhere.
 */
public class SwipeItemLayout extends FrameLayout {
    public SwipeItemLayout(Context context) {
        super(context);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // menuLeft starts at this layout's own width, just past its right edge in local
        // coordinates. For example, at width 360, menus 80 and 60 wide land at 360 to 440 and 440
        // to 500, keeping the top and bottom FrameLayout gave them.
        int menuLeft = right - left;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            menu.layout(menuLeft, menu.getTop(), menuLeft + menu.getMeasuredWidth(), menu.getBottom());
            menuLeft += menu.getMeasuredWidth();
        }
    }

    /**
     * This uses laid-out widths, so it is 0 before the first layout and open then has no visible
     * effect.
     */
    private int getMenuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            width += getChildAt(i).getWidth();
        }
        return width;
    }

    /**
     * Jumps straight to the open position with no animation.
     */
    public void open() {
        scrollTo(getMenuWidth(), 0);
    }

    public void close() {
        scrollTo(0, 0);
    }

    public static class ItemTouchListener implements RecyclerView.OnItemTouchListener {
        private final int touchSlop;
        private SwipeItemLayout touchedItem;
        /**
         * The single item the listener knows to be open. A touch on any other item closes it
         * first.
         */
        private SwipeItemLayout openItem;
        private float downX;
        private float downY;

        public ItemTouchListener(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = e.getX();
                    downY = e.getY();
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    touchedItem = child instanceof SwipeItemLayout ? (SwipeItemLayout) child : null;
                    // A down outside the open item closes that item. Returning true sends the rest
                    // of this gesture to onTouchEvent rather than the child under the finger.
                    if (openItem != null && openItem != touchedItem) {
                        openItem.close();
                        openItem = null;
                        return true;
                    }
                    return false;
                case MotionEvent.ACTION_MOVE:
                    float dx = e.getX() - downX;
                    // Intercepts only over a SwipeItemLayout, and only once horizontal travel
                    // exceeds both the touch slop and the vertical travel. Vertical scrolling
                    // therefore stays with the RecyclerView.
                    return touchedItem != null && Math.abs(dx) > touchSlop
                            && Math.abs(dx) > Math.abs(e.getY() - downY);
                default:
                    return false;
            }
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            int action = e.getActionMasked();
            // Only the end of a gesture counts, so the item does not follow the finger while it
            // moves.
            if (touchedItem == null || (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL)) {
                return;
            }
            float dx = e.getX() - downX;
            // Lifting more than the slop to the left opens the item, more than the slop to the
            // right closes it, and anything shorter leaves the state as it was. For example, with
            // a 24px slop, lifting 30px left of the down point opens the item.
            if (dx < -touchSlop) {
                touchedItem.open();
                openItem = touchedItem;
            } else if (dx > touchSlop) {
                touchedItem.close();
                openItem = null;
            }
        }

        /**
         * Left empty, so a child's request not to be intercepted does not clear touchedItem or
         * openItem.
         */
        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
