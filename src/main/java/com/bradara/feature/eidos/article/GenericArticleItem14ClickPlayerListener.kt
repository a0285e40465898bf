/*
 * Forwards a player click's context and two strings, in the order received, to
 * ArticleNavigationListener.onClickPlayer.
 */
package com.bradara.feature.eidos.article

import android.content.Context

class GenericArticleItem14ClickPlayerListener(
    private val listener: ArticleNavigationListener
) : Function3<Context, String, String, Unit> {
    override fun invoke(context: Context, playerId: String, teamId: String) {
        listener.onClickPlayer(context, playerId, teamId)
    }
}
