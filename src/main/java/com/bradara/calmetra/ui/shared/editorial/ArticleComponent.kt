/*
 * Shows an article detail screen for one identifier, deciding whether the identifier is an article
 * id or a tag. The screen's callbacks go through a remembered listener. Video clicks that carry a
 * video id are passed to the caller's openVideo, and links go to CalmeTra.openLink. Login status
 * is a flow that holds false, and the gallery, player and login callbacks have empty bodies. The
 * detail params are rebuilt only when identifier or params change.
 */
package com.bradara.calmetra.ui.shared.editorial

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.eidos.article.ArticleDetailScreen
import com.bradara.feature.eidos.article.ArticleNavigationListener
import com.bradara.feature.eidos.ui.data.GalleryItem
import com.bradara.feature.match.ui.match.data.MatchItem
import com.bradara.calmetra.core.library.CalmeTra
import com.bradara.calmetra.core.library.getCompetition

import java.util.Date

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Composable
fun ArticleComponent(
    identifier: String,
    params: ArticleComponentParams = ArticleComponentParams()
) {
    val navListener = remember {
        object : ArticleNavigationListener {

            override suspend fun getLoginStatus(): StateFlow<Boolean> {
                return MutableStateFlow(false)
            }

            override fun onClickLink(context: Context, url: String, linkText: String?) {
                CalmeTra.openLink(url)
            }

            override fun onClickVideo(
                startTime: Double?,
                endTime: Double?,
                caption: String?,
                screenTitle: String?,
                publishedDate: Date?,
                sponsorCode: String?,
                videoId: String?,
                competitionId: String,
                context: Context
            ) {

                // A click without a video id opens nothing.
                videoId?.let {
                    params.openVideo(
                        ArticleVideoScreenParams(
                            videoId = it,
                            screenTitle = screenTitle,
                            competitionId = competitionId,
                            sponsorCode = sponsorCode
                        )
                    )
                }

            }

            override fun onClickGallery(context: Context, index: Int, item: GalleryItem) {}

            fun onClickMatch(matchItem: MatchItem) {}

            override fun onClickPlayer(context: Context, playerId: String, competitionId: String) {

            }

            override fun openLoginScreen() {

            }
        }
    }
    val articleParams = remember(identifier, params) {
        // Only the part before "--" is checked as an article id; otherwise the whole identifier is used as a tag
        val articleId = identifier.split("--")[0]
        // Four hex characters, then twelve, twelve and four, separated by dashes. Only lowercase
        // hex matches, so an uppercase id falls through to the tag branch.
        val uuid = "^[0-9a-f]{4}-[0-9a-f]{12}-[0-9a-f]{12}-[0-9a-f]{4}$".toRegex()
        val isUUID = articleId.matches(uuid)
        ArticleDetailParams.Builder().also { builder ->
            builder.articleId = if (isUUID) articleId else null
            builder.tag = if (isUUID) null else identifier
            // A null competitionId becomes the string "null" here, because toString is called on
            // an Int?.
            builder.competitionId = params.competitionId.toString()
            builder.forceThemeIdentifier = listOf(params.competitionId.getCompetition().abr)
            builder.hideToolbar = true
            // These flags are only ever set to true, so when a flag is false the builder keeps its
            // own default.
            if (params.hideBanner) builder.hideBanner = true
            if (params.hideSRP) builder.hideSRP = true
        }.build()
    }
    ArticleDetailScreen(
        params = articleParams,
        onBackPressed = {},
        listener = navListener
    )
}
