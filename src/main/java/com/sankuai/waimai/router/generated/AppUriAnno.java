/*
 * Fills a URI route table. init calls register once per path, passing two empty strings, the path,
 * a fully qualified activity class name as a plain string, and false. A null registry returns
 * before any entry is added. The class names are strings, so the compiler cannot catch a renamed
 * or moved activity, and the string must be changed by hand.
 */
package com.sankuai.waimai.router.generated;

import uri.UriRouteInit;
import uri.UriRouteRegistry;

import org.jetbrains.annotations.Nullable;

/**
 * uri 路由表
 */
public final class AppUriAnno implements UriRouteInit {

    @Override
    public void init(@Nullable UriRouteRegistry uriRegistry) {
        // Returning here instead of calling register on null avoids a NullPointerException on the
        // first call and leaves every path below unregistered.
        if (uriRegistry == null) {
            return;
        }
        
        // Every call in this file passes the same two empty strings and false; only the path and
        // the class string change.
        uriRegistry.register(
            ""
            , ""
            , "/home"
            , "com.syvora.online53.HomeActivity"
            , false
        );
        uriRegistry.register(
            ""
                , ""
                , "/printFile"
                , "com.syvora.online53.TestPrintActivity"
                , false
        );
        // From /select_grade to /search_result the classes sit under com.syvora.online53.ability,
        // each in its own subpackage: grade, qrcode, scanweb and search.
        uriRegistry.register(
            ""
            , ""
            , "/select_grade"
            , "com.syvora.online53.ability.grade.SelectGradeActivity"
            , false
        );
        
        uriRegistry.register(
            ""
            , ""
            , "/scan"
            , "com.syvora.online53.ability.qrcode.ScannerActivity"
            , false
        );
        
        uriRegistry.register(
            ""
            , ""
            , "/webview"
            , "com.syvora.online53.ability.scanweb.WebViewActivity"
            , false
        );
        
        uriRegistry.register(
            ""
            , ""
            , "/search_result"
            , "com.syvora.online53.ability.search.SearchResultActivity"
            , false
        );
        
        // From here to /test_ui the classes sit directly in com.syvora.online53.home, and later
        // paths use home.ui subpackages. /all_subject opens MoreCourseActivity, a name that shares
        // no word with its path.
        uriRegistry.register(
            ""
            , ""
            , "/all_subject"
            , "com.syvora.online53.home.MoreCourseActivity"
            , false
        );

        // The path is singular, but the class name is the plural ReportViolationsActivity.
        uriRegistry.register(
                ""
                , ""
                , "/page_report_violation"
                , "com.syvora.online53.home.ReportViolationsActivity"
                , false
        );

        uriRegistry.register(
            ""
            , ""
            , "/book_list"
            , "com.syvora.online53.home.SubjectBookListActivity"
            , false
        );
        
        uriRegistry.register(
            ""
            , ""
            , "/test_ui"
            , "com.syvora.online53.home.TestUIActivity"
            , false
        );
        
        // /xiaoQuNews opens NewsActivity from the home.ui.firstpage subpackage.
        uriRegistry.register(
            ""
            , ""
            , "/xiaoQuNews"
            , "com.syvora.online53.home.ui.firstpage.NewsActivity"
            , false
        );

        // /goodsDetail and /recharge_account both open classes in home.ui.goods.
        uriRegistry.register(
            ""
            , ""
            , "/goodsDetail"
            , "com.syvora.online53.home.ui.goods.GoodsDetailActivity"
            , false
        );

        uriRegistry.register(
                ""
                , ""
                , "/recharge_account"
                , "com.syvora.online53.home.ui.goods.RechargeAccountActivity"
                , false
        );

        // This path and the next three open activities in home.ui.interact, though two of them
        // begin with /interation_ and not /interact_.
        uriRegistry.register(
            ""
            , ""
            , "/interact_index"
            , "com.syvora.online53.home.ui.interact.InteractActivity"
            , false
        );

        uriRegistry.register(
            ""
            , ""
            , "/physical_mall"
            , "com.syvora.online53.home.ui.interact.PhysicalMallActivity"
            , false
        );

        uriRegistry.register(
            ""
            , ""
            , "/interation_score_list"
            , "com.syvora.online53.home.ui.interact.PointsRecordsActivity"
            , false
        );
        uriRegistry.register(
            ""
            , ""
            , "/interation_task_center"
            , "com.syvora.online53.home.ui.interact.TaskCenterActivity"
            , false
        );

        // 题目搜索提示页
        uriRegistry.register(
                ""
                , ""
                , "/smallTopicPromptPage"
                , "com.syvora.online53.home.ui.topicsearch.SearchPromptActivity"
                , false
        );
        // 题目搜索页
        uriRegistry.register(
                ""
                , ""
                , "/flutter/topic_list"
                , "com.syvora.online53.home.ui.topicsearch.SearchTopicActivity"
                , false
        );
        // 刷题+二级页
        uriRegistry.register(
                ""
                , ""
                , "/smallTopicSecondPage"
                , "com.syvora.online53.home.ui.topicsearch.SmallTopicSecondActivity"
                , false
        );
        // 刷题+题目详情
        uriRegistry.register(
                ""
                , ""
                , "/flutter/topic_details"
                , "com.syvora.online53.home.ui.topicsearch.TopicDetailActivity"
                , false
        );

        uriRegistry.register(
            ""
            , ""
            , "/back_door"
            , "com.syvora.online53.my.debug.DebugActivity"
            , false
        );
        
        // This MessageCenterActivity is in com.syvora.online53.my.message. ModuleUserUriAnno maps
        // /messageCenter to a different class with the same simple name, so the two paths open
        // different classes.
        uriRegistry.register(
            ""
            , ""
            , "/message/messageCenter"
            , "com.syvora.online53.my.message.MessageCenterActivity"
            , false
        );
        
        // /notify_setting and /router_list open classes in the my.push and my.router subpackages.
        uriRegistry.register(
            ""
            , ""
            , "/notify_setting"
            , "com.syvora.online53.my.push.NotifySettingActivity"
            , false
        );

        uriRegistry.register(
            ""
            , ""
            , "/router_list"
            , "com.syvora.online53.my.router.RouterListActivity"
            , false
        );
        
        // The two /real_tq_ paths open classes in different ui subpackages, paperpreview and
        // practicecontents.
        uriRegistry.register(
            ""
            , ""
            , "/real_tq_paper_preview"
            , "com.syvora.online53.ui.paperpreview.PaperPreviewActivity"
            , false
        );
        
        uriRegistry.register(
            ""
            , ""
            , "/real_tq_folder_list"
            , "com.syvora.online53.ui.practicecontents.PracticeContentsActivity"
            , false
        );
        
        // /export opens WrongBookExportReadActivity in the wrong package, which is a different
        // package from the com.syvora.online53.wrongbook classes below.
        uriRegistry.register(
            ""
            , ""
            , "/export"
            , "com.syvora.online53.wrong.WrongBookExportReadActivity"
            , false
        );
        
        // /search_wrong_book_filter stays with /export in com.syvora.online53.wrong, while the
        // five paths after it use com.syvora.online53.wrongbook.ui.
        uriRegistry.register(
            ""
            , ""
            , "/search_wrong_book_filter"
            , "com.syvora.online53.wrong.WrongBookFilterActivity"
            , false
        );
        
        // /dialog_webview is a separate entry from /webview, which opens
        // ability.scanweb.WebViewActivity.
        uriRegistry.register(
            ""
            , ""
            , "/dialog_webview"
            , "com.syvora.online53.wrongbook.ui.DialogWebViewActivity"
            , false
        );
        
        uriRegistry.register(
            ""
            , ""
            , "/wrong_book_topic"
            , "com.syvora.online53.wrongbook.ui.SelectTopicActivity"
            , false
        );
        
        // /template opens SelectWrongBookTemplateActivity. The path names no wrong-book feature,
        // so search by class name when tracing it.
        uriRegistry.register(
            ""
            , ""
            , "/template"
            , "com.syvora.online53.wrongbook.ui.SelectWrongBookTemplateActivity"
            , false
        );
        
        uriRegistry.register(
            ""
            , ""
            , "/wrong_booklist"
            , "com.syvora.online53.wrongbook.ui.WrongBookListActivity"
            , false
        );
        
        // A new route goes in as one more call of this same shape. Check the module tables for the
        // same path first, since /messageCenter and /message/messageCenter already open different
        // classes.
        uriRegistry.register(
            ""
            , ""
            , "/wrong_book_resource"
            , "com.syvora.online53.wrongbook.ui.WrongBookResourceActivity"
            , false
        );
    }
}
