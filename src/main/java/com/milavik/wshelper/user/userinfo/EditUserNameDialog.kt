/*
 * A full-window dialog for editing a nickname. binding exists only after onCreate runs, which
 * happens on the first show(), so nickName must be set after that. Confirm trims the input and
 * shows a toast if it is empty. Otherwise it hands the trimmed name to listener and dismisses.
 */
package com.milavik.wshelper.user.userinfo

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager
import com.blankj.utilcode.util.StringUtils
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.util.showToast
import com.milavik.wshelper.user.R
import com.milavik.wshelper.user.databinding.MyUserNameDialogBinding
import kotlin.properties.Delegates
import watcher.InputTextWatcher

/**
 * 修改昵称弹窗
 * */
class EditUserNameDialog(context: Context) :
    Dialog(context, R.style.BottomDialogStyle) {

    /**
     * Reading this before onCreate assigns it throws IllegalStateException.
     */
    private var binding: MyUserNameDialogBinding by Delegates.notNull()

    var listener: UserNameDialogFinishListener? = null
    var nickName: String? = null
        set(value) {
            field = value
            binding.userNameET.setText(field.toString())
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MyUserNameDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        //设置透明背景
        window?.setBackgroundDrawable(ColorDrawable(0))

        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )

        binding.clearIV.onClick {
            binding.userNameET.setText("")
        }

        binding.closeRL.onClick {
            dismiss()
        }

        binding.confirmBtn.onClick {
            // Trimming makes input of only spaces count as empty. Input " Tom " is passed on as
            // "Tom".
            val nickName = binding.userNameET.text.toString().trim()
            if (StringUtils.isEmpty(nickName)) {
                context.getString(R.string.msg_nick_empty).showToast()
            } else {
                // If listener is null, the dialog still closes and the name is dropped.
                listener?.onFinish(nickName)
                dismiss()
            }
        }

        binding.userNameET.addTextChangedListener(
            InputTextWatcher(
                binding.userNameET
            )
        )
    }

    /**
     * Receives only non-empty, trimmed names.
     */
    interface UserNameDialogFinishListener {
        fun onFinish(name: String)
    }
}
