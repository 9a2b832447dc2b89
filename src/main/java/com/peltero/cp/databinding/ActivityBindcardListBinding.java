/*
 * Holds typed references to the views of the bind-card list layout, and checks that a view really
 * came from that layout before wrapping it. The static sViewsWithIds table maps each view id to a
 * slot in the array that mapBindings fills, and the constructor casts each slot into a field; slot
 * 0 is the root. The binding declares no variables, so setVariable and onFieldChange always return
 * false, and executeBindings only clears the dirty flags. Each inflate overload ends in bind or in
 * DataBindingUtil.inflate, and bind refuses any view whose tag names another layout.
 */
package com.peltero.cp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yeepay.mt.mammuth.R;

public class ActivityBindcardListBinding extends ViewDataBinding {

    /**
     * No layouts are included, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 through 5; slot 0 stays reserved for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bindcard_list_rcv, 1);
        sViewsWithIds.put(R.id.bindcard_list_rl, 2);
        sViewsWithIds.put(R.id.bindcard_list_addic, 3);
        sViewsWithIds.put(R.id.bindcard_list_addtitle, 4);
        sViewsWithIds.put(R.id.bindcard_list_addarrow, 5);
    }
    // views
    @NonNull
    public final ImageView bindcardListAddarrow;
    @NonNull
    public final TextView bindcardListAddic;
    @NonNull
    public final TextView bindcardListAddtitle;
    @NonNull
    public final RecyclerView bindcardListRcv;
    @NonNull
    public final RelativeLayout bindcardListRl;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final View titleBar;

    public ActivityBindcardListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array length 6 is one root slot plus the five ids registered above.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Each cast must match the widget type in the layout, or the constructor throws
        // ClassCastException.
        this.bindcardListAddarrow = (ImageView) bindings[5];
        this.bindcardListAddic = (TextView) bindings[3];
        this.bindcardListAddtitle = (TextView) bindings[4];
        this.bindcardListRcv = (RecyclerView) bindings[1];
        this.bindcardListRl = (RelativeLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked once the root has been mapped.
        this.rootLayout.setTag(null);
        // Slot 0 again, so titleBar refers to the same root view as rootLayout.
        this.titleBar = (View) bindings[0];
        this.titleBar.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil can find it from the view
        // later.
        setRootTag(root);
        // Runs after the field initializer has set all 64 flag bits, narrowing them to 0x1 and
        // scheduling a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag used, because the layout has no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable exists, so every id is refused.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the same lock that invalidateAll takes; there are no
        // expressions, so nothing else follows.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityBindcardListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindcardListBinding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then checked through bind.
        return bind(inflater.inflate(R.layout.activity_bindcard_list, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBindcardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindcardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent bindingComponent) {
        // A non-null root supplies the layout parameters, and attachToRoot decides whether the new
        // view is added to that root.
        return DataBindingUtil.<ActivityBindcardListBinding>inflate(inflater, R.layout.activity_bindcard_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBindcardListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindcardListBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // A null tag also fails this check, since equals(null) is false, and the exception message
        // then prints "null".
        if (!"layout/activity_bindcard_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBindcardListBinding(bindingComponent, view);
    }
}
