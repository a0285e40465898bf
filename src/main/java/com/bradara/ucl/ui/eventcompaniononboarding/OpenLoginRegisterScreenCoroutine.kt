/*
 * Hands each login-state value from IdpHelper.loginState to openLoginRegisterScreenCollector.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

import com.bradara.ucl.helper.idp.IdpHelper
import kotlinx.coroutines.flow.collectLatest

internal suspend fun openLoginRegisterScreenCoroutine(`$this`: EventCompanionOnboardingViewModel) {
    // collectLatest cancels an unfinished collector call as soon as a newer login state arrives.
    IdpHelper.loginState.collectLatest { value ->
        var changeToScreenImmediately: Boolean
        run {
            changeToScreenImmediately = value
            openLoginRegisterScreenCollector(
                `$this`,
                changeToScreenImmediately
            )
        }
    }
}
