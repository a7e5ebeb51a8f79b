package diyi.book.bean

import android.graphics.Bitmap

/** One page of the print preview as it is printed: its bitmap, its image URL, and whether it is drawn yet. */
class PrintBitmapBean(val bitmap: Bitmap, val url: String?, val loadSuccess: Boolean)
