/*
 * Draws the centred empty-results screen: an image, a 22 sp headline and a 16 sp hint, stacked
 * with 12 dp gaps. It picks its colours and font from the passed theme the same way the error
 * screen does, and keeps no state of its own.
 */
package com.torsano.ui.compose.search.results

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torsano.domain.entities.theme.builders.ThemeBuilder
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.compose.loadFontFamily
import com.bradara.euro2016.R

@Composable
internal fun SearchNoResultsView(
    modifier: Modifier = Modifier,
    theme: UiTheme.Theme,
) {
    // backgroundColor only tints the hint text, and foregroundColor tints the headline.
    val backgroundColor: Int
    val foregroundColor: Int
    // Dark themes use the secondary text palette and light themes the primary one, faded shade for
    // the hint and full shade for the headline.
    if (theme.isDark) {
        backgroundColor = theme.colors.secondaryText.faded
        foregroundColor = theme.colors.secondaryText.primary
    } else {
        backgroundColor = theme.colors.primaryText.faded
        foregroundColor = theme.colors.primaryText.primary
    }
    // The font is loaded once at regular weight for both texts.
    val fontFamily = loadFontFamily(
        theme.font, ThemeBuilder.StorytellerResource.StorytellerFont.StorytellerFontWeight.REGULAR,
    )
    // The full-size Box centres its child. The column inside also fills the space and then wraps
    // and centres itself, so the content ends up in the middle either way.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .wrapContentSize(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The image's accessibility label is the same string the headline shows.
            Image(
                painter = painterResource(R.drawable.storyteller_search_ic_no_results),
                contentDescription = stringResource(R.string.storyteller_search_no_results),
                modifier = Modifier.wrapContentSize(),
            )
            Spacer(modifier = Modifier.size(12.dp))
            // The headline has no side padding or text alignment, so a long translation can span
            // the full width.
            Text(
                text = stringResource(R.string.storyteller_search_no_results),
                modifier = Modifier.wrapContentSize(),
                color = Color(foregroundColor),
                fontSize = 22.sp,
                fontFamily = fontFamily,
            )
            Spacer(modifier = Modifier.size(12.dp))
            // The hint gets 34 dp side padding and centred alignment, so wrapped lines stay
            // centred under the headline.
            Text(
                text = stringResource(R.string.storyteller_search_no_results_hint),
                modifier = Modifier
                    .wrapContentSize()
                    .padding(horizontal = 34.dp),
                color = Color(backgroundColor),
                fontSize = 16.sp,
                fontFamily = fontFamily,
                textAlign = TextAlign.Center,
            )
        }
    }
}
