/*
 * Holds the WrongBook list-side network calls: filters, book lists, topic lists, topic detail,
 * knowledge outline and deletion. Each method fetches the Retrofit service anew. It forwards its
 * request with a fixed endpoint path and the Continuation, and returns the API method's result
 * unchanged. No state is kept between calls.
 */
package com.evvitec.wrongbook.repository;

import com.evvitec.foundation.http.Resp;
import com.evvitec.foundation.http.RetrofitManager;
import com.evvitec.wrongbook.api.WrongBookAPi;
import com.evvitec.wrongbook.model.DeleteTopicByResTqIdsRequest;
import com.evvitec.wrongbook.model.KnowledgeRequest;
import com.evvitec.wrongbook.model.QueryTopicDetailInfoRequest;
import com.evvitec.wrongbook.model.QueryTopicDetailInfoResponse;
import com.evvitec.wrongbook.model.SearchFilterResp;
import com.evvitec.wrongbook.model.SimpleBooks;
import com.evvitec.wrongbook.model.TopicKnowledgeResponse;
import com.evvitec.wrongbook.model.WrongBookTopicListRequest;
import com.evvitec.wrongbook.model.WrongBookTopicListResponse;
import com.evvitec.wrongbook.model.WrongBooksRequest;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WrongBookRepository {
    /**
     * Takes no request body; only the path and the Continuation are sent.
     */
    public final Object bookFilter(@NotNull Continuation<? super Resp<SearchFilterResp>> continuation) {
        WrongBookAPi wrongBookAPi = RetrofitManager.INSTANCE.obtainService(WrongBookAPi.class);
        return wrongBookAPi.bookFilter("zs-bs-api/wrongBook/bk/bookFilter", continuation);
    }

    /**
     * Deletion answers with the same WrongBookTopicListResponse type that wrongBookTopicList
     * returns.
     */
    public final Object deleteTopicByResTqIds(@Nullable DeleteTopicByResTqIdsRequest request, @NotNull Continuation<? super Resp<WrongBookTopicListResponse>> continuation) {
        WrongBookAPi wrongBookAPi = RetrofitManager.INSTANCE.obtainService(WrongBookAPi.class);
        return wrongBookAPi.deleteTopicByResTqIds("zs-user-api/wrongBook/detail/my/deleteTopicByResTqIds", request, continuation);
    }

    public final Object getKnowledgeOutline(@Nullable KnowledgeRequest request, @NotNull Continuation<? super Resp<TopicKnowledgeResponse>> continuation) {
        WrongBookAPi wrongBookAPi = RetrofitManager.INSTANCE.obtainService(WrongBookAPi.class);
        // Unlike the other methods, no path string is passed, so the endpoint is whatever the API
        // method itself declares.
        return wrongBookAPi.getKnowledgeOutline(request, continuation);
    }

    public final Object queryQuestionDetailInfo(@Nullable QueryTopicDetailInfoRequest request, @NotNull Continuation<? super Resp<QueryTopicDetailInfoResponse>> continuation) {
        WrongBookAPi wrongBookAPi = RetrofitManager.INSTANCE.obtainService(WrongBookAPi.class);
        // queryQuestionDetailInfo and queryTopicDetailInfo share the request type, response type
        // and API method, and differ only in path. This one uses the zs-bs-api topicInfo endpoint.
        return wrongBookAPi.queryTopicDetailInfo("zs-bs-api/topic/topicInfo", request, continuation);
    }

    public final Object queryTopicDetailInfo(@Nullable QueryTopicDetailInfoRequest request, @NotNull Continuation<? super Resp<QueryTopicDetailInfoResponse>> continuation) {
        WrongBookAPi wrongBookAPi = RetrofitManager.INSTANCE.obtainService(WrongBookAPi.class);
        // This variant reads the detail from the zs-user-api wrong-book path instead, so the same
        // request object can be sent to either backend.
        return wrongBookAPi.queryTopicDetailInfo("zs-user-api/my/wrongBook/detail/info", request, continuation);
    }

    public final Object wrongBookTopicList(@Nullable WrongBookTopicListRequest request, @NotNull Continuation<? super Resp<WrongBookTopicListResponse>> continuation) {
        WrongBookAPi wrongBookAPi = RetrofitManager.INSTANCE.obtainService(WrongBookAPi.class);
        // The request may be null; it is forwarded without checks, as in every method here.
        return wrongBookAPi.wrongBookTopicList("zs-user-api/my/wrongBook/detail/queryWrongBookDetail", request, continuation);
    }

    public final Object wrongBooks(@Nullable WrongBooksRequest request, @NotNull Continuation<? super Resp<SimpleBooks>> continuation) {
        WrongBookAPi wrongBookAPi = RetrofitManager.INSTANCE.obtainService(WrongBookAPi.class);
        return wrongBookAPi.wrongBooks("zs-bs-api/wrongBook/bk/books", request, continuation);
    }
}
