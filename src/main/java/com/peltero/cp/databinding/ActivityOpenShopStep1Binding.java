/*
 * Turns the root of an inflated activity_open_shop_step1 layout into typed fields for three status
 * images, a submit text and a protocol text. Five view ids map to slots 1 to 5 of a 6-slot array
 * from mapBindings, and the root takes slot 0 as both barTitle and rootLayout. Construction order
 * is: map the views, cast them, clear the root tag, register on the root, and invalidate. The
 * factories either let DataBindingUtil build the binding or inflate without a parent and call
 * bind, which rejects views without this layout's tag. The dirty flag only records whether
 * executeBindings is still due.
 */
package com.peltero.cp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yeepay.mt.mammuth.R;

public class ActivityOpenShopStep1Binding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Id-to-slot table; open_shop_status1 to status3 take slots 1 to 3, so the three status images
     * follow their numbering.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Initial all-ones value means the binding is dirty from construction onward.
     */
    private long mDirtyFlags = -1L;
    public final View barTitle;
    public final TextView openShopProtocal;
    public final ImageView openShopStatus1;
    public final ImageView openShopStatus2;
    public final ImageView openShopStatus3;
    public final TextView openShopSubmit;
    private final RelativeLayout rootLayout;

    static {
        viewsWithIds.put(R.id.open_shop_status1, 1);
        viewsWithIds.put(R.id.open_shop_status2, 2);
        viewsWithIds.put(R.id.open_shop_status3, 3);
        viewsWithIds.put(R.id.open_shop_submit, 4);
        viewsWithIds.put(R.id.open_shop_protocal, 5);
    }

    public ActivityOpenShopStep1Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: index 0 for the root and 1 to 5 for the ids registered above.
        Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.barTitle = (View) bindings[0];
        this.barTitle.setTag((Object) null);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the root tag a second time is harmless; after it, bind on this view throws.
        this.rootLayout.setTag((Object) null);
        this.openShopProtocal = (TextView) bindings[5];
        this.openShopStatus1 = (ImageView) bindings[1];
        this.openShopStatus2 = (ImageView) bindings[2];
        this.openShopStatus3 = (ImageView) bindings[3];
        this.openShopSubmit = (TextView) bindings[4];
        // Registers the binding on its root view so it can be retrieved from that view later.
        setRootTag(root);
        invalidateAll();
    }

    public boolean setVariable(int variableId, Object variable) {
        // With no layout variables, every variable id is refused.
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only the value 1 is ever used to mean dirty; any non-zero value reads as pending.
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
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Reset to 0 clears the pending state; there are no bindings to apply.
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityOpenShopStep1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOpenShopStep1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates under the given parent and returns the binding for this layout,
        // which the cast expects.
        return (ActivityOpenShopStep1Binding) DataBindingUtil.inflate(inflater, R.layout.activity_open_shop_step1, root, attachToRoot, bindingComponent);
    }

    public static ActivityOpenShopStep1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOpenShopStep1Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated detached (parent null, attach false), so the caller must add it to
        // a hierarchy.
        return bind(inflater.inflate(R.layout.activity_open_shop_step1, null, false), bindingComponent);
    }

    public static ActivityOpenShopStep1Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOpenShopStep1Binding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_open_shop_step1_0".equals(view.getTag())) {
            return new ActivityOpenShopStep1Binding(bindingComponent, view);
        }
        // Fails fast when the tag does not name activity_open_shop_step1, rather than casting
        // views from another layout.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
