/*
 * A closed set of home-page advertisement layouts, each pairing a readable description, a numeric
 * style code and a layout resource with a routine that fills that layout's image slots from a list
 * of Material entries. Each style's showAdvertisement decides which list index goes into which
 * ImageView and passes each pair to bindImage or bindAdjustImage. Those helpers load the image
 * over a placeholder and attach a click handler that opens the material's router and records a
 * tracking event labelled with the floor name and the 1-based list position. The id lookups assert
 * that the views already exist inside targetView.
 */
package com.syvora.online53.home.ui.firstpage

import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.syvora.online53.R
import com.syvora.online53.model.RealQuestionResponse.LayoutHome.Material
import com.syvora.online53.utils.load
import com.syvora.online53.utils.loadAdjustHeight
import com.syvora.online53.utils.onClick
import com.evvitec.helper53.widget.trace.UnifyEventTracer
import com.evvitec.wshelper.router.open

/**
 * desc is a human-readable label, code a numeric style identifier, and layoutId the layout whose
 * view ids the subclass's showAdvertisement looks up.
 */
sealed class AdvertisementStyle(val desc: String,val code:Int,@LayoutRes val layoutId:Int) {
    /**
     * This is the fallback style, with code and layout both -1; its showAdvertisement is empty, so
     * no views are touched and no clicks are bound.
     */
    object UnSupport : AdvertisementStyle("不支持的显示风格", -1, -1) {
        override fun showAdvertisement(
            data: MutableList<Material>,
            targetView: ViewGroup,
            floorName: String
        ) {

        }
    }

    /**
     * This style needs at least two materials: index 0 fills the left image and index 1 the right
     * one, tracked as positions one and two.
     */
    object TwoRectangle : AdvertisementStyle("两张图长方形显示", 4, R.layout.v_advertisement_two_rectangle) {
        override fun showAdvertisement(
            data: MutableList<Material>,
            targetView: ViewGroup,
            floorName: String
        ) {
            bindImage(R.id.leftImg,targetView,data[0],0,floorName)
            bindImage(R.id.rightImg,targetView,data[1],1,floorName)
        }
    }

    object TwoSquare : AdvertisementStyle("两张图正方形显示", 3, R.layout.v_advertisement_two_square) {
        override fun showAdvertisement(
            data: MutableList<Material>,
            targetView: ViewGroup,
            floorName: String
        ) {
            bindImage(R.id.leftImg,targetView,data[0],0,floorName)
            bindImage(R.id.rightImg,targetView,data[1],1,floorName)
        }
    }

    /**
     * Here list order differs from screen order: index 1 fills the big right image, while indexes
     * 0 and 2 fill the left and bottom slots. Tracking labels therefore follow the list index, not
     * the visual position.
     */
    object ThreeRightBig : AdvertisementStyle("三张图，大图在右边", 6, R.layout.v_advertisement_three_right_big) {
        override fun showAdvertisement(
            data: MutableList<Material>,
            targetView: ViewGroup,
            floorName: String
        ) {
            bindImage(R.id.bigImg,targetView,data[1],1,floorName)
            bindImage(R.id.leftImg,targetView,data[0],0,floorName)
            bindImage(R.id.bottomImg,targetView,data[2],2,floorName)
        }
    }

    object ThreeLeftBig : AdvertisementStyle("三张图，大图在左边", 5, R.layout.v_advertisement_three_left_big) {
        override fun showAdvertisement(
            data: MutableList<Material>,
            targetView: ViewGroup,
            floorName: String
        ) {
            bindImage(R.id.leftImg,targetView,data[0],0,floorName)
            bindImage(R.id.topImg,targetView,data[1],1,floorName)
            bindImage(R.id.bottomImg,targetView,data[2],2,floorName)
        }
    }

    /**
     * The slots are bound clockwise from the top-left (top-left, top-right, bottom-right,
     * bottom-left), so data[3] lands bottom-left, and four materials are required.
     */
    object FourGrid : AdvertisementStyle("四张图，网格显示", 7, R.layout.v_advertisement_four_grid) {
        override fun showAdvertisement(
            data: MutableList<Material>,
            targetView: ViewGroup,
            floorName: String
        ) {
            bindImage(R.id.tlImg,targetView,data[0],0,floorName)
            bindImage(R.id.trImg,targetView,data[1],1,floorName)
            bindImage(R.id.brImg,targetView,data[2],2,floorName)
            bindImage(R.id.blImg,targetView,data[3],3,floorName)
        }
    }

    object FourLeftTopBig : AdvertisementStyle("四张图，左边和上面为大图", 8, R.layout.v_advertisement_four_left_top_big) {
        override fun showAdvertisement(
            data: MutableList<Material>,
            targetView: ViewGroup,
            floorName: String
        ) {
            bindImage(R.id.leftImg,targetView,data[0],0,floorName)
            bindImage(R.id.topImg,targetView,data[1],1,floorName)
            bindImage(R.id.brImg,targetView,data[2],2,floorName)
            bindImage(R.id.blImg,targetView,data[3],3,floorName)
        }

    }

    /**
     * OneSmall and OneBig read only data[0]; any further materials are ignored.
     */
    object OneSmall : AdvertisementStyle("一张横夸屏幕的小图", 1, R.layout.v_advertisement_one_small) {
        override fun showAdvertisement(
            data: MutableList<Material>,
            targetView: ViewGroup,
            floorName: String
        ) {
            bindImage(R.id.showImg,targetView,data[0],0,floorName)
        }
    }
    object OneBig : AdvertisementStyle("一张横夸屏幕的大图", 2, R.layout.v_advertisement_one_big) {
        override fun showAdvertisement(
            data: MutableList<Material>,
            targetView: ViewGroup,
            floorName: String
        ) {
            bindImage(R.id.showImg,targetView,data[0],0,floorName)
        }
    }

    /**
     * This style uses bindAdjustImage, so each of the four images is loaded through
     * loadAdjustHeight rather than load; four materials are required.
     */
    object FourSingleLine : AdvertisementStyle("单行4个图", 12, R.layout.v_advertisement_four_on_line) {
        override fun showAdvertisement(
            data: MutableList<Material>,
            targetView: ViewGroup,
            floorName: String
        ) {
            bindAdjustImage(R.id.riv_first_img,targetView,data[0],0,floorName)
            bindAdjustImage(R.id.riv_second_img,targetView,data[1],1,floorName)
            bindAdjustImage(R.id.riv_third_img,targetView,data[2],2,floorName)
            bindAdjustImage(R.id.riv_fourth_img,targetView,data[3],3,floorName)
        }

    }



    // 1..4 as Chinese numerals for the tracking label, anything else empty
    private fun translationToChineseCharacters(num: Int): String = when (num) {
        1 -> "一"
        2 -> "二"
        3 -> "三"
        4 -> "四"
        else -> ""
    }
    /**
     * Loads the material into the view with the given id and wires its click. For example, num 2
     * gives translationToChineseCharacters(3) = "三", so the event label is "位置三"; num 4 or more
     * yields just "位置".
     */
    fun bindImage(@IdRes id:Int,targetView: ViewGroup,mb: Material,num:Int,floorName:String){
        // The !! turns a missing id into a NullPointerException at bind time.
        val imageView = targetView.findViewById<ImageView?>(id)!!

        // A null imgPath is passed on as an empty string, with the placeholder supplied alongside.
        imageView.load(mb.imgPath ?: "",R.mipmap.bg_ws_placeholder)

        imageView.onClick{
            // The router is opened from the image's own context, and a null router becomes an
            // empty string.
            imageView.context.open(mb.router ?: "")
            UnifyEventTracer.traceBtnClick(floorName,"点击","位置${translationToChineseCharacters(num + 1)}")
        }

    }
    /**
     * This behaves the same as bindImage, except that the image is loaded with loadAdjustHeight.
     */
    fun bindAdjustImage(@IdRes id:Int,targetView: ViewGroup,mb: Material,num:Int,floorName:String){
        val imageView = targetView.findViewById<ImageView?>(id)!!

        imageView.loadAdjustHeight( mb.imgPath ?: "",R.mipmap.bg_ws_placeholder)

        imageView.onClick{
            imageView.context.open(mb.router ?: "")
            UnifyEventTracer.traceBtnClick(floorName,"点击","位置${translationToChineseCharacters(num + 1)}")
        }

    }


    /**
     * Implementations index data directly, so a list shorter than the style's slot count throws
     * IndexOutOfBoundsException.
     */
    abstract fun showAdvertisement(
        data: MutableList<Material>, targetView: ViewGroup, floorName: String
    )
}
