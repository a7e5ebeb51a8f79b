/*
 * When registered as a page event, draws a black frame at the end of each page: an outline stroked
 * over the page content, then a bordered page-sized rectangle drawn beneath it.
 */
package diyi.book

import com.lowagie.text.Document
import com.lowagie.text.pdf.PdfPageEventHelper
import com.lowagie.text.pdf.PdfWriter
import java.awt.Color

class PageBorderEvent : PdfPageEventHelper() {

    override fun onEndPage(writer: PdfWriter?, document: Document?) {
        super.onEndPage(writer, document)
        writer!!.directContent.run {
            //获取PDF页面的宽和高
            val rect = document!!.pageSize
            //设置线条颜色
            setColorStroke(Color.BLACK)
            //绘制长方形轮廓
            rectangle(rect.left, rect.bottom, rect.width, rect.height)
            //结束绘画
            stroke()
        }

        writer.directContentUnder.run {
            //获取PDF页面的宽和高
            val rect = document!!.pageSize
            rect.apply {
                //设置边框
                border = 15
                borderWidth = 3f
                borderColor = Color.BLACK
                normalize()
                rectangle(rect)
            }
        }
    }

}
