package com.sankuai.waimai.router.generated;

import java.lang.reflect.Field;

/**
 * 汇总各模块的ServiceInit，路由初始化时调用一次。
 * Each module's init class is looked up by name, as the route tables name their activities, so a
 * module that is not in the build is skipped.
 */
public final class ServiceLoaderInit {

    private static final String[] SERVICE_INITS = {
            "com.sankuai.waimai.router.generated.service.AppServiceInit",
            "com.sankuai.waimai.router.generated.service.LibRouterServiceInit",
            "com.sankuai.waimai.router.generated.service.ModuleBookCourseServiceInit",
            "com.sankuai.waimai.router.generated.service.ModuleHuStudyServiceInit",
            "com.sankuai.waimai.router.generated.service.ModuleKeFuServiceInit",
            "com.sankuai.waimai.router.generated.service.ModuleLearningServiceInit",
            "com.sankuai.waimai.router.generated.service.ModulePayServiceInit",
            "com.sankuai.waimai.router.generated.service.ModuleResourceServiceInit",
            "com.sankuai.waimai.router.generated.service.ModuleUserServiceInit",
            "com.sankuai.waimai.router.generated.service.ModuleWrongBookServiceInit",
    };

    private ServiceLoaderInit() {
    }

    public static void init() {
        for (String name : SERVICE_INITS) {
            try {
                Field instance = Class.forName(name).getField("INSTANCE");
                Object init = instance.get(null);
                init.getClass().getMethod("init").invoke(init);
            } catch (ClassNotFoundException e) {
                // module not in this build
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(name, e);
            }
        }
    }
}
