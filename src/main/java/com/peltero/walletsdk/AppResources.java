/*
 * Gives the wallet's screens fixed names for the resource ids they use. Each field reads an id
 * from the imported R under the same name the resource has in res. The nested classes group the
 * ids by resource type: colors, view ids, layouts, strings and styles. Because every field names
 * an R member directly, removing or renaming a resource in res stops this file from compiling.
 * Every resource the wallet needs must therefore exist under exactly these names.
 */
package com.peltero.walletsdk;

import com.yeepay.mt.mammuth.R;

/**
 * Resource ids of the wallet module under the names its code uses. Each nested class aliases
 * one type of the app's R, the one resource set aapt generates from src/main/res.
 */
public final class AppResources {
    /**
     * Color ids, resolved to a color value through the context's resources. The field names repeat
     * the resource names as they stand.
     */
    public static final class ColorRes {
        public static final int c_999999 = R.color.c_999999;
        public static final int c_d0021b = R.color.c_d0021b;
    }

    /**
     * View ids, for findViewById on the screens and dialogs built from LayoutRes. An id only finds
     * a view if the inflated layout declares it.
     */
    public static final class IdRes {
        public static final int btn_complete = R.id.btn_complete;
        public static final int btn_get_code = R.id.btn_get_code;
        public static final int btn_pay = R.id.btn_pay;
        public static final int btn_withdraw = R.id.btn_withdraw;
        public static final int et_card_code = R.id.et_card_code;
        public static final int et_card_cvv2 = R.id.et_card_cvv2;
        public static final int et_card_num = R.id.et_card_num;
        public static final int et_card_phone = R.id.et_card_phone;
        public static final int et_card_time = R.id.et_card_time;
        public static final int et_user_code = R.id.et_user_code;
        public static final int et_user_id = R.id.et_user_id;
        public static final int et_withdraw_amount = R.id.et_withdraw_amount;
        public static final int image_back = R.id.image_back;
        public static final int image_money_visible = R.id.image_money_visible;
        public static final int image_scan_card = R.id.image_scan_card;
        public static final int image_setting = R.id.image_setting;
        public static final int iv_agree_status = R.id.iv_agree_status;
        public static final int iv_close = R.id.iv_close;
        public static final int keyboard = R.id.keyboard;
        public static final int layout_logo_parent = R.id.layout_logo_parent;
        public static final int ll_choose_card = R.id.ll_choose_card;
        public static final int ll_credit_info = R.id.ll_credit_info;
        public static final int ll_wallet_money = R.id.ll_wallet_money;
        /**
         * password_view and pwd_view are separate ids, so each maps to its own R.id entry.
         */
        public static final int password_view = R.id.password_view;
        public static final int pwd_view = R.id.pwd_view;
        public static final int recyclerView = R.id.recyclerView;
        public static final int tv_agreement = R.id.tv_agreement;
        public static final int tv_amount = R.id.tv_amount;
        public static final int tv_ava_withdraw_hint = R.id.tv_ava_withdraw_hint;
        public static final int tv_biz_name = R.id.tv_biz_name;
        public static final int tv_card_change = R.id.tv_card_change;
        public static final int tv_card_limit = R.id.tv_card_limit;
        public static final int tv_card_list = R.id.tv_card_list;
        public static final int tv_card_name = R.id.tv_card_name;
        public static final int tv_card_num = R.id.tv_card_num;
        public static final int tv_find_pwd = R.id.tv_find_pwd;
        public static final int tv_forget_psw = R.id.tv_forget_psw;
        /**
         * Each id is read from R when IdRes is first used, not when AppResources itself is loaded.
         */
        public static final int tv_hint = R.id.tv_hint;
        public static final int tv_load_more = R.id.tv_load_more;
        public static final int tv_name = R.id.tv_name;
        public static final int tv_order = R.id.tv_order;
        public static final int tv_pay_card = R.id.tv_pay_card;
        public static final int tv_pay_count = R.id.tv_pay_count;
        public static final int tv_payee_name = R.id.tv_payee_name;
        public static final int tv_reset_pwd = R.id.tv_reset_pwd;
        public static final int tv_paycode = R.id.tv_paycode;
        public static final int tv_scan = R.id.tv_scan;
        public static final int tv_time = R.id.tv_time;
        public static final int tv_tips = R.id.tv_tips;
        public static final int tv_user_name = R.id.tv_user_name;
        public static final int tv_user_phone = R.id.tv_user_phone;
        public static final int tv_wallet_money = R.id.tv_wallet_money;
        public static final int tv_withdraw_all = R.id.tv_withdraw_all;
        public static final int tv_withdraw_amount = R.id.tv_withdraw_amount;
        public static final int tv_withdraw_bank = R.id.tv_withdraw_bank;
        public static final int tv_withdraw_fee = R.id.tv_withdraw_fee;
        /**
         * As with every alias here, the id's value comes from the build. Ids can differ from one
         * build to the next, so only the names should be relied on.
         */
        public static final int txt_dialog_content = R.id.txt_dialog_content;
        public static final int web_view = R.id.web_view;
    }

    /**
     * Layout ids, of the kind BaseActivity.setContentView(int) takes. That method wraps the
     * inflated layout between the title bar and the wallet mark.
     */
    public static final class LayoutRes {
        public static final int activity_balance = R.layout.activity_balance;
        public static final int activity_bind_card = R.layout.activity_bind_card;
        /**
         * The spelling verfy is the resource's own name, so it must stay as written to match R.
         */
        public static final int activity_bind_card_verfy = R.layout.activity_bind_card_verfy;
        public static final int activity_card_list = R.layout.activity_card_list;
        public static final int activity_card_support = R.layout.activity_card_support;
        public static final int activity_paypsw_setting = R.layout.activity_paypsw_setting;
        public static final int activity_valid_userinfo = R.layout.activity_valid_userinfo;
        public static final int activity_wallet_main_sdk = R.layout.activity_wallet_main_sdk;
        public static final int activity_wallet_pay = R.layout.activity_wallet_pay;
        public static final int activity_withdraw = R.layout.activity_withdraw;
        public static final int activity_withdraw_detail = R.layout.activity_withdraw_detail;
        public static final int activity_wallet_setting = R.layout.activity_wallet_setting;
        public static final int activity_wallet_web = R.layout.activity_wallet_web;
        /**
         * The dialog_ entries are layouts for dialog content, not screens, so they would not go
         * through BaseActivity.setContentView.
         */
        public static final int dialog_pay_confirm = R.layout.dialog_pay_confirm;
        public static final int dialog_single_message = R.layout.dialog_single_message;
        public static final int dialog_withdraw_input_pay = R.layout.dialog_withdraw_input_pay;
        public static final int item_balance_history = R.layout.item_balance_history;
    }

    /**
     * String ids, resolved to text with getString on a context or its resources.
     */
    public static final class StringRes {
        public static final int bank_limit_hint = R.string.bank_limit_hint;
        public static final int bank_title = R.string.bank_title;
        public static final int bind_card_agreement = R.string.bind_card_agreement;
        public static final int bind_card_check_list = R.string.bind_card_check_list;
        public static final int bind_card_title = R.string.bind_card_title;
        public static final int dialog_left_tip = R.string.dialog_left_tip;
        public static final int dialog_right_tip = R.string.dialog_right_tip;
        public static final int get_bank_list_failed = R.string.get_bank_list_failed;
        /**
         * These follow the string names in res, so a new tip string needs a matching line here.
         */
        public static final int psw_setting_hint2 = R.string.psw_setting_hint2;
        public static final int psw_setting_tip1 = R.string.psw_setting_tip1;
        public static final int psw_setting_tip2 = R.string.psw_setting_tip2;
        public static final int psw_setting_tip3 = R.string.psw_setting_tip3;
        public static final int psw_setting_tip4 = R.string.psw_setting_tip4;
        public static final int psw_setting_tip5 = R.string.psw_setting_tip5;
        public static final int psw_setting_title = R.string.psw_setting_title;
        public static final int psw_setting_title2 = R.string.psw_setting_title2;
        public static final int psw_setting_title3 = R.string.psw_setting_title3;
        public static final int register_recode_hint = R.string.register_recode_hint;
        public static final int register_recode_time_hint = R.string.register_recode_time_hint;
        public static final int user_verfy_title = R.string.user_verfy_title;
        public static final int valid_user_id_fail = R.string.valid_user_id_fail;
        public static final int valid_user_title = R.string.valid_user_title;
        public static final int wallet_balance = R.string.wallet_balance;
        public static final int wallet_balance_out = R.string.wallet_balance_out;
        public static final int withdraw_front_failed_tip = R.string.withdraw_front_failed_tip;
    }

    /**
     * Style ids, of the kind Dialog's constructor that takes a theme id accepts.
     */
    public static final class StyleRes {
        public static final int transparent_dialog = R.style.transparent_dialog;
    }
}
