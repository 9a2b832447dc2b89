/*
 * Binds the item_sys_message layout to an object that exposes three TextViews and a RelativeLayout
 * by id, plus its LinearLayout root. A static id-to-slot map tells mapBindings where each view
 * goes, and the constructor casts each slot into the field of matching type. Nothing is written
 * into those views here, so their content comes from code that uses the public fields.
 * Construction goes through the inflate and bind factories, and bind checks the root's layout tag
 * first. mDirtyFlags, under the instance lock, connects invalidateAll, hasPendingBindings and
 * executeBindings.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yeepay.mt.mammuth.R;

/**
 * Binding for item_sys_message, one system-message row: its date, title, content and the details
 * area that opens the message's page.
 */
public class ItemSysMessageBinding extends ViewDataBinding {

    /**
     * Null: the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Assigned from slot 4 in the constructor; as with the TextViews, any listener or content is
     * set from outside.
     */
    @NonNull
    public final RelativeLayout msgRlDetails;
    @NonNull
    public final TextView tvHeaderDate;
    @NonNull
    public final TextView tvSysContent;
    @NonNull
    public final TextView tvSysTitle;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * One bit, 0x1 pending and 0 current; every access except the constructor's happens inside
     * synchronized(this).
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Slot 0 is the root; each id below takes the slot its field is read from.
        sViewsWithIds = new SparseIntArray();
        // Slots follow this put order: date 1, title 2, content 3, details 4.
        sViewsWithIds.put(R.id.tv_header_date, 1);
        sViewsWithIds.put(R.id.tv_sys_title, 2);
        sViewsWithIds.put(R.id.tv_sys_content, 3);
        sViewsWithIds.put(R.id.msg_rl_details, 4);
    }

    public ItemSysMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields are registered, so onFieldChange has no work.
        super(bindingComponent, root, 0);
        // Every bit starts set; invalidateAll at the end of the constructor narrows this to 0x1.
        mDirtyFlags = -1L;
        // Five slots hold the root at 0 and the four mapped ids at 1 to 4; a slot of 5 or more
        // would not fit.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Assignment order differs from slot order, which is fine as long as each index matches
        // the map: msg_rl_details was put at 4, so bindings[4] becomes the RelativeLayout.
        this.msgRlDetails = (RelativeLayout) bindings[4];
        // A view at this id that is not a TextView makes this cast throw ClassCastException.
        this.tvHeaderDate = (TextView) bindings[1];
        this.tvSysContent = (TextView) bindings[3];
        this.tvSysTitle = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the layout marker makes a second bind on this view fail.
        this.mboundView0.setTag(null);
        // Stores this binding on the root for later lookup.
        setRootTag(root);
        // Runs last because it may schedule executeBindings on this instance.
        invalidateAll();
    }

    @NonNull
    public static ItemSysMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // The default component is null unless the app has set one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSysMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the view to bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.item_sys_message, null, false), bindingComponent);
    }

    @NonNull
    public static ItemSysMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSysMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates and builds the binding; when attachToRoot is true the view
        // joins root.
        return DataBindingUtil.<ItemSysMessageBinding>inflate(inflater, R.layout.item_sys_message, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSysMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSysMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Because equals is called on the literal, a view with no tag, or with another layout's
        // tag, throws here.
        if (!"layout/item_sys_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSysMessageBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the constructor's -1 with the one dirty bit.
            mDirtyFlags = 0x1L;
        }
        // Made after releasing the lock; it requests executeBindings for later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value reports pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so every id is refused.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no callback leads to a rebind.
        return false;
    }

    /**
     * There are no binding expressions, so this only clears the flags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means an invalidation arriving
        // afterwards sets the bit again and is kept.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
