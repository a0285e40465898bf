package com.torsano.domain.entities.card

/**
 * A card's look. paddingLevel picks the padding rule (0 pads all sides, above 0 only vertically,
 * below 0 not at all) and paddingDp its size in pixels; a null cornerRadius takes the theme's.
 */
data class CardStyle(
    val titleStyle: TextStyle2,
    val subHeadingStyle: TextStyle2,
    val buttonStyle: BackgroundStyle?,
    val backgroundStyle: BackgroundStyle?,
    val mediaPosition: CardMediaPosition,
    val textLayout: TextLengthMode,
    val paddingLevel: Int,
    val paddingDp: Int,
    val cornerRadius: Int?,
)
