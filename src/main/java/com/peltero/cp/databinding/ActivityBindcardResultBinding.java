/*
 * Wraps the views of the bind-card result layout (a status image, a status text and a complete
 * button) so callers can reach them as typed fields. The constructor asks mapBindings for a
 * four-slot array, where slot 0 is the root and slots 1 to 3 come from sViewsWithIds, then casts
 * each slot into its field. No variables are declared, so binding passes only swap the dirty flags
 * to zero. Views from the inflate overloads go through a tag check in bind, or through
 * DataBindingUtil, before a binding is built.
 */
package com.peltero.cp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yeepay.mt.mammuth.R;

public class ActivityBindcardResultBinding extends ViewDataBinding {

    /**
     * Null because the layout merges in no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Image, text and button take slots 1, 2 and 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bindcard_iv_status, 1);
        sViewsWithIds.put(R.id.bindcard_tv_status, 2);
        sViewsWithIds.put(R.id.bindcard_btn_complete, 3);
    }
    // views
    @NonNull
    public final Button bindcardBtnComplete;
    @NonNull
    public final ImageView bindcardIvStatus;
    @NonNull
    public final TextView bindcardTvStatus;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final View titleBar;

    public ActivityBindcardResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Array length 4 equals the root slot plus the three registered ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // bindcard_btn_complete was put at 3 above, so the button is read from slot 3.
        this.bindcardBtnComplete = (Button) bindings[3];
        this.bindcardIvStatus = (ImageView) bindings[1];
        this.bindcardTvStatus = (TextView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Drops the layout tag after mapping, leaving the root free for other tags.
        this.rootLayout.setTag(null);
        // Reads the root slot, so titleBar and rootLayout hold one and the same view.
        this.titleBar = (View) bindings[0];
        this.titleBar.setTag(null);
        // Links the root view back to this binding for later lookups through DataBindingUtil.
        setRootTag(root);
        // Overrides the all-ones initial flags with 0x1 and queues the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag bit suffices because nothing here is observable.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work whenever any flag bit is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Always false: the layout defines no variables to assign.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the object lock shared with invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityBindcardResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindcardResultBinding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent bindingComponent) {
        // Builds the view detached, with no parent, before bind validates it.
        return bind(inflater.inflate(R.layout.activity_bindcard_result, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBindcardResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindcardResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent bindingComponent) {
        // The parent may be null; attachToRoot says whether the new view is added to it.
        return DataBindingUtil.<ActivityBindcardResultBinding>inflate(inflater, R.layout.activity_bindcard_result, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBindcardResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindcardResultBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // Rejects views from any other layout, including ones whose tag is null.
        if (!"layout/activity_bindcard_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBindcardResultBinding(bindingComponent, view);
    }
}
