/*
 * A hidden overlay that hosts a PracticeFeedbackFragment, fed a URL and messages for a web page,
 * inside its own FrameLayout. Construction inflates the layout, makes the view invisible and at
 * once commits a fragment transaction. This means the view needs an AppCompatActivity context and
 * a container with a usable id. show sends the feedback info to the fragment as JSON and brings
 * the view forward. hide, called directly or through the fragment's close listener, only makes the
 * view invisible and leaves the fragment attached.
 */
package core.book.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.brirafen.tools.extension.letInvisible
import com.brirafen.tools.extension.letVisible
import com.google.gson.Gson
import com.jalrorix.commonlib.model.BindPracticeFeedbackInfo
import com.jalrorix.util.CommonLogger

import core.book.callback.PracticeFeedbackCloseListener
import core.book.fragment.PracticeFeedbackFragment

import diyi.book.R

/**
 * url is read only once, in init, when the fragment is configured.
 */
class PracticeFeedbackView @JvmOverloads constructor(
    val url: String = "",
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var rootView: ConstraintLayout? = null
    private var mFrameLayout: FrameLayout? = null

    private var mFragment: PracticeFeedbackFragment? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_practice_feedback_layout, this@PracticeFeedbackView, true)
        rootView = view.findViewById(R.id.rootView)
        mFrameLayout = view.findViewById(R.id.mFrameLayout)
        letInvisible()
        inertWebFragment()
    }


    /**
     * 插入webFragment
     */
    @SuppressLint("CommitTransaction")
    private fun inertWebFragment() {
        // Throws ClassCastException if the view was built with any context that is not an
        // AppCompatActivity.
        val activity = context as AppCompatActivity
        // If the container is not found, no fragment is created and show later sends nothing.
        mFrameLayout?.let { frameLayout ->
            mFragment = PracticeFeedbackFragment().apply {
                closeListener = object : PracticeFeedbackCloseListener {
                    override fun closePracticeFeedbackDialog() {
                        this@PracticeFeedbackView.hide()
                    }
                }
            }
            setBackgroundColor(Color.TRANSPARENT)
            // Display mode, prepare and URL are set before the transaction is committed, so the
            // fragment is configured before it is attached.
            mFragment?.displayMode = 2
            mFragment?.prepare()
            mFragment?.setUrl(url)

            // replace swaps out any fragment already in the container and tags the new one with
            // the class's simple name. commitAllowingStateLoss lets the commit run even after the
            // activity has saved its state.
            activity.supportFragmentManager.beginTransaction()
                .replace(frameLayout.id, mFragment!!, PracticeFeedbackFragment::class.java.simpleName)
                .commitAllowingStateLoss()
        }
    }

    fun hide() {
        letInvisible()
    }

    fun show(info: BindPracticeFeedbackInfo) {
        // Calls while already visible are ignored, so data is sent once per show.
        if (visibility == View.VISIBLE) {
            return
        }
        mFragment?.let {
            CommonLogger.functionEnter("===>bindPracticeFeedbackData")
            // Gson serializes a map with command "message", message "bind_practice_feedback_data"
            // and the info object under "data".
            it.sendMessageToWeb(Gson().toJson(hashMapOf("command" to "message", "message" to "bind_practice_feedback_data", "data" to info)))
        }

        // Raises the view above its siblings in the parent's drawing order before making it
        // visible.
        this.bringToFront()
        letVisible()
    }

    /**
     * Never intercepts, so touches still reach child views such as the fragment's content.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

    /**
     * Returns false, so touches not handled by a child are left unconsumed and are not kept by
     * this view.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return false
    }
}
