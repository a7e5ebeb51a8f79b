/*
 * Shows a screen for reporting a problem with a resource: the user toggles one or more fault types
 * in a wrapping list, writes a description of up to 180 characters and submits. Intent extras
 * supply the resource fields and trigger a view-model fetch of fault types. Observers load the
 * types into the adapter and, when the post result is true, broadcast an event and show a dialog
 * whose button closes the screen. A layout listener scrolls the root so the submit button stays
 * above the keyboard.
 */
package com.evvitec.resource.book.error

import android.graphics.Rect
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import com.syvora.bus.BusUtils
import com.syvora.liteadapter.core.LiteAdapter
import com.syvora.liteadapter.ext.buildAdapterEx
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.onTextChanged
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.util.showToast
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.helper53.widget.dialog.CommonDialog
import com.syvora.shape.WsShapeTextView
import com.evvitec.resource.R
import com.evvitec.resource.databinding.APostBookErrorBinding
import router.Route

/**
 *@Description 报错
 * */
@Route(path = "/book53_reportError_resource")
class PostBookErrorActivity :
    BaseAppActivity<PostErrorViewModel, APostBookErrorBinding>(APostBookErrorBinding::inflate) {
    /**
     * Last keyboard state seen by the layout listener, so the root only scrolls when that state
     * flips.
     */
    private var lastKeyBroadVisible = false

    override val mViewModel: PostErrorViewModel by lazy {
        PostErrorViewModel()
    }

    private val editCountLimit = 180
    private var resType = ""
    private var resName = ""
    private var resId = ""
    private var isSpecialRes = ""
    /**
     * Assigned in initTypeRv; the submit handler and the type observer both read it.
     */
    private lateinit var typeAdapter: LiteAdapter<ResFeedBackTypes>

    /**
     *@Description 根据编辑框是否显示适配键盘弹出，收起，漂移
     * */
    private fun addLayoutListener(mainView: View, scrollView: View) {
        val decorView = window.decorView
        // Runs on every layout pass, so the scroll below must not repeat while the keyboard state
        // is unchanged.
        mainView.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            mainView.getWindowVisibleDisplayFrame(rect)
            // Pixels hidden under the visible frame; more than 100 means something, normally the
            // keyboard, covers the bottom.
            val heightDiff = mainView.rootView.height - rect.bottom
            // The keyboard counts as shown when the visible frame is under 80% of the decor view
            // height.
            val keyboardVisible = (rect.bottom - rect.top).toDouble() / decorView.height < 0.8
            if (heightDiff > 100) {
                val location = IntArray(2)

                scrollView.getLocationInWindow(location)
                // Distance from the bottom of the visible frame to the button's bottom, plus 16dp
                // of margin. Example: button bottom 1800, visible bottom 1200, 16dp = 48px gives a
                // scroll of 648.
                val scrollHeight =
                    location[1] + scrollView.height - rect.bottom + dp(16).toInt()
                if (keyboardVisible != lastKeyBroadVisible) {
                    if (keyboardVisible) {
                        mainView.scrollTo(0, scrollHeight)
                    } else {
                        mainView.scrollTo(0, 0)
                    }
                }
                lastKeyBroadVisible = keyboardVisible
            } else {
                mainView.scrollTo(0, 0)
                lastKeyBroadVisible = false
            }
        }
    }

    private fun initCount() {
        // Starts at "0/180", with the count part before "/" tinted gray9.
        val text = "0/${editCountLimit}"
        val spannableString = SpannableString(text)
        val foregroundColorSpan = ForegroundColorSpan(R.color.gray9.toResColor(this))
        spannableString.setSpan(
            foregroundColorSpan,
            0,
            text.indexOf("/"),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.editCount.text = spannableString
    }

    private fun initData() {
        // A missing extra becomes an empty string, so later code never sees null.
        resName = intent.getStringExtra("resName") ?: ""
        resType = intent.getStringExtra("resType") ?: ""
        resId = intent.getStringExtra("resId") ?: ""
        isSpecialRes = intent.getStringExtra("isSpecialRes") ?: ""
        binding.resNameTv.text = resName
        mViewModel.getFeetBackType(resType)
    }

    private fun initInputContainer() {
        initCount()
        val contentEt = binding.contentEt
        contentEt.onTextChanged {
            it?.apply {
                // The span covers only the count before "/", for example "57" in "57/180".
                val text = "${it.toString().length}/${editCountLimit}"
                val spannableString = SpannableString(text)
                val colorSpan = ForegroundColorSpan(R.color.gray9.toResColor(this@PostBookErrorActivity))
                spannableString.setSpan(
                    colorSpan,
                    0,
                    text.indexOf("/"),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.editCount.text = spannableString
                // Cutting back to 180 characters calls this listener again with exactly 180
                // characters, so the cut runs only once.
                if (this.length > editCountLimit) {
                    contentEt.setText(this.subSequence(0, editCountLimit))
                    // After the cut the text length equals the limit, so the cursor lands at the
                    // end.
                    contentEt.setSelection(binding.contentEt.text.length, editCountLimit)
                }
                // The button is disabled while the text is empty; the click handler checks
                // emptiness again.
                binding.commitBtn.isEnabled = this.isNotEmpty()
            }
        }
        binding.commitBtn.onClick {
            // At least one type must be toggled on before anything is sent.
            val selectedList = typeAdapter.dataSet.filter { it.selected }
            if (selectedList.isEmpty()) {
                showToast("请选择问题类型")
                return@onClick
            }
            if (!binding.contentEt.text.isNullOrEmpty()) {
                val typeNames = selectedList.map { it.name }
                val req = PostErrorReq(
                    isSpecialRes,
                    resId,
                    typeNames,
                    binding.contentEt.text.toString()
                )
                mViewModel.postResError(req)
            } else {
                showToast("请填写信息")
            }
        }
    }

    private fun initTypeRv() {
        typeAdapter = buildAdapterEx {
            register(R.layout.item_post_error_type) { holder, item, position ->
                holder.doAction<WsShapeTextView>(R.id.typeNameTv) {
                    it.text = item.name
                    it.isSelected = item.selected
                }
            }
            itemClickListener { position, item ->
                item.selected = !item.selected
                this@buildAdapterEx.notifyItemChanged(position)
            }
        }
        val rv = binding.typeRv
        rv.layoutManager = FlexboxLayoutManager(this).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
        }
        rv.adapter = typeAdapter
        // The submit button is the view kept above the keyboard.
        addLayoutListener(binding.rootContainer, binding.commitBtn)
    }

    override fun initPage() {
        // The adapter is built first because the submit handler and the type observer read
        // typeAdapter.
        initTypeRv()
        initInputContainer()
        initData()
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.resFeetBackTypes) {
            typeAdapter.updateData(it)
        }
        observe(mViewModel.postResult) {
            // A false result does nothing here.
            if (it) {
                BusUtils.post("action_post_error_success")
                CommonDialog(this)
                    .setMessage("感谢你的反馈，我们将尽快核实问题")
                    .singleButton()
                    .setNegativeButton("关闭") {
                        finish()
                    }.show()
            }
        }
    }
}
