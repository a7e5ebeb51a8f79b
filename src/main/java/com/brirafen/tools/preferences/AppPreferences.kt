package com.brirafen.tools.preferences

/** App-wide switches: privacy consent, the energy ball, and the debug server choice. */
object AppPreferences : BasePreference() {

    var isPrivacyAgree: Boolean by mmkvBool(false)

    var showEnergyBall: Boolean by mmkvBool(true)

    /** Debug builds only: the test, preview or release server (see AppUtil.getGazeUrl). */
    var testEnv: Boolean by mmkvBool(false)
    var previewEnv: Boolean by mmkvBool(false)
    var releaseEnv: Boolean by mmkvBool(false)

    /** Version code whose files folder is in use (see FileUtil.versionDir). */
    var lastAppVersion: String by mmkvString("")
}
