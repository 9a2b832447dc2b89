/*
 * Presenter for the system message tab; it hands BaseMsgPresenter the SYSTEM kind with the
 * binding's refresh layout, list and empty-data hint.
 */
package com.peltero.cp.message.presenter;

import com.peltero.cp.base.BaseActivity;
import com.peltero.cp.databinding.FragMsgOpBinding;

/**
 * The system tab: coupons received, activities.
 */
public class MsgOpPresenter extends BaseMsgPresenter {

    public MsgOpPresenter(BaseActivity activity, FragMsgOpBinding binding) {
        super(activity, "SYSTEM", binding.srlMessage, binding.rcvMessage, binding.tvNodataWarning);
    }
}
