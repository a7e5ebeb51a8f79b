/*
 * Opens the grade and subject picker dialog when other modules ask for it; they reach this class
 * through the router under the key /changeGrade, as one shared instance. changeGrade passes the
 * current selection to SelectGradeFragment.newInstance and shows the dialog over the topmost
 * activity.
 */
package com.milavik.wshelper.user.grade

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.syvora.util.ActivityStackUtils
import com.sankuai.waimai.router.annotation.RouterService
import com.evvitec.foundation.base.BaseDialogFragment
import com.evvitec.wshelper.router.service.SelectGradeService

@RouterService(
    interfaces = [SelectGradeService::class],
    singleton = true, key = ["/changeGrade"]
)
class RealSelectGradeService : SelectGradeService {
    override fun changeGrade(
        selectedGradeId: String?,
        selectedSubject: String?,
        selectedSubjectId: String?,
        selectSubjects: String?,
        selectSubjectsId: String?,
    ) {
        val activity: Activity = ActivityStackUtils.getTopActivity()
        // A dialog fragment needs a supportFragmentManager, so the call does nothing when the top
        // activity is not a FragmentActivity.
        if(activity is FragmentActivity) {
            val selectGradeFragment: BaseDialogFragment<*, *> = SelectGradeFragment.newInstance(
                selectedGradeId,
                selectedSubject,
                selectedSubjectId,
                selectSubjects,
                selectSubjectsId
            )
            selectGradeFragment.show(activity.supportFragmentManager, "")
        }
    }

}
