/*
 * Keeps four URL strings, each stored through AppSPUtil under its own key. No value is cached in
 * this object, so every get calls AppSPUtil again and every set writes straight through.
 */
package com.evvitec.wshelper.router

import com.evvitec.foundation.util.AppSPUtil

object AiSettingInfo {
    /**
     * Renaming a key string makes reads look under the new key, so values saved under the old one
     * are no longer found.
     */
    private const val KEY_AI_EXAMPLE_URL = "key_ai_example_url"
    private const val KEY_AI_EXAMPLE_DEEP_URL = "key_ai_example_deep_url"
    private const val KEY_AI_EXAMPLE_QUESTION_IMG_URL = "key_ai_example_question_image_url"
    private const val KEY_AI_EXAMPLE_CROP_IMG_URL = "key_ai_example_crop_image_url"

    var exampleUrl
        get() = AppSPUtil.getString(KEY_AI_EXAMPLE_URL, "")
        set(exampleUrl) = AppSPUtil.put(KEY_AI_EXAMPLE_URL, exampleUrl)
    var exampleQuestionImgUrl
        get() = AppSPUtil.getString(KEY_AI_EXAMPLE_QUESTION_IMG_URL, "")
        set(exampleQuestionImageUrl) =
            AppSPUtil.put(KEY_AI_EXAMPLE_QUESTION_IMG_URL, exampleQuestionImageUrl)

    var deepExampleUrl
        get() = AppSPUtil.getString(KEY_AI_EXAMPLE_DEEP_URL, "")
        set(exampleUrl) = AppSPUtil.put(KEY_AI_EXAMPLE_DEEP_URL, exampleUrl)

    var exampleCropImgUrl
        get() = AppSPUtil.getString(KEY_AI_EXAMPLE_CROP_IMG_URL, "")
        set(cropImgUrl) = AppSPUtil.put(KEY_AI_EXAMPLE_CROP_IMG_URL, cropImgUrl)
}
