/*
 * Draws the centred error screen for a failed search: an error image, a 22 sp headline and a 16 sp
 * hint, stacked with 12 dp gaps. The passed theme supplies both text colours and the font, and the
 * view keeps no state of its own.
 */
package com.torsano.ui.compose.search.results

import androidx.compose.foundation.Image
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
internal fun SearchErrorView(
    theme: UiTheme.Theme,
) {
    // Despite its name, backgroundColor is never painted as a background; it only tints the hint
    // text, while foregroundColor tints the headline.
    val backgroundColor: Int
    val foregroundColor: Int
    // Dark themes take both shades from the secondary text palette and light themes from the
    // primary one, so the faded shade always goes to the hint.
    if (theme.isDark) {
        backgroundColor = theme.colors.secondaryText.faded
        foregroundColor = theme.colors.secondaryText.primary
    } else {
        backgroundColor = theme.colors.primaryText.faded
        foregroundColor = theme.colors.primaryText.primary
    }
    // The theme font is resolved once at regular weight and shared by both texts.
    val fontFamily = loadFontFamily(
        theme.font, ThemeBuilder.StorytellerResource.StorytellerFont.StorytellerFontWeight.REGULAR,
    )

    // fillMaxSize followed by wrapContentSize(Center) claims all the space offered, then sizes the
    // column to its content and centres it in that space.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .wrapContentSize(Alignment.Center),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // wrapContentSize keeps the drawable at its own size. Its accessibility label is a
        // separate string resource from the headline.
        Image(
            painter = painterResource(R.drawable.storyteller_search_error_result),
            contentDescription = stringResource(R.string.storyteller_search_error_results),
            modifier = Modifier.wrapContentSize(),
        )
        Spacer(modifier = Modifier.size(12.dp))
        // The 42 dp side padding with centred alignment keeps a wrapped headline narrow and
        // centred under the image.
        Text(
            text = stringResource(R.string.storyteller_search_error_search_results),
            modifier = Modifier
                .wrapContentSize()
                .padding(horizontal = 42.dp),
            color = Color(foregroundColor),
            fontSize = 22.sp,
            fontFamily = fontFamily,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.size(12.dp))
        // The hint is padded less than the headline (34 dp against 42 dp), so its lines may run
        // slightly wider.
        Text(
            text = stringResource(R.string.storyteller_search_error_results_hint),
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
