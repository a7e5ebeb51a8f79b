/*
 * Enumerates three deployment environments, each bundling a name, an English name, an API root URL
 * and an sa URL fixed at construction. Callers pick a constant and read its four strings through
 * the getters, and getEntries exposes all the constants as a Kotlin EnumEntries list.
 */
package com.syvora.online53.base.config;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum EnvironmentConfig {
    /**
     * All three API roots end in a slash. DEBUG and PRE share the same sa URL, and RELEASE alone
     * uses a different one.
     */
    DEBUG("debug", "debug", "https://gateway-test.eduapp.example/", "https://datasink.example/sa?project=default&token=SA_TOKEN_PLACEHOLDER"),
    RELEASE("正式环境", "release", "https://gateway.eduapp.example/", "https://datasink.example/sa?project=production&token=SA_TOKEN_PLACEHOLDER"),
    PRE("预发布环境", "pre", "https://gateway-pre.eduapp.example/", "https://datasink.example/sa?project=default&token=SA_TOKEN_PLACEHOLDER");

    /**
     * Built once from values() when the class loads, so getEntries returns the same list, in
     * declaration order, on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String envName;
    @NotNull
    private final String englishEnvName;
    @NotNull
    private final String apiRootUrl;
    @NotNull
    private final String saUrl;

    EnvironmentConfig(@NotNull String envName, @NotNull String englishEnvName, @NotNull String apiRootUrl, @NotNull String saUrl) {
        this.envName = envName;
        this.englishEnvName = englishEnvName;
        this.apiRootUrl = apiRootUrl;
        this.saUrl = saUrl;
    }

    @NotNull
    public final String getApiRootUrl() {
        return apiRootUrl;
    }

    @NotNull
    public final String getEnglishEnvName() {
        return englishEnvName;
    }

    @NotNull
    public final String getEnvName() {
        return envName;
    }

    @NotNull
    public final String getSaUrl() {
        return saUrl;
    }

    @NotNull
    public static EnumEntries<EnvironmentConfig> getEntries() {
        return $ENTRIES;
    }
}
