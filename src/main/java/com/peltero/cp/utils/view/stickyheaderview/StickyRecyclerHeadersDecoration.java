package com.peltero.cp.utils.view.stickyheaderview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws the adapter's group headers over a vertical list: room is left above the first item of
 * each group for its header, and the header of the group at the top stays pinned there until the
 * next group's header pushes it up. Header views are made once per header id until
 * invalidateHeaders().
 */
public class StickyRecyclerHeadersDecoration extends RecyclerView.ItemDecoration {
    private final StickyRecyclerHeadersAdapter adapter;
    /**
     * Keyed by header id, so groups that share an id share the view bound for the first one. Only
     * invalidateHeaders empties it.
     */
    private final Map<Long, RecyclerView.ViewHolder> headers = new HashMap<>();

    public StickyRecyclerHeadersDecoration(StickyRecyclerHeadersAdapter adapter) {
        this.adapter = adapter;
    }

    /** Forgets the header views, so that they are made and bound again from the adapter. */
    public void invalidateHeaders() {
        headers.clear();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && startsGroup(position)) {
            // The room above a group's first item is its header's height; asking for it makes the
            // header view if needed.
            outRect.top = header(parent, position).getHeight();
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        View pinnedChild = null;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || adapter.getHeaderId(position) < 0) {
                continue;
            }
            // The first child reaching below the list's top decides the pinned header; children
            // scrolled fully above it are skipped.
            if (pinnedChild == null && child.getBottom() > 0) {
                pinnedChild = child;
            }
            // Other groups' headers sit just above their first item. The pinned header is drawn
            // last, so it lies over them.
            if (startsGroup(position) && child != pinnedChild) {
                View header = header(parent, position);
                draw(canvas, header, child.getTop() - header.getHeight());
            }
        }
        if (pinnedChild != null) {
            int position = parent.getChildAdapterPosition(pinnedChild);
            View header = header(parent, position);
            // A pinned child that starts its group keeps its header just above it until it reaches
            // the top; from then on the header stays at 0.
            int top = Math.max(0, pinnedChild.getTop() - (startsGroup(position) ? header.getHeight() : 0));
            // The next group's header pushes the pinned one up.
            for (int i = parent.indexOfChild(pinnedChild) + 1; i < parent.getChildCount(); i++) {
                View next = parent.getChildAt(i);
                int nextPosition = parent.getChildAdapterPosition(next);
                if (nextPosition != RecyclerView.NO_POSITION && adapter.getHeaderId(nextPosition) >= 0
                        && startsGroup(nextPosition)) {
                    // Pinned header 40 high, next first item at top 70 with a 40 high header: that
                    // header starts at 30, so the pinned one moves to -10 and ends where it
                    // begins.
                    top = Math.min(top, next.getTop() - header(parent, nextPosition).getHeight() - header.getHeight());
                    break;
                }
            }
            draw(canvas, header, top);
        }
    }

    private boolean startsGroup(int position) {
        long id = adapter.getHeaderId(position);
        // Negative ids never start a group; position 0 starts one whenever it has a header.
        return id >= 0 && (position == 0 || adapter.getHeaderId(position - 1) != id);
    }

    /** The header view of position's group, made, bound and laid out to the list's width. */
    @SuppressWarnings("unchecked")
    private View header(RecyclerView parent, int position) {
        long id = adapter.getHeaderId(position);
        RecyclerView.ViewHolder holder = headers.get(id);
        if (holder == null) {
            holder = adapter.onCreateHeaderViewHolder(parent);
            // Bound once, with the first position seen for this id; later positions of the group
            // reuse that binding.
            adapter.onBindHeaderViewHolder(holder, position);
            headers.put(id, holder);
        }
        View view = holder.itemView;
        int width = Math.max(0, parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight());
        // Measured again only when the list width changed or the view asked for layout, not on
        // every draw.
        if (view.isLayoutRequested() || view.getWidth() != width) {
            // Before the list has a width, the header takes its natural one.
            view.measure(View.MeasureSpec.makeMeasureSpec(width, width > 0 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        return view;
    }

    private static void draw(Canvas canvas, View header, int top) {
        // save and restore undo the translate, so later drawing is not shifted.
        canvas.save();
        canvas.translate(0, top);
        header.draw(canvas);
        canvas.restore();
    }
}
