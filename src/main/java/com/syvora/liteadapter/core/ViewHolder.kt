/*
 * A RecyclerView holder that finds child views by id, caches them and offers chainable setters for
 * their common properties. Every setter goes through findById, which checks the per-holder
 * SparseArray first and falls back to itemView.findViewById, so each id is searched in the layout
 * at most once while it is found. The setters skip their action when the id resolves to null, and
 * return this so calls can be chained, such as holder.setText(a, "x").setVisibility(b, View.GONE).
 * Only doAction fails on a missing view.
 */
package com.syvora.liteadapter.core

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.util.SparseArray
import android.view.View
import android.widget.AdapterView
import android.widget.Checkable
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

/**
 * Open so that subclasses such as the data-binding holder can add state while keeping the lookup
 * and setter helpers.
 */
open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Keyed by view id; it lives as long as the holder, and the holder keeps the same itemView, so
     * cached children stay valid across rebinds.
     */
    private val mCacheViews: SparseArray<View> = SparseArray()
    /**
     * Read once from itemView at construction.
     */
    val context: Context = itemView.context

    /**
     * Unlike the setters, this asserts the view exists: an id missing from the layout throws
     * NullPointerException rather than being skipped.
     */
    fun <V : View> doAction(id: Int, action: (V) -> Unit): ViewHolder {
        val view = findById<V>(id)
        action(view!!)
        return this
    }

    /**
     * Returns the view with the specified resId
     *
     * @param id id
     * @return View
     */
    fun <T : View> findById(id: Int): T? {
        // SparseArray returns null for an absent key, which sends the lookup to the view tree.
        var view: View? = mCacheViews[id]
        if (view == null) {
            view = itemView.findViewById(id)
            // A null result is stored too, but it reads back as null, so ids missing from the
            // layout are searched again on every call.
            mCacheViews.put(id, view)
        }
        // The cast is unchecked because of erasure, so a wrong T is not caught here; it throws
        // ClassCastException at the caller, for example findById<ImageView> on a TextView id.
        return view as T?
    }

    /**
     * @param id        view id
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    fun setBackground(id: Int, drawable: Drawable?): ViewHolder {
        findById<View>(id)?.background = drawable
        return this
    }

    /**
     * @param id    view id
     */
    fun setBackgroundColor(id: Int, color: Int): ViewHolder {
        findById<View>(id)?.setBackgroundColor(color)
        return this
    }

    fun setBackgroundDrawable(id: Int, drawable: Drawable?): ViewHolder {
        findById<View>(id)?.setBackgroundDrawable(drawable)
        return this
    }

    /**
     * @param id         view id
     */
    fun setBackgroundResource(id: Int, resourceId: Int): ViewHolder {
        findById<View>(id)?.setBackgroundResource(resourceId)
        return this
    }

    fun setChecked(id: Int, checked: Boolean): ViewHolder {
        val v = findById<View>(id)
        // Views that do not implement Checkable, such as a plain TextView, are silently left
        // unchanged.
        if (v != null && v is Checkable) {
            v.isChecked = checked
        }
        return this
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    fun setImageAlpha(id: Int, alpha: Int): ViewHolder {
        findById<ImageView>(id)?.imageAlpha = alpha
        return this
    }

    fun setImageBitmap(id: Int, bitmap: Bitmap?): ViewHolder {
        findById<ImageView>(id)?.setImageBitmap(bitmap)
        return this
    }

    fun setImageDrawable(id: Int, drawable: Drawable?): ViewHolder {
        findById<ImageView>(id)?.setImageDrawable(drawable)
        return this
    }

    fun setImageResource(id: Int, resourceId: Int): ViewHolder {
        findById<ImageView>(id)?.setImageResource(resourceId)
        return this
    }

    fun setMax(id: Int, max: Int): ViewHolder {
        findById<ProgressBar>(id)?.max = max
        return this
    }

    fun setOnClickListener(id: Int, l: View.OnClickListener?): ViewHolder {
        findById<View>(id)?.setOnClickListener(l)
        return this
    }

    fun setOnItemClickListener(id: Int, l: AdapterView.OnItemClickListener?): ViewHolder {
        findById<AdapterView<*>>(id)?.onItemClickListener = l
        return this
    }

    fun setOnItemLongClickListener(id: Int, l: AdapterView.OnItemLongClickListener?): ViewHolder {
        findById<AdapterView<*>>(id)?.onItemLongClickListener = l
        return this
    }

    fun setOnItemSelectedClickListener(id: Int, l: AdapterView.OnItemSelectedListener?): ViewHolder {
        findById<AdapterView<*>>(id)?.onItemSelectedListener = l
        return this
    }

    fun setOnLongClickListener(id: Int, l: View.OnLongClickListener?): ViewHolder {
        findById<View>(id)?.setOnLongClickListener(l)
        return this
    }

    fun setOnTouchListener(id: Int, l: View.OnTouchListener?): ViewHolder {
        findById<View>(id)?.setOnTouchListener(l)
        return this
    }

    fun setProgress(id: Int, progress: Int): ViewHolder {
        findById<ProgressBar>(id)?.progress = progress
        return this
    }

    /**
     * Sets progress first and then max in one lookup.
     */
    fun setProgress(id: Int, progress: Int, max: Int): ViewHolder {
        findById<ProgressBar>(id)?.let {
            it.progress = progress
            it.max = max
        }
        return this
    }

    fun setRating(id: Int, rating: Float): ViewHolder {
        findById<RatingBar>(id)?.rating = rating
        return this
    }

    /**
     * Max is assigned before rating, so the rating is applied with the new max already in place.
     */
    fun setRating(id: Int, rating: Float, max: Int): ViewHolder {
        findById<RatingBar>(id)?.let {
            it.max = max
            it.rating = rating
        }
        return this
    }

    fun setSelected(id: Int, selected: Boolean): ViewHolder {
        findById<View>(id)?.isSelected = selected
        return this
    }

    fun setText(id: Int, textId: Int): ViewHolder {
        findById<TextView>(id)?.setText(textId)
        return this
    }

    /**
     * This String overload and the CharSequence one below both assign TextView.text; a String
     * argument resolves here.
     */
    fun setText(id: Int, text: String?): ViewHolder {
        findById<TextView>(id)?.text = text
        return this
    }

    fun setText(id: Int, text: CharSequence?): ViewHolder {
        findById<TextView>(id)?.text = text
        return this
    }

    fun setTextColor(id: Int, textColor: Int): ViewHolder {
        findById<TextView>(id)?.setTextColor(textColor)
        return this
    }

    fun setVisibility(id: Int, visibility: Int): ViewHolder {
        findById<View>(id)?.visibility = visibility
        return this
    }

    /**
     * Sets the content of the ImageView to the given Uri, see [ImageView.setImageURI].
     *
     * @param id The id of the view.
     * @param imageUri The Uri to set.
     */
    fun setImageDrawable(id: Int, imageUri: Uri?): ViewHolder {
        findById<ImageView>(id)?.setImageURI(imageUri)
        return this
    }

}
