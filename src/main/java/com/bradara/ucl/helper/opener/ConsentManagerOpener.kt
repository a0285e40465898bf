package com.bradara.ucl.helper.opener

import android.app.Activity
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.homefeed.presentation.config.IConsentManagerOpener
import com.bradara.ucl.ui.onboarding.gdpr.ConsentManagerStateObserver
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import net.norrorel.cm_sdk_android_v3.CMPManager

/**
 * Implementation for the [IConsentManagerOpener].
 */
@Singleton
class ConsentManagerOpener @Inject constructor(
    private val navigator: Navigator,
    private val cmpManager: CMPManager,
    private val consentManagerStateObserver: ConsentManagerStateObserver,
) : IConsentManagerOpener {

    override fun openConsentManager(
        afterUserInteractionOnly: Boolean,
    ): Flow<*> {
        // The consent manager is bound to the navigator's activity, which shows the consent layer.
        navigator.navigateWithCallback { activity ->
            (activity as? Activity)?.let {
                cmpManager.setActivity(it)
                cmpManager.openConsentLayer()
            }
        }
        // This is the observer's shared state, not a flow tied to this call, and it is returned as
        // soon as navigation is requested; after user interaction only, the state held before this
        // call is not replayed.
        return if (afterUserInteractionOnly) consentManagerStateObserver.state.drop(1) else consentManagerStateObserver.state
    }
}
