/*
 * Writes one server evaluation result into the local table for fetchPageReciteInfo. It updates the
 * row found for the same track, book and user, or inserts a new one, copying every score field
 * along with the server timestamp.
 */
package app.book.helper;

import androidx.annotation.NonNull;

import com.brirafen.tools.utils.GsonUtil;
import com.jalrorix.greendao.entity.ReciteEvaluationInfo;
import com.jalrorix.util.Utils;

import diyi.book.greendao.gen.ReciteEvaluationInfoDao;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import dao.DaoManager;

import app.support.AppPrefs;
import app.support.Logger2;

public final class ReciteInfoSaver implements ObservableOnSubscribe<Void> {

    public final ReciteEvaluationInfo info;
    public final ReciteHelper helper;

    public ReciteInfoSaver(ReciteHelper helper, ReciteEvaluationInfo info) {
        this.helper = helper;
        this.info = info;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<Void> e) throws Exception {
        // Stores the time of the first saved result once; later saves find a non-zero value and
        // leave it alone.
        if (AppPrefs.getLongValue(helper.context, "follow_result_first_time", 0L) == 0L) {
            AppPrefs.setLongValue(helper.context, "follow_result_first_time", System.currentTimeMillis());
        }
        // One save at a time: two fetches of the page's results (one per show_recite) save the same
        // track on two io threads, and each would insert it.
        synchronized (ReciteInfoSaver.class) {
        // A found row keeps its primary key and is updated in place, so the track, book and user
        // key stays at one row, as the unique() call in queryReciteInfo requires.
        ReciteEvaluationInfo localInfo = ReciteHelper.queryReciteInfo(info.getTrackId(), helper.bookId);
        ReciteEvaluationInfoDao dao = DaoManager.getInstance().getDao(ReciteEvaluationInfoDao.class);
        boolean insertFlag = false;
        if (localInfo == null) {
            localInfo = new ReciteEvaluationInfo();
            insertFlag = true;
        }
        localInfo.setTrackId(info.getTrackId());
        localInfo.setUserId(Utils.getUserId());
        // The book and page index come from the controller at save time, so the row is listed
        // under the page that is current then.
        localInfo.setBookId(helper.controller.getBookItem().bookid);
        localInfo.setPageIndex(helper.controller.getCurrentPosition());
        localInfo.setScore(info.getScore());
        localInfo.setScoreDetail(info.getScoreDetail());
        localInfo.setWordDetail(info.getWordDetail());
        localInfo.setIntegrity(info.getIntegrity());
        localInfo.setFluencyOverall(info.getFluencyOverall());
        localInfo.setAccuracy(info.getAccuracy());
        localInfo.setLocalpath(info.getLocalpath());
        localInfo.setTime(info.getTime());

        Logger2.log(ReciteHelper.TAG, 2, "queryReciteInfoObservable: insert " + insertFlag + "  " + GsonUtil.createGsonString(localInfo));
        if (insertFlag) {
            dao.insert(localInfo);
        } else {
            dao.update(localInfo);
        }
        }
    }
}
