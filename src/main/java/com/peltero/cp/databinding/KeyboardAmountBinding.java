/*
 * Binds the amount keypad layout, exposing fifteen views found by position in the inflated tree as
 * fields and sending every key press to one shared Presenter. Each key gets a numbered listener
 * object that calls back into this binding with its number. The binding then passes the clicked
 * view to whatever presenter is set at that moment, so the presenter can change without rewiring
 * the keys. A dirty-flag word guarded by the instance lock decides when executeBindings attaches
 * the listeners. That happens after invalidateAll, which the constructor calls, but not after a
 * presenter change alone.
 */
package com.peltero.cp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.databinding.generated.callback.OnLongClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.peltero.cp.collect.ui.KeyBoardAmount;
import com.yeepay.mt.mammuth.R;

public class KeyboardAmountBinding extends ViewDataBinding implements OnClickListener.Listener, OnLongClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btn00;
    @NonNull
    public final Button btn01;
    @NonNull
    public final Button btn02;
    @NonNull
    public final Button btn03;
    @NonNull
    public final Button btn04;
    @NonNull
    public final Button btn05;
    @NonNull
    public final Button btn06;
    @NonNull
    public final Button btn07;
    @NonNull
    public final Button btn08;
    @NonNull
    public final Button btn09;
    @NonNull
    public final Button btnD1;
    @NonNull
    public final RelativeLayout btnDel;
    @NonNull
    public final Button btnDot;
    @NonNull
    public final Button btnS0;
    @NonNull
    public final LinearLayout llIdcardKeyboard;
    /**
     * Listener objects are built once in the constructor. The number given to each becomes the
     * sourceId that _internalCallbackOnClick switches on, and it does not follow the button name:
     * btnS0 uses mCallback4 while btn04 uses mCallback5.
     */
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback12;
    private final View.OnLongClickListener mCallback15;
    private final View.OnClickListener mCallback14;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback5;
    /**
     * Value 1 marks a presenter change and value 2 marks a full invalidation. Only the 2 bit makes
     * executeBindings attach the listeners.
     */
    private long mDirtyFlags;
    /**
     * Read on every click rather than captured by the listeners, so a later setPresenter applies
     * to keys that are already wired. It may be null.
     */
    private KeyBoardAmount.Presenter mPresenter;

    static {
        // With no included layouts and no id map, mapBindings locates all fifteen views through
        // their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public KeyboardAmountBinding(DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);
        // -1 sets every bit, so the binding counts as pending until invalidateAll below replaces
        // the value with 2.
        mDirtyFlags = -1L;
        // Slot layout: 0 is the root, 1–3 are btn01–btn03, 4 is btnS0, 5–10 are btn04–btn09, 11 is
        // btnD1, 12 is btnDot, 13 is btn00 and 14 is btnDel. The casts throw ClassCastException if
        // the views in those slots have other types.
        final Object[] bindings = mapBindings(component, root, 15, sIncludes, sViewsWithIds);
        this.btn00 = (Button) bindings[13];
        // Clears the binding tag that was used to find this view; every view below gets the same
        // treatment.
        this.btn00.setTag(null);
        this.btn01 = (Button) bindings[1];
        this.btn01.setTag(null);
        this.btn02 = (Button) bindings[2];
        this.btn02.setTag(null);
        this.btn03 = (Button) bindings[3];
        this.btn03.setTag(null);
        this.btn04 = (Button) bindings[5];
        this.btn04.setTag(null);
        this.btn05 = (Button) bindings[6];
        this.btn05.setTag(null);
        this.btn06 = (Button) bindings[7];
        this.btn06.setTag(null);
        this.btn07 = (Button) bindings[8];
        this.btn07.setTag(null);
        this.btn08 = (Button) bindings[9];
        this.btn08.setTag(null);
        this.btn09 = (Button) bindings[10];
        this.btn09.setTag(null);
        this.btnD1 = (Button) bindings[11];
        this.btnD1.setTag(null);
        this.btnDel = (RelativeLayout) bindings[14];
        this.btnDel.setTag(null);
        this.btnDot = (Button) bindings[12];
        this.btnDot.setTag(null);
        this.btnS0 = (Button) bindings[4];
        this.btnS0.setTag(null);
        this.llIdcardKeyboard = (LinearLayout) bindings[0];
        this.llIdcardKeyboard.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can later return it for that
        // view.
        this.setRootTag(root);
        // The listeners must exist before invalidateAll, because the first executeBindings
        // attaches them.
        this.mCallback11 = new OnClickListener(this, 11);
        this.mCallback10 = new OnClickListener(this, 10);
        this.mCallback13 = new OnClickListener(this, 13);
        this.mCallback12 = new OnClickListener(this, 12);
        this.mCallback15 = new OnLongClickListener(this, 15);
        this.mCallback14 = new OnClickListener(this, 14);
        this.mCallback4 = new OnClickListener(this, 4);
        this.mCallback3 = new OnClickListener(this, 3);
        this.mCallback2 = new OnClickListener(this, 2);
        this.mCallback1 = new OnClickListener(this, 1);
        this.mCallback9 = new OnClickListener(this, 9);
        this.mCallback8 = new OnClickListener(this, 8);
        this.mCallback7 = new OnClickListener(this, 7);
        this.mCallback6 = new OnClickListener(this, 6);
        this.mCallback5 = new OnClickListener(this, 5);
        // Sets the flags to 2 and schedules the first executeBindings, which wires every key.
        this.invalidateAll();
    }

    @NonNull
    public static KeyboardAmountBinding bind(@NonNull View view) {
        // Uses the default component registered with DataBindingUtil, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static KeyboardAmountBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root marker, such as the root of another
        // layout, with a RuntimeException that shows the actual tag.
        if (!"layout/keyboard_amount_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new KeyboardAmountBinding(bindingComponent, view);
    }

    @NonNull
    public static KeyboardAmountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static KeyboardAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then checks the tag and binds the new root.
        return bind(inflater.inflate(R.layout.keyboard_amount, null, false), bindingComponent);
    }

    @NonNull
    public static KeyboardAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static KeyboardAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding. When attachToRoot is true,
        // the new view is added to root.
        return (KeyboardAmountBinding) DataBindingUtil.inflate(inflater, R.layout.keyboard_amount, root, attachToRoot, bindingComponent);
    }

    /**
     * Called by each numbered OnClickListener with its id. Ids 1 to 14 all do the same thing,
     * passing the clicked view to presenter.onClick, so the presenter can tell keys apart only by
     * the view. A null presenter, or an id outside 1–14, makes the click a no-op.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        KeyBoardAmount.Presenter presenter;
        // z becomes false only when the presenter read in the chosen case is null.
        boolean z = true;
        switch (sourceId) {
            case 1:
                presenter = this.mPresenter;
                if (presenter == null) {
                    z = false;
                }
                if (z) {
                    presenter.onClick(callbackArg_0);
                    return;
                }
                return;
            case 2:
                presenter = this.mPresenter;
                if (presenter == null) {
                    z = false;
                }
                if (z) {
                    presenter.onClick(callbackArg_0);
                    return;
                }
                return;
            case 3:
                presenter = this.mPresenter;
                if (presenter == null) {
                    z = false;
                }
                if (z) {
                    presenter.onClick(callbackArg_0);
                    return;
                }
                return;
            case 4:
                presenter = this.mPresenter;
                if (presenter == null) {
                    z = false;
                }
                if (z) {
                    presenter.onClick(callbackArg_0);
                    return;
                }
                return;
            case 5:
                presenter = this.mPresenter;
                if (presenter == null) {
                    z = false;
                }
                if (z) {
                    presenter.onClick(callbackArg_0);
                    return;
                }
                return;
            case 6:
                presenter = this.mPresenter;
                if (presenter == null) {
                    z = false;
                }
                if (z) {
                    presenter.onClick(callbackArg_0);
                    return;
                }
                return;
            case 7:
                presenter = this.mPresenter;
                if (presenter == null) {
                    z = false;
                }
                if (z) {
                    presenter.onClick(callbackArg_0);
                    return;
                }
                return;
            case 8:
                presenter = this.mPresenter;
                if (presenter == null) {
                    z = false;
                }
                if (z) {
                    presenter.onClick(callbackArg_0);
                    return;
                }
                return;
            case 9:
                presenter = this.mPresenter;
                if (presenter == null) {
                    z = false;
                }
                if (z) {
                    presenter.onClick(callbackArg_0);
                    return;
                }
                return;
            case 10:
                presenter = this.mPresenter;
                if (presenter == null) {
                    z = false;
                }
                if (z) {
                    presenter.onClick(callbackArg_0);
                    return;
                }
                return;
            case 11:
                presenter = this.mPresenter;
                if (presenter == null) {
                    z = false;
                }
                if (z) {
                    presenter.onClick(callbackArg_0);
                    return;
                }
                return;
            case 12:
                presenter = this.mPresenter;
                if (presenter == null) {
                    z = false;
                }
                if (z) {
                    presenter.onClick(callbackArg_0);
                    return;
                }
                return;
            case 13:
                presenter = this.mPresenter;
                if (presenter == null) {
                    z = false;
                }
                if (z) {
                    presenter.onClick(callbackArg_0);
                    return;
                }
                return;
            case 14:
                presenter = this.mPresenter;
                if (presenter == null) {
                    z = false;
                }
                if (z) {
                    presenter.onClick(callbackArg_0);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Handles the delete key's long press (listener 15) without looking at sourceId. Returns the
     * result of presenter.onLongClick, or false when no presenter is set, which leaves the long
     * press unconsumed.
     */
    public final boolean _internalCallbackOnLongClick(int sourceId, View callbackArg_0) {
        boolean presenterOnLongClickAndroidViewViewOnLongClickListener = false;
        KeyBoardAmount.Presenter presenter = this.mPresenter;
        if (presenter != null) {
            presenterOnLongClickAndroidViewViewOnLongClickListener = true;
        }
        if (presenterOnLongClickAndroidViewViewOnLongClickListener) {
            return presenter.onLongClick(callbackArg_0);
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the flags and clears them under the lock, so a flag set by another
        // thread during this pass is kept for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        KeyBoardAmount.Presenter presenter = this.mPresenter;
        // The 2 bit comes only from invalidateAll. For example, flags 3 (setPresenter before the
        // first pass) wire the keys, while flags 1 (a later setPresenter) skip this block, since
        // the listeners read mPresenter at click time anyway.
        if ((dirtyFlags & 2) != 0) {
            this.btn00.setOnClickListener(this.mCallback13);
            this.btn01.setOnClickListener(this.mCallback1);
            this.btn02.setOnClickListener(this.mCallback2);
            this.btn03.setOnClickListener(this.mCallback3);
            this.btn04.setOnClickListener(this.mCallback5);
            this.btn05.setOnClickListener(this.mCallback6);
            this.btn06.setOnClickListener(this.mCallback7);
            this.btn07.setOnClickListener(this.mCallback8);
            this.btn08.setOnClickListener(this.mCallback9);
            this.btn09.setOnClickListener(this.mCallback10);
            this.btnD1.setOnClickListener(this.mCallback11);
            // The delete key is a RelativeLayout and is the only view that gets both a click
            // listener (14) and a long-click listener (15).
            this.btnDel.setOnClickListener(this.mCallback14);
            this.btnDel.setOnLongClickListener(this.mCallback15);
            this.btnDot.setOnClickListener(this.mCallback12);
            this.btnS0.setOnClickListener(this.mCallback4);
        }
    }

    @Nullable
    public KeyBoardAmount.Presenter getPresenter() {
        return this.mPresenter;
    }

    /**
     * True while any flag bit is set, meaning executeBindings has not yet consumed the last
     * invalidation or presenter change.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces all flags with 2 instead of OR-ing, so a pending presenter bit is dropped, then
     * schedules executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * No observable fields are tracked (the constructor passes 0 to super), so field changes never
     * trigger a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The presenter is stored before the flag is set, so a click arriving after this call already
     * sees it. Property id 1 is the same id that setVariable maps to the presenter.
     */
    public void setPresenter(@Nullable KeyBoardAmount.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Only variable id 1 is accepted, and its value is cast to Presenter. Any other id returns
     * false, and a non-Presenter object with id 1 throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 1:
                setPresenter((KeyBoardAmount.Presenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
}
