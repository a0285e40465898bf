package com.bradara.ucl.push

import com.pushwoosh.Pushwoosh
import com.bradara.feature.core.push.PushChannelManager
import com.bradara.feature.core.push.PushwooshHelper
import com.bradara.ucl.helper.UpdateHelper
import com.bradara.ucl.helper.idp.IdpHelper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UclPushwooshHelper @Inject constructor(
    val pushwooshHelper: PushwooshHelper,
    val pushChannelManager: PushChannelManager,
) {

    /**
     * When the channels stored on the device are of another version than the app's, the channel
     * tags are sent again.
     */
    fun initialize(updateHelper: UpdateHelper) {
        if (updateHelper.pushPreferences.getChannelVersion() != updateHelper.pushChannelVersionProvider.getVersion()) {
            pushChannelManager.updatePushChannelList()
        }
    }

    /**
     * After a login or logout the tags that hang on the user change: they are sent again from the
     * stored preferences.
     */
    fun clearChannels() {
        pushChannelManager.updatePushChannelList()
    }

    fun updateUserId() {
        // Without a fan id the user id is left unchanged.
        with(IdpHelper.currentFan?.uefaId) {
            if (this != null) {
                // When logged in, the user id is the fan id. When logged out, it falls back to the
                // device hwid.
                if (IdpHelper.loginState.value) {
                    Pushwoosh.getInstance().setUserId(this)
                } else {
                    Pushwoosh.getInstance()
                        .setUserId(Pushwoosh.getInstance().hwid) // reset to hwid
                }
            }
        }
    }
}
