/*
 * Gives typed access to the thirty views of the home_frag_home layout, and provides static inflate
 * and bind methods that build it. One mapBindings pass over the inflated tree fills a 30-slot
 * array. Slots 2 to 29 are found through the static id table and slots 0 and 1 through view tags,
 * and each slot is then cast into its field. With no variables and no observed fields, the only
 * changing state is a dirty flag. invalidateAll sets it and schedules a rebind, executeBindings
 * clears it, and hasPendingBindings reads it under the same lock.
 */
package com.peltero.cp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.yeepay.mt.mammuth.R;

public class HomeFragHomeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout fragHomeActLayout;
    public final WebView fragHomeBannerWebview;
    public final LinearLayout fragHomeGathering;
    public final ImageView fragHomeInviteBacBottomIcon;
    public final ImageView fragHomeInviteBacTopIcon;
    public final TextView fragHomeInviteButton;
    public final TextView fragHomeInviteCertifyNum;
    public final RelativeLayout fragHomeInviteHideLayout;
    public final ImageView fragHomeInviteIcon;
    public final LinearLayout fragHomeInviteInfoLayout;
    public final TextView fragHomeInviteNum;
    public final TextView fragHomeInviteTitle;
    public final RelativeLayout fragHomeInviteTopLayout;
    public final TextView fragHomeInviteTotalMoney;
    public final TextView fragHomeInviteWattingAward;
    public final RelativeLayout fragHomeMsgLayout;
    public final TextView fragHomeMsgOne;
    public final TextView fragHomeMsgTwo;
    public final LinearLayout fragHomeNoOpenInviteLayout;
    public final LinearLayout fragHomePay;
    public final LinearLayout fragHomeScanQrcode;
    public final ScrollView fragHomeScrollview;
    public final TextView homeActDes;
    public final TextView homeActName;
    public final TextView homeActStatus;
    public final LinearLayout homeLlContent;
    public final RadioButton mainMeunRg1;
    public final RadioButton mainMeunRg2;
    public final ViewPager mainMeunViewpager;
    /**
     * Not exposed, because the FrameLayout at slot 1 has no entry in the id table. The constructor
     * uses it only to clear the tag that located it.
     */
    private final FrameLayout mboundView1;
    /**
     * -1 counts as pending, so a fresh binding reports hasPendingBindings true even before
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    static {
        // Ids fill slots 2 to 29 in order, and each number must match the index the constructor
        // reads. For example, main_meun_viewpager is put at 19 and read back as bindings[19] for
        // the ViewPager.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.home_ll_content, 2);
        sViewsWithIds.put(R.id.frag_home_scan_qrcode, 3);
        sViewsWithIds.put(R.id.frag_home_pay, 4);
        sViewsWithIds.put(R.id.frag_home_gathering, 5);
        sViewsWithIds.put(R.id.frag_home_invite_top_layout, 6);
        sViewsWithIds.put(R.id.frag_home_invite_icon, 7);
        sViewsWithIds.put(R.id.frag_home_invite_title, 8);
        sViewsWithIds.put(R.id.frag_home_invite_bac_top_icon, 9);
        sViewsWithIds.put(R.id.frag_home_invite_button, 10);
        sViewsWithIds.put(R.id.frag_home_invite_hide_layout, 11);
        sViewsWithIds.put(R.id.frag_home_invite_bac_bottom_icon, 12);
        sViewsWithIds.put(R.id.frag_home_no_open_invite_layout, 13);
        sViewsWithIds.put(R.id.frag_home_invite_info_layout, 14);
        sViewsWithIds.put(R.id.frag_home_invite_certify_num, 15);
        sViewsWithIds.put(R.id.frag_home_invite_num, 16);
        sViewsWithIds.put(R.id.frag_home_invite_watting_award, 17);
        sViewsWithIds.put(R.id.frag_home_invite_total_money, 18);
        sViewsWithIds.put(R.id.main_meun_viewpager, 19);
        sViewsWithIds.put(R.id.main_meun_rg_1, 20);
        sViewsWithIds.put(R.id.main_meun_rg_2, 21);
        sViewsWithIds.put(R.id.frag_home_banner_webview, 22);
        sViewsWithIds.put(R.id.frag_home_msg_layout, 23);
        sViewsWithIds.put(R.id.frag_home_msg_one, 24);
        sViewsWithIds.put(R.id.frag_home_msg_two, 25);
        sViewsWithIds.put(R.id.frag_home_act_layout, 26);
        sViewsWithIds.put(R.id.home_act_name, 27);
        sViewsWithIds.put(R.id.home_act_des, 28);
        sViewsWithIds.put(R.id.home_act_status, 29);
    }

    public HomeFragHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 30 is one more than the highest slot in the id table, 29, so every slot has a place in
        // the array.
        Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        this.fragHomeActLayout = (RelativeLayout) bindings[26];
        this.fragHomeBannerWebview = (WebView) bindings[22];
        this.fragHomeGathering = (LinearLayout) bindings[5];
        this.fragHomeInviteBacBottomIcon = (ImageView) bindings[12];
        this.fragHomeInviteBacTopIcon = (ImageView) bindings[9];
        this.fragHomeInviteButton = (TextView) bindings[10];
        this.fragHomeInviteCertifyNum = (TextView) bindings[15];
        this.fragHomeInviteHideLayout = (RelativeLayout) bindings[11];
        this.fragHomeInviteIcon = (ImageView) bindings[7];
        this.fragHomeInviteInfoLayout = (LinearLayout) bindings[14];
        this.fragHomeInviteNum = (TextView) bindings[16];
        this.fragHomeInviteTitle = (TextView) bindings[8];
        this.fragHomeInviteTopLayout = (RelativeLayout) bindings[6];
        this.fragHomeInviteTotalMoney = (TextView) bindings[18];
        this.fragHomeInviteWattingAward = (TextView) bindings[17];
        this.fragHomeMsgLayout = (RelativeLayout) bindings[23];
        this.fragHomeMsgOne = (TextView) bindings[24];
        this.fragHomeMsgTwo = (TextView) bindings[25];
        this.fragHomeNoOpenInviteLayout = (LinearLayout) bindings[13];
        this.fragHomePay = (LinearLayout) bindings[4];
        this.fragHomeScanQrcode = (LinearLayout) bindings[3];
        // The ScrollView at slot 0 is the layout root, found by its layout tag rather than an id.
        // Once that tag is cleared, a second bind(view) on the same root no longer matches and
        // throws.
        this.fragHomeScrollview = (ScrollView) bindings[0];
        this.fragHomeScrollview.setTag(null);
        this.homeActDes = (TextView) bindings[28];
        this.homeActName = (TextView) bindings[27];
        this.homeActStatus = (TextView) bindings[29];
        this.homeLlContent = (LinearLayout) bindings[2];
        this.mainMeunRg1 = (RadioButton) bindings[20];
        this.mainMeunRg2 = (RadioButton) bindings[21];
        this.mainMeunViewpager = (ViewPager) bindings[19];
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the scheduled rebind sees a fully built
        // binding.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Called outside the lock, so scheduling does not hold this binding's monitor.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns false for every id, because the layout declares no variables; callers learn the
     * value was not taken.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * The super constructor was given 0 local fields, so no observable is registered and there is
     * never a change to react to.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Takes and zeroes the flag under the lock. A concurrent invalidateAll therefore either
        // lands before the snapshot or leaves the flag set for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * With attachToRoot false, root only supplies layout parameters for the inflated view; with
     * true, the view is also added to root.
     */
    public static HomeFragHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (HomeFragHomeBinding) DataBindingUtil.inflate(inflater, R.layout.home_frag_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HomeFragHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (HomeFragHomeBinding) DataBindingUtil.inflate(inflater, R.layout.home_frag_home, root, attachToRoot, bindingComponent);
    }

    /**
     * Delegates to the two-argument overload, which inflates with no parent and then calls bind on
     * the result.
     */
    public static HomeFragHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HomeFragHomeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent means the layout's root gets no parent-based layout parameters. bind then
        // checks the root's tag.
        return bind(inflater.inflate(R.layout.home_frag_home, null, false), bindingComponent);
    }

    public static HomeFragHomeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HomeFragHomeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Comparing from the constant side also covers a view with no tag: equals returns false
        // and the message prints null.
        if ("layout/home_frag_home_0".equals(view.getTag())) {
            return new HomeFragHomeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
