/*
 * Registers the resource module's paths, each mapped to an activity class name given as a string,
 * with two empty strings and false on every call. 14 of the 26 paths carry a book53_ prefix, but
 * the class packages, not the prefixes, group the entries. book.* holds the book pages and error
 * reports, and ui holds the resource viewers. Further ui subpackages hold audio, crop, practice,
 * sync, topic and wsbook. A null registry returns before anything is registered.
 */
package com.sankuai.waimai.router.generated;

import uri.UriRouteInit;
import uri.UriRouteRegistry;

import org.jetbrains.annotations.Nullable;

/**
 * uri 路由表
 */
public final class ModuleResourceUriAnno implements UriRouteInit {

    @Override
    public void init(@Nullable UriRouteRegistry uriRegistry) {
        if (uriRegistry == null) {
            return;
        }
        
        // /book53_book_introduction and /book53_eBookList both open classes in book.bookdesc.
        uriRegistry.register(
            ""
            , ""
            , "/book53_book_introduction"
            , "com.evvitec.resource.book.bookdesc.BookDescriptionActivity"
            , false
        );
        
        uriRegistry.register(
            ""
            , ""
            , "/book53_eBookList"
            , "com.evvitec.resource.book.bookdesc.ElectronicBooksActivity"
            , false
        );
        
        uriRegistry.register(
            ""
            , ""
            , "/book53_catalogue"
            , "com.evvitec.resource.book.catalogue.BookCatalogueActivity"
            , false
        );
        
        uriRegistry.register(
            ""
            , ""
            , "/book53_catalogue_list"
            , "com.evvitec.resource.book.catalogue.BookCatalogueFilesActivity"
            , false
        );

        // /book53_reportError_resource and /my_res_feedback both open classes in book.error,
        // though only the first has the book53_ prefix.
        uriRegistry.register(
                ""
                , ""
                , "/book53_reportError_resource"
                , "com.evvitec.resource.book.error.PostBookErrorActivity"
                , false
        );
        uriRegistry.register(
                ""
                , ""
                , "/my_res_feedback"
                , "com.evvitec.resource.book.error.PostResErrorProgressActivity"
                , false
        );
        uriRegistry.register(
            ""
            , ""
            , "/book53_search"
            , "com.evvitec.resource.book.searchbook.SearchBookActivity"
            , false
        );
        
        // From /image_view to /book53_archive_resource the classes sit directly in the ui package,
        // and the path suffix names the resource type. For example, /book53_PDF_resource opens
        // ResourcePDFDetailActivity.
        uriRegistry.register(
            ""
            , ""
            , "/image_view"
            , "com.evvitec.resource.ui.ImageViewActivity"
            , false
        );
        
        // /book53_audio_resource opens ui.ResourceAudioActivity, while /audio_resource_list below
        // opens ui.audio.AudioResListActivity; the two are separate entries.
        uriRegistry.register(
            ""
            , ""
            , "/book53_audio_resource"
            , "com.evvitec.resource.ui.ResourceAudioActivity"
            , false
        );
        
        uriRegistry.register(
            ""
            , ""
            , "/book53_hotresource_file"
            , "com.evvitec.resource.ui.ResourceHotFileActivity"
            , false
        );
        
        uriRegistry.register(
            ""
            , ""
            , "/book53_hotresource_list"
            , "com.evvitec.resource.ui.ResourceHotListActivity"
            , false
        );
        
        uriRegistry.register(
            ""
            , ""
            , "/book53_image_resource"
            , "com.evvitec.resource.ui.ResourceImageDetailActivity"
            , false
        );
        
        uriRegistry.register(
            ""
            , ""
            , "/book53_PDF_resource"
            , "com.evvitec.resource.ui.ResourcePDFDetailActivity"
            , false
        );
        
        uriRegistry.register(
            ""
            , ""
            , "/book53_video_resource"
            , "com.evvitec.resource.ui.ResourceVideoActivity"
            , false
        );
        
        // /book53_archive_resource opens ResourceZipActivity, so archive in the path and Zip in
        // the class name refer to the same entry.
        uriRegistry.register(
            ""
            , ""
            , "/book53_archive_resource"
            , "com.evvitec.resource.ui.ResourceZipActivity"
            , false
        );
        
        uriRegistry.register(
            ""
            , ""
            , "/audio_resource_list"
            , "com.evvitec.resource.ui.audio.AudioResListActivity"
            , false
        );
        
        // /image_crop opens AiImageCropActivity in the ui.crop subpackage.
        uriRegistry.register(
            ""
            , ""
            , "/image_crop"
            , "com.evvitec.resource.ui.crop.AiImageCropActivity"
            , false
        );

        // The three summer_vacation_ paths open classes in ui.practice. /summer_vacation_activity
        // maps to PracticeActActivity and /summer_vacation_practice to SummerVacationActivity, so
        // the suffixes and class names do not line up one to one.
        uriRegistry.register(
            ""
            , ""
            , "/summer_vacation_activity"
            , "com.evvitec.resource.ui.practice.PracticeActActivity"
            , false
        );
        uriRegistry.register(
            ""
            , ""
            , "/summer_vacation_practice"
            , "com.evvitec.resource.ui.practice.SummerVacationActivity"
            , false
        );
        uriRegistry.register(
            ""
            , ""
            , "/summer_vacation_preview"
            , "com.evvitec.resource.ui.practice.SummerVacationPreviewActivity"
            , false
        );
        
        // /synchronous_practice_home and /sync_practice_list both open classes in ui.sync despite
        // their different path spellings.
        uriRegistry.register(
            ""
            , ""
            , "/synchronous_practice_home"
            , "com.evvitec.resource.ui.sync.SyncPracticeActivity"
            , false
        );

        uriRegistry.register(
                ""
                , ""
                , "/sync_practice_list"
                , "com.evvitec.resource.ui.sync.SyncPracticeListActivity"
                , false
        );
        
        // These topic routes are under com.evvitec.resource.ui.topic, separate from the topic search
        // routes in AppUriAnno.
        uriRegistry.register(
            ""
            , ""
            , "/ai_search_result"
            , "com.evvitec.resource.ui.topic.AiSearchResultActivity"
            , false
        );
        
        // /topic_solve_record opens SolveTopicActivity in the same ui.topic package.
        uriRegistry.register(
            ""
            , ""
            , "/topic_solve_record"
            , "com.evvitec.resource.ui.topic.SolveTopicActivity"
            , false
        );

        // /picAnswer_home opens ui.topic.TakePhotoActivity, a class name that shares no word with
        // its path.
        uriRegistry.register(
            ""
            , ""
            , "/picAnswer_home"
            , "com.evvitec.resource.ui.topic.TakePhotoActivity"
            , false
        );

        // /book53_home opens ResourceMainActivity in ui.wsbook, the only class string in this file
        // under that package.
        uriRegistry.register(
            ""
            , ""
            , "/book53_home"
            , "com.evvitec.resource.ui.wsbook.ResourceMainActivity"
            , false
        );
    }
}
