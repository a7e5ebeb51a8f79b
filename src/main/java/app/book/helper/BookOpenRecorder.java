/*
 * Reports a book being opened or closed by building a RecodeBookOpenModel with the book id and
 * posting it through BookCoreComponentVm. An empty id skips the request and instead posts a
 * JsonObject describing the call on the default EventBus.
 */
package app.book.helper;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.jalrorix.commonlib.model.RecodeBookOpenModel;
import com.jalrorix.tools.ThinkingAnalyticsHelper;

import core.book.vm.BookCoreComponentVm;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import app.support.Logger2;

/**
 * 记录书本打开
 */

public final class BookOpenRecorder {
    public static void reportBookOpen(boolean isClose, String bookId) {

        Logger2.log("打开书本接口调用--1--->", 2, isClose+":::"+bookId
        );
        RecodeBookOpenModel params = new RecodeBookOpenModel();
        // Both branches set the same id; only a close adds is_finish 1, so an open leaves it at
        // the model's default.
        if (isClose) {
            params.bookid = bookId;
            params.is_finish = 1;
        } else {
            params.bookid = bookId;
        }
        // A null or empty id logs, posts the event and returns before any request is sent.
        if (TextUtils.isEmpty(params.bookid)){
            JsonObject object=new JsonObject();
            object.addProperty("类","BookRecodeHelper");
            object.addProperty("方法","recodeOpenBook");
            object.addProperty("操作",isClose?"关闭书本":"打开书本");
            EventBus.getDefault().post(object);
            Logger2.log("打开书本接口调用--2--->", 2,isClose?"关闭书本":"打开书本");
            Map<String, String> eventProperties = new HashMap<>();
            eventProperties.put("page", "书本检测");
            eventProperties.put("book_id", bookId+":::"+params.bookid);
            ThinkingAnalyticsHelper.setup();
            return;
        }
        new BookCoreComponentVm().postStudyOpenBookVM(params);
    }

    public int bookState = -1;
}
