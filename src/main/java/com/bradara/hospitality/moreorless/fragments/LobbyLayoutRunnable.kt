/*
 * Reveals the lobby controls when run: the close button always, the score block unless hidden, and
 * the leaderboard button only if neither is hidden. It then shows play or login depending on login
 * state and turns on the header logo.
 */
package com.bradara.hospitality.moreorless.fragments

import com.bradara.calmetra.core.library.CalmeTraAuthManager
import com.bradara.hospitality.moreorless.MoreOrLessActivity
import com.bradara.hospitality.moreorless.util.Util

class LobbyLayoutRunnable(
    private val lobby: Lobby,
    private val scoreHidden: Boolean,
    private val leaderboardHidden: Boolean,
    private val showPlay: Boolean
) : Runnable {

    override fun run() {
        lobby.toolbarBinding!!.apply {
            Util.fadeInAndScale(close).start()
            if (!scoreHidden) {
                Util.fadeInAndScale(scoreBlock).start()
            }
            if (!scoreHidden && !leaderboardHidden) {
                Util.fadeInAndScale(lobby.binding!!.leaderboard).start()
            }
            if (CalmeTraAuthManager.isLoggedIn()) {
                // If play is not animated in, updatePlayState runs at once, the same call
                // LobbyAction mode 0 makes when the fade ends.
                if (showPlay) {
                    Util.fadeInAndScale(lobby.binding!!.play, onEnd = LobbyAction(lobby, 0)).start()
                } else {
                    lobby.updatePlayState()
                }
            } else {
                Util.fadeInAndScale(lobby.binding!!.login, onEnd = LobbyAction(lobby, 1)).start()
            }
        }
        (lobby.activity as MoreOrLessActivity).updateHeader(showLogo = true)
    }
}
