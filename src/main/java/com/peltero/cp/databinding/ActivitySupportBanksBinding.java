/*
 * Maps the activity_support_banks layout onto typed view fields and tracks whether a rebind is
 * pending. The static table assigns the RecyclerView id to slot 1. The constructor casts slots
 * from the array that mapBindings fills from the root. The bind factories check the root's layout
 * tag before constructing. The inflate factories inflate the layout and then bind it. A dirty
 * flag, guarded by the instance lock, is set by invalidateAll and cleared by executeBindings,
 * which updates no views.
 */
package com.peltero.cp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.yeepay.mt.mammuth.R;

public class ActivitySupportBanksBinding extends ViewDataBinding 
{

    private final LinearLayout mboundView0;
    public final RecyclerView cerRcvBanks;
    public final View titleBar;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static
    {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 holds the bank list; slot 0 is kept for the root, which the constructor reads
        // without an id entry.
        sViewsWithIds.put(R.id.cer_rcv_banks, 1);
    }
    
    public ActivitySupportBanksBinding(DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root, 0);
        // Length 2 holds slot 0 (root) and slot 1 (R.id.cer_rcv_banks); every index in
        // sViewsWithIds must stay below this size.
        Object bindings[] = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        cerRcvBanks = (RecyclerView)bindings[1];
        mboundView0 = (LinearLayout)bindings[0];
        mboundView0.setTag(null);
        // titleBar is read from slot 0 too, so it refers to the same object as mboundView0, the
        // root LinearLayout.
        titleBar = (View)bindings[0];
        titleBar.setTag(null);
        setRootTag(root);
        // Sets the flag to 1, so hasPendingBindings reports true until executeBindings next runs.
        invalidateAll();
    }
    
    public static ActivitySupportBanksBinding bind(View view)
    {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivitySupportBanksBinding bind(View view, DataBindingComponent databindingcomponent)
    {
        // A null tag, or one from another layout, fails this equals test and throws with the tag
        // that was found.
        if (!"layout/activity_support_banks_0".equals(view.getTag()))
        {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        } else
        {
            return new ActivitySupportBanksBinding(databindingcomponent, view);
        }
    }
    
    public static ActivitySupportBanksBinding inflate(LayoutInflater layoutinflater)
    {
        return inflate(layoutinflater, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivitySupportBanksBinding inflate(LayoutInflater layoutinflater, DataBindingComponent databindingcomponent)
    {
        // Inflates with no parent so the root is left unattached, then passes it through bind for
        // the tag check.
        return bind(layoutinflater.inflate(R.layout.activity_support_banks, null, false), databindingcomponent);
    }
    
    public static ActivitySupportBanksBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean attachToParent)
    {
        return inflate(layoutinflater, viewgroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivitySupportBanksBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean attachToParent, DataBindingComponent databindingcomponent)
    {
        return (ActivitySupportBanksBinding)DataBindingUtil.inflate(layoutinflater, R.layout.activity_support_banks, viewgroup, attachToParent, databindingcomponent);
    }
    
    protected void executeBindings()
    {
        synchronized (this) {
        	 long mDirtyFlags = this.mDirtyFlags;
        	 // The flag is cleared under the lock and nothing else follows, since the class holds
        	 // no variables or observed fields.
        	 this.mDirtyFlags = 0L;
        	 return;
        }
    }
    
    public boolean hasPendingBindings()
    {
        synchronized (this) {
        	return mDirtyFlags != 0L;
        }
    }
    
    public void invalidateAll()
    {
    	synchronized (this) {
			// Written under the same lock that executeBindings and hasPendingBindings take, so all
			// three see one value across threads.
			mDirtyFlags = 1L;
		}
    	requestRebind();
    }
    
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // Returns false for any input; the super call registered 0 observed fields.
        return false;
    }
    
    public boolean setVariable(int variableId, Object value)
    {
       
        // Rejects every variable id, so callers cannot push data into this binding.
        return false;
    }

    /**
     * Starts at -1, which is nonzero. Java runs this initializer right after the super call and
     * before the constructor body, so invalidateAll then overwrites it with 1.
     */
    private long mDirtyFlags = -1L;

}
