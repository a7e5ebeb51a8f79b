/*
 * Shows update notes in a dialog and, when the update button is pressed, downloads an APK and
 * passes it to an installer. A click goes through checkState(STATE_DOWNLOADING), which requests
 * storage permission and then calls checkData to start the download through DownloadHelper. The
 * download callbacks update the progress views on the main thread. Failure, or any install
 * attempt, calls checkState(STATE_INIT) to bring the button back. The state field keeps the last
 * state passed to checkState and is read when a download finishes.
 */
package com.evvitec.helper53.widget.dialog

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import com.syvora.util.AppExitHelper
import com.blankj.utilcode.util.PermissionUtils
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.invisible
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.ToastUtil
import com.evvitec.foundation.util.runOnMainThread
import com.evvitec.helper53.widget.util.DownloadHelper
import com.evvitec.helper53.widget.util.createGradientButtonSelector
import com.milavik.helper53.common.R
import com.milavik.helper53.common.databinding.VersionDialogBinding
import java.io.File
import kotlin.properties.Delegates

class VersionDialog(
    context: Context, var content: String?,
    private var downloadUrl: String?,
    val downloadFailedAction: (() -> Unit)? = null, onClose: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null
) : Dialog(context, R.style.LightDialog) {
    /**
     * Holds the last non-null value passed to checkState; onDownloadSuccess reads it to decide
     * whether to install.
     */
    private var state: Int = 0

    /**
     * notNull throws if read before it is assigned, so init assigns it before anything else
     * touches the binding.
     */
    private var _binding: VersionDialogBinding by Delegates.notNull()

    init {
        _binding = VersionDialogBinding.inflate(layoutInflater)
        setContentView(_binding.root)
        setCanceledOnTouchOutside(true)
        window?.run {
            // ColorDrawable(0) is fully transparent, so only the inflated layout draws over the
            // dimmed screen.
            setBackgroundDrawable(ColorDrawable(0))
            val amountParams = attributes
            amountParams.dimAmount = 0.5f
            // dp(270) is cut to an Int in pixels.
            amountParams.width = dp(270).toInt()
        }
        _binding.updateBtn.background = createGradientButtonSelector(context)
        _binding.updateBtn.throttleClick {
            checkState(STATE_DOWNLOADING)
        }
        // onClose runs only for the close icon, while onDismiss below runs on every dismissal,
        // including a touch outside.
        _binding.closeIV.throttleClick {
            dismiss()
            onClose?.invoke()
        }
        _binding.contentTV.text = content
        setOnDismissListener {
            onDismiss?.invoke()
        }
    }

    private fun checkData() {
        // A null or blank URL makes this do nothing, so the update button stays visible.
        downloadUrl?.let {
            if (it.isBlank()) {
                return
            }
            _binding.updateBtn.invisible()
            _binding.progressBar.visible()
            _binding.progressTV.visible()
            _binding.progressBar.progress = 0
            // Each download uses this same fixed file name.
            val fileName = "tmp.apk"
            DownloadHelper.getInstance()
                .download(context, downloadUrl, "", fileName, object : DownloadHelper.DownloadCallback {
                    override fun onDownloadFailed() {
                        // The callbacks may arrive off the main thread, so every view change is
                        // posted to it.
                        runOnMainThread {
                            _binding.progressBar.gone()
                            downloadFailedAction?.invoke()
                            ToastUtil.show(context.getString(R.string.msg_version_download_fail))
                            // Brings the update button back so the user can try again.
                            checkState(STATE_INIT)
                        }
                    }

                    override fun onDownloadSuccess(file: File) {
                        // This check runs on the callback's thread, before anything is posted.
                        if (state == STATE_RETRY) {
                            return
                        }
                        runOnMainThread {
                            try {
                                file.path.run {
                                    AppExitHelper.installApk(this)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                ToastUtil.show(context.getString(R.string.msg_install_fail))
                            } finally {
                                // finally restores the button whether or not installApk throws.
                                checkState(STATE_INIT)
                            }
                        }
                    }

                    @SuppressLint("SetTextI18n")
                    override fun onDownloading(progress: Int, total: Long) {
                        runOnMainThread {
                            _binding.progressBar.progress = progress
                            // progress is an integer percentage, e.g. 42 is shown as "42%".
                            _binding.progressTV.text = "$progress%"
                        }
                    }
                })
        }
    }

    private fun checkState(state: Int?) {
        when (state) {
            STATE_INIT -> {
                _binding.updateBtn.visible()
                _binding.progressBar.invisible()
                _binding.progressTV.invisible()
            }

            STATE_DOWNLOADING -> {
                // Both onDenied and onGranted call checkData, so the download starts even when
                // permission is refused.
                PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).callback(
                    object : PermissionUtils.SimpleCallback {
                        override fun onDenied() {
                            checkData()
                        }

                        override fun onGranted() {
                            checkData()
                        }
                    }
                ).request()
            }
        }
        // The field is set right after the request is issued, so for STATE_DOWNLOADING it becomes
        // 1 before the permission result arrives. Null leaves it unchanged.
        if (state != null) {
            this.state = state
        }
    }
}

private const val STATE_INIT = 0
private const val STATE_DOWNLOADING = 1
private const val STATE_RETRY = 2
