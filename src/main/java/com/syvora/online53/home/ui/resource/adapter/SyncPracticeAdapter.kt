/*
 * Binds one home-layout item into a title row and a horizontal row of subject cards. Tapping a
 * card opens that card's router. Cards are inflated into llContainer, with a 28dp Space between
 * each pair. Once the container has been laid out, each card gets an equal share of the width that
 * the gaps leave over. A coroutine then loads the card's background through Glide, and the image's
 * aspect ratio sets the card's height before the background and size are posted back to the view.
 */
package com.syvora.online53.home.ui.resource.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.syvora.online53.databinding.ItemResouceSyncPracticeBinding
import com.syvora.online53.databinding.ItemResouceSyncSubjectBinding
import com.syvora.online53.home.ui.adapter.BaseLayoutAdapter
import com.syvora.online53.model.RealQuestionResponse
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.onClick
import com.evvitec.helper53.widget.trace.UnifyEventTracer
import com.evvitec.wshelper.router.AppRouter
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SyncPracticeAdapter : BaseLayoutAdapter<ItemResouceSyncPracticeBinding>() {

    /**
     * Wraps Glide's callback target as a suspend call that returns the drawable or throws
     * IllegalStateException on failure. The resumed flag stops a later callback from resuming the
     * continuation a second time, which would throw.
     */
    private suspend fun getBackground(context: Context, imgPath: String) =
        suspendCoroutine<Drawable> {
            var resumed = false
            Glide.with(context)
                .load(imgPath)
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable, transition: Transition<in Drawable>?
                    ) {
                        if (resumed) return
                        resumed = true
                        it.resume(resource)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        if (resumed) return
                        resumed = true
                        it.resumeWithException(IllegalStateException("Failed to load image"))
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }

    override fun bindView(
        binding: ItemResouceSyncPracticeBinding,
        data: RealQuestionResponse.LayoutHome,
        position: Int
    ) {
        val item = getItem(position)
        binding.iTitleContainer.actvTitle.text = item.name
        // The button traces the click and routes only when titleRouter is non-empty. Otherwise the
        // tap does nothing.
        binding.iTitleContainer.actvMoreBtn.onClick {
            if (!item.titleRouter.isNullOrEmpty()) {
                UnifyEventTracer.traceBtnClick("同步练习", "点击", "")
                AppRouter.open(binding.root.context, item.titleRouter)
            }
        }
        // Clearing first stops a rebound view from keeping cards left over from a previous item.
        binding.llContainer.removeAllViews()
        val size = item.materialList.size
        item.materialList.forEachIndexed { index, materialList ->
            ItemResouceSyncSubjectBinding.inflate(
                LayoutInflater.from(binding.llContainer.context),
                binding.llContainer,
                false
            ).apply {
                root.onClick {
                    AppRouter.open(root.context, materialList.router ?: "")
                }
                actvDesc.text = materialList.description
                actvName.text = materialList.title

                // Posting waits until llContainer has been measured, so measuredWidth is not still
                // zero.
                binding.llContainer.post {
                    // With a 700px container, 3 cards and 28dp = 56px, this gives (700 - 56*2) / 3
                    // = 196. Inside forEachIndexed the list has at least one entry, so size is
                    // never zero here.
                    val width = (binding.llContainer.measuredWidth - binding.dp(28) * (size - 1)) / size
                    GlobalScope.launch {
                        val drawable = try {
                            getBackground(root.context, materialList.imgPath ?: "")
                        } catch (e: IllegalStateException) {
                            // A failed load leaves the card with its inflated layout params and no
                            // background.
                            return@launch
                        }
                        // This keeps the image's aspect ratio. For example, a 400x200 drawable at
                        // width 196 gives a height of 98.
                        val height = (drawable.intrinsicHeight * 1f / drawable.intrinsicWidth * width).toInt()
                        // Background and layout changes are posted back to the view instead of
                        // being set from the coroutine.
                        root.post {
                            root.background = drawable
                            root.layoutParams = LinearLayout.LayoutParams(width, height)
                        }
                    }
                }

                binding.llContainer.addView(root)

                // Spacers go only between cards, so n cards get n-1 gaps, which matches the width
                // formula above.
                if (index != item.materialList.lastIndex){
                    binding.llContainer.addView(Space(binding.llContainer.context).apply {
                        layoutParams = LinearLayout.LayoutParams(binding.dp(28), -1)
                    })
                }
            }
        }
    }

    override fun getLayoutInflater(
        layoutInflater: LayoutInflater,
        group: ViewGroup?,
        attachToParent: Boolean
    ) = ItemResouceSyncPracticeBinding.inflate(layoutInflater, group, attachToParent)

}
