/*
 * A page with two buttons that send test content to the system print. The document button writes a
 * fresh PDF into the cache directory and passes the file to PrintFileUtil. The image button draws
 * a bitmap in memory and passes it to PrintHelper.
 */
package com.syvora.online53

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import androidx.print.PrintHelper
import com.syvora.online53.databinding.ATestPrintBinding
import com.evvitec.foundation.base.BaseSimpleActivity
import com.evvitec.foundation.ext.onClick
import com.evvitec.helper53.widget.print.PrintFileUtil
import router.Route
import java.io.File

/** Print test page: prints a one-page PDF document, or an image, through the system print. */
@Route(path = "/printFile")
class TestPrintActivity : BaseSimpleActivity<ATestPrintBinding>(ATestPrintBinding::inflate) {

    override fun initPage() {
        binding.printDoc.onClick {
            PrintFileUtil.printFile(testDocument(), false)
        }
        binding.printImg.onClick {
            PrintHelper(this).printBitmap("print_test", testImage())
        }
    }

    /** An A4 page (595 x 842 pt) with one line of text. */
    private fun testDocument(): File {
        val document = PdfDocument()
        val page = document.startPage(PdfDocument.PageInfo.Builder(595, 842, 1).create())
        page.canvas.drawText("打印测试", 72f, 96f, Paint().apply { textSize = 24f })
        document.finishPage(page)
        // The file name is fixed, so each tap overwrites the previous test file.
        val file = File(cacheDir, "print_test.pdf")
        // The page must be finished before writeTo. use closes the stream, and the document is
        // closed afterwards to release it.
        file.outputStream().use { document.writeTo(it) }
        document.close()
        return file
    }

    private fun testImage(): Bitmap {
        val bitmap = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // A new ARGB_8888 bitmap starts fully transparent, so it is filled white before printing.
        canvas.drawColor(Color.WHITE)
        // The y coordinate is the text baseline, so 200 in a 400-pixel-high image places the line
        // near the middle.
        canvas.drawText("打印测试", 40f, 200f, Paint().apply { textSize = 48f })
        return bitmap
    }
}
