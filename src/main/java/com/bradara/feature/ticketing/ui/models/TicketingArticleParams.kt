/*
 * Groups the card width and height, spacer height, margins, card spacing and subtitle text style
 * that size a ticketing article layout.
 */
package com.bradara.feature.ticketing.ui.models

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

data class TicketingArticleParams(
    val carouselCardWidth: Dp,
    val carouselCardHeight: Dp,
    val titleBottomSpacerHeight: Dp,
    val subtitleMargin: Dp,
    val subtitleTextStyle: TextStyle,
    val spaceBetweenCards: Dp,
)
