/*
 * Shows a short, centred toast built from a custom layout that is inflated with the Foundation
 * context. The root's background comes from createShape with a color resource and 8 dp, and then
 * the optional icon and the message text are filled in.
 */
package com.evvitec.helper53.widget

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.DrawableRes

import com.evvitec.foundation.Foundation
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.toResColor
import com.evvitec.helper53.widget.util.createShape
import com.milavik.helper53.common.R

fun showToastWithTopIcon(txt: String, @DrawableRes icon: Int? = null) {
    val inflate = View.inflate(Foundation.getContext(), R.layout.toast_custom, null)
    val toastRoot: LinearLayout = inflate.findViewById(R.id.toastRoot)
    val color = R.color.cor_bf00.toResColor(Foundation.getContext())
    toastRoot.background = createShape(color, inflate.dpF(8))
    val toastImg = inflate.findViewById<ImageView>(R.id.topIcon)
    // With a null icon, the image keeps whatever the inflated layout gave it.
    icon?.let {
        toastImg.setImageResource(it)
    }
    inflate.findViewById<TextView>(R.id.msgTv).text = txt
    Toast(Foundation.getContext()).apply {
        setGravity(Gravity.CENTER, 0, 0)
        duration = Toast.LENGTH_SHORT
        view = inflate
    }.show()
}
