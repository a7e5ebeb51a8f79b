/*
 * Shows lyrics in an LrcView after reading them from a file whose text encoding is detected, and
 * reports a rightward horizontal fling to a listener. loadLrcFromUrl either reuses a file
 * DownLoadHelper already holds or downloads it. checkFile then reads and decodes the bytes on the
 * IO dispatcher, and showContent passes the text to loadLrc on the main thread. checkFile and
 * showLrcContent both need an AppCompatActivity context for its lifecycleScope.
 */
package com.evvitec.resource.view

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.evvitec.foundation.util.ToastUtil
import com.evvitec.helper53.widget.lrc.LrcView
import com.evvitec.helper53.widget.util.DownLoadHelper
import info.monitorenter.cpdetector.io.ASCIIDetector
import info.monitorenter.cpdetector.io.CodepageDetectorProxy
import info.monitorenter.cpdetector.io.JChardetFacade
import info.monitorenter.cpdetector.io.ParsingDetector
import info.monitorenter.cpdetector.io.UnicodeDetector
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.nio.charset.Charset
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LrcGbkView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int = 0
) : LrcView(context, attributeSet, defStyleAttr) {

    /**
     * The listener fires only when four things hold: the swipe moves right past the touch slop,
     * the X velocity exceeds the minimum fling velocity, and half the X distance outweighs the
     * full Y distance. For example, dx=200 and dy=80 give 100 > 80, so it fires; dy=120 does not.
     */
    private val mGestureDetector: GestureDetector = GestureDetector(context,
        object:GestureDetector.SimpleOnGestureListener(){
            override fun onFling(ev1: MotionEvent?, e2: MotionEvent, velocityX: Float,
                                 velocityY: Float): Boolean {
                // Without a down event no distance can be measured, so the fling is passed on
                // unchanged.
                if (ev1 == null) {
                    return super.onFling(ev1, e2, velocityX, velocityY)
                }
                val scrollX = (e2.x - ev1.x) * 0.5f
                val scrollY = (e2.y - ev1.y) * 1.0f
                if (e2.x - ev1.x > ViewConfiguration.get(context).scaledTouchSlop
                    && velocityX > ViewConfiguration.get(context).scaledMinimumFlingVelocity && abs(scrollX) > abs(
                        scrollY
                    )
                ) {
                    leftActionListener?.leftAction()
                }
                // The base result is returned whether or not the listener ran.
                return super.onFling(ev1, e2, velocityX, velocityY)
            }
        })


    private suspend fun showContent(content: String) {
        // Callers run on the IO dispatcher, so this switches to the main thread before loading the
        // text into the view.
        withContext(Dispatchers.Main) {
            "流处理完成,ui显示线程${Thread.currentThread().name}"
            loadLrc(content)
        }
    }

    fun loadLrcFromUrl(url: String) {
        val downHelper = DownLoadHelper.instance()
        // A non-null result means the file is already present, so no download starts.
        val file = downHelper.isFileDown(context, "", url)
        if (file != null) {
            checkFile(file)
        } else {
            downHelper.download(context, url, "", object : DownLoadHelper.DownloadListener {
                override fun onDownloadSuccess(file: File?) {
                    // A success callback with a null file is dropped.
                    file?.run { checkFile(this) }
                }

                override fun onDownloadFailed() {
                    ToastUtil.show("歌词载入失败")
                }

                override fun onDownloading(progress: Int, totalSize: Long) {
                }
            })
        }
    }

    fun checkFile(file: File) {
        // With any other context, the file is never read.
        if (context is AppCompatActivity) {
            (context as AppCompatActivity).lifecycleScope.launch( Dispatchers.IO) {
                 val content = try {
                        val detector = CodepageDetectorProxy.getInstance()
                        detector.add(ParsingDetector(false)) // 不输出调试信息
                        // JChardetFacade封装了Mozilla的检测器
                        detector.add(JChardetFacade.getInstance())
                        // ASCIIDetector用于ASCII编码的测定
                        detector.add(ASCIIDetector.getInstance())
                        // UnicodeDetector用于Unicode家族编码的测定
                        detector.add(UnicodeDetector.getInstance())
                        // Only a detected name equal to utf-8, ignoring case, selects UTF-8. Every
                        // other result falls back to GBK.
                        val charset =
                            detector.detectCodepage(file.toURI().toURL()).name()
                        "流处理发生线程${Thread.currentThread().name}"
                        val input = FileInputStream(file)
                        var fileCon : String
                        val byteArrayOutputStream = ByteArrayOutputStream()
                        // 创建一个缓冲区来暂时存储读取的字节
                        val buffer = ByteArray(1024)
                        var bytesRead: Int
                        var decodeCharset = Charset.forName("GBK")
                        if("utf-8".equals(charset, ignoreCase = true)){
                            decodeCharset =  Charset.forName("utf-8")
                        }
                        // Reads 1024-byte chunks until read returns -1 and collects the whole file
                        // before decoding, so no multibyte character is split between chunks.
                        while (input.read(buffer).also { bytesRead = it } != -1) {
                            // 将读取的字节写入到字节数组输出流中
                            byteArrayOutputStream.write(buffer, 0, bytesRead)
                        }
                        val bytes = byteArrayOutputStream.toByteArray()
                        // 关闭输入流和输出流
                        input.close()
                        byteArrayOutputStream.close()
                        // 返回文件的内容作为字符串
                        fileCon = String(bytes,  decodeCharset)
                    fileCon
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
                showContent(content)
            }
        }
    }

    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        mGestureDetector.onTouchEvent(motionEvent)
        // The detector's result is ignored; only the base view's result is returned.
        val handled = super.onTouchEvent(motionEvent)
        // Requested on every event, so an enclosing parent does not intercept gestures on the
        // lyrics.
        parent.requestDisallowInterceptTouchEvent(true)
        return handled
    }

    var leftActionListener: LeftActionListener? = null

    interface LeftActionListener {
        fun leftAction()
    }

    fun showLrcContent(content: String) {
        val activity = context
        if(activity != null && activity is AppCompatActivity){
            // Launches on IO only for showContent to switch back to the main thread. Nothing
            // happens unless the context is an AppCompatActivity.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                showContent(content)
            }
        }
    }
}
