/*
 * Holds reusable composable lambdas for the leaderboard: two tinted icons, an item renderer and
 * two list headers. Each lambda is created once and kept in a field, so callers get the same
 * instance on every recomposition. The icons take their tint from inverseColor() and pass a null
 * content description, so accessibility services treat them as decorative. The LazyItemScope
 * lambdas can only run inside a lazy list item or header.
 */
package com.bradara.calmetra.bracket.core.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.screens.leagues.Note
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import com.bradara.calmetra.ui.shared.theme.core.provider.inverseColor

object ComposableSingletonsLeaderboard {

    /**
     * Draws the invite icon.
     */
    internal val `lambda$66308471`: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.gh_bracket_ic_invite),
            null,
            tint = inverseColor()
        )
    }

    /**
     * Draws the settings icon.
     */
    internal val `lambda$_1455377504`: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.gh_bracket_ic_settings),
            null,
            tint = inverseColor()
        )
    }

    /**
     * Ignores the Int index it receives and renders the same Note() for every item.
     */
    internal val `lambda$_1737059601`: @Composable LazyItemScope.(Int) -> Unit = {
        Note()
    }

    /**
     * Contains no content, so its size comes only from padding: 16dp plus 16dp gives 32dp wide,
     * and 20dp plus 10dp gives 30dp tall.
     */
    internal val `lambda$_1405130844`: @Composable LazyItemScope.() -> Unit = {
        Box(
            Modifier.padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 10.dp),
            contentAlignment = Alignment.TopStart
        ) {
        }
    }

    /**
     * SpaceBetween across the full width pushes the rank label to the start edge and the total
     * label to the end edge.
     */
    internal val `lambda$_2068451658`: @Composable LazyItemScope.() -> Unit = {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // copy recolours the SR style to text02 and keeps its other attributes.
            Text(stringResource(R.string.gh_bracket_leagues_rank), style = Theme.typography.SR.copy(color = Theme.colors.neutral.text02))
            Text(stringResource(R.string.gh_bracket_leagues_total), style = Theme.typography.SR.copy(color = Theme.colors.neutral.text02))
        }
    }
}
