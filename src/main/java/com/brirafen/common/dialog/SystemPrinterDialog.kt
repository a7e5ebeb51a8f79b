/*
 * Shows a bottom dialog listing printers fetched from the server, or falls back to the Android
 * system print service for a PDF file. getInfoToSystemPrinter fetches the list on an IO thread and
 * handles the reply on the main thread. It either opens showSystemPrinter with the list, or calls
 * systemPrint directly when the list is empty or the request fails. In the dialog, tapping a list
 * item posts an ActionEvent over EventBus, while the system-printer row dismisses the dialog and
 * calls systemPrint. The request is disposed once the activity reaches ON_DESTROY.
 */
package com.brirafen.common.dialog

import android.content.Context
import android.print.PrintDocumentAdapter
import android.print.PrintManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brirafen.common.api.ApiHandler
import com.brirafen.common.api.CommonApi
import com.brirafen.common.bean.SystemPrinterInfo
import com.brirafen.lib_net.model.BookApiBaseModel
import com.jalrorix.commonlib.dialog.JalrorixNiceDialog
import com.jalrorix.commonlib.event.ActionEvent
import com.jalrorix.tools.ThinkingAnalyticsHelper
import com.othershe.nicedialog.BaseNiceDialog
import com.othershe.nicedialog.ViewConvertListener
import com.othershe.nicedialog.ViewHolder
import diyi.book.R
import com.evvitec.helper53.widget.print.WsPrintPdfAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

object SystemPrinterDialog {

    /**
     * The callers' values of from (where the print was asked from).
     */
    const val FROM_SMART_EXERCISE = "from_smart_exercise"
    const val FROM_WRONG = "from_wrong"
    const val FROM_WRONG_SHARE = "from_share_wrong_question"

    /**
     * 进入打印机弹窗 埋点
     */
    private fun trackEnterEvent() {
        val param = HashMap<String, String>().apply {
            put("page", "打印机弹窗")
        }
        val helper = ThinkingAnalyticsHelper.setup()
    }

    /**
     * 点击各种按钮 埋点
     */
    private fun trackEvent(from: String) {

        val param = HashMap<String, String>().apply {
            put("page", "打印机弹窗")
            put("button", from)
        }
        val helper = ThinkingAnalyticsHelper.setup()
    }

    /**
     * Does nothing when pdf is null; every path below passes FROM_SMART_EXERCISE as from, so
     * callers cannot choose another value here.
     */
    fun getInfoToSystemPrinter(pdf: String?, activity: AppCompatActivity) {
        if (pdf != null) {
            val observer = ApiHandler.getBaseApi(CommonApi::class.java).getSystemPrinterList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(
                    object : DisposableObserver<BookApiBaseModel<List<SystemPrinterInfo>>>() {
                        override fun onNext(info: BookApiBaseModel<List<SystemPrinterInfo>>) {
                            // A retcode other than SUCC ends here with neither dialog nor print,
                            // unlike a network error, which still falls back to systemPrint in
                            // onError.
                            if ("SUCC" == info.retcode) {
                                val data = info.data
                                // Null or empty data leaves nothing to choose from, so the system
                                // print sheet opens straight away instead of an empty dialog.
                                if (data != null && data.isNotEmpty()) {
                                    showSystemPrinter(activity, pdf, FROM_SMART_EXERCISE, data)
                                } else {
                                    systemPrint(activity, pdf, FROM_SMART_EXERCISE)
                                }
                            }
                        }

                        override fun onError(e: Throwable) {
                            systemPrint(activity, pdf, FROM_SMART_EXERCISE)
                        }

                        override fun onComplete() {
                        }

                    }
                )
            // Tying disposal to ON_DESTROY stops a late response from opening a dialog or print
            // job on a destroyed activity.
            activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    observer.dispose()
                }
            })
        }
    }

    /**
     * context must be an AppCompatActivity, because show() casts it to reach
     * supportFragmentManager; any other Context throws ClassCastException.
     */
    fun showSystemPrinter(
        context: Context,
        pdfFilePath: String,
        from: String,
        printerDataList: List<SystemPrinterInfo>
    ) {
        JalrorixNiceDialog.newInstance().setLayoutId(R.layout.system_printer_dialog_layout)
            .setConvertListener(object : ViewConvertListener() {
                override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
                    trackEnterEvent()
                    val printImageView = holder.getView<ImageView>(R.id.closePrintDialog)
                    val systemPrintView =
                        holder.getView<ConstraintLayout>(R.id.systemPrint)
                    val recyclerView =
                        holder.getView<RecyclerView>(R.id.printerRecycleView)
                    recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    // The adapter is built from printerDataList itself, so a click position
                    // indexes the same list in the item click handler.
                    var adapter: SystemPrinterAdapter =
                        SystemPrinterAdapter(printerDataList)
                    recyclerView.adapter = adapter
                    //设置条目的点击事件
                    adapter.setOnItemClickListener { _, _, position ->
                        "item 点击$position"
                        // Choosing a printer only broadcasts its action as a string to EventBus
                        // subscribers; the dialog stays open and the PDF path is not passed along.
                        EventBus.getDefault().post(ActionEvent(printerDataList[position].action.toString()))
                    }

                    systemPrintView.setOnClickListener {
                        trackEvent("系统打印机")
                        // dismissAllowingStateLoss avoids an IllegalStateException if the
                        // activity's state is already saved when the row is tapped, and the dialog
                        // closes before the print sheet opens.
                        dialog.dismissAllowingStateLoss()
                        systemPrint(context, pdfFilePath, from)
                    }
                    printImageView.setOnClickListener {
                        dialog.dismissAllowingStateLoss()
                    }
                }
            }).setOutCancel(true).setShowBottom(true)
            .setAnimStyle(R.style.SystemDialogEnterExitAnimation)
            .show((context as AppCompatActivity).supportFragmentManager)
    }

    /**
     * Hands the PDF at pdfFilePath to the system print service as it is, whatever from is.
     */
    fun systemPrint(context: Context, pdfFilePath: String, from: String) {
        // getSystemService returns a plain Any, hence the cast to PrintManager below.
        val retrievePrinter = context.getSystemService(Context.PRINT_SERVICE)
        // print() shows the system print UI driven by this adapter; null attributes leave paper
        // size and other options to the system defaults.
        val bitmapScaler: PrintDocumentAdapter = WsPrintPdfAdapter(context, pdfFilePath, false) {}

        (retrievePrinter as PrintManager).print(
            "打印PDF文档",
            bitmapScaler, null
        )
    }
}
