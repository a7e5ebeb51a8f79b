package jalrorix.booksdk.bean

import android.graphics.Bitmap
import jalrorix.booksdk.view.OpenBookView

//覆盖层动画参数定义
data class MultiOpenBookInfo(
        var hasStartAnim: Boolean,
        var openBookView: OpenBookView? = null,
        var cover: Bitmap? = null,
        var content: Bitmap? = null,
        var coverLeft: Float,
        var coverTop: Float,
        var booid: String? = null

)
