/*
 * Shows a full-width share sheet at the bottom of the screen and reports which share option was
 * tapped. The constructor inflates the layout and routes its three buttons to onClick. onClick
 * always dismisses the popup first; for the two share buttons it then passes a fixed key string to
 * the listener given at construction. Nothing appears until showShareView is called.
 */
package com.peltero.cp.h5.ui;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.peltero.cp.AppResourceIds;
import com.peltero.cp.databinding.SharePopupBinding;

public class SharePopWindow extends PopupWindow implements View.OnClickListener {

    private Context context;
    private View anchorView;
    private ShareClickListener shareClickListener;

    public SharePopWindow(Context context, View anchorView, ShareClickListener listener) { // 初始化activity的上下文和需要出现view的位置(也就是以该view为底部)
        // Width fills the screen and height follows the inflated layout.
        super(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Focusable so the popup receives key events and a back press closes it.
        setFocusable(true);

        setAnimationStyle(android.R.style.Animation_InputMethod); // 设置弹出时的动画效果

        // A transparent drawable keeps the layout's own look while still giving the popup window a
        // background.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // 设置背景透明

        this.context = context;
        this.anchorView = anchorView;
        this.shareClickListener = listener;

        SharePopupBinding shareBinding = DataBindingUtil.inflate(LayoutInflater.from(context), AppResourceIds.layout
                .share_popup, null, false);
        shareBinding.ivShareFriendcir.setOnClickListener(this);
        shareBinding.ivShareFriends.setOnClickListener(this);
        shareBinding.btnCancelShare.setOnClickListener(this);
        setContentView(shareBinding.getRoot());
    }

    @Override
    public void onClick(View v) {
        if (AppResourceIds.id.iv_share_friends == v.getId()) {
            dismiss();
            // The listener may be null; in that case the popup still closes and nothing else
            // happens.
            if (shareClickListener != null) {
                shareClickListener.shareIconClick("weixin_share_friends");
            }
        } else if (AppResourceIds.id.iv_share_friendcir == v.getId()) {
            dismiss();
            if (shareClickListener != null) {
                shareClickListener.shareIconClick("weixin_share_friendcircle");
            }
        } else if (AppResourceIds.id.btn_cancel_share == v.getId()) {
            dismiss();
        }
    }

    public void showShareView() {
        // Pinned to the bottom of the window that holds anchorView, with no offset.
        showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Receives "weixin_share_friends" or "weixin_share_friendcircle" from onClick; the cancel
     * button sends nothing.
     */
    public interface ShareClickListener {

        void shareIconClick(String name);

    }


}
