/*
 * Shows a chain of full-screen image dialogs, one per list entry, starting at position. Tapping
 * the image opens that entry's router, and the close button first notifies the optional
 * WsDialogInterface. Either action, or a back press, dismisses this dialog and shows a new one for
 * the next index. When the context is an AppCompatActivity, the dialog observes its lifecycle and
 * dismisses itself when that activity is destroyed.
 */
package com.syvora.online53.overall.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.syvora.online53.R
import com.syvora.online53.databinding.DOverallDialogBinding
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.load
import com.evvitec.foundation.ext.onClick
import com.evvitec.helper53.widget.dialog.WsDialogInterface
import com.evvitec.resource.book.bookdesc.OverallDialogItem
import com.evvitec.wshelper.router.AppRouter

class OverallDialog(
    context: Context,
    val list: List<OverallDialogItem>,
    val position: Int,
    private val dismissAction: (() -> Unit)? = null
) : Dialog(context, R.style.LightDialog), LifecycleObserver {

    private var wsDialogInterface: WsDialogInterface? = null

    private val host = context as? AppCompatActivity

    init {
        val binding = DOverallDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        // A null image URL is loaded as an empty string, and the corners are rounded by 10 dp.
        binding.bgLayout.load(list[position].imgUrl ?: "", 0, RoundedCorners(dp(10).toInt()))
        addLifecycle(context)
        binding.bgLayout.onClick {
            dismiss()
            list[position].router?.let {
                AppRouter.open(context, it)
            }
            checkNextDialog()
        }
        binding.closeIV.onClick {
            wsDialogInterface?.onCancelClicked()
            dismiss()
            checkNextDialog()
        }

        // dismissAction runs on every dismissal, including the one triggered by closeSelf.
        setOnDismissListener {
            dismissAction?.invoke()
        }
    }

    private fun addLifecycle(context: Context) {
        if (context is AppCompatActivity) {
            context.lifecycle.addObserver(this)
        }
    }

    override fun onStart() {
        super.onStart()
        host?.lifecycle?.addObserver(this)
    }

    override fun onStop() {
        super.onStop()
        host?.lifecycle?.removeObserver(this)
    }

    private fun checkNextDialog() {
        // Stops once the current item equals the last item. For three distinct items, position 2
        // shows nothing more, while position 0 opens position 1.
        if (list.last() == list[position])
            return
        // The next dialog is built without dismissAction or a dialog interface.
        OverallDialog(context, list, position+1).show()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun closeSelf() {
        if (isShowing) {
            dismiss()
        }
    }

    /**
     * The superclass dismisses the dialog first, and then the chain continues.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        checkNextDialog()
    }

    fun setDialogInterface(listener: WsDialogInterface): OverallDialog {
        this.wsDialogInterface = listener
        return this
    }
}
