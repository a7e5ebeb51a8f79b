/*
 * Manages the single video slot of a clock-in screen. It switches a view between empty, progress,
 * error and success states and keeps the local and remote paths of the video and its cover in step
 * with the activity's videoModel. The activity passes clicks to onClick and picked files to
 * preview and uploadFile. preview takes the first frame of the original file and uploads it as the
 * cover, while uploadFile starts the video upload, whose callbacks move the view to error or
 * success. saveModelLoadUI rebuilds this state from a saved model and resumes the step still
 * pending.
 */
package diyi.book.clockIN

import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.brirafen.tools.extension.dp2px
import com.brirafen.tools.extension.getResDrawable
import com.brirafen.tools.extension.getResString
import com.brirafen.tools.extension.letGone
import com.brirafen.tools.extension.letInvisible
import com.brirafen.tools.extension.letVisible
import com.brirafen.tools.extension.getFirstFrame
import com.brirafen.tools.extension.showToast
import com.brirafen.tools.image.loadImage
import com.brirafen.tools.utils.CommonLogger
import com.brirafen.tools.utils.Logger
import com.brirafen.tools.utils.StringUtil
import com.jalrorix.commonlib.model.ClockInRequestModel
import selection.SelectedPhotos
import diyi.book.R
import diyi.book.databinding.ActivityClockInactivityBinding
import java.io.File

/**
 * The constructor parameters are copied into the lateinit properties in init, so every property is
 * set as soon as construction ends.
 */
class ClockINVideoHelper(binding: ActivityClockInactivityBinding, activity: ClockINActivity, interactionNodeId: String) {
    lateinit var binding: ActivityClockInactivityBinding
    lateinit var activity: ClockINActivity

    //记录本节点interactionNodeId
    lateinit var interactionNodeId: String

    //记录上传状态
    private var currentVideoUploadStatus: OssUploadTypeUI? = null

    //记录当前原始文件
    lateinit var localVideoOrigin: String

    //记录本地视频路径
    lateinit var localVideoPath: String

    //记录本地封面路径
    lateinit var localCoverPath: String

    //记录网络封面路径
    lateinit var netCoverPath: String

    //记录网络影片路径
    lateinit var netVideoPath: String

    //宽高比
    var whRatio = 1f

    //封面上传状况
    private var coverUploadStatus = false

    companion object {
        /**
         * The compression stage fills the first 50 points of the progress bar, and the upload
         * fills the remaining half.
         */
        private const val COMPRESS_PERCENTAGE = 50 // 压缩阶段在进度条中所占的百分比
    }

    init {
        this.binding = binding
        this.activity = activity
        this.interactionNodeId = interactionNodeId
        //初始化UI
        fileUpdateStatusUI(OssUploadTypeUI.EMPTY)
        //模型注入
        if (this.activity.model.videoModel == null) {
            // Later methods write to videoModel without null checks, so it is created here when it
            // is absent.
            this.activity.model.videoModel = ClockInRequestModel.VideoModel()
        }
        //设置默认值
        currentVideoUploadStatus = OssUploadTypeUI.EMPTY
        // Every path starts empty, and stringIsNotEmpty checks on these fields pick the branches
        // in onClick, uploadCoverRequest and saveModelLoadUI.
        localVideoPath = ""
        localCoverPath = ""
        localVideoOrigin = ""
        netVideoPath = ""
        netCoverPath = ""
        whRatio = 1f
    }

    /**
     * 初始化事件
     */
    fun initListener() {
        // The activity itself is the listener for all three views.
        binding.clEmpty.setOnClickListener(activity)
        binding.ivDel.setOnClickListener(activity)
        binding.ivStatus.setOnClickListener(activity)
    }

    /**
     * 点击接口
     */
    fun onClick(view: View?) {
        // A null view maps to id 0, which matches no branch, so the call does nothing.
        val viewId: Int = if (view != null) view!!.id else 0
        if (viewId == R.id.cl_empty) {
            activity.openAlbumOnlyVideo()
        } else if (viewId == R.id.iv_status) {
            // A retry from the error state uploads localVideoPath again with the duration already
            // stored in the model. A tap while the view is empty or in progress does nothing.
            if (currentVideoUploadStatus === OssUploadTypeUI.ERROR) {
                uploadFile(localVideoPath, activity.model.videoModel.duration)
            } else if (currentVideoUploadStatus === OssUploadTypeUI.SUCCESS) {
                // The preview screen gets the local file path, not the remote URL.
                val intent: Intent = Intent(activity, PunchVideoPreviewActivity::class.java)
                intent.putExtra("punch_video_preview_path", localVideoPath)
                activity.startActivity(intent)
                activity.trackEvent("预览视频")
            }
        } else if (view?.id == R.id.iv_del) {
            //删除已有文件和上传
            if (StringUtil.stringIsNotEmpty(netVideoPath)) ResumableUploadHelper.deleteFile(netVideoPath,true) else ResumableUploadHelper.stopUploadFile(localVideoPath,interactionNodeId)
            // A finished video is deleted remotely, and an unfinished one has its upload stopped
            // instead. The cover is deleted only once it has a remote URL.
            if (StringUtil.stringIsNotEmpty(netCoverPath)) ResumableUploadHelper.deleteFile(netCoverPath,false)
            fileUpdateStatusUI(OssUploadTypeUI.EMPTY)
            coverUploadStatus = false
            localVideoPath = ""
            localCoverPath = ""
            netVideoPath = ""
            netCoverPath = ""
            localVideoOrigin = ""
            whRatio = 1f
            binding.sendTv.setBackgroundResource(R.drawable.bg_clickin_send)
            //记录模型删除
            if (activity.model.videoModel != null) activity.model.videoModel = ClockInRequestModel.VideoModel()
            // The picker selection and the activity's compressed-file cache are also cleared, so
            // nothing left over still points at the removed video.
            SelectedPhotos.attach(activity)
            SelectedPhotos.clear()
            activity.compressCachedFileClean()
            activity.trackEvent("删除视频")
        }
    }

    /**
     * 上传文件
     */
    fun uploadFile(localPath: String, duration: Long) {
        CommonLogger.functionEnter("localPath", localPath, duration.toString() + "")
        // localVideoPath is stored before the checks, so a rejected path still stays in this
        // field.
        localVideoPath = localPath
        if (!StringUtil.stringIsNotEmpty(localPath)) {
            showToast("文件路径为空")
            CommonLogger.ifExecute("!StringUtil.stringIsNotEmpty(localPath")
            return
        }
        val file = File(localVideoPath)
        if (!file.exists()) {
            CommonLogger.ifExecute("!file.exists()")
            showToast("文件不存在，请重新上传")
            return
        }
        // The upload starts before duration and video_url_local are written into the model.
        fileUpdateStatusUI(OssUploadTypeUI.PROGRESS)
        uploadVideoRequest()
        activity.model.videoModel.duration = duration
        activity.model.videoModel.video_url_local = localVideoPath
    }

    /**
     * 维护统一UI接口
     */
    private fun fileUpdateStatusUI(uiType: OssUploadTypeUI) {
        CommonLogger.functionEnter("fileUpdateStatusUI", uiType.toString(), currentVideoUploadStatus.toString())
        // Every state change shown on screen goes through here, so onClick and
        // requestVideoTypeRestrictions read the state that was last displayed.
        currentVideoUploadStatus = uiType
        when (uiType) {
            OssUploadTypeUI.EMPTY -> {
                letVisible(binding.clEmpty)
                letGone(binding.clVideoContent)
            }
            // PREVIEW and SUCCESS share one appearance: the ok icon and the ok text.
            OssUploadTypeUI.PREVIEW, OssUploadTypeUI.SUCCESS -> {
                letGone(binding.clEmpty)
                letVisible(binding.clVideoContent)
                letVisible(binding.ivStatus)
                letGone(binding.progressBar2)
                binding.ivStatus.setImageDrawable(binding.ivStatus.getResDrawable(R.mipmap.clock_video_content_status_ok))
                binding.tvDes.text = binding.tvDes.getResString(R.string.clock_status_ok)
            }
            OssUploadTypeUI.ERROR -> {
                letGone(binding.clEmpty)
                letVisible(binding.clVideoContent)
                letVisible(binding.ivStatus)
                letGone(binding.progressBar2)
                binding.tvDes.text = binding.tvDes.getResString(R.string.clock_status_error)
                binding.ivStatus.setImageDrawable(binding.ivStatus.getResDrawable(R.mipmap.clock_video_content_status_error))
            }
            OssUploadTypeUI.PROGRESS -> {
                letGone(binding.clEmpty)
                letVisible(binding.clVideoContent)
                // The icon is made invisible, not gone, so its space stays in the layout while the
                // progress bar is showing.
                binding.ivStatus.letInvisible()
                letVisible(binding.progressBar2)
                binding.tvDes.text = binding.tvDes.getResString(R.string.clock_status_progress)
            }
            else -> {
                letVisible(binding.clEmpty)
                letGone(binding.clVideoContent)
            }
        }
    }

    /**
     * 获取并设置显示封面
     */
    private fun uploadCoverRequest() {
        // When no cover is known, one is taken from the original video. If that still gives no
        // path, no cover is uploaded.
        if (!StringUtil.stringIsNotEmpty(localCoverPath)) {
            videoFirstFrameFile()
            if (!StringUtil.stringIsNotEmpty(localCoverPath)) {
                //没有本地视频封面了
                return
            }
        }
        // Because of short-circuit evaluation, the frame is taken again only when the cover file
        // is missing. The method stops only if the newly taken file is missing too.
        if (!File(localCoverPath).exists() && !videoFirstFrameFile().exists()) {
            //没有本地封面和视频路径了
            return
        }
        // coverUploadStatus stays false until the upload callback reports a remote URL.
        coverUploadStatus = false
        // On success, the remote URL replaces the local one in the model and in the cover view.
        ResumableUploadHelper.ossSendImage(localCoverPath, interactionNodeId) {
            coverUploadStatus = true
            netCoverPath = it
            activity.model.videoModel.img_url = netCoverPath
            calculateItemWithImageHeight(whRatio?:1f,netCoverPath)
        }
        // The local cover is shown at once, so the view does not wait for the upload.
        calculateItemWithImageHeight(whRatio?:1f,localCoverPath)
    }

    /**
     * 上传本地视频
     */
    private fun uploadVideoRequest() {
        //这里执行上传操作
        ResumableUploadHelper.ossSendVideo(localVideoPath,interactionNodeId,activity,{
            //error
            fileUpdateStatusUI(OssUploadTypeUI.ERROR)
        },{ written: Long, total: Long ->
            //刷新压缩和上传的分布点
            val percentage = COMPRESS_PERCENTAGE + (written * 100f / total / 2f).toInt()
            // Upload progress fills the second half of the bar. For example, 30 of 60 bytes
            // written gives 50 + 30*100/60/2 = 75, and a finished upload gives 100.
            progress(percentage)
        },{
            //success
            fileUpdateStatusUI(OssUploadTypeUI.SUCCESS)
            netVideoPath = it
            activity.model.videoModel?.video_url = netVideoPath
            // The state was just set to SUCCESS, so this check passes and the send button gets its
            // active background.
            if (requestVideoTypeRestrictions()) {
                binding.sendTv.setBackgroundResource(R.drawable.bg_good_order_item_3)
            }
        })

    }

    /**
     * 参数设置
     */
    private fun videoFirstFrameFile(): File {
        // The frame is read from localVideoOrigin, not from the uploaded localVideoPath. If
        // img_url or wh_ratio is missing from the result, the previous value is kept.
        val vedioMeta = File(localVideoOrigin).getFirstFrame()
        if (vedioMeta.has("img_url")) {
            localCoverPath = vedioMeta.get("img_url").asString
        }
        if (vedioMeta.has("wh_ratio")) {
            whRatio = vedioMeta.get("wh_ratio").asFloat
        }
        // The model is written even when no key was found, so it then repeats the earlier values.
        activity.model.videoModel.wh_ratio = whRatio
        activity.model.videoModel.img_url_local = localCoverPath
        // If no cover path is known, this is a File for an empty path, which callers treat as
        // missing.
        return File(localCoverPath)
    }

    /**
     * 上传进度提示刷新
     */
    fun progress(progress: Int) {
        Logger.d("percentage $progress")
        binding.progressBar2.setProgress(progress)
    }

    /**
     * 取消上传订阅
     */
    fun release() {
        ResumableUploadHelper.cancelDisposable()
    }

    /**
     * 设置原始视频并开始获取封面
     */
    fun preview(localPath: String) {
        CommonLogger.functionEnter("preview", localPath)
        // preview does not upload the video itself. It records the original file, shows progress
        // and starts the cover step.
        localVideoOrigin = localPath
        activity.model.videoModel.video_url_local_origin = localVideoOrigin
        fileUpdateStatusUI(OssUploadTypeUI.PROGRESS)
        uploadCoverRequest()
    }

    /**
     * 读取模型，填充UI
     */
    fun saveModelLoadUI(videoModel: ClockInRequestModel.VideoModel?) {
        CommonLogger.functionEnter("saveModelLoadUI", videoModel.toString())
        // This guards the model before the branches below, some of which write to it.
        if (activity.model.videoModel == null) activity.model.videoModel = ClockInRequestModel.VideoModel()
        if (videoModel != null) {
            // Null fields become empty strings, so the later emptiness and existence checks treat
            // them as absent.
            localVideoOrigin = videoModel.video_url_local_origin?:""
            localVideoPath = videoModel.video_url_local?:""
            netVideoPath = videoModel.video_url?:""
            localCoverPath = videoModel.img_url_local?:""
            netCoverPath = videoModel.img_url?:""
            whRatio = videoModel.wh_ratio
            // The order of priority is a remote video (done), then a local processed file (resume
            // its upload), then the original file (restart through activity.upload), and otherwise
            // the empty state.
            if (StringUtil.stringIsNotEmpty(netVideoPath)) {
                //存在网络视频
                fileUpdateStatusUI(OssUploadTypeUI.SUCCESS)
            } else if (StringUtil.fileExists(localVideoPath)) {
                //本地视频存在，存在则开始上传
                fileUpdateStatusUI(OssUploadTypeUI.PROGRESS)
                uploadVideoRequest()
            } else if (StringUtil.fileExists(localVideoOrigin)) {
                //原始视频存在，存在则开始上传
                fileUpdateStatusUI(OssUploadTypeUI.PROGRESS)
                //启动上传流程
                activity.upload(localVideoOrigin)
            } else {
                //本地和网络影片都不存在则清空UI
                fileUpdateStatusUI(OssUploadTypeUI.EMPTY)
            }
            // This tests the same value that was copied into netCoverPath, this time before the
            // null-to-empty conversion.
            if (StringUtil.stringIsNotEmpty(videoModel.img_url)) {
                coverUploadStatus = true
                //加载封面
                calculateItemWithImageHeight(whRatio?:1f,netCoverPath)
            } else {
                coverUploadStatus = false
                // A cover is taken and uploaded only when a local processed video path was saved.
                if (StringUtil.stringIsNotEmpty(videoModel.video_url_local)) {
                    //开始获取封面和上传
                    uploadCoverRequest()
                }
            }
        } else {
            fileUpdateStatusUI(OssUploadTypeUI.EMPTY)
        }
    }
    /**
     * 自适应计算高度
     */
    private fun calculateItemWithImageHeight(whRatio:Float = 1f,imgUrl:String) {
        // The width is fixed at 150dp, and only the height depends on the ratio.
        val targetWidth = activity.dp2px(150f).toInt()
        val layoutParams = binding.ivCover.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.width = targetWidth
        // A square or landscape video (ratio 1 or more) gets a square box. A portrait one is 1.35
        // times taller; for example, a 450px width gives a height of 607.
        if (whRatio >= 1) {
            layoutParams.height = targetWidth
        } else {
            val scale = 1.35
            layoutParams.height = (targetWidth * 1f * scale).toInt()
        }
        binding.ivCover.layoutParams = layoutParams
        //读取封面
        binding.ivCover.loadImage(imgUrl)
    }

    /**
     *请求视频状态限制
     */
     fun requestVideoTypeRestrictions():Boolean{
        // Sending is allowed only after the video upload has reached SUCCESS. The cover status is
        // not checked.
        return currentVideoUploadStatus === OssUploadTypeUI.SUCCESS
    }
}
