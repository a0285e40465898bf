/*
 * Holds the display data for one match event entry: optional time, divider and bold flags, an
 * optional header, a content list, an optional player pill and an optional footer. Header and pill
 * are sealed, so a renderer can switch exhaustively over image or gallery headers and over single
 * player, single actor or two-player substitution pills.
 */
package com.bradara.feature.eidos.ui.components.selritia.matchevent

import com.bradara.android.core.component.ui.compose.playerpill.ActorPillData
import com.bradara.android.core.component.ui.compose.playerpill.PlayerPillData
import com.bradara.feature.common.components.likeDislike.LikeDislikeButtonData
import com.bradara.feature.eidos.ui.components.selritia.AspectRatioComposeData
import com.bradara.feature.eidos.ui.components.selritia.time.TimeComponentData
import com.bradara.feature.eidos.ui.components.photogallery.UiGalleryData
import java.util.Date

data class MatchEventComponentData(
    val timeData: TimeComponentData?,
    val displayTopCircleDivider: Boolean,
    val isBoldEvent: Boolean,
    val boldHeader: BoldHeader?,
    val dataContent: List<Any>,
    val playerPillData: BasePlayerPillData?,
    val footerData: FooterData?,
    val isGoal: Boolean = false,
) {
    sealed class BoldHeader
    data class ImageBoldHeaderData(val aspectRatioComposeData: AspectRatioComposeData) : BoldHeader()
    data class GalleryBoldHeaderData(val galleryData: UiGalleryData) : BoldHeader()

    sealed class BasePlayerPillData
    data class CardPlayerPillData(val player: PlayerPillData) : BasePlayerPillData()
    data class CardActorPillData(val actor: ActorPillData) : BasePlayerPillData()
    /**
     * Carries two players at once, unlike the card pills, which each hold exactly one player or
     * actor.
     */
    data class SubstitutionPlayerPillData(
        val primaryPlayer: PlayerPillData,
        val secondaryPlayer: PlayerPillData,
    ) : BasePlayerPillData()

    data class FooterData(
        val publicationDate: Date,
        val likeDislikeData: LikeDislikeButtonData?,
    )
}
