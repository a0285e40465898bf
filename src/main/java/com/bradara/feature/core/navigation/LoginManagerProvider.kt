package com.bradara.feature.core.navigation

import kotlinx.coroutines.flow.StateFlow

/**
 * The user's sign-in state and the way into the sign-in pages.
 */
interface LoginManagerProvider {

    /** True while a user is signed in. */
    val loginState: StateFlow<Boolean>

    fun isLoggedIn(): Boolean

    fun getFanPhotoUrl(): String

    fun startLoginFlow(
        loginPageType: LoginPageType,
        languageCode: String,
        regCampaignConstants: RegCampaignConstants
    )

    fun startLoginFlow(loginPageType: LoginPageType, regCampaignConstants: RegCampaignConstants)

    enum class LoginPageType {
        LOGIN,
        SIGNUP
    }
}
