package com.sankuai.waimai.router.generated;

import uri.UriRouteInit;
import uri.UriRouteRegistry;

import org.jetbrains.annotations.Nullable;

/**
 * uri 路由表
 */
public final class ModuleHuStudyUriAnno implements UriRouteInit {

    @Override
    public void init(@Nullable UriRouteRegistry uriRegistry) {
        // Null registry: none of the three routes is added.
        if (uriRegistry == null) {
            return;
        }
        
        // The class names are plain strings under com.evvitec.hustudy. Moving or renaming an activity
        // needs the matching string changed here by hand.
        uriRegistry.register(
            ""
            , ""
            , "/study_camp_task_list"
            , "com.evvitec.hustudy.ui.courselist.CourseListActivity"
            , false
        );
        
        uriRegistry.register(
            ""
            , ""
            , "/study_camp_list"
            , "com.evvitec.hustudy.ui.list.StudyListActivity"
            , false
        );
        
        uriRegistry.register(
            ""
            , ""
            , "/my_study_camp"
            , "com.evvitec.hustudy.ui.mine.MineCourseActivity"
            , false
        );
    }
}
