/*
 * Maps the activity_trade_detail layout onto typed fields: eleven TextViews, an ImageView and a
 * plain View, plus barTitle. The static table assigns twelve ids to slots 1 to 12. The constructor
 * casts each slot of the array that mapBindings fills from the root. The bind factories construct
 * after checking the root's layout tag. The inflate factories either inflate and bind, or hand the
 * work to DataBindingUtil. A lock-guarded dirty flag reports pending bindings, and executeBindings
 * only clears it because no data is bound.
 */
package com.peltero.cp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yeepay.mt.mammuth.R;

public class ActivityTradeDetailBinding extends ViewDataBinding 
{

    public final View barTitle;
    public final TextView tradeOrderNo;
    public final TextView tradeReceiveAmount;
    public final TextView tradeReceiveBankcard;
    public final TextView tradeReceiveTime;
    public final TextView tradeStatus;
    public final TextView tradeWithdrawAmount;
    public final TextView tradeWithdrawBankcard;
    public final TextView tradeWithdrawFee;
    public final TextView tradeWithdrawTime;
    public final TextView tradeWithdrawType;
    public final ImageView tradeWithdrawTypeIcon;
    public final View vLine;
    private final RelativeLayout mboundView0;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static
    {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here fix the array positions the constructor reads; for example
        // R.id.trade_order_no maps to 10, so bindings[10] is cast to tradeOrderNo.
        sViewsWithIds.put(R.id.trade_receive_amount, 1);
        // v_line takes slot 2 and is read as a plain View, so any view class is accepted for it.
        sViewsWithIds.put(R.id.v_line, 2);
        sViewsWithIds.put(R.id.trade_status, 3);
        sViewsWithIds.put(R.id.trade_receive_time, 4);
        sViewsWithIds.put(R.id.trade_receive_bankcard, 5);
        sViewsWithIds.put(R.id.trade_withdraw_amount, 6);
        sViewsWithIds.put(R.id.trade_withdraw_time, 7);
        sViewsWithIds.put(R.id.trade_withdraw_bankcard, 8);
        sViewsWithIds.put(R.id.trade_withdraw_fee, 9);
        sViewsWithIds.put(R.id.trade_order_no, 10);
        sViewsWithIds.put(R.id.trade_withdraw_type_icon, 11);
        sViewsWithIds.put(R.id.trade_withdraw_type, 12);
    }
    
    public ActivityTradeDetailBinding(DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root, 0);
        // Length 13 covers the root at slot 0 plus the twelve id slots; any id slot of 13 or more
        // would not fit.
        Object bindings[] = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        // barTitle is taken from slot 0, the same element later cast to the RelativeLayout root,
        // so both fields refer to one object.
        barTitle = (View)bindings[0];
        barTitle.setTag(null);
        // The root must be a RelativeLayout, or this cast throws ClassCastException.
        mboundView0 = (RelativeLayout)bindings[0];
        mboundView0.setTag(null);
        // Each cast must match the view class the layout uses at that id; a mismatch throws here
        // during construction.
        tradeOrderNo = (TextView)bindings[10];
        tradeReceiveAmount = (TextView)bindings[1];
        tradeReceiveBankcard = (TextView)bindings[5];
        tradeReceiveTime = (TextView)bindings[4];
        tradeStatus = (TextView)bindings[3];
        tradeWithdrawAmount = (TextView)bindings[6];
        tradeWithdrawBankcard = (TextView)bindings[8];
        tradeWithdrawFee = (TextView)bindings[9];
        tradeWithdrawTime = (TextView)bindings[7];
        tradeWithdrawType = (TextView)bindings[12];
        tradeWithdrawTypeIcon = (ImageView)bindings[11];
        vLine = (View)bindings[2];
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Sets the dirty flag to 1 and requests a rebind.
        invalidateAll();
    }
    
    public static ActivityTradeDetailBinding bind(View view)
    {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivityTradeDetailBinding bind(View view, DataBindingComponent databindingcomponent)
    {
        // Throws when the tag is null or belongs to another layout; the message includes the tag
        // found.
        if (!"layout/activity_trade_detail_0".equals(view.getTag()))
        {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        } else
        {
            return new ActivityTradeDetailBinding(databindingcomponent, view);
        }
    }
    
    public static ActivityTradeDetailBinding inflate(LayoutInflater layoutinflater)
    {
        return inflate(layoutinflater, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivityTradeDetailBinding inflate(LayoutInflater layoutinflater, DataBindingComponent databindingcomponent)
    {
        // Inflates with a null parent, so layout params from a parent are not applied, then
        // validates through bind.
        return bind(layoutinflater.inflate(R.layout.activity_trade_detail, null, false), databindingcomponent);
    }
    
    public static ActivityTradeDetailBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean attachToParent)
    {
        return inflate(layoutinflater, viewgroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivityTradeDetailBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean attachToParent, DataBindingComponent databindingcomponent)
    {
        // DataBindingUtil inflates into viewgroup, attaching only if attachToParent is true, and
        // the result is cast to this type.
        return (ActivityTradeDetailBinding)DataBindingUtil.inflate(layoutinflater, R.layout.activity_trade_detail, viewgroup, attachToParent, databindingcomponent);
    }
    
    protected void executeBindings()
    {
        synchronized (this) {
        	 long mDirtyFlags = this.mDirtyFlags;
        	 // Reset under the lock; there are no variables, so no view is updated.
        	 this.mDirtyFlags = 0L;
        	 return;
        }
    }
    
    public boolean hasPendingBindings()
    {
        synchronized (this) {
        	// True after construction or invalidateAll until executeBindings runs; -1 and 1 both
        	// count.
        	return mDirtyFlags != 0L;
        }
    }
    
    public void invalidateAll()
    {
    	synchronized (this) {
			// Locked so the write stays consistent with reads in hasPendingBindings and the reset
			// in executeBindings.
			mDirtyFlags = 1L;
		}
    	requestRebind();
    }
    
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // Returns false unconditionally, matching the 0 observed fields given to the super
        // constructor.
        return false;
    }
    
    public boolean setVariable(int variableId, Object value)
    {
       
        // Every variable id is refused.
        return false;
    }
    
    /**
     * The -1 initializer runs right after the super call, before the constructor body, where
     * invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1L;

}
