/*
 * Binds the keypad layout's fifteen views and passes their taps to a presenter. The constructor
 * finds the views by index through mapBindings, creates one numbered callback per key and marks
 * the binding dirty; executeBindings then attaches those callbacks. Every click, whichever key it
 * comes from, goes to presenter.onKeyClick with the tapped View, so the presenter must tell keys
 * apart by that View. The delete key's long click goes to onKeyLongClick. Callbacks read
 * mPresenter only when a key is tapped, so setPresenter can run before or after the first binding
 * pass.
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

import com.peltero.cp.shop.ui.ShopContract;
import com.yeepay.mt.mammuth.R;

public class ShopKeyboardAmountBinding extends ViewDataBinding implements OnClickListener.Listener, OnLongClickListener.Listener {

    /**
     * No included layouts and no id-only views: all fifteen views are located through their
     * binding tags, which is why each one has its tag cleared once it is found.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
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
    /**
     * Close and delete are clickable RelativeLayouts rather than Buttons, but they take the same
     * listeners as the digit keys.
     */
    public final android.widget.RelativeLayout btnClose;
    public final android.widget.RelativeLayout btnDel;
    public final android.widget.Button btnDot;
    public final android.widget.Button btnOk;
    /**
     * Root view at binding index 0; no listener is attached to it.
     */
    public final android.widget.LinearLayout llIdcardKeyboard;
    // variables
    private com.peltero.cp.shop.ui.ShopContract.Presenter mPresenter;
    // listeners
    private final View.OnClickListener mCallback19;
    private final View.OnClickListener mCallback18;
    private final View.OnClickListener mCallback32;
    private final View.OnClickListener mCallback31;
    private final View.OnClickListener mCallback30;
    private final View.OnLongClickListener mCallback22;
    private final View.OnClickListener mCallback21;
    private final View.OnClickListener mCallback24;
    private final View.OnClickListener mCallback23;
    private final View.OnClickListener mCallback20;
    private final View.OnClickListener mCallback29;
    private final View.OnClickListener mCallback26;
    private final View.OnClickListener mCallback25;
    private final View.OnClickListener mCallback28;
    private final View.OnClickListener mCallback27;

    public ShopKeyboardAmountBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills fifteen slots using the indices stored in the layout's tags. The index order does
        // not follow the digits: btn00 is slot 13 while btn01 is slot 1.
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
        // Stores this binding on the root view so that DataBindingUtil can look it up from the
        // view later.
        setRootTag(root);
        // listeners
        mCallback19 = new OnClickListener(this, 2);
        mCallback18 = new OnClickListener(this, 1);
        mCallback32 = new OnClickListener(this, 15);
        mCallback31 = new OnClickListener(this, 14);
        mCallback30 = new OnClickListener(this, 13);
        mCallback22 = new OnLongClickListener(this, 5);
        mCallback21 = new OnClickListener(this, 4);
        mCallback24 = new OnClickListener(this, 7);
        mCallback23 = new OnClickListener(this, 6);
        mCallback20 = new OnClickListener(this, 3);
        mCallback29 = new OnClickListener(this, 12);
        mCallback26 = new OnClickListener(this, 9);
        mCallback25 = new OnClickListener(this, 8);
        mCallback28 = new OnClickListener(this, 11);
        mCallback27 = new OnClickListener(this, 10);
        // Sets the 0x2 bit so that the first executeBindings pass attaches every listener.
        invalidateAll();
    }

    public static ShopKeyboardAmountBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ShopKeyboardAmountBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from any other layout carries a different tag and is rejected here,
        // before any cast of its children.
        if (!"layout/shop_keyboard_amount_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShopKeyboardAmountBinding(bindingComponent, view);
    }

    public static ShopKeyboardAmountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ShopKeyboardAmountBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.shop_keyboard_amount, null, false), bindingComponent);
    }

    public static ShopKeyboardAmountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ShopKeyboardAmountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates the layout and builds the binding, and the
        // result is cast to this class.
        return (ShopKeyboardAmountBinding) DataBindingUtil.inflate(inflater, R.layout.shop_keyboard_amount, root,
                attachToRoot, bindingComponent);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // Ids 1 to 4 and 6 to 15 are the fourteen click listeners and are handled the same way. Id
        // 5 belongs to the long-click listener, so it falls to the default case and is ignored.
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15: {
                // Reading the field once into a local means a setPresenter call between the null
                // check and the call cannot produce a null call. With no presenter, the tap is
                // dropped.
                ShopContract.Presenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onKeyClick(callbackArg);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId, View callbackArg) {
        // sourceId is not checked because the only long-click listener is id 5. With no presenter
        // it returns false, so the long click counts as not consumed.
        ShopContract.Presenter presenter = mPresenter;
        return presenter != null ? presenter.onKeyLongClick(callbackArg) : false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x2 marks the listeners for attaching and replaces any
            // pending 0x1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Also true before invalidateAll runs, because the field starts with every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 1 is the presenter's variable id, the same id that setPresenter sends to
        // notifyPropertyChanged. Any other id returns false so the caller knows the variable is
        // not part of this layout.
        if (1 == variableId) {
            setPresenter((com.peltero.cp.shop.ui.ShopContract.Presenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(com.peltero.cp.shop.ui.ShopContract.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // Bit 0x1 alone makes executeBindings do nothing visible, because the listeners
            // already read mPresenter each time a key is tapped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public com.peltero.cp.shop.ui.ShopContract.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means changes made while binding set fresh
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peltero.cp.shop.ui.ShopContract.Presenter presenter = mPresenter;

        // Runs only after invalidateAll. For example, btn01 gets mCallback18, which is source id 1
        // and leads to onKeyClick.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btn00.setOnClickListener(mCallback31);
            this.btn01.setOnClickListener(mCallback18);
            this.btn02.setOnClickListener(mCallback19);
            this.btn03.setOnClickListener(mCallback20);
            this.btn04.setOnClickListener(mCallback23);
            this.btn05.setOnClickListener(mCallback24);
            this.btn06.setOnClickListener(mCallback25);
            this.btn07.setOnClickListener(mCallback26);
            this.btn08.setOnClickListener(mCallback27);
            this.btn09.setOnClickListener(mCallback28);
            this.btnClose.setOnClickListener(mCallback32);
            this.btnDel.setOnClickListener(mCallback21);
            this.btnDel.setOnLongClickListener(mCallback22);
            this.btnDot.setOnClickListener(mCallback30);
            this.btnOk.setOnClickListener(mCallback29);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
