/*
 * Represents list cell shapes as integer codes and converts a code back into its shape.
 */
package com.torsano.domain.entities

import androidx.annotation.Keep

@Keep
enum class StorytellerListViewCellType(val value: Int) {
    ROUND(0),
    SQUARE(1);

    /**
     * For example, invoke(0) yields ROUND.
     */
    @Keep
    companion object {
        // Unknown values fall back to SQUARE
        operator fun invoke(value: Int): StorytellerListViewCellType =
            StorytellerListViewCellType.values().firstOrNull { it.value == value } ?: SQUARE
    }
}
