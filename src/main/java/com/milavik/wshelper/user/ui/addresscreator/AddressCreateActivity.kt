/*
 * Lets the user create a new shipping address, or edit an existing one and delete it when allowed.
 * initPage reads the extras built by startForIntent and wires the input listeners. When an
 * addressId is present, it asks the view model for the stored address, and subscribeLiveData then
 * fills province, city, area and the form from the reply. The save button stays disabled until all
 * four text fields are non-empty, and updateAddress validates the form again before sending the
 * request and logging trace events. After a successful save the screen closes, first returning a
 * ShippingAddressVo as its result when it was opened for selecting an address and deletion is not
 * allowed.
 */
package com.milavik.wshelper.user.ui.addresscreator

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import com.syvora.util.StatusBarUtil
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onTextChanged
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.util.showToast
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.helper53.widget.dialog.DialogHelper
import com.evvitec.helper53.widget.dialog.WsDialogInterface
import com.evvitec.helper53.widget.trace.RealTraceService
import com.evvitec.helper53.widget.trace.TraceKey
import com.milavik.wshelper.user.R
import com.milavik.wshelper.user.address.AddressDetail
import com.milavik.wshelper.user.address.AddressPrefix
import com.milavik.wshelper.user.address.QueryAddressReq
import com.milavik.wshelper.user.address.UpdateAddressReq
import com.milavik.wshelper.user.databinding.AAddressCreateBinding
import com.milavik.wshelper.user.order.entity.ShippingAddressVo
import com.milavik.wshelper.user.ui.addresscreator.dialog.AddressPrefixSelectDialog
import router.Route

@Route(path = "/address_create")
class AddressCreateActivity : BaseAppActivity<AddressCreateVM, AAddressCreateBinding>(
    AAddressCreateBinding::inflate
) {

    override val mViewModel: AddressCreateVM by viewModels()

    /**
     * Empty means create mode; otherwise the detail is queried, the update request carries it as
     * id and the success toast reports a modification.
     */
    var addressId = ""

    /**
     * Sent as the addMethod value of the add-address trace event.
     */
    private var source = ""

    /**
     * Set from the region dialog or rebuilt from the queried detail; its id goes into the update
     * request, with null sent as an empty string.
     */
    private var province: AddressPrefix? = null

    private var city: AddressPrefix? = null

    private var area: AddressPrefix? = null

    /**
     * Only true together with isCanDelete false gives the 保存并使用 label and a result returned on
     * save.
     */
    private var isToSelectAddress = false

    /**
     * When true, a delete action is added to the toolbar once the stored detail has been shown.
     */
    private var isCanDelete = false

    /**
     * Reported in the add-address trace as 访问 when true and 未访问 when false.
     */
    private var readContact : Boolean = false

    companion object {
        /**
         * The extra keys here must match those read in initPage; the defaults give an empty
         * addressId, which means create mode.
         */
        fun startForIntent(context: Context, isToSelectAddress: Boolean, source: String = "", addressId: String = "", isCanDelete : Boolean = false): Intent {
            return Intent(context, AddressCreateActivity::class.java).apply {
                putExtra("source", source)
                putExtra("isToSelectAddress", isToSelectAddress)
                putExtra("addressId", addressId)
                putExtra("isCanDelete", isCanDelete)
            }
        }
    }

    /**
     * Checks the displayed region text, not the province, city and area fields, so a region filled
     * by modifyShow counts as chosen.
     */
    private fun isSaveBtnEnable() {
        binding.addBtn.isEnabled =
            binding.receiverNameTv.text.isNotEmpty()
                    &&
                    binding.receiverPhoneTv.text.isNotEmpty()
                    &&
                    binding.addressPrefixTv.text.isNotEmpty()
                    &&
                    binding.addressSuffixTv.text.isNotEmpty()
    }

    @SuppressLint("SetTextI18n")
    private fun listenInputChange() {
        // The region text has no listener; the dialog callback and modifyShow each re-run the
        // check themselves.
        binding.receiverNameTv.onTextChanged {
            isSaveBtnEnable()
        }
        binding.receiverPhoneTv.onTextChanged {
            isSaveBtnEnable()
        }
        binding.addressSuffixTv.onTextChanged {
            isSaveBtnEnable()
        }

        binding.addressPrefixTv.throttleClick {
            // 选择地址半屏
            val dialog = AddressPrefixSelectDialog.newInstance()

            // Any level may be null and then adds nothing to the text, so picking only a province
            // and a city shows just those two names joined.
            dialog.show(supportFragmentManager, "") { provinceId, cityId, areaId ->
                province = provinceId
                city = cityId
                area = areaId
                binding.addressPrefixTv.text =
                    "${provinceId?.name.orEmpty()}${cityId?.name.orEmpty()}${areaId?.name.orEmpty()}"
                isSaveBtnEnable()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun modifyShow(address: AddressDetail) {
        binding.apply {
            toolbar.setPageName("编辑收货地址")

            if (isCanDelete){
                toolbar.setRightBtn(
                    "删除",
                    color = R.color.basePrimaryColor,
                    textSp = 12f) {
                    // The delete request is sent only after confirmation, and its outcome arrives
                    // through delAddressResp.
                    DialogHelper.showCommonDialog(this@AddressCreateActivity,"确定删除当前地址吗?", "确定", "取消",object : WsDialogInterface{
                        override fun onConfirmClicked() {
                            // 点击了确定
                            mViewModel.delAddressInfo(QueryAddressReq(addressId))
                            RealTraceService.traceEvent(TraceKey.APP_DELETE_ADDRESS,
                                mutableMapOf<String, String>().apply {
                                    put("deleteMethod", "详情删除")
                                }
                            )
                        }

                        override fun onCancelClicked() {
                            // 点击了取消
                        }
                    })
                }
            }



            receiverNameTv.setText(address.consigneeName)
            receiverPhoneTv.setText(address.consigneePhone)
            // Shows the stored names; the AddressPrefix fields were already built from this same
            // detail before this call.
            addressPrefixTv.setText("${address.province}${address.city}${address.area}")
            // The suffix is set after this call, so the button state for that field comes from its
            // text listener.
            isSaveBtnEnable()
            addressSuffixTv.setText(address.detailedAddress)

            // A type of 1 marks the default address.
            switchBtn.isChecked = address.type == 1
        }
    }

    private fun updateAddress() {
        binding.apply {
            val receiverName = receiverNameTv.text.toString()
            val receiverPhone = receiverPhoneTv.text.toString()
            val addressSuffix = addressSuffixTv.text.toString()
            if (receiverName.isEmpty()) {
                showToast("请填写收货人姓名")
                return
            }

            if (receiverPhone.isEmpty()) {
                showToast("请填写收货人手机号码")
                return
            }

            // Spaces are removed before counting, so "123 4567 8901" passes; only the length is
            // checked, not the characters.
            if (receiverPhone.replace(" ", "").length != 11) {
                showToast("手机号为11位")
                return
            }

            // Blocks only when all three levels are null; a partial selection passes, and the
            // missing ids go out as empty strings.
            if (province == null && area == null && city == null) {
                showToast("请选择所在地区")
                return
            }

            if (addressSuffix.isEmpty()) {
                showToast("请输入详细地址")
                return
            }

            // An empty addressId is sent as a null id, matching create mode in the rest of this
            // class.
            mViewModel.updateAddressInfo(
                UpdateAddressReq(
                    address = addressSuffix,
                    areaId = area?.id ?: "",
                    cityId = city?.id ?: "",
                    defaultAddress = switchBtn.isChecked,
                    id = addressId.ifEmpty { null },
                    name = receiverName,
                    phone = receiverPhone,
                    provinceId = province?.id ?: "",
                )
            )

            //新增收货地址 埋点
            RealTraceService.traceEvent(TraceKey.APP_ADD_ADDRESS,mapOf(
                "addMethod" to source,
                "addressBookAccess" to if (readContact){
                    "访问"
                }else{
                    "未访问"
                }
            ))

            // Logged only when the default switch is on at save time.
            if (switchBtn.isChecked){
                //设置默认地址 埋点
                RealTraceService.traceEvent(TraceKey.APP_SET_DEFAULT, mapOf(
                    "locationSource" to "详情设置",
                    "equipmentType" to "安卓" ,//设备类型：默认传入“安卓”
                    ))
            }
        }
    }

    override fun initPage() {
        StatusBarUtil.setStatusBarLightMode(this, true)
        addressId = intent.getStringExtra("addressId") ?: ""
        // Falls back to 订单 when the extra is absent.
        source = intent?.getStringExtra("source") ?: "订单"
        isCanDelete = intent?.getBooleanExtra("isCanDelete", false) ?: false
        isToSelectAddress = intent?.getBooleanExtra("isToSelectAddress", false) ?: false
        listenInputChange()
        binding.addBtn.throttleClick {
            updateAddress()
        }

        // Edit mode: the form is filled once queryAddressDetail emits.
        if (addressId.isNotEmpty()) {
            mViewModel.queryAddressInfo(QueryAddressReq(addressId))
        }

        binding.addBtn.text = if (isToSelectAddress && !isCanDelete) "保存并使用" else "保存"
        // With empty fields at start, this leaves the button disabled until the user types or the
        // detail loads.
        isSaveBtnEnable()
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        // The reply's result is cast to String and used as the id of the returned address.
        observe(mViewModel.updateAddressResp) {
            showToast(if (addressId.isEmpty()) "创建地址成功!" else "修改地址成功")
            if (isToSelectAddress && !isCanDelete) {
                setResult(
                    Activity.RESULT_OK, intent.apply {
                        putExtra(
                            "address", ShippingAddressVo(
                                address = "${binding.addressPrefixTv.text}${binding.addressSuffixTv.text}",
                                defaultAddress = binding.switchBtn.isChecked,
                                id = it.result as String,
                                name = binding.receiverNameTv.text.toString(),
                                phone = binding.receiverPhoneTv.text.toString(),
                                router = ""
                            )
                        )
                    })
            }
            finish()
        }

        observe(mViewModel.queryAddressDetail) {
            // These are rebuilt from the detail so that saving without reopening the dialog still
            // sends the stored ids.
            province = AddressPrefix(id = it.provinceId, name = it.province)
            city = AddressPrefix(id = it.cityId, name = it.city)
            area = AddressPrefix(id = it.areaId, name = it.area)
            modifyShow(it)
        }

        observe(mViewModel.delAddressResp){
            // A false reply does nothing and the screen stays open.
            if (it){
                showToast("删除成功")
                finish()
            }
        }
    }
}
