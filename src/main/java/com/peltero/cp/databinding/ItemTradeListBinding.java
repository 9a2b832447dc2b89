/*
 * Gives access to the views of one trade list row from the item_trade_list layout: seven text
 * views, an icon, and the three RelativeLayouts that group them. The views are found once by id in
 * the constructor and exposed through public fields for the caller to fill, since the binding
 * declares no variables or observed fields. The two-argument inflate runs the layout's tag check
 * in bind before the views are mapped.
 */
package com.peltero.cp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yeepay.mt.mammuth.R;

public class ItemTradeListBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Group layouts get slots just like the views they contain: ll_trade_top takes 1,
        // ll_trade_bank_layout 2 and ll_trade_pay_name_layout 6, so slot numbers follow the order
        // of this list, not the view types.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_trade_top, 1);
        sViewsWithIds.put(R.id.ll_trade_bank_layout, 2);
        sViewsWithIds.put(R.id.iv_icon, 3);
        // tv_bank_name, tv_pay_name, tv_amount, tv_date and tv_status resolve through
        // com.peltero.cp.base.R, and the rest through com.yeepay.mt.mammuth.R. Moving an id to the
        // other module changes the value that is looked up.
        sViewsWithIds.put(com.peltero.cp.base.R.id.tv_bank_name, 4);
        sViewsWithIds.put(R.id.tv_bank_card_no, 5);
        sViewsWithIds.put(R.id.ll_trade_pay_name_layout, 6);
        sViewsWithIds.put(com.peltero.cp.base.R.id.tv_pay_name, 7);
        sViewsWithIds.put(R.id.tv_common, 8);
        sViewsWithIds.put(com.peltero.cp.base.R.id.tv_amount, 9);
        sViewsWithIds.put(com.peltero.cp.base.R.id.tv_date, 10);
        sViewsWithIds.put(com.peltero.cp.base.R.id.tv_status, 11);
    }
    private long mDirtyFlags = -1L;
    public final android.widget.ImageView ivIcon;
    public final android.widget.RelativeLayout llTradeBankLayout;
    public final android.widget.RelativeLayout llTradePayNameLayout;
    public final android.widget.RelativeLayout llTradeTop;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView tvAmount;
    public final android.widget.TextView tvBankCardNo;
    public final android.widget.TextView tvBankName;
    public final android.widget.TextView tvCommon;
    public final android.widget.TextView tvDate;
    public final android.widget.TextView tvPayName;
    public final android.widget.TextView tvStatus;

    public ItemTradeListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 12 slots cover the root at 0 and the eleven ids at 1 to 11. For example, tv_status
        // is put at 11 above and read from bindings[11] into tvStatus below, so the two lists must
        // change together.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.ivIcon = (android.widget.ImageView) bindings[3];
        this.llTradeBankLayout = (android.widget.RelativeLayout) bindings[2];
        this.llTradePayNameLayout = (android.widget.RelativeLayout) bindings[6];
        this.llTradeTop = (android.widget.RelativeLayout) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Only the root's tag is cleared here; the views mapped by id are left as the layout made
        // them.
        this.rootLayout.setTag(null);
        this.tvAmount = (android.widget.TextView) bindings[9];
        this.tvBankCardNo = (android.widget.TextView) bindings[5];
        this.tvBankName = (android.widget.TextView) bindings[4];
        this.tvCommon = (android.widget.TextView) bindings[8];
        this.tvDate = (android.widget.TextView) bindings[10];
        this.tvPayName = (android.widget.TextView) bindings[7];
        this.tvStatus = (android.widget.TextView) bindings[11];
        setRootTag(root);
        // Sets the flags to 0x1 and requests a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1l;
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
        // No variable id is recognised, so setVariable returns false for each.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no field is observed, so every change report is ignored.
        switch (localFieldId) {
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, which ends the pending state that
        // hasPendingBindings reports.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemTradeListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTradeListBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        // The root is inflated without a parent, so bind receives the bare layout root and checks
        // its tag.
        return bind(inflater.inflate(R.layout.item_trade_list, null, false), bindingComponent);
    }
    public static ItemTradeListBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTradeListBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Hands inflation to DataBindingUtil with the parent and attach flag, and casts the
        // binding it returns to this type.
        return (ItemTradeListBinding)DataBindingUtil.<ItemTradeListBinding>inflate(inflater,
                R.layout.item_trade_list, root, attachToRoot, bindingComponent);
    }
    public static ItemTradeListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTradeListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the found tag when the view is not the root of
        // item_trade_list, including when it has no tag.
        if (!"layout/item_trade_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTradeListBinding(bindingComponent, view);
    }
}
