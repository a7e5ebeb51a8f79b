/*
 * Stateless singleton success callback that accepts a JsonObject and ignores it.
 */
package diyi.book.vm

import com.google.gson.JsonObject

internal object WisdomComponentVmPostStudyTimeVm2 : (JsonObject) -> Unit {
    override fun invoke(jsonObject: JsonObject) {

    }
}
