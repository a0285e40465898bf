/*
 * Draws one entry of the screen's list by index and chooses the layout by the entry's type. Row
 * entries become horizontal video carousels wired to the view model: card taps open either the
 * playlist or the login page and are tracked, card impressions and login prompts are tracked, and
 * reaching a row's end requests more items for that row. Ad entries show a banner controlled by a
 * remembered visibility flag. The owning screen creates an instance with the current list on each
 * composition and calls it once per lazy item.
 */
package com.bradara.feature.presentation.main

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.bradara.android.core.component.ui.compose.video.VideoCardModel
import com.bradara.feature.core.ads.components.AdBannerComponent
import com.bradara.feature.core.navigation.RegCampaignConstants
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.homefeed.presentation.config.LoginType
import com.bradara.feature.uefatv.components.UefaTvRowComponent
import com.bradara.feature.uefatv.components.model.UefaTvAdModel
import com.bradara.feature.uefatv.components.model.UefaTvListItem
import com.bradara.feature.uefatv.components.model.UefaTvRowDataModel

class UefaTvScreenItemContent(
    private val items: List<UefaTvListItem>,
    private val viewModel: UefaTvViewModel,
) {
    @Composable
    operator fun invoke(index: Int) {
        // Assumes the caller passes an index within items. Any entry that is neither a row nor an
        // ad throws below.
        when (val item = items[index]) {
            is UefaTvRowDataModel -> {
                // Method references are remembered per view model so the row component receives
                // stable callbacks.
                val onLoginToWatchClick = remember(this.viewModel) {
                    viewModel::trackLoginToWatchClick
                }
                val onLoginVideoImpression = remember(this.viewModel) {
                    viewModel::trackLoginToWatchImpression
                }
                // Also keyed on the row model, so a new model for this row produces a lambda that
                // sends its current id and paging state.
                val onLoadMore = remember(this.viewModel, item) {
                    {
                        val id = item.id
                        val paging = item.paging
                        viewModel.loadMoreHorizontalItems(id, paging)
                    }
                }


                val featuredItem = item.featured
                // The click and impression lambdas are keyed on the row index and model, so they
                // are rebuilt when the row moves or its model changes. Inside them, the first
                // argument is the card's position within the row, and index is the row's position
                // in the list.
                UefaTvRowComponent(
                    modifier = Modifier,
                    model = item,
                    showDescription = featuredItem,
                    onClick = remember(
                        this.viewModel,
                        index,
                        item,
                    ) {
                        { value: Int, videoCardModel: VideoCardModel ->
                            val videoId = videoCardModel.id
                            val title = videoCardModel.title
                            val carouselId = item.id
                            val carouselTitle = item.title
                            // True only when the card has lockedVideoOptions with isLocked set to
                            // false. With null options or isLocked true, the value is false and
                            // the tap opens the login page instead of the playlist. For example,
                            // options with isLocked = false give true and navigate to the playlist
                            // with the row's content type.
                            val isLockedVideo = videoCardModel.lockedVideoOptions?.isLocked == false
                            val videoType = item.contentType
                            if (isLockedVideo) {
                                viewModel.navigateToPlaylistScreen(
                                    videoId,
                                    videoType
                                )
                            } else {
                                viewModel.homeFeedConfig.openLoginPage(
                                    LoginType.LOGIN,
                                    RegCampaignConstants.UEFA_TV
                                )
                            }

                            // The click is tracked after either branch, with the same flag sent as
                            // is_unlocked and the competition read from the switcher at tap time.
                            viewModel.trackingHelper.trackVideoCardClick(
                                index = value,
                                videoId = videoId,
                                carousel = index,
                                carouselTitle = carouselTitle,
                                carouselId = carouselId,
                                competitionId = viewModel.competitionSwitcher.getSelectedCompetition().competitionId,
                                is_unlocked = isLockedVideo,
                                title = title
                            )
                            Unit
                        }
                    },
                    onImpression = remember(
                        this.viewModel,
                        index,
                        item,
                    ) {
                        { position: Int, card: VideoCardModel ->
                            val id = card.id
                            val title = card.title
                            val carouselId = item.id
                            val carouselName = item.title
                            // Uses the same rule as the click handler, so impressions and clicks
                            // report the same is_unlocked value for a card.
                            val isLocked = card.lockedVideoOptions?.isLocked == false
                            viewModel.trackingHelper.trackVideoCardImpression(
                                index = position,
                                videoId = id,
                                carousel = index,
                                carouselTitle = carouselName,
                                carouselId = carouselId,
                                competitionId = viewModel.competitionSwitcher.getSelectedCompetition().competitionId,
                                is_unlocked = isLocked,
                                title = title
                            )
                            Unit
                        }
                    },
                    onLoginButtonClick = onLoginToWatchClick,
                    onLoginButtonImpression = onLoginVideoImpression,
                    onScrolledToEnd = onLoadMore
                )
            }
            is UefaTvAdModel -> {

                // Remembered per item slot and passed to the banner as its state. Once the value
                // is false, nothing is composed for this ad.
                val showAdBanner = remember {
                    mutableStateOf(true)
                }

                if(showAdBanner.value) {

                    AdBannerComponent(
                        modifier = Modifier
                            .padding(top = UefaTheme.sizes.spacing.xs)
                            .padding(horizontal = UefaTheme.sizes.spacing.m),
                        item = item.adBannerModel,
                        state = showAdBanner
                    )
                }
            }
            else -> {
                // Any other list item type ends composition with an exception.
                throw IllegalStateException()
            }
        }
    }
}
