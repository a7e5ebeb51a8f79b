/*
 * Response holding a nullable list of bk versions, each a pair of nullable ID and name strings in
 * the nested BkVersions class.
 */
package com.syvora.online53.home.entity;

import com.evvitec.foundation.base.BaseResponse;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class BkVersionListResponse extends BaseResponse {
    private @Nullable List<BkVersions> bkVersions;

    /**
     * Returns null, not an empty list, when no list was set, so callers must check before
     * iterating.
     */
    public final @Nullable List<BkVersions> getBkVersions() {
        return this.bkVersions;
    }

    public final void setBkVersions(@Nullable List<BkVersions> bkVersions) {
        this.bkVersions = bkVersions;
    }

    /**
     * Plain holder with no BaseResponse parent, unlike the outer class.
     */
    public static final class BkVersions {
        private @Nullable String bkVersionId;

        private @Nullable String bkVersionName;

        public final @Nullable String getBkVersionId() {
            return this.bkVersionId;
        }

        public final @Nullable String getBkVersionName() {
            return this.bkVersionName;
        }

        public final void setBkVersionId(@Nullable String bkVersionId) {
            this.bkVersionId = bkVersionId;
        }

        public final void setBkVersionName(@Nullable String bkVersionName) {
            this.bkVersionName = bkVersionName;
        }

    }
}
