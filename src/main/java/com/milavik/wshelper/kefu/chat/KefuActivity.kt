/*
 * Runs a customer-service chat screen for one course. Intent extras fill a course card and an
 * order message the user can send, and the typed text, the picked image and the order each go to
 * KefuViewModel. A pull-to-refresh asks the view model for an older page, keyed by the msgId of
 * the first message. The view model's LiveData streams all write into the shared chatList, which
 * is re-sorted by msgTime and redrawn on every update. Leaving the screen calls logout on the view
 * model.
 */
package com.milavik.wshelper.kefu.chat

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.syvora.util.StatusBarUtil
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener
import com.luck.picture.lib.interfaces.OnRequestPermissionListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.load
import com.evvitec.foundation.ext.notVisibility
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.setVisible
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.GlideEngine
import com.evvitec.foundation.util.permission.PermissionManager
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.helper53.widget.dialog.DialogHelper
import com.evvitec.helper53.widget.util.createGradientButtonSelector
import com.milavik.wshelper.kefu.KeFuInterceptor
import com.milavik.wshelper.kefu.databinding.ActivityKefuBinding
import com.milavik.wshelper.kefu.entity.ChatBean
import router.Route

@Route(path = "/cs_service", interceptors = [KeFuInterceptor::class])
class KefuActivity : BaseAppActivity<KefuViewModel, ActivityKefuBinding>(ActivityKefuBinding::inflate) {

    companion object {
        /**
         * Number of older messages requested per pull-to-refresh.
         */
        private const val LOAD_MORE_PAGE_SIZE = 5
    }

    override val mViewModel: KefuViewModel by viewModels()

    /**
     * The chat's message list, kept in ascending msgTime order by the observers in
     * subscribeLiveData, which mutate it in place and then call notifyDataSetChanged.
     */
    private var chatList = mutableListOf<ChatBean>()

    /**
     * Built on first access, taking the current user name from the view model and the chatList
     * instance.
     */
    private val adapter by lazy { KefuAdapter(mViewModel.currentUserName(), chatList) }

    private val menuAdapter by lazy { MenuAdapter() }

    private val layoutManger by lazy {
        LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
            // The list fills from the top, so the observers scroll to the last index to bring the
            // newest message into view.
            this.stackFromEnd = false
        }
    }

    private lateinit var courseImage: String
    private lateinit var courseTitle: String
    private lateinit var courseOpenDate: String
    private lateinit var courseId: String
    private lateinit var itemUrl:String

    // Hide the extra control panel once the soft keyboard is shown
    private val softInputChangedListener = KeyboardUtils.OnSoftInputChangedListener { height ->
        if (height > 100) {
            binding.controlLayout.gone()
        }
    }

    override fun initPage() {
        StatusBarUtil.transparentStatusBar(this)
        StatusBarUtil.setStatusBarLightMode(this, true)
        StatusBarUtil.setStatusBarColor(this, Color.WHITE)

        // Every missing extra becomes an empty string, so all five lateinit fields are set before
        // anything below reads them.
        courseImage = intent.getStringExtra("courseImage") ?: ""
        courseTitle = intent.getStringExtra("courseTitle") ?: ""
        courseOpenDate = intent.getStringExtra("courseOpenDate") ?: ""
        courseId = intent.getStringExtra("courseId") ?: ""
        itemUrl = intent.getStringExtra("itemUrl") ?: ""

        binding.apply {
            bookImage.load(courseImage)
            tvCourseTitle.text = courseTitle
            openDateStr.text = courseOpenDate
            teacherName.text = "课程ID: $courseId"

            recyclerView.layoutManager = layoutManger
            recyclerView.adapter = adapter

            // The first entry is the oldest message because of the msgTime sort. Its msgId anchors
            // the older page. If there is no list or no id, the spinner is stopped here. Otherwise
            // it keeps spinning until the chatList observer clears it.
            swipeRefreshLayout.setOnRefreshListener {
                if (chatList.size > 0) {
                    val firstMsgId = chatList[0].msgId
                    if (firstMsgId.isNotEmpty()) {
                        mViewModel.loadMoreMessage(firstMsgId, LOAD_MORE_PAGE_SIZE)
                    } else {
                        swipeRefreshLayout.isRefreshing = false
                    }
                } else {
                    swipeRefreshLayout.isRefreshing = false
                }
            }

            closeOrderWindow.onClick {
                layoutSendOrder.setVisible(false)
            }

            sendMsgBtn.background = createGradientButtonSelector(
                this@KefuActivity,
                cornerRadius = dpF(16)
            )
            sendMsgBtn.onClick {
                sendMsg()
            }

            // The order card appears only when a course title was passed in. Sending hides it, so
            // each screen visit sends at most one order from this card.
            layoutSendOrder.setVisible(courseTitle.isNotEmpty())
            layoutSendOrder.onClick {
                // The order message is built entirely from the intent extras read above.
                val bean = ChatBean.OrderBean()
                bean.orderTitle = courseTitle
                bean.desc = courseOpenDate
                bean.imageUrl = courseImage
                bean.price = courseId
                bean.itemUrl = itemUrl
                mViewModel.sendOrderMsg(bean)
                layoutSendOrder.setVisible(false)
            }
        }

        binding.menuRecyclerView.layoutManager = GridLayoutManager(this, 4)
        binding.menuRecyclerView.adapter = menuAdapter
        menuAdapter.clickItemListener = object : MenuAdapter.ClickItemListener {
            override fun clickItem(position: Int, menuBean: MenuAdapter.MenuBean) {
                // Only the first menu entry has an action, which is the permission-then-gallery
                // flow. The other positions do nothing.
                when (position) {
                    0 -> headerSetClicked()
                    else -> {}
                }
            }
        }

        binding.sendImageIV.onClick {
            binding.controlLayout.notVisibility()
            // Visibility is read after notVisibility, so the keyboard is hidden only when the panel ends up
            // visible.
            if (binding.controlLayout.visibility == View.VISIBLE) {
                KeyboardUtils.hideSoftInput(this)
            }
        }
        binding.sendMsgTxt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // While the input holds any text, including only spaces, the send button replaces
                // the image icon. Clearing the input swaps them back.
                if (binding.sendMsgTxt.text.toString().isNotEmpty()) {
                    binding.sendImageIV.gone()
                    binding.sendMsgBtn.visible()
                } else {
                    binding.sendImageIV.visible()
                    binding.sendMsgBtn.gone()
                }
            }

        })
        KeyboardUtils.registerSoftInputChangedListener(this, softInputChangedListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewModel.logout()
    }

    /**
     * Shows an explanation dialog before the storage permission request. The gallery opens only
     * after the permission is granted.
     */
    private fun headerSetClicked() {
        // Android 13 (TIRAMISU) and later use READ_MEDIA_IMAGES for images. Older versions use
        // READ_EXTERNAL_STORAGE.
        val module = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
        DialogHelper.showPermissionDialog(
            this, module,
            "53伴学请求使用存储权限，以便于您提交反馈时选取照片", "确定", "取消"
        ) {
            PermissionManager.with(this)
                .permissions(module)
                .onGranted {
                    obtainImageForAlbum()
                }
                .start()
        }
    }

    private fun obtainImageForAlbum() {
        // Opens a single-image gallery picker that loads images with Glide and sends the first
        // chosen file.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setPermissionsInterceptListener(object : OnPermissionsInterceptListener {
                override fun hasPermissions(fragment: Fragment?, permissionArray: Array<out String>?): Boolean {
                    // A null permission list is reported as already granted. Otherwise every
                    // permission in it must be granted.
                    permissionArray ?: return true
                    val target = this@KefuActivity
                    return permissionArray.all {
                        ContextCompat.checkSelfPermission(target, it) == PackageManager.PERMISSION_GRANTED
                    }
                }

                override fun requestPermission(
                    fragment: Fragment?,
                    permissionArray: Array<out String>?,
                    listener: OnRequestPermissionListener?
                ) {
                    fragment ?: return
                    permissionArray ?: return
                    // Only a request that includes the camera gets a dialog and a request here.
                    // For any other request this method returns without calling the listener.
                    if (!permissionArray.contains(Manifest.permission.CAMERA)) {
                        return
                    }
                    val request = fragment.requireContext()
                    DialogHelper.showPermissionDialog(
                        request, Manifest.permission.CAMERA,
                        "53伴学请求使用相机权限，以便于您提交反馈时提供照片信息", "确定", "取消"
                    ) {
                        PermissionManager.with(fragment)
                            .permissions(Manifest.permission.CAMERA)
                            .onGranted {
                                // The result is reported back to the picker for the whole
                                // requested array, based only on the camera grant.
                                listener?.onCall(permissionArray, true)
                            }
                            .onDenied {
                                listener?.onCall(permissionArray, false)
                            }
                            .start()
                    }
                }
            })
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Single selection mode means at most one item, and an empty result sends
                    // nothing. The file's realPath is what gets uploaded.
                    result.firstOrNull()?.let {
                        sendImage(it.realPath)
                    }
                }

                override fun onCancel() {

                }
            })
    }

    private fun sendImage(absPath: String) {
        mViewModel.sendPicMsg(absPath)
    }

    private fun sendMsg() {
        // The text is trimmed first. For example, "  hi " is sent as "hi", while input made only
        // of spaces shows the empty-content toast and stays in the field.
        val msg = binding.sendMsgTxt.text.toString().trim()
        if (msg.isEmpty()) {
            ToastUtils.showShort("内容不能空")
        } else {
            mViewModel.sendMessage(msg)
            binding.sendMsgTxt.setText("")
        }
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        // Handles the first history load and each older page. The page is put in front and the
        // whole list is re-sorted. For example, existing times [10, 20] plus a page [5, 8] give
        // [5, 8, 10, 20]. It also stops the refresh spinner started by a swipe.
        observe(mViewModel.chatList) { messageList ->
            binding.swipeRefreshLayout.isRefreshing = false
            // This must be read before the insert, or a first load would never count as empty.
            val firstLoad = chatList.isEmpty()
            chatList.addAll(0, messageList)
            chatList.sortWith(compareBy { it.msgTime })
            adapter.notifyDataSetChanged()
            // A single message needs no scroll, and an older page keeps the current position.
            if (firstLoad && chatList.size > 1) {
                binding.recyclerView.scrollToPosition(chatList.size - 1)
            }
        }
        // Handles a message this user sent. After sorting, the view jumps to the last index so the
        // new message shows.
        observe(mViewModel.newChatMsg) { chatMessage ->
            chatList.add(chatMessage)
            chatList.sortWith(compareBy { it.msgTime })
            adapter.notifyDataSetChanged()
            binding.recyclerView.scrollToPosition(chatList.size - 1)
        }
        // Handles a batch of incoming messages, treated like a sent message: append, re-sort by
        // msgTime, then jump to the newest.
        observe(mViewModel.newReceiveMsgs) { receiveMessages ->
            chatList.addAll(receiveMessages)
            chatList.sortWith(compareBy { it.msgTime })
            adapter.notifyDataSetChanged()
            binding.recyclerView.scrollToPosition(chatList.size - 1)
        }
        observe(mViewModel.headerImageUrl) {
            // Only the adapter field is set here. No notify call follows, so the rows redraw on
            // the next list update.
            adapter.userHeaderImage = it
        }
    }
}
