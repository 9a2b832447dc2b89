/*
 * Gives typed access to the views of the first bind-card step, which include a name display, a
 * card-number entry field, a recognition image and a next button. Nine slots are filled by
 * mapBindings: slot 0 for the root and slots 1 to 8 from the ids in sViewsWithIds, and the
 * constructor casts each into a field. The binding has no variables or observed fields, so its
 * rebind pass only resets the dirty flags. Callers obtain instances through the inflate overloads
 * or bind, and both paths end in a check that the view carries this layout's tag.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltero.cp.utils.view.ClearableEditText;
import com.yeepay.mt.mammuth.R;

public class ActivityBindcardStep1Binding extends ViewDataBinding {

    /**
     * No included layouts exist, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Registers eight ids under slots 1 to 8; the order here fixes the indexes that the
        // constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bindcard_name_hint, 1);
        sViewsWithIds.put(R.id.bindcard_tv_name, 2);
        sViewsWithIds.put(R.id.bindcard_name_divider, 3);
        sViewsWithIds.put(R.id.bindcard_fr_cardno, 4);
        sViewsWithIds.put(R.id.bindcard_et_cardno, 5);
        sViewsWithIds.put(R.id.bindcard_cardno_hint, 6);
        sViewsWithIds.put(R.id.bindcard_recog, 7);
        sViewsWithIds.put(R.id.bindcard_step1_next, 8);
    }
    // views
    @NonNull
    public final TextView bindcardCardnoHint;
    @NonNull
    public final ClearableEditText bindcardEtCardno;
    @NonNull
    public final FrameLayout bindcardFrCardno;
    @NonNull
    public final View bindcardNameDivider;
    @NonNull
    public final TextView bindcardNameHint;
    @NonNull
    public final ImageView bindcardRecog;
    @NonNull
    public final Button bindcardStep1Next;
    @NonNull
    public final TextView bindcardTvName;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final View titleBar;

    public ActivityBindcardStep1Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: one root plus the eight ids above; for example, the next button maps to slot
        // 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Slots are read by id, not in field order: the hint text sits at 6 because
        // bindcard_cardno_hint was put at 6.
        this.bindcardCardnoHint = (TextView) bindings[6];
        // The cast throws ClassCastException if the view in slot 5 is not a ClearableEditText.
        this.bindcardEtCardno = (ClearableEditText) bindings[5];
        this.bindcardFrCardno = (FrameLayout) bindings[4];
        this.bindcardNameDivider = (View) bindings[3];
        this.bindcardNameHint = (TextView) bindings[1];
        this.bindcardRecog = (ImageView) bindings[7];
        this.bindcardStep1Next = (Button) bindings[8];
        this.bindcardTvName = (TextView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout tag now that bind has validated it.
        this.rootLayout.setTag(null);
        // titleBar reads slot 0 as well, so it is the root layout itself.
        this.titleBar = (View) bindings[0];
        this.titleBar.setTag(null);
        // Lets DataBindingUtil map the root view back to this binding.
        setRootTag(root);
        // The field initializer has already set every flag bit; this resets them to 0x1 and
        // requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lone bit 0x1 covers the whole layout, since there are no variables to track
                // separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains set, meaning executeBindings has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Without variables, every id is reported as not set.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The swap happens under the lock used by invalidateAll, so the read and the reset are one
        // step.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityBindcardStep1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindcardStep1Binding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and not attached, then passed to bind for checking.
        return bind(inflater.inflate(R.layout.activity_bindcard_step1, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBindcardStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindcardStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil with this layout, which uses root for layout parameters and
        // attaches only if attachToRoot is true.
        return DataBindingUtil.<ActivityBindcardStep1Binding>inflate(inflater, R.layout.activity_bindcard_step1, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBindcardStep1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindcardStep1Binding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // A view whose tag is missing or names another layout fails here with a RuntimeException
        // that quotes the tag.
        if (!"layout/activity_bindcard_step1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBindcardStep1Binding(bindingComponent, view);
    }
}
