package com.bradara.ucl.helper.opener

import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.homefeed.presentation.config.IConsentManagerOpener
import com.bradara.ucl.ui.onboarding.gdpr.ConsentManagerStateObserver
import javax.inject.Inject
import javax.inject.Singleton
import com.bradara.feature.homefeed.presentation.config.ConsentManagerDialogState
import kotlinx.coroutines.flow.Flow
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
        showSettings: Boolean,
    ): Flow<Result<ConsentManagerDialogState>> {
        // The fragment is registered for CMP events before showSettings is set, so it is wired up
        // before the navigator shows it.
        navigator.navigateWithCallback {
            KempusCMPFragment().apply {
                cmpManager.setCmpFragmentEvents(this)
                this.showSettings = showSettings
            }
        }
        // This is the observer's shared state, not a flow tied to this call, and it is returned as
        // soon as navigation is requested.
        return consentManagerStateObserver.state
    }
}
