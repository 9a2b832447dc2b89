package com.peltero.cp.message.presenter;

import com.peltero.cp.base.BaseActivity;
import com.peltero.cp.databinding.FragMsgInviteBinding;

/**
 * The invitation tab: the profits that invited merchants bring.
 */
public class MsgInvitePresenter extends BaseMsgPresenter {

    public MsgInvitePresenter(BaseActivity activity, FragMsgInviteBinding binding) {
        // "PROFIT" is the message kind this tab lists; the layout's refresh view, list and empty
        // hint go to the base presenter.
        super(activity, "PROFIT", binding.srlMessage, binding.rcvMessage, binding.tvNodataWarning);
    }
}
