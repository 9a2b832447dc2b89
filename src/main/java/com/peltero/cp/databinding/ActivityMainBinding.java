/*
 * Gives typed access to the main screen's root layout and two of its children, with no variables
 * or binding expressions. The static factories inflate the layout or accept an inflated root,
 * verify its layout tag in bind, and construct the binding, which resolves the three views in one
 * tree walk. After that the dirty flag is the only state: invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings reads it.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.yeepay.mt.mammuth.R;

public class ActivityMainBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout mainContentMain;
    /**
     * Marked nullable, so callers should check it before use.
     */
    @Nullable
    public final FrameLayout mainFrContent;
    public final LinearLayout mainLlParent;
    private long mDirtyFlags;

    static {
        // Slots 1 and 2 go to the two ID-bearing views, and slot 0 is the root, which is why the
        // constructor maps 3 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put ( R.id.main_ll_parent,1 );
        sViewsWithIds.put ( R.id.main_fr_content,2 );
    }

    public ActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super ( bindingComponent,root,0 );
        // Starts fully pending; invalidateAll below narrows the value to 1.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings ( bindingComponent,root,3,sIncludes,sViewsWithIds );
        this.mainContentMain = (RelativeLayout) bindings[0];
        // Clears the root's layout tag once bind has checked it.
        this.mainContentMain.setTag ( null );
        this.mainFrContent = (FrameLayout) bindings[2];
        this.mainLlParent = (LinearLayout) bindings[1];
        setRootTag ( root );
        invalidateAll ();

    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate ( inflater,DataBindingUtil.getDefaultComponent () );
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then bind verifies the tag on the new
        // root.
        return bind ( inflater.inflate ( R.layout.activity_main,null,false ),bindingComponent );
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate ( inflater,root,attachToRoot,DataBindingUtil.getDefaultComponent () );
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMainBinding) DataBindingUtil.inflate ( inflater,R.layout.activity_main,root,attachToRoot,bindingComponent );
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind ( view,DataBindingUtil.getDefaultComponent () );
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this layout's root tag is accepted; anything else, null included, throws.
        if ("layout/activity_main_0".equals ( view.getTag () )) {
            return new ActivityMainBinding ( bindingComponent,view );
        }
        throw new RuntimeException ( "view tag isn't correct on view:" + view.getTag () );
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so a pass only marks the binding as up to date.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind ();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
