/*
 * Lets the user type a nickname and returns it to the calling screen. Pressing save puts the typed
 * text into the launching intent under "nickName" and finishes with RESULT_OK. The text is not
 * checked first, so an empty name is returned as is. A text watcher runs checkView after each edit
 * to keep the clear button and the save text colour in line with the input.
 */
package com.milavik.wshelper.user.userinfo

import android.app.Activity
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.showToast
import com.evvitec.helper53.widget.base.BaseSimpleAppActivity
import com.milavik.wshelper.user.databinding.AFillNicknameBinding
import router.Route

@Route(
    path = "/fill_nickname",
)
class FillNicknameActivity :
    BaseSimpleAppActivity<AFillNicknameBinding>(AFillNicknameBinding::inflate) {

    /**
     * Empty input hides the clear button and greys the save text (#999999). Any input shows the
     * clear button and darkens the text (#333333).
     */
    private fun checkView() {
        if (binding.inputEt.text.toString().isEmpty()) {
            binding.delete.gone()
            binding.toolbar.toolbarRightBtn.setTextColor(Color.parseColor("#999999"))
        } else {
            binding.delete.visible()
            binding.toolbar.toolbarRightBtn.setTextColor(Color.parseColor("#333333"))
        }
    }

    override fun initPage() {
        binding.toolbar.setRightBtn(text = "保存") {
            showToast("保存成功!")
            // Reuses the intent that started this screen as the result, so any extras it arrived
            // with are sent back too.
            intent.putExtra("nickName", binding.inputEt.text.toString())
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        binding.delete.onClick {
            // Setting the text fires afterTextChanged, so checkView then hides this button.
            binding.inputEt.setText("")
        }

        binding.inputEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                checkView()
            }

        })
    }

}
