package com.bradara.ucl.push

import com.pushwoosh.Pushwoosh
import com.bradara.feature.core.push.PushChannelManager
import com.bradara.feature.core.push.PushwooshHelper
import com.bradara.ucl.helper.idp.IdpHelper
import javax.inject.Singleton

@Singleton
class UclPushwooshHelper(
    val pushwooshHelper: PushwooshHelper,
    val pushChannelManager: PushChannelManager,
) {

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
