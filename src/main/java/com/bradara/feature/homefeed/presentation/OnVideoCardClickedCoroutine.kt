/*
 * Handles a tap on a home feed video card. In the Zone cards go to the performance zone. Any other
 * card is tracked as a card click. Videos that need no login open at once. Locked videos open the
 * login page and then launch a coroutine that waits for sign-in, unlocks the feed's video cards
 * and opens the tapped video. The pending wait lives in a file-level variable, so every
 * HomeFeedV2ViewModel instance shares a single job slot.
 */
package com.bradara.feature.homefeed.presentation

import androidx.lifecycle.viewModelScope
import com.bradara.android.videoplayer.model.PlaylistType
import com.bradara.android.videoplayer.ui.compose.VideoTitleUiModel
import com.bradara.feature.core.navigation.RegCampaignConstants
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.card.CardClickTracker
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.homefeed.presentation.config.LoginType
import com.bradara.feature.homefeed.ui.models.BarometerEvolutionCardUiModel
import com.bradara.feature.homefeed.ui.models.HFVideoCardUiModel
import com.bradara.ucl.helper.idp.IdpHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

// The wait for sign-in started by the latest locked video tap.
private var pendingLoginVideoJob: Job? = null

/**
 * The video arguments are passed unchanged to openVideo on both the direct path and the post-login
 * path. A null videoType never matches In the Zone.
 */
internal fun HomeFeedV2ViewModel.onVideoCardClickedCoroutine(
    videoType: String?,
    sectionId: String,
    sectionName: String,
    videoId: String,
    videoTitle: String,
    requiredLogin: Boolean,
    assetStartTimeTracking: Double?,
    assetEndTimeTracking: Double?,
    playlistType: PlaylistType
) {
    // In the Zone video cards open the performance zone instead of the video
    if (videoType?.contains("InTheZone") == true) {
        // Only sectionId and sectionName are used on this path, and no card click is tracked.
        onPerformanceZoneClick(
            sectionId = sectionId,
            performanceZoneType = BarometerEvolutionCardUiModel.PerformanceZoneType.IN_THE_ZONE,
            sectionName = sectionName
        )
    } else {
        // Each non In the Zone tap is tracked here, before the login check, so a locked tap also
        // sends the login click event below.
        CardClickTracker.trackCardClick(
            homeFeedCardsTracking.createEidosCard(
                videoId,
                videoTitle,
                requiredLogin,
                sectionId,
                videoType,
                sectionName,
                null
            )
        )
        // An unlocked video opens right away, and no login wait is created.
        if (!requiredLogin) {
            cardsOpenersService.openVideo(
                videoId = videoId,
                videoTitle = videoTitle,
                sectionId = sectionId,
                sectionName = sectionName,
                videoType = videoType,
                assetStartTimeTracking = assetStartTimeTracking,
                assetEndTimeTracking = assetEndTimeTracking,
                playlistType = playlistType
            )
        } else {
            // The login page opens first, and the wait for sign-in is then started in the
            // background.
            homeFeedConfig.openLoginPage(LoginType.LOGIN, RegCampaignConstants.HIGHLIGHTS)
            // Cancelling the earlier job means at most one pending open exists at a time, even
            // across view model instances.
            pendingLoginVideoJob?.cancel()
            pendingLoginVideoJob = viewModelScope.launch(dispatcher) {
                // Only the first true emission is taken, so the unlock and the opening of this
                // video happen once, and a newer locked tap replaces this wait.
                IdpHelper.loginState.first { it }.let { isSignedIn ->
                    if (isSignedIn) {
                        // If the state is not Success or has no data, the video is not opened and
                        // the wait ends.
                        val currentState = mutableUiState.value as? UIState.Success<HomeFeedUiState> ?: return@let
                        // A Success state with null data also ends the wait without opening
                        // anything.
                        val homeFeedUiState = currentState.data ?: return@let
                        // Every HFVideoCardUiModel in the feed is unlocked, not only the tapped
                        // one. Its login button is hidden and isPlaying is cleared. Other card
                        // types are kept as they are.
                        val updatedCards = homeFeedUiState.cards.map { card ->
                            when (card) {
                                is HFVideoCardUiModel -> {
                                    card.copyWithVideoCard(
                                        card.videoCardUiModel.copy(
                                            videoTitleModel = VideoTitleUiModel.withShowLoginButton(
                                                card.videoCardUiModel.videoTitleModel,
                                                false
                                            ),
                                            isPlaying = null,
                                            isLocked = false
                                        )
                                    )
                                }

                                else -> {
                                    card
                                }
                            }
                        }
                        val updatedState = homeFeedUiState.copy(
                            cards = updatedCards
                        )
                        // The unlocked state is published before openVideo is called.
                        mutableUiState.value = UIState.Success(updatedState)
                        cardsOpenersService.openVideo(
                            videoId = videoId,
                            videoTitle = videoTitle,
                            sectionId = sectionId,
                            sectionName = sectionName,
                            videoType = videoType,
                            assetStartTimeTracking = assetStartTimeTracking,
                            assetEndTimeTracking = assetEndTimeTracking,
                            playlistType = playlistType
                        )
                    }
                }
            }
            // For example, videoId "v1" and title "Goal" give the location "v1 : Goal", which is
            // also used as video_reference.
            val location = "$videoId : $videoTitle"

            // This event is sent right after the wait is launched, whether or not sign-in ever
            // happens.
            GlobalTrackerHelper.Click.track(
                ClickTrackingDefinition(
                    name = "login_to_watch_highlights_click",
                    location = location,
                    elementContent = "Login to watch highlights",
                    customData = hashMapOf<String, String>()
                        .apply {
                            put("video_reference", location)
                            // When videoType is null, the video_type key is left out of
                            // customData.
                            videoType?.let {
                                put("video_type", videoType)
                            }
                        }
                )
            )
        }
    }
}
