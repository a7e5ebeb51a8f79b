/*
 * Registers the user module's paths, each mapped to an activity class name given as a string, with
 * two empty strings and false on every call. The entry for /mine_clock_in_result also passes a
 * CheckResultInterceptor built during init, so it goes through the register overload that takes a
 * sixth argument. A null registry returns before any path is added.
 */
package com.sankuai.waimai.router.generated;

import com.milavik.wshelper.user.ui.checkresult.CheckResultInterceptor;

import uri.UriRouteInit;
import uri.UriRouteRegistry;

import org.jetbrains.annotations.Nullable;

/**
 * uri 路由表
 */
public final class ModuleUserUriAnno implements UriRouteInit {

    @Override
    public void init(@Nullable UriRouteRegistry uriRegistry) {
        // Returning here instead of calling register on null avoids a NullPointerException and
        // leaves every path in this file unregistered.
        if (uriRegistry == null) {
            return;
        }
        
        // Every class string in this file is under com.milavik.wshelper.user. Nothing checks these
        // names at compile time, so a moved or renamed activity needs its string changed here by
        // hand.
        uriRegistry.register(
            ""
            , ""
            , "/book53_my_download"
            , "com.milavik.wshelper.user.download.arch.MDownLoadActivity"
            , false
        );

        // /book53_my_bookrack opens BookShelfActivity and /book53_my_collection opens
        // FavoriteActivity; both classes are in the favorite package.
        uriRegistry.register(
            ""
            , ""
            , "/book53_my_bookrack"
            , "com.milavik.wshelper.user.favorite.BookShelfActivity"
            , false
        );

        uriRegistry.register(
            ""
                , ""
                , "/book53_my_collection"
                , "com.milavik.wshelper.user.favorite.FavoriteActivity"
                , false
        );
        
        // /login opens login.LoginActivity, the only class in this file under the login package.
        uriRegistry.register(
            ""
            , ""
            , "/login"
            , "com.milavik.wshelper.user.login.LoginActivity"
            , false
        );

        // /learn_beans and /pay_records_beans open classes in different mine subpackages,
        // learnbeans and payrecords.
        uriRegistry.register(
                ""
                , ""
                , "/learn_beans"
                , "com.milavik.wshelper.user.mine.learnbeans.PayLearnBeansActivity"
                , false
        );

        // This maps to com.milavik.wshelper.user.mine.message.MessageCenterActivity. AppUriAnno maps
        // /message/messageCenter to a different MessageCenterActivity, so the two paths open
        // different classes.
        uriRegistry.register(
            ""
            , ""
            , "/messageCenter"
            , "com.milavik.wshelper.user.mine.message.MessageCenterActivity"
            , false
        );

        uriRegistry.register(
            ""
            , ""
            , "/pay_records_beans"
            , "com.milavik.wshelper.user.mine.payrecords.PayRecordsActivity"
            , false
        );
        
        // The four service_ paths open classes in mine.servicecenter: /service_helper_detail,
        // /service_helper, /service_center and /service_feedback. Each maps to a Mine-prefixed
        // activity with a matching suffix.
        uriRegistry.register(
            ""
            , ""
            , "/service_helper_detail"
            , "com.milavik.wshelper.user.mine.servicecenter.MineHelperCenterHelperDetailActivity"
            , false
        );

        uriRegistry.register(
            ""
            , ""
            , "/service_helper"
            , "com.milavik.wshelper.user.mine.servicecenter.MineHelperCenterListActivity"
            , false
        );

        uriRegistry.register(
            ""
            , ""
            , "/service_center"
            , "com.milavik.wshelper.user.mine.servicecenter.MineServiceCenterActivity"
            , false
        );
        
        uriRegistry.register(
            ""
            , ""
            , "/service_feedback"
            , "com.milavik.wshelper.user.mine.servicecenter.MineServiceCenterFeedbackActivity"
            , false
        );
        
        // From /account_security to /close_account the classes sit in the setting package.
        // /account_security maps to AccountAndSafeActivity and /account_write_code to
        // ChangeBindPhoneActivity, names that differ from their paths.
        uriRegistry.register(
            ""
            , ""
            , "/account_security"
            , "com.milavik.wshelper.user.setting.AccountAndSafeActivity"
            , false
        );

        uriRegistry.register(
                ""
                , ""
                , "/account_write_code"
                , "com.milavik.wshelper.user.setting.ChangeBindPhoneActivity"
                , false
        );
        // /setting opens MySettingActivity, and /close_account below opens
        // SettingCloseAccountActivity, both in the setting package.
        uriRegistry.register(
            ""
            , ""
            , "/setting"
            , "com.milavik.wshelper.user.setting.MySettingActivity"
            , false
        );
        
        uriRegistry.register(
            ""
            , ""
            , "/server_protocol"
            , "com.milavik.wshelper.user.setting.ServerProtocolActivity"
            , false
        );

        uriRegistry.register(
            ""
            , ""
            , "/close_account"
            , "com.milavik.wshelper.user.setting.SettingCloseAccountActivity"
            , false
        );

        // /address_create and /address_manager open classes in separate ui subpackages,
        // addresscreator and addressmanager.
        uriRegistry.register(
            ""
            , ""
            , "/address_create"
            , "com.milavik.wshelper.user.ui.addresscreator.AddressCreateActivity"
            , false
        );
        uriRegistry.register(
            ""
            , ""
            , "/address_manager"
            , "com.milavik.wshelper.user.ui.addressmanager.AddressManagerActivity"
            , false
        );

        // /mine_clock_in_record opens CheckRecordActivity in ui.checkrecord, while its result
        // counterpart below is in ui.checkresult.
        uriRegistry.register(
            ""
            , ""
            , "/mine_clock_in_record"
            , "com.milavik.wshelper.user.ui.checkrecord.CheckRecordActivity"
            , false
        );
        // The sixth argument is a new CheckResultInterceptor from the same ui.checkresult package
        // as the activity; this is the only call in this file that passes one.
        uriRegistry.register(
                ""
                , ""
                , "/mine_clock_in_result"
                , "com.milavik.wshelper.user.ui.checkresult.CheckResultActivity"
                , false
                , new CheckResultInterceptor()
        );
        uriRegistry.register(
            ""
            , ""
            , "/order_extra_info"
            , "com.milavik.wshelper.user.ui.extra.OrderExtraActivity"
            , false
        );
        
        // /buy_member opens ui.member.RenewActivity, a class name that shares no word with its
        // path.
        uriRegistry.register(
            ""
            , ""
            , "/buy_member"
            , "com.milavik.wshelper.user.ui.member.RenewActivity"
            , false
        );
        
        // /live_order_list opens OrderCenterActivity in ui.ordercenter.
        uriRegistry.register(
            ""
            , ""
            , "/live_order_list"
            , "com.milavik.wshelper.user.ui.ordercenter.OrderCenterActivity"
            , false
        );
        
        // /goods_order_detail, /goods_order_confirm and /goods_refund_detail open classes in three
        // separate ui subpackages.
        uriRegistry.register(
            ""
            , ""
            , "/goods_order_detail"
            , "com.milavik.wshelper.user.ui.orderdetail.OrderDetailActivity"
            , false
        );

        uriRegistry.register(
            ""
                , ""
                , "/goods_order_confirm"
                , "com.milavik.wshelper.user.ui.orederconfirm.OrderConfirmActivity"
                , false
        );
        
        // /refund_progress opens ui.progress.RefundProgressActivity, separate from
        // /goods_refund_detail below, which opens ui.refund.RefundDetailActivity.
        uriRegistry.register(
            ""
            , ""
            , "/refund_progress"
            , "com.milavik.wshelper.user.ui.progress.RefundProgressActivity"
            , false
        );

        uriRegistry.register(
                ""
                , ""
                , "/goods_refund_detail"
                , "com.milavik.wshelper.user.ui.refund.RefundDetailActivity"
                , false
        );
        
        // The remaining paths open classes in the userinfo package. The two
        // personal_center_identity_ paths map to CertificationActivity and ChangeIdentityActivity,
        // and /personal_center maps to EditUserInfoActivity.
        uriRegistry.register(
            ""
            , ""
            , "/personal_center_identity_authentication"
            , "com.milavik.wshelper.user.userinfo.CertificationActivity"
            , false
        );
        
        uriRegistry.register(
            ""
            , ""
            , "/personal_center_identity_switch"
            , "com.milavik.wshelper.user.userinfo.ChangeIdentityActivity"
            , false
        );
        
        uriRegistry.register(
            ""
            , ""
            , "/personal_center"
            , "com.milavik.wshelper.user.userinfo.EditUserInfoActivity"
            , false
        );

        // /fill_nickname and /set_school open FillNicknameActivity and SetSchoolActivity, also in
        // userinfo.
        uriRegistry.register(
            ""
            , ""
            , "/fill_nickname"
            , "com.milavik.wshelper.user.userinfo.FillNicknameActivity"
            , false
        );

        uriRegistry.register(
            ""
            , ""
            , "/set_school"
            , "com.milavik.wshelper.user.userinfo.SetSchoolActivity"
            , false
        );
    }
}
