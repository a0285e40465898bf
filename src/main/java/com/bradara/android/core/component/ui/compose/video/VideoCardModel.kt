/*
 * Describes the data a video card shows as a sealed hierarchy of four card kinds, each of which
 * fixes its own size. Callers build one of the nested data classes. The base class holds the
 * shared fields and the size, which only the subclass chooses, so callers cannot set it. The
 * competition label and sponsor link read as null unless a subclass overrides them, so code that
 * handles the base type can read both for any card.
 */
package com.bradara.android.core.component.ui.compose.video

import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel

sealed class VideoCardModel(
    open val id: String,
    open val height: Double? = null,
    open val width: Double? = null,
    open val title: String,
    open val backgroundImageUrl: String?,
    open val duration: String?,
    open val lockedVideoOptions: LockedVideoOptions? = null,
    val size: VideoCardSize,
    open val aspectRatio: AspectRatio
) {
    /**
     * Null by default; only the wide and playlist cards override it with a value from their
     * constructors.
     */
    open val competitionLabelUiModel: CompetitionLabelUiModel?
        get() = null

    /**
     * Null by default; the wide, poster and playlist cards override it, while the small wide card
     * always reads as null.
     */
    open val sponsorUrl: String?
        get() = null

    /**
     * Large card with a wide-screen aspect ratio unless the caller passes another one; it is the
     * only kind that passes its own height and width to the base constructor.
     */
    data class WideVideoCardModel(
        override val id: String,
        override val height: Double? = null,
        override val width: Double? = null,
        override val title: String,
        val streamUrl: String? = null,
        override val backgroundImageUrl: String?,
        override val duration: String?,
        override val competitionLabelUiModel: CompetitionLabelUiModel? = null,
        override val lockedVideoOptions: LockedVideoOptions? = null,
        override val sponsorUrl: String? = null,
        override val aspectRatio: AspectRatio = AspectRatio.WIDE_SCREEN
    ) : VideoCardModel(
        id = id,
        height = height,
        width = width,
        title = title,
        backgroundImageUrl = backgroundImageUrl,
        duration = duration,
        lockedVideoOptions = lockedVideoOptions,
        size = VideoCardSize.LARGE,
        aspectRatio = aspectRatio
    )

    /**
     * Medium card whose aspect ratio has no default and must come from the caller. It passes null
     * to the base for height and width, but reads of those properties return this class's
     * overriding values.
     */
    data class PosterVideoCardModel(
        override val id: String,
        override val height: Double? = null,
        override val width: Double? = null,
        override val title: String,
        val streamUrl: String? = null,
        override val backgroundImageUrl: String?,
        override val duration: String?,
        override val lockedVideoOptions: LockedVideoOptions? = null,
        override val sponsorUrl: String? = null,
        override val aspectRatio: AspectRatio
    ) : VideoCardModel(
        id = id,
        height = null,
        width = null,
        title = title,
        backgroundImageUrl = backgroundImageUrl,
        duration = duration,
        lockedVideoOptions = lockedVideoOptions,
        size = VideoCardSize.MEDIUM,
        aspectRatio = aspectRatio
    )

    /**
     * Small card with a fixed extended wide-screen ratio; it takes no competition label or sponsor
     * link, so both read as null.
     */
    data class SmallWideVideoCardModel(
        override val id: String,
        override val height: Double? = null,
        override val width: Double? = null,
        override val title: String,
        val streamUrl: String? = null,
        override val backgroundImageUrl: String?,
        override val duration: String?,
        override val lockedVideoOptions: LockedVideoOptions? = null
    ) : VideoCardModel(
        id = id,
        height = null,
        width = null,
        title = title,
        backgroundImageUrl = backgroundImageUrl,
        duration = duration,
        lockedVideoOptions = lockedVideoOptions,
        size = VideoCardSize.SMALL,
        aspectRatio = AspectRatio.WIDE_SCREEN_EXTENDED
    )

    /**
     * Large card fixed to a square ratio; playlistLength has no default, so callers must pass it,
     * though null is allowed.
     */
    data class PlaylistVideoCardModel(
        override val id: String,
        override val height: Double? = null,
        override val width: Double? = null,
        override val title: String,
        val streamUrl: String? = null,
        override val backgroundImageUrl: String?,
        override val duration: String?,
        override val competitionLabelUiModel: CompetitionLabelUiModel? = null,
        override val lockedVideoOptions: LockedVideoOptions? = null,
        override val sponsorUrl: String? = null,
        val playlistLength: Int?
    ) : VideoCardModel(
        id = id,
        height = null,
        width = null,
        title = title,
        backgroundImageUrl = backgroundImageUrl,
        duration = duration,
        lockedVideoOptions = lockedVideoOptions,
        size = VideoCardSize.LARGE,
        aspectRatio = AspectRatio.SQUARE
    )
}
