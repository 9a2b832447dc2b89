/*
 * Wraps the fragment_h5 layout, giving typed access to its Toolbar, title views, ProgressBar and
 * WebView. The constructor fills these from a 10-slot array that mapBindings builds using the id
 * table. Two private containers, the root LinearLayout and a FrameLayout in slot 1, have their
 * tags cleared after lookup. With no variables or observed fields, the flag methods only track
 * whether a rebind is pending.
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

public class FragmentH5Binding extends ViewDataBinding {

  @SuppressWarnings("unused")
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @SuppressWarnings("unused")
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.msg_bar, 2);
    sViewsWithIds.put(R.id.msg_back_ic, 3);
    sViewsWithIds.put(R.id.msg_title, 4);
    sViewsWithIds.put(R.id.fl_right, 5);
    sViewsWithIds.put(R.id.msg_right, 6);
    sViewsWithIds.put(R.id.iv_right, 7);
    sViewsWithIds.put(R.id.pb_home, 8);
    sViewsWithIds.put(R.id.h5_frag_wv, 9);
  }
  // views
  @NonNull
  public final android.widget.FrameLayout flRight;
  @NonNull
  public final android.webkit.WebView h5FragWv;
  @NonNull
  public final android.widget.ImageView ivRight;
  private final android.widget.LinearLayout mboundView0;
  /**
   * Slot 1 has no entry in the id table, so mapBindings fills it from the view's own tag. That tag
   * is cleared once it has been read.
   */
  private final android.widget.FrameLayout mboundView1;
  @NonNull
  public final android.widget.ImageView msgBackIc;
  @NonNull
  public final android.support.v7.widget.Toolbar msgBar;
  @NonNull
  public final android.widget.TextView msgRight;
  @NonNull
  public final android.widget.TextView msgTitle;
  @NonNull
  public final android.widget.ProgressBar pbHome;
  /**
   * Starts at -1, becomes 0x1 in the constructor and 0 after executeBindings.
   */
  private long mDirtyFlags = -1L;

  public FragmentH5Binding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // For example, R.id.h5_frag_wv maps to slot 9, which becomes h5FragWv.
    final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
    this.flRight = (android.widget.FrameLayout) bindings[5];
    this.h5FragWv = (android.webkit.WebView) bindings[9];
    this.ivRight = (android.widget.ImageView) bindings[7];
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the root's marker tag makes a second bind on the same view throw.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.msgBackIc = (android.widget.ImageView) bindings[3];
    this.msgBar = (android.support.v7.widget.Toolbar) bindings[2];
    this.msgRight = (android.widget.TextView) bindings[6];
    this.msgTitle = (android.widget.TextView) bindings[4];
    this.pbHome = (android.widget.ProgressBar) bindings[8];
    setRootTag(root);
    // Leaves a rebind pending, so hasPendingBindings stays true until the first executeBindings.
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
        // Returns true for any nonzero flag value and false only after executeBindings has stored
        // 0.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public boolean setVariable(int variableId, Object variable) {
      // The layout declares no variables, so every id returns false.
      switch(variableId) {
        default:
        return false;
      }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered here, so this never requests a rebind.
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
  public static FragmentH5Binding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentH5Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
      // Inflates without a parent or attachment, then hands the root to bind for the tag check.
      return bind(inflater.inflate(R.layout.fragment_h5, null, false), bindingComponent);
  }
  @NonNull
  public static FragmentH5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentH5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
      return DataBindingUtil.<FragmentH5Binding>inflate(inflater, R.layout.fragment_h5, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentH5Binding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentH5Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
      // Only a view tagged with this layout's marker passes. Anything else, null included, throws
      // with the found tag in the message.
      if (!"layout/fragment_h5_0".equals(view.getTag())) {
          throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
      return new FragmentH5Binding(bindingComponent, view);
  }
}
