/*
 * Exposes the sync practice API as syncPracticeApi, read through
 * SyncPracticeApiKt.getSyncPracticeApi().
 */
package com.evvitec.resource.api

val syncPracticeApi: SyncPracticeApi get() = SyncPracticeApiKt.getSyncPracticeApi()
