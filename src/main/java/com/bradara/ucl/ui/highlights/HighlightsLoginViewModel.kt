/*
 * Backs the highlights login screen. It reads its navigation arguments from SavedStateHandle, and
 * from the competition, season and phase it picks the screen's theme, UI resources and images. The
 * login button starts the login flow. A collector, started when the model is built, watches
 * IdpHelper.loginState, and on each logged-in state it goes home and plays the requested
 * highlight. The video comes from the teaser argument when there is one, otherwise from the plain
 * video arguments.
 */
package com.bradara.ucl.ui.highlights

import android.content.Context
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.videoplayer.model.VideoParams
import com.bradara.euro2016.R
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.panenka.compose.getThemeForCompetitionAndPhase
import com.bradara.feature.eidos.video.VideosOpener
import com.bradara.feature.eidos.video.data.toVideoAsset
import com.bradara.features.eidos.api.models.ContentTeaser
import com.bradara.ucl.helper.idp.IdpHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.parceler.Parcels

@HiltViewModel
class HighlightsLoginViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    savedStateHandle: SavedStateHandle,
    uiResources: UefaUiResourcesProvider<CoreUiResources>,
    themeProvider: ThemeProvider,
    competitionSwitcher: CompetitionSwitcher,
    val videosOpener: VideosOpener,
    val competitionGetterHelper: CompetitionGetterHelper,
    val navigator: Navigator,
) : ViewModel() {

    /**
     * Without a "competitionId" argument this falls back to the selected competition's id, and to
     * "" if that id is null. For example, with no argument and a selected id of null, the theme
     * and resources below are looked up for "".
     */
    val competitionId: String = savedStateHandle.get<String>("competitionId")
        ?: competitionSwitcher.getSelectedCompetition().competitionId.orEmpty()

    val videoId: String? = savedStateHandle.get<String>("videoId")

    private val videoTitle: String? = savedStateHandle.get<String>("videoTitle")

    val subType: String? = savedStateHandle.get<String>("subType")

    /**
     * This is null when there is no "phase" argument; otherwise the name goes through
     * ThemeCompetitionPhase.fromName.
     */
    private val phase: ThemeCompetitionPhase? = savedStateHandle.get<String>("phase")?.let { ThemeCompetitionPhase.fromName(it) }

    private val seasonYear: String? = savedStateHandle.get<String>("seasonYear")

    /**
     * The argument is stored as a Parceler-wrapped Parcelable and is unwrapped back to a
     * ContentTeaser here.
     */
    val contentTeaser: ContentTeaser? = savedStateHandle.get<Parcelable>("contentTeaser")?.let { Parcels.unwrap<ContentTeaser>(it) }

    /**
     * This is null when the argument is absent; otherwise it is unwrapped the same way, as a list.
     */
    val additionalHighlightsVideos: List<ContentTeaser>? =
        savedStateHandle.get<Parcelable>("additionalHighlightsVideos")?.let { Parcels.unwrap<List<ContentTeaser>>(it) }

    /**
     * The theme and the resources below use the same competition, season and phase, so the colours
     * and images of one screen come from one phase.
     */
    val theme: Theme = themeProvider.getThemeForCompetitionAndPhase(competitionId, seasonYear, phase)

    val coreUiResources: CoreUiResources = uiResources.getResourcesForPhase(competitionId, seasonYear, phase)

    /** The screen's full-size background. */
    val backgroundResId = coreUiResources.getHighlightsLoginSectionBackground()

    /** The competition logo that the screen's toolbar shows. */
    val logoResId = coreUiResources.getCompetitionLogo(null)

    /**
     * These campaign parameters go with every login started from this screen.
     */
    val campaignParams = mapOf("regCampaign" to "medium_highlights")

    /**
     * The screen's login button and play icon: the login flow, with this screen's campaign. Once
     * logged in, the collector below plays the video.
     */
    fun onLoginButtonClick() {
        IdpHelper.startLoginFlow(LoginManagerProvider.LoginPageType.LOGIN, campaignParams, activity = null)
    }

    /**
     * Kotlin runs this block after the property initializers above it, so the collector can read
     * competitionId, contentTeaser and the other arguments.
     */
    init {
        viewModelScope.launch {
            // A false state does nothing. With collectLatest, a newer state cancels a block that
            // is still running for an older one.
            IdpHelper.loginState.collectLatest { isLoggedIn ->
                if (isLoggedIn) {
                    // The app navigates home first, so the video opens on top of the home screen;
                    // every later true emission does both steps again.
                    navigator.goHome()
                    // The teaser id takes priority over the "videoId" argument. Without a teaser,
                    // the size is null and the title comes from the "videoTitle" argument. Without
                    // additional videos, assets is null;
                    // each video is mapped as the teasers are (the built VideoAsset has no locked
                    // flag; the user is logged in here).
                    videosOpener.playVideo(
                        VideoParams(
                            width = contentTeaser?.width?.toDouble(),
                            height = contentTeaser?.height?.toDouble(),
                            competitionId = competitionId,
                            videoTitle = contentTeaser?.title ?: videoTitle,
                            screenTitle = context.getString(R.string.all_stories_tab_highlights),
                            videoAssets = additionalHighlightsVideos?.mapTo(ArrayList()) { it.toVideoAsset(null, null) },
                            playlistSubType = subType,
                            videoId = contentTeaser?.id ?: videoId
                        )
                    )
                }
            }
        }
    }
}
