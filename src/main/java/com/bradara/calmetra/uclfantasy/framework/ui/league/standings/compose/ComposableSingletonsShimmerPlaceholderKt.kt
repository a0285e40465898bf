/*
 * Provides one shared BoxScope composable lambda that draws a loading placeholder for a row. After
 * a 12 dp start inset, it stacks two bars with a 4 dp gap between them. Each bar is 20 dp tall and
 * filled with shimmerBrush(), and they are 110 dp and 90 dp wide. The getter returns the same
 * stored lambda on every call, so the lambda is not rebuilt for each row.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsShimmerPlaceholderKt {
    // Placeholder row content shown inside a BaseHorizontalScrollableRow while loading
    private val storedShimmerItemContent: @Composable BoxScope.() -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth(1.0f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The fixed 12 dp spacer keeps the bars off the row's start edge.
            Spacer(modifier = Modifier.width(12.dp))
            // The column adds up to 20 + 4 + 20 = 44 dp tall, centred vertically in the full-width
            // row. The shorter second bar makes the block look like two lines of text.
            Column(horizontalAlignment = Alignment.Start) {
                Spacer(
                    modifier = Modifier
                        .width(110.dp)
                        .height(20.dp)
                        .background(shimmerBrush())
                )
                Spacer(modifier = Modifier.height(4.dp))
                Spacer(
                    modifier = Modifier
                        .width(90.dp)
                        .height(20.dp)
                        .background(shimmerBrush())
                )
            }
        }
    }

    fun getShimmerItemContent(): @Composable BoxScope.() -> Unit {
        return storedShimmerItemContent
    }
}
