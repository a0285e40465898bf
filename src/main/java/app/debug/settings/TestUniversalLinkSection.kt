/*
 * Draws one titled group of test links as a vertical list, where tapping an entry calls openLink
 * with that entry's link. Each entry shows its title in a larger font above the raw link text,
 * then leaves a fixed gap before the next entry.
 */
package app.debug.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.ucl.ui.settings.item.TestUniversalLinksDataProvider
import com.bradara.ucl.ui.settings.item.TestUniversalLinksFragment

/**
 * Declared as an extension on TestUniversalLinksFragment, so it can only be called with a fragment
 * receiver. With an empty links list, only the title label is drawn.
 */
@Composable
fun TestUniversalLinksFragment.TestUniversalLinkSection(
    title: String,
    links: List<TestUniversalLinksDataProvider.TestDataUniversalLink>
) {
    // The outer column takes the full width but only the height of its content, so a scrolling
    // parent can stack many sections one after another.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The section title is padded by the theme's medium spacing on every side, which sets it
        // apart from the entries below it.
        ComposeLabel(
            modifier = Modifier
                .padding(UefaTheme.sizes.spacing.m),
            value = title)

        // Entries are drawn in list order, one clickable column each. Inside the lambda, it is the
        // current entry, so its title and link both come from the same object.
        links.forEach{
            // The click handler sits on the entry's whole column. Tapping the title, the link text
            // or the gap below them all open the same link.
            Column(
                modifier = Modifier
                    .clickable { openLink(it.link) },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                //Title
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(horizontal = UefaTheme.sizes.spacing.m, vertical = 0.dp),
                    text = it.title,
                    color = UefaTheme.colors.neutral.text01,
                    fontSize = 18.sp
                )
                //Link
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(horizontal = UefaTheme.sizes.spacing.s, vertical = 0.dp),
                    text = it.link,
                    color = UefaTheme.colors.neutral.text01,
                    fontSize = 15.sp
                )
                // The 20dp spacer is inside the clickable column, so the gap between entries also
                // counts as part of the entry above it.
                Spacer(modifier = Modifier.height(20.dp))
            }
        }
    }
}
