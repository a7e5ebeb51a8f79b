/*
 * Shows a permission explanation screen whose title and content come from a string array passed
 * through newInstance, and fades a tip view in when the view is created. The fade-in animator's
 * listener keeps the current alpha so that tipGone can cancel it and fade out from the value the
 * fade-in had reached.
 */
package com.jalrorix.tools

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import diyi.book.R

class PermissionFragment : Fragment() {
    /**
     * Written only by the fade-in listener, so it stays 0 until that animation runs and is not
     * updated during the fade-out.
     */
    private var alpha = 0f
    private var alphaAnim: ObjectAnimator? = null
    private var tip: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_permission, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        //第一个为标题，第二个为内容
        val titleContent = arguments?.getStringArray(EXTRA_TITLE_CONTENT)
        // The array needs at least two entries; a missing array gives an empty title and content.
        view.findViewById<TextView>(R.id.title).text = titleContent?.get(0) ?: ""
        view.findViewById<TextView>(R.id.content).text = titleContent?.get(1) ?: ""
        tip = view.findViewById(R.id.tip)
        alphaAnim = ObjectAnimator.ofFloat(tip, View.ALPHA, 0f, 1f)
        alphaAnim!!.duration = 300
        alphaAnim!!.addUpdateListener { alpha = it.animatedValue as Float }
        alphaAnim!!.start()
    }

    fun tipGone() {
        // Cancelling first means the fade-in and fade-out animators never set the tip's alpha at
        // the same time.
        alphaAnim?.cancel()
        //从当前透明度渐隐
        alphaAnim = ObjectAnimator.ofFloat(tip, View.ALPHA, alpha, 0f)
        alphaAnim!!.duration = 300
        alphaAnim!!.start()
    }

    companion object {
        const val EXTRA_TITLE_CONTENT = "title_content"

        fun newInstance(tip: Array<String>): PermissionFragment {
            val bundle = Bundle()
            bundle.putStringArray(EXTRA_TITLE_CONTENT, tip)
            val fragment = PermissionFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
