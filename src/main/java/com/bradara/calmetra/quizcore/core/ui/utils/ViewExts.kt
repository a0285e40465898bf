/*
 * Helpers for Compose screens: lazy-list visibility and scroll checks, addition over nullable
 * numbers, a short toast, dp-to-pixel conversion, translated point labels, and colors parsed from
 * strings with a resource fallback.
 */
package com.bradara.calmetra.quizcore.core.ui.utils

import android.content.Context
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import com.bradara.calmetra.quizcore.core.business.Store
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.quizcore.LocalTranslations

// Indices of the items that are fully visible in the viewport.
fun LazyListState.listVisibleItem(): State<List<Int>> = derivedStateOf {
    val info = layoutInfo
    if (info.visibleItemsInfo.isEmpty()) return@derivedStateOf emptyList<Int>()

    val fullyVisibleItemsInfo = info.visibleItemsInfo.toMutableList()
    Logger.d("LeaderBoardRanking", "fullyVisibleItemsInfo : $fullyVisibleItemsInfo")

    val lastItem = fullyVisibleItemsInfo.last()
    // At most one item is trimmed at each end; e.g. with start offset 0 and end offset 1000, a
    // last item at offset 950 with size 100 ends at 1050 and is dropped.
    val viewportHeight = info.viewportEndOffset + info.viewportStartOffset
    Logger.d("LeaderBoardRanking", "viewportHeight : $viewportHeight")

    if (lastItem.offset + lastItem.size > viewportHeight) {
        fullyVisibleItemsInfo.removeLast()
    }
    val firstItem = fullyVisibleItemsInfo.firstOrNull()
    if (firstItem != null && firstItem.offset < info.viewportStartOffset) {
        fullyVisibleItemsInfo.removeFirst()
    }

    fullyVisibleItemsInfo.map { it.index }
}


/**
 * True once the list has moved at all, whether past the first item or only partly into it.
 */
fun LazyListState.isScrolled(): Boolean =
    firstVisibleItemIndex > 0 || firstVisibleItemScrollOffset > 0

/**
 * Gives null only when both sides are null; otherwise a missing side counts as zero, so null + 3
 * is 3.
 */
operator fun Int?.plus(value: Int?) = when {
    this == null && value == null -> null
    else -> (this ?: 0) + (value ?: 0)
}

operator fun Double?.plus(value: Double?) = when {
    this == null && value == null -> null
    else -> (this ?: 0.0) + (value ?: 0.0)
}

fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}


@Composable
fun Dp.toPx(): Float {
    // Multiplies by the current density, e.g. 8 dp at density 2.75 gives 22 px.
    return LocalDensity.current.density * value
}


/**
 * Only exactly 1 takes the singular key; 0 and negative counts use the plural.
 */
fun getPtsTranslationKey(points: Int) = if (points == 1) "pt" else "pts"

@Composable
fun withPointCopy(points: Int): String {
    val translations = LocalTranslations.current
    return "$points ${translations[getPtsTranslationKey(points)] ?: "pts"}"
}


@Composable
fun String.toSafeComposeColor(@ColorRes defaultColor: Int = android.R.color.transparent): Color {
    // parseColor throws on formats it cannot read, and any failure falls back to the resource
    // color.
    return try {
        Color(android.graphics.Color.parseColor(this))
    } catch (e: Exception) {
        colorResource(id = defaultColor)
    }
}

fun withPointCopy(points: Int, store: Store) =
    "$points ${store.getTranslation(getPtsTranslationKey(points), "pts")}"
