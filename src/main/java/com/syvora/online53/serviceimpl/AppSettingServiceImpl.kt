/*
 * Supplies app-wide settings to callers that look up AppSettingService through the router: the
 * environment name, values read from the current UserPrefs instance, and agreement and privacy
 * titles taken from string resources and wrapped in 《》.
 */
package com.syvora.online53.serviceimpl

import com.syvora.online53.R
import com.syvora.online53.base.config.savedEnvInfo
import com.sankuai.waimai.router.annotation.RouterService
import com.evvitec.foundation.Foundation
import com.evvitec.wshelper.router.UserPrefs
import com.evvitec.wshelper.router.service.AppSettingService

/**
 * Registered as a singleton under /appSettingService, so every router lookup shares this one
 * instance.
 */
@RouterService(interfaces = [AppSettingService::class],
    key = ["/appSettingService"],
    singleton = true)
class AppSettingServiceImpl : AppSettingService {

    /**
     * Falls back to "DEBUG" when no environment info was saved or its name is null.
     */
    override fun env() = savedEnvInfo?.envName ?: "DEBUG"

    override fun getHomeMsgRouter(): String {
        return UserPrefs.getUserInstance().homeMsgRouter
    }

    override fun getUserAgreement(): String {
        return "《${Foundation.context.resources.getString(R.string.user_agreement_user)}》"
    }

    override fun getUserPolicyPrivacy(): String {
        return "《${Foundation.context.resources.getString(R.string.user_policy_privacy)}》"
    }

    override fun getUserPolicyPrivacyChildren(): String {
        return "《${Foundation.context.resources.getString(R.string.user_policy_privacy_children)}》"
    }

    override fun clientInfo(): UserPrefs {
        return UserPrefs.getUserInstance()
    }

    override fun showMemberFunction(): Boolean {
        return UserPrefs.getUserInstance().showMemberFunction
    }
}
