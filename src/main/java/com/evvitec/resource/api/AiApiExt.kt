/*
 * Lets Kotlin code use the AI API as aiApi; each read calls AiApiKt.getAiApi().
 */
package com.evvitec.resource.api

val aiApi: AiApi get() = AiApiKt.getAiApi()
