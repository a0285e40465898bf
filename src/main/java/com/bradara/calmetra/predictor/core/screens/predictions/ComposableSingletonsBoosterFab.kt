/*
 * Holds a fixed composable lambda that draws a label of the text "x2" followed by the booster card
 * icon, laid out side by side in a row shifted 1 dp to the right.
 */
package com.bradara.calmetra.predictor.core.screens.predictions

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.bradara.calmetra.predictor.core.R

// "x2" multiplier label followed by the booster card icon
internal val boosterFabLabel: @Composable () -> Unit = {
    Row(modifier = Modifier.offset(x = 1.dp)) {
        Text(
            text = buildAnnotatedString {
                append("x")
                // Only the "2" gets this 29 sp span, so it renders larger than the "x", which
                // keeps the 18 sp size from the outer style.
                withStyle(SpanStyle(fontSize = 29.sp)) {
                    append("2")
                }
            },
            style = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.W900, lineHeight = 1.3.em)
        )
        // The null contentDescription makes accessibility services skip the icon; after sizing it
        // to 18 dp, the offset nudges it 1 dp left and 2 dp up toward the text.
        Icon(
            painter = painterResource(R.drawable.gh_predictor_card_booster),
            contentDescription = null,
            modifier = Modifier.size(18.dp).offset(x = (-1).dp, y = (-2).dp)
        )
    }
}
