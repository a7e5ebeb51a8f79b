/*
 * Response read from JSON through Gson, with each property bound to the key named in its
 * SerializedName, so renaming a property keeps its key; keys missing from the JSON leave the
 * defaults.
 */
package com.syvora.online53.wrongbook.bean

import com.google.gson.annotations.SerializedName
import com.evvitec.foundation.base.BaseResponse

class WrongBookDetailResponse : BaseResponse() {
    @SerializedName("title")
    var title: String = ""
    @SerializedName("bookId")
    var bookId: String = ""
    @SerializedName("gradeId")
    var gradeId: String = ""
    @SerializedName("gradeName")
    var gradeName: String = ""
    @SerializedName("subjectId")
    var subjectId: String = ""
    @SerializedName("subjectName")
    var subjectName: String = ""
    @SerializedName("router")
    var router: String = ""
    /**
     * The only property typed as nullable, so code reading the tree must handle null as well as an
     * empty list.
     */
    @SerializedName("bookDirTree")
    var bookDirTree: MutableList<BookNodeBean>? = ArrayList()
    }
