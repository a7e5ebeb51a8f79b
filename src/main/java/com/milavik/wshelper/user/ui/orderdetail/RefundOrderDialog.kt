/*
 * Shows a bottom-anchored refund request form for one order. It loads refundable goods and reasons
 * through OrderRefundVm, then lets the user pick goods and quantities, one reason, a description
 * and uploaded proof images, and sends them as an ApplyRefundReqVO. Every edit to goods, reason,
 * text or pictures goes through changeSubmitButtonStatus, which reruns validSubmitData, so submit
 * is enabled only when all four parts are present. The checkAllStatus flag keeps the header
 * checkbox and the row checkboxes from setting off bulk changes in each other. Images pass through
 * a permission dialog, the gallery and the cropper, then an OSS upload whose returned URL fills a
 * picture slot ahead of the add slot.
 */
package com.milavik.wshelper.user.ui.orderdetail

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.syvora.liteadapter.core.LiteAdapter
import com.syvora.liteadapter.core.LiteAdapterEx
import com.syvora.liteadapter.core.ViewHolder
import com.syvora.liteadapter.ext.buildAdapterEx
import com.blankj.utilcode.util.ScreenUtils
import com.elvishew.xlog.XLog
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener
import com.luck.picture.lib.interfaces.OnRequestPermissionListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.evvitec.foundation.base.BaseDialogFragment
import com.evvitec.foundation.ext.load
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onTextChanged
import com.evvitec.foundation.ext.setVisible
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.util.GlideEngine
import com.evvitec.foundation.util.UCropImageEngine
import com.evvitec.foundation.util.divider.RecycleViewDivider
import com.evvitec.foundation.util.permission.PermissionManager
import com.evvitec.foundation.util.showFailToast
import com.evvitec.foundation.util.showSuccessToast
import com.evvitec.foundation.util.showToast
import com.evvitec.foundation.widget.RadiusImageView
import com.evvitec.helper53.oss.FileTask
import com.evvitec.helper53.oss.OssReqServerType
import com.evvitec.helper53.oss.OssUploadCallback
import com.evvitec.helper53.widget.dialog.DialogHelper
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.service.OssUploadService
import com.milavik.helper53.common.R as CommonR
import com.milavik.wshelper.user.R
import com.milavik.wshelper.user.databinding.DRefundOrderBinding
import com.milavik.wshelper.user.order.entity.ApplyRefundReqVO
import com.milavik.wshelper.user.order.entity.Reason
import com.milavik.wshelper.user.order.entity.RefundApplyGoodsItemRespVO
import com.milavik.wshelper.user.order.entity.RefundSkuInfo
import com.milavik.wshelper.user.order.entity.SelPicModel
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Create it through newInstance so the order number is in arguments; otherwise orderNo becomes an
 * empty string and the info request is made with it.
 */
class RefundOrderDialog :
    BaseDialogFragment<OrderRefundVm, DRefundOrderBinding>(DRefundOrderBinding::inflate) {

    /**
     * Scoped to this fragment, so the loaded refund info and the submit result belong to this
     * dialog's view model.
     */
    override val mViewModel: OrderRefundVm by viewModels()

    /**
     * Looked up by router path only on first use, which happens in uploadImage after the user has
     * picked an image.
     */
    private val ossUploadService by lazy {
        AppRouter.getService(OssUploadService::class.java, "/wsOssUploadService")
    }

    /**
     * Read from arguments in onViewCreated and sent unchanged as the orderNo of the submitted
     * request.
     */
    private lateinit var orderNo: String
    /**
     * All three adapters are created in initView; observers and click handlers use them, so
     * initView must run before any data is added.
     */
    private lateinit var reasonAdapter: LiteAdapter<Reason>
    private lateinit var goodsAdapter: LiteAdapterEx<RefundApplyGoodsItemRespVO>
    private lateinit var selectPicAdapter: LiteAdapter<SelPicModel>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument gives an empty string rather than a crash.
        orderNo = arguments?.getString(PARAM_ORDER_NO).orEmpty()
        // initView runs before the request, so the lateinit adapters exist when the
        // orderRefundApplyInfo observer calls addAll.
        initView()
        mViewModel.getRefundApplyInfo(orderNo)
    }

    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Height is 76 percent of the screen: a 2000px tall screen gives (2000 * 0.76).toInt() =
        // 1520px. Gravity pins the sheet to the bottom end corner.
        windowParams.height = (ScreenUtils.getScreenHeight() * 0.76).toInt()
        windowParams.gravity = Gravity.END or Gravity.BOTTOM
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.orderRefundApplyInfo) { info ->
            XLog.d("order: " + JSON.toJSONString(info))
            // Each row starts at its full ordered quantity, which is also the stepper's upper
            // bound; e.g. num 3 shows 3 with plus disabled.
            info.items.forEach {
                it.inputNum = it.num
            }
            // addAll appends to the rows each adapter already holds rather than replacing them.
            goodsAdapter.addAll(info.items)
            reasonAdapter.addAll(info.reasonList)
        }

        observe(mViewModel.applyRefundResp) {
            // On failure the dialog stays open with the user's input kept, so the same form can be
            // submitted again.
            if (it.result) {
                showSuccessToast("退货申请已提交")
                dismiss()
            } else {
                showFailToast("申请失败")
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Span range 4 to 5 covers only the fifth character, the trailing asterisk, and colors it
        // red to mark a required field. The three labels below use the same range and are also
        // four characters plus an asterisk.
        binding.selectGoodsText.text = SpannableString("选择商品*").apply {
            setSpan(
                ForegroundColorSpan(Color.parseColor("#FF3B30")),
                4,
                5,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.refundReasonLabel.text = SpannableString("退货原因*").apply {
            setSpan(
                ForegroundColorSpan(Color.parseColor("#FF3B30")),
                4,
                5,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        binding.descLabel.text = SpannableString("问题描述*").apply {
            setSpan(
                ForegroundColorSpan(Color.parseColor("#FF3B30")),
                4,
                5,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        binding.picLabel.text = SpannableString("上传凭证*").apply {
            setSpan(
                ForegroundColorSpan(Color.parseColor("#FF3B30")),
                4,
                5,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // submit reads the selected reason at index 0, so it depends on this button being
        // clickable only after validSubmitData has found one.
        binding.submitBtn.throttleClick {
            submit()
        }
        // The button starts inactive until changeSubmitButtonStatus finds complete input (after
        // the listener, which makes it clickable).
        binding.submitBtn.isClickable = false

        binding.rightClose.throttleClick {
            dismiss()
        }
        // all goods
        binding.checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!checkAllStatus) {
                // Only a user toggle gets here with checkAllStatus false. Every refundable row
                // takes the header's state and the rest are forced off; e.g. checking the header
                // with rows of canRefundGoods 1 and 0 gives selected true and false.
                goodsAdapter.dataSet.forEach {
                    it.selected = isChecked && it.canRefundGoods == 1
                }
                // Rebinding sets each row checkbox from item.selected. For every row whose state
                // changed, this fires the row listener, which refreshes the header and the submit
                // button.
                goodsAdapter.notifyDataSetChanged()
            }
            // Clears the flag set by checkAllStatus(), so the next header change counts as a user
            // toggle again.
            checkAllStatus = false
            // Reports the header toggle to the analytics auto-track helper, even when the bulk
            // update was skipped.
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
        }

        binding.refundReasonText.onTextChanged {
            // The counter shows the current length against 300, e.g. 12 characters read 12/300.
            // Every edit also rechecks whether the form is complete.
            binding.contentLengthLabel.text = "${it?.length}/300"
            changeSubmitButtonStatus()
        }

        // goods item
        goodsAdapter = buildAdapterEx(requireContext()) {
            register(R.layout.item_select_refund_goods) { holder: ViewHolder,
                                                          item: RefundApplyGoodsItemRespVO,
                                                          _: Int ->
                val isCanRefund = item.canRefundGoods == 1
                val checkBox = holder.findById<CheckBox>(R.id.checkbox)
                checkBox?.setVisible(isCanRefund)

                holder.findById<TextView>(R.id.goodsName)?.let {
                    it.text = "${item.goodsName}"
                    it.setTextColor(
                        resources.getColor(
                            if (isCanRefund) {
                                R.color.gray3
                            } else {
                                R.color.grayC
                            }
                        )
                    )
                }

                val goodsCntTv = holder.findById<TextView>(R.id.goodsCnt)
                goodsCntTv?.let {
                    it.text = "${item.inputNum}"
                    it.setTextColor(
                        resources.getColor(
                            if (isCanRefund) {
                                R.color.gray3
                            } else {
                                R.color.grayC
                            }
                        )
                    )

                    it.setBackgroundColor(
                        Color.parseColor(
                            if (isCanRefund) {
                                "#40CCCCCC"
                            } else {
                                "#16CCCCCC"
                            }
                        )
                    )
                }

                holder.findById<RadiusImageView>(R.id.goodsImage)?.let {
                    it.load(item.pic, R.mipmap.bg_ws_placeholder)
                    if (isCanRefund) {
                        it.alpha = 1.0f
                    } else {
                        it.alpha = 0.4f
                    }
                }
                val minusBtn = holder.findById<TextView>(R.id.minusBtn)
                val plusBtn = holder.findById<TextView>(R.id.plusBtn)

                // Both icons are set at bind time, enabled only on refundable goods.
                minusBtn?.let {
                    // Minus looks enabled only above 1 and plus only below num, which keeps the
                    // quantity within 1..num.
                    it.background =
                        resources.getDrawable(if (isCanRefund && item.inputNum > 1) R.mipmap.icon_refund_minus_enable else R.mipmap.icon_refund_minus)
                }
                plusBtn?.let {
                    it.background =
                        resources.getDrawable(if (isCanRefund && item.inputNum < item.num) R.mipmap.icon_refund_plus_enable else R.mipmap.icon_refund_plus)
                }

                minusBtn?.throttleClick {
                    // Decrements down to a floor of 1. E.g. with num 3 and inputNum 2, one tap
                    // gives 1: minus becomes disabled and unclickable while plus becomes enabled.
                    if (item.inputNum > 1) {
                        item.inputNum -= 1
                        goodsCntTv?.text = "${item.inputNum}"
                    }
                    // On a refundable row inputNum is at least 1, so this always checks the box.
                    // When the state changes, its listener also selects the row, refreshes the
                    // header and rechecks submit.
                    checkBox?.isChecked = isCanRefund && item.inputNum > 0
                    plusBtn?.isClickable = item.inputNum < item.num
                    minusBtn.isClickable = item.inputNum > 1
                    plusBtn?.background =
                        resources.getDrawable(if (item.inputNum < item.num) R.mipmap.icon_refund_plus_enable else R.mipmap.icon_refund_plus)
                    minusBtn.background =
                        resources.getDrawable(if (item.inputNum > 1) R.mipmap.icon_refund_minus_enable else R.mipmap.icon_refund_minus)
                }
                plusBtn?.throttleClick {
                    // Mirrors minus: increments up to num. E.g. with num 3 and inputNum 2, one tap
                    // gives 3 and plus becomes disabled and unclickable.
                    if (item.inputNum < item.num) {
                        item.inputNum += 1
                        goodsCntTv?.text = "${item.inputNum}"
                    }
                    checkBox?.isChecked = isCanRefund && item.inputNum > 0
                    plusBtn.isClickable = item.inputNum < item.num
                    minusBtn?.isClickable = item.inputNum > 1
                    plusBtn.background =
                        resources.getDrawable(if (item.inputNum < item.num) R.mipmap.icon_refund_plus_enable else R.mipmap.icon_refund_plus)
                    minusBtn?.background =
                        resources.getDrawable(if (item.inputNum > 1) R.mipmap.icon_refund_minus_enable else R.mipmap.icon_refund_minus)
                }
                // The listener is replaced before isChecked is assigned below, so a recycled row's
                // previous listener does not copy this item's state into the item that row showed
                // before.
                checkBox?.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
                    item.selected = isChecked
                    checkAllStatus()
                    changeSubmitButtonStatus()
                }
                // Restores the row from item.selected. This can fire the listener above, which
                // writes the same value back and refreshes the header and submit state.
                checkBox?.isChecked = item.selected
            }
        }

        binding.goodsRV.layoutManager =
            LinearLayoutManager(context, LinearLayout.VERTICAL, false)
        binding.goodsRV.adapter = goodsAdapter


        // reason item
        reasonAdapter = buildAdapterEx(requireContext()) {
            register(CommonR.layout.item_cancel_order) { holder: ViewHolder,
                                                         item: Reason,
                                                         position: Int ->
                holder.doAction<TextView>(CommonR.id.typeNameTv) { // a WsShapeTextView, as the cancel dialog reads the same item
                    it.text = item.desc
                    // isSelected drives the chip's selected look from item.selected.
                    it.isSelected = item.selected
                }
                itemClickListener { _, item ->
                    val selectedArr = dataSet.filter { it.selected }
                    selectedArr.forEach {
                        it.selected = false
                    }
                    item.selected = item.selected.not()
                    // A full refresh is needed because the previously selected chip, possibly
                    // elsewhere in the list, changed too.
                    notifyDataSetChanged()
                    changeSubmitButtonStatus()
                }
            }
            // This listener flips only the clicked reason and redraws that row alone, without
            // clearing the others or rechecking the submit button.
            itemClickListener { itemView, item ->
                item.selected = item.selected.not()
                notifyItemChanged(itemView)
            }
        }

        binding.reasonRV.layoutManager =
            FlexboxLayoutManager(context).apply {
                // Row direction with wrapping lets the reason chips flow onto new lines when a row
                // is full.
                this.flexDirection = FlexDirection.ROW
                this.flexWrap = FlexWrap.WRAP
            }

        binding.reasonRV.adapter = reasonAdapter


        // add pic
        selectPicAdapter = buildAdapterEx(requireContext()) {
            register(R.layout.item_add_pic) { holder: ViewHolder,
                                              picModel: SelPicModel,
                                              adapterPosition: Int ->
                val delImg = holder.findById<ImageView>(R.id.delImg)
                val picImg = holder.findById<RadiusImageView>(R.id.picImg)
                picImg?.throttleClick {
                    // Only a slot with an empty path, the add slot, opens the permission and
                    // gallery flow; tapping an uploaded image does nothing.
                    if (picModel.picPath.isNotEmpty()) {
                        return@throttleClick
                    }
                    headerSetClicked()
                }
                picImg?.load(
                    picModel.picPath,
                    R.mipmap.icon_upload_image
                )
                // Delete is shown only for slots that hold a path.
                delImg?.setVisible(picModel.picPath.isNullOrBlank().not())
                delImg?.throttleClick {
                    // Removes the slot at the position captured at bind time. If no entry with
                    // default set remains, a fresh SelPicModel() is appended so an add slot
                    // returns; e.g. deleting one of four uploaded images leaves three and appends
                    // a new slot.
                    selectPicAdapter.remove(adapterPosition)
                    val defaultAddImg = selectPicAdapter.dataSet.filter {
                        it.default
                    }
                    if (defaultAddImg.isEmpty()) {
                        selectPicAdapter.add(SelPicModel())
                    }
                    // Removing the last image leaves no picture path, so submit may turn off here.
                    changeSubmitButtonStatus()
                }
            }
        }

        binding.picRV.layoutManager =
            LinearLayoutManager(context, LinearLayout.HORIZONTAL, false)
        // Spaces the thumbnails with a 10dp divider painted white.
        binding.picRV.addItemDecoration(
            RecycleViewDivider(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                10.dp().toInt(),
                R.color.white.toResColor(requireContext())
            )
        )
        binding.picRV.adapter = selectPicAdapter
        // Seeds the list with one empty slot, which serves as the add button before any upload.
        selectPicAdapter.add(SelPicModel())
    }

    private fun changeSubmitButtonStatus() {
        val validSubmitData = validSubmitData()
        // Enabled and clickable are set together, so the look and the click handling change at the
        // same time.
        binding.submitBtn.isEnabled = validSubmitData
        binding.submitBtn.isClickable = validSubmitData
    }

    private fun submit() {
        // Only selected rows with a positive quantity are sent, each as its skuId with the chosen
        // count.
        val goods = goodsAdapter.dataSet.filter {
            it.selected && it.inputNum > 0
        }.map {
            RefundSkuInfo(
                count = it.inputNum,
                skuId = it.skuId
            )
        }
        val reason = reasonAdapter.dataSet.filter {
            it.selected
        }
        // The add slot has an empty path, so only uploaded URLs reach imgList.
        val picList = selectPicAdapter.dataSet.filter {
            it.picPath.isNotEmpty()
        }.map {
            it.picPath
        }
        // The remark is sent as typed, without trimming; validSubmitData only requires it to be
        // non-blank.
        val content = binding.refundReasonText.text.toString()
        // reason[0] needs at least one selected reason, which validSubmitData checks before the
        // button becomes clickable.
        val apply = ApplyRefundReqVO(
            imgList = picList,
            orderNo = orderNo,
            reasonId = reason[0].id,
            remark = content,
            skuInfoList = goods
        )

        // The result comes back through applyRefundResp, observed in subscribeLiveData.
        mViewModel.applyRefund(apply)
    }

    /**
     * True only while checkAllStatus() sets the header checkbox; it tells the header listener to
     * skip the bulk rewrite of rows.
     */
    private var checkAllStatus = false

    private fun checkAllStatus() {
        // Without the flag, unchecking one row would uncheck the header, and the header listener
        // would then deselect every refundable row.
        checkAllStatus = true
        // The header is checked when no refundable row is unselected. E.g. a selected refundable
        // row plus a non-refundable row give an empty filter and a checked header; a list with no
        // refundable rows also checks it.
        binding.checkbox.isChecked =
            goodsAdapter.dataSet.filter { it.canRefundGoods == 1 && it.selected.not() }.isEmpty()
        // Reset again because the listener, which also clears the flag, runs only when isChecked
        // actually changes.
        checkAllStatus = false
    }

    /**
     * Checks the four required parts in order (goods, reason, pictures, description) and returns
     * false at the first missing one. Its filters match those in submit, so any state that passes
     * here builds a full request.
     */
    private fun validSubmitData(): Boolean {
        val goods = goodsAdapter.dataSet.filter {
            it.selected && it.inputNum > 0
        }.map {
            RefundSkuInfo(
                count = it.inputNum,
                skuId = it.skuId
            )
        }
        if (goods.isEmpty()) {
            return false
        }
        val reason = reasonAdapter.dataSet.filter {
            it.selected
        }
        if (reason.isEmpty()) {
            return false
        }
        val picList = selectPicAdapter.dataSet.filter {
            it.picPath.isNotEmpty()
        }.map {
            it.picPath
        }
        if (picList.isEmpty()) {
            return false
        }
        val content = binding.refundReasonText.text.toString()
        // Text made only of whitespace counts as empty.
        return content.isNotBlank()
    }

    private fun headerSetClicked() {
        // Android 13 (TIRAMISU) and above use READ_MEDIA_IMAGES; earlier versions use
        // READ_EXTERNAL_STORAGE.
        val permission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Manifest.permission.READ_MEDIA_IMAGES
            } else {
                Manifest.permission.READ_EXTERNAL_STORAGE
            }
        // An explanation dialog comes first. Only its confirm button starts the system request,
        // and only a grant opens the gallery, so cancel or denial ends the flow with no change.
        DialogHelper.showPermissionDialog(
            requireContext(),
            permission,
            "示例应用请求相册权限，以便于您从相册中选择图片设置头像",
            "确定",
            "取消"
        ) {
            PermissionManager.with(this)
                .permissions(permission)
                .onGranted {
                    obtainImageForAlbum()
                }
                .start()
        }
    }

    private fun obtainImageForAlbum() {
        // Picks a single image, rendered by Glide and passed through the UCrop cropper before the
        // result callback.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setCropEngine(UCropImageEngine())
            .setPermissionsInterceptListener(object : OnPermissionsInterceptListener {
                override fun hasPermissions(fragment: Fragment?, args: Array<out String>?): Boolean {
                    // True when no requested permission is missing, including when the array is
                    // null or empty.
                    return args?.filter { !it.checkSelfPermission() }.isNullOrEmpty()
                }

                override fun requestPermission(
                    fragment: Fragment?,
                    args: Array<out String>?,
                    listener: OnRequestPermissionListener?
                ) {
                    fragment ?: return
                    args ?: return
                    // Only a request that includes CAMERA is handled; for any other set this
                    // returns without calling the listener.
                    if (args.contains(Manifest.permission.CAMERA).not()) {
                        return
                    }

                    DialogHelper.showPermissionDialog(
                        fragment.requireContext(),
                        Manifest.permission.CAMERA,
                        "示例应用请求使用相机权限，以便于您通过拍照获取图片设置头像",
                        "确定",
                        "取消"
                    ) {
                        // The outcome goes back to the picker through listener.onCall: true on
                        // grant, false on denial.
                        PermissionManager.with(fragment).permissions(Manifest.permission.CAMERA)
                            .onGranted {
                                listener?.onCall(args, true)
                            }.onDenied {
                                listener?.onCall(args, false)
                            }
                            .start()
                    }
                }

                // Checks the permission against this dialog's context, not the fragment the picker
                // passes in.
                private fun String.checkSelfPermission(): Boolean =
                    ContextCompat.checkSelfPermission(
                        this@RefundOrderDialog.requireContext(),
                        this
                    ) ==
                        PackageManager.PERMISSION_GRANTED
            })
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Only the first picked item is used; an empty result does nothing.
                    val firstImg = result.firstOrNull() ?: return
                    uploadImage(firstImg)
                }

                // Cancelling the picker leaves the slots unchanged.
                override fun onCancel() {
                }
            })
    }

    private fun uploadImage(media: LocalMedia) {
        val task = FileTask()
        // 裁剪过则使用裁剪后的路径进行上传
        val path = if (media.isCut) media.cutPath else media.realPath
        // The object key is built from the local path, e.g. .../IMG_1.jpg gives jpg/<random
        // UUID>.jpg, so repeated uploads of one file get distinct keys.
        task.ossPath = path.getOSSObjectKey()
        task.localPath = path
        // APP_HEADER supplies the server and serverBiz targets for the upload.
        val ossType = OssReqServerType.APP_HEADER
        task.server = ossType.server
        task.serverBiz = ossType.serverBiz
        ossUploadService.upData(
            requireContext(),
            task,
            object : OssUploadCallback {
                override fun onProgress(currentSize: Long, totalSize: Long) {
                }

                override fun onFailure(task: FileTask) {
                    // A failed upload only shows a toast; no slot is added.
                    showToast(getString(R.string.network_unable))
                }

                override fun onSuccess(task: FileTask) {
                    // Moves to the main dispatcher before touching the adapter and the button.
                    GlobalScope.launch(Dispatchers.Main) {
                        // With four entries, index 3 (the trailing slot) is overwritten, so the
                        // list stays capped at four with no add slot left; e.g. [p, p, p, add]
                        // becomes [p, p, p, p].
                        if (selectPicAdapter.dataSet.size == 4) {
                            selectPicAdapter.dataSet[3].default = false
                            selectPicAdapter.dataSet[3].clickAble = false
                            selectPicAdapter.dataSet[3].picPath = task.callbackUrl
                            selectPicAdapter.notifyItemChanged(3)
                        } else {
                            // Otherwise the image is inserted before the last entry so the add
                            // slot stays at the end. Size 1 and size - 1 both give 0 here, e.g.
                            // [add] becomes [p, add] and [p, add] becomes [p, p, add].
                            val index = if (selectPicAdapter.dataSet.size == 1) {
                                0
                            } else {
                                selectPicAdapter.dataSet.size - 1
                            }

                            selectPicAdapter.add(
                                index,
                                SelPicModel().apply {
                                    default = false
                                    clickAble = false
                                    picPath = task.callbackUrl
                                }
                            )
                            selectPicAdapter.notifyItemChanged(index)
                        }
                        // The first image can complete the form, so the submit state is rechecked.
                        changeSubmitButtonStatus()
                    }
                }
            },
            true
        )
    }

    private fun String.getOSSObjectKey(): String {
        // The suffix is everything after the last dot; a path with no dot has lastIndexOf -1, so
        // the whole path becomes the suffix.
        val fileSuffix = this.substring(this.lastIndexOf(".") + 1)
        return buildString {
            append("$fileSuffix/")
            append("${UUID.randomUUID()}.")
            append(fileSuffix)
        }
    }

    companion object {
        /**
         * Shared key between newInstance, which writes the order number, and onViewCreated, which
         * reads it.
         */
        private const val PARAM_ORDER_NO = "order_no"

        @JvmStatic
        fun newInstance(orderNo: String): RefundOrderDialog {
            // Stores the order number in the fragment's arguments, where onViewCreated reads it.
            val args = Bundle().apply {
                putString(PARAM_ORDER_NO, orderNo)
            }
            return RefundOrderDialog().apply {
                arguments = args
            }
        }
    }
}
