/*
 * Holds an environment name and root URL, which the saved-environment helpers store as JSON.
 */
package com.syvora.online53.base.config

data class EnvInfo(
    var envName: String,
    var rootUrl: String
)
