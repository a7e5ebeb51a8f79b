package diyi.book

import com.itextpdf.text.BaseColor
import com.itextpdf.text.Document
import pdf.PageChangeHelper
import pdf.PageEventBase

class PageBorderEvent : PageEventBase() {

    override fun onPageEvent(writer: PageChangeHelper?, document: Document?) {
        super.onPageEvent(writer, document)
        // The !! calls throw if the writer or document is null. The page rectangle is drawn on
        // both canvases.
        writer!!.canvas().run {
            //获取PDF页面的宽和高
            val rect = document!!.pageSize
            //设置线条颜色
            setColor(BaseColor.b)
            //绘制长方形轮廓
            rectangle(rect.d(), rect.n(), rect.g(), rect.D())
            //结束绘画
            finishDrawing()
        }

        writer.underCanvas().run {
            //获取PDF页面的宽和高
            val rect = document!!.pageSize
            rect.apply {
                //设置边框
                F(15)
                J(3f)
                k(BaseColor.b)
                e()
                drawRectangle(rect)
            }
        }
    }

}
