/*
 * Shows a centred empty state: a no-content icon, a 12dp gap, then a bold 22sp message in a colour
 * chosen by the caller. The same string resource serves as the image's content description and as
 * the visible text.
 */
package com.torsano.ui.compose.categories.results

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bradara.euro2016.R

/**
 * The BoxScope receiver provides align, which centres the column inside the enclosing box.
 */
@Composable
internal fun BoxScope.NoCategoriesFound(searchResultTextColor: Color) {
    // fillMaxSize followed by wrapContentSize(Center) shrinks the column to its content and places
    // it in the middle of the full available area.
    Column(
        modifier = Modifier.fillMaxSize()
            .wrapContentSize(Alignment.Center)
            .align(Alignment.Center),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.storyteller_ic_no_content_found),
            contentDescription = stringResource(R.string.storyteller_no_content_found),
            modifier = Modifier.wrapContentSize()
        )
        Spacer(
            modifier = Modifier.height(12.dp)
        )
        // The colour comes from the caller, and CategoryScreen passes black when its theme gives
        // none.
        Text(
            text = stringResource(R.string.storyteller_no_content_found),
            color = searchResultTextColor,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
