/*
 * Maps the activity_trade_list layout onto typed fields: a ProgressBar, RecyclerView,
 * SwipeRefreshLayout, WebView, TextView and two layouts under a RelativeLayout root. Six ids fill
 * slots 2 to 7 through the static table. Slots 0 and 1 are read by the constructor without id
 * entries. The bind factories construct only after the root's layout tag matches. A dirty flag
 * shared under the instance lock is set by invalidateAll and cleared by executeBindings, which
 * sets no view values.
 */
package com.peltero.cp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yeepay.mt.mammuth.R;

public class ActivityTradeListBinding extends ViewDataBinding 
{

    public final View barTitle;
    public final ProgressBar pbHome;
    public final RecyclerView rcvTrade;
    public final SwipeRefreshLayout srlTrade;
    public final LinearLayout tradeRcyLayout;
    public final WebView tradeWeb;
    public final FrameLayout tradeWebLayout;
    public final TextView tvNodataWarning;
    private final RelativeLayout mboundView0;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static
    {
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 2 because slots 0 and 1 hold the root and tradeWebLayout, which have
        // no entry in this table.
        sViewsWithIds.put(R.id.trade_rcy_layout, 2);
        sViewsWithIds.put(R.id.tv_nodata_warning, 3);
        sViewsWithIds.put(R.id.srl_trade, 4);
        sViewsWithIds.put(R.id.rcv_trade, 5);
        sViewsWithIds.put(R.id.pb_home, 6);
        // For example R.id.trade_web maps to 7, so bindings[7] is cast to the WebView tradeWeb.
        sViewsWithIds.put(R.id.trade_web, 7);
    }
    
    public ActivityTradeListBinding(DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root, 0);
        // Length 8 covers slots 0 to 7: the root, tradeWebLayout and the six id-mapped views.
        Object bindings[] = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // barTitle and mboundView0 both come from slot 0, so they refer to the same root object.
        barTitle = (View)bindings[0];
        barTitle.setTag(null);
        mboundView0 = (RelativeLayout)bindings[0];
        mboundView0.setTag(null);
        pbHome = (ProgressBar)bindings[6];
        rcvTrade = (RecyclerView)bindings[5];
        srlTrade = (SwipeRefreshLayout)bindings[4];
        tradeRcyLayout = (LinearLayout)bindings[2];
        tradeWeb = (WebView)bindings[7];
        // tradeWebLayout has no id entry, yet occupies slot 1; the constructor reads it and then
        // clears its tag.
        tradeWebLayout = (FrameLayout)bindings[1];
        // Only slots 0 and 1 have their tags cleared; the id-mapped views are not touched here.
        tradeWebLayout.setTag(null);
        tvNodataWarning = (TextView)bindings[3];
        setRootTag(root);
        // Marks the binding dirty (flag 1) and requests a rebind.
        invalidateAll();
    }
    
    public static ActivityTradeListBinding bind(View view)
    {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivityTradeListBinding bind(View view, DataBindingComponent databindingcomponent)
    {
        // Throws if the tag is null or not this layout's, and names the tag found.
        if (!"layout/activity_trade_list_0".equals(view.getTag()))
        {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        } else
        {
            return new ActivityTradeListBinding(databindingcomponent, view);
        }
    }
    
    public static ActivityTradeListBinding inflate(LayoutInflater layoutinflater)
    {
        return inflate(layoutinflater, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivityTradeListBinding inflate(LayoutInflater layoutinflater, DataBindingComponent databindingcomponent)
    {
        // Inflates with no parent and validates the detached root through bind.
        return bind(layoutinflater.inflate(R.layout.activity_trade_list, null, false), databindingcomponent);
    }
    
    public static ActivityTradeListBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean attachToParent)
    {
        return inflate(layoutinflater, viewgroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivityTradeListBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean attachToParent, DataBindingComponent databindingcomponent)
    {
        // DataBindingUtil inflates into viewgroup, attaching only when attachToParent is true; the
        // result is cast to this class.
        return (ActivityTradeListBinding)DataBindingUtil.inflate(layoutinflater, R.layout.activity_trade_list, viewgroup, attachToParent, databindingcomponent);
    }
    
    protected void executeBindings()
    {
        synchronized (this) {
        	 long mDirtyFlags = this.mDirtyFlags;
        	 // Cleared under the lock; no variables exist, so no view is updated.
        	 this.mDirtyFlags = 0L;
        	 return;
        }
    }
    
    public boolean hasPendingBindings()
    {
        synchronized (this) {
        	// Pending from construction until the first executeBindings, since -1 and 1 are both
        	// nonzero.
        	return mDirtyFlags != 0L;
        }
    }
    
    public void invalidateAll()
    {
    	synchronized (this) {
			// Written under the lock that executeBindings and hasPendingBindings also take.
			mDirtyFlags = 1L;
		}
    	requestRebind();
    }
    
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // Returns false for any field, since 0 observed fields were registered in the super call.
        return false;
    }
    
    public boolean setVariable(int variableId, Object value)
    {
       
        // Rejects any variable id.
        return false;
    }
    
    /**
     * Runs after the super call and before the constructor body, whose invalidateAll then sets it
     * to 1.
     */
    private long mDirtyFlags = -1L;

}
