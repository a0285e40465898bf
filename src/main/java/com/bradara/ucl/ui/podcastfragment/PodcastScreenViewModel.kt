package com.bradara.ucl.ui.podcastfragment

import android.support.v4.media.MediaMetadataCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.util.UnstableApi
import com.bradara.android.core.component.ui.compose.sponsorbar.SponsorBarComponentData
import com.bradara.feature.core.ads.models.Sponsor
import com.bradara.feature.core.ads.service.SponsorsService
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.podcast.components.AudioShowCardItem
import com.bradara.feature.podcast.components.AudioShowData
import com.bradara.feature.podcast.components.AudioStreamingState
import com.bradara.feature.podcast.components.AudioStreamingType
import com.bradara.feature.podcast.components.EpisodeItem
import com.bradara.feature.podcast.components.NoPodcastData
import com.bradara.feature.podcast.components.PodcastItem
import com.bradara.feature.podcast.components.SponsorBarItem
import com.bradara.feature.podcast.presentation.AudioStreamService
import com.bradara.feature.podcast.presentation.IPodcastScreenViewModel
import com.bradara.feature.podcast.presentation.PodcastScreenStateModel
import com.example.android.uamp.common.AudioPlayerDataProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The podcast screen's list: the live audio show's card and the podcast episodes, as the audio
 * stream service's catalog holds them (the same catalog that the player plays from), with the
 * podcast sponsor's bar.
 */
@UnstableApi
@HiltViewModel
class PodcastScreenViewModel @Inject constructor(
    private val audioStreamService: AudioStreamService,
    private val audioDataProvider: AudioPlayerDataProvider,
    val sponsorsService: SponsorsService,
    val competitionSwitcher: CompetitionSwitcher,
) : ViewModel(), IPodcastScreenViewModel {

    override val state = MutableStateFlow<UIState<PodcastScreenStateModel>>(UIState.Loading)

    private var catalog: List<MediaMetadataCompat>? = null

    init {
        // The played item's state marks its episode row or the show's card as playing.
        viewModelScope.launch {
            audioStreamService.audioShowState.collect { current ->
                catalog?.let { state.value = UIState.Success(buildModel(it, current)) }
            }
        }
    }

    /**
     * The service loads its catalog only when a live show is configured; without one there is
     * nothing to list, and the screen shows its empty state.
     */
    override suspend fun loadPodcast(podcastId: String?) {
        val source = audioStreamService.audioShowSource
        val loaded = if (audioDataProvider.getLiveRadioArticleTag().isNullOrEmpty()) {
            emptyList()
        } else {
            state.value = UIState.Loading
            val success = suspendCancellableCoroutine { continuation ->
                source.performWhenReady { continuation.resume(it) }
            }
            if (success) source.catalog else emptyList()
        }
        catalog = loaded
        state.value = UIState.Success(buildModel(loaded, audioStreamService.audioShowState.value))
    }

    /** Plays the episode, or pauses it when it is the one playing. */
    override fun onEpisodeSelected(episode: EpisodeItem) {
        audioStreamService.onStartStream(PODCASTS_ROOT_ID, episode.id)
    }

    override fun onAudioShowSelected(audioShow: AudioShowData) {
        audioStreamService.onStartStream(AudioStreamService.AUDIO_SHOW_ROOT_ID, audioShow.id)
    }

    private fun buildModel(catalog: List<MediaMetadataCompat>, current: AudioShowData?): PodcastScreenStateModel {
        val items = ArrayList<PodcastItem>()
        val (shows, episodes) = catalog.partition {
            it.getString(MediaMetadataCompat.METADATA_KEY_ARTIST) == AudioStreamService.AUDIO_SHOW_ROOT_ID
        }
        shows.firstOrNull()?.let { items.add(AudioShowCardItem(it.toAudioShowData(current))) }
        episodes.forEach { episode ->
            val id = episode.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
            items.add(
                EpisodeItem(
                    id = id,
                    imageUrl = episode.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI).orEmpty(),
                    title = episode.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE).orEmpty(),
                    description = episode.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE).orEmpty(),
                    // The catalog carries no publication date.
                    publicationDate = "",
                    isPlaying = current?.id == id && current.state == AudioStreamingState.PLAYING,
                )
            )
        }
        // A show without episodes gets the no-episodes row under its card.
        if (episodes.isEmpty() && items.isNotEmpty()) items.add(NoPodcastData)
        return PodcastScreenStateModel(items, sponsorBar())
    }

    /** The played show as the player reports it, else the catalog's show, stopped. */
    private fun MediaMetadataCompat.toAudioShowData(current: AudioShowData?): AudioShowData {
        val id = getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
        if (current?.id == id) return current
        val competitionId = competitionSwitcher.getSelectedCompetition().competitionId
        val resources = competitionId?.let { audioStreamService.resourcesProvider.getResourcesForCompetition(it) }
            ?: audioStreamService.resourcesProvider.getUiResources()
        return AudioShowData(
            id = id,
            type = AudioStreamingType.AUDIO_SHOW,
            rawType = getString(MediaMetadataCompat.METADATA_KEY_TITLE),
            title = getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE).orEmpty(),
            streamUrl = getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI).orEmpty(),
            coverUrl = getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI).orEmpty(),
            sponsorLogoUrl = "",
            state = AudioStreamingState.STOPPED,
            volumeValue = audioStreamService.getVolumeLevel(),
            subtitle = getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE).orEmpty(),
            isLive = true,
            competitionId = competitionId,
            placeholderResId = resources.getAudioPlaceholder(),
        )
    }

    /** The podcast sponsor's bar, when it has both a light and a dark logo. */
    private fun sponsorBar(): SponsorBarItem? =
        sponsorsService.getSponsor(Sponsor.Tag.PODCAST)?.config
            ?.takeIf { it.logoUrl.isNotEmpty() && it.darkLogoUrl.isNotEmpty() }
            ?.let { SponsorBarItem(SponsorBarComponentData(it.logoUrl, it.darkLogoUrl, it.backgroundColor, it.darkBackgroundColor)) }

    private companion object {
        /** The catalog's root id of the podcast episodes (AudioShowSource). */
        const val PODCASTS_ROOT_ID = "__PODCASTS__"
    }
}
