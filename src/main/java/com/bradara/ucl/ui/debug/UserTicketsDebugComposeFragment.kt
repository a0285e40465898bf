/*
 * Shows a debug listing of the tickets stored locally for one competition, which is passed as a
 * fragment argument. Content reads the tickets from the repository's local data source. It looks
 * up the competition's tag definitions URL in the settings content and starts loading those
 * definitions in the background. SuccessContainer then renders one block per ticket, built from
 * the small label composables. Each block shows ids, season, city, teams, tags and the ticket's
 * own tag definitions, followed by a red divider.
 */
package com.bradara.ucl.ui.debug

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.lifecycle.lifecycleScope
import com.bradara.android.core.component.ui.compose.tag.TagButton
import com.bradara.android.core.component.ui.compose.tag.TagDefinition
import com.bradara.android.core.rest.repository.TicketsAndBenefitsRepository
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.service.tags.TagsRepository
import com.bradara.feature.eventcompanion.model.EventCompanionTicket
import com.bradara.ucl.ui.base.ComposeScreenFragment
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Shows a fixed white message with no parameters.
 */
@Composable
fun NoTicketsMessage() {
  Text(
    text = "NO TICKETS IN THIS ACCOUNT OR USER NO LOGGEDIN",
    color = Color.White,
  )
}

/**
 * Shows a gray label with a colon, then a white value in the same row. For example, ("city",
 * "Paris") shows "city:" followed by "Paris".
 */
@Composable
fun LabeledValue(
  label: String,
  value: String,
) {
  Row(
    modifier = Modifier.padding(vertical = 6.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
  ) {
    Text(
      text = "$label:",
      color = Color.Gray,
      modifier = Modifier
        .padding(
          start = 15.dp,
          end = 20.dp,
        ),
    )

    Text(
      text = value,
      color = Color.White,
    )
  }
}

/**
 * Shows a large white heading with extra top spacing above a list section.
 */
@Composable
fun SectionTitle(title: String) {
  Text(
    text = title,
    color = Color.White,
    fontSize = 22.sp,
    modifier = Modifier
      .padding(
        start = 15.dp,
        top = 40.dp,
        end = 20.dp,
      ),
  )
}

@AndroidEntryPoint(ComposeScreenFragment::class)
@FragmentWithArgs
class UserTicketsDebugComposeFragment : Hilt_UserTicketsDebugComposeFragment() {

    @Inject
    lateinit var ticketsAndBenefitsRepository: TicketsAndBenefitsRepository

    @Inject
    lateinit var tagsRepository: TagsRepository

    @Inject
    lateinit var settingsHelper: SettingsHelperV2

    /**
     * This is a required argument. Reading it before injectArguments runs throws
     * UninitializedPropertyAccessException.
     */
    @Arg
    lateinit var competitionId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content reads competitionId; it is set here from the arguments.
        UserTicketsDebugComposeFragmentBuilder.injectArguments(this)
    }

    @Composable
    override fun Content() {
        // If the map has no entry for competitionId, orEmpty gives an empty list, so the column
        // shows nothing, not even the section title.
        val tickets = ticketsAndBenefitsRepository.localDataSource.ticketsByCompetition[competitionId].orEmpty()

        // Tag definitions URL from the event companion content of this competition
        val tagDefinitionsUrl: String? = remember {
            settingsHelper.getContent(com.bradara.feature.common.datamodels.general.CoreContent.Type.EVENT_COMPANION_V4, competitionId)?.tagDefinitionsUrl
        }

        // Load tag definitions once per url
        val tagList = remember { mutableStateListOf<TagDefinition>() }
        // The effect restarts when competitionId or the URL changes. A null or blank URL loads
        // nothing, so the list stays empty.
        LaunchedEffect(competitionId, tagDefinitionsUrl) {
            if (!tagDefinitionsUrl.isNullOrBlank()) {
                // The load runs in the fragment's lifecycleScope, not the effect's scope. Its
                // results are appended with addAll, and that state change triggers recomposition.
                lifecycleScope.launch {
                    tagList.addAll(tagsRepository.loadTagsDefinition(tagDefinitionsUrl, "EN", competitionId))
                }
            }
        }

        Column(modifier = Modifier.padding(top = 30.dp)) {
            SuccessContainer(tickets, tagList)
        }
    }

    @Composable
    fun SuccessContainer(tickets: List<EventCompanionTicket>, tagList: List<TagDefinition>) {
        Spacer(modifier = Modifier.size(10.dp))
        LazyColumn(modifier = Modifier.padding(vertical = 20.dp)) {
            // The title is emitted only inside the first item, so it scrolls with the list and
            // disappears when there are no tickets.
            itemsIndexed(items = tickets) { index, ticket ->
                if (index == 0) {
                    SectionTitle("User tickets")
                }
                val ticketData = ticket.ticket
                LabeledValue("TicketId", ticketData.ticketId)
                val match = ticketData.match
                val matchData = match.matchData
                LabeledValue("MatchId", match.matchData.id)
                LabeledValue("Season year", matchData.seasonYear.toString())
                LabeledValue("Competition Id", ticketData.competitionId)
                LabeledValue("isFake", ticket.isFake.toString())
                LabeledValue("city", ticket.city.cityNameENG)
                LabeledValue(
                    "Match",
                    "${matchData.homeTeam.getDisplayName()} Vs " +
                        matchData.awayTeam.getDisplayName(),
                )
                // For tags ["a", "b"], this shows "a, b". An empty tag list shows an empty value.
                LabeledValue("Tags", ticketData.tags.joinToString(separator = ", "))
                // Render tag definitions for this ticket (horizontal scroll)
                LazyRow(horizontalArrangement = Arrangement.Center) {
                    // The row uses the definitions carried by each ticket, so each ticket shows
                    // only its own tags.
                    val tagDefs = ticket.ticket.tagDefinitions
                    items(tagDefs) { tagDefinition ->
                        TagButton(tagDefinition)
                    }
                }
                Divider(color = Color.Red, thickness = 3.dp)
            }
        }
    }
}
