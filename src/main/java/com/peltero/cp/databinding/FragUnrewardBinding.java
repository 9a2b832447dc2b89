/*
 * Exposes the frag_unreward layout's TextView, SwipeRefreshLayout and RecyclerView, plus its
 * LinearLayout root. These are filled once from the 4-slot array that mapBindings builds using the
 * id table. There are no variables or observed fields, so the flag methods only mark whether a
 * rebind is pending.
 */
package com.peltero.cp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yeepay.mt.mammuth.R;

public class FragUnrewardBinding extends ViewDataBinding {

  @SuppressWarnings("unused")
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @SuppressWarnings("unused")
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_nodata_warning, 1);
    sViewsWithIds.put(R.id.srl_reward, 2);
    sViewsWithIds.put(R.id.rcv_reward, 3);
  }
  // views
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  public final android.support.v7.widget.RecyclerView rcvReward;
  @NonNull
  public final android.support.v4.widget.SwipeRefreshLayout srlReward;
  @NonNull
  public final android.widget.TextView tvNodataWarning;
  /**
   * Starts at -1 and becomes 0x1 once the constructor runs invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public FragUnrewardBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // For example, R.id.rcv_reward maps to slot 3, which becomes rcvReward.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the marker tag means a repeated bind on this root throws.
    this.mboundView0.setTag(null);
    this.rcvReward = (android.support.v7.widget.RecyclerView) bindings[3];
    this.srlReward = (android.support.v4.widget.SwipeRefreshLayout) bindings[2];
    this.tvNodataWarning = (android.widget.TextView) bindings[1];
    setRootTag(root);
    // Leaves a rebind pending, so hasPendingBindings is true until executeBindings runs.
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
        // Any nonzero bit counts as pending. 0x1 after construction gives true, and 0 after
        // executeBindings gives false.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public boolean setVariable(int variableId, Object variable) {
      // No variables are declared, so every id is rejected with false.
      switch(variableId) {
        default:
        return false;
      }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  @NonNull
  public static FragUnrewardBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragUnrewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
      // Inflates without a parent, then bind verifies the layout tag before building the object.
      return bind(inflater.inflate(R.layout.frag_unreward, null, false), bindingComponent);
  }
  @NonNull
  public static FragUnrewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragUnrewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
      return DataBindingUtil.<FragUnrewardBinding>inflate(inflater, R.layout.frag_unreward, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragUnrewardBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragUnrewardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
      // A view whose tag differs from this layout's marker, including a null tag, throws a
      // RuntimeException naming that tag.
      if (!"layout/frag_unreward_0".equals(view.getTag())) {
          throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
      return new FragUnrewardBinding(bindingComponent, view);
  }
}
