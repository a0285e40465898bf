/*
 * Handles a tap on a video card. It always records a card click. For an unlocked card it then
 * plays the video. For a locked card it opens login, stores the video as pending, launches
 * onVideoCardClicked and records a login-to-watch click. All the state it touches lives on
 * PlayerSeasonStatsViewModel, reached through apply.
 */
package com.bradara.feature.playerpages.ui.stats.seasonstats.viewmodel

import android.text.SpannableString
import androidx.lifecycle.viewModelScope
import com.bradara.android.videoplayer.model.VideoParams
import com.bradara.feature.core.navigation.RegCampaignConstants
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.card.CardClickTracker
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.eidos.tracking.EidosCardsTracking
import com.bradara.features.eidos.api.models.ContentTeaser
import kotlinx.coroutines.launch

internal class VideoCardClickAction(
    private val viewModel: PlayerSeasonStatsViewModel,
    private val teaser: ContentTeaser,
    private val isLocked: Boolean,
    private val title: SpannableString,
) : () -> Unit {
    override fun invoke() {
        viewModel.apply {
            val itemId = teaser.id
            val itemTitle = teaser.title
            // Tracking falls back to the selected competition's id when the teaser has none, and
            // orEmpty keeps a null from reaching the tracker.
            val competitionId = teaser.competitionId ?: competitionSwitcher.selectedCompetition.competitionId.orEmpty()
            val itemSubType = teaser.subType
            val trackingCardInfo = EidosCardsTracking.buildVideoCard(itemId, itemTitle, isLocked, competitionId, itemSubType, null, null)
            CardClickTracker.trackCardClick(trackingCardInfo)

            if (!isLocked) {
                // Unlike the tracking id, the player gets the selected competition's id without
                // orEmpty, so it may receive null.
                videoOpeners.playVideo(
                    VideoParams(
                        videoId = teaser.id,
                        competitionId = teaser.competitionId ?: competitionSwitcher.selectedCompetition.competitionId,
                    ),
                )
            } else {
                statsLoginManagerProvider.openLogin(
                    RegCampaignConstants.HIGHLIGHTS,
                    competitionSwitcher.selectedCompetition
                )
                pendingVideoId = teaser.id
                // Runs in viewModelScope and returns at once, so the click tracking below does not
                // wait for it.
                viewModelScope.launch {
                    onVideoCardClicked(teaser)
                }
                val itemSubType = teaser.subType
                val itemId = teaser.id
                val buttonName = "login_to_watch_highlights_click"
                val buttonLabel = "Login to watch highlights"
                val contextName = "$itemId : $title"
                // Example: id 42 with title Goal gives video_reference "42 : Goal"; video_type is
                // added only when subType is non-null.
                val customDimensions = hashMapOf<String, String>().apply {
                    put("video_reference", contextName)
                    if (itemSubType != null) {
                        put("video_type", itemSubType)
                    }
                }

                GlobalTrackerHelper.Click.track(
                    ClickTrackingDefinition(
                        eventName = buttonName,
                        action = buttonLabel,
                        label = contextName,
                        extraMetadata = customDimensions
                    )
                )
            }
        }
    }
}
