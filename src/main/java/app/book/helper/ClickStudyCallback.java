/*
 * Handles a successful study-click response. When the result is present, its retcode is not "FAIL"
 * and it carries a medals_earned list, it logs how many medals were earned and appends them to the
 * controller's list stored under the helper's key.
 */
package app.book.helper;

import com.brirafen.tools.utils.Logger;
import com.jalrorix.commonlib.model.ClickStudy;

import callback.CommonJsonCallback;

public final class ClickStudyCallback extends CommonJsonCallback {
    public final StudyHelper helper;

    public ClickStudyCallback(StudyHelper studyHelper) {
        this.helper = studyHelper;
    }

    @Override // callback.CommonJsonCallback
    public final void onSuccess(Object obj) {
        ClickStudy clickStudy = (ClickStudy) obj;
        if (clickStudy == null || clickStudy.retcode.equals("FAIL") || clickStudy.data == null || clickStudy.data.medals_earned == null) {
            return;
        }
        Logger.d("NewClickReadStudyHelper", "获取勋章提交个数:" + clickStudy.data.medals_earned.size());
        if (clickStudy.data.medals_earned.size() > 0) {
            // Medals are only appended when a list already exists for that key; no list is created
            // here.
            if (this.helper.controller.medalsByType.get(this.helper.key) != null) {
                this.helper.controller.medalsByType.get(this.helper.key).addAll(clickStudy.data.medals_earned);
            }
            clickStudy.data.medals_earned.size();
        }
    }

}
