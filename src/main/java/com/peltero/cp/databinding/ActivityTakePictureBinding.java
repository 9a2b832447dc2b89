/*
 * Maps the activity_take_picture layout onto typed fields for its views: a SurfaceView, a
 * ScanViewFinder, two ImageViews, three Buttons and two TextViews under a FrameLayout root. The
 * static table assigns nine view ids to slots 1 to 9. The constructor casts each slot of the
 * mapBindings array to its field. The bind factories build instances only after checking the
 * root's layout tag. A dirty flag, guarded by the instance lock, records pending work, and
 * executeBindings simply resets it.
 */
package com.peltero.cp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltero.cp.utils.camera.ScanViewFinder;
import com.yeepay.mt.mammuth.R;

public class ActivityTakePictureBinding extends ViewDataBinding 
{

    public final TextView cerCameraSwitch;
    public final TextView cerHandleHint;
    public final ImageView cerHandleId;
    public final Button cerPicRetake;
    public final ImageView cerPicShow;
    public final Button cerPicUse;
    public final SurfaceView cerSvPicture;
    public final Button cerTakePic;
    private final FrameLayout mboundView0;
    public final ScanViewFinder scanviewfinder;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cer_sv_picture, 1);
        // Each put gives an id its array slot; for example R.id.scanviewfinder maps to 2, so
        // bindings[2] becomes scanviewfinder.
        sViewsWithIds.put(R.id.scanviewfinder, 2);
        sViewsWithIds.put(R.id.cer_pic_show, 3);
        sViewsWithIds.put(R.id.cer_pic_retake, 4);
        sViewsWithIds.put(R.id.cer_pic_use, 5);
        sViewsWithIds.put(R.id.cer_take_pic, 6);
        sViewsWithIds.put(R.id.cer_camera_switch, 7);
        sViewsWithIds.put(R.id.cer_handle_id, 8);
        sViewsWithIds.put(R.id.cer_handle_hint, 9);
    }
    
    public ActivityTakePictureBinding(DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root, 0);
        // Length 10 is the root in slot 0 plus the nine id slots; adding an id at slot 10 would
        // need this raised to 11.
        Object bindings[] = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        cerCameraSwitch = (TextView)bindings[7];
        cerHandleHint = (TextView)bindings[9];
        cerHandleId = (ImageView)bindings[8];
        cerPicRetake = (Button)bindings[4];
        cerPicShow = (ImageView)bindings[3];
        cerPicUse = (Button)bindings[5];
        cerSvPicture = (SurfaceView)bindings[1];
        cerTakePic = (Button)bindings[6];
        mboundView0 = (FrameLayout)bindings[0];
        // Only the root's tag is cleared here; the id-mapped views are left with whatever tags
        // they carry.
        mboundView0.setTag(null);
        // The cast throws ClassCastException if the layout puts a different view class under
        // R.id.scanviewfinder.
        scanviewfinder = (ScanViewFinder)bindings[2];
        setRootTag(root);
        // Sets the flag to 1 and asks the base class for a rebind, which later reaches
        // executeBindings.
        invalidateAll();
    }
    
    public static ActivityTakePictureBinding bind(View view)
    {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivityTakePictureBinding bind(View view, DataBindingComponent databindingcomponent)
    {
        // A null or mismatched tag makes equals false and throws, naming the tag actually found.
        if (!"layout/activity_take_picture_0".equals(view.getTag()))
        {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        } else
        {
            return new ActivityTakePictureBinding(databindingcomponent, view);
        }
    }
    
    public static ActivityTakePictureBinding inflate(LayoutInflater layoutinflater)
    {
        return inflate(layoutinflater, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivityTakePictureBinding inflate(LayoutInflater layoutinflater, DataBindingComponent databindingcomponent)
    {
        // Inflates without a parent, leaving the root detached, then routes it through bind so the
        // tag is checked.
        return bind(layoutinflater.inflate(R.layout.activity_take_picture, null, false), databindingcomponent);
    }
    
    public static ActivityTakePictureBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean attachToParent)
    {
        return inflate(layoutinflater, viewgroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivityTakePictureBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean attachToParent, DataBindingComponent databindingcomponent)
    {
        // Delegates inflation and binding to DataBindingUtil, attaching to viewgroup only when
        // attachToParent is true, and casts the result.
        return (ActivityTakePictureBinding)DataBindingUtil.inflate(layoutinflater, R.layout.activity_take_picture, viewgroup, attachToParent, databindingcomponent);
    }
    
    protected void executeBindings()
    {
        synchronized (this) {
        	 long mDirtyFlags = this.mDirtyFlags;
        	 // The flag is cleared under the lock and no views are set, since nothing here is
        	 // bound to data.
        	 this.mDirtyFlags = 0L;
        	 return;
        }
    }
    
    public boolean hasPendingBindings()
    {
        synchronized (this) {
        	// Returns true from construction until the first executeBindings; both -1 and 1 count
        	// as pending.
        	return mDirtyFlags != 0L;
        }
    }
    
    public void invalidateAll()
    {
    	synchronized (this) {
			// The write is locked so it cannot interleave with the reset in executeBindings.
			mDirtyFlags = 1L;
		}
    	requestRebind();
    }
    
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // No observed fields were registered (0 in the super call), so no change is reported.
        return false;
    }
    
    public boolean setVariable(int variableId, Object value)
    {
       
        // Returns false for any id, so the binding takes no variables.
        return false;
    }

    /**
     * Nonzero from the start; this initializer runs after the super call, and the constructor's
     * invalidateAll then sets 1.
     */
    private long mDirtyFlags = -1L;

}
