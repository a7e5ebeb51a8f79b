/*
 * Lets the user pick a reason for cancelling an order. The constructor inflates the layout, sizes
 * the window, observes an AppCompatActivity host's lifecycle, wires both buttons and builds the
 * reason list in a wrapping flexbox. Callers chain setCancelReason and setDialogInterface.
 * setCancelReason needs typeAdapter, which initTypeRv sets at the end of init. Tapping a reason
 * clears every flag and then selects the tapped one. Confirm passes the selected ids to the
 * listener and does nothing when none is selected. The host's ON_DESTROY dismisses the dialog if
 * it is showing.
 */
package com.milavik.wshelper.user.order.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.syvora.liteadapter.core.LiteAdapter
import com.syvora.liteadapter.ext.buildAdapterEx
import com.syvora.shape.WsShapeTextView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.helper53.widget.dialog.WsCancelOrderDialogInterface
import com.evvitec.helper53.widget.util.createShape
import com.milavik.helper53.common.R
import com.milavik.wshelper.user.databinding.DCancelorderDialogBinding
import com.milavik.wshelper.user.order.entity.Reason
import kotlin.properties.Delegates

class CancelOrderDialog(context: Context) : Dialog(context, R.style.LightDialog),
    LifecycleObserver {
    /**
     * This stays null until setDialogInterface runs, and the safe calls still let both buttons
     * dismiss without a listener.
     */
    private var wsDialogInterface: WsCancelOrderDialogInterface? = null
    /**
     * The notNull delegate throws IllegalStateException if this is read before init assigns it.
     */
    private var binding: DCancelorderDialogBinding by Delegates.notNull()
    private lateinit var typeAdapter: LiteAdapter<Reason>

    init {
        binding = DCancelorderDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes.apply {
                width = 270.dp.toInt()
                dimAmount = 0.5f
            }
        }
        // Only AppCompatActivity hosts are observed, so other contexts get no dismiss on destroy.
        addLifecycle(context = context)

        binding.layoutLoading.setBackground(
            createShape(
                color = R.color.white.toResColor(context), cornerRadius = 10.dp()
            )
        )
        binding.btnNegative.throttleClick {
            // dismiss runs before the callback, so the listener sees the dialog already closed.
            dismiss()
            wsDialogInterface?.onCancelClicked()
        }
        binding.btnPositive.throttleClick {
            val list = typeAdapter.dataSet.filter { it.selected }
            if (list.isEmpty()) {
                return@throttleClick
            }
            this@CancelOrderDialog.dismiss()
            wsDialogInterface?.onConfirmClicked(list.map { it.id })
        }
        // This must stay inside init because setCancelReason reads the lateinit typeAdapter, and
        // reading it earlier throws.
        initTypeRv()
    }

    private fun addLifecycle(context: Context) {
        if (context is AppCompatActivity) {
            context.lifecycle.addObserver(this@CancelOrderDialog)
        }
    }

    private fun changeButtonAlpha() {
        // Confirm is enabled only while a reason is selected. Its handler still checks for an
        // empty list.
        binding.btnPositive.isEnabled = typeAdapter.dataSet.filter { it.selected }.isNotEmpty()
    }

    private fun initTypeRv() {
        binding.apply {
            context.run {
                typeAdapter = buildAdapterEx {
                    register(R.layout.item_cancel_order) { vh, item, _ ->
                        vh.doAction<WsShapeTextView>(R.id.typeNameTv) {
                            it.setText(item.desc)
                            it.isSelected = item.selected
                        }
                    }
                    itemClickListener { _, item ->
                        dataSet.forEach {
                            it.selected = false
                        }
                        // After the loop clears every flag, negating the tapped item always sets
                        // it to true. Tapping the same reason again keeps it selected. Example:
                        // with A selected, tapping B leaves A false and B true.
                        item.selected = !item.selected
                        changeButtonAlpha()
                        // A full refresh also redraws the previously selected item elsewhere in
                        // the list.
                        notifyDataSetChanged()
                    }
                }
                // Row direction with wrapping lets the reason chips flow left to right onto new
                // lines.
                typeRv.layoutManager = FlexboxLayoutManager(this).apply {
                    flexDirection = FlexDirection.ROW
                    flexWrap = FlexWrap.WRAP
                }
                typeRv.adapter = typeAdapter
            }
        }
    }



    /**
     * This fires from the observer added in addLifecycle. The isShowing check skips a dialog that
     * is not on screen.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun closeSelf() {
        if (isShowing) {
            dismiss()
        }
    }

    fun setCancelReason(reasons: List<Reason>): CancelOrderDialog {
        // Each Reason is copied, so the click handler changes the adapter's copies and not the
        // caller's objects.
        typeAdapter.updateData(reasons.map { it.copy() })
        return this
    }

    fun setDialogInterface(listener: WsCancelOrderDialogInterface): CancelOrderDialog {
        this.wsDialogInterface = listener
        return this
    }
}
