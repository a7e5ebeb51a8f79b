/*
 * Builds the home bottom tabs: a default four-tab model and one view per tab. getTabItemView
 * inflates the item, sets a text colour selector and chooses icons. It uses local icons
 * immediately when either remote URL is empty. Otherwise it launches a coroutine in the activity's
 * lifecycle scope that loads both remote icons through Glide, falling back to local icons on
 * failure. In both icon paths the image height is rescaled from the layout width by the icon's
 * aspect ratio. On the remote path this happens after the view has already been returned.
 */
package com.syvora.online53.home.helper

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.syvora.online53.R
import com.syvora.online53.base.model.HomeTabModel
import com.syvora.online53.base.model.TabDesc
import com.syvora.online53.base.model.TabModel
import com.evvitec.foundation.Foundation
import com.evvitec.helper53.widget.util.SelectorState
import com.evvitec.helper53.widget.util.createSelector
import com.evvitec.helper53.widget.util.createSelectorWithIcon
import com.evvitec.helper53.widget.util.createTextColorSelector
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Bridges Glide's callbacks into a suspend call: it resumes with the drawable on success, or
 * throws IllegalStateException on failure, which getTabItemView catches. onLoadCleared leaves the
 * continuation untouched.
 */
private suspend fun getBottomIconFromRemote(activity: AppCompatActivity, url : String) : Drawable {
    return suspendCoroutine { continuation ->
        Glide.with(activity)
            .load(url)
            .into(object : CustomTarget<Drawable?>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable?>?
                ) {
                    continuation.resume(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    continuation.resumeWithException(IllegalStateException("Failed to load icon: $url"))
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
    }
}

/**
 * The four tabs are returned in this fixed order.
 */
fun getDefaultHomeTab() : HomeTabModel {
    val models = mutableListOf(
        TabModel(TabDesc.TAB_FIRST_PAGE.type, TabDesc.TAB_FIRST_PAGE.text),
        TabModel(TabDesc.TAB_INTERACT.type, TabDesc.TAB_INTERACT.text),
        TabModel(TabDesc.TAB_53_BOOK.type, TabDesc.TAB_53_BOOK.text),
        TabModel(TabDesc.TAB_MINE.type, TabDesc.TAB_MINE.text))
    return HomeTabModel("0", models)
}

@SuppressLint("InflateParams")
fun getTabItemView(context: AppCompatActivity, tabDesc: TabDesc) : View {
    // The root is inflated without a parent, but the ImageView still gets layout params from its
    // own parent inside the layout.
    val view = LayoutInflater.from(context).inflate(R.layout.view_home_tab_item, null)
    val textView = view.findViewById<TextView>(R.id.textview)
    textView.text = tabDesc.text

    // The tab with this literal text uses a different selected-state colour. The normal colour is
    // the same for all tabs.
    if(tabDesc.text == "拍照") {
        textView.setTextColor(createTextColorSelector(
            0xFF636566.toInt(), 0xFFFFFFFF.toInt(), SelectorState.Selected))
    }else {
        textView.setTextColor(createTextColorSelector(
            0xFF636566.toInt(), 0xFF262626.toInt(), SelectorState.Selected))
    }

    val imageView = view.findViewById<ImageView>(R.id.imageview)

    //  如果远程图标地址为空,默认使用本地图标
    if (tabDesc.normalRemoteIcon.isEmpty() ||
        tabDesc.selectedRemoteIcon.isEmpty()) {
        //  使用本地图标
        val localIconSelector = createSelectorWithIcon(
            Foundation.getContext(), tabDesc.localNormalIcon, tabDesc.localSelectedIcon, SelectorState.Selected)
        imageView.setImageDrawable(localIconSelector)

        //  重置图片的高度
        val layoutParams = imageView.layoutParams
            ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")

        //  按图标宽高比调整高度
        val ratio = (localIconSelector.intrinsicHeight * 1.0f) / (localIconSelector.intrinsicWidth)
        val height = (layoutParams.width * ratio).toInt()

        layoutParams.height = height
        // Assigning the params back asks for a new layout, so the new height takes effect.
        imageView.layoutParams = layoutParams
    }else {
        //  使用远程图标
        context.lifecycleScope.launch {
            val normalDrawable: Drawable
            val selectedDrawable: Drawable
            try {
                // The icons load one after the other, and a failure in either one sends both
                // states to the local fallback.
                normalDrawable = getBottomIconFromRemote(context, tabDesc.normalRemoteIcon)
                selectedDrawable = getBottomIconFromRemote(context, tabDesc.selectedRemoteIcon)
            } catch (e: IllegalStateException) {
                //  远程图标加载失败,使用本地图标
                imageView.setImageDrawable(createSelectorWithIcon(
                    Foundation.getContext(), tabDesc.localNormalIcon, tabDesc.localSelectedIcon, SelectorState.Selected))
                // On this fallback path the height is not rescaled.
                return@launch
            }

            imageView.setImageDrawable(createSelector(normalDrawable, selectedDrawable, SelectorState.Selected))

            //  重置图片的高度
            val layoutParams = imageView.layoutParams
                ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")

            //  按图标宽高比调整高度
            val ratio = (normalDrawable.intrinsicHeight * 1.0f) / (normalDrawable.intrinsicWidth)
            val height = (layoutParams.width * ratio).toInt()

            layoutParams.height = height
            imageView.layoutParams = layoutParams
        }
    }

    return view
}
