/*
 * Maps between three kinds of key used by the Android data binding library: integer variable ids
 * to their names, layout resource ids to a binding object for an already-inflated view, and view
 * tag strings back to layout resource ids. The methods fit together through the layout id: the int
 * that getLayoutId returns for a tag such as "layout/activity_main_0" is the same key
 * getDataBinder switches on to choose a binding class's static bind method. The class keeps no
 * instance state; its only shared data is the static name table in InnerBrLookup. Unknown keys
 * give null or 0 rather than an exception, so callers must check the result.
 */
package android.databinding;

import android.view.View;

import com.peltero.cp.databinding.ActivityBindcardListBinding;
import com.peltero.cp.databinding.ActivityBindcardResultBinding;
import com.peltero.cp.databinding.ActivityBindcardStep1Binding;
import com.peltero.cp.databinding.ActivityBindcardStep2Binding;
import com.peltero.cp.databinding.ActivityBuyVipBinding;
import com.peltero.cp.databinding.ActivityBuyVipHistoryBinding;
import com.peltero.cp.databinding.ActivityCameraOcrBinding;
import com.peltero.cp.databinding.ActivityCertifyNameBinding;
import com.peltero.cp.databinding.ActivityCertifyStatusBinding;
import com.peltero.cp.databinding.ActivityChangeSettleCardBinding;
import com.peltero.cp.databinding.ActivityCollectFirstBinding;
import com.peltero.cp.databinding.ActivityCollectNewBinding;
import com.peltero.cp.databinding.ActivityCollectSecondBinding;
import com.peltero.cp.databinding.ActivityConfirmBankBinding;
import com.peltero.cp.databinding.ActivityConfirmIdBinding;
import com.peltero.cp.databinding.ActivityCouponUnreceiveBinding;
import com.peltero.cp.databinding.ActivityCustomerServiceBinding;
import com.peltero.cp.databinding.ActivityForgetPwdBinding;
import com.peltero.cp.databinding.ActivityGoodsManageBinding;
import com.peltero.cp.databinding.ActivityGuide01Binding;
import com.peltero.cp.databinding.ActivityGuideBinding;
import com.peltero.cp.databinding.ActivityInvitationBinding;
import com.peltero.cp.databinding.ActivityLoginBinding;
import com.peltero.cp.databinding.ActivityLoginNewBinding;
import com.peltero.cp.databinding.ActivityMainBinding;
import com.peltero.cp.databinding.ActivityModifyPwdBinding;
import com.peltero.cp.databinding.ActivityMsgDetailBinding;
import com.peltero.cp.databinding.ActivityMsgNewBinding;
import com.peltero.cp.databinding.ActivityMyAccountBinding;
import com.peltero.cp.databinding.ActivityMyCouponBinding;
import com.peltero.cp.databinding.ActivityMyGoodBinding;
import com.peltero.cp.databinding.ActivityOcrIdcardBinding;
import com.peltero.cp.databinding.ActivityOpenInviteBinding;
import com.peltero.cp.databinding.ActivityOpenShopStep1Binding;
import com.peltero.cp.databinding.ActivityOpenWalletBinding;
import com.peltero.cp.databinding.ActivityPresentCouponListBinding;
import com.peltero.cp.databinding.ActivityQrcodeGatheringBinding;
import com.peltero.cp.databinding.ActivityRegisterBinding;
import com.peltero.cp.databinding.ActivityRewardDetailsBinding;
import com.peltero.cp.databinding.ActivityRewardListBinding;
import com.peltero.cp.databinding.ActivitySaleJobBinding;
import com.peltero.cp.databinding.ActivitySetOrderInfoBinding;
import com.peltero.cp.databinding.ActivitySetPwdBinding;
import com.peltero.cp.databinding.ActivitySettingBinding;
import com.peltero.cp.databinding.ActivityShopCertifyInfoBinding;
import com.peltero.cp.databinding.ActivityShopInfoBinding;
import com.peltero.cp.databinding.ActivityShopNameBinding;
import com.peltero.cp.databinding.ActivityShopOrderBinding;
import com.peltero.cp.databinding.ActivityShopReceivablesServicesBinding;
import com.peltero.cp.databinding.ActivitySupportBanksBinding;
import com.peltero.cp.databinding.ActivityTakePictureBinding;
import com.peltero.cp.databinding.ActivityTradeDetailBinding;
import com.peltero.cp.databinding.ActivityTradeListBinding;
import com.peltero.cp.databinding.ActivityVipBinding;
import com.peltero.cp.databinding.CardListItemBinding;
import com.peltero.cp.databinding.CertifyGridItemBinding;
import com.peltero.cp.databinding.CollectNewChooseTradeTypeBinding;
import com.peltero.cp.databinding.CollectSharePopupBinding;
import com.peltero.cp.databinding.FragMallBinding;
import com.peltero.cp.databinding.FragMsgInviteBinding;
import com.peltero.cp.databinding.FragMsgNewBinding;
import com.peltero.cp.databinding.FragMsgOpBinding;
import com.peltero.cp.databinding.FragMsgTradeBinding;
import com.peltero.cp.databinding.FragOrderAllBinding;
import com.peltero.cp.databinding.FragOrderCollectBinding;
import com.peltero.cp.databinding.FragOrderCompleteBinding;
import com.peltero.cp.databinding.FragOrderConfirmBinding;
import com.peltero.cp.databinding.FragOrderSendBinding;
import com.peltero.cp.databinding.FragRewardBinding;
import com.peltero.cp.databinding.FragSaleMerchantBinding;
import com.peltero.cp.databinding.FragSaleTradeBinding;
import com.peltero.cp.databinding.FragSaleVipBinding;
import com.peltero.cp.databinding.FragShop3Binding;
import com.peltero.cp.databinding.FragShopBinding;
import com.peltero.cp.databinding.FragUnrewardBinding;
import com.peltero.cp.databinding.FragmentH5Binding;
import com.peltero.cp.databinding.H5ActH5Binding;
import com.peltero.cp.databinding.HomeFragHomeBinding;
import com.peltero.cp.databinding.HomeFragMenu1Binding;
import com.peltero.cp.databinding.HomeFragMenu2Binding;
import com.peltero.cp.databinding.ItemBottomBinding;
import com.peltero.cp.databinding.ItemBuyVipHistoryListBinding;
import com.peltero.cp.databinding.ItemBuyVipListBinding;
import com.peltero.cp.databinding.ItemCollectNewSelectCouponListBinding;
import com.peltero.cp.databinding.ItemCollectNewSelectCouponListHeaderBinding;
import com.peltero.cp.databinding.ItemDespBinding;
import com.peltero.cp.databinding.ItemInviteBottomBinding;
import com.peltero.cp.databinding.ItemInviteHeaderBinding;
import com.peltero.cp.databinding.ItemInviteListBinding;
import com.peltero.cp.databinding.ItemMallMessageBinding;
import com.peltero.cp.databinding.ItemMessageHeaderBinding;
import com.peltero.cp.databinding.ItemMyCouponListBinding;
import com.peltero.cp.databinding.ItemMyGoodsBinding;
import com.peltero.cp.databinding.ItemPayChannelBinding;
import com.peltero.cp.databinding.ItemPayMessageBinding;
import com.peltero.cp.databinding.ItemPresentCouponListBinding;
import com.peltero.cp.databinding.ItemProfitMessageBinding;
import com.peltero.cp.databinding.ItemReceiveListBinding;
import com.peltero.cp.databinding.ItemRewardHeaderBinding;
import com.peltero.cp.databinding.ItemRewardListBinding;
import com.peltero.cp.databinding.ItemSelectCouponListBinding;
import com.peltero.cp.databinding.ItemSetOrderInfoSelectCouponListBinding;
import com.peltero.cp.databinding.ItemSetOrderInfoSelectCouponListHeaderBinding;
import com.peltero.cp.databinding.ItemSysMessageBinding;
import com.peltero.cp.databinding.ItemTotalRewardedBinding;
import com.peltero.cp.databinding.ItemTradeHeaderBinding;
import com.peltero.cp.databinding.ItemTradeListBinding;
import com.peltero.cp.databinding.KeyboardAmount2Binding;
import com.peltero.cp.databinding.KeyboardAmountBinding;
import com.peltero.cp.databinding.ListBankCellBinding;
import com.peltero.cp.databinding.LoadBottomviewBinding;
import com.peltero.cp.databinding.MeFragMeBinding;
import com.peltero.cp.databinding.MsgFragMsgBinding;
import com.peltero.cp.databinding.QrcodePopupBinding;
import com.peltero.cp.databinding.SaveQrcodeViewBinding;
import com.peltero.cp.databinding.SharePopupBinding;
import com.peltero.cp.databinding.ShopKeyboardAmountBinding;
import com.peltero.cp.databinding.TabRewardBinding;
import com.yeepay.mt.mammuth.R;

/**
 * Package-private, so only code in the android.databinding package can create or call it. It has
 * no instance fields, so every instance gives the same answers and one instance can serve any
 * number of lookups.
 */
class DataBinderMapper {
    /**
     * Compile-time constant int 14, visible within the package; nothing in this class reads it.
     */
    final static int TARGET_MIN_SDK = 14;
        
    /**
     * Nothing to set up: the lookups below read only static data and their arguments.
     */
    public DataBinderMapper() {
    }

    /**
     * Turns a variable id into its name by using the id directly as an index into
     * InnerBrLookup.sKeys. With the three-entry table below, id 1 gives "presenter" and id 2 gives
     * "user", while 3, -1 or any other out-of-range id gives null. Callers must handle that null.
     */
    String convertBrIdToString(int id) {
        // Starts as null so an id that fails the range check is returned as null without touching
        // the array.
        String tmpVal = null;
        // Both bounds matter: a negative id or one equal to or past the array length would throw
        // ArrayIndexOutOfBoundsException. With length 3, only 0, 1 and 2 pass.
        if (id >= 0 && id < InnerBrLookup.sKeys.length) {
            tmpVal = InnerBrLookup.sKeys[id];
        }
        return tmpVal;
    }

    /**
     * Holds the name table in a nested class, so the array is built only when InnerBrLookup is
     * first used, which here is the first call to convertBrIdToString.
     */
    private static class InnerBrLookup {
        /**
         * Position in this array is the id: index 0 is "_all", 1 is "presenter", 2 is "user".
         * Inserting or reordering an entry shifts the name every later id maps to, so a change
         * here must match the ids callers pass in.
         */
        static String[] sKeys = new String[]{
            "_all"
            ,"presenter"
            ,"user"};
    }

    /**
     * Returns the binding for one root view whose layout id is known. Each known id leads to
     * exactly one class's static bind(view, bindingComponent), and that result is returned
     * unchanged. The view and component are passed through as given; this method checks neither.
     * An id with no case returns null, so callers cannot assume a non-null binding.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        
        // An int switch needs compile-time constant case labels, so each R.layout field used here
        // must be a constant. Duplicate labels are a compile error, so no layout id can appear
        // twice. The switch holds 118 cases.
        switch(layoutId) {
                // Pattern for every case: layoutId R.layout.activity_bindcard_list yields
                // ActivityBindcardListBinding.bind(view, bindingComponent). Each case returns at
                // once, so there is no fall-through into the next case.
                case R.layout.activity_bindcard_list: {
                    return ActivityBindcardListBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_bindcard_result: {
                    return ActivityBindcardResultBinding.bind(view, bindingComponent);
                }
                // step1 and step2 are separate layout ids with separate binding classes. Sending
                // both to one bind method would give one of the two layouts a binding built for
                // the other layout.
                case R.layout.activity_bindcard_step1: {
                    return ActivityBindcardStep1Binding.bind(view, bindingComponent);
                }
                case R.layout.activity_bindcard_step2: {
                    return ActivityBindcardStep2Binding.bind(view, bindingComponent);
                }
                case R.layout.activity_buy_vip: {
                    return ActivityBuyVipBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_buy_vip_history: {
                    return ActivityBuyVipHistoryBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_camera_ocr: {
                    return ActivityCameraOcrBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_certify_name: {
                    return ActivityCertifyNameBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_certify_status: {
                    return ActivityCertifyStatusBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_change_settle_card: {
                    return ActivityChangeSettleCardBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_collect_first: {
                    return ActivityCollectFirstBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_collect_new: {
                    return ActivityCollectNewBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_collect_second: {
                    return ActivityCollectSecondBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_confirm_bank: {
                    return ActivityConfirmBankBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_confirm_id: {
                    return ActivityConfirmIdBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_coupon_unreceive: {
                    return ActivityCouponUnreceiveBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_customer_service: {
                    return ActivityCustomerServiceBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_forget_pwd: {
                    return ActivityForgetPwdBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_goods_manage: {
                    return ActivityGoodsManageBinding.bind(view, bindingComponent);
                }
                // activity_guide and activity_guide01 differ only by a suffix, but the switch
                // compares int values, not names, so each id reaches only its own case.
                case R.layout.activity_guide: {
                    return ActivityGuideBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_guide01: {
                    return ActivityGuide01Binding.bind(view, bindingComponent);
                }
                case R.layout.activity_invitation: {
                    return ActivityInvitationBinding.bind(view, bindingComponent);
                }
                // activity_login and activity_login_new are two separate entries. A view inflated
                // from one layout must arrive with that layout's id to get the matching binding
                // class.
                case R.layout.activity_login: {
                    return ActivityLoginBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_login_new: {
                    return ActivityLoginNewBinding.bind(view, bindingComponent);
                }
                // Worked example: layoutId R.layout.activity_main goes to
                // ActivityMainBinding.bind(view, bindingComponent). This is the same id
                // getLayoutId returns for the tag "layout/activity_main_0".
                case R.layout.activity_main: {
                    return ActivityMainBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_modify_pwd: {
                    return ActivityModifyPwdBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_msg_detail: {
                    return ActivityMsgDetailBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_msg_new: {
                    return ActivityMsgNewBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_my_account: {
                    return ActivityMyAccountBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_my_coupon: {
                    return ActivityMyCouponBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_my_good: {
                    return ActivityMyGoodBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_ocr_idcard: {
                    return ActivityOcrIdcardBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_open_invite: {
                    return ActivityOpenInviteBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_open_shop_step1: {
                    return ActivityOpenShopStep1Binding.bind(view, bindingComponent);
                }
                case R.layout.activity_open_wallet: {
                    return ActivityOpenWalletBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_present_coupon_list: {
                    return ActivityPresentCouponListBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_qrcode_gathering: {
                    return ActivityQrcodeGatheringBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_register: {
                    return ActivityRegisterBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_reward_details: {
                    return ActivityRewardDetailsBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_reward_list: {
                    return ActivityRewardListBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_sale_job: {
                    return ActivitySaleJobBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_set_order_info: {
                    return ActivitySetOrderInfoBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_set_pwd: {
                    return ActivitySetPwdBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_setting: {
                    return ActivitySettingBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_shop_certify_info: {
                    return ActivityShopCertifyInfoBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_shop_info: {
                    return ActivityShopInfoBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_shop_name: {
                    return ActivityShopNameBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_shop_order: {
                    return ActivityShopOrderBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_shop_receivables_services: {
                    return ActivityShopReceivablesServicesBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_support_banks: {
                    return ActivitySupportBanksBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_take_picture: {
                    return ActivityTakePictureBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_trade_detail: {
                    return ActivityTradeDetailBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_trade_list: {
                    return ActivityTradeListBinding.bind(view, bindingComponent);
                }
                // Last of the activity_ entries. Case order has no effect on results, because a
                // switch jumps straight to the single label equal to the value.
                case R.layout.activity_vip: {
                    return ActivityVipBinding.bind(view, bindingComponent);
                }
                // The remaining cases cover layouts whose names do not begin with activity_. They
                // follow the same one-id, one-bind-call rule.
                case R.layout.card_list_item: {
                    return CardListItemBinding.bind(view, bindingComponent);
                }
                case R.layout.certify_grid_item: {
                    return CertifyGridItemBinding.bind(view, bindingComponent);
                }
                case R.layout.collect_new_choose_trade_type: {
                    return CollectNewChooseTradeTypeBinding.bind(view, bindingComponent);
                }
                case R.layout.collect_share_popup: {
                    return CollectSharePopupBinding.bind(view, bindingComponent);
                }
                // The frag_ layouts each have their own binding class. For example, frag_order_all
                // through frag_order_send are five distinct ids mapping to five distinct classes.
                case R.layout.frag_mall: {
                    return FragMallBinding.bind(view, bindingComponent);
                }
                case R.layout.frag_msg_invite: {
                    return FragMsgInviteBinding.bind(view, bindingComponent);
                }
                case R.layout.frag_msg_new: {
                    return FragMsgNewBinding.bind(view, bindingComponent);
                }
                case R.layout.frag_msg_op: {
                    return FragMsgOpBinding.bind(view, bindingComponent);
                }
                case R.layout.frag_msg_trade: {
                    return FragMsgTradeBinding.bind(view, bindingComponent);
                }
                case R.layout.frag_order_all: {
                    return FragOrderAllBinding.bind(view, bindingComponent);
                }
                case R.layout.frag_order_collect: {
                    return FragOrderCollectBinding.bind(view, bindingComponent);
                }
                case R.layout.frag_order_complete: {
                    return FragOrderCompleteBinding.bind(view, bindingComponent);
                }
                case R.layout.frag_order_confirm: {
                    return FragOrderConfirmBinding.bind(view, bindingComponent);
                }
                case R.layout.frag_order_send: {
                    return FragOrderSendBinding.bind(view, bindingComponent);
                }
                case R.layout.frag_reward: {
                    return FragRewardBinding.bind(view, bindingComponent);
                }
                case R.layout.frag_sale_merchant: {
                    return FragSaleMerchantBinding.bind(view, bindingComponent);
                }
                case R.layout.frag_sale_trade: {
                    return FragSaleTradeBinding.bind(view, bindingComponent);
                }
                case R.layout.frag_sale_vip: {
                    return FragSaleVipBinding.bind(view, bindingComponent);
                }
                // frag_shop and frag_shop3 are distinct constants. Passing the frag_shop3 id here
                // would not match this case.
                case R.layout.frag_shop: {
                    return FragShopBinding.bind(view, bindingComponent);
                }
                case R.layout.frag_shop3: {
                    return FragShop3Binding.bind(view, bindingComponent);
                }
                case R.layout.frag_unreward: {
                    return FragUnrewardBinding.bind(view, bindingComponent);
                }
                // fragment_h5 and h5_act_h5 are two unrelated ids despite similar names, and each
                // maps only to its own binding class.
                case R.layout.fragment_h5: {
                    return FragmentH5Binding.bind(view, bindingComponent);
                }
                case R.layout.h5_act_h5: {
                    return H5ActH5Binding.bind(view, bindingComponent);
                }
                case R.layout.home_frag_home: {
                    return HomeFragHomeBinding.bind(view, bindingComponent);
                }
                case R.layout.home_frag_menu1: {
                    return HomeFragMenu1Binding.bind(view, bindingComponent);
                }
                case R.layout.home_frag_menu2: {
                    return HomeFragMenu2Binding.bind(view, bindingComponent);
                }
                // The item_ layouts are bound one row view at a time. Each call binds just the
                // view it is given, so a list with several rows calls this once per row.
                case R.layout.item_bottom: {
                    return ItemBottomBinding.bind(view, bindingComponent);
                }
                case R.layout.item_buy_vip_history_list: {
                    return ItemBuyVipHistoryListBinding.bind(view, bindingComponent);
                }
                case R.layout.item_buy_vip_list: {
                    return ItemBuyVipListBinding.bind(view, bindingComponent);
                }
                // A coupon list and its header use two layout ids, and so two bind calls and two
                // binding classes. A header view sent with the row id would get the row binding.
                case R.layout.item_collect_new_select_coupon_list: {
                    return ItemCollectNewSelectCouponListBinding.bind(view, bindingComponent);
                }
                case R.layout.item_collect_new_select_coupon_list_header: {
                    return ItemCollectNewSelectCouponListHeaderBinding.bind(view, bindingComponent);
                }
                case R.layout.item_desp: {
                    return ItemDespBinding.bind(view, bindingComponent);
                }
                case R.layout.item_invite_bottom: {
                    return ItemInviteBottomBinding.bind(view, bindingComponent);
                }
                case R.layout.item_invite_header: {
                    return ItemInviteHeaderBinding.bind(view, bindingComponent);
                }
                case R.layout.item_invite_list: {
                    return ItemInviteListBinding.bind(view, bindingComponent);
                }
                case R.layout.item_mall_message: {
                    return ItemMallMessageBinding.bind(view, bindingComponent);
                }
                case R.layout.item_message_header: {
                    return ItemMessageHeaderBinding.bind(view, bindingComponent);
                }
                case R.layout.item_my_coupon_list: {
                    return ItemMyCouponListBinding.bind(view, bindingComponent);
                }
                case R.layout.item_my_goods: {
                    return ItemMyGoodsBinding.bind(view, bindingComponent);
                }
                case R.layout.item_pay_channel: {
                    return ItemPayChannelBinding.bind(view, bindingComponent);
                }
                case R.layout.item_pay_message: {
                    return ItemPayMessageBinding.bind(view, bindingComponent);
                }
                case R.layout.item_present_coupon_list: {
                    return ItemPresentCouponListBinding.bind(view, bindingComponent);
                }
                case R.layout.item_profit_message: {
                    return ItemProfitMessageBinding.bind(view, bindingComponent);
                }
                case R.layout.item_receive_list: {
                    return ItemReceiveListBinding.bind(view, bindingComponent);
                }
                case R.layout.item_reward_header: {
                    return ItemRewardHeaderBinding.bind(view, bindingComponent);
                }
                case R.layout.item_reward_list: {
                    return ItemRewardListBinding.bind(view, bindingComponent);
                }
                case R.layout.item_select_coupon_list: {
                    return ItemSelectCouponListBinding.bind(view, bindingComponent);
                }
                // The set_order_info coupon list and its header are mapped separately from the
                // collect_new pair above, even though their names follow the same pattern.
                case R.layout.item_set_order_info_select_coupon_list: {
                    return ItemSetOrderInfoSelectCouponListBinding.bind(view, bindingComponent);
                }
                case R.layout.item_set_order_info_select_coupon_list_header: {
                    return ItemSetOrderInfoSelectCouponListHeaderBinding.bind(view, bindingComponent);
                }
                case R.layout.item_sys_message: {
                    return ItemSysMessageBinding.bind(view, bindingComponent);
                }
                case R.layout.item_total_rewarded: {
                    return ItemTotalRewardedBinding.bind(view, bindingComponent);
                }
                case R.layout.item_trade_header: {
                    return ItemTradeHeaderBinding.bind(view, bindingComponent);
                }
                case R.layout.item_trade_list: {
                    return ItemTradeListBinding.bind(view, bindingComponent);
                }
                // keyboard_amount, keyboard_amount2 and shop_keyboard_amount further down are
                // three separate ids, each with its own binding class.
                case R.layout.keyboard_amount: {
                    return KeyboardAmountBinding.bind(view, bindingComponent);
                }
                case R.layout.keyboard_amount2: {
                    return KeyboardAmount2Binding.bind(view, bindingComponent);
                }
                case R.layout.list_bank_cell: {
                    return ListBankCellBinding.bind(view, bindingComponent);
                }
                case R.layout.load_bottomview: {
                    return LoadBottomviewBinding.bind(view, bindingComponent);
                }
                case R.layout.me_frag_me: {
                    return MeFragMeBinding.bind(view, bindingComponent);
                }
                case R.layout.msg_frag_msg: {
                    return MsgFragMsgBinding.bind(view, bindingComponent);
                }
                // The popup and QR code views here are mapped in the same way as full screens; the
                // switch does not tell kinds of layout apart.
                case R.layout.qrcode_popup: {
                    return QrcodePopupBinding.bind(view, bindingComponent);
                }
                case R.layout.save_qrcode_view: {
                    return SaveQrcodeViewBinding.bind(view, bindingComponent);
                }
                case R.layout.share_popup: {
                    return SharePopupBinding.bind(view, bindingComponent);
                }
                case R.layout.shop_keyboard_amount: {
                    return ShopKeyboardAmountBinding.bind(view, bindingComponent);
                }
                // Final case. A new layout needs a case here, a tag case in getLayoutId and an
                // import of its binding class; without the tag case its tag resolves to 0, and
                // without this case its id returns null.
                case R.layout.tab_reward: {
                    return TabRewardBinding.bind(view, bindingComponent);
                }
        }
        // Reached for any id with no case, including 0 from a failed getLayoutId lookup. Returning
        // null rather than throwing leaves the decision to the caller.
        return null;
    }

    /**
     * Multi-root version of the lookup. It has no cases for any layout, so every call returns null
     * whatever views or id are passed, and callers relying on it never get a binding from this
     * class.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        
        return null;
    }

    /**
     * Turns a root view's tag string into its layout id; the result is meant to be passed to
     * getDataBinder. A tag matches only if it equals one of the 118 keys exactly, in the form
     * "layout/<layout name>_0". Any other string, including a near miss, returns 0.
     */
    int getLayoutId(String tag) {
        // Needed before the switch: a Java switch on a null String throws NullPointerException, so
        // this guard turns a missing tag into the not-found result 0.
        if (tag == null) {
            return 0;
        }
        // A String switch picks a case by hashCode and then confirms it with equals, so matching
        // is exact and case-sensitive, and case order has no effect on the result. Duplicate
        // string labels would not compile, so each key appears once.
        switch(tag) {
            // Worked example: "layout/activity_certify_name_0" returns
            // R.layout.activity_certify_name. "layout/Activity_certify_name_0" or
            // "layout/activity_certify_name" without the trailing _0 return 0.
            case "layout/activity_certify_name_0": {
                return R.layout.activity_certify_name;
            }
            case "layout/item_my_goods_0": {
                return R.layout.item_my_goods;
            }
            case "layout/frag_msg_new_0": {
                return R.layout.frag_msg_new;
            }
            case "layout/activity_ocr_idcard_0": {
                return R.layout.activity_ocr_idcard;
            }
            case "layout/activity_forget_pwd_0": {
                return R.layout.activity_forget_pwd;
            }
            case "layout/activity_set_pwd_0": {
                return R.layout.activity_set_pwd;
            }
            case "layout/activity_msg_detail_0": {
                return R.layout.activity_msg_detail;
            }
            case "layout/activity_confirm_bank_0": {
                return R.layout.activity_confirm_bank;
            }
            case "layout/activity_shop_receivables_services_0": {
                return R.layout.activity_shop_receivables_services;
            }
            case "layout/activity_coupon_unreceive_0": {
                return R.layout.activity_coupon_unreceive;
            }
            case "layout/item_desp_0": {
                return R.layout.item_desp;
            }
            // "layout/fragment_h5_0" and "layout/h5_act_h5_0" are separate keys. Neither is a
            // prefix match for the other, since only whole strings are compared.
            case "layout/fragment_h5_0": {
                return R.layout.fragment_h5;
            }
            case "layout/activity_vip_0": {
                return R.layout.activity_vip;
            }
            case "layout/activity_open_shop_step1_0": {
                return R.layout.activity_open_shop_step1;
            }
            case "layout/item_trade_list_0": {
                return R.layout.item_trade_list;
            }
            case "layout/activity_buy_vip_history_0": {
                return R.layout.activity_buy_vip_history;
            }
            case "layout/activity_setting_0": {
                return R.layout.activity_setting;
            }
            case "layout/item_total_rewarded_0": {
                return R.layout.item_total_rewarded;
            }
            case "layout/activity_trade_detail_0": {
                return R.layout.activity_trade_detail;
            }
            // The home_frag_ keys resolve to three separate ids: home_frag_home here, and
            // home_frag_menu1 and home_frag_menu2 further down.
            case "layout/home_frag_home_0": {
                return R.layout.home_frag_home;
            }
            case "layout/frag_msg_op_0": {
                return R.layout.frag_msg_op;
            }
            case "layout/activity_camera_ocr_0": {
                return R.layout.activity_camera_ocr;
            }
            case "layout/activity_my_account_0": {
                return R.layout.activity_my_account;
            }
            case "layout/activity_open_wallet_0": {
                return R.layout.activity_open_wallet;
            }
            case "layout/collect_new_choose_trade_type_0": {
                return R.layout.collect_new_choose_trade_type;
            }
            case "layout/tab_reward_0": {
                return R.layout.tab_reward;
            }
            case "layout/activity_shop_certify_info_0": {
                return R.layout.activity_shop_certify_info;
            }
            case "layout/activity_certify_status_0": {
                return R.layout.activity_certify_status;
            }
            case "layout/save_qrcode_view_0": {
                return R.layout.save_qrcode_view;
            }
            // The step1 and step2 keys sit next to each other here, but each returns only its own
            // id. A tag of "layout/activity_bindcard_step3_0" would fall through to 0.
            case "layout/activity_bindcard_step1_0": {
                return R.layout.activity_bindcard_step1;
            }
            case "layout/activity_bindcard_step2_0": {
                return R.layout.activity_bindcard_step2;
            }
            case "layout/item_receive_list_0": {
                return R.layout.item_receive_list;
            }
            case "layout/activity_open_invite_0": {
                return R.layout.activity_open_invite;
            }
            case "layout/activity_present_coupon_list_0": {
                return R.layout.activity_present_coupon_list;
            }
            case "layout/frag_order_complete_0": {
                return R.layout.frag_order_complete;
            }
            case "layout/activity_collect_second_0": {
                return R.layout.activity_collect_second;
            }
            case "layout/activity_my_coupon_0": {
                return R.layout.activity_my_coupon;
            }
            // Exact matching keeps this key apart from "layout/keyboard_amount_0" below. That tag
            // does not equal this string, so it reaches its own case and returns
            // R.layout.keyboard_amount.
            case "layout/keyboard_amount2_0": {
                return R.layout.keyboard_amount2;
            }
            // "layout/activity_guide01_0" and "layout/activity_guide_0" each resolve to their own
            // id. Neither string is mistaken for the other, though one name contains the other.
            case "layout/activity_guide01_0": {
                return R.layout.activity_guide01;
            }
            case "layout/frag_order_confirm_0": {
                return R.layout.frag_order_confirm;
            }
            case "layout/activity_shop_order_0": {
                return R.layout.activity_shop_order;
            }
            case "layout/item_invite_list_0": {
                return R.layout.item_invite_list;
            }
            case "layout/frag_order_send_0": {
                return R.layout.frag_order_send;
            }
            case "layout/activity_collect_new_0": {
                return R.layout.activity_collect_new;
            }
            case "layout/activity_my_good_0": {
                return R.layout.activity_my_good;
            }
            case "layout/frag_msg_trade_0": {
                return R.layout.frag_msg_trade;
            }
            case "layout/qrcode_popup_0": {
                return R.layout.qrcode_popup;
            }
            case "layout/frag_reward_0": {
                return R.layout.frag_reward;
            }
            // Returns R.layout.activity_login. The key "layout/activity_login_new_0" further down
            // returns the different id R.layout.activity_login_new.
            case "layout/activity_login_0": {
                return R.layout.activity_login;
            }
            case "layout/list_bank_cell_0": {
                return R.layout.list_bank_cell;
            }
            case "layout/activity_collect_first_0": {
                return R.layout.activity_collect_first;
            }
            case "layout/activity_guide_0": {
                return R.layout.activity_guide;
            }
            case "layout/item_message_header_0": {
                return R.layout.item_message_header;
            }
            case "layout/activity_support_banks_0": {
                return R.layout.activity_support_banks;
            }
            case "layout/certify_grid_item_0": {
                return R.layout.certify_grid_item;
            }
            case "layout/activity_modify_pwd_0": {
                return R.layout.activity_modify_pwd;
            }
            case "layout/item_set_order_info_select_coupon_list_header_0": {
                return R.layout.item_set_order_info_select_coupon_list_header;
            }
            case "layout/activity_set_order_info_0": {
                return R.layout.activity_set_order_info;
            }
            case "layout/item_invite_bottom_0": {
                return R.layout.item_invite_bottom;
            }
            case "layout/activity_goods_manage_0": {
                return R.layout.activity_goods_manage;
            }
            case "layout/keyboard_amount_0": {
                return R.layout.keyboard_amount;
            }
            case "layout/load_bottomview_0": {
                return R.layout.load_bottomview;
            }
            // "layout/frag_shop3_0" returns R.layout.frag_shop3 and "layout/frag_shop_0" returns
            // R.layout.frag_shop. These ids in turn select FragShop3Binding and FragShopBinding in
            // getDataBinder.
            case "layout/frag_shop3_0": {
                return R.layout.frag_shop3;
            }
            case "layout/item_pay_channel_0": {
                return R.layout.item_pay_channel;
            }
            case "layout/collect_share_popup_0": {
                return R.layout.collect_share_popup;
            }
            case "layout/item_reward_header_0": {
                return R.layout.item_reward_header;
            }
            case "layout/item_my_coupon_list_0": {
                return R.layout.item_my_coupon_list;
            }
            case "layout/activity_msg_new_0": {
                return R.layout.activity_msg_new;
            }
            case "layout/item_collect_new_select_coupon_list_header_0": {
                return R.layout.item_collect_new_select_coupon_list_header;
            }
            case "layout/shop_keyboard_amount_0": {
                return R.layout.shop_keyboard_amount;
            }
            case "layout/activity_customer_service_0": {
                return R.layout.activity_customer_service;
            }
            // Round trip: "layout/activity_main_0" gives R.layout.activity_main, and getDataBinder
            // with that id and the same view returns ActivityMainBinding.bind(view,
            // bindingComponent).
            case "layout/activity_main_0": {
                return R.layout.activity_main;
            }
            case "layout/item_buy_vip_list_0": {
                return R.layout.item_buy_vip_list;
            }
            case "layout/item_select_coupon_list_0": {
                return R.layout.item_select_coupon_list;
            }
            case "layout/frag_sale_merchant_0": {
                return R.layout.frag_sale_merchant;
            }
            case "layout/me_frag_me_0": {
                return R.layout.me_frag_me;
            }
            case "layout/activity_reward_list_0": {
                return R.layout.activity_reward_list;
            }
            case "layout/item_collect_new_select_coupon_list_0": {
                return R.layout.item_collect_new_select_coupon_list;
            }
            case "layout/item_present_coupon_list_0": {
                return R.layout.item_present_coupon_list;
            }
            case "layout/activity_sale_job_0": {
                return R.layout.activity_sale_job;
            }
            case "layout/activity_bindcard_result_0": {
                return R.layout.activity_bindcard_result;
            }
            case "layout/item_buy_vip_history_list_0": {
                return R.layout.item_buy_vip_history_list;
            }
            case "layout/activity_reward_details_0": {
                return R.layout.activity_reward_details;
            }
            case "layout/activity_buy_vip_0": {
                return R.layout.activity_buy_vip;
            }
            case "layout/item_invite_header_0": {
                return R.layout.item_invite_header;
            }
            case "layout/share_popup_0": {
                return R.layout.share_popup;
            }
            case "layout/activity_shop_info_0": {
                return R.layout.activity_shop_info;
            }
            case "layout/frag_mall_0": {
                return R.layout.frag_mall;
            }
            case "layout/frag_msg_invite_0": {
                return R.layout.frag_msg_invite;
            }
            case "layout/activity_shop_name_0": {
                return R.layout.activity_shop_name;
            }
            case "layout/item_set_order_info_select_coupon_list_0": {
                return R.layout.item_set_order_info_select_coupon_list;
            }
            case "layout/item_trade_header_0": {
                return R.layout.item_trade_header;
            }
            case "layout/frag_order_all_0": {
                return R.layout.frag_order_all;
            }
            // Must return the same constant that getDataBinder uses as a case label. If the two
            // differed, the tag would resolve to an id that getDataBinder answers with null.
            case "layout/frag_shop_0": {
                return R.layout.frag_shop;
            }
            case "layout/activity_qrcode_gathering_0": {
                return R.layout.activity_qrcode_gathering;
            }
            case "layout/activity_bindcard_list_0": {
                return R.layout.activity_bindcard_list;
            }
            case "layout/activity_invitation_0": {
                return R.layout.activity_invitation;
            }
            case "layout/item_pay_message_0": {
                return R.layout.item_pay_message;
            }
            case "layout/activity_confirm_id_0": {
                return R.layout.activity_confirm_id;
            }
            case "layout/item_sys_message_0": {
                return R.layout.item_sys_message;
            }
            case "layout/frag_sale_vip_0": {
                return R.layout.frag_sale_vip;
            }
            case "layout/frag_sale_trade_0": {
                return R.layout.frag_sale_trade;
            }
            case "layout/item_reward_list_0": {
                return R.layout.item_reward_list;
            }
            case "layout/frag_unreward_0": {
                return R.layout.frag_unreward;
            }
            case "layout/item_bottom_0": {
                return R.layout.item_bottom;
            }
            case "layout/activity_login_new_0": {
                return R.layout.activity_login_new;
            }
            case "layout/msg_frag_msg_0": {
                return R.layout.msg_frag_msg;
            }
            case "layout/item_mall_message_0": {
                return R.layout.item_mall_message;
            }
            case "layout/home_frag_menu1_0": {
                return R.layout.home_frag_menu1;
            }
            case "layout/home_frag_menu2_0": {
                return R.layout.home_frag_menu2;
            }
            case "layout/card_list_item_0": {
                return R.layout.card_list_item;
            }
            case "layout/activity_register_0": {
                return R.layout.activity_register;
            }
            case "layout/activity_change_settle_card_0": {
                return R.layout.activity_change_settle_card;
            }
            case "layout/frag_order_collect_0": {
                return R.layout.frag_order_collect;
            }
            case "layout/activity_take_picture_0": {
                return R.layout.activity_take_picture;
            }
            case "layout/activity_trade_list_0": {
                return R.layout.activity_trade_list;
            }
            case "layout/h5_act_h5_0": {
                return R.layout.h5_act_h5;
            }
            // Last key. Its id, R.layout.item_profit_message, leads to ItemProfitMessageBinding in
            // getDataBinder.
            case "layout/item_profit_message_0": {
                return R.layout.item_profit_message;
            }
        }
        // Not-found result for any non-null tag with no case. 0 is never a valid Android resource
        // id, so callers can test for it; passed on to getDataBinder, it falls through to null.
        return 0;
    }
}
