/*
 * Edits and submits a check-in entry that is plain text (kind 0), up to nine pictures (kind 1) or
 * one video (kind 2), and keeps an unfinished draft between visits. initData copies the intent
 * extras into the shared ClockInRequestModel, restores any JSON draft stored under a book-and-node
 * key, and shows the widgets that fit the kind. initListener connects the clicks and the ViewModel
 * LiveData events that the drag adapter raises. Picture paths are compressed into a cache folder
 * and collected into Localeimg_list, uploaded on a worker thread, then put back into local order
 * before mViewModel.sendDaka. Videos are compressed on the IO dispatcher while a Handler animates
 * progress up to 50, then handed to ClockINVideoHelper for upload.
 */
package diyi.book.clockIN

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.brirafen.lib_tga.TgaHelper
import com.brirafen.tools.utils.CommonLogger
import com.quavatec.os.app.baselib.utils.ViewUtils
import com.google.gson.Gson
import com.jalrorix.commonlib.activity.NewBaseActivity
import com.jalrorix.commonlib.model.ClockInRequestModel
import com.jalrorix.commonlib.model.DyEmojiModel
import com.jalrorix.tools.EmojiManager
import com.jalrorix.tools.PermissionHelper
import com.jalrorix.tools.StorageAdapterUtil
import com.jalrorix.util.Utils

import core.easyPhotos.models.album.entity.Photo
import core.easyPhotos.ui.PreviewActivity
import core.silicompressor.videocompression.MediaController

import app.listener.EmojiSelectListener
import app.support.AppPrefs
import app.support.DigestUtils
import app.support.Logger2
import app.book.helper.LuBanHelper
import media.VideoUtils
import compressor.VideoCompressor
import diyi.book.R
import diyi.book.adapter.DragAdapter
import diyi.book.adapter.EmojiAdapter
import diyi.book.databinding.ActivityClockInactivityBinding
import diyi.book.callback.OssUploadCallback
import diyi.book.vm.ClockInVM
import setting.ImageLoaderHelper
import immersive.ImmersiveHelper
import jalrorix.commonlib.model.OssModuleUploadBaseModel
import photo.album.AlbumLauncher
import picker.AlbumCallback
import selection.SelectedPhotos
import engine.AlbumConfigProvider

import java.io.File
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.concurrent.CountDownLatch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.concurrent.thread

class ClockINActivity : NewBaseActivity<ClockInVM, ActivityClockInactivityBinding>(), EmojiSelectListener, View.OnClickListener {
    /**
     * Selected photos for the grid, created in initView; the draft restore and several observers
     * dereference it with !!, so those paths need initView to have run first.
     */
    var mAdapter: DragAdapter? = null
    var itemTouchHelper: ItemTouchHelper? = null
    var callback: ItemTouchHelper.Callback? = null
    /**
     * Request being built; onReonSavePhotoInstanceState replaces it with the restored draft and
     * then writes the current intent's identifiers back into it.
     */
    var model = ClockInRequestModel()
    /**
     * Entry type read from INTENT_KIND with default 1: 0 is text only, 1 is pictures, 2 is video
     * (see isVideo).
     */
    var kind = 1

    /**
     * Set once the stored draft has been cleared, so onPause does not write the finished entry
     * back.
     */
    var isDel = false
    var myEmojiAdapter: EmojiAdapter? = null
    /**
     * Created only in video mode, so every null-safe call on it does nothing for text and picture
     * entries.
     */
    var clockINVideoHelper: ClockINVideoHelper? = null
    /**
     * Main-thread handler that carries the compression progress ticks;
     * removeCallbacksAndMessages(null) drops every pending tick at once.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Result of the last video compression, null until one finishes; onDestroy deletes the
     * compressed cache only when this is false.
     */
    var compressed: Boolean? = null


    /**
     * Intent extra keys; INTENT_BOOKID and INTENT_SECTION_SUB_NAME are read with !!, so a caller
     * that leaves either out makes initData throw.
     */
    companion object {
        const val INTENT_KIND = "kind"
        const val INTENT_PAGEID = "pageid"
        const val INTENT_CONTROLLID = "controllid"
        const val INTENT_BOOKID = "bookid"
        const val INTENT_SECTION_ID = "section_id"
        const val INTENT_SECTION_NAME = "section_name"
        const val INTENT_SECTION_SUB_NAME = "section_sub_name"


    }

    /**
     * Hidden window height in pixels from the previous layout pass, used to spot a keyboard
     * opening or closing.
     */
    var recordVisibleRec = 0

    /**
     * On every layout pass the hidden height is the root view's height minus the bottom of the
     * visible frame; only a change of more than 200 px from the last pass counts as the keyboard
     * opening or closing, which filters out small layout changes.
     */
    private fun controlKeyboardLayout(root: View, scrollToView: View) {
        root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val rect = Rect()
                // 获取root在窗体的可视区域
                root.getWindowVisibleDisplayFrame(rect)
                // 获取root在窗体的不可视区域高度(被其他view遮挡的区域高度)
                val rootInvisibleHeight = root.rootView.height - rect.bottom
                // 不可视区域高度变化超过200，则认为键盘状态改变
                if (Math.abs(rootInvisibleHeight - recordVisibleRec) > 200) {
                    // Keyboard now open: bgView is shifted up, and the emoji panel is closed with
                    // emoIcon's tag reset to true, so the next emoji tap opens the panel again.
                    if (rootInvisibleHeight > 200) {
                        //获取 scrollToView 在窗体的坐标
                        val location = IntArray(2)
                        scrollToView.getLocationInWindow(location)
                        //计算 root 滚动高度，使 scrollToView 在可见区域的底部
                        var srollHeight = (location[1] + scrollToView.height) - rect.bottom
                        if (srollHeight < 0) srollHeight = 0
                        mViewBinding.bgView.translationY = - srollHeight.toFloat()
                        ViewUtils.hide(mViewBinding.emojiRecycle)
                        ViewUtils.hide(mViewBinding.deleteEmoji)
                        mViewBinding.emoIcon.setImageDrawable(ContextCompat.getDrawable(this@ClockINActivity, R.drawable.ic_add_emo))
                        mViewBinding.emoIcon.tag = true
                    } else {
                        // Keyboard closed: the content goes back to its normal position.
                        mViewBinding.bgView.translationY = 0f
                    }
                }
                // 更新记录不可见view的高度值
                recordVisibleRec = rootInvisibleHeight
            }
        })
    }

    /**
     * Sends a soft-keyboard DEL key-down to the text field, so it deletes at the cursor just as
     * the backspace key would; nothing is sent while the field is empty.
     */
    private fun deleteEmoji() {
        if (!TextUtils.isEmpty(mViewBinding.contentEdt.text)) {
            val keyEventDown =
                    KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                            KeyEvent.FLAG_SOFT_KEYBOARD or KeyEvent.FLAG_KEEP_TOUCH_MODE)
            mViewBinding.contentEdt.dispatchKeyEvent(keyEventDown)
        }
    }

    //是视频
    val isVideo: Boolean
        get() = kind == 2

    /*
    本地缓存的 key：书籍id_题目id + dy + 后缀
    */
    private fun getClockInKeySp(): String {
        // For example bookid "b1" and node 7 give "b1_7dy" followed by Utils.getSpKeySuffix();
        // this key names the preferences file that holds the draft.
        return model.bookid + "_" + model.interaction_node_id + "dy" + Utils.getSpKeySuffix()
    }

    /*
    外部文件目录下的 file_zip_cache/
     */
    private fun getPhotoZipPath(context: Context): File? {
        return context.getExternalFilesDir("file_zip_cache")
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_clock_inactivity
    }

    /**
     * Reads the identifiers and sets up the kind-specific widgets; kind must be set before the
     * draft restore, which branches on it.
     */
    override fun initData() {
        kind = (intent.getIntExtra(INTENT_KIND, 1))

        model.page_id = (intent.getIntExtra(INTENT_PAGEID, 0))
        model.interaction_node_id = (intent.getIntExtra(INTENT_CONTROLLID, 0))
        model.bookid = (intent.getStringExtra(INTENT_BOOKID)!!)
        model.section_id = (intent.getIntExtra(INTENT_SECTION_ID, 0))
        model.section_name = (intent.getStringExtra(INTENT_SECTION_NAME))
        model.section_sub_name = (intent.getStringExtra(INTENT_SECTION_SUB_NAME)!!)
        model.kind = (kind)
        if (kind == 0) {
            ViewUtils.hide(mViewBinding.mRecycleView)
            ViewUtils.hide(mViewBinding.addImgIcon)
        } else if (isVideo) {
            ViewUtils.hide(mViewBinding.mRecycleView)
            ViewUtils.hide(mViewBinding.addImgIcon)
            ViewUtils.show(mViewBinding.clVideo)
            // The helper gets the binding and the node id as a string; later helpers calls depend
            // on this instance existing.
            clockINVideoHelper = ClockINVideoHelper(mViewBinding, this, model.interaction_node_id.toString())
        }
        kind.toString()
        // Runs after the video helper exists, so a restored video draft can reach saveModelLoadUI.
        onReonSavePhotoInstanceState() //恢复缓存
    }


    override fun initListener() {
        // Only does anything in video mode, where initData has created the helper.
        clockINVideoHelper?.initListener()
        mViewBinding.addImgIcon.setOnClickListener(this)
        mViewBinding.emoIcon.setOnClickListener(this)
        mViewBinding.sendTv.setOnClickListener(this)
        mViewBinding.dismissTv.setOnClickListener(this)
        mViewBinding.deleteEmoji.setOnClickListener(this)
        mViewBinding.contentEdt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Only text entries tie the send button's look to whether text is present; picture and
            // video modes set it when media changes.
            override fun afterTextChanged(s: Editable?) {
                if (kind == 0) {
                    if (mViewBinding.contentEdt.text!!.length > 0) {
                        mViewBinding.sendTv.setBackgroundResource(R.drawable.bg_good_order_item_3)
                    } else {
                        mViewBinding.sendTv.setBackgroundResource(R.drawable.bg_clickin_send)
                    }
                }
            }
        })
        // The filter returns the typed or pasted text with every newline turned into a space, so
        // content stays on one line.
        mViewBinding.contentEdt.filters = arrayOf<InputFilter>(InputFilter { source, _, _, _, _, _ ->
            //换行替换为空格
            source?.toString()?.replace("\n", " ")
        })
        // Events from the adapter: 1 opens the picker in picture mode, 3 follows a removal, 2
        // closes the screen, 5 rebuilds the grid from the model's saved paths.
        mViewModel.eventLiveData.observe(this) {
            if (it.data == 1) {
                if (kind == 1) { //拍图
                    trackEvent("添加图片")
                    openAmbl()
                }
            } else if (it.data == 3) {
                trackEvent("删除图片")
                if (kind != 0) {
                    // After a removal the send button keeps its active look only while at least
                    // one photo remains.
                    if (mAdapter!!.photoPaths.size != 0) {
                        mViewBinding.sendTv.setBackgroundResource(R.drawable.bg_good_order_item_3)
                    } else
                        mViewBinding.sendTv.setBackgroundResource(R.drawable.bg_clickin_send)
                }
                // Rebuilds Localeimg_list from the adapter's remaining paths.
                getImageListData()
            } else if (it.data == 2) {
                if (isVideo)
                    // Leaving a video entry deletes the compressed copies.
                    compressCachedFileClean()
                finish()
            } else if (it.data == 5) {
                // With no saved paths nothing is restored.
                if (model.Localeimg_list == null || model.Localeimg_list!!.isEmpty()) {
                } else {
                    // After 500 ms each saved path is wrapped in a new Photo and the whole set is
                    // given to the adapter.
                    mViewBinding.dismissTv.postDelayed(Runnable {
                        val list = mutableListOf<Photo>()
                        for (item in model.Localeimg_list) {
                            val pho = Photo()
                            pho.path = item
                            pho.dsint = "img"
                            list.add(pho)
                        }
                        mAdapter!!.setPhotos(list)
                    }, 500)
                }
            }
        }
        mViewModel.preViewLiveData.observe(this) {
            // The preview reads its photo list from SelectedPhotos, so it is refilled with the
            // current photos before each preview.
            SelectedPhotos.clear()
            mAdapter!!.photos.forEach {
                SelectedPhotos.add(it)
            }
            PreviewActivity.B(this, -1, it.data!!, false)
        }
        // Keeps Localeimg_list in step with the grid's drag order; for example moving from 0 to 2
        // turns [a, b, c] into [b, c, a]. This assumes list indexes match adapter positions.
        mViewModel.changeImgPosLiveData.observe(this) {
            if (model.Localeimg_list == null)
                return@observe
            trackEvent("拖动顺序")
            val tempData = model.Localeimg_list[it.data!!.fromPosition]
            model.Localeimg_list.removeAt(it.data!!.fromPosition)
            model.Localeimg_list.add(it.data!!.toPosition, tempData)
        }
        mViewModel.netWorkRequestStatus.observe(this) {
            // True means the request succeeded, so the draft is removed; otherwise the current
            // state is saved so it can be retried.
            if (it.data!!) {
                ondelSavePhotoInstanceState()
            } else {
                onSavePhotoInstanceState()
            }
        }
        mViewModel.errorMessageLiveData.observe(this) {
            // A null or non-string error shows the same content-rejection message; only a string
            // is shown as it stands.
            if (it.data == null) {
                toast("您提交的内容涉嫌违法违规，请重新上传")
            } else if (it.data is String) {
                toast(it.data as String)
            } else {
                toast("您提交的内容涉嫌违法违规，请重新上传")
            }
        }

    }

    /**
     * Sets up the keyboard watcher, a 3-column grid (4 on tablets) with 6 dp top and right gaps,
     * and the drag adapter; the adapter shares mViewModel, which is how its events come back to
     * the observers above.
     */
    override fun initView() {
        val mRootView = mViewBinding.mRootView
        val spaceView = mViewBinding.spaceView
        controlKeyboardLayout(mRootView, spaceView)
        mViewBinding.emoIcon.tag = true
        if (Utils.isPad(this)) {
            mViewBinding.contentEdt.textSize = 18f
        }
        ImmersiveHelper.getInstance().init(this, null)
        val gridLayoutManager = GridLayoutManager(this, if (Utils.isPad(this)) 4 else 3)
        mViewBinding.mRecycleView.layoutManager = gridLayoutManager
        mViewBinding.mRecycleView.itemAnimator = DefaultItemAnimator()
        mViewBinding.mRecycleView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.set(0, Utils.dp2px(this@ClockINActivity, 6f), Utils.dp2px(this@ClockINActivity, 6f), 0)
            }
        })
        mAdapter = DragAdapter(this, arrayListOf<Photo>(), mViewModel)

        mViewBinding.mRecycleView.adapter = mAdapter

        // ItemDragTouchHelperCallback uses the adapter to let items be dragged into a new order.
        callback = ItemDragTouchHelperCallback(mAdapter)
        itemTouchHelper = ItemTouchHelper(callback!!)
        itemTouchHelper!!.attachToRecyclerView(mViewBinding.mRecycleView)
    }

    /**
     * Saves the draft and then finishes.
     */
    override fun onBackPressed() {
        onSavePhotoInstanceState()
        finish()
    }

    /**
     * Reports a button click on this page under the given button name.
     */
    fun trackEvent(btnName: String) {
        val allparams = HashMap<String, Any?>()
        allparams["page"] = "打卡编辑"
        allparams["button"] = btnName
        TgaHelper.trackEvent("nb_app_click", allparams)
    }

    /**
     * Clears Localeimg_list, then compresses only the photos whose file name is not yet in the
     * cache folder; the list is refilled in getAlreadyZipData, which runs after compression when
     * any was needed, so the list stays empty until that callback runs.
     */
    fun getImageListData() {
        if (mAdapter != null) {
            model.Localeimg_list.clear()
            if (mAdapter!!.photoPaths.isNotEmpty()) {
                val zipList = arrayListOf<String>()
                for (s in mAdapter!!.photoPaths) {
                    // The cache is searched by the last path segment alone, so two photos with the
                    // same file name in different folders map to one cached file.
                    if (!File(getPhotoZipPath(this), s.split("/").last()).exists()) {
                        zipList.add(s)
                    }
                }
                if (zipList.isNotEmpty()) {
                    LuBanHelper.zipAlreadyImage(this, zipList) {
                        getAlreadyZipData()
                    }
                } else {
                    getAlreadyZipData()
                }

            }
        }

    }

    /**
     * Walks the adapter's paths in display order and adds the compressed copy when one exists,
     * else the original; for example /dcim/a.jpg becomes the cached a.jpg once that file exists.
     */
    private fun getAlreadyZipData(){
        for (s in mAdapter!!.photoPaths) {
            val filePath = s.split("/")
            val newPath = File(getPhotoZipPath(this), filePath[filePath.size-1])
            if (!newPath.exists())
                model.Localeimg_list.add(s)
            else
                model.Localeimg_list.add(newPath.absolutePath)
        }
    }

    /**
     * Reads the JSON draft for this book and node; a missing draft leaves the fresh model
     * untouched. The local model hides the field until it is assigned further down, so all UI
     * restoration reads the stored copy.
     */
    private fun onReonSavePhotoInstanceState() {
        ImageLoaderHelper.config = AlbumConfigProvider.getConfig()
        val clockInKeySp = getClockInKeySp()
        val string = AppPrefs.getInstance(this).getPrefs(clockInKeySp).getString("clock_in_save_string", null)
        if (string == null) {
            return
        } else {
            val model = Gson().fromJson(string, ClockInRequestModel::class.java)
            if (model.videoModel == null) {
                model.videoModel = ClockInRequestModel.VideoModel()
            }
            // Saved pictures are shown again only in picture mode; other kinds ignore stored
            // paths.
            if (!model.Localeimg_list.isNullOrEmpty() && kind == 1) { //恢复图片
                val photos = mutableListOf<Photo>()
                for (item in model.Localeimg_list) {
                    val pho = Photo()
                    pho.path = item
                    pho.dsint = "img"
                    photos.add(pho)
                }
                ViewUtils.show(mViewBinding.mRecycleView)
                mAdapter!!.setPhotos(photos)
            }
            if (model.content != null && model.content.isNotEmpty()) { //恢复内容
                mViewBinding.contentEdt.setText(model.content)
            }

            if (kind == 0) { //恢复文本
                if (model.content != null && model.content.isNotEmpty()) {
                    mViewBinding.sendTv.setBackgroundResource(R.drawable.bg_good_order_item_3)
                }
            } else if (isVideo) { //恢复视频
                // The video UI is rebuilt from the stored videoModel, which is never null because
                // a missing one was replaced above; the send button becomes active only when the
                // helper accepts the restored video.
                clockINVideoHelper?.saveModelLoadUI(model.videoModel)
                if (clockINVideoHelper?.requestVideoTypeRestrictions() == true) {
                    mViewBinding.sendTv.setBackgroundResource(R.drawable.bg_good_order_item_3)
                }

            } else if (mAdapter != null) { //重新赋值之后需要重新判断
                mViewBinding.sendTv.setBackgroundResource(R.drawable.bg_good_order_item_3)
            }
            // After the swap, the identifiers and kind are taken from the current intent again, so
            // a stored draft cannot change which book, node or section the entry belongs to.
            this.model = model
            this.model.page_id = (intent.getIntExtra(INTENT_PAGEID, 0))
            this.model.interaction_node_id = (intent.getIntExtra(INTENT_CONTROLLID, 0))
            this.model.bookid = (intent.getStringExtra(INTENT_BOOKID)!!)
            this.model.section_id = (intent.getIntExtra(INTENT_SECTION_ID, 0))
            this.model.section_name = (intent.getStringExtra(INTENT_SECTION_NAME))
            this.model.section_sub_name = (intent.getStringExtra(INTENT_SECTION_SUB_NAME)!!)
            this.model.kind = (intent.getIntExtra(INTENT_KIND, 1))
        }
    }

    /**
     * Copies the current text into the model and stores the whole model as JSON under the draft
     * key; apply() writes it in the background.
     */
    fun onSavePhotoInstanceState() {
        model.content = mViewBinding.contentEdt.text!!.toString()
        val string = Gson().toJson(model)
        val clockInKeySp = getClockInKeySp()
        AppPrefs.getInstance(this).getPrefs(clockInKeySp).edit().putString("clock_in_save_string", string).apply()
    }

    /**
     * Clears every value in this draft's preferences file and sets isDel, so later pauses do not
     * save it again.
     */
    private fun ondelSavePhotoInstanceState() {
        val clockInKeySp = getClockInKeySp()
        AppPrefs.getInstance(this).getPrefs(clockInKeySp).edit().clear().apply()
        isDel = true
    }

    /**
     * After the storage permission is granted, opens the picture picker limited to the places left
     * out of nine; for example four chosen photos leave five. Camera, compression and preview are
     * turned off through ImageLoaderHelper's settings.
     */
    private fun openAmbl() {
        PermissionHelper.request(this, {
            var n = 9
            if (mAdapter != null) {
                n = 9 - mAdapter!!.photoPaths.size
            }
            AlbumLauncher.newAlbumBuilder(this, true, AlbumConfigProvider.getConfig()).setCount(n) //int
                .apply {
                    ImageLoaderHelper.authority = "com.dyedu.hxedu.fileprovider"
                    ImageLoaderHelper.isCameraEnabled = false
                    ImageLoaderHelper.isCompressEnabled = false
                    ImageLoaderHelper.selectMode = 0
                    ImageLoaderHelper.isPreviewEnabled = false
                }.start(
                        object : AlbumCallback() {
                            override fun onCancel() {
                                CommonLogger.commonLogger("EasyPhotos onCancel")
                            }

                            override fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean) {
                                CommonLogger.commonLogger("EasyPhotos onResult")
                                photos?.let {
                                    CommonLogger.commonLogger("EasyPhotos onResult photos != null size: " + it.size)
                                    if (kind != 0) {
                                        mViewBinding.sendTv.setBackgroundResource(R.drawable.bg_good_order_item_3)
                                    }
                                    // Puts the photos already in the grid in front of the new
                                    // picks in their old order: existing [a, b] reversed is [b,
                                    // a], inserting each at 0 into new [c] gives [b, c] and then
                                    // [a, b, c].
                                    if (mAdapter != null) {
                                        val reversed = mAdapter!!.photos
                                        reversed.reverse()
                                        for (item in reversed) {
                                            it.add(0, item)
                                        }
                                    }
                                    ViewUtils.show(mViewBinding.mRecycleView)
                                    mAdapter!!.setPhotos(it)
                                    // Starts compressing any new photos and refills
                                    // Localeimg_list.
                                    getImageListData()
                                }
                                        ?: CommonLogger.commonLogger("EasyPhotos onResult photos == null")
                            }

                        }
                )
        }, null, StorageAdapterUtil.getSpecificPermission(this, true, true))
    }

    /**
     * After the storage permission is granted, opens the picker for one video of at most 301000
     * ms; a pick is previewed and its upload starts at once.
     */
    fun openAlbumOnlyVideo() {
        PermissionHelper.request(this, {
            AlbumLauncher.newAlbumBuilder(this, true, AlbumConfigProvider.getConfig()).setCount(1) //int
                .apply {
                    ImageLoaderHelper.authority = "com.dyedu.hxedu.fileprovider"
                    ImageLoaderHelper.mimeTypes = Arrays.asList("video")
                    ImageLoaderHelper.maxVideoDurationMs = 301000L //选择的视频时长上限为301秒
                    ImageLoaderHelper.isCameraEnabled = false
                    ImageLoaderHelper.isCompressEnabled = false
                    ImageLoaderHelper.selectMode = 0
                }.start(
                        object : AlbumCallback() {
                            override fun onCancel() {
                                CommonLogger.commonLogger("EasyPhotos onCancel")
                                if (isVideo) {
                                    trackEvent("取消选择视频")
                                }
                            }

                            override fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean) {
                                CommonLogger.commonLogger("EasyPhotos onResult")
                                photos?.let {
                                    CommonLogger.commonLogger("EasyPhotos onResult photos != null size: " + it.size)
                                }
                                        ?: CommonLogger.commonLogger("EasyPhotos onResult photos == null")
                                if (photos != null && photos.size > 0) {
                                    clockINVideoHelper?.preview(photos[0].path)
                                    upload(photos[0].path)
                                }

                                if (isVideo) {
                                    trackEvent("下一步")
                                }
                            }

                        }
                )
        }, null, StorageAdapterUtil.getSpecificPermission(this, false, true))
    }

    /**
     * The coroutine starts on the main dispatcher, deletes old compressed files, and compresses on
     * IO. Meanwhile the progress ticker started at the end of this method runs until compression
     * returns. After a cancel the ticks are dropped and nothing is uploaded; otherwise progress
     * jumps to 50 and the duration is passed in seconds.
     */
    fun upload(videoPath: String) {
        CoroutineScope(Dispatchers.Main).launch {
            compressCachedFileClean()
            compressed = withContext(Dispatchers.IO) {
                VideoCompressor.setContext(this@ClockINActivity)
                VideoCompressor.compress(videoPath, "")

            }

            if (MediaController.e) { //已取消
                handler.removeCallbacksAndMessages(null)
                return@launch
            }
            handler.removeCallbacksAndMessages(null)
            clockINVideoHelper?.progress(50)
            var uploadPath = videoPath
            // The compressed output at MediaController.c.path is uploaded only when compression
            // returned true and that file exists; otherwise the original video is uploaded.
            if (compressed == true && !MediaController.c.path.isNullOrEmpty() && File(MediaController.c.path).exists()) {
                uploadPath = MediaController.c.path
            }
            //上传
            clockINVideoHelper?.uploadFile(uploadPath, VideoUtils.getDuration(uploadPath) / 1000)
        }
        // Runs before the coroutine's first suspension returns, so the ticker starts while
        // compression is still running.
        handler.removeCallbacksAndMessages(null)
        updateCompressProgress(VideoUtils.getDuration(videoPath))
    }


    /**
     * Splits the video length into 50 steps and reports 1 through 49, one per step; for example a
     * 100000 ms video ticks every 2000 ms. A non-positive length shows no ticks, and upload()
     * cancels the ticks when compression ends.
     */
    private fun updateCompressProgress(timeMillis: Long) {
        if (timeMillis <= 0) {
            return
        }
        var progress = 1
        val checkTime = timeMillis / 50L
        val runnable = object : Runnable {
            override fun run() {
                if (progress < 50) {
                    clockINVideoHelper?.progress(progress++)
                    handler.postDelayed(this, checkTime)
                }
            }
        }
        handler.postDelayed(runnable, checkTime)
    }


    /**
     * Deletes every file in the compressedVideo folder; a null folder or listing fails the cast
     * and is only logged.
     */
    fun compressCachedFileClean() {
        try {
            val files = getExternalFilesDir("compressedVideo")?.listFiles() as Array<File>
            files.forEach { file ->
                file.delete()
            }
        } catch (e: Exception) {
            Logger2.log(null, null, e.toString())
        }
    }

    /**
     * Checks that the entry has something to send for its kind: text for kind 0, at least one
     * photo for pictures, and an accepted video for video mode. It then shows loading, copies the
     * text into the model, and sends it directly when there are no local images.
     */
    private fun sendData() {
        if (kind == 0) { //文本
            if (mViewBinding.contentEdt.text!!.isEmpty()) {
                toast("内容不能为空")
                return
            }
        } else if (!isVideo) {
            if (mAdapter == null) {
                toast("图片不能为空")
                return
            }
            if (mAdapter!!.photoPaths.isEmpty()) {
                toast("图片不能为空")
                return
            }
            if (mAdapter!!.photoPaths.size == 0) {
                toast("图片不能为空")
                return
            }
        } else {
            if (clockINVideoHelper != null && !clockINVideoHelper!!.requestVideoTypeRestrictions()) {
                toast("请上传视频")
                return
            }
        }
        mViewModel.showLoading()
        model.content = mViewBinding.contentEdt.text!!.toString()

        if (model.Localeimg_list.isNullOrEmpty()) {
            mViewModel.sendDaka(model)
        } else {
            sendImgToOss(model)
        }

    }

    //先去异步上传，全部上传完成之后再走后面的流程
    private fun sendImgToOss(data: ClockInRequestModel) {
        // Runs on a worker thread because await blocks until every image has reported. Each
        // success or error counts the latch down once, so a callback that never fires keeps this
        // thread waiting.
        thread {
            val downLatch = CountDownLatch(data.Localeimg_list.size)
            data.img_listoss.clear()
            for (item in data.Localeimg_list) {
                LuBanHelper.ossSendImage(item, this, object : OssUploadCallback {
                    override fun ossSendSuccess(ossModel: OssModuleUploadBaseModel) {
                        data.img_listoss.add(ossModel.netUrl)
                        downLatch.countDown()
                    }

                    override fun ossSendError() {
                        downLatch.countDown()
                    }

                }, DigestUtils.md5OfString(item), true)
            }
            downLatch.await()
            // Fewer URLs than local paths means some upload failed: the draft is saved and the
            // user is asked to retry, and nothing is sent.
            if (data.img_listoss.size != data.Localeimg_list.size) {
                hideProgress()
                onSavePhotoInstanceState()
                runOnUiThread {
                    toast("上传出错，请重试")
                }
                return@thread
            }

            // Rebuilds img_list in local order by finding, for each local path, the first returned
            // URL that contains the MD5 of that path; for example if a.jpg hashes to h1, the URL
            // holding h1 goes first even if it came back last.
            data.img_list.clear()
            for (item in data.Localeimg_list) {
                val md5 = DigestUtils.md5OfString(item)
                for (httpItem in data.img_listoss) {
                    if (httpItem.contains(md5)) {
                        data.img_list.add(httpItem)
                        break
                    }
                }
            }
            mViewModel.sendDaka(data) //发送
        }
    }

    /**
     * After the button handling, every click is also passed to the video helper, which does
     * nothing outside video mode.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.sendTv -> {
                trackEvent("发送")
                sendData()
            }
            R.id.addImgIcon -> {
                trackEvent("添加图片")
                openAmbl()
            }
            R.id.emoIcon -> {
                emojiClick()
            }
            R.id.dismissTv -> {
                trackEvent("取消")
                onSavePhotoInstanceState()
                finish()
            }
            R.id.deleteEmoji -> {
                deleteEmoji()
            }
        }
        clockINVideoHelper?.onClick(v)
    }

    override fun onPause() {
        super.onPause()
        // Saves the draft on every pause unless it was cleared after a successful send.
        if (!isDel) //不是删除
            onSavePhotoInstanceState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackEnterEvent()
    }

    /**
     * Reports entry to this page with the node id, section sub-name and book id taken from the
     * model as it stands at that moment.
     */
    private fun trackEnterEvent() {
        val allparams = HashMap<String, Any?>()
        allparams["page"] = "打卡编辑"
        allparams["exercise_id"] = model.interaction_node_id.toString() // 打卡题id
        allparams["chapter_name"] = model.section_sub_name // 二级目录
        allparams["book_id"] = model.bookid // 书籍id
        TgaHelper.trackEvent("nb_app_view_enter", allparams)
    }

    /**
     * Releases the video helper, drops pending ticks and cancels every compression; compressed
     * files are deleted only when the last compression returned false.
     */
    override fun onDestroy() {
        super.onDestroy()
        clockINVideoHelper?.release()
        handler.removeCallbacksAndMessages(null)
        VideoCompressor.setContext(this)
        VideoCompressor.cancelAll()
        if (compressed == false) {
            compressCachedFileClean()
        }
    }

    /**
     * A true tag means the next tap opens the emoji panel: the keyboard is hidden, the icon
     * becomes a keyboard, and the adapter is created on first use with 7 columns, or 13 on
     * tablets, and refilled each time. Otherwise the keyboard comes back and the panel closes.
     */
    private fun emojiClick() {
        if (mViewBinding.emoIcon.tag == true) {
            Utils.hideSoftKeyboard(this, mViewBinding.contentEdt)
            mViewBinding.emoIcon.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.comment_ic_keyboard))
            //显示
            if (myEmojiAdapter == null) {
                myEmojiAdapter = EmojiAdapter()
                mViewBinding.emojiRecycle.layoutManager = GridLayoutManager(this, if (Utils.isPad(this)) 13 else 7)
                mViewBinding.emojiRecycle.adapter = myEmojiAdapter
            }
            ViewUtils.show(mViewBinding.emojiRecycle)
            ViewUtils.show(mViewBinding.deleteEmoji)
            myEmojiAdapter?.setData(EmojiManager.getInstance().loadEmojiList(this), this)
        } else {
            Utils.showSoftKeyboard(this, mViewBinding.contentEdt)
            ViewUtils.hide(mViewBinding.emojiRecycle)
            ViewUtils.hide(mViewBinding.deleteEmoji)
            mViewBinding.emoIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_add_emo))
        }
        //设置好之后再取非
        mViewBinding.emoIcon.tag = !(mViewBinding.emoIcon.tag == true)
    }

    /**
     * Inserts the emoji's name at the cursor start; the model must not be null, or the !! throws.
     */
    override fun onEmojiItemSelect(emojiall_position: Int, model: DyEmojiModel?) {
        val index = mViewBinding.contentEdt.selectionStart //获取光标所在位置
        val edit: Editable = mViewBinding.contentEdt.text!! //获取EditText的文字
        edit.insert(index, model!!.name) //光标所在位置插入文字
    }

}
