/*
 * Exposes app-wide settings such as agreement and privacy texts, the home message route, client
 * info, a member-function switch and the environment mark; AppSettingService.get() hands back the
 * implementation by delegating to Companion.INSTANCE.get().
 */
package com.evvitec.wshelper.router.service;

import com.evvitec.wshelper.router.AppRouter;
import com.evvitec.wshelper.router.UserPrefs;

import org.jetbrains.annotations.NotNull;

public interface AppSettingService {
    @NotNull
    Companion COMPANION = Companion.INSTANCE;

    /** The Kotlin form callers use: AppSettingService.get(). */
    @NotNull
    static AppSettingService get() { return Companion.INSTANCE.get(); }

    @NotNull
    String getHomeMsgRouter();

    @NotNull
    UserPrefs clientInfo();

    boolean showMemberFunction();

    @NotNull
    String getUserAgreement();

    @NotNull
    String getUserPolicyPrivacy();

    @NotNull
    String getUserPolicyPrivacyChildren();

    // 运行环境标记
    @NotNull
    String env();

    final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {}

        @NotNull
        public final AppSettingService get() {
            // Looks the implementation up from AppRouter under the path /appSettingService on
            // every call; nothing is cached here.
            return AppRouter.getService(AppSettingService.class, "/appSettingService");
        }
    }
}
