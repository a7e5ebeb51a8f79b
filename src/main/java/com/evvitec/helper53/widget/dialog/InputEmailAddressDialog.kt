/*
 * Asks the user for an email address in a dimmed, transparent, 270 dp wide dialog, prefilled with
 * the address saved under "lastEmail". The positive button is enabled only while the field has
 * text. Tapping it checks the text against regEx: a match invokes the caller's callback, saves the
 * address and dismisses, while a mismatch reveals the hint. An AppCompatActivity host's lifecycle
 * is observed between onStart and onStop, and ON_DESTROY dismisses the dialog.
 */
package com.evvitec.helper53.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.invisible
import com.evvitec.foundation.ext.onTextChanged
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.AppSPUtil
import com.milavik.helper53.common.R
import com.milavik.helper53.common.databinding.DInputEmailAddressDialogBinding
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.properties.Delegates

class InputEmailAddressDialog(context:Context):Dialog(context, R.style.LightDialog), LifecycleObserver {

    private var _binding :DInputEmailAddressDialogBinding by Delegates.notNull()
    val regEx = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}"

    /**
     * Null for contexts that are not activities, which makes the observer calls in onStart and
     * onStop do nothing.
     */
    private val host = context as? AppCompatActivity

    init {
        _binding = DInputEmailAddressDialogBinding.inflate(layoutInflater)
        setContentView(_binding.root)
        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val params = attributes
            params.dimAmount = 0.5f
            params.width = 270.dp.toInt()
        }
        addLifecycle(context)
         // Runs after the binding is inflated and set, because it wires listeners on its views.
         initView()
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

    private fun initView(){
        _binding.delInputBtn.throttleClick {
            // Clearing the field also hides any invalid-address hint.
            _binding.emailEt.setText("")
            _binding.hintTv.invisible()
        }

        _binding.emailEt.onTextChanged {
            it?.run {
                _binding.btnPositive.isEnabled = it.isNotEmpty()
            }
        }
        // Installs the default cancel button, so the dialog can be dismissed even if the caller
        // never calls setNegativeButton.
        setNegativeButton()

        // Set after the text listener is registered, so restoring a saved address also updates the
        // positive button's enabled state.
        _binding.emailEt.setText(AppSPUtil.getString("lastEmail",""))
    }
    internal fun isEmail(): Boolean {
        val email = _binding.emailEt.text.toString()
        // matches() needs the whole text to fit the pattern, so extra characters such as a
        // trailing space make it fail.
        val matcher = Pattern.compile(regEx).matcher(email)
        return matcher.matches()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun closeSelf() {
        if (this.isShowing) {
            this.dismiss()
        }
    }

    fun setNegativeButton(
        sequence: CharSequence? = "取消",
        function: (() -> Unit)? = null
    ):InputEmailAddressDialog {
        _binding.btnNegative.text = sequence
        _binding.btnNegative.setOnClickListener {
            // The caller's lambda runs before dismiss; passing null just closes the dialog.
            function?.invoke()
            this.dismiss()

        }
        return this
    }



    fun setPositiveButton(
        sequence: CharSequence? = "确定",
        function: ((String) -> Unit)? = null
    ):InputEmailAddressDialog {

        _binding.btnPositive.text = sequence
        _binding.btnPositive.throttleClick {
            // Validation runs in a GlobalScope coroutine that is not tied to the dialog, and the
            // result is applied on the main thread.
            GlobalScope.launch {
                try {
                    val isEmail=isEmail()
                    withContext(Dispatchers.Main){
                        if (isEmail){
                            function?.invoke(_binding.emailEt.text.toString())
                            // Saved only after a successful match, so the next dialog is prefilled
                            // with the last accepted address.
                            AppSPUtil.put("lastEmail",_binding.emailEt.text.toString())
                            this@InputEmailAddressDialog.dismiss()
                        }else{
                            _binding.hintTv.visible()
                        }
                    }

                } catch (e: Throwable) {
                    // Any exception is printed and swallowed, and the dialog stays open.
                    e.printStackTrace()
                }
            }
        }

        return this
    }

}
