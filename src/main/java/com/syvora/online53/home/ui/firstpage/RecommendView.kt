/*
 * Fills a ConstraintLayout that inflates v_recommend into itself with a recommendation block built
 * from a LayoutItemBean. refresh turns the item's style string into a RecommendViewShowType
 * constant, and that constant draws the item's material list into this view. Each enum constant
 * implements OnShowRecommendView, so every style carries its own drawing code. SMALL_PICTURE_4
 * needs exactly four materials. The first fills the title, the description and the left
 * container's background, and the other three go into three image views. Each tap opens the
 * material's router and reports it to ResourceTraceHelper.
 */
package com.syvora.online53.home.ui.firstpage

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.syvora.online53.R
import com.syvora.online53.utils.load
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.util.showToast
import com.evvitec.resource.trace.ResourceTraceHelper
import com.evvitec.wshelper.router.AppRouter

class RecommendView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // The layout is inflated with this view as root, so its children attach here and the later
        // findViewById lookups on this view find titleTv, leftContainer and the image views.
        LayoutInflater.from(context).inflate(R.layout.v_recommend, this)
    }


    /**
     * Returns the first constant whose code equals the string, else SMALL_PICTURE_4. With the
     * single constant defined, "small_picture_4" and any unknown string such as "big_1" both
     * resolve to SMALL_PICTURE_4.
     */
    private fun String.toShowType(): RecommendViewShowType {
        return RecommendViewShowType.values().filter { this == it.code }
            .takeIf { filter -> filter.isNotEmpty() }
            ?.get(0) ?: RecommendViewShowType.SMALL_PICTURE_4
    }


    fun refresh(item: LayoutItemBean) {
        // Passes this view as targetView, so the chosen style writes straight into the children
        // inflated in init.
        item.style.toShowType().showRecommendView(item.materialList, this)
    }


    fun interface OnShowRecommendView {
        //传入数据和view显示
        fun showRecommendView(list: List<MaterialBean>, targetView: ViewGroup)
    }


    enum class RecommendViewShowType(val code: String) : OnShowRecommendView {


        SMALL_PICTURE_4("small_picture_4") {
            override fun showRecommendView(list: List<MaterialBean>, targetView: ViewGroup) {
                // The code below reads indexes 0 to 3. Any other count shows a toast and returns,
                // leaving the views as they were.
                if (list.size != 4) {
                    "配置的图片和style不匹配".showToast()
                    return
                }
                list[0].run {
                    targetView.findViewById<TextView>(R.id.titleTv).apply {
                        text = title
                        // Color.parseColor throws IllegalArgumentException for a string it cannot
                        // parse, such as "red1". The same nameColor also colours the description.
                        nameColor?.let { setTextColor(Color.parseColor(it)) }
                    }
                    targetView.findViewById<TextView>(R.id.descTv).apply {
                        text = description
                        nameColor?.let { setTextColor(Color.parseColor(it)) }
                    }
                    targetView.findViewById<ConstraintLayout>(R.id.leftContainer).apply {
                        // t keeps the container, because inside the anonymous CustomTarget below,
                        // this refers to the target.
                        val t = this
                        // A CustomTarget is used instead of an ImageView because the loaded
                        // drawable becomes the container's background. A null imgPath loads an
                        // empty string.
                        Glide.with(targetView.context).load(imgPath ?: "").into(object :
                            CustomTarget<Drawable>() {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable>?
                            ) {
                                t.background = resource
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {

                            }

                        })
                        // A null router is passed as an empty string to both AppRouter and the
                        // trace helper, along with the first material's title.
                        throttleClick { _ ->
                            AppRouter.open(context, router ?: "")
                            ResourceTraceHelper.checkHotResCollectionRouter(router ?: "", title)
                        }

                    }
                }
                // Materials 1, 2 and 3 map in order to imgOne, imgTwo and imgThree. Each loads
                // with bg_ws_placeholder and opens its own router on tap.
                targetView.findViewById<ImageView>(R.id.imgOne).apply {
                    val t = this
                    load(list[1].imgPath ?: "", R.mipmap.bg_ws_placeholder)
                    throttleClick {
                        AppRouter.open(t.context, list[1].router ?: "")
                        ResourceTraceHelper.checkHotResCollectionRouter(
                            list[1].router ?: "",
                            list[1].title
                        )
                    }

                }
                targetView.findViewById<ImageView>(R.id.imgTwo).apply {
                    val t = this
                    load(list[2].imgPath ?: "", R.mipmap.bg_ws_placeholder)
                    throttleClick {
                        AppRouter.open(t.context, list[2].router ?: "")
                        ResourceTraceHelper.checkHotResCollectionRouter(
                            list[2].router ?: "",
                            list[2].title
                        )
                    }
                }
                targetView.findViewById<ImageView>(R.id.imgThree).apply {
                    val t = this
                    load(list[3].imgPath ?: "", R.mipmap.bg_ws_placeholder)
                    throttleClick {
                        AppRouter.open(t.context, list[3].router ?: "")
                        ResourceTraceHelper.checkHotResCollectionRouter(
                            list[3].router ?: "",
                            list[3].title
                        )
                    }
                }

            }

        }

    }

}
