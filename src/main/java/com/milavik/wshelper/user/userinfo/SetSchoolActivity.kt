/*
 * Lets the user type a school name and returns it to the calling screen as an activity result when
 * the toolbar's right button is pressed. While the page opens, it asks the view model for reward
 * settings and shows the tip text of the entry whose id is 7. Every edit to the input, including
 * the clear button's reset, runs checkView to toggle the clear icon and recolor the save button.
 */
package com.milavik.wshelper.user.userinfo

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.showToast
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.milavik.wshelper.user.databinding.ASetSchoolBinding
import router.Route

@Route(path = "/set_school")
class SetSchoolActivity : BaseAppActivity<EditUserInfoViewModel, ASetSchoolBinding>(ASetSchoolBinding::inflate) {

    override val mViewModel by viewModels<EditUserInfoViewModel>()
    override fun initPage() {
        binding.toolbar.setRightBtn("保存") {
            showToast("保存成功!")
            // The launching intent itself is reused as the result data, so any extras it arrived
            // with are returned alongside "schoolName".
            intent.putExtra("schoolName",binding.inputEt.text.toString())
            setResult(RESULT_OK,intent)
            finish()
        }

        // The reply comes back through rewardSettingResp, which subscribeLiveData observes.
        mViewModel.rewardSetting()
        binding.delete.onClick { binding.inputEt.setText("") }
        binding.inputEt.addTextChangedListener(object :  TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // This also runs when the clear button calls setText(""). It is not run at start,
                // so the initial icon and button color come from the layout.
                checkView()
            }

        })
    }

    /**
     * Only the appearance changes here; the save button stays clickable whether it is shown dark
     * or gray.
     */
    private fun checkView(){
        if (binding.inputEt.text.toString().isNotEmpty()){
            binding.delete.visible()
            binding.toolbar.toolbarRightBtn.setTextColor(Color.parseColor("#333333"))
        }else{
            binding.delete.gone()
            binding.toolbar.toolbarRightBtn.setTextColor(Color.parseColor("#999999"))
        }
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.rewardSettingResp){
            for (response in it) {
                // If several entries have id 7, the last one's text is shown; if none does,
                // remindTv keeps its layout text.
                if (response.id==7){
                    binding.remindTv.text=response.onceRewardTipsText
                }
            }

        }
    }

}
