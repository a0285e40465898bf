/*
 * Builds a home card showing the team predicted to finish first in the bracket's opening slot. It
 * collects the bracket and team flows from the database into Compose state and matches them
 * against the view model's predictions. Until data arrives, or if nothing matches, the name is
 * blank and no team image appears, though the trophy still shows.
 */
package com.bradara.calmetra.bracket.core.screens.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.bracket.core.LocalRepositories
import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.theme.themeDrawables
import com.bradara.calmetra.bracket.core.ui.ButtonSolid
import com.bradara.calmetra.bracket.core.ui.Card
import com.bradara.calmetra.bracket.core.ui.RemoteImage
import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun MyPick(vm: MainViewModel, showPick: Boolean, openView: () -> Unit) {
    val db = LocalRepositories.current.db

    // Both flows start as null, so every lookup below stays null-safe until data arrives.
    val bracket by db.phases().getBracket().collectAsState(null)
    val teams by db.teams().getAll().collectAsState(null)

    // Takes the slot team ids of the first slot of the first bracket entry; this is null while the
    // bracket is loading or empty.
    val ids = bracket?.firstOrNull()?.slots?.firstOrNull()?.teams?.map { it.slotTeam.id }

    // The chosen prediction is the first one whose id is among those ids and whose standing is 1.
    // For example, with ids [4, 7], the prediction {id 7, standing 1} supplies its teamId. Null
    // ids match nothing.
    val id = vm.predictions.firstOrNull { (ids?.contains(it.id) ?: false) && it.standing == 1 }?.teamId
    val team = teams?.firstOrNull { it.id == id }

    Card(
        Modifier.padding(16.dp),
        onClick = openView
    ) {
        Row(
            Modifier.height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Column(
                Modifier.weight(1F, true)
            ) {
                Text(
                    text = stringResource(if (showPick) R.string.gh_bracket_home_card_bracket_pick else R.string.gh_bracket_home_card_bracket_pre),
                    style = Theme.typography.LM
                )

                Text(
                    text = team?.name.orEmpty(),
                    modifier = Modifier.padding(top = 4.dp, bottom = 16.dp),
                    style = Theme.typography.XLB
                )

                Spacer(Modifier.weight(1F, true))

                ButtonSolid(R.string.gh_bracket_home_card_bracket_view, fullWidth = true, onClick = openView)
            }

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                team?.let { RemoteImage(it.images.medium, modifier = Modifier.size(54.dp)) }

                Image(
                    painter = painterResource(themeDrawables().trophy),
                    contentDescription = null,
                    modifier = Modifier.size(96.dp)
                )
            }
        }
    }
}
