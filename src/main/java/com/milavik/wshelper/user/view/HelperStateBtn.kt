/*
 * Shows a status chip made of an icon, a "resolved" or "unresolved" label and a rounded white
 * background. Its outline and text colour mark whether the chip is selected. The layout is
 * inflated into this view once. After that, every visual change goes through setState, which swaps
 * the background, icon, label and text colour together. Construction ends in state 1.
 */
package com.milavik.wshelper.user.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.evvitec.helper53.widget.util.ButtonDrawableFactory
import com.evvitec.helper53.widget.util.ShapeCornerRadius
import com.evvitec.helper53.widget.util.ShapeStokeWidth
import com.milavik.wshelper.user.R
import com.milavik.wshelper.user.databinding.HelperStateBtnBinding
import kotlin.jvm.JvmOverloads

/**
 * The AttributeSet is non-null, so this view is built from layout XML. JvmOverloads adds the
 * two-argument form with defStyleAttr 0.
 */
class HelperStateBtn@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Passing attachToRoot true makes the inflated views children of this RelativeLayout. This
     * property is declared above init, so binding already exists when init calls setState.
     */
    private val binding: HelperStateBtnBinding =
        HelperStateBtnBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setState(1)
    }
    /**
     * 1未解决未选中；2未解决选中
     * 3已解决未选中；4已解决选中
     */
    fun setState(state:Int){
        // A value outside 1 to 4 matches no branch, so the previous look stays. States 2 and 4 use
        // an orange outline and text. States 1 and 3 use a light grey outline with grey text.
        when(state){
            1->{
                binding.stateBg.background = ButtonDrawableFactory.createDrawable(
                    solidColor = Color.WHITE,
                    radius = ShapeCornerRadius.Radius17,
                    strokeWidth = ShapeStokeWidth.Px2,
                    strokeColor = Color.parseColor("#E6E6E6")
                )
                binding.stateIcon.setImageResource(R.mipmap.mine_helper_state_no_def_icon)
                binding.stateText.text = "未解决"
                binding.stateText.setTextColor(Color.parseColor("#999999"))
            }
            2->{
                binding.stateBg.background = ButtonDrawableFactory.createDrawable(
                    solidColor = Color.WHITE,
                    radius = ShapeCornerRadius.Radius17,
                    strokeWidth = ShapeStokeWidth.Px2,
                    strokeColor = Color.parseColor("#FF6839")
                )
                binding.stateIcon.setImageResource(R.mipmap.mine_helper_state_no_pre_icon)
                binding.stateText.text = "未解决"
                binding.stateText.setTextColor(Color.parseColor("#FF6839"))
            }
            // States 3 and 4 differ from 1 and 2 only in icon and label text.
            3->{
                binding.stateBg.background = ButtonDrawableFactory.createDrawable(
                    solidColor = Color.WHITE,
                    radius = ShapeCornerRadius.Radius17,
                    strokeWidth = ShapeStokeWidth.Px2,
                    strokeColor = Color.parseColor("#E6E6E6")
                )
                binding.stateIcon.setImageResource(R.mipmap.mine_helper_state_yes_def_icon)
                binding.stateText.text = "已解决"
                binding.stateText.setTextColor(Color.parseColor("#999999"))
            }
            4->{
                binding.stateBg.background = ButtonDrawableFactory.createDrawable(
                    solidColor = Color.WHITE,
                    radius = ShapeCornerRadius.Radius17,
                    strokeWidth = ShapeStokeWidth.Px2,
                    strokeColor = Color.parseColor("#FF6839")
                )
                binding.stateIcon.setImageResource(R.mipmap.mine_helper_state_yes_pre_icon)
                binding.stateText.text = "已解决"
                binding.stateText.setTextColor(Color.parseColor("#FF6839"))
            }
        }
    }
}
