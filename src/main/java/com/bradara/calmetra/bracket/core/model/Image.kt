package com.bradara.calmetra.bracket.core.model

import androidx.compose.runtime.Composable
import com.bradara.calmetra.core.library.getMultiplierRatio
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * Decoding also accepts "1x"/"size_1x" (and likewise for 2x, 3x) as the key for each field.
 */
@Serializable
data class Image(@JsonNames("1x", "size_1x") val x1: String?,
                 @JsonNames("2x", "size_2x") val x2: String?,
                 @JsonNames("3x", "size_3x") val x3: String?)

/**
 * Возвращает URL изображения под коэффициент масштабирования экрана (@2x, @3x).
 * Если нужного размера нет, используется x1.
 * */
@Composable
fun Image?.url(): String? = this?.let {
    /**
     * Ratio 2 picks x2 and 3 picks x3. Any other ratio, or a null x2/x3, falls back to x1, which
     * can itself be null.
     */
    when (getMultiplierRatio()) {
        2 -> this.x2
        3 -> this.x3
        else -> this.x1
    } ?: this.x1
}
