/*
 * Wraps a product's content so that impressions and clicks both go through Framework.trackProduct.
 * Both use the same context, product, home-screen list and tracking data. Only the impression flag
 * differs between the two reports.
 */
package com.bradara.calmetra.bracket.core.screens.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

import com.bradara.calmetra.bracket.core.Framework
import com.bradara.calmetra.bracket.core.util.Product
import com.bradara.calmetra.bracket.core.util.Screen
import com.bradara.calmetra.bracket.core.util.trackingData
import com.bradara.calmetra.core.library.getCompetitionName
import com.bradara.calmetra.ui.shared.components.ImpressionProvider

/**
 * Tracks impressions and clicks of the wrapped product content.
 */
@Composable
fun Wrapper(
    number: Int,
    product: Product,
    content: @Composable (onClick: (() -> Unit)) -> Unit
) {
    val context = LocalContext.current
    val data = trackingData()
    // The tracking lambda is remembered under these four keys. It is rebuilt only when one of them
    // changes, so recompositions reuse the same handler.
    val trackImpressions = remember(context, product, data, number) {
        { isImpression: Boolean ->
            Framework.trackProduct(
                context = context,
                product = product,
                category = data.params.gameId,
                brand = data.params.competitionId.getCompetitionName(),
                list = Screen.Home.listValue(),
                index = number + 1,
                screenData = Screen.Home.data(data),
                impression = isImpression,
            )
        }
    }

    // Impressions are reported once the content is positioned.
    ImpressionProvider(
        onImpression = { trackImpressions(true) },
        content = {
            content {
                // Clicks are reported with isImpression false.
                trackImpressions(false)
            }
        }
    )
}
