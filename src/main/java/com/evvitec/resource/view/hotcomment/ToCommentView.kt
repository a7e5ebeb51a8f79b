/*
 * Builds a bottom action bar for a resource page: a collapsed comment prompt that expands into an
 * input panel, a comment counter, a favorite or bookshelf toggle, and optional download, print and
 * exchange buttons. On construction it takes HotCommentVm and ResourceBaseResourceViewModel from
 * the hosting activity's ViewModelProvider, so it shares their state with the page. When the host
 * is a BaseActivity, it also observes their results to update the count and start downloads.
 * Callers configure it through chained setters that return the view. initToComment and
 * setCommentType should run before a comment is posted, since the post reads typeId and type.
 * enableAddBookShelf has to come before setCommendEnable, which builds the collect button from
 * supportAddShelf.
 */
package com.evvitec.resource.view.hotcomment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.evvitec.foundation.base.BaseActivity
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.hideSoftInput
import com.evvitec.foundation.ext.invisible
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.onTextChanged
import com.evvitec.foundation.ext.showSoftInput
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.ext.toResDrawable
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.AppSPUtil
import com.evvitec.foundation.util.showToast
import com.evvitec.helper53.widget.util.createSelectorWithIcon
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.helper53.widget.util.SelectorState
import com.evvitec.helper53.widget.util.SoftKeyBoardHeightUtil
import com.evvitec.helper53.widget.util.WidgetEnableUtil
import com.evvitec.resource.R.color.cor_f7
import com.evvitec.resource.R.color.gray3
import com.evvitec.resource.R.mipmap.ic_add_book_checked
import com.evvitec.resource.R.mipmap.ic_add_book_normal
import com.evvitec.resource.R.mipmap.ic_hollow_star
import com.evvitec.resource.R.mipmap.ic_orange_star
import com.evvitec.resource.R.mipmap.ic_print
import com.evvitec.resource.R.mipmap.icon_learn_beans
import com.evvitec.resource.R.mipmap.icon_point_tag
import com.evvitec.resource.R.mipmap.icon_to_download
import com.evvitec.resource.book.bookdesc.BookItemInfo
import com.evvitec.resource.databinding.VHotToCommentBinding
import com.evvitec.resource.model.FileDetailsRespVo
import com.evvitec.resource.model.ResDownloadInfoRespVO
import com.evvitec.resource.trace.ResourceTraceHelper
import com.evvitec.resource.view.TopicExchangeGuideDialog
import com.evvitec.resource.viewModel.ResourceBaseResourceViewModel
import com.evvitec.wshelper.router.entity.ExchangeInfo
import com.evvitec.wshelper.router.service.AutoShareService
import com.evvitec.wshelper.router.service.DownloadGlobalService
import com.evvitec.wshelper.router.service.FavoriteService
import com.evvitec.wshelper.router.service.UserService
import com.evvitec.wshelper.router.task.finish.FinishTaskHandler
import router.ServiceRouter

//评论view，用来处理发表评论逻辑
class ToCommentView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attributeSet, defStyleAttr) {
    /**
     * Character limit for the input; the text watcher truncates anything longer, and initToComment
     * replaces it, falling back to 300 on null.
     */
    private var maxCount = 300
    /**
     * Comment type kept as a string because AddCommentReq takes it that way; setCommentType fills
     * it from an Int.
     */
    private var type = ""
    /**
     * Id of the item a posted comment belongs to; initToComment and refreshRelativeFileId set it.
     */
    internal var typeId = ""
    internal var specialId = ""//专题id
    private var actionScrollToComment: (() -> Unit)? = null
    private var onCommentSuccess: ((HotCommentInfo) -> Unit)? = null
    /**
     * When true, tapping the prompt scrolls to the comment list instead of opening the input
     * panel.
     */
    private var isInPdfPage = false

    private var currentShareNumber = ""

    private var isCommendEnable: Boolean = false
    /**
     * Services are looked up by route path through ServiceRouter on first use and cast to their
     * interface.
     */
    internal val autoShareService by lazy {
        ServiceRouter.getService(AutoShareService::class.java, "/wsAutoShareService") as AutoShareService
    }
    internal val downloadService by lazy {
        (ServiceRouter.getService(
            DownloadGlobalService::class.java, "/wsDownloadService"
        ) as DownloadGlobalService)
    }
    internal val favoriteService by lazy {
        (ServiceRouter.getService(FavoriteService::class.java, "/wsFavoriteService") as FavoriteService)
    }
    private val userService by lazy {
        ServiceRouter.getService(UserService::class.java, "/wsUserService") as UserService
    }

    /**
     * Chosen by setCommentType; CommentType.Resource maps to FavoriteType.Book, every other type
     * maps to FavoriteType.Resource.
     */
    internal var favoriteType: FavoriteType? = null
    internal var supportAddShelf = false//支持加书架

    internal lateinit var commentVm: HotCommentVm

    /**
     * Inflated with this view as parent, so the layout's children are added directly into this
     * LinearLayout.
     */
    internal val binding: VHotToCommentBinding = VHotToCommentBinding.inflate(
        LayoutInflater.from(context), this
    )
    /**
     * lateinit and only assigned outside edit mode, so the download setup and observers depend on
     * a real activity context.
     */
    private lateinit var resVM: ResourceBaseResourceViewModel
    private val softKeyBoardUtil: SoftKeyBoardHeightUtil
    internal var taskHandler: FinishTaskHandler? = null
    /**
     * Replaces the default trace call when a comment is pushed; it is set through
     * setCommendEnable.
     */
    private var operate: ((String) -> Unit)? = null
    private var canPrint: Boolean = false

    init {
        orientation = VERTICAL
        if (!isInEditMode) {
            // Both view models come from the activity's provider, so they are the same instances
            // the page itself uses.
            commentVm = ViewModelProvider(context as AppCompatActivity).get(HotCommentVm::class.java)
            resVM = ViewModelProvider(context).get(ResourceBaseResourceViewModel::class.java)
        }
        // Subscribes before initView; the observers only touch the binding, which is already
        // inflated by this point.
        subscribeLiveData()
        softKeyBoardUtil = SoftKeyBoardHeightUtil(context)
        initView()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        binding.guideEt.run {
            background = createShape(context.toResColor(cor_f7), dpF(16))
            throttleClick {
                // The 100 ms delay lets the tap settle before the layout switch and the keyboard
                // request.
                postDelayed({
                    //是pdf页面，直接滚动到评论区，否则展开评论输入框
                    if (isInPdfPage) {
                        actionScrollToComment?.invoke()
                    } else {
                        // Swaps the one-line prompt for the full input panel, shows the overlay
                        // that catches outside taps, then focuses the editor so the keyboard opens
                        // on it.
                        binding.guideLy.gone();binding.toCommentLy.visible();binding.overlayView.visible();binding.contentEt.requestFocus();binding.contentEt.showSoftInput()
                    }

                }, 100)
            }
        }

        binding.commentContainer.run {
            throttleClick {
                actionScrollToComment?.invoke()
            }
        }

        binding.inputContainer.run {
            background = createShape(context.toResColor(cor_f7), dpF(6))
        }

        binding.contentEt.run {
            onTextChanged {
                it?.let {
                    // The counter shows the raw length before truncation, then updates again when
                    // setText triggers this watcher a second time.
                    binding.editCount.text = "${it.toString().length}/${maxCount}"
                    if (it.length > maxCount) {
                        // Example with maxCount 300: a 305-character paste is cut to its first 300
                        // characters.
                        binding.contentEt.setText(it.subSequence(0, maxCount))
                        // After truncation the length equals maxCount, so both arguments are equal
                        // and the cursor lands at the end.
                        binding.contentEt.setSelection(
                            binding.contentEt.text.length, maxCount
                        )
                    }

                    // The button stays disabled for text made only of spaces and newlines; for
                    // example "  \n" gives an empty string once both are removed.
                    binding.pushBtn.isEnabled =
                        it.length > 0 && it.toString().replace(" ", "").replace("\n", "").isNotEmpty()

                }
            }
        }
        binding.pushBtn.run {
            throttleClick {
                // The editor is not cleared here; the postCommentResult observer clears it only
                // after the server accepts the comment.
                commentVm.postUserComment(
                    AddCommentReq(
                        binding.contentEt.text.toString(), typeId, type
                    )
                )
                // If the caller supplied an operate callback, it takes the place of the trace
                // call.
                this@ToCommentView.operate?.invoke("评论") ?: ResourceTraceHelper.operateResourceTrace(
                    readResourceType, bookDetail, "评论", isFromBookMatchTool,
                    specialId
                )
                // Collapses the panel right away; reset does nothing if the editor has already
                // lost focus.
                reset()
            }
        }
        //空白处收起键盘
        binding.overlayView.throttleClick {
            reset()
        }

        // When the widget feature is off, the whole bar is hidden, although its setup still runs.
        if (!WidgetEnableUtil.isEnabled(context)) {
            gone()
        }

        // The tag holds the current total as an Int; increaseCommentNumbers and the post observer
        // read it back, so it must start as a number.
        binding.totalCommentNumTv.tag = 0
    }

    //键盘弹出时，输入框底部留出键盘高度
    fun needListenKeyBoard(): ToCommentView {
        // Listens on the activity window; the view's context must therefore be an
        // AppCompatActivity.
        softKeyBoardUtil.listenKeyBoardStateChange(
            (context as AppCompatActivity).window
        ) { keyBoardHeight ->
            postDelayed({
                // Applied after 200 ms so the margin follows the keyboard's final height; the
                // panel then sits just above the keyboard.
                val params = binding.toCommentLy.layoutParams as LayoutParams
                params.bottomMargin = keyBoardHeight
                binding.toCommentLy.requestLayout()
            }, 200)
        }
        return this
    }

    fun enableAddBookShelf(): ToCommentView {
        this.supportAddShelf = true//支持加书架
        return this
    }

    fun isInPdfPage(): ToCommentView {
        isInPdfPage = true
        return this
    }

    //刷新相关评论
    fun refreshRelativeFileId(fileId: String): ToCommentView {
        this.typeId = fileId
        return this
    }

    fun setCommendEnable(
        isCommendEnable: Boolean,
        operate: ((String) -> Unit)? = null
    ): ToCommentView {
        this.isCommendEnable = isCommendEnable
        if (isCommendEnable) {
            binding.guideEt.visible()
            binding.commentContainer.visible()
        } else {
            // invisible rather than gone, so the hidden prompt and counter still take up their
            // space in the bar.
            binding.guideEt.invisible()
            binding.commentContainer.invisible()
        }
        initCollectTv(operate)
        return this
    }

    fun setFavoriteState(isCollected: Boolean): ToCommentView {
        binding.collectTv.isChecked = isCollected
        return this
    }

    /**
     * Saves operate for the push button as well, then builds the icon and label from
     * supportAddShelf, so that flag must already be set.
     */
    private fun initCollectTv(operate: ((String) -> Unit)? = null) {
        this.operate = operate
        binding.collectTv.run {
            visible()
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, createSelectorWithIcon(
                    context,
                    if (supportAddShelf) ic_add_book_normal else ic_hollow_star,
                    if (supportAddShelf) ic_add_book_checked else ic_orange_star,
                    SelectorState.Checked
                ), null, null
            )
            text = if (supportAddShelf) "书架" else "收藏"
            onClick {
                // Reads the state before the tap's result is known; CollectCallback gets this
                // value and is handed to runIfLogin.
                val checked = binding.collectTv.isChecked
                userService.runIfLogin(
                    CollectCallback(
                        this@ToCommentView,
                        checked, operate
                    )
                )
            }
        }
    }


    //手动刷新总评论数
    fun increaseCommentNumbers() {
        // Adds one to the stored total; for example, a tag of 41 becomes 42.
        setCommentNumbers(binding.totalCommentNumTv.tag as Int + 1)
    }

    @SuppressLint("SetTextI18n")
    fun setCommentNumbers(commentNumbers: Int): ToCommentView {
        // The real number is always stored, even when the text is capped.
        binding.totalCommentNumTv.tag = commentNumbers
        // Zero or a negative value updates the tag but leaves the previous text on screen.
        if (commentNumbers > 0) {
            // For example, 1500 shows "999+" while the tag keeps 1500.
            if (commentNumbers > 999) {
                binding.totalCommentNumTv.text = "999+"
            } else {
                binding.totalCommentNumTv.text = "$commentNumbers"
            }
        }
        return this
    }

    //收起评论输入框
    private fun reset() {
        // Focus is the sign that the panel is open; without it, the keyboard and layout are left
        // untouched.
        if (!binding.contentEt.hasFocus()) {
            return
        }
        binding.contentEt.hideSoftInput()
        binding.guideLy.visible()
        binding.overlayView.gone()
        binding.toCommentLy.gone()
    }

    /**
     * A null or empty hint keeps whatever hint the layout already has.
     */
    private fun setHint(hint: String?) = binding.contentEt.run {
        hint?.let {
            if (it.isNotEmpty()) {
                this.hint = hint
            }
        }
    }


    fun setDownloadEnable(show: Boolean, relateUrl: String?) = apply {
        this.relateUrl = relateUrl ?: ""
        // Clears cached download info from a previous file; postValue is applied later on the main
        // thread, and the observer skips null.
        resVM.resDownloadInfoRet.postValue(null)
        binding.downloadTv.run {
            if (show) {
                visible()
                text = "下载"
                setTextColor(context.toResColor(gray3))
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, context.toResDrawable(icon_to_download), null, null
                )
                throttleClick {
                    // With no cached info, the first tap requests it, and the resDownloadInfoRet
                    // observer starts the download when the result arrives; later taps reuse the
                    // cached value.
                    if (resVM.resDownloadInfoRet.value == null) {
                        resVM.fileDownloadInfo(bookId, fileId, folderId, hotResId, specialId)
                    } else {
                        resVM.resDownloadInfoRet.value?.let {
                            downloadRes(it)
                        }
                    }
                }
            } else {
                gone()
            }
        }
    }

    fun setEnablePrint(canPrint: Boolean = false): ToCommentView {
        this.canPrint = canPrint
        if (canPrint) {
            binding.printTv.visible()
            binding.printTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, context.toResDrawable(ic_print), null, null
            )
            binding.printTv.onClick {
                ResourceTraceHelper.operateResourceTrace(
                    readResourceType, bookDetail, "打印", isFromBookMatchTool,
                    specialId
                )
                // The trace is recorded on each tap, before the login check inside runIfLogin.
                userService.runIfLogin(PrintCallback(this))
            }
        } else {
            binding.printTv.gone()
        }
        return this
    }

    private fun downloadRes(resDownloadInfoRespVO: ResDownloadInfoRespVO) {
        // Looks up any existing local download record for the URL; the record and its state go to
        // DownloadInfoCallback along with the server info.
        downloadService.findDownloadInfoByUrl(resDownloadInfoRespVO.downloadUrl) { info, state ->
            "download scope current dbInfo = ${info}, state=${state}"
            userService.runIfLogin(
                DownloadInfoCallback(
                    info,
                    state,
                    this, resDownloadInfoRespVO
                )
            )
        }
    }

    /**
     * Stored for use by the callbacks, which read the internal fields of this view.
     */
    internal var relateUrl = ""
    private var hotResId: String? = null
    internal var bookDetail: FileDetailsRespVo? = null
    internal var readResourceType: String? = null
    internal var isFromBookMatchTool = ""

    /**
     * These fields feed ResourceTraceHelper whenever a comment is pushed without an operate
     * callback, or the print button is tapped.
     */
    fun setTraceData(
        readResourceType: String?, traceBook: FileDetailsRespVo, isFromBookMatchTool: String
    ): ToCommentView {
        this.bookDetail = traceBook
        this.readResourceType = readResourceType
        this.isFromBookMatchTool = isFromBookMatchTool
        return this
    }

    /**
     * Changes only the file id used in download requests; typeId, which comments are posted
     * against, stays the same.
     */
    fun changeFileId(fileId: String? = "") {
        this.fileId = fileId
    }

    private fun subscribeLiveData() {
        (context as? BaseActivity<*, *>)?.apply {
            subscribeLoading(commentVm)
            observe(commentVm.postCommentResult) {
                showToast("评论成功")
                this@ToCommentView.binding.contentEt.setText("")
                (this@ToCommentView.binding.totalCommentNumTv.tag as Int).let {
                    setCommentNumbers(it + 1)
                }
                // The caller receives the new HotCommentInfo, for example to add it to a list.
                onCommentSuccess?.invoke(it)
            }

            subscribeLoading(resVM)
            observe(resVM.resDownloadInfoRet) {
                it?.let {
                    downloadRes(it)
                }
            }
        }
    }

    fun setTaskHandler(taskHandler: FinishTaskHandler?): ToCommentView {
        this.taskHandler = taskHandler
        return this
    }

    internal var bookId: String? = null
    internal var fileId: String? = null
    private var folderId: String? = null//文件夹id
    /**
     * Supplies the ids and callbacks that posting, scrolling and downloading rely on; without this
     * call typeId is empty and actionScrollToComment is null.
     */
    fun initToComment(
        typeId: String,
        maxCount: Int? = 300,
        hint: String? = "",
        bookId: String? = "",
        fileId: String? = "",
        hotResId: String? = "",
        folderId: String? = "",
        specialId: String? = "",
        currentShareNumber: String = "",
        actionScrollToComment: () -> Unit,
        onCommentSuccess: (HotCommentInfo) -> Unit
    ) {

        this.bookId = bookId
        this.fileId = fileId
        this.folderId = folderId
        this.typeId = typeId
        this.hotResId = hotResId
        this.currentShareNumber = currentShareNumber
        // Passing null explicitly resets the limit to 300, the same as the default.
        this.maxCount = maxCount ?: 300
        this.actionScrollToComment = actionScrollToComment
        this.onCommentSuccess = onCommentSuccess
        this.specialId = specialId ?: ""
        setHint(hint)
    }

    /**
     * The Int is converted to a string for comment requests, and it also decides what the collect
     * button saves.
     */
    fun setCommentType(type: Int): ToCommentView {
        this.type = type.toString()
        if (type ==
            CommentType.Resource.type
        ) {
            favoriteType = FavoriteType.Book
        } else {
            favoriteType = FavoriteType.Resource
        }
        return this
    }

    fun showExchangeButton(
        exchangeInfo: ExchangeInfo?,
        availableList: List<BookItemInfo>?,
        requestItems: List<BookItemInfo>?,
        refresh: () -> Unit
    ): ToCommentView {
        // No exchange info: the comment prompt is shown in place of the exchange button.
        if (exchangeInfo == null) {
            binding.exchangeContainer.gone()
            binding.guideLy.visible()
        } else if (!(exchangeInfo.exchangeMark == 0 || exchangeInfo.exchangeMark == 1)) {
            binding.exchangeContainer.gone()
            binding.guideLy.visible()
            binding.notifyView.dismiss()
        } else {
            binding.exchangeContainer.visible()
            binding.guideLy.gone()

            exchangeInfo.exchangeBtnTxt?.let {
                val btnText = exchangeInfo.exchangeBtnTxt
                btnText?.let {
                    val indexStart = 0
                    val indexEnd = it.length
                    // The label is the caller's text followed by a fixed suffix; for example, a
                    // 4-character prefix gets the first color span over [0,4) and white from 4 to
                    // the end.
                    val ss = SpannableString(exchangeInfo.exchangeBtnTxt + "兑换使用资源")
                    val colorSpan1 = ForegroundColorSpan(Color.parseColor("#FEE578"))
                    val colorSpan2 = ForegroundColorSpan(Color.WHITE)
                    ss.setSpan(colorSpan1, indexStart, indexEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    ss.setSpan(colorSpan2, indexEnd, ss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.exchangeButton.text = ss
                }
            }
            // The icon depends on the unit string: a unit of 学豆 uses the learn-beans icon, and
            // every other unit uses the point tag.
            val iconId = if (exchangeInfo.unitStr == "学豆") {
                icon_learn_beans
            } else {
                icon_point_tag
            }
            val drawable = context.toResDrawable(iconId)
            // setCompoundDrawables uses the drawable's own bounds, so they are set here from its
            // minimum size; without bounds the icon would not show.
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            binding.exchangeButton.setCompoundDrawables(drawable, null, null, null)

            binding.exchangeButton.throttleClick {
                // Until the preference flag is true, a tap only opens the guide dialog; this code
                // never sets the flag.
                if (!AppSPUtil.getBoolean(
                        "isGuideScoreExchange", false
                    )
                ) {
                    TopicExchangeGuideDialog.newInstance()
                        .show(
                            (context as AppCompatActivity).supportFragmentManager,
                            "TopicExchangeGuideDialog"
                        )
                } else {
                    // Only once the flag is set does a tap start the exchange, handing both
                    // callbacks to runAfterLogin.
                    userService.runAfterLogin(
                        ExchangeLoggedInCall(
                            exchangeInfo,
                            this,
                            availableList,
                            requestItems, refresh
                        ), ExchangeCallback(refresh)
                    )
                }
            }
            // Only favorableMode 1 with a countdown value starts the timer; when it ends, refresh
            // is called to reload the exchange state.
            exchangeInfo.favorableMode?.let {
                if (it == 1) {
                    exchangeInfo.favorableCountDown?.let {
                        binding.notifyView.startTimer(it.toLong()) {
                            refresh()
                        }
                    }
                }
            }
        }
        return this
    }
}
