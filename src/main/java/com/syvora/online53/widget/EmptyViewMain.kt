/*
 * Inflates view_ws_emptyview into itself and styles its image and text children from WSEmptyView
 * attributes that are read once at construction. The attribute values are held in nullable fields
 * and applied to the inflated views afterwards, so without an attribute set the layout's own
 * values stay.
 */
package com.syvora.online53.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.syvora.online53.R

class EmptyViewMain @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Null means "keep the inflated layout's value"; these fields are only filled when attrs is
     * non-null.
     */
    private var imageSrc:Int?=null
    private var emptyText:String?=null
    private var textColor :Int?=null
    private var textSize :Float?=null
    private var image:ImageView
    private var emptyTextView:TextView

    init {
        attrs?.let {
            val array = context.theme.obtainStyledAttributes(
                it,
                R.styleable.WSEmptyView,
                defStyleAttr,
                defStyleRes
            )
            try {
                // Once attrs exist, the image, color and size always get a value because of these
                // defaults (img_default_empty, black, 12 px). Only the text can stay null, when
                // empty_text is unset.
                imageSrc = array.getResourceId(R.styleable.WSEmptyView_empty_image,R.mipmap.img_default_empty)
                emptyText =  array.getString(R.styleable.WSEmptyView_empty_text)
                textColor = array.getColor(R.styleable.WSEmptyView_empty_text_color,Color.parseColor("#000000"))
                textSize = array.getDimension(R.styleable.WSEmptyView_empty_text_size,12f)
            } finally {
                // Recycled in finally so the TypedArray is released even if a lookup throws.
                array.recycle()
            }
        }

        // Inflation must come before the findViewById calls, because attaching to this is what
        // makes the image and text views children of this layout.
        LayoutInflater.from(context).inflate(R.layout.view_ws_emptyview,this)
        image = findViewById(R.id.image)
        emptyTextView = findViewById(R.id.text)
        imageSrc?.let { image.setImageResource(it) }
        emptyText?.let { emptyTextView.setText(it) }
        textColor?.let { emptyTextView.setTextColor(it) }
        // getDimension returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid scaling it a
        // second time; the 12f default is therefore 12 px, not 12 sp.
        textSize?.let { emptyTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }

    }




}
