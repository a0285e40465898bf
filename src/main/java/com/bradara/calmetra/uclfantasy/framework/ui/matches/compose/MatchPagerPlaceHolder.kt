/*
 * Draws a fixed loading skeleton for a matches pager: a row of five short tab-like bars, then two
 * sections, each a title bar above a tall rounded card. Every shape is an empty Spacer whose size
 * comes from its modifiers and whose fill comes from its own shimmerBrush() call, so the
 * composable needs no parameters or state.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.shimmerBrush

@Composable
fun MatchPagerPlaceHolder(
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // A Spacer with no size but 8dp horizontal padding takes 16dp of width, insetting the
            // first bar. The whole row asks for 16 + 5×90 + 4×20 = 546dp, and Row gives later
            // children only the width that is left over.
            Spacer(modifier = Modifier.padding(horizontal = 8.dp))
            Spacer(
                modifier = Modifier
                    .width(90.dp)
                    .height(24.dp)
                    .background(shimmerBrush())
            )
            Spacer(modifier = Modifier.width(20.dp))

            Spacer(
                modifier = Modifier
                    .width(90.dp)
                    .height(24.dp)
                    .background(shimmerBrush())
            )
            Spacer(modifier = Modifier.width(20.dp))
            Spacer(
                modifier = Modifier
                    .width(90.dp)
                    .height(24.dp)
                    .background(shimmerBrush())
            )
            Spacer(modifier = Modifier.width(20.dp))
            Spacer(
                modifier = Modifier
                    .width(90.dp)
                    .height(24.dp)
                    .background(shimmerBrush())
            )
            Spacer(modifier = Modifier.width(20.dp))
            Spacer(
                modifier = Modifier
                    .width(90.dp)
                    .height(24.dp)
                    .background(shimmerBrush())
            )
        }
        Spacer(modifier = Modifier.height(32.dp))
        // Padding comes before width and background, so the 16dp inset stays unpainted and the
        // shaded bar is exactly 200dp by 24dp. Putting background first would paint the inset as
        // well.
        Spacer(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .width(200.dp)
                .height(24.dp)
                .background(shimmerBrush())
        )
        Spacer(modifier = Modifier.height(16.dp))
        // fillMaxWidth after the 16dp horizontal padding makes the card span the column width
        // minus 32dp. The shape argument to background rounds its corners by 4dp.
        Spacer(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .height(270.dp)
                .background(
                    shimmerBrush(),
                    RoundedCornerShape(4.dp)
                )
        )
        Spacer(modifier = Modifier.height(32.dp))
        // The second section repeats the first title bar and card with the same sizes and gaps, so
        // the two sections look identical.
        Spacer(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .width(200.dp)
                .height(24.dp)
                .background(shimmerBrush())
        )
        Spacer(modifier = Modifier.height(16.dp))
        Spacer(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .height(270.dp)
                .background(
                    shimmerBrush(),
                    RoundedCornerShape(4.dp)
                )
        )
    }
}

/**
 * The preview calls the placeholder with no arguments because MatchPagerPlaceHolder takes none.
 */
@Preview
@Composable
fun PreviewMatchPagerPlaceHolder() {
    MatchPagerPlaceHolder()
}
