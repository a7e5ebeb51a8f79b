/*
 * Emits the current user's stored evaluation rows for the controller's book and current page
 * position, as the local half of fetchPageReciteInfo. The book and position are read when the
 * observable is subscribed, not when this object is built. It emits one list, empty if the query
 * gives null, then completes, unless the query throws.
 */
package app.book.helper;

import com.brirafen.tools.utils.GsonUtil;
import com.jalrorix.greendao.entity.ReciteEvaluationInfo;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

import app.support.Logger2;

public final class ReciteInfoQuery implements ObservableOnSubscribe<List<ReciteEvaluationInfo>> {
    public final ReciteHelper helper;

    public ReciteInfoQuery(ReciteHelper helper) {
        this.helper = helper;
    }

    @Override
    public void subscribe(ObservableEmitter<List<ReciteEvaluationInfo>> e) throws Exception {

        List<ReciteEvaluationInfo> list = ReciteHelper.queryPageReciteInfos(helper.controller.getBookId(), helper.controller.getCurrentPosition());
        Logger2.log(ReciteHelper.TAG, 2, "queryReciteInfoObservable: " + GsonUtil.createGsonString(list));
        if (list != null) {
            e.onNext(list);
        } else {
            e.onNext(new ArrayList<ReciteEvaluationInfo>());
        }
        e.onComplete();
    }
}
