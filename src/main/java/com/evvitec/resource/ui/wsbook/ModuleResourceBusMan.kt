/*
 * Gives the event bus the resource module's table of listeners. getBusListeners builds a new list
 * of BusInfo records. Each record holds an event key, the fully qualified name of a receiving
 * class, a handler method name, a type name and name pair (or two empty strings), and three
 * options. Some keys, such as action_share, action_resource_download and action_refresh_grade,
 * appear once for each receiving class, so the same key occurs in several records with different
 * receivers.
 */
package com.evvitec.resource.ui.wsbook

import busannotation.BusListenerModule
import com.syvora.bus.BusInfo
import com.syvora.bus.IBusListenerObtain
import com.evvitec.resource.book.bookdesc.BookDescriptionActivity
import com.evvitec.resource.book.catalogue.BookCatalogueActivity
import com.evvitec.resource.book.searchbook.SearchBookActivity
import com.evvitec.resource.ui.ResourceAudioActivity
import com.evvitec.resource.ui.ResourceHotFileActivity
import com.evvitec.resource.ui.ResourceImageDetailActivity
import com.evvitec.resource.ui.ResourcePDFDetailActivity
import com.evvitec.resource.ui.ResourceVideoActivity
import com.evvitec.resource.ui.ResourceZipActivity
import com.evvitec.resource.ui.service.ResourceAudioService
import com.evvitec.resource.ui.topic.AiSearchResultActivity

@BusListenerModule
class ModuleResourceBusMan : IBusListenerObtain {
    /**
     * A fresh ArrayList is built on every call, so a caller that changes the returned list does
     * not change later results. Entries keep the order in which they are added below.
     */
    override fun getBusListeners(): MutableList<BusInfo> {
        val busInfoList = ArrayList<BusInfo>()
        // Every entry in this list passes false, "POSTING" and 0 as its last three values.
        // Receiver names come from ::class.java.name and so follow class renames. Method names are
        // plain strings that the compiler never checks, so renaming a handler method means
        // changing its string here too.
        busInfoList.add(
            BusInfo(
                "res_package_download_buried_point",
                BookDescriptionActivity::class.java.name,
                "onShareClicked",
                "",
                "",
                false,
                "POSTING",
                0
            )
        )
        // action_share is listed six times: for BookDescriptionActivity, ResourceAudioActivity,
        // ResourceImageDetailActivity, ResourcePDFDetailActivity, ResourceVideoActivity and
        // ResourceZipActivity. Each uses the method shareClicked, the type java.lang.String and
        // the name currentShareNumber.
        busInfoList.add(
            BusInfo(
                "action_share",
                BookDescriptionActivity::class.java.name,
                "shareClicked",
                String::class.java.name,
                "currentShareNumber",
                false,
                "POSTING",
                0
            )
        )
        // Both BookCatalogueActivity entries pass empty strings for the type and name slots,
        // unlike the share entries above.
        busInfoList.add(
            BusInfo(
                "action_folder_selected_state_change",
                BookCatalogueActivity::class.java.name,
                "onItemSelectedStateChange",
                "",
                "",
                false,
                "POSTING",
                0
            )
        )
        busInfoList.add(
            BusInfo(
                "action_multiple_download_click",
                BookCatalogueActivity::class.java.name,
                "traceMultipleDownload",
                "",
                "",
                false,
                "POSTING",
                0
            )
        )
        // action_refresh_grade has two receivers with different method names: onUserGradeChanged
        // here and checkData on BookResourceFragment at the end of the list.
        busInfoList.add(
            BusInfo(
                "action_refresh_grade",
                SearchBookActivity::class.java.name,
                "onUserGradeChanged",
                "",
                "",
                false,
                "POSTING",
                0
            )
        )
        // The audio, image and video activities all register a method named selected, each with
        // java.lang.String and fileId. Only the key (action_resource_selected_audio, _image or
        // _video) tells the three entries apart.
        busInfoList.add(
            BusInfo(
                "action_resource_selected_audio",
                ResourceAudioActivity::class.java.name,
                "selected",
                String::class.java.name,
                "fileId",
                false,
                "POSTING",
                0
            )
        )
        // ResourceAudioActivity has the most entries of any receiver: seven, running from the
        // selection key through action_resource_audio_service.
        busInfoList.add(
            BusInfo(
                "action_share",
                ResourceAudioActivity::class.java.name,
                "shareClicked",
                String::class.java.name,
                "currentShareNumber",
                false,
                "POSTING",
                0
            )
        )
        // action_resource_download and action_resource_cache are each listed for the audio, image,
        // PDF, video and zip activities. Every one of these entries uses the name
        // currentShareNumber with type java.lang.String.
        busInfoList.add(
            BusInfo(
                "action_resource_download",
                ResourceAudioActivity::class.java.name,
                "downloadResourceTrace",
                String::class.java.name,
                "currentShareNumber",
                false,
                "POSTING",
                0
            )
        )
        busInfoList.add(
            BusInfo(
                "action_resource_cache",
                ResourceAudioActivity::class.java.name,
                "cacheResourceTrace",
                String::class.java.name,
                "currentShareNumber",
                false,
                "POSTING",
                0
            )
        )
        // action_post_error_success goes to postErrorSuccessTrace on the same five activities,
        // with empty type and name slots in each entry.
        busInfoList.add(
            BusInfo(
                "action_post_error_success",
                ResourceAudioActivity::class.java.name,
                "postErrorSuccessTrace",
                "",
                "",
                false,
                "POSTING",
                0
            )
        )
        // This is the only entry whose name slot is router. It still uses the java.lang.String
        // type name.
        busInfoList.add(
            BusInfo(
                "action_leave_audio_page",
                ResourceAudioActivity::class.java.name,
                "leaveChecked",
                String::class.java.name,
                "router",
                false,
                "POSTING",
                0
            )
        )
        // The key action_resource_audio_service is registered only on ResourceAudioActivity, with
        // empty type and name slots.
        busInfoList.add(
            BusInfo(
                "action_resource_audio_service",
                ResourceAudioActivity::class.java.name,
                "testAudioService",
                "",
                "",
                false,
                "POSTING",
                0
            )
        )
        // ResourceHotFileActivity has this single entry, with empty type and name slots.
        busInfoList.add(
            BusInfo(
                "action_refresh_when_exchange_over",
                ResourceHotFileActivity::class.java.name,
                "refreshButtonWhenExchangeSuccess",
                "",
                "",
                false,
                "POSTING",
                0
            )
        )
        // ResourceImageDetailActivity has five entries: share, download, cache, error-success and
        // image selection.
        busInfoList.add(
            BusInfo(
                "action_share",
                ResourceImageDetailActivity::class.java.name,
                "shareClicked",
                String::class.java.name,
                "currentShareNumber",
                false,
                "POSTING",
                0
            )
        )
        busInfoList.add(
            BusInfo(
                "action_resource_download",
                ResourceImageDetailActivity::class.java.name,
                "downloadResourceTrace",
                String::class.java.name,
                "currentShareNumber",
                false,
                "POSTING",
                0
            )
        )
        busInfoList.add(
            BusInfo(
                "action_resource_cache",
                ResourceImageDetailActivity::class.java.name,
                "cacheResourceTrace",
                String::class.java.name,
                "currentShareNumber",
                false,
                "POSTING",
                0
            )
        )
        busInfoList.add(
            BusInfo(
                "action_post_error_success",
                ResourceImageDetailActivity::class.java.name,
                "postErrorSuccessTrace",
                "",
                "",
                false,
                "POSTING",
                0
            )
        )
        busInfoList.add(
            BusInfo(
                "action_resource_selected_image",
                ResourceImageDetailActivity::class.java.name,
                "selected",
                String::class.java.name,
                "fileId",
                false,
                "POSTING",
                0
            )
        )
        // ResourcePDFDetailActivity has six entries. It shares the share, download, cache and
        // error-success keys with the other detail activities and adds two keys of its own,
        // REFRESH_ORDER_LIST and pdf_page_comment_success.
        busInfoList.add(
            BusInfo(
                "action_share",
                ResourcePDFDetailActivity::class.java.name,
                "shareClicked",
                String::class.java.name,
                "currentShareNumber",
                false,
                "POSTING",
                0
            )
        )
        busInfoList.add(
            BusInfo(
                "action_resource_download",
                ResourcePDFDetailActivity::class.java.name,
                "downloadResourceTrace",
                String::class.java.name,
                "currentShareNumber",
                false,
                "POSTING",
                0
            )
        )
        busInfoList.add(
            BusInfo(
                "action_resource_cache",
                ResourcePDFDetailActivity::class.java.name,
                "cacheResourceTrace",
                String::class.java.name,
                "currentShareNumber",
                false,
                "POSTING",
                0
            )
        )
        busInfoList.add(
            BusInfo(
                "action_post_error_success",
                ResourcePDFDetailActivity::class.java.name,
                "postErrorSuccessTrace",
                "",
                "",
                false,
                "POSTING",
                0
            )
        )
        // Int::class.javaPrimitiveType is non-null for Int, so the !! cannot throw here. Its name
        // is "int", not "java.lang.Integer". This is the only entry whose type slot is neither
        // java.lang.String nor empty.
        busInfoList.add(
            BusInfo(
                "REFRESH_ORDER_LIST",
                ResourcePDFDetailActivity::class.java.name,
                "refreshFlutterPageWhenPayOver",
                Int::class.javaPrimitiveType!!.name,
                "refreshType",
                false,
                "POSTING",
                0
            )
        )
        // pdf_page_comment_success is registered only on ResourcePDFDetailActivity, with no type
        // or name.
        busInfoList.add(
            BusInfo(
                "pdf_page_comment_success",
                ResourcePDFDetailActivity::class.java.name,
                "refreshCommentCounts",
                "",
                "",
                false,
                "POSTING",
                0
            )
        )
        // ResourceVideoActivity repeats the image detail set of five entries, ending with its own
        // action_resource_selected_video key.
        busInfoList.add(
            BusInfo(
                "action_share",
                ResourceVideoActivity::class.java.name,
                "shareClicked",
                String::class.java.name,
                "currentShareNumber",
                false,
                "POSTING",
                0
            )
        )
        busInfoList.add(
            BusInfo(
                "action_resource_download",
                ResourceVideoActivity::class.java.name,
                "downloadResourceTrace",
                String::class.java.name,
                "currentShareNumber",
                false,
                "POSTING",
                0
            )
        )
        busInfoList.add(
            BusInfo(
                "action_resource_cache",
                ResourceVideoActivity::class.java.name,
                "cacheResourceTrace",
                String::class.java.name,
                "currentShareNumber",
                false,
                "POSTING",
                0
            )
        )
        busInfoList.add(
            BusInfo(
                "action_post_error_success",
                ResourceVideoActivity::class.java.name,
                "postErrorSuccessTrace",
                "",
                "",
                false,
                "POSTING",
                0
            )
        )
        busInfoList.add(
            BusInfo(
                "action_resource_selected_video",
                ResourceVideoActivity::class.java.name,
                "selected",
                String::class.java.name,
                "fileId",
                false,
                "POSTING",
                0
            )
        )
        // ResourceZipActivity has four entries (share, download, cache and error-success) and no
        // selection key.
        busInfoList.add(
            BusInfo(
                "action_share",
                ResourceZipActivity::class.java.name,
                "shareClicked",
                String::class.java.name,
                "currentShareNumber",
                false,
                "POSTING",
                0
            )
        )
        busInfoList.add(
            BusInfo(
                "action_resource_download",
                ResourceZipActivity::class.java.name,
                "downloadResourceTrace",
                String::class.java.name,
                "currentShareNumber",
                false,
                "POSTING",
                0
            )
        )
        busInfoList.add(
            BusInfo(
                "action_resource_cache",
                ResourceZipActivity::class.java.name,
                "cacheResourceTrace",
                String::class.java.name,
                "currentShareNumber",
                false,
                "POSTING",
                0
            )
        )
        busInfoList.add(
            BusInfo(
                "action_post_error_success",
                ResourceZipActivity::class.java.name,
                "postErrorSuccessTrace",
                "",
                "",
                false,
                "POSTING",
                0
            )
        )
        // The receiver here is ResourceAudioService, a service class rather than an activity. The
        // entry has empty type and name slots.
        busInfoList.add(
            BusInfo(
                "action_resource_audio_service_click_play",
                ResourceAudioService::class.java.name,
                "clickPlay",
                "",
                "",
                false,
                "POSTING",
                0
            )
        )

        // AiSearchResultActivity appears only here, and action_user_change_identity has no other
        // receiver in this list.
        busInfoList.add(
            BusInfo(
                "action_user_change_identity",
                AiSearchResultActivity::class.java.name,
                "userChangeIdentity",
                "",
                "",
                false,
                "POSTING",
                0
            )
        )
        // BookResourceFragment is referenced by its simple name, so it resolves from this file's
        // own package, com.evvitec.resource.ui.wsbook.
        busInfoList.add(
            BusInfo(
                "action_refresh_grade",
                BookResourceFragment::class.java.name,
                "checkData",
                "",
                "",
                false,
                "POSTING",
                0
            )
        )
        // Returns 36 entries in total, counting each repeated key once per receiver.
        return busInfoList
    }
}
