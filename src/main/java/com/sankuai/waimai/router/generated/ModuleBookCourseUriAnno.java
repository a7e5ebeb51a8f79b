/*
 * Registers a single path, /book_class_detail, against BookCourseActivity, with the class given as
 * a plain string; a null registry leaves it unregistered.
 */
package com.sankuai.waimai.router.generated;

import uri.UriRouteInit;
import uri.UriRouteRegistry;

import org.jetbrains.annotations.Nullable;

/**
 * uri 路由表
 */
public final class ModuleBookCourseUriAnno implements UriRouteInit {

    @Override
    public void init(@Nullable UriRouteRegistry uriRegistry) {
        if (uriRegistry == null) {
            return;
        }
        
        uriRegistry.register(
            ""
            , ""
            , "/book_class_detail"
            , "com.evvitec.wszs.bookcourse.ui.BookCourseActivity"
            , false
        );
    }
}
