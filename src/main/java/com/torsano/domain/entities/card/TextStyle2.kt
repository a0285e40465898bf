package com.torsano.domain.entities.card

/**
 * The style of one text of a card. font names a font resource; a null or unparsable color leaves
 * the colour to the card's rules; a null alignment centres the text.
 */
data class TextStyle2(
    val font: String?,
    val fontSize: Int,
    val lineHeight: Int,
    val letterSpacing: Float,
    val textCase: TextCaseMode,
    val color: String?,
    val alignment: CardMediaPosition?,
)
