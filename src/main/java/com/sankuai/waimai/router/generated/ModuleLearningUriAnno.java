/*
 * Registers two paths against activity class names given as strings, with the same empty-string
 * and false arguments on each call; a null registry returns before either is added.
 */
package com.sankuai.waimai.router.generated;

import uri.UriRouteInit;
import uri.UriRouteRegistry;

import org.jetbrains.annotations.Nullable;

/**
 * uri 路由表
 */
public final class ModuleLearningUriAnno implements UriRouteInit {

    @Override
    public void init(@Nullable UriRouteRegistry uriRegistry) {
        if (uriRegistry == null) {
            return;
        }
        
        // Both activities are in com.evvitec.wszs.learning.module.course.ui, so both strings must
        // change if that package moves.
        uriRegistry.register(
            ""
                , ""
                , "/diagnosis_history"
                , "com.evvitec.wszs.learning.module.course.ui.DataCollectHistoryActivity"
                , false
        );
        // /learn_task opens TaskCourseListActivity, and /diagnosis_history above opens
        // DataCollectHistoryActivity, a class name that shares no word with its path.
        uriRegistry.register(
            ""
                , ""
                , "/learn_task"
                , "com.evvitec.wszs.learning.module.course.ui.TaskCourseListActivity"
                , false
        );
    }
}
