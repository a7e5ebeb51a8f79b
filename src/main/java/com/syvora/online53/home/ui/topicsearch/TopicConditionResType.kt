package com.syvora.online53.home.ui.topicsearch

import adapterext.buildAdapterEx
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.syvora.liteadapter.core.LiteAdapter
import com.syvora.online53.R
import com.syvora.online53.databinding.DSearchTopicSubjectBinding
import com.syvora.online53.home.entity.TopicConditionReq
import com.evvitec.foundation.base.BaseDialogFragment
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.resColor
import com.evvitec.foundation.ext.singleClick
import com.evvitec.foundation.ext.visible
import com.evvitec.helper53.widget.util.ShapeCornerRadius
import com.evvitec.helper53.widget.util.shapeDrawable
import com.milavik.wshelper.user.grade.SubjectItem
import itemdecoration.GridSpacingItemDecoration

class TopicConditionResType(
    private val onSelect: (SubjectItem) -> Unit
) : BaseDialogFragment<TopicConditionViewModel, DSearchTopicSubjectBinding>(
    DSearchTopicSubjectBinding::inflate
) {
    override val mViewModel: TopicConditionViewModel by viewModels()
    private lateinit var adapter: LiteAdapter<SubjectItem>
    private lateinit var condition: TopicConditionReq
    private var currentTypeId: String = ""

    override fun applyWindowParams(windowParams: WindowManager.LayoutParams) {
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT
        // Bottom sheet at 55% of screen height, e.g. a 2000 px screen gives 1100 px.
        windowParams.height = (ScreenUtils.getScreenHeight() * 0.55).toInt()
        windowParams.gravity = Gravity.BOTTOM or Gravity.END
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        // An empty list shows the empty view and also clears the adapter, so old chips never stay
        // behind it.
        observe(mViewModel.resTypes()) {
            if (it.isEmpty()) {
                visible(binding.emptyView)
                gone(binding.contentRv)
                adapter.clear()
            } else {
                gone(binding.emptyView)
                visible(binding.contentRv)
                // Only items whose id equals the kept id are set selected. The others keep
                // whatever flag they arrived with.
                it.forEach { item ->
                    if (item.id == currentTypeId) {
                        item.selected = true
                    }
                }
                adapter.updateData(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws unless the dialog was built through newInstance, since the cast is non-null and
        // reads the same "condition" key.
        condition = arguments?.getSerializable("condition") as TopicConditionReq
        // The prior type id is kept here and blanked in the request before loadResTypes, so the
        // query carries no type id. The kept id only marks the matching result as selected.
        currentTypeId = condition.specialTypeId
        condition.specialTypeId = ""
        // The first four radii round the top corners and the last four leave the bottom square.
        binding.bgView.background = shapeDrawable(
            fillColor = resColor(
                R.color.white,
                requireContext()
            ),
            cornerRadii = arrayOf(
                ShapeCornerRadius.Radius10,
                ShapeCornerRadius.Radius10,
                ShapeCornerRadius.Radius10,
                ShapeCornerRadius.Radius10,
                ShapeCornerRadius.RadiusNone,
                ShapeCornerRadius.RadiusNone,
                ShapeCornerRadius.RadiusNone,
                ShapeCornerRadius.RadiusNone
            )
        )
        singleClick(binding.closeIV) {
            dismiss()
        }
        adapter = buildAdapterEx(requireContext()) {
            register(
                R.layout.item_dialog_select_grade_child,
                GradeChildBinder(this@TopicConditionResType)
            )
            onItemClick(
                GradeChildClickHandler(this, this@TopicConditionResType)
            )
        }
        binding.contentRv.layoutManager = GridLayoutManager(context, 3)
        binding.contentRv.addItemDecoration(
            GridSpacingItemDecoration(context, 0, 16f, 20f).also {
                // Spacing goes only between cells, not along the grid's outer edges.
                it.setIncludeEdge(false)
            }
        )
        binding.contentRv.adapter = adapter
        mViewModel.loadResTypes(condition)
    }

    companion object {
        fun newInstance(condition: TopicConditionReq, onSelect: (SubjectItem) -> Unit): TopicConditionResType {
            return TopicConditionResType(onSelect).also {
                it.arguments = Bundle().apply {
                    putSerializable("condition", condition)
                }
            }
        }
    }
}
