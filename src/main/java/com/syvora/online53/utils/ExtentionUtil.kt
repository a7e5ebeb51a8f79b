/*
 * Kotlin extension helpers for Android views, text, images and RxJava disposables, plus two
 * conversions between clock-style strings and seconds. Visibility and enabled-state helpers set
 * view flags directly, the image loaders build Glide requests with full disk caching, and onClick
 * wraps a block with an optional repeated-click filter and analytics tracking. Each loader first
 * checks its context so no request starts for a finishing activity.
 */
package com.syvora.online53.utils

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import io.reactivex.disposables.Disposable

fun View.visible(){
    this.visibility = View.VISIBLE
}

fun View.gone(){
    this.visibility = View.GONE
}

fun View.invisible(){
    this.visibility = View.INVISIBLE
}

fun View.showView(visible:Boolean){
    this.visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Any state other than VISIBLE, including INVISIBLE, turns into VISIBLE, so toggling an INVISIBLE
 * view shows it.
 */
fun View.notVisibility(){
    if (this.visibility == View.VISIBLE) {
        this.visibility = View.GONE
    } else {
        this.visibility = View.VISIBLE
    }
}

fun View.disable() {
    this.isEnabled = false
    this.isClickable = false
}

fun View.enable() {
    this.isEnabled = true
    this.isClickable = true
}

fun TextView.textColor(inOrOut: Boolean,@ColorRes textColor: Int,@ColorRes textColor0: Int){
    val textColor = ResourcesCompat.getColor(this.resources, textColor, null)
    val textColor0 = ResourcesCompat.getColor(this.resources, textColor0, null)
    this.setTextColor(if (inOrOut) textColor else textColor0 )
}

fun ImageView.load(url: String, placeholder: Int) {
    val context = context
    // A context that is not an AppCompatActivity always loads; an AppCompatActivity loads only
    // while it is not finishing.
    if (context !is AppCompatActivity || !context.isFinishing) {
        Glide.with(context).load(url)
            .placeholder(placeholder)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            
            .into(this)
    }
}
fun ImageView.load(url: String?, placeholder: Int,transform: BitmapTransformation) {
    val context = context
    if (context !is AppCompatActivity || !context.isFinishing) {
        Glide.with(context).load(url)
            .apply(RequestOptions.bitmapTransform(transform))
            .placeholder(placeholder)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            
            .into(this)
    }
}

fun ImageView.load(url: String) {
    val context = context
    if (context !is AppCompatActivity || !context.isFinishing) {
        Glide.with(context).load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            
            .into(this)
    }
}

fun ImageView.load(url: String, placeholder: Drawable) {
    val context = context
    if (context !is AppCompatActivity || !context.isFinishing) {
        Glide.with(context).load(url)
            .placeholder(placeholder)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            
            .into(this)
    }
}

fun ImageView.loadAdjustHeight(url: String, placeholder: Int) {
    val context = context
    if (context !is AppCompatActivity || !context.isFinishing) {
        // The request is submitted rather than bound to the view, so the listener itself must
        // place the drawable.
        Glide.with(context).load(url)
            .placeholder(placeholder)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            
            .addListener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false leaves failure handling to Glide.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Keep the view's width and scale its height to the image's aspect ratio
                    this@loadAdjustHeight.post {
                    val layoutParams = this@loadAdjustHeight.layoutParams
                    // For a view 300 px wide and a 400 by 200 image, the height becomes 300 * 200
                    // / 400 = 150 px; the float factor avoids integer division before the final
                    // truncation.
                    layoutParams.height = (layoutParams.width * 1.0f * resource.intrinsicHeight / resource.intrinsicWidth).toInt()
                    this@loadAdjustHeight.layoutParams = layoutParams
                    this@loadAdjustHeight.setImageDrawable(resource)
                    }
                    // A true result marks the resource as consumed, so Glide does not also deliver
                    // it to the target.
                    return target != null
                }
            }).submit()
    }
}

fun ImageView.image(selected:Boolean, @DrawableRes selectIcon: Int,@DrawableRes blurIcon: Int){
    this.setImageResource(if (selected) selectIcon else blurIcon)
}

/**
 * Callable on a null reference; disposes only when not null and not already disposed.
 */
fun Disposable?.safeDispose() {
    if(this != null && !this.isDisposed){
        this.dispose()
    }
}

fun TextView.leftDrawable(@DrawableRes id:Int){
    setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(resources,id,null),null,null,null)
}

fun View.onClick(clickLimit:Boolean = true,block:(View)->Unit){
    setOnClickListener {
        if(clickLimit){
            // When the filter rejects the click the block is skipped but the click is still
            // tracked, so analytics see every tap.
            if(!com.evvitec.foundation.util.ClickFilter.isClickAllowed()){
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
        }

        block(it)
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
}

fun View.background(drawable: Drawable) {
    ViewCompat.setBackground(this, drawable)
}

/**
 * Parses "m:s" or "h:m:s" into seconds, e.g. "1:30" gives 90 and "1:02:03" gives 3723; any other
 * number of parts, or a part that is not an integer, gives 0.
 */
fun String.toAudioFileTime():Int{
    var time = 0
    try {
        val split = this.split(":")
        time = if(split.size == 2){
            split[0].toInt()*60 + split[1].toInt()
        }else 0
        // Checked after the two-part case, which has already set time to 0 for three parts.
        if(split.size == 3){
            time = split[0].toInt()*60*60 + split[1].toInt()* 60 + split[2].toInt()
        }
    }catch (e:Exception){
        e.printStackTrace()
    }
    return time
}

/**
 * Splits seconds into hours, minutes and seconds, e.g. 3725 gives "01:02:05"; below an hour the
 * hour field is dropped, so 125 gives "02:05".
 */
fun toVideoTime(time: Int): String {
    val hour = time / 3600
    val minute = (time - hour * 3600) / 60
    val second = time % 60
    var result = String.format("%02d:%02d", minute, second)
    if (hour > 0) {
        result = String.format("%02d:%02d:%02d", hour, minute, second)
    }
    return result
}
