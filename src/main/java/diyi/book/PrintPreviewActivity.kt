/*
 * Shows a print preview of book pages and turns the chosen pages into a PDF, which is either
 * shared through the system chooser or handed to registered print listeners. initData(Bundle)
 * reads the intent extras, names the PDF, fills mapBitmap with one placeholder per book page and
 * calls addView for the first defaultPrintNum pages. The no-argument initData then creates the
 * files and wires the buttons. addView lays a page out on screen and, after layout, renders a
 * separate print bitmap into the page's slot. The send buttons write those bitmaps to JPEGs, build
 * the PDF and report energy.
 */
package diyi.book

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Path
import android.graphics.RectF
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.brirafen.common.base.BaseBindingActivity
import com.brirafen.common.bean.SystemPrinterInfo
import com.brirafen.common.dialog.SystemPrinterDialog
import com.brirafen.lib_net.model.CommonBaseModel
import com.quavatec.os.app.baselib.base.DataStatus
import com.brirafen.tools.extension.dp
import com.brirafen.tools.extension.isPad
import com.brirafen.tools.extension.letGone
import com.brirafen.tools.utils.CommonLogger
import com.brirafen.tools.utils.FileUtil
import com.brirafen.tools.utils.GsonUtil
import com.brirafen.tools.utils.LOG
import com.brirafen.tools.utils.Md5Util
import com.google.android.material.snackbar.Snackbar
import com.lowagie.text.Document
import com.lowagie.text.Image
import com.lowagie.text.PageSize
import com.jalrorix.commonlib.model.EnergyInfo
import com.jalrorix.tools.BookGradeUtils
import com.jalrorix.tools.BitmapRectFitter
import com.jalrorix.tools.BookIdChecker
import com.jalrorix.tools.GlideUtil
import com.jalrorix.tools.RichTextRenderer
import com.jalrorix.util.network.HttpClientProvider
import com.othershe.nicedialog.Utils
import core.book.helper.DyBoxHelper
import core.book.helper.DyDragHelper
import diyi.book.bean.DyBookBgStyle
import diyi.book.bean.DyNewBook
import diyi.book.bean.PagesDTO
import diyi.book.bean.PrintBitmapBean
import diyi.book.controller.DyMagicClickReadController
import diyi.book.databinding.ActivityPrintPreviewBinding
import app.book.helper.BookDecryptor
import app.book.helper.DyComponentEnergyHelper
import app.book.helper.PageImageLoader
import app.book.helper.ResourceLoader
import diyi.book.preferences.WisdomBookPreferences
import diyi.book.views.DyPrintPreviewComponentClickReadView
import diyi.book.vm.PrintPreviewVm
import fileprovider.FileUriUtil
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import jalrorix.booksdk.view.ClickReadTabView
import jalrorix.sdk.DySdkManager
import com.lowagie.text.pdf.PdfWriter
import app.support.AppPrefs
import sound.SoundEffectPlayer
import theme.ThemeUtil

/**
 * State lives in lists indexed alike: currentDataList holds every page of the book, dataList the
 * first N chosen for printing, mapBitmap one render slot per book page and byteArrayList the JPEG
 * paths from the last send. The same index means the same page in all four lists and in the
 * preview container.
 */
class PrintPreviewActivity :
    BaseBindingActivity<ActivityPrintPreviewBinding, PrintPreviewVm>()
{
    /**
     * Launcher icon decoded in initData(Bundle). It is the bitmap of every placeholder in
     * mapBitmap until a page is rendered.
     */
    private var bitmap: Bitmap? = null
    /**
     * Canvas of the print bitmap being drawn. Each render inside addView's post block assigns it
     * again.
     */
    private var canvass: Canvas? = null

    private lateinit var bookId: String

    /**
     * Set once either send button is tapped. onBackPressed returns it to the caller as
     * isStaetPrint.
     */
    private var isstartPrint = false
    /**
     * File name only, built from intent extras in initData(Bundle). createPdfFilePath joins it to
     * the pdf folder, so it must be set before that call.
     */
    private var pdfPath = ""
    private var pdfImgCount = 0

    /**
     * All pages of the book from the intent. addData takes the next page from here by dataList's
     * size.
     */
    private var currentDataList: MutableList<PagesDTO>? = ArrayList()

    /**
     * 存储要打印的页面信息
     */
    private var dataList: MutableList<PagesDTO>? = ArrayList()
    /**
     * Copies chosen at start, clamped to maxPrintNum in initData(Bundle). It is also how many
     * pages are added at start.
     */
    private var defaultPrintNum = 1
    private var maxPrintNum = 1
    /**
     * Paths of the JPEGs written on the last send, by page index. Its size is the print count
     * returned on back and the page count given to setEnergy.
     */
    private var byteArrayList = java.util.ArrayList<String>()
    /**
     * One PrintBitmapBean per book page, first filled with placeholders whose loadSuccess is
     * false. addView overwrites slot pos with the rendered page.
     */
    private var mapBitmap: ArrayList<PrintBitmapBean> = ArrayList(9)

    //打印统计能量相关数据
    private var energy = 0
    /**
     * Daily energy cap; energy holds the amount already earned. setEnergy only awards the gap
     * between the two.
     */
    private var energyTotal = 0   //总数
    private var engine_name: String? = null
    private var pageid: String? = null
    private var sectionId: String? = null
    private var pdfFile: File? = null
    /**
     * From the print_judge extra. When true, corner marks are laid out and drawn on each print
     * bitmap.
     */
    private var printJudge = false

    /**
     * Both are set from dp values in initData(Bundle). cornerMarkWH is the on-screen size of each
     * corner mark.
     */
    private var cornerQrCodeWH = 0f//二维码图宽高
    private var cornerMarkWH = 0f//角落识别标签宽高
    /**
     * Drawn into each corner-type mark rect when it is not null.
     */
    private var cornerTargetBitmap: Bitmap? = null
    private var imagesFile: File? = null
    private var hashMap: HashMap<Int, Bitmap> = HashMap()

    private var bookBgStyle: DyBookBgStyle? = null

    /**
     * Returns early on a null classId; otherwise it asks the view model for recommended printers.
     * initObserver turns the result into a printer dialog. The classId value itself is not sent.
     */
    fun getPrinterInfo(classId: String?) {
        classId ?: return
        viewModel.systemRecommendPrinterVm()
    }

    /**
     * Builds <storage>/pdf/<pdfPath> and the sibling images folder used by bitMap2File, and
     * creates an empty PDF so pdfFile exists before any send. mkdir only creates the last folder,
     * so the storage root must already exist. onDestroy deletes both the PDF and the images
     * folder.
     */
    private fun createPdfFilePath() {
        val storage = AppPrefs.getStorageSelect(this)
        var filePath = storage + File.separator + "pdf"
        val filePathFile = File(filePath)
        if (!filePathFile.exists()) {
            filePathFile.mkdir()
        }
        val fileImagesPath = storage + File.separator + "pdf" + File.separator + "images"
        val imagesFile = File(fileImagesPath)
        if (!imagesFile.exists()) imagesFile.mkdir()
        filePath += File.separator + pdfPath
        val filePathPdf = File(filePath)
        if (!filePathPdf.exists()) filePathPdf.createNewFile()
        pdfFile = filePathPdf
        this.imagesFile = imagesFile
    }

    private var tongjiBmp: Bitmap? = null

    fun initData() {
        createPdfFilePath()

        // Send to file: writes the chosen pages to JPEGs, builds the PDF, reports energy, then
        // offers the file through the share chooser.
        binding?.btnSendFile?.setOnTouchListener(object : ClickReadTabView.OnTouchListener {
            override fun onClick() {// 1 发送到文件
                val print = "${TAG} btnSendPrint-------->"

                LOG.e(print, "点击发送文件 start")

                SoundEffectPlayer.getInstance().play("1_按钮点击、开关音效.mp3")

                isstartPrint = true
                // An empty path means no PDF target was set up, so the Snackbar is shown and
                // nothing is built.
                if (!TextUtils.isEmpty(pdfFile?.path)) {
                    binding?.progressBarParent?.visibility = View.VISIBLE

                    pdfFile?.path?.let {
                        // Cleared so a second tap rebuilds the list. add(i, path) inserts at index
                        // i, which works because indices arrive in order from zero and bitMap2File
                        // always returns a file.
                        byteArrayList.clear()
                        for (i in dataList!!.indices) {
                            mapBitmap[i]?.let { printBitmapBean ->
                                LOG.e(print, "PrintBitmapBean $i  ${printBitmapBean.url}")
                                bitMap2File(printBitmapBean.bitmap, printBitmapBean.url)?.path?.let { imagePath ->
                                    byteArrayList.add(i, imagePath)
                                    LOG.e(print, "bitMap2File end $i  ${imagePath.isEmpty()}")
                                }
                            }
                        }
                        // createPdf deletes the file when building fails. The exists check below
                        // is therefore how a failed build shows up.
                        createPdf(it, byteArrayList)
                        if (pdfFile?.exists() != true) {
                            binding?.progressBarParent?.visibility = View.GONE
                            Snackbar.make(binding?.btnSendFile!!, "分享文件不存在", Snackbar.LENGTH_LONG)
                                .setAction("Action", null).show()
                            return
                        }
                        LOG.e(print, "createPdf end 生成文件 $it ")
                        LOG.e(print, "createPdf end 图片列表 $byteArrayList")

                        // Energy is reported before the chooser opens, once per successful build.
                        setEnergy()
                        binding?.progressBarParent?.visibility = View.GONE
                        val sharingIntent = Intent(Intent.ACTION_SEND)
                        sharingIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        // The file is passed as a content URI from FileUriUtil, not a raw path.
                        // The PDF MIME type makes the chooser list apps that accept it.
                        val screenshotUri =
                            FileUriUtil.getUriForFile(
                                applicationContext,
                                pdfFile
                            )

                        sharingIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri)
                        sharingIntent.type = "application/pdf"
                        startActivity(
                            Intent.createChooser(
                                sharingIntent,
                                "发送打印文件到下面应用"
                            )
                        )
                        LOG.e(print, "startActivity end 发送打印文件到下面应用 ${pdfFile?.absolutePath}")
                        LOG.e(print, "startActivity end 文件是否为空 ${pdfFile?.exists()}")
                    }

                } else {
                    Snackbar.make(binding?.btnSendFile!!, "分享文件不存在", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show()
                    LOG.e(print, "isEmpty end ${pdfFile?.path}")
                    return
                }

                LOG.e("${TAG} btnSendPrint-------->", "点击发送文件 end")

            }

            override fun onClick(state: Int, from: Boolean) {}
            override fun onRevert(position: Int) {}
            override fun onRevert() {}
            override fun onLongClick() {}
            override fun cancel() {}
        })
        //点击发送打印文件
        binding?.btnSendPrint?.setOnTouchListener(object : ClickReadTabView.OnTouchListener {
            // Send to printer: the same JPEG and PDF steps as send to file, but instead of a
            // chooser, each print listener registered with DySdkManager receives the PDF path and
            // bookId.
            override fun onClick() {  //2 发送到打印
                LOG.e("${TAG} btnSendPrint-------->", "点击发 打印文件 start")
                SoundEffectPlayer.getInstance().play("1_按钮点击、开关音效.mp3")

                isstartPrint = true
                if (!TextUtils.isEmpty(pdfFile?.path)) {
                    byteArrayList.clear()
                    for (i in dataList!!.indices) {
                        mapBitmap[i]?.let { printBitmapBean ->
                            val bitmapTemp = printBitmapBean.bitmap
                            val file: File? = bitMap2File(bitmapTemp, printBitmapBean.url)
                            file?.path?.let {
                                byteArrayList.add(i, it)
                            }
                        }
                    }
                    pdfFile?.path?.let { createPdf(it, byteArrayList) }
                    if (pdfFile?.exists() != true) {
                        Snackbar.make(binding?.btnSendPrint!!, "分享文件不存在", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show()
                        return
                    }
                    setEnergy()
                    // Listeners are skipped when the activity is already finishing.
                    if (!isFinishing) {
                        DySdkManager.getInstance().printListeners?.forEach {

                            if (pdfFile != null) {
                                it.onSendPrint(pdfFile?.absolutePath, bookId)
                                LOG.e(
                                    "${TAG} it.onSendPrint-------->",
                                    "回调 ${pdfFile?.absolutePath}"
                                )
                            }
                        }
                    }
                } else {
                    Snackbar.make(binding?.btnSendPrint!!, "分享文件不存在", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show()
                    return
                }
                LOG.e("${TAG} btnSendPrint-------->", "点击发 打印文件 end")
            }

            override fun onClick(state: Int, from: Boolean) {}
            override fun onRevert(position: Int) {}
            override fun onRevert() {}
            override fun onLongClick() {}
            override fun cancel() {}
        })

        //打印份数加减，忽略 700ms 内的连续点击
        var clickTime: Long = System.currentTimeMillis()
        // clickTime is shared by plus and minus, so a tap on either within 700 ms of the last tap
        // on either is ignored. An ignored tap also restarts the 700 ms window, so steady rapid
        // tapping is ignored until the user pauses.
        binding.ibAddNum.setOnClickListener {
            if (System.currentTimeMillis() - clickTime < 700) {
                clickTime = System.currentTimeMillis()
                return@setOnClickListener
            }
            clickTime = System.currentTimeMillis()

            SoundEffectPlayer.getInstance().play("1_按钮点击、开关音效.mp3")

            // The count is read back from the TextView text each time, so that text is the only
            // store of the copy count. It stays in step with dataList because addData runs only
            // when the count rises. Example: with max 3 and 2 showing, a tap shows 3, adds the
            // next page and switches plus to its disabled icon.
            if (binding.tvPrintNum?.text.toString().toInt() < maxPrintNum) {
                binding?.ibAddNum?.setImageResource(R.drawable.print_btn_plus)
                binding.tvPrintNum?.text =
                    (binding.tvPrintNum?.text.toString().toInt() + 1).toString()
                addData()
            }
            if (binding.tvPrintNum?.text.toString().toInt() == maxPrintNum) {
                binding?.ibAddNum?.setImageResource(R.drawable.print_btn_plus_disable)
            }
            if (binding.tvPrintNum?.text.toString().toInt() > 1) {
                binding?.ibReduceNum?.setImageResource(R.drawable.print_btn_minus)
            }
        }
        binding.ibReduceNum.setOnClickListener {
            if (System.currentTimeMillis() - clickTime < 700) {
                clickTime = System.currentTimeMillis()
                return@setOnClickListener
            }
            clickTime = System.currentTimeMillis()

            SoundEffectPlayer.getInstance().play("1_按钮点击、开关音效.mp3")

            // Mirrors the plus handler. At 1 nothing changes; otherwise the count drops by one,
            // the last page and its view are removed, and plus is enabled again while below max.
            if (binding.tvPrintNum?.text.toString().toInt() > 1) {
                binding?.ibReduceNum?.setImageResource(R.drawable.print_btn_minus)
                binding.tvPrintNum?.text =
                    (binding.tvPrintNum?.text.toString().toInt() - 1).toString()
                reMoveData()
            }
            if (binding.tvPrintNum?.text.toString().toInt() == 1) {
                binding?.ibReduceNum?.setImageResource(R.drawable.print_btn_minus_disable)
            }
            if (binding.tvPrintNum?.text.toString().toInt() < maxPrintNum) {
                binding?.ibAddNum?.setImageResource(R.drawable.print_btn_plus)
            }
        }
        binding.ibBack.setOnClickListener { onBackPressed() }
    }

    //TAG
    companion object {
        private val TAG = "PrintPreviewActivity--------->"
    }

    /**
     * On success with retcode SUCC, a non-empty printer list opens the printer picker for the
     * current PDF. An empty or null list falls back to the plain system print flow. Any other
     * retcode does nothing. Errors show their message in a Snackbar anchored to the print button.
     * Neither dialog opens when pdfFile is null.
     */
    override fun initObserver() {
        viewModel.systemRecommendPrinterStateLiveData.observe(this) { event ->
            when (event.status) {
                DataStatus.SUCCESS -> {
                    val commonBaseModel = event.data as CommonBaseModel<*>?
                    if ("SUCC" == commonBaseModel?.retcode) {
                        val list = commonBaseModel.data as List<SystemPrinterInfo>?
                        if (list != null && list.size > 0) {
                            pdfFile?.path?.let {
                                SystemPrinterDialog.showSystemPrinter(
                                    this,
                                    it,
                                    "from_smart_exercise",
                                    list
                                )
                            }
                        } else {
                            pdfFile?.path?.let {
                                SystemPrinterDialog.systemPrint(
                                    this,
                                    it,
                                    "from_smart_exercise"
                                )
                            }
                        }

                    }
                }

                DataStatus.ERROR -> {
                    Snackbar.make(
                        binding?.btnSendPrint!!,
                        event.error?.message.toString(),
                        Snackbar.LENGTH_LONG
                    ).setAction("Action", null).show()
                }
                else -> {}
            }
        }
    }

    /**
     * Returns whether a send was tapped and how many page images the last send produced, under the
     * print result code, then finishes.
     */
    override fun onBackPressed() {

        SoundEffectPlayer.getInstance().play("1_按钮点击、开关音效.mp3")
        //数据回传
        val bundle = Intent()
        bundle.putExtra("isStaetPrint", isstartPrint)
        bundle.putExtra("printCount", byteArrayList.size)
        setResult(DyMagicClickReadController.RESULT_CODE_PRINT, bundle)
        finish()
    }

    /**
     * Deletes the generated PDF and every cached JPEG and empties the page lists, so files made on
     * this screen do not outlive it.
     */
    override fun onDestroy() {
        super.onDestroy()
        pdfFile?.delete()
        imagesFile?.let {
            FileUtil.deleteDir(it)
        }
        mapBitmap.clear()
        byteArrayList.clear()
        dataList?.clear()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Awards at most the remaining daily energy. Example: energyTotal 10 and energy 7 give a gap
     * of 3. With 5 pages sent, 3 is posted; with 2 pages, 2 is posted. Nothing is posted when the
     * gap is 0 or when engine_name equals the fixed download label.
     */
    fun setEnergy() {
        var size = byteArrayList.size
        val deltaEnergy = energyTotal - energy
        if (deltaEnergy == 0) return
        size = if (byteArrayList.size > deltaEnergy) {
            deltaEnergy
        } else {
            size
        }
        val choiceData = PagesDTO()
        // pageid must be a numeric string. It is parsed into a bare PagesDTO that carries only the
        // page and section ids for the energy post.
        choiceData.id = pageid!!.toInt()
        choiceData.sectionId = sectionId
        val energyInfo =
            EnergyInfo()
        energyInfo.today_energies_max = energyTotal
        energyInfo.today_get_energy = energy
        if (!TextUtils.equals(engine_name, "资料下载")) {
            DyComponentEnergyHelper().postOtherPageEnergy(
                size, choiceData, bookId,
                this, "print_qlity", energyInfo
            )
        }
    }

    /**
     * Appends the book page at index dataList.size, so pages are always taken in book order.
     * Example: with 2 pages chosen, page 2 of currentDataList is added and rendered at position 2.
     */
    private fun addData() {
        val pagesDTO = currentDataList?.get(dataList!!.size)
        if (pagesDTO != null) {
            dataList?.add(pagesDTO)
            addView(dataList!!.size - 1, pagesDTO)
        }
    }

    /**
     * Rect reused for each answer area, in page-image pixels.
     */
    private val mAnswerRect = RectF()
    private val codeBar_w = 500 // 50mm
    private val codeBar_h = 50 // 5mm
    private val practicePath: Path = Path()
    /**
     * Layout params shared by every page. Each addView overwrites width, height and margins before
     * assigning them.
     */
    private val param = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    private val answerPaint: Paint = Paint()
    private val answerPaint2: Paint = Paint()
    /**
     * Taken from the print_mode extra. Mode 2 lays each page on an A4-shaped sheet with note and
     * summary areas; any other value shows the page alone at screen width.
     */
    private var printMode = 1

    // 本地已缓存页面图片时直接生成预览和打印位图，否则先下载资源再重新加载
    private fun addView(pos: Int, pagesDTO: PagesDTO) {
        // Pages are found by pos in both the container and mapBitmap, so pos must equal the page's
        // index in dataList.
        if (isFinishing) return

        val a4ModeView: View =
            LayoutInflater.from(this).inflate(R.layout.print_layout, null)
        val imageView: View? = a4ModeView.findViewById(R.id.noteView)
        val bottomView: View? = a4ModeView.findViewById(R.id.bottomView)
        val contentView = a4ModeView.findViewById<ConstraintLayout>(R.id.contentView)

        val view = DyPrintPreviewComponentClickReadView(applicationContext)
        view.setBookPage(pagesDTO)
        view.setEnableZoom(false) //打印预览不需要缩放

        val resourceUrl = pagesDTO.imageUrl
        // The cache check looks for <decryptor cache>/<bookId>/details/<md5 of imageUrl>. Only the
        // existence of that file decides between rendering now and downloading first.
        val bookDir = File(BookDecryptor.getInstance().cacheDir, bookId)
        if (!bookDir.exists()) {
            bookDir.mkdirs()
        }
        val detailsDir = File(bookDir, "details")
        if (!detailsDir.exists()) {
            detailsDir.mkdirs()
        }
        val cacheName = Md5Util.md5Hex(resourceUrl)
        detailsDir.absolutePath

        if (File(detailsDir, cacheName).exists()) {
            val decrypt = PageImageLoader.findImageBytes(pagesDTO, bookId)

            val resource = PageImageLoader.loadBitmap(decrypt, pagesDTO, bookId)
            CommonLogger.commonLogger(TAG, "resource:${resource == null}")
            resource ?: return
            var cornerQrCodeBitmap: Bitmap? = null
            // Corner marks are rebuilt for this page's pixel size before drawing. The QR bitmap is
            // handed to the view only when it is not null.
            if (printJudge) {
                createCornerMaskInfo(pagesDTO, resource.width, resource.height)
                cornerQrCodeBitmap = createCornerQrCodeImage(pagesDTO.stringPageId)
                cornerQrCodeBitmap?.let {
                    view.setCornerQrCodeBitmap(it)
                }
            }
            // A4 mode: the sheet is the screen width minus both margins, and its height is 29.7/21
            // of that width. Example: a width of 1000 gives a sheet of 1000 by 1414 px.
            if (printMode == 2) {
                val widthPixels =
                    Utils.getScreenWidth(applicationContext) - applicationContext.resources.getDimensionPixelSize(
                        R.dimen.print_preview_page_margin
                    ) * 2
                val a4Width = widthPixels.toFloat()
                val a4Height = 29.7f * a4Width / 21f
                param.width = widthPixels
                param.height = a4Height.toInt()
                param.setMargins(0, 0, 0, 30)
                a4ModeView.layoutParams = param
                val ratio = resource.width.toFloat() / resource.height
                // Tall pages, whose width/height is at most 17/29.7, are scaled to the full sheet
                // height and the summary area is hidden. Example: a 1000x2000 page (ratio 0.5) on
                // a 1414 px sheet becomes 707 by 1414.
                if (ratio <= 0.57239056f) { // 17 / 29.7
                    contentView
                        .addView(view, ConstraintLayout.LayoutParams((ratio * a4Height).toInt(), a4Height.toInt()))
                    bottomView.letGone()
                } else if (ratio >= 0.8171206f) { // 21 / 25.7
                    val realH = resource.height.toFloat() / resource.width * a4Width
                    contentView
                        .addView(view, ConstraintLayout.LayoutParams(a4Width.toInt(), realH.toInt()))
                    if (a4Height - realH < dp(27F)) {
                        val layoutParams: ViewGroup.LayoutParams =
                            contentView.layoutParams
                        with(layoutParams as ConstraintLayout.LayoutParams) {
                            height = a4Height.toInt()
                            contentView.layoutParams =
                                this
                        }
                        bottomView.letGone()
                    }
                    imageView.letGone()
                } else {
                    // Other ratios take 17/21 of the sheet width, leaving room for the note
                    // column. Example: a 1000 px sheet and a page ratio of 0.7 give about 809 by
                    // 1156.
                    val realW = a4Width * 0.8095238f // 17 / 21
                    val realH = resource.height.toFloat() / resource.width * realW
                    contentView
                        .addView(view, ConstraintLayout.LayoutParams(realW.toInt(), realH.toInt()))
                    if (a4Height - realH < dp(27F)) {
                        val layoutParams: ViewGroup.LayoutParams =
                            contentView.layoutParams
                        with(layoutParams as ConstraintLayout.LayoutParams) {
                            height = a4Height.toInt()
                            contentView.layoutParams =
                                this
                        }
                        bottomView.letGone()
                    }
                }

            } else {
                // Plain mode: the page fills the width and its height follows the image ratio in
                // integer math. Example: a content width of 1040 and an 800x1200 page give
                // 1040*1200/800 = 1560.
                param.width = ViewGroup.LayoutParams.MATCH_PARENT
                param.height =
                    (Utils.getScreenWidth(applicationContext) - applicationContext.resources.getDimensionPixelSize(
                        R.dimen.print_preview_page_margin
                    ) * 2) * resource.height / resource.width
                param.setMargins(0, 0, 0, 30)
                view.layoutParams = param
            }
            view.scaleType = ImageView.ScaleType.FIT_XY

            // The view receives the same decrypted bytes through setDecoder, separately from the
            // bitmap it shows.
            view.setImageBitmap(PageImageLoader.loadBitmap(decrypt, pagesDTO, bookId))
            view.setDecoder(decrypt)
            // 将页面、角标、答案框和统计图绘制到打印用位图
            view.post {
                // Posted so this runs after layout, when contentView and a4ModeView have measured
                // sizes. In A4 mode the bitmap keeps the page at full resolution and grows by the
                // sheet-to-content ratio, and scale converts screen sizes to bitmap pixels.
                // Example: a page 2000 wide, content 800 wide and sheet 1000 wide give a bitmap
                // 2500 wide and a scale of 2.5.
                var scale = 1f
                val printBitmap: Bitmap
                if (printMode == 2) {
                    scale = resource.width.toFloat() / contentView.width
                    printBitmap = Bitmap.createBitmap(
                        (resource.width * (a4ModeView.width.toFloat() / contentView.width)).toInt(),
                        (resource.height * (a4ModeView.height.toFloat() / contentView.height)).toInt(),
                        Bitmap.Config.ARGB_8888
                    )
                } else {
                    printBitmap =
                        Bitmap.createBitmap(
                            resource.width,
                            resource.height,
                            Bitmap.Config.ARGB_8888
                        )
                }
                canvass = Canvas(printBitmap)
                canvass?.drawFilter =
                    PaintFlagsDrawFilter(
                        0,
                        Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
                    )
                // White background first, then the page at its own pixel size in the top-left
                // corner, so page pixels and bitmap pixels share coordinates.
                canvass?.drawColor(Color.WHITE)
                val pageBitmap =
                    PageImageLoader.loadBitmap(decrypt, pagesDTO, bookId)
                canvass?.drawBitmap(pageBitmap, Matrix(), Paint())
                // Corner-type marks get cornerTargetBitmap and every other mark type gets the QR
                // bitmap. Each is stretched into the mark's original rect and skipped when its
                // bitmap is null.
                if (printJudge) {
                    pagesDTO.cornerMark_info?.forEach { bean ->
                        if (bean.type == PagesDTO.CornerMarkInfoBean.CORNER_TYPE) {
                            cornerTargetBitmap?.let {
                                canvass?.drawBitmap(it, null, bean.originalRect, null)
                            }

                        } else {
                            cornerQrCodeBitmap?.let {
                                canvass?.drawBitmap(it, null, bean.originalRect, null)
                            }
                        }
                    }
                }


                // Answer coordinates are fractions of the page, so they are scaled by the image
                // size. Example: answer_left 0.1 on a 2000 px page gives x = 200. Only kind 0
                // entries are drawn.
                if (pagesDTO?.answer_info != null && pagesDTO?.answer_info?.size!! > 0) {
                    for (answerBean in pagesDTO?.answer_info!!) {
                        if (answerBean.kind == 0) {
                            val left = resource.width * answerBean.answer_left
                            val top = resource.height * answerBean.answer_top
                            val right = resource.width * answerBean.answer_right
                            val bottom = resource.height * answerBean.answer_bottom
                            mAnswerRect.left = left
                            mAnswerRect.top = top
                            mAnswerRect.right = right
                            mAnswerRect.bottom = bottom
                            // Style 2 draws a white rounded box with a border from DyBoxHelper.
                            // pdfRatio is the displayed width over the image width, so on-screen
                            // sizes can be converted. The radius is half the box height unless
                            // DyDragHelper.limitMaximumHigh returns true; then it is 12 dp on
                            // screen divided by pdfRatio.
                            if (answerBean.style == 2) {
                                val pdfRatio =
                                    (if (printMode == 2) contentView else binding.container).width.toFloat() / resource.width
                                var radius = mAnswerRect.height() / 2
                                if (DyDragHelper.limitMaximumHigh(
                                        mAnswerRect,
                                        pdfRatio
                                    )
                                ) {
                                    radius = dp(12F) / pdfRatio
                                }
                                answerPaint2?.let {
                                    it.style = Paint.Style.FILL
                                    it.color = Color.parseColor("#FFFFFF")
                                    canvass?.drawRoundRect(
                                        mAnswerRect,
                                        radius,
                                        radius,
                                        it
                                    )
                                    DyBoxHelper.drawBox(
                                        canvass,
                                        mAnswerRect,
                                        DyDragHelper.colors[0],
                                        answerPaint2,
                                        practicePath,
                                        pdfRatio
                                    )
                                }
                            } else {
                                // Other styles paint the whole area with answerPaint, which
                                // initData(Bundle) sets up as an opaque white fill.
                                answerPaint?.let {
                                    it.alpha = 255
                                    canvass?.drawRect(mAnswerRect, it)
                                }
                            }

                        }
                    }
                }
                // For practice-statistics controls with style 1, a background image chosen by
                // content type is fitted into the control's rect. That rect's fractions are scaled
                // by the image size, as for the answer areas. Other control types draw nothing.
                if (pagesDTO?.preViewControllInfo != null && pagesDTO?.preViewControllInfo?.size!! > 0) {
                    pagesDTO.preViewControllInfo?.forEach {
                        val controlType = it.control_detail["控制类型"]
                        val style = it.control_detail["样式"]
                        if (controlType?.contains("二维码") == true) {

                        } else if (controlType?.contains("练习统计") == true) {
                            if (!TextUtils.isEmpty(style) && TextUtils.equals(style, "1")) {
                                //1 正确率 2 计时 能量
                                val dataType = it.control_detail["内容类型"]
                                tongjiBmp =
                                    BitmapFactory.decodeResource(
                                        resources,
                                        if (dataType == "统计正确率") R.mipmap.print_tongji_bg else R.mipmap.print_jishi_nengliang_bg
                                    )
                                val left = it.control_left
                                val top = it.control_top
                                val right = it.control_right
                                val bottom = it.control_bottom

                                val originalRect = RectF()
                                originalRect.top = top * resource.height
                                originalRect.bottom = bottom * resource.height
                                originalRect.left = left * resource.width
                                originalRect.right = right * resource.width

                                canvass?.drawBitmap(
                                    tongjiBmp!!,
                                    null,
                                    BitmapRectFitter.fitRect(tongjiBmp, originalRect),
                                    answerPaint
                                )
                            }
                        }
                    }
                }

                // A4 mode only: dashed grey lines and bold labels mark the note column and the
                // summary area, sized by scale to match the preview. Each line reaches as far into
                // the bitmap as the matching view reaches on screen, using the ratio of that
                // view's size to the page view's size.
                if (printMode == 2) {
                    val paint = Paint().apply {
                        isAntiAlias = true
                        color = Color.parseColor("#AAAAAA")
                        strokeWidth = dp(1F) * scale
                        style = Paint.Style.STROKE
                        pathEffect = DashPathEffect(
                            floatArrayOf(
                                dp(3F) * scale,
                                dp(3F) * scale
                            ), 0f
                        )
                    }
                    val paintText = Paint().apply {
                        isAntiAlias = true
                        color = Color.parseColor("#000000")
                        isFakeBoldText = true
                        textSize = resources.getDimension(R.dimen.dp_9) * scale
                        textAlign = Paint.Align.LEFT
                    }
                    // textOffset is the full line height. It places each label's baseline one line
                    // below its top padding.
                    val textOffset = paintText.fontMetrics.run {
                        bottom - top
                    }
                    if (imageView?.visibility == View.VISIBLE) {
                        canvass?.drawLine(
                            resource.width.toFloat(),
                            0f,
                            resource.width.toFloat(),
                            resource.height * (imageView.height.toFloat() / view.height),
                            paint
                        )
                        canvass?.drawText(
                            "笔记：",
                            resource.width + dp(8F) * scale,
                            textOffset + dp(10F) * scale,
                            paintText
                        )
                    }
                    if (bottomView?.visibility == View.VISIBLE) {
                        canvass?.drawLine(
                            0f,
                            resource.height.toFloat(),
                            resource.width * (bottomView.width.toFloat() / view.width),
                            resource.height.toFloat(),
                            paint
                        )
                        canvass?.drawText(
                            "总结：",
                            dp(10F) * scale,
                            textOffset + resource.height + dp(10F) * scale,
                            paintText
                        )
                    }
                }
                canvass?.save()
                canvass?.restore()

                // The bitmap is stored only while the activity is alive and the slot exists. The
                // slots come from the placeholders added in initData(Bundle).
                if (!isFinishing && mapBitmap.size > pos) {

                    mapBitmap.size
                    mapBitmap[pos] =
                        PrintBitmapBean(
                            printBitmap,
                            pagesDTO.imageUrl,
                            true
                        )

                }
                // The spinner is hidden only once every chosen page's slot holds a rendered
                // bitmap; a placeholder still has loadSuccess false.
                val allSave: Boolean = run {
                    for (i in dataList!!.indices) {
                        val temp: PrintBitmapBean = mapBitmap[i]
                        if (!temp.loadSuccess) {
                            return@run false
                        }
                    }
                    return@run true
                }
                if (allSave) {
                    binding?.progressBarParent?.visibility = View.GONE
                }
            }
        } else {
            // Not cached: an empty View holds this position in the container, then the page is
            // downloaded. When the loader is ready, addView runs again on the UI thread unless the
            // count has dropped so that pos is no longer a chosen page. That second call finds the
            // placeholder at pos and replaces it.
            binding.container?.addView(View(this))
            val mHttpClient = HttpClientProvider.getInstance().newBuilder(false).build()
            val resourceLoader = ResourceLoader(this, mHttpClient)
            resourceLoader.progress = pos
            resourceLoader.callback = object :ResourceLoader.ResourceCallback{
                override fun onAllReady(progress: Int) {
                   runOnUiThread {
                       if (pos < dataList!!.size) addView(pos, pagesDTO)
                   }
                }
            }
            resourceLoader.addPage(pagesDTO, bookId)
            return
        }

        // The first render of a position appends the view. A re-render, such as after a download,
        // removes the child at pos and inserts the new view there.
        val oldView = binding.container?.getChildAt(pos)
        if (oldView == null) {
            if (printMode == 2) {
                binding.container?.addView(a4ModeView)
            } else {
                binding.container?.addView(view)
            }

        } else {
            binding.container?.removeViewAt(pos)
            if (printMode == 2) {
                binding.container?.addView(a4ModeView, pos)
            } else {
                binding.container?.addView(view, pos)
            }
        }
    }

    //创建角落标注信息列表。初始化校正标识原始坐标
    private fun createCornerMaskInfo(pagesDTO: PagesDTO, width: Int, height: Int) {
        // Clears and refills the page's mark list with four corner marks and one QR bar rect, in
        // page pixels. The corner marks show as cornerMarkWH on screen, because ratio is content
        // width over page width. Example: content 1000, page 2000 and cornerMarkWH 30 give ratio
        // 0.5 and 60 px marks. The QR rect is codeBar_w by codeBar_h at the bottom, 40 dp in from
        // the right edge.
        pagesDTO.cornerMark_info.clear()
        val screenWidth =
            (Utils.getScreenWidth(applicationContext)
                    - applicationContext.resources.getDimensionPixelSize(R.dimen.print_preview_page_margin) * 2) * 1.0f
        val imgWidth = width.toFloat()
        val ratio = screenWidth / imgWidth
        val top = cornerMarkWH / ratio
        val bottom = height - cornerMarkWH / ratio
        val right = width - cornerMarkWH / ratio
        with(pagesDTO.cornerMark_info) {
            //左上矩形校正标识
            this.add(
                PagesDTO.CornerMarkInfoBean(
                    0f,
                    0f,
                    top,
                    top,
                    PagesDTO.CornerMarkInfoBean.CORNER_TYPE
                )
                    .run {
                        createOriginRect()
                    })
            //右上
            this.add(
                PagesDTO.CornerMarkInfoBean(
                    right,
                    0f,
                    width.toFloat(),
                    top,
                    PagesDTO.CornerMarkInfoBean.CORNER_TYPE
                )
                    .run {
                        createOriginRect()
                    })
            //左下
            this.add(
                PagesDTO.CornerMarkInfoBean(
                    0f,
                    bottom,
                    top,
                    height.toFloat(),
                    PagesDTO.CornerMarkInfoBean.CORNER_TYPE
                )
                    .run {
                        createOriginRect()
                    })
            //右下
            this.add(
                PagesDTO.CornerMarkInfoBean(
                    right,
                    bottom,
                    width.toFloat(),
                    height.toFloat(),
                    PagesDTO.CornerMarkInfoBean.CORNER_TYPE
                )
                    .run {
                        createOriginRect()
                    })
            //二维码
            this.add(
                PagesDTO.CornerMarkInfoBean(
                    width - codeBar_w - dp(40F),
                    height.toFloat() - codeBar_h,
                    width - dp(40F),
                    height.toFloat(),
                    PagesDTO.CornerMarkInfoBean.QRCODE_TYPE
                ).run {
                    createOriginRect()

                })
        }
    }

    private fun createCornerQrCodeImage(pageId: String): Bitmap? {

        return null

    }

    /**
     * Puts each image on its own A4 page, scaled with its ratio kept to fit the page less 40
     * points of width and 20 of height, and centred. Example: a 1190x1684 image on a 595x842 page
     * fits to about 555x785, with x = 20. Any failure closes the stream and deletes the file;
     * callers detect this through pdfFile.exists().
     */
    private fun createPdf(filePath: String, imagePathList: List<String>) {
        var outputStream: FileOutputStream? = null
        try {
            LOG.e(TAG + " createPdf-------->", "start pdfPath ")
            val document = Document()
            outputStream = FileOutputStream(filePath)
            val writer: PdfWriter = PdfWriter.getInstance(document, outputStream)
            writer.setPageEvent(PageBorderEvent())
            document.open()

            for (i in 0..imagePathList.size - 1) {
                document.newPage()
                val image: Image = Image.getInstance(imagePathList[i])
                image.scaleToFit(
                    PageSize.A4.width - 40,
                    PageSize.A4.height - 20
                )
                image.setAbsolutePosition(
                    (PageSize.A4.width - image.scaledWidth) / 2,
                    (PageSize.A4.height - image.scaledHeight) / 2
                ) //位置
                document.add(image)
                LOG.e("${TAG} createPdf-------->", "for pdfPath + $i")
            }
            LOG.e("${TAG} createPdf-------->", "close pdfPath")
            document.close()
        } catch (e: Exception) {
            LOG.e("${TAG} createPdf-------->", "${e.toString()}")
            runCatching { outputStream?.close() }
            File(filePath).delete()
        }
        LOG.e("${TAG} createPdf-------->", "end pdfPath ")
    }

    /**
     * Names the JPEG after the md5 of the page URL, or a timestamp when the URL is empty, inside
     * the images folder. An existing file is returned unchanged, so each page is written once per
     * screen and pages that share a URL share a file. Bitmaps wider than 1190 px are scaled down
     * to 1190 with their ratio kept; example: 2380x3368 becomes 1190x1684. On an I/O error the
     * stack trace is printed and the file is still returned.
     */
    fun bitMap2File(bitmap: Bitmap, path: String?): File? {
        val storage = AppPrefs.getStorageSelect(this)
        val tempPath: String
        val file: File
        LOG.e(TAG + " bitMap2File-------->", "start ")
        if (!path.isNullOrEmpty()) {
            tempPath = Md5Util.md5Hex(path) + ".jpg"

        } else {
            tempPath = System.currentTimeMillis().toString() + ".jpg"
        }
        file =
            File(storage + File.separator + "pdf" + File.separator + "images", tempPath)
        val absolutePath = file.absolutePath
        LOG.e(TAG + " bitMap2File-------->", "  ${absolutePath}")
        LOG.e(TAG + " bitMap2File-------->", "orig  width ${bitmap.width}  high ${bitmap.height}")

        if (file.exists()) {
            return file
        }
        var fileOutputStream: FileOutputStream? = null
        try {
            fileOutputStream = FileOutputStream(file)
            var scaleBitmap: Bitmap = bitmap
            scaleBitmap = if (bitmap.width > 1190f) {
                val scale = 1190f / bitmap.width
                val matrix = Matrix()
                matrix.postScale(scale, scale)
                Bitmap.createBitmap(
                    scaleBitmap,
                    0,
                    0,
                    bitmap.width,
                    bitmap.height,
                    matrix,
                    true
                )
            } else {
                scaleBitmap
            }
            LOG.e(
                TAG + " bitMap2File-------->",
                "scaleBitmap  width ${scaleBitmap.width}  high ${scaleBitmap.height}"
            )
            scaleBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
            fileOutputStream.flush()
            fileOutputStream.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            fileOutputStream?.close()
        }
        LOG.e(TAG + " bitMap2File-------->", "end ")
        return file

    }

    /**
     * Drops the last chosen page and its view; after removal, dataList.size equals the old last
     * index. The page's mapBitmap slot keeps its rendered bitmap, which addView overwrites if the
     * page is added again.
     */
    private fun reMoveData() {
        dataList?.removeLast()
        binding?.container?.removeViewAt(dataList!!.size)
    }

    /**
     * Must run before initData(), because pdfPath and dataList are filled here and used by
     * createPdfFilePath and the send buttons.
     */
    override fun initData(savedInstanceState: Bundle?) {
        printMode = intent.getIntExtra("print_mode", 1)
        printJudge = intent.getBooleanExtra("print_judge", false)
        bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_launcher)
        cornerMarkWH = dp(10F)
        cornerQrCodeWH = dp(25F)
        defaultPrintNum = intent.getIntExtra("num", 1)
        maxPrintNum = intent.getIntExtra("maxNum", 1)

        val unitSecond = intent.getStringExtra("unitSecond")
        pageid = intent.getStringExtra("pageid")
        sectionId = intent.getStringExtra("sectionid")
        engine_name = intent.getStringExtra("engine_name")
        energy = intent.getIntExtra("energy", 0)
        energyTotal = intent.getIntExtra("energy_total", 0)
        val bookName = intent.getStringExtra("bookName")
        val gradeLetter = intent.getStringExtra("gradeLetter")
        // The PDF name joins, with dashes: the book name with slashes removed; the grade term,
        // unless gradeLetter lists several grades; and unitSecond with slashes removed, or the
        // fixed practice name. Example: bookName a/b, no grade and unitSecond U1 give ab-U1.pdf.
        var pdfName = StringBuilder()
        if (!TextUtils.isEmpty(bookName)) {
            pdfName.append(bookName?.replace("/", "")).append("-")
        }
        if (gradeLetter != null) {
            if (!gradeLetter.contains(",")) { //过滤掉混合书籍类型
                pdfName.append(BookGradeUtils.getGradeTerm(gradeLetter)).append("-")
            }
        }
        pdfName = if (TextUtils.isEmpty(unitSecond)) {
            pdfName.append("智能练习").append(".pdf")
        } else {
            pdfName.append(unitSecond?.replace("/", "")).append(".pdf")
        }
        pdfPath = pdfName.toString()

        // Clamps the start count and sets the disabled icons at either end. Example: num 5 and
        // maxNum 3 start at 3 with plus disabled.
        if (defaultPrintNum > maxPrintNum) defaultPrintNum = maxPrintNum
        binding?.tvPrintNum?.text = defaultPrintNum.toString()
        if (defaultPrintNum == 1) {
            binding?.ibReduceNum?.setImageResource(R.drawable.print_btn_minus_disable)
        }
        if (defaultPrintNum == maxPrintNum) {
            binding?.ibAddNum?.setImageResource(R.drawable.print_btn_plus_disable)
        }

        // The page list comes from the bookpage extra when BookIdChecker.isValid accepts it,
        // otherwise from the stored preference. The screen closes if the chosen string does not
        // parse.
        val bookpageIntent = intent.getStringExtra("bookpage")
        val bookPreViewBean: DyNewBook?
        if (BookIdChecker.isValid(bookpageIntent)) {
            bookPreViewBean =
                GsonUtil.changeGsonToBean(bookpageIntent, DyNewBook::class.java)
        } else {
            bookPreViewBean = GsonUtil.changeGsonToBean(
                WisdomBookPreferences.bookpage,
                DyNewBook::class.java
            )
        }
        if (bookPreViewBean == null) {
            finish()
            return
        }
        val bookBgStyleIntent = intent.getStringExtra("bookBgStyle")
        // A style is parsed only when the extra is non-empty and valid. Otherwise the theme
        // methods fall back to their default backgrounds.
        bookBgStyle = if (BookIdChecker.isNotEmpty(bookBgStyleIntent)) {
            if (BookIdChecker.isValid(bookBgStyleIntent)) {
                GsonUtil.changeGsonToBean(bookBgStyleIntent, DyBookBgStyle::class.java)
            } else {
                null
            }
        } else {
            null
        }
        setBottomThemeBg()
        setTopThemeBg()

        bookId = intent.getStringExtra("bookId").toString()
        currentDataList = bookPreViewBean.dybookPages
        with(answerPaint) {
            style = Paint.Style.FILL
            flags = Paint.ANTI_ALIAS_FLAG
            color = Color.rgb(255, 255, 255)
        }
        answerPaint2.flags = Paint.ANTI_ALIAS_FLAG
        // One placeholder per book page, not per chosen page, so addData can render any later page
        // into an existing slot.
        if (currentDataList?.size!! > 0) {
            for (i in 0 until currentDataList?.size!!) {
                if (currentDataList != null && currentDataList?.get(i) != null)
                    mapBitmap.add(
                        PrintBitmapBean(
                            bitmap!!,
                            System.currentTimeMillis().toString(),
                            false
                        )
                    )
            }
        }
        //默认加载 defaultPrintNum 个
        if (defaultPrintNum > 0) {
            // Adds the first defaultPrintNum pages of the book, so currentDataList must hold at
            // least that many.
            for (i in 0 until defaultPrintNum) {
                if (currentDataList != null) {
                    val pagesDTO = currentDataList!![i]
                    if (pagesDTO != null) {
                        dataList?.add(pagesDTO)
                        addView(i, pagesDTO)
                    }
                }
            }
        }
        // An empty click listener makes the progress overlay consume taps, so the controls beneath
        // cannot be used while it is shown.
        binding.progressBarParent?.setOnClickListener {}
        initData()
    }

    // 根据书籍背景样式更改
    private fun setTopThemeBg() {
        // Sets bottomLayout's background. It uses a style image when one is given; otherwise a
        // tablet drawable with raised buttons, or the full drawable when the book-read theme is
        // on.
        if (bookBgStyle != null) {
            val bgImage =
                if (isPad()) bookBgStyle!!.book_top_image_printer_ipad else bookBgStyle!!.book_top_image_printer
            if (!RichTextRenderer.isEmpty(bgImage)) {
                GlideUtil.loadBackground(this, bgImage, binding?.bottomLayout)
                return
            }
        }
        val mThemeBookRead = ThemeUtil.isBookReadTheme(this)

        if (isPad()) {
            binding?.bottomLayout?.background = ContextCompat.getDrawable(this, R.drawable.click_new_tab_bg_v2_pad)
            tabletBottomHigh(binding?.btnSendFile)
            tabletBottomHigh(binding?.btnSendPrint)
        } else {
            if (mThemeBookRead) {
                binding?.bottomLayout?.background = ContextCompat.getDrawable(this, R.drawable.click_new_tab_bg_v2_full)
            }
        }
    }

    // 根据书籍背景样式更改
    private fun setBottomThemeBg() {
        // Sets the background of ivPreviewTop from the same style fields as setTopThemeBg, falling
        // back to a fixed drawable.
        if (bookBgStyle != null) {
            val bgImage =
                if (isPad()) bookBgStyle!!.book_top_image_printer_ipad else bookBgStyle!!.book_top_image_printer
            if (!RichTextRenderer.isEmpty(bgImage)) {
                GlideUtil.loadBackground(this, bgImage, binding?.ivPreviewTop)
                return
            }
        }
        binding?.ivPreviewTop?.setBackgroundResource(R.drawable.click_new_top_day_new_all)
    }

    /**
     * Sets an 18 dp bottom margin, converted to px with rounding. Example: density 2 gives 36.5,
     * which is truncated to 36.
     */
    private fun tabletBottomHigh(tabView: ClickReadTabView?) {
        val layoutParams = tabView?.layoutParams as ConstraintLayout.LayoutParams
        val scale = resources.displayMetrics.density
        layoutParams.bottomMargin = (18.0f * scale + 0.5f).toInt()
        tabView.layoutParams = layoutParams
    }
}
