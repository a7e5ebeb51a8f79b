/*
 * Exposes the resource home API as resourceHomeApi, read through
 * ResourceHomeApiKt.getResourceHomeApi().
 */
package com.evvitec.resource.api

val resourceHomeApi: ResourceHomeApi get() = ResourceHomeApiKt.getResourceHomeApi()
