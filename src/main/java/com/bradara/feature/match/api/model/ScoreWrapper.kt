/*
 * Parcelable, Moshi-annotated score model in which only total is non-null; each nested Score holds
 * integer home and away values.
 */
package com.bradara.feature.match.api.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ScoreWrapper(
    val aggregate: Score?,
    val penalty: Score?,
    val regular: Score?,
    val total: Score
) : Parcelable {
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Score(val home: Int, val away: Int) : Parcelable
}
