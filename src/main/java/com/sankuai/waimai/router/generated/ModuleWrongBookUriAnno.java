/*
 * Registers the wrong-book module's paths against activity class names given as strings, using two
 * empty strings and false on every call. Two paths, /wrong_book_index and /wrong_my_wrongbook,
 * both map to owner.WrongBookHomeActivity. A null registry returns before anything is registered.
 */
package com.sankuai.waimai.router.generated;

import uri.UriRouteInit;
import uri.UriRouteRegistry;

import org.jetbrains.annotations.Nullable;

/**
 * uri 路由表
 */
public final class ModuleWrongBookUriAnno implements UriRouteInit {

    @Override
    public void init(@Nullable UriRouteRegistry uriRegistry) {
        if (uriRegistry == null) {
            return;
        }
        
        // These classes are in com.evvitec.wrongbook, a different package from the
        // com.syvora.online53.wrongbook activities registered in AppUriAnno.
        uriRegistry.register(
            ""
            , ""
            , "/wrong_filter_book"
            , "com.evvitec.wrongbook.ui.WrongBookAddBookActivity"
            , false
        );
        
        uriRegistry.register(
            ""
            , ""
            , "/browse_book_question"
            , "com.evvitec.wrongbook.ui.WrongBookAddTopicsActivity"
            , false
        );
        
        // /book_chapter and /book_chapterpppp are separate paths: the first opens
        // WrongBookBookChaptersActivity and the second WrongBookKnowledgeQuestionActivity.
        uriRegistry.register(
            ""
            , ""
            , "/book_chapter"
            , "com.evvitec.wrongbook.ui.WrongBookBookChaptersActivity"
            , false
        );
        
        // /wrong_book_question_list opens WrongBookDetailActivity, and /wb_question_detail below
        // opens WrongBookTopicDetailActivity; for both, the path and class wording differ.
        uriRegistry.register(
            ""
            , ""
            , "/wrong_book_question_list"
            , "com.evvitec.wrongbook.ui.WrongBookDetailActivity"
            , false
        );
        
        uriRegistry.register(
            ""
            , ""
            , "/book_chapterpppp"
            , "com.evvitec.wrongbook.ui.WrongBookKnowledgeQuestionActivity"
            , false
        );
        
        uriRegistry.register(
            ""
            , ""
            , "/wb_question_detail"
            , "com.evvitec.wrongbook.ui.WrongBookTopicDetailActivity"
            , false
        );
        
        // This entry and the next both name owner.WrongBookHomeActivity, so renaming or moving
        // that class means changing both strings.
        uriRegistry.register(
            ""
            , ""
            , "/wrong_book_index"
            , "com.evvitec.wrongbook.ui.owner.WrongBookHomeActivity"
            , false
        );
        
        uriRegistry.register(
            ""
            , ""
            , "/wrong_my_wrongbook"
            , "com.evvitec.wrongbook.ui.owner.WrongBookHomeActivity"
            , false
        );
    }
}
