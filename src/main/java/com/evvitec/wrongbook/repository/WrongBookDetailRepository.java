/*
 * Wraps WrongBook API calls for a book detail screen. Each method gets the service from
 * RetrofitManager on every call and keeps no state of its own. It forwards its request object with
 * a fixed relative endpoint path plus the coroutine Continuation, so callers invoke these from a
 * suspend context. They receive whatever the API method returns, either a Resp or a suspension
 * marker. Paths are split between the zs-bs-api and zs-user-api prefixes, so each method's backend
 * follows from its path string.
 */
package com.evvitec.wrongbook.repository;

import com.evvitec.foundation.http.Resp;
import com.evvitec.foundation.http.RetrofitManager;
import com.evvitec.wrongbook.api.WrongBookAPi;
import com.evvitec.wrongbook.model.BookChapterResponse;
import com.evvitec.wrongbook.model.ExportRequest;
import com.evvitec.wrongbook.model.QueryBkDetailRequest;
import com.evvitec.wrongbook.model.QueryBkDetailResponse;
import com.evvitec.wrongbook.model.QueryTopicFromBookRequest;
import com.evvitec.wrongbook.model.QueryTopicFromBookResponse;
import com.evvitec.wrongbook.model.ResTqSourceRequest;
import com.evvitec.wrongbook.model.ResTqSourceResponseItem;
import com.evvitec.wrongbook.model.TopicSaveBookRequest;
import com.evvitec.wrongbook.model.TopicSaveBookResponse;
import com.evvitec.wrongbook.model.WrongBookBookChapters;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WrongBookDetailRepository {
    /**
     * A null chapters value is passed through as is; the annotation allows it and nothing here
     * checks it.
     */
    public final Object bookDetailChapter(@Nullable WrongBookBookChapters chapters, @NotNull Continuation<? super Resp<BookChapterResponse>> continuation) {
        WrongBookAPi wrongBookAPi = RetrofitManager.INSTANCE.obtainService(WrongBookAPi.class);
        return wrongBookAPi.bookDetailChapter("zs-bs-api/wrongBook/bk/bookDetail", chapters, continuation);
    }

    /**
     * The export result comes back as a Resp holding a String.
     */
    public final Object exportRequest(@Nullable ExportRequest request, @NotNull Continuation<? super Resp<String>> continuation) {
        WrongBookAPi wrongBookAPi = RetrofitManager.INSTANCE.obtainService(WrongBookAPi.class);
        return wrongBookAPi.exportRequest("zs-bs-api/topic/export", request, continuation);
    }

    public final Object queryBkDetail(@Nullable QueryBkDetailRequest request, @NotNull Continuation<? super Resp<QueryBkDetailResponse>> continuation) {
        WrongBookAPi wrongBookAPi = RetrofitManager.INSTANCE.obtainService(WrongBookAPi.class);
        return wrongBookAPi.queryBkDetail("zs-user-api/my/wrongBook/detail/bkFolder", request, continuation);
    }

    public final Object queryTopic(@Nullable QueryTopicFromBookRequest request, @NotNull Continuation<? super Resp<QueryTopicFromBookResponse>> continuation) {
        WrongBookAPi wrongBookAPi = RetrofitManager.INSTANCE.obtainService(WrongBookAPi.class);
        return wrongBookAPi.queryTopic("zs-bs-api/topic/queryTopic", request, continuation);
    }

    /**
     * Unlike the other methods here, the response body is a list of ResTqSourceResponseItem rather
     * than a single model.
     */
    public final Object resTqSource(@Nullable ResTqSourceRequest request, @NotNull Continuation<? super Resp<List<ResTqSourceResponseItem>>> continuation) {
        WrongBookAPi wrongBookAPi = RetrofitManager.INSTANCE.obtainService(WrongBookAPi.class);
        return wrongBookAPi.resTqSource("zs-user-api/my/wrongBook/detail/resTqSource", request, continuation);
    }

    public final Object topicSaveBookRequest(@Nullable TopicSaveBookRequest request, @NotNull Continuation<? super Resp<TopicSaveBookResponse>> continuation) {
        WrongBookAPi wrongBookAPi = RetrofitManager.INSTANCE.obtainService(WrongBookAPi.class);
        return wrongBookAPi.topicSaveBookRequest("zs-user-api/wrongBook/my/save", request, continuation);
    }

    /**
     * Tags (resTqIds, tag) and notes (resTqId, note) share one body shape, each on its own path.
     */
    public final Object updateTags(@NotNull Map<String, Object> request, @NotNull Continuation<? super Resp<Boolean>> continuation) {
        // updateTags and updateNote both go through the same API method, updateTopicMark, and only
        // the path differs. The map keys the server expects are therefore decided entirely by the
        // caller.
        WrongBookAPi wrongBookAPi = RetrofitManager.INSTANCE.obtainService(WrongBookAPi.class);
        return wrongBookAPi.updateTopicMark("zs-user-api/wrongBook/my/tags", request, continuation);
    }

    public final Object updateNote(@NotNull Map<String, Object> request, @NotNull Continuation<? super Resp<Boolean>> continuation) {
        WrongBookAPi wrongBookAPi = RetrofitManager.INSTANCE.obtainService(WrongBookAPi.class);
        // Same call as updateTags but on the note path; the Boolean inside Resp is whatever the
        // server answers.
        return wrongBookAPi.updateTopicMark("zs-user-api/wrongBook/my/note", request, continuation);
    }
}
