/*
 * Supplies two fragment callbacks chosen by kind. Kind 0 composes an article detail screen whose
 * back action navigates back, and any other kind starts video playback. The composable branch
 * takes the article params, the Composer and the change flags as its three arguments, and it
 * records whether the params changed before deciding to skip.
 */
package com.bradara.ucl.ui.playerranking

import androidx.compose.runtime.Composer
import com.bradara.android.videoplayer.model.VideoParams
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.eidos.article.ArticleDetailScreen

class PlayerRankingComposeLambda(
    private val fragment: PlayerRankingFragment,
    private val kind: Int
) : Function3<Any?, Any?, Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        first: Any?,
        second: Any?,
        third: Any?
    ) {
        when (kind) {
            // Composable article content; composer and change flags are passed explicitly.
            0 -> {
                val params = first as ArticleDetailParams
                val composer = second as Composer
                var changed = third as Int
                // The params change is computed here only when bits 6 are clear. With bit 8 clear
                // it uses equality-based changed, otherwise instance identity, then ORs in 4 for
                // changed or 2 for unchanged.
                if ((changed and 6) == 0) {
                    val paramsChanged =
                        if ((changed and 8) == 0) composer.changed(params) else composer.changedInstance(params)
                    changed = changed or if (paramsChanged) 4 else 2
                }
                // Passes false only when changed masked by 0x13 equals 18, so changed 18 gives
                // false while changed 4 gives true.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    val fragmentChanged = composer.changedInstance(fragment)
                    var onBack = composer.rememberedValue()
                    if (fragmentChanged || onBack == Composer.Empty) {
                        // The remembered back action is kind 1 of PlayerRankingFragmentLambda,
                        // which calls navigator.goBack().
                        onBack = PlayerRankingFragmentLambda(fragment, 1)
                        composer.updateRememberedValue(onBack)
                    }
                    // The params bits are shifted into the 0x70 range, so changed 4 gives 32 and
                    // the final flags 96.
                    ArticleDetailScreen(
                        null,
                        params,
                        onBack as () -> Unit,
                        null,
                        null,
                        null,
                        composer,
                        0x40 or (changed shl 3 and 0x70),
                        57
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // The competition id is read from competitionFlow's current value each time
                // playback starts.
                val playbackId = first as String
                val thumbOffset = second as Double?
                val duration = third as Double?
                fragment.videosOpener.playVideo(
                    VideoParams(
                        duration = duration, playbackId = playbackId, thumbnailOffset = thumbOffset,
                        competitionId = (fragment.competitionFlow.value as Competition)
                            .getCompetitionId(),
                    )
                )
            }
        }
    }
}
