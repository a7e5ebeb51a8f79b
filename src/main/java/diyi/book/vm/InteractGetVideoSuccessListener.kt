/*
 * Prepares a video interaction result before passing it on: each interact entry gets the request's
 * video id and, when raise words exist, one chosen at random.
 */
package diyi.book.vm

import com.brirafen.common.nonView.NetJavaListener
import com.brirafen.lib_net.model.CommonBaseModel
import diyi.book.bean.VideoInteractRes
import kotlin.random.Random

class InteractGetVideoSuccessListener(
    private val netJavaListener: NetJavaListener<VideoInteractRes>,
    private val map: MutableMap<String, Any>
) : Function1<CommonBaseModel<VideoInteractRes>, Unit> {
    override fun invoke(it: CommonBaseModel<VideoInteractRes>) {
        // If data is null, onSuccess is never called and nothing is reported.
        it.data?.let { res ->
            if (res.interact_list?.isNotEmpty() == true) {
                for (interact in res.interact_list) {

                    // This is null when the map has no video_id key.
                    interact.videoId = map["video_id"] as Int?
                    if (res.raise_words?.isNotEmpty() == true) {
                        // pick one of the raise words at random
                        val index = Random.nextInt(0, res.raise_words.size)
                        interact.raiseWordsResult = res.raise_words[index]
                    }
                }
            }
            // Runs even when interact_list is null or empty.
            netJavaListener.onSuccess(res)
        }

    }
}
