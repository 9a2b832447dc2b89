/*
 * Exposes the views of the activity_goods_manage layout as public final fields and holds no data
 * variables. Views are located once. inflate inflates the layout and routes it through bind, which
 * rejects roots without the expected tag. The constructor then lets mapBindings fill an
 * eighteen-slot array keyed by the ID table in the static block. The root sits in slot 0 and is
 * reached through both llRoot and titleBar. A lock-guarded flag word tracks pending work between
 * invalidateAll, hasPendingBindings and executeBindings.
 */
package com.peltero.cp.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;

import com.yeepay.mt.mammuth.R;

public class ActivityGoodsManageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are declared, hence the null passed on to mapBindings.
        sIncludes = null;
        // The IDs below take slots 1 to 17 and the root takes slot 0, giving the 18 passed to
        // mapBindings. Changing a slot number here means the matching cast in the constructor must
        // change too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_to_send_des, 1);
        sViewsWithIds.put(R.id.tv_sended_all_des, 2);
        sViewsWithIds.put(R.id.rl_goods_address, 3);
        sViewsWithIds.put(R.id.tv_payer_name, 4);
        sViewsWithIds.put(R.id.tv_payer_phone, 5);
        sViewsWithIds.put(R.id.tv_payer_address, 6);
        sViewsWithIds.put(R.id.tv_no_address, 7);
        sViewsWithIds.put(R.id.rl_goods_bottom, 8);
        sViewsWithIds.put(R.id.cb_goods_all, 9);
        sViewsWithIds.put(R.id.tv_goods_all_hint, 10);
        sViewsWithIds.put(R.id.btn_goods_send, 11);
        sViewsWithIds.put(R.id.sc_goods_data, 12);
        sViewsWithIds.put(R.id.lv_to_send, 13);
        sViewsWithIds.put(R.id.tv_sended_hint, 14);
        sViewsWithIds.put(R.id.lv_sended, 15);
        sViewsWithIds.put(R.id.rl_no_goods, 16);
        sViewsWithIds.put(R.id.iv_no_goods, 17);
    }
    // views
    public final android.widget.Button btnGoodsSend;
    public final android.widget.CheckBox cbGoodsAll;
    public final android.widget.ImageView ivNoGoods;
    /**
     * Uses the imported RelativeLayout type; both this field and titleBar come from slot 0.
     */
    public final RelativeLayout llRoot;
    public final com.peltero.cp.utils.view.MyRecyclerView lvSended;
    public final com.peltero.cp.utils.view.MyRecyclerView lvToSend;
    public final android.widget.RelativeLayout rlGoodsAddress;
    public final android.widget.RelativeLayout rlGoodsBottom;
    public final android.widget.RelativeLayout rlNoGoods;
    public final android.widget.ScrollView scGoodsData;
    public final android.view.View titleBar;
    public final android.widget.TextView tvGoodsAllHint;
    public final android.widget.TextView tvNoAddress;
    public final android.widget.TextView tvPayerAddress;
    public final android.widget.TextView tvPayerName;
    public final android.widget.TextView tvPayerPhone;
    public final android.widget.TextView tvSendedAllDes;
    public final android.widget.TextView tvSendedHint;
    public final android.widget.TextView tvToSendDes;
    // status

    private long mDirtyFlags = -1L;
    public ActivityGoodsManageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Views missing from the inflated tree are not placed, so their slots, and the fields read
        // from them, stay null.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.btnGoodsSend = (android.widget.Button) bindings[11];
        this.cbGoodsAll = (android.widget.CheckBox) bindings[9];
        this.ivNoGoods = (android.widget.ImageView) bindings[17];
        this.llRoot = (RelativeLayout) bindings[0];
        // The plain tag that bind checked is cleared on the root once it has been recognised. The
        // titleBar line below clears the same view again.
        this.llRoot.setTag(null);
        this.lvSended = (com.peltero.cp.utils.view.MyRecyclerView) bindings[15];
        this.lvToSend = (com.peltero.cp.utils.view.MyRecyclerView) bindings[13];
        this.rlGoodsAddress = (android.widget.RelativeLayout) bindings[3];
        this.rlGoodsBottom = (android.widget.RelativeLayout) bindings[8];
        this.rlNoGoods = (android.widget.RelativeLayout) bindings[16];
        this.scGoodsData = (android.widget.ScrollView) bindings[12];
        this.titleBar = (android.view.View) bindings[0];
        this.titleBar.setTag(null);
        this.tvGoodsAllHint = (android.widget.TextView) bindings[10];
        this.tvNoAddress = (android.widget.TextView) bindings[7];
        this.tvPayerAddress = (android.widget.TextView) bindings[6];
        this.tvPayerName = (android.widget.TextView) bindings[4];
        this.tvPayerPhone = (android.widget.TextView) bindings[5];
        this.tvSendedAllDes = (android.widget.TextView) bindings[2];
        this.tvSendedHint = (android.widget.TextView) bindings[14];
        this.tvToSendDes = (android.widget.TextView) bindings[1];
        // Stores this instance on the root so the binding can later be found from the view.
        setRootTag(root);
        // Forces the first binding pass: the flags become 1 and a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means pending. Right after construction the value is 1, so the answer is
            // true until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        // No variables exist in this binding, so false comes back for any variableId.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given zero observed fields, so no change notification can
        // concern this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset happen under one lock, so an invalidateAll from another thread is either
        // seen now or left pending for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityGoodsManageBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGoodsManageBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false returns the layout's own root, which bind then
        // checks for its tag.
        return bind(inflater.inflate(R.layout.activity_goods_manage, null, false), bindingComponent);
    }
    public static ActivityGoodsManageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGoodsManageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityGoodsManageBinding>inflate(inflater, R.layout.activity_goods_manage, root, attachToRoot, bindingComponent);
    }
    public static ActivityGoodsManageBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGoodsManageBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // For example, a view inflated from a different layout carries a different tag, fails this
        // check and raises a RuntimeException naming that tag.
        if (!"layout/activity_goods_manage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGoodsManageBinding(bindingComponent, view);
    }
}
