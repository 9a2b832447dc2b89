/*
 * Gives typed access to the views of the activity_my_good layout, so callers can reach them
 * without looking each one up by id. A static table maps six view ids to slots 1 to 6 of the array
 * that mapBindings fills, with the root in slot 0. The constructor casts each slot into a field.
 * Every inflate and bind overload ends in that constructor, either through DataBindingUtil or
 * through bind, which first checks the root's layout tag. No variables or observed fields exist,
 * so the dirty-flag methods only track whether a rebind is pending.
 */
package com.peltero.cp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yeepay.mt.mammuth.R;

public class ActivityMyGoodBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps a view id to its slot in the bindings array; for example R.id.rcv_my_good goes to slot
     * 6 and becomes rcvMyGood.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so the binding already counts as dirty before invalidateAll first
     * runs.
     */
    private long mDirtyFlags = -1L;
    public final TextView chooseGoodeNum;
    public final RelativeLayout chooseMyGoodBottom;
    public final LinearLayout myGoodsAllCheck;
    public final CheckBox myGoodsAllCheckIv;
    public final TextView myGoodsSubmit;
    private final RelativeLayout rootLayout;
    public final RecyclerView rcvMyGood;
    public final View titleBar;

    static {
        viewsWithIds.put(R.id.choose_goode_num, 1);
        viewsWithIds.put(R.id.choose_my_good_bottom, 2);
        viewsWithIds.put(R.id.my_goods_all_check, 3);
        viewsWithIds.put(R.id.my_goods_all_check_iv, 4);
        viewsWithIds.put(R.id.my_goods_submit, 5);
        viewsWithIds.put(R.id.rcv_my_good, 6);
    }

    public ActivityMyGoodBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size of 7 covers slot 0 for the root plus slots 1 to 6 from viewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.chooseGoodeNum = (TextView) bindings[1];
        this.chooseMyGoodBottom = (RelativeLayout) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the root's tag removes the layout marker that bind checks, so a second bind on
        // this same view throws.
        this.rootLayout.setTag((Object) null);
        this.myGoodsAllCheck = (LinearLayout) bindings[3];
        this.myGoodsAllCheckIv = (CheckBox) bindings[4];
        this.myGoodsSubmit = (TextView) bindings[5];
        this.rcvMyGood = (RecyclerView) bindings[6];
        this.titleBar = (View) bindings[0];
        // titleBar reads slot 0 as rootLayout does, so both fields refer to the root view.
        this.titleBar.setTag((Object) null);
        setRootTag(root);
        // Marks the binding dirty and schedules executeBindings through requestRebind.
        invalidateAll();
    }

    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because this layout declares no variables.
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only dirty bit this class sets; hasPendingBindings only checks for
            // non-zero.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resetting to 0 under the lock makes hasPendingBindings report false until the next
            // invalidateAll; no view is changed here.
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityMyGoodBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyGoodBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMyGoodBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_good, root, attachToRoot, bindingComponent);
    }

    public static ActivityMyGoodBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyGoodBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the layout tag
        // is verified.
        return bind(inflater.inflate(R.layout.activity_my_good, null, false), bindingComponent);
    }

    public static ActivityMyGoodBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyGoodBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_my_good_0".equals(view.getTag())) {
            return new ActivityMyGoodBinding(bindingComponent, view);
        }
        // Reached when the view did not come from activity_my_good, or when it was already bound,
        // because the constructor cleared its tag.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
