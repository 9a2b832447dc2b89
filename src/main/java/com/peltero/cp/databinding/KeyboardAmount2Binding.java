/*
 * Connects the fourteen keys of the keyboard_amount2 layout (buttons btn00 to btn09, dot, OK,
 * delete and close) to an AmountKeyboard Presenter, with the root LinearLayout at slot 0. The
 * constructor maps the views and creates one listener per source id, and the first executeBindings
 * after invalidateAll attaches them. Each click or long click arrives in _internalCallbackOnClick
 * or _internalCallbackOnLongClick with its source id. Both read mPresenter when the event fires,
 * so setPresenter can swap or clear the presenter without reattaching listeners, and events
 * arriving while no presenter is set are dropped.
 */
package com.peltero.cp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.databinding.generated.callback.OnLongClickListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yeepay.mt.mammuth.R;

public class KeyboardAmount2Binding extends ViewDataBinding implements OnClickListener.Listener,
        OnLongClickListener.Listener {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Null because no view here is found by id; mapBindings finds all fifteen views through their
     * layout tags, which the constructor then clears with setTag(null).
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 marks a new presenter and bit 0x2 a full invalidation. The -1 start is replaced by
     * exactly 0x2 in the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public final android.widget.Button btn00;
    public final android.widget.Button btn01;
    public final android.widget.Button btn02;
    public final android.widget.Button btn03;
    public final android.widget.Button btn04;
    public final android.widget.Button btn05;
    public final android.widget.Button btn06;
    public final android.widget.Button btn07;
    public final android.widget.Button btn08;
    public final android.widget.Button btn09;
    public final android.widget.RelativeLayout btnClose;
    public final android.widget.RelativeLayout btnDel;
    public final android.widget.Button btnDot;
    public final android.widget.Button btnOk;
    public final android.widget.LinearLayout llIdcardKeyboard;
    /**
     * Read on every key event, so whichever presenter is current at that moment receives it; it
     * may be null.
     */
    private com.peltero.cp.collect.ui.AmountKeyboard.Presenter mPresenter;
    /**
     * Each callback forwards to this binding with a fixed source id set in the constructor:
     * mCallback33 carries 1, mCallback34 carries 2, and so on up to mCallback47 with 15.
     * mCallback37, id 5, is the only long-click one.
     */
    private final View.OnClickListener mCallback33;
    private final View.OnClickListener mCallback35;
    private final View.OnClickListener mCallback34;
    private final View.OnLongClickListener mCallback37;
    private final View.OnClickListener mCallback36;
    private final View.OnClickListener mCallback39;
    private final View.OnClickListener mCallback38;
    private final View.OnClickListener mCallback44;
    private final View.OnClickListener mCallback43;
    private final View.OnClickListener mCallback46;
    private final View.OnClickListener mCallback45;
    private final View.OnClickListener mCallback40;
    private final View.OnClickListener mCallback42;
    private final View.OnClickListener mCallback41;
    private final View.OnClickListener mCallback47;

    public KeyboardAmount2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 15 slots hold the root LinearLayout at 0 and the fourteen keys at 1 to 14, not in name
        // order. For example, btnDel sits at 4, btn04 at 5 and btn00 at 13.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.btn00 = (android.widget.Button) bindings[13];
        this.btn00.setTag(null);
        this.btn01 = (android.widget.Button) bindings[1];
        this.btn01.setTag(null);
        this.btn02 = (android.widget.Button) bindings[2];
        this.btn02.setTag(null);
        this.btn03 = (android.widget.Button) bindings[3];
        this.btn03.setTag(null);
        this.btn04 = (android.widget.Button) bindings[5];
        this.btn04.setTag(null);
        this.btn05 = (android.widget.Button) bindings[6];
        this.btn05.setTag(null);
        this.btn06 = (android.widget.Button) bindings[7];
        this.btn06.setTag(null);
        this.btn07 = (android.widget.Button) bindings[8];
        this.btn07.setTag(null);
        this.btn08 = (android.widget.Button) bindings[9];
        this.btn08.setTag(null);
        this.btn09 = (android.widget.Button) bindings[10];
        this.btn09.setTag(null);
        this.btnClose = (android.widget.RelativeLayout) bindings[14];
        this.btnClose.setTag(null);
        this.btnDel = (android.widget.RelativeLayout) bindings[4];
        this.btnDel.setTag(null);
        this.btnDot = (android.widget.Button) bindings[12];
        this.btnDot.setTag(null);
        this.btnOk = (android.widget.Button) bindings[11];
        this.btnOk.setTag(null);
        this.llIdcardKeyboard = (android.widget.LinearLayout) bindings[0];
        this.llIdcardKeyboard.setTag(null);
        setRootTag(root);
        // The id given here selects the case in _internalCallbackOnClick, or is passed to
        // _internalCallbackOnLongClick for mCallback37.
        mCallback33 = new OnClickListener(this, 1);
        mCallback35 = new OnClickListener(this, 3);
        mCallback34 = new OnClickListener(this, 2);
        mCallback37 = new OnLongClickListener(this, 5);
        mCallback36 = new OnClickListener(this, 4);
        mCallback39 = new OnClickListener(this, 7);
        mCallback38 = new OnClickListener(this, 6);
        mCallback44 = new OnClickListener(this, 12);
        mCallback43 = new OnClickListener(this, 11);
        mCallback46 = new OnClickListener(this, 14);
        mCallback45 = new OnClickListener(this, 13);
        mCallback40 = new OnClickListener(this, 8);
        mCallback42 = new OnClickListener(this, 10);
        mCallback41 = new OnClickListener(this, 9);
        mCallback47 = new OnClickListener(this, 15);
        // No listener is attached yet; they are set by the executeBindings that this invalidateAll
        // schedules.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, the bit that executeBindings tests before attaching
                // listeners.
                mDirtyFlags = 0x2l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 1 is the presenter, and a value of another type throws ClassCastException on
        // the cast. Any other id returns false without storing anything.
        boolean variableSet = true;
        if (1 == variableId) {
            setPresenter((com.peltero.cp.collect.ui.AmountKeyboard.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the presenter first, then marks bit 0x1, notifies observers of property 1 and asks
     * for a rebind. Passing null is accepted, and later key events then reach no presenter.
     */
    public void setPresenter(com.peltero.cp.collect.ui.AmountKeyboard.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 alone does not reattach listeners in executeBindings; the new presenter
            // takes effect because the callbacks read mPresenter when they fire.
            mDirtyFlags |= 0x1l;
        }
        // Property id 1 matches the variable id that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Returns null until setPresenter has been called with a value.
     */
    public com.peltero.cp.collect.ui.AmountKeyboard.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so field changes never trigger a rebind.
        switch (localFieldId) {
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a request made during binding sets them
        // again for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peltero.cp.collect.ui.AmountKeyboard.Presenter presenter = mPresenter;
        // Listeners are attached only when bit 0x2 is set, that is, after invalidateAll. Example:
        // construction leaves the flags at 0x2, so the first pass attaches all listeners; a later
        // setPresenter leaves them at 0x1, this test yields 0, and nothing is reattached.
        if ((dirtyFlags & 0x2l) != 0) {

            this.btn00.setOnClickListener(mCallback46);
            this.btn01.setOnClickListener(mCallback33);
            this.btn02.setOnClickListener(mCallback34);
            this.btn03.setOnClickListener(mCallback35);
            this.btn04.setOnClickListener(mCallback38);
            this.btn05.setOnClickListener(mCallback39);
            this.btn06.setOnClickListener(mCallback40);
            this.btn07.setOnClickListener(mCallback41);
            this.btn08.setOnClickListener(mCallback42);
            this.btn09.setOnClickListener(mCallback43);
            this.btnClose.setOnClickListener(mCallback47);
            // btnDel is the only view with both listeners: source id 5 for long clicks and 4 for
            // clicks.
            this.btnDel.setOnLongClickListener(mCallback37);
            this.btnDel.setOnClickListener(mCallback36);
            this.btnDot.setOnClickListener(mCallback45);
            this.btnOk.setOnClickListener(mCallback44);
        }
    }

    public static KeyboardAmount2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static KeyboardAmount2Binding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        // With no parent and no attaching, the inflated root goes straight to bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.keyboard_amount2, null, false), bindingComponent);
    }
    public static KeyboardAmount2Binding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static KeyboardAmount2Binding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate into root, attaching only when attachToRoot is true, and
        // casts the binding it returns.
        return (KeyboardAmount2Binding)DataBindingUtil.<KeyboardAmount2Binding>inflate(inflater,
                R.layout.keyboard_amount2, root, attachToRoot, bindingComponent);
    }
    public static KeyboardAmount2Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static KeyboardAmount2Binding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of keyboard_amount2 carries this tag; any other view, or one with no tag,
        // throws with the tag it had.
        if (!"layout/keyboard_amount2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new KeyboardAmount2Binding(bindingComponent, view);
    }
    /**
     * Receives the clicks from all fourteen click callbacks. Each case passes the clicked view to
     * presenter.onClick, so the presenter gets the view itself, not the source id. For example,
     * tapping btn05 runs mCallback39 with id 7, which reaches case 7 and calls onClick with btn05.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Source id 1 is mCallback33 on btn01. Reading mPresenter into a local keeps the
                // null check and the call on the same object.
                com.peltero.cp.collect.ui.AmountKeyboard.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    // When no presenter is set, the click is dropped without any call.
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 14: {
                // Source id 14 is mCallback46 on btn00.
                com.peltero.cp.collect.ui.AmountKeyboard.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // Source id 3 is mCallback35 on btn03.
                com.peltero.cp.collect.ui.AmountKeyboard.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 13: {
                // Source id 13 is mCallback45 on btnDot.
                com.peltero.cp.collect.ui.AmountKeyboard.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // Source id 2 is mCallback34 on btn02.
                com.peltero.cp.collect.ui.AmountKeyboard.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // Source id 4 is mCallback36, the click listener of btnDel.
                com.peltero.cp.collect.ui.AmountKeyboard.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // Source id 6 is mCallback38 on btn04.
                com.peltero.cp.collect.ui.AmountKeyboard.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 11: {
                // Source id 11 is mCallback43 on btn09.
                com.peltero.cp.collect.ui.AmountKeyboard.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 12: {
                // Source id 12 is mCallback44 on btnOk.
                com.peltero.cp.collect.ui.AmountKeyboard.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // Source id 7 is mCallback39 on btn05.
                com.peltero.cp.collect.ui.AmountKeyboard.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 10: {
                // Source id 10 is mCallback42 on btn08.
                com.peltero.cp.collect.ui.AmountKeyboard.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                // Source id 9 is mCallback41 on btn07.
                com.peltero.cp.collect.ui.AmountKeyboard.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                // Source id 8 is mCallback40 on btn06.
                com.peltero.cp.collect.ui.AmountKeyboard.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 15: {
                // Source id 15 is mCallback47 on btnClose.
                com.peltero.cp.collect.ui.AmountKeyboard.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Only source id 5, the long press on btnDel, can reach here, so sourceId is not checked.
     */
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        com.peltero.cp.collect.ui.AmountKeyboard.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            // The presenter's result is returned to the view, which uses it to decide whether the
            // long press was consumed.
            boolean presenterResult = presenter.onLongClick(callbackArg_0);
            return presenterResult;
        }
        // When no presenter is set, the long press is reported as not consumed.
        return false;
    }
}
