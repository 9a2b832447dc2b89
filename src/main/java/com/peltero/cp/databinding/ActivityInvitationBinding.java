/*
 * Binds the invitation screen's layout to a holder of typed view references, with no bound
 * variables or expressions. The static factories either inflate the layout or take an already
 * inflated view, check its root tag in bind, and pass it to the constructor, which finds each view
 * once through mapBindings. The dirty flag is the only changing state: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it, each under the instance lock.
 */
package com.peltero.cp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yeepay.mt.mammuth.R;

public class ActivityInvitationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final View barTitle;
    public final ImageView inviteBanner;
    @NonNull
    private final LinearLayout mboundView0;
    public final RecyclerView rcvInvite;
    public final SwipeRefreshLayout srlInvite;
    public final TextView tvNodataWarning;
    private long mDirtyFlags;

    static {
        // Each view ID gets a fixed slot in the bindings array, and slot 0 is the root, so the
        // four IDs take slots 1 to 4 and the constructor maps 5 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put ( R.id.invite_banner,1 );
        sViewsWithIds.put ( R.id.tv_nodata_warning,2 );
        sViewsWithIds.put ( R.id.srl_invite,3 );
        sViewsWithIds.put ( R.id.rcv_invite,4 );
    }

    public ActivityInvitationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super ( bindingComponent,root,0 );
        // All bits set, so the binding counts as pending until invalidateAll at the end of the
        // constructor replaces the value with 1.
        this.mDirtyFlags = -1;
        // Walks the view tree once from root and places each view listed in sViewsWithIds at its
        // slot, so the size must exceed the largest slot.
        Object[] bindings = mapBindings ( bindingComponent,root,5,sIncludes,sViewsWithIds );
        this.barTitle = (View) bindings[0];
        this.barTitle.setTag ( null );
        this.inviteBanner = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag on the root, which bind has already matched.
        this.mboundView0.setTag ( null );
        this.rcvInvite = (RecyclerView) bindings[4];
        this.srlInvite = (SwipeRefreshLayout) bindings[3];
        this.tvNodataWarning = (TextView) bindings[2];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag ( root );
        invalidateAll ();

    }

    public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate ( inflater,DataBindingUtil.getDefaultComponent () );
    }

    @NonNull
    public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // still applies.
        return bind ( inflater.inflate ( R.layout.activity_invitation,null,false ),bindingComponent );
    }

    public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate ( inflater,root,attachToRoot,DataBindingUtil.getDefaultComponent () );
    }

    @NonNull
    public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityInvitationBinding) DataBindingUtil.<ViewDataBinding>inflate ( inflater,R.layout.activity_invitation,root,attachToRoot,bindingComponent );
    }

    public static ActivityInvitationBinding bind(@NonNull View view) {
        return bind ( view,DataBindingUtil.getDefaultComponent () );
    }

    @NonNull
    public static ActivityInvitationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view, including one with a
        // null tag, ends in the RuntimeException below.
        if ("layout/activity_invitation_0".equals ( view.getTag () )) {
            return new ActivityInvitationBinding ( bindingComponent,view );
        }
        throw new RuntimeException ( "view tag isn't correct on view:" + view.getTag () );
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and resets the flags in one locked step, so a change marked by another thread
        // during the pass is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because this layout has no variables to track separately.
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
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
