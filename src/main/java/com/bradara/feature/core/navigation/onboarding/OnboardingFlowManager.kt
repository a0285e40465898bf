package com.bradara.feature.core.navigation.onboarding

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.core.navigation.onboarding.models.OnboardingAction
import kotlinx.coroutines.flow.StateFlow

interface OnboardingFlowManager {
    fun dispatchAction(action: OnboardingAction)

    fun startFlow(scope: LifecycleCoroutineScopeImpl, gender: Gender)

    fun isLoggedIn(): Boolean

    fun isCompleted(): Boolean

    fun setFlowStarted(status: Boolean)

    fun isFlowActive(): Boolean

    fun getGender3(context: Context): Gender

    /**
     * Exposes the current view state as a StateFlow, so a new collector always gets the latest
     * value first.
     */
    val state: StateFlow<OnboardingViewModel.ViewState>

    fun setSplashShown(value: Boolean)

    fun setSkipped(value: Boolean)
}
