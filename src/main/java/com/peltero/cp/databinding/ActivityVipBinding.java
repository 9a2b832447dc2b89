/*
 * Maps the activity_vip layout onto typed fields: five TextViews, a LinearLayout and barTitle over
 * a RelativeLayout root. The static table assigns six ids to slots 1 to 6. The constructor casts
 * each slot of the array that mapBindings fills from the root. The bind factories check the root's
 * layout tag before constructing, and the inflate factories lead into bind or into
 * DataBindingUtil. The instance lock guards a dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package com.peltero.cp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yeepay.mt.mammuth.R;

public class ActivityVipBinding extends ViewDataBinding 
{

    public final View barTitle;
    public final TextView vipCenterBuy;
    public final LinearLayout vipCenterLl;
    public final TextView vipCenterQuickFeeAmount;
    public final TextView vipCenterTitle;
    public final TextView vipName;
    public final TextView vipTime;
    private final RelativeLayout mboundView0;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static
    {
        sViewsWithIds = new SparseIntArray();
        // Each put fixes an array slot; for example R.id.vip_name maps to 1, so bindings[1]
        // becomes vipName.
        sViewsWithIds.put(R.id.vip_name, 1);
        sViewsWithIds.put(R.id.vip_time, 2);
        sViewsWithIds.put(R.id.vip_center_title, 3);
        sViewsWithIds.put(R.id.vip_center_ll, 4);
        sViewsWithIds.put(R.id.vip_center_quick_fee_amount, 5);
        sViewsWithIds.put(R.id.vip_center_buy, 6);
    }
    
    public ActivityVipBinding(DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root, 0);
        // Length 7 covers the root at slot 0 plus the six id slots.
        Object bindings[] = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // barTitle is read from slot 0, the same element cast to the RelativeLayout root just
        // below, so both fields refer to one view.
        barTitle = (View)bindings[0];
        barTitle.setTag(null);
        mboundView0 = (RelativeLayout)bindings[0];
        mboundView0.setTag(null);
        // Each cast must match the view class in the layout, or construction throws
        // ClassCastException.
        vipCenterBuy = (TextView)bindings[6];
        vipCenterLl = (LinearLayout)bindings[4];
        vipCenterQuickFeeAmount = (TextView)bindings[5];
        vipCenterTitle = (TextView)bindings[3];
        vipName = (TextView)bindings[1];
        vipTime = (TextView)bindings[2];
        setRootTag(root);
        // Sets the dirty flag to 1 and requests a rebind.
        invalidateAll();
    }
    
    public static ActivityVipBinding bind(View view)
    {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivityVipBinding bind(View view, DataBindingComponent databindingcomponent)
    {
        // A null or foreign tag makes equals false and throws, naming the tag found.
        if (!"layout/activity_vip_0".equals(view.getTag()))
        {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        } else
        {
            return new ActivityVipBinding(databindingcomponent, view);
        }
    }
    
    public static ActivityVipBinding inflate(LayoutInflater layoutinflater)
    {
        return inflate(layoutinflater, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivityVipBinding inflate(LayoutInflater layoutinflater, DataBindingComponent databindingcomponent)
    {
        // Inflates without a parent, then checks the detached root through bind.
        return bind(layoutinflater.inflate(R.layout.activity_vip, null, false), databindingcomponent);
    }
    
    public static ActivityVipBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean attachToParent)
    {
        return inflate(layoutinflater, viewgroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivityVipBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean attachToParent, DataBindingComponent databindingcomponent)
    {
        // DataBindingUtil inflates into viewgroup, attaching only if attachToParent is true, and
        // the result is cast to this class.
        return (ActivityVipBinding)DataBindingUtil.inflate(layoutinflater, R.layout.activity_vip, viewgroup, attachToParent, databindingcomponent);
    }
    
    protected void executeBindings()
    {
        synchronized (this) {
        	 long mDirtyFlags = this.mDirtyFlags;
        	 // Cleared under the lock; with no variables there is nothing to write to the views.
        	 this.mDirtyFlags = 0L;
        	 return;
        }
    }
    
    public boolean hasPendingBindings()
    {
        synchronized (this) {
        	// True until executeBindings runs, since the flag starts nonzero.
        	return mDirtyFlags != 0L;
        }
    }
    
    public void invalidateAll()
    {
    	synchronized (this) {
			// Locked so the write is seen consistently by hasPendingBindings and executeBindings.
			mDirtyFlags = 1L;
		}
    	requestRebind();
    }
    
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // Returns false for any input, since the super call registered 0 observed fields.
        return false;
    }
    
    public boolean setVariable(int variableId, Object value)
    {
       
        // Refuses every variable id.
        return false;
    }
    
    /**
     * The -1 initializer runs after the super call, and the constructor's invalidateAll replaces
     * it with 1.
     */
    private long mDirtyFlags = -1L;

}
