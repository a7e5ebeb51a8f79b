/*
 * A PrintDocumentAdapter that does no layout or rendering of its own. onLayout reports a document
 * named after the file, with no page count. onWrite copies the file's bytes into the descriptor
 * the print framework supplies and reports all pages. onFinish optionally deletes the file and
 * then runs onFinished.
 */
package com.evvitec.helper53.widget.print

import android.content.Context
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Hands the PDF at [filePath] to the system print service as it is; when printing is over the
 * file is deleted if [deleteAfterPrint], and [onFinished] runs.
 */
class WsPrintPdfAdapter(
    private val context: Context,
    private val filePath: String,
    private val deleteAfterPrint: Boolean,
    private val onFinished: () -> Unit
) : PrintDocumentAdapter() {

    override fun onLayout(
        oldAttributes: PrintAttributes?, newAttributes: PrintAttributes?, cancellationSignal: CancellationSignal?,
        callback: LayoutResultCallback, extras: Bundle?
    ) {
        // A cancelled layout is reported as cancelled and no document info is sent.
        if (cancellationSignal?.isCanceled == true) {
            callback.onLayoutCancelled()
            return
        }
        val info = PrintDocumentInfo.Builder(File(filePath).name)
            .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
            .build()
        // The second argument is true when the attributes changed, which tells the framework the
        // content may differ and a new write is needed.
        callback.onLayoutFinished(info, oldAttributes != newAttributes)
    }

    override fun onWrite(
        pages: Array<out PageRange>?, destination: ParcelFileDescriptor, cancellationSignal: CancellationSignal?,
        callback: WriteResultCallback
    ) {
        try {
            // use closes both streams, whether or not the copy fails.
            File(filePath).inputStream().use { input ->
                FileOutputStream(destination.fileDescriptor).use { output -> input.copyTo(output) }
            }
            // ALL_PAGES is reported whatever range was asked for, because the whole file is
            // written.
            callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
        } catch (e: IOException) {
            callback.onWriteFailed(e.message)
        }
    }

    override fun onFinish() {
        // The file is deleted before onFinished runs, so the callback finds it gone.
        if (deleteAfterPrint) File(filePath).delete()
        onFinished()
    }
}
