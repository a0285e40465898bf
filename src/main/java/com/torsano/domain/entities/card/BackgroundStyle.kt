package com.torsano.domain.entities.card

/**
 * The style of a filled part of a card (its button, or the area behind its text): colour, a
 * palette colour name, border width, corner radius and the style of its label.
 */
data class BackgroundStyle(
    val colorValue: String?,
    val palette: Palette?,
    val borderWidth: Int?,
    val cornerRadius: Int?,
    val textStyle: TextStyle2?,
) {
    /** A colour given by name (anything Android's Color.parseColor reads). */
    data class Palette(val colorName: String?)
}
