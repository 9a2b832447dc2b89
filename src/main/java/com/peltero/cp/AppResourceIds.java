/*
 * Re-exports resource ids from the imported R as static final int fields in nested classes named
 * after R's types, so callers can write a name such as AppResourceIds.Id.tv_pay. Each field holds
 * the same int as the R field on its right and is set once when its nested class initializes; no
 * nested class has methods or other state. Several R types have two holders whose names differ by
 * case or suffix (color and Color2, Id and id, Layout and layout, string and Strings, Style and
 * style), and a caller must use the one that declares the name it needs, or the reference does not
 * compile.
 */
package com.peltero.cp;

import com.yeepay.mt.mammuth.R;

/**
 * Resource ids of the app under the names its code uses. Each nested class aliases one type of
 * the app's R, the one resource set aapt generates from src/main/res; the nested classes
 * differing only in case (Id and id, Layout and layout...) name the same ids.
 */
public final class AppResourceIds {
    /**
     * Three R.color entries; the rest of the colours used here are under Color2, and the two
     * classes share no field name.
     */
    public static final class color {
        /**
         * Each right-hand side must name a resource that exists in the imported R; renaming or
         * deleting that resource in the app's resources fails the build at its line instead of at
         * run time.
         */
        public static final int full_transparent = R.color.full_transparent;
        public static final int main_tab_default = R.color.main_tab_default;
        public static final int shop_yellow = R.color.shop_yellow;
    }

    /**
     * Second holder for R.color. These are resource ids, not colour values: code turns one into a
     * colour through getResources().getColor or a similar call, as CameraActivity does with
     * colorPrimary.
     */
    public static final class Color2 {
        public static final int colorAccent = R.color.colorAccent;
        public static final int colorPrimary = R.color.colorPrimary;
        public static final int redF4373E = R.color.redF4373E;
        public static final int tran_gray_medium = R.color.tran_gray_medium;
        public static final int white = R.color.white;
    }

    /**
     * View ids from R.id, as findViewById takes them. No name here also appears in id below, so an
     * id listed in one of the two classes is not reachable through the other.
     */
    public static final class Id {
        public static final int btn_bottom_right = R.id.btn_bottom_right;
        public static final int btn_change_settle_card_confirm = R.id.btn_change_settle_card_confirm;
        public static final int buy_vip_pay_way_feerate = R.id.buy_vip_pay_way_feerate;
        public static final int buy_vip_pay_way_icon = R.id.buy_vip_pay_way_icon;
        public static final int buy_vip_pay_way_name = R.id.buy_vip_pay_way_name;
        public static final int change_settle_card_view = R.id.change_settle_card_view;
        public static final int collect_cash_explain_dialog_ok = R.id.collect_cash_explain_dialog_ok;
        public static final int collect_location_permission_dialog_ok = R.id.collect_location_permission_dialog_ok;
        public static final int collect_new_select_close = R.id.collect_new_select_close;
        public static final int collect_new_select_coupon_recy = R.id.collect_new_select_coupon_recy;
        public static final int gathering_close = R.id.gathering_close;
        public static final int gathering_money = R.id.gathering_money;
        public static final int gathering_qrcode = R.id.gathering_qrcode;
        public static final int h5_web_err = R.id.h5_web_err;
        public static final int item_collect_new_pay_way_check = R.id.item_collect_new_pay_way_check;
        public static final int item_collect_new_pay_way_feerate = R.id.item_collect_new_pay_way_feerate;
        public static final int item_collect_new_pay_way_icon = R.id.item_collect_new_pay_way_icon;
        public static final int item_collect_new_pay_way_limit_content = R.id.item_collect_new_pay_way_limit_content;
        public static final int item_collect_new_pay_way_limit_title = R.id.item_collect_new_pay_way_limit_title;
        public static final int item_collect_new_pay_way_limit_view = R.id.item_collect_new_pay_way_limit_view;
        public static final int item_collect_new_pay_way_name = R.id.item_collect_new_pay_way_name;
        public static final int item_collect_new_pay_way_no_use = R.id.item_collect_new_pay_way_no_use;
        public static final int iv_order_show = R.id.iv_order_show;
        public static final int iv_top_logo = R.id.iv_top_logo;
        public static final int ll_bottom_mid = R.id.ll_bottom_mid;
        public static final int ll_order_parent = R.id.ll_order_parent;
        public static final int rl_bottom = R.id.rl_bottom;
        public static final int select_close = R.id.select_close;
        public static final int select_coupon_no_data = R.id.select_coupon_no_data;
        public static final int select_coupon_recy = R.id.select_coupon_recy;
        public static final int trade_type_cash = R.id.trade_type_cash;
        public static final int trade_type_cash_wen = R.id.trade_type_cash_wen;
        public static final int trade_type_face_to_face = R.id.trade_type_face_to_face;
        public static final int trade_type_online = R.id.trade_type_online;
        public static final int tv_bottom_left = R.id.tv_bottom_left;
        public static final int tv_cancel = R.id.tv_cancel;
        public static final int tv_goods_des = R.id.tv_goods_des;
        public static final int tv_goods_hint = R.id.tv_goods_hint;
        public static final int tv_local = R.id.tv_local;
        public static final int tv_mall = R.id.tv_mall;
        public static final int tv_order_amount = R.id.tv_order_amount;
        public static final int tv_order_expand = R.id.tv_order_expand;
        public static final int tv_order_hint = R.id.tv_order_hint;
        public static final int tv_order_no = R.id.tv_order_no;
        public static final int tv_order_time = R.id.tv_order_time;
        public static final int tv_order_val = R.id.tv_order_val;
        public static final int tv_pay = R.id.tv_pay;
        public static final int tv_take = R.id.tv_take;
        public static final int tv_top_desc = R.id.tv_top_desc;
    }

    /**
     * The lower-case holder of R.id, disjoint from Id above; btn_cancel_share, main_fr_content and
     * the rest are reachable only as AppResourceIds.id.
     */
    public static final class id {
        public static final int btn_cancel_share = R.id.btn_cancel_share;
        public static final int btn_coupon_receive = R.id.btn_coupon_receive;
        public static final int btn_invite = R.id.btn_invite;
        public static final int btn_open_shop = R.id.btn_open_shop;
        public static final int btn_to_activity = R.id.btn_to_activity;
        public static final int coupon_amount = R.id.coupon_amount;
        public static final int fl_msg_frag = R.id.fl_msg_frag;
        public static final int iv_coupon_close = R.id.iv_coupon_close;
        public static final int iv_open_shop = R.id.iv_open_shop;
        public static final int iv_share_friendcir = R.id.iv_share_friendcir;
        public static final int iv_share_friends = R.id.iv_share_friends;
        public static final int main_fr_content = R.id.main_fr_content;
        public static final int main_item_iv = R.id.main_item_iv;
        public static final int main_item_title = R.id.main_item_title;
        public static final int main_iv_dot = R.id.main_iv_dot;
        public static final int tv_coupon_src = R.id.tv_coupon_src;
    }

    /**
     * Layout ids as setContentView, DataBindingUtil.setContentView or LayoutInflater.inflate take
     * them. No name here repeats one in layout below, so each layout has exactly one holder.
     */
    public static final class Layout {
        public static final int activity_change_settle_card = R.layout.activity_change_settle_card;
        public static final int activity_collect_first = R.layout.activity_collect_first;
        public static final int activity_collect_new = R.layout.activity_collect_new;
        public static final int activity_collect_second = R.layout.activity_collect_second;
        public static final int activity_customer_service = R.layout.activity_customer_service;
        public static final int activity_my_coupon = R.layout.activity_my_coupon;
        public static final int activity_shop_certify_info = R.layout.activity_shop_certify_info;
        public static final int activity_shop_info = R.layout.activity_shop_info;
        public static final int activity_shop_order = R.layout.activity_shop_order;
        /**
         * Field order has no effect; fields are reached by name, so this one's place among the
         * frag entries changes nothing.
         */
        public static final int activity_shop_name = R.layout.activity_shop_name;
        public static final int activity_shop_receivables_services = R.layout.activity_shop_receivables_services;
        public static final int activity_trade_detail = R.layout.activity_trade_detail;
        public static final int activity_trade_list = R.layout.activity_trade_list;
        public static final int collect_new_choose_trade_type = R.layout.collect_new_choose_trade_type;
        public static final int collect_new_select_coupon = R.layout.collect_new_select_coupon;
        public static final int frag_mall = R.layout.frag_mall;
        public static final int frag_order_all = R.layout.frag_order_all;
        public static final int frag_order_collect = R.layout.frag_order_collect;
        public static final int frag_order_complete = R.layout.frag_order_complete;
        public static final int frag_order_confirm = R.layout.frag_order_confirm;
        public static final int frag_order_send = R.layout.frag_order_send;
        public static final int frag_msg_invite = R.layout.frag_msg_invite;
        public static final int frag_msg_op = R.layout.frag_msg_op;
        public static final int frag_msg_trade = R.layout.frag_msg_trade;
        public static final int frag_shop3 = R.layout.frag_shop3;
        public static final int gathering_qrcode_dialog = R.layout.gathering_qrcode_dialog;
        public static final int item_bottom = R.layout.item_bottom;
        public static final int item_buy_vip_list = R.layout.item_buy_vip_list;
        public static final int item_collect_new_pay_way = R.layout.item_collect_new_pay_way;
        public static final int item_collect_new_select_coupon_list = R.layout.item_collect_new_select_coupon_list;
        public static final int item_collect_new_select_coupon_list_header = R.layout.item_collect_new_select_coupon_list_header;
        public static final int item_my_coupon_list = R.layout.item_my_coupon_list;
        public static final int item_select_coupon_list = R.layout.item_select_coupon_list;
        public static final int item_shop_order = R.layout.item_shop_order;
        public static final int item_shop_order_child = R.layout.item_shop_order_child;
        public static final int item_trade_header = R.layout.item_trade_header;
        public static final int item_trade_list = R.layout.item_trade_list;
        public static final int item_vip_pay_way = R.layout.item_vip_pay_way;
        public static final int list_bank_cell = R.layout.list_bank_cell;
        public static final int select_coupon = R.layout.select_coupon;
        public static final int select_pic_type = R.layout.select_pic_type;
        public static final int select_trade_type = R.layout.select_trade_type;
        public static final int widget_cash_explain = R.layout.widget_cash_explain;
        /**
         * The field name copies the R name letter for letter; both must match the layout's
         * resource name exactly, or the build fails.
         */
        public static final int widget_locaton_permission = R.layout.widget_locaton_permission;
    }

    /**
     * Lower-case holder of R.layout for the main, message, splash, dialog, share and item_main and
     * item_sys_message layouts, disjoint from Layout above.
     */
    public static final class layout {
        public static final int activity_main = R.layout.activity_main;
        public static final int activity_msg_new = R.layout.activity_msg_new;
        public static final int activity_splash = R.layout.activity_splash;
        public static final int dialog_activity_viewing = R.layout.dialog_activity_viewing;
        public static final int dialog_coupon_view = R.layout.dialog_coupon_view;
        public static final int dialog_invite_viewing = R.layout.dialog_invite_viewing;
        public static final int dialog_open_shop_guide_view = R.layout.dialog_open_shop_guide_view;
        public static final int dialog_shop_viewing = R.layout.dialog_shop_viewing;
        public static final int item_main = R.layout.item_main;
        public static final int item_sys_message = R.layout.item_sys_message;
        public static final int share_popup = R.layout.share_popup;
    }

    /**
     * The only holder for R.mipmap. These image ids work wherever a drawable id is taken, such as
     * setBackgroundResource or setImageResource.
     */
    public static final class Mipmap {
        public static final int d0_icon = R.mipmap.d0_icon;
        public static final int i_bottom = R.mipmap.i_bottom;
        public static final int i_shop_collect = R.mipmap.i_shop_collect;
        public static final int i_shop_complete = R.mipmap.i_shop_complete;
        public static final int i_shop_confirm = R.mipmap.i_shop_confirm;
        public static final int i_shop_send = R.mipmap.i_shop_send;
        public static final int i_shop_unopen = R.mipmap.i_shop_unopen;
        public static final int i_shop_view = R.mipmap.i_shop_view;
        public static final int i_up = R.mipmap.i_up;
        public static final int mt_wallet = R.mipmap.mt_wallet;
        public static final int my_coupon_bac = R.mipmap.my_coupon_bac;
        public static final int my_coupon_bac_gray = R.mipmap.my_coupon_bac_gray;
        public static final int my_head_login = R.mipmap.my_head_login;
        public static final int my_head_unlogin = R.mipmap.my_head_unlogin;
        public static final int pay_develop = R.mipmap.pay_develop;
        public static final int shop_banner = R.mipmap.shop_banner;
        public static final int shop_head = R.mipmap.shop_head;
        public static final int t1_icon = R.mipmap.t1_icon;
    }

    /**
     * String ids resolve through getString. net_unavailable is here and also in Strings with the
     * same value, so either name gives the same text.
     */
    public static final class string {
        public static final int cer_dialog_not_support = R.string.cer_dialog_not_support;
        public static final int cer_dialog_support_banks = R.string.cer_dialog_support_banks;
        public static final int cer_dialog_use_debit = R.string.cer_dialog_use_debit;
        public static final int cer_handleid_middle = R.string.cer_handleid_middle;
        public static final int cer_handleid_photo = R.string.cer_handleid_photo;
        public static final int cer_handleid_please = R.string.cer_handleid_please;
        public static final int collect_bank_title = R.string.collect_bank_title;
        public static final int collect_confirm_title = R.string.collect_confirm_title;
        public static final int collect_title = R.string.collect_title;
        public static final int msg_title = R.string.msg_title;
        public static final int net_unavailable = R.string.net_unavailable;
        public static final int ocr_debit_suffix = R.string.ocr_debit_suffix;
        public static final int ocr_please_retry = R.string.ocr_please_retry;
        public static final int ocr_please_take = R.string.ocr_please_take;
        public static final int trade_loading_more = R.string.trade_loading_more;
        public static final int trade_pullup_loadmore = R.string.trade_pullup_loadmore;
        public static final int user_coupon = R.string.user_coupon;
        public static final int vip_order_query_fail = R.string.vip_order_query_fail;
    }

    /**
     * Holds only net_unavailable, equal to string.net_unavailable, for code that writes the
     * Strings spelling.
     */
    public static final class Strings {
        /**
         * Both holders read R.string.net_unavailable, so changing that resource changes both at
         * once.
         */
        public static final int net_unavailable = R.string.net_unavailable;
    }

    /**
     * Holds only BottomShowDialog, equal to style.BottomShowDialog below.
     */
    public static final class Style {
        public static final int BottomShowDialog = R.style.BottomShowDialog;
    }

    /**
     * Style ids are what a dialog constructor takes as its theme, as BaseActivity passes a style
     * to AppCompatDialog; sendCouponDialog exists only here, BottomShowDialog in both style
     * holders.
     */
    public static final class style {
        public static final int BottomShowDialog = R.style.BottomShowDialog;
        public static final int sendCouponDialog = R.style.sendCouponDialog;
    }
}
