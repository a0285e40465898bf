package com.bradara.feature.core.navigation.onboarding

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.TeamDataModel
import com.bradara.feature.core.navigation.onboarding.models.OnboardingAction
import kotlinx.coroutines.flow.StateFlow

interface OnboardingFlowManager {
    fun dispatchAction(action: OnboardingAction)

    fun startFlow(scope: LifecycleCoroutineScope, gender: Gender)

    fun isLoggedIn(): Boolean

    fun isCompleted(): Boolean

    fun setFlowStarted(status: Boolean)

    fun isFlowActive(): Boolean

    /**
     * The gender whose onboarding is still to do, or null when none is.
     */
    fun getGenderToOnboard(context: Context): Gender?

    /**
     * The teams of the flow as a StateFlow, so a new collector always gets the latest value first.
     */
    fun getState(): StateFlow<List<TeamDataModel>>

    fun setSplashShown(value: Boolean)

    fun setSkipped(value: Boolean)
}
