/*
 * Shows a non-cancelable, undimmed dialog playing a GIF that closes itself after 4300 ms or when
 * the skip view is tapped. The listener learns how it closed: true for skip, false for the timer
 * or any other dismiss call. The timer starts in onCreate only when arguments are set, which
 * newInstance always does.
 */
package diyi.book.recite.dialog

import android.os.Bundle
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.brirafen.tools.image.loadResource
import com.othershe.nicedialog.BaseNiceDialog
import com.othershe.nicedialog.ViewHolder
import diyi.book.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

object ReciteClearBlockGifDialog {
    @JvmStatic
    fun showLoadingGifDialog(
        activity: FragmentActivity,
        dismissListener: DismissListener? = null
    ): LoadingDialog {
        // setOutCancel(false) together with setCancelable(false) in newInstance keeps outside
        // touches and back presses from closing the dialog.
        val dialog = LoadingDialog.newInstance(Bundle())
            .setCancelListener(dismissListener).setOutCancel(false).setWidth(-1).setHeight(0)
            .setDimAmount(0.0f)
        return dialog.show(activity.supportFragmentManager) as LoadingDialog
    }

    class LoadingDialog : BaseNiceDialog() {

        private var onDismissListener: DismissListener? = null
        private var timerDisposable: Disposable? = null
        override fun intLayoutId(): Int {
            return R.layout.dy_recite_clear_dialog_gif_loading
        }

        override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
            holder.getView<ImageView>(R.id.loading_anim).loadResource(R.drawable.recite_clear_anim)
            // Skip disposes the timer so it cannot fire a second dismiss, reports true, and calls
            // super.dismiss to bypass the override that would report false.
            holder.getView<ImageView>(R.id.tv_skip).setOnClickListener {
                timerDisposable?.dispose()
                onDismissListener?.onDismiss(true)
                super.dismiss()
            }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Without arguments no timer runs, so the dialog stays open until skipped.
            if (arguments == null) return
            // The emission is observed on the main thread, so dismiss runs on the UI thread after
            // 4300 ms.
            timerDisposable = Observable.timer(4300, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { dismiss() }
        }

        /**
         * Disposing here stops a pending timer from dismissing a fragment that is already
         * destroyed.
         */
        override fun onDestroy() {
            timerDisposable?.dispose()
            super.onDestroy()
        }

        override fun dismiss() {
            onDismissListener?.onDismiss(false)
            super.dismiss()
        }

        companion object {
            @JvmStatic
            fun newInstance(bundle: Bundle): LoadingDialog {
                val fragment = LoadingDialog()
                fragment.arguments = bundle
                fragment.setCancelable(false)
                return fragment
            }
        }

        /**
         * A null listener is ignored, so any listener set earlier is kept.
         */
        fun setCancelListener(onDismissListener: DismissListener?): LoadingDialog {
            if (onDismissListener != null) {
                this.onDismissListener = onDismissListener
            }
            return this
        }
    }
}
