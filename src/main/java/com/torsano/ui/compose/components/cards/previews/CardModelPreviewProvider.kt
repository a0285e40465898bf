/*
 * Defines five fixed CardUiModel samples in a companion object and exposes them, in a fixed order,
 * as Compose preview parameters. Each sample varies a different part of the card style: aspect
 * ratio, media position, text layout, padding, button styling or background type. The collection
 * preview provider reads the same companion instances, so editing one sample changes both the
 * single-card previews and the collection previews. The samples are plain data; nothing here
 * renders or validates them.
 */
package com.torsano.ui.compose.components.cards.previews

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.torsano.domain.entities.Action
import com.torsano.domain.entities.card.CardAspectRatio
import com.torsano.domain.entities.card.CardBackground
import com.torsano.domain.entities.card.CardBehaviorModel
import com.torsano.domain.entities.card.BackgroundStyle
import com.torsano.domain.entities.card.CardContent
import com.torsano.domain.entities.card.CardInteractionStatus
import com.torsano.domain.entities.card.CardMediaPosition
import com.torsano.domain.entities.card.CardStyle
import com.torsano.domain.entities.card.CardTextLayout
import com.torsano.domain.entities.card.CardType2
import com.torsano.domain.entities.card.TextCaseMode
import com.torsano.domain.entities.card.TextStyle2
import com.torsano.domain.settings.entities.ActionType
import com.torsano.ui.compose.components.cards.CardUiModel

import kotlin.sequences.Sequence

/**
 * Preview parameter provider for comprehensive card demonstrations.
 *
 * Showcases different card styles, layouts, and media types to demonstrate
 * the flexibility of the card system across various use cases.
 */
class CardModelPreviewProvider : PreviewParameterProvider<CardUiModel> {
    /**
     * Because this is a getter, each read builds a new Sequence, yet it always yields the same
     * five companion objects rather than copies, in this order. A sample added to the companion
     * does not appear here until it is also listed in this sequenceOf.
     */
    override val values: Sequence<CardUiModel>
        get() =
            sequenceOf(
                featuredCard,
                latestClipCard,
                resizeTextCard,
                videoCard,
                clientCard,
            )

    /**
     * Held in the companion so other providers can reach individual samples by name without
     * creating this class; each val is built once when the companion initializes and is then
     * shared. Only featuredCard uses RATIO_1_1 and CENTER media, and only resizeTextCard uses
     * RESIZE. Only videoCard has a VIDEO background, END media, a null padding and a STORY action.
     * buttonStyle goes from a solid color (featuredCard), through none (latestClipCard,
     * resizeTextCard) and a gradient end alone (videoCard), to a color plus a gradient end
     * (clientCard).
     */
    companion object {
        /**
         * Featured image card with a square aspect ratio.
         * Demonstrates an image background with centered media.
         */
        val featuredCard =
            CardUiModel(
                id = "card-1",
                title = "Featured Story",
                subHeading = "Check out our latest content",
                background =
                    CardBackground(
                        type = CardType2.IMAGE,
                        url = "https://example.com/image.jpg",
                        thumbnailUrl = "https://example.com/image.jpg",
                    ),
                aspectRatio = CardAspectRatio.RATIO_1_1, // Square aspect ratio
                interactionStatus = CardInteractionStatus(isOpened = false, isViewed = false),
                isLive = true,
                action =
                    Action(
                        action = ActionType.WEB,
                    ),
                content =
                    CardContent(
                        behavior =
                            CardBehaviorModel(
                                showCopyLink = true,
                                showExternalUrl = true,
                            ),
                        style =
                            CardStyle(
                                textLayout = CardTextLayout.TRUNCATE,
                                mediaPosition = CardMediaPosition.CENTER,
                                borderRadius = 12,
                                padding = 8,
                                borderWidth = 0,
                                titleStyle =
                                    TextStyle2(
                                        fontStyle = null,
                                        fontSize = 22,
                                        lineHeight = 28,
                                        textCase = TextCaseMode.DEFAULT,
                                        alignment = 0,
                                        verticalAlignment = null,
                                        textColor = null,
                                    ),
                                subHeadingStyle =
                                    TextStyle2(
                                        fontStyle = null,
                                        fontSize = 16,
                                        lineHeight = 21,
                                        textCase = TextCaseMode.DEFAULT,
                                        alignment = 0,
                                        verticalAlignment = null,
                                        textColor = null,
                                    ),
                                buttonStyle =
                                    BackgroundStyle(
                                        textStyle =
                                            TextStyle2(
                                                fontStyle = null,
                                                fontSize = 16,
                                                lineHeight = 20,
                                                textCase = TextCaseMode.UPPERCASE,
                                                alignment = 1,
                                                verticalAlignment = CardMediaPosition.CENTER, // CENTER
                                                textColor = "#FFFFFF",
                                            ),
                                        backgroundColor = "#007AFF",
                                        gradientEndColor = null,
                                        borderRadius = null,
                                        padding = 8,
                                    ),
                            ),
                    ),
                cta = "Tap To Start",
            )

        /**
         * Widescreen card with the media placed at the start.
         */
        val latestClipCard =
            CardUiModel(
                id = "card-2",
                title = "Latest Clip",
                subHeading = "Watch our newest video",
                background =
                    CardBackground(
                        type = CardType2.IMAGE,
                        url = "https://example.com/video.mp4",
                        thumbnailUrl = "https://example.com/thumbnail.jpg",
                    ),
                aspectRatio = CardAspectRatio.RATIO_16_9, // Widescreen aspect ratio
                interactionStatus = CardInteractionStatus(isOpened = false, isViewed = false),
                isLive = false,
                action =
                    Action(
                        action = ActionType.WEB,
                    ),
                content =
                    CardContent(
                        behavior =
                            CardBehaviorModel(
                                showCopyLink = true,
                                showExternalUrl = true,
                            ),
                        style =
                            CardStyle(
                                textLayout = CardTextLayout.TRUNCATE,
                                mediaPosition = CardMediaPosition.START,
                                borderRadius = 12,
                                borderWidth = 16,
                                padding = 20,
                                titleStyle =
                                    TextStyle2(
                                        fontStyle = null,
                                        fontSize = 22,
                                        lineHeight = 28,
                                        textCase = TextCaseMode.UPPERCASE,
                                        alignment = 0,
                                        verticalAlignment = null,
                                        textColor = "#000000",
                                    ),
                                subHeadingStyle =
                                    TextStyle2(
                                        fontStyle = null,
                                        fontSize = 16,
                                        lineHeight = 21,
                                        textCase = TextCaseMode.DEFAULT,
                                        alignment = 0,
                                        verticalAlignment = null,
                                        textColor = "#666666",
                                    ),
                                buttonStyle = null,
                            ),
                    ),
                cta = "Tap To Start",
            )

        // Stresses text fitting: the title and subheading run to several sentences, and textLayout
        // is RESIZE where every other sample uses TRUNCATE. Its padding is the largest of the set
        // at 30. It carries no button style, and the title has no textColor while the subheading
        // sets #FFFF00, so one text block uses the default color and the other an explicit one.
        val resizeTextCard =
            CardUiModel(
                id = "card-2",
                title = "Latest Clip. Lorem Ipsum is simply dummy text of the printing Lorem Ipsum has been the industry's standard dummy text ever since the 1500s, when an unknown printer took a galley of type and scrambled it to make a type specimen book.",
                subHeading = "Watch our newest video. Lorem Ipsum is simply dummy text of the printing and typesetting industry. Lorem Ipsum has been the industry's standard dummy text ever since the 1500s, when an unknown printer took a galley of type and scrambled it to make a type specimen book.",
                background =
                    CardBackground(
                        type = CardType2.IMAGE,
                        url = "https://example.com/video.mp4",
                        thumbnailUrl = "https://example.com/thumbnail.jpg",
                    ),
                isLive = true,
                aspectRatio = CardAspectRatio.RATIO_16_9, // Widescreen aspect ratio
                interactionStatus = CardInteractionStatus(isOpened = false, isViewed = false),
                action =
                    Action(
                        action = ActionType.WEB,
                    ),
                content =
                    CardContent(
                        behavior =
                            CardBehaviorModel(
                                showCopyLink = true,
                                showExternalUrl = true,
                            ),
                        style =
                            CardStyle(
                                textLayout = CardTextLayout.RESIZE,
                                mediaPosition = CardMediaPosition.START,
                                borderRadius = 12,
                                borderWidth = 16,
                                padding = 30,
                                titleStyle =
                                    TextStyle2(
                                        fontStyle = null,
                                        fontSize = 22,
                                        lineHeight = 28,
                                        textCase = TextCaseMode.UPPERCASE,
                                        alignment = 0,
                                        verticalAlignment = null,
                                        textColor = null,
                                    ),
                                subHeadingStyle =
                                    TextStyle2(
                                        fontStyle = null,
                                        fontSize = 16,
                                        lineHeight = 21,
                                        textCase = TextCaseMode.DEFAULT,
                                        alignment = 0,
                                        verticalAlignment = null,
                                        textColor = "#FFFF00",
                                    ),
                                buttonStyle = null,
                            ),
                    ),
                cta = "Tap To Start",
            )

        // The only sample with a VIDEO background type, so code keyed on that type is reached here
        // only through this card; it points at remote mp4 and jpg URLs. It pairs a long title with
        // a short subheading, sets fontStyle Verdana-Italic on all three text styles, leaves
        // padding null and places media at END. Its button sets gradientEndColor without
        // backgroundColor. The button text style mixes positional and named arguments, so 18 binds
        // to whichever parameter TextStyle2 declares third, and reordering that declaration could
        // rebind it.
        val videoCard =
            CardUiModel(
                id = "card-2",
                title = "Latest Clip. Lorem Ipsum is simply dummy text of the printing Lorem Ipsum has been the industry's standard dummy text ever since the 1500s, when an unknown printer took a galley of type and scrambled it to make a type specimen book.",
                subHeading = "Watch our newest video.",
                background =
                    CardBackground(
                        type = CardType2.VIDEO,
                        url =
                            "https://media.example/assets/pages/77ce2779-df33-2dab-9803-3a173492f876/c14d3341-99ac-6ef2-1927-3a173492fc9b/asset.mp4",
                        thumbnailUrl =
                            "https://media.example/assets/pages/1e0648f7-b5b1-3abd-8d6d-3a173494bebe/4d525cdf-c574-def8-5919-3a173494d3ad/AssetImage.jpg",
                    ),
                isLive = false,
                aspectRatio = CardAspectRatio.RATIO_16_9, // Widescreen aspect ratio
                interactionStatus = CardInteractionStatus(isOpened = false, isViewed = false),
                action =
                    Action(
                        action = ActionType.STORY,
                    ),
                content =
                    CardContent(
                        behavior =
                            CardBehaviorModel(
                                showCopyLink = true,
                                showExternalUrl = true,
                            ),
                        style =
                            CardStyle(
                                textLayout = CardTextLayout.TRUNCATE,
                                mediaPosition = CardMediaPosition.END,
                                borderRadius = 12,
                                borderWidth = 16,
                                padding = null,
                                titleStyle =
                                    TextStyle2(
                                        fontStyle = "Verdana-Italic",
                                        fontSize = 22,
                                        lineHeight = 28,
                                        textCase = TextCaseMode.DEFAULT,
                                        alignment = 0,
                                        verticalAlignment = null,
                                        textColor = "#000000",
                                    ),
                                subHeadingStyle =
                                    TextStyle2(
                                        fontStyle = "Verdana-Italic",
                                        fontSize = 16,
                                        lineHeight = 21,
                                        textCase = TextCaseMode.DEFAULT,
                                        alignment = 0,
                                        verticalAlignment = null,
                                        textColor = "#666666",
                                    ),
                                buttonStyle =
                                    BackgroundStyle(
                                        backgroundColor = null,
                                        padding = 12,
                                        gradientEndColor = "#007AFF",
                                        borderRadius = 2,
                                        textStyle =
                                            TextStyle2(
                                                "Verdana-Italic",
                                                fontSize = 14,
                                                18,
                                                textCase = TextCaseMode.DEFAULT,
                                                alignment = 0,
                                                verticalAlignment = CardMediaPosition.CENTER,
                                                textColor = "#007AFF",
                                            ),
                                    ),
                            ),
                    ),
                cta = "Tap To Start",
            )

        /**
         * Client card with a custom button background color and gradient.
         */
        val clientCard =
            CardUiModel(
                id = "card-2",
                title = "Acme Card",
                subHeading = "Use Cards to build and publish engaging content to your app.",
                background =
                    CardBackground(
                        type = CardType2.IMAGE,
                        url = "https://example.com/video.mp4",
                        thumbnailUrl = "https://example.com/thumbnail.jpg",
                    ),
                aspectRatio = CardAspectRatio.RATIO_16_9, // Widescreen aspect ratio
                interactionStatus = CardInteractionStatus(isOpened = false, isViewed = false),
                isLive = false,
                action =
                    Action(
                        action = ActionType.WEB,
                    ),
                content =
                    CardContent(
                        behavior =
                            CardBehaviorModel(
                                showCopyLink = true,
                                showExternalUrl = true,
                            ),
                        style =
                            CardStyle(
                                textLayout = CardTextLayout.TRUNCATE,
                                mediaPosition = CardMediaPosition.START,
                                borderRadius = 12,
                                borderWidth = 16,
                                padding = 20,
                                titleStyle =
                                    TextStyle2(
                                        fontStyle = null,
                                        fontSize = 22,
                                        lineHeight = 28,
                                        textCase = TextCaseMode.UPPERCASE,
                                        alignment = 0,
                                        verticalAlignment = null,
                                        textColor = "#000000",
                                    ),
                                subHeadingStyle =
                                    TextStyle2(
                                        fontStyle = null,
                                        fontSize = 16,
                                        lineHeight = 21,
                                        textCase = TextCaseMode.DEFAULT,
                                        alignment = 0,
                                        verticalAlignment = null,
                                        textColor = "#666666",
                                    ),
                                buttonStyle =
                                    BackgroundStyle(
                                        backgroundColor = "#FF6B35",
                                        padding = 24,
                                        borderRadius = 3,
                                        gradientEndColor = "#FF8C61",
                                        textStyle =
                                            TextStyle2(
                                                fontStyle = null,
                                                fontSize = 18,
                                                lineHeight = 22,
                                                textCase = TextCaseMode.DEFAULT,
                                                alignment = 0,
                                                verticalAlignment = CardMediaPosition.CENTER,
                                                textColor = "#FFFFFF",
                                            ),
                                    ),
                            ),
                    ),
                cta = "Tap To Start",
            )
    }
}
