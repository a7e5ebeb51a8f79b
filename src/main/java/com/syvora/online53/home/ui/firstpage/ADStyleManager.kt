/*
 * Maps numeric style codes to AdvertisementStyle objects and renders a floor of ad materials into
 * a container. The registry is filled once, when the object is first used. showAdvertisement looks
 * up the code, inflates that style's layout into the target, and then passes the materials to the
 * style to bind.
 */
package com.syvora.online53.home.ui.firstpage

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import com.syvora.online53.model.RealQuestionResponse

object ADStyleManager {

    /**
     * Keyed by each style's code. A later style with the same code replaces the earlier one.
     */
    private val styles: SparseArray<AdvertisementStyle> = SparseArray()

    init {
        addStyle(AdvertisementStyle.OneSmall)
        addStyle(AdvertisementStyle.OneBig)
        addStyle(AdvertisementStyle.TwoSquare)
        addStyle(AdvertisementStyle.TwoRectangle)
        addStyle(AdvertisementStyle.ThreeLeftBig)
        addStyle(AdvertisementStyle.ThreeRightBig)
        addStyle(AdvertisementStyle.FourGrid)
        addStyle(AdvertisementStyle.FourLeftTopBig)
        addStyle(AdvertisementStyle.FourSingleLine)
    }

    private fun addStyle(style: AdvertisementStyle) {
        styles.put(style.code, style)
    }


    fun showAdvertisement(
        context: Context,
        targetView: ViewGroup,
        styleCode: Int,
        data: List<RealQuestionResponse.LayoutHome.Material>,
        floorName: String,
    ) {
        // Unregistered codes fall back to UnSupport, which has no layout (-1) and shows nothing, so
        // the call never fails on an unknown code.
        val style = styles.get(styleCode) ?: AdvertisementStyle.UnSupport

        // The layout is attached to targetView before binding so the style can find its views
        // there. The style then gets a new mutable list built from data.
        if (style.layoutId != -1) LayoutInflater.from(context).inflate(style.layoutId, targetView)
        style.showAdvertisement(data.toMutableList(), targetView, floorName)
    }

}
