/*
 * Holds the photo settings shared across the app: the file suffix, the bitmap compression format
 * chosen from it, the composed suffixes for cut, result and white-background images, and the
 * app-specific external folders for cached photos and zip archives. Every composed suffix is built
 * from PHOTO_FORMAT at compile time, so changing that one constant changes all of them and the
 * compressFormat result together.
 */
package diyi.book.clockIN

import android.content.Context
import android.graphics.Bitmap

import androidx.appcompat.app.AppCompatActivity

import java.io.File
import java.lang.ref.SoftReference

/**
 * <p>配置类</p >
 */
object PhotoConfig {

    /**
     * 保存图片格式
     * @return [android.graphics.Bitmap.CompressFormat]
     */
    val compressFormat: Bitmap.CompressFormat
        get() {
            // PNG is chosen only when the suffix is exactly ".png"; with the current ".jpeg" this
            // test fails and JPEG is returned, as it is for any other suffix.
            if (PHOTO_FORMAT != ".jpeg" && PHOTO_FORMAT == ".png") {
                return Bitmap.CompressFormat.PNG
            }
            return Bitmap.CompressFormat.JPEG
        }

    val mActivityList: MutableList<SoftReference<AppCompatActivity>> = ArrayList()

    /**
     * 获取图片缓存
     * @param context [Context]
     * @return [File]
     */
    fun getPhotoPath(context: Context): File? {
        // getExternalFilesDir creates the folder when needed and returns null when shared storage
        // is unavailable, so callers must handle a null result.
        return context.getExternalFilesDir("file_cache")
    }

    /**
     * 获取图片zip压缩文件
     * @param context [Context]
     * @return [File]
     */
    fun getPhotoZipPath(context: Context): File? {
        return context.getExternalFilesDir("file_zip_cache")
    }


    /**
     * 后缀名
     */
    const val PHOTO_FORMAT = ".jpeg"


    /**
     * Joined with PHOTO_FORMAT below, these pieces give "_cut.jpeg", "_result.jpeg" and
     * "_result_white.jpeg".
     */
    const val PHOTO_RESULT_CUR = "_cut"

    const val PHOTO_RESULT_RESULT = "_result"

    const val PHOTO_RESULT_WHITE = "_white"


    /**
     * 后缀名
     */
    const val PHOTO_RESULT_CUT_FORMAT = "$PHOTO_RESULT_CUR$PHOTO_FORMAT"
    /**
     * 结果 后缀名
     */
    const val PHOTO_RESULT_RESULT_FORMAT = "$PHOTO_RESULT_RESULT$PHOTO_FORMAT"
    /**
     * 结果 白底后缀名
     */
    const val PHOTO_RESULT_RESULT_WHITE_FORMAT = "$PHOTO_RESULT_RESULT$PHOTO_RESULT_WHITE$PHOTO_FORMAT"


    /**
     * 以下是示例图地址
     */
    const val GUIDE_DOME = "https://assets.example/dynb/img/jw/photograph_img_demo_pic.jpg"
    //原图
    const val GUIDE_DOME_FILE_NAME = "photograph_img_demo_pic"
    //矫正后的示例图
    const val GUIDE_DOME_RESULT = "https://assets.example/dynb/img/jw/photograph_img_demo_pic_orthotic.jpg"
    //白底效果
    const val GUIDE_DOME_RESULT_WHITE = "https://assets.example/dynb/img/jw/photograph_img_demo_pic_white.jpg"


}
