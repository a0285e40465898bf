/*
 * Turns a video feed item into a Compose video card in a RecyclerView row. Only items of type
 * VIDEO whose teaser is a ContentTeaser pass isForViewType, so the bind can cast. Each bind asks
 * the configured videosOpener whether the video is available for its subtype and publication date.
 * It then builds the card model with the resulting locked flag and replaces the row's composition.
 * A tap asks the same opener to open the video.
 */
package com.bradara.android.core.ui.feeditemdelegate

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.eidos.ui.components.card.VideoCardComposeComponent
import com.bradara.feature.eidos.ui.data.toVideoCardUiModel
import com.bradara.feature.eidos.video.data.toVideoAsset
import com.bradara.features.eidos.api.models.ContentTeaser
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

/**
 * Renders VIDEO feed items (a ContentTeaser) as the built video card, in the given theme; a video
 * that the opener doesn't offer yet shows locked. A tap opens the video in the selected
 * competition. The environment is the flavour the caller runs in.
 */
class VideoCardAdapterDelegate(private val theme: Theme, private val environment: Environment) :
    AbsListItemAdapterDelegate<FeedItemTeaser, FeedItemTeaser, VideoCardAdapterDelegate.VideoViewHolder>() {

    override fun isForViewType(item: FeedItemTeaser, items: MutableList<FeedItemTeaser>, position: Int): Boolean =
        item.type == FeedItemTeaser.Type.VIDEO && item.teaser is ContentTeaser

    override fun onCreateViewHolder(parent: ViewGroup): VideoViewHolder =
        VideoViewHolder(ComposeView(parent.context).apply {
            // Disposal follows the view tree's lifecycle, so recycled rows keep their composition
            // until setContent replaces it.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        })

    override fun onBindViewHolder(item: FeedItemTeaser, viewHolder: VideoViewHolder, payloads: MutableList<Any>) {
        val video = item.teaser as ContentTeaser
        // Fetched once per bind. The tap lambda reads switcherCompetition from it when the tap
        // happens, so it sees the competition selected at that moment.
        val configuration = UefaCoreConfiguration.getInstance()
        // subType and publicationDate are passed even when null, so isAvailableOn decides what a
        // missing value means.
        val locked = !configuration.openers.videosOpener.isAvailableOn(video.subType, video.publicationDate)
        // The model gets the teaser's own video asset and the locked flag. The two middle
        // arguments stay null.
        val model = video.toVideoCardUiModel(video.toVideoAsset(null, null), null, null, locked)
        viewHolder.composeView.setContent {
            provideTheme(theme) {
                // The card's two callback values are ignored. The video opens with the switcher
                // competition's id, or an empty string when there is none, plus the teaser's id,
                // title and subtype.
                VideoCardComposeComponent(model = model) { _, _ ->
                    configuration.openers.videosOpener.openVideo(
                        configuration.switcherCompetition.competitionId.orEmpty(),
                        video.id,
                        video.title,
                        video.subType,
                    )
                }
            }
        }
    }

    class VideoViewHolder(val composeView: ComposeView) : RecyclerView.ViewHolder(composeView)
}
