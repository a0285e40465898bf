/*
 * Reads the gallery's navigation arguments from the saved state once, at construction, into
 * read-only properties, and resolves the competition and sponsor the screen shows. One competition
 * id, taken from the arguments or else from the competition switcher, feeds both the competition
 * lookup and the sponsor search. The screen reads these properties, calls trackPageView for screen
 * tracking and hands back navigation to the navigator.
 */
package com.bradara.feature.eidos.gallery.screen

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.bradara.android.core.component.ui.compose.sponsorbar.SponsorBarComponentData
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.core.ads.models.Sponsor
import com.bradara.feature.core.ads.service.SponsorsService
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.navigation.GalleryOpener
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.global.trackScreen
import com.bradara.features.eidos.api.models.gallery.GalleryPhotoItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class GalleryViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    competitionSwitcher: CompetitionSwitcher,
    sponsorsService: SponsorsService,
    competitionGetterHelper: CompetitionGetterHelper,
    val navigator: Navigator,
    val galleryOpener: GalleryOpener,
) : ViewModel() {
    /**
     * Assigned only in init and never reassigned, so these values live as long as this ViewModel
     * instance.
     */
    val galleryItems: List<GalleryPhotoItem>
    val selectedIndex: Int
    val matchId: String?
    val competition: Competition?
    val sponsorConfig: Sponsor.Config?
    val sponsorBarData: SponsorBarComponentData?

    init {
        val galleryItemsRaw: Array<Parcelable>? = savedStateHandle["galleryItems"]
        // Elements that are not GalleryPhotoItem are dropped, so an array of three with one other
        // Parcelable gives two items; a missing key gives an empty list rather than null.
        galleryItems = galleryItemsRaw?.filterIsInstance<GalleryPhotoItem>() ?: emptyList()
        // Defaults to 0 when the argument is absent.
        selectedIndex = savedStateHandle["selectedIndex"] ?: 0
        // Null when the caller passed no match.
        matchId = savedStateHandle["matchId"]

        // Falls back to the currently selected competition when none was passed in
        val competitionContextId = savedStateHandle.get<String>("competitionId")
            ?: competitionSwitcher.getSelectedCompetition().competitionId
        // Stays null when neither the arguments nor the switcher supply an id.
        competition = competitionContextId?.let { competitionGetterHelper.getCompetitionByContextId(it) }
        val sponsorPlacement = savedStateHandle.get<String>("sponsorCode")

        // The sponsor code and competition id may each be null here; both are passed through as
        // they are.
        val sponsor = sponsorsService.findSponsor(
            sponsorCode = sponsorPlacement,
            competitionId = competitionContextId,
        )

        sponsorConfig = sponsor?.config
        sponsorBarData = sponsorConfig?.let { config ->
            val imageUrl = config.logoUrl
            val darkImageUrl = config.darkLogoUrl
            // The bar needs both a non-empty light and dark logo URL; otherwise it stays null
            // while sponsorConfig may still be set.
            if (imageUrl.isNotEmpty() && darkImageUrl.isNotEmpty()) {
                SponsorBarComponentData(
                    imageUrl,
                    darkImageUrl,
                    config.backgroundColor,
                    config.darkBackgroundColor,
                )
            } else {
                null
            }
        }
    }

    /**
     * Tracks the gallery list as a screen view, named like the photo detail's views
     * ("gallery/" under the gallery's competition).
     */
    fun trackPageView() {
        trackScreen(
            ScreenTrackingDefinition(
                "photo",
                "gallery",
                "gallery",
                competition = competition,
                screenNameSuffix = "gallery/"
            )
        )
    }

    /**
     * Returns whatever navigator.goBack returns.
     */
    fun onBackButtonPressed() = navigator.goBack()
}
