package com.bradara.hospitality.moreorless.fragments

import com.bradara.hospitality.moreorless.util.Util

class LobbyAction(
    private val lobby: Lobby,
    private val mode: Int
) : () -> Unit {

    /**
     * Both modes update play state. Any mode other than 0 also fades in tryAsGuest after the login
     * animation.
     */
    override fun invoke() {
        when (mode) {
            0 -> { // play button shown
                lobby.updatePlayState()
            }

            else -> { // login button shown, also reveal the guest option
                lobby.run {
                    updatePlayState()
                    Util.fadeInAndScale(binding!!.tryAsGuest).start()
                }
            }
        }
    }
}
