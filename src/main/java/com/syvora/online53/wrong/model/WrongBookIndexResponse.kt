/*
 * Models a wrong-book index response on top of BaseResponse as mutable nested holders. These cover
 * the user's wrong books with a "more" link, guidance entries, add-button styling and a titled
 * list of DuxWayDataItem entries. Most fields default to null, so readers must handle absence. The
 * text fields of Guidance and WrongBookData default to empty strings instead.
 */
package com.syvora.online53.wrong.model

import com.evvitec.foundation.base.BaseResponse

class WrongBookIndexResponse: BaseResponse() {

    class DuxWayData {

        var title: String? = null

        class DuxWayDataItem {
            var headerImage: String? = null
            var duxName: String? = null
            var title: String? = null
            var id: String? = null
            var image: String? = null
            var readNumber: String? = null
            var praiseStatus: String? = null
            var summary: String? = null
            var praiseNumShow: String? = null
            var router: String? = null
            var duxDesc: String? = null
        }

        var duxWayData: List<DuxWayDataItem>? = null;
    }

    class Guidance {
        var title: String = ""
        var image: String = ""
        var description: String = ""
    }

    class AddWrongBookStyle {
        var background: String? = null
        var addWrongBookImageUrl: String? = null
        var addWrongBookText: String? = null

    }

    class WrongBookData {
        var moreWrongBookText: String = ""
        var moreWrongRouter: String = ""
        var title: String = ""
        class WrongBook {
            var router: String? = null
            /**
             * The id defaults to 0 rather than null, so an unset id reads the same as 0.
             */
            var id: Long = 0
            var subject: String? = null
            var name: String? = null
            var image: String? = null
        }
        var myWrongBookData: List<WrongBook>? = null
    }

    /**
     * This Int flag defaults to 0, and nothing in this class interprets its values.
     */
    var haveWrongBook = 0
    var wrongBookData: WrongBookData? = null
    var guidanceList: List<Guidance>? = null
    var addWrongBookStyle: AddWrongBookStyle? = null
    var addWrongBookButtonImageUrl: String? = null
    var duxWayData: DuxWayData? = null
}
