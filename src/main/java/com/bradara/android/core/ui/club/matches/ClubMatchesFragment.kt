/*
 * Shows a club's matches in a refreshable list. Club details come from a view model shared with
 * the activity. Each successful update stores those details and builds a competition theme. On the
 * first update it also builds the list adapter. It then asks the fragment's own view model to load
 * that team's matches. Loaded matches fill the adapter and scroll to the current match, and errors
 * show the error view.
 */
package com.bradara.android.core.ui.club.matches

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.feature.core.utils.UIState
import com.bradara.android.core.helper.MatchUnitCompositionMapper
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.service.MatchPollingService
import com.bradara.android.core.ui.adapter.ClubMatchesFragmentAdapter
import com.bradara.android.core.ui.base.BaseRefreshableListFragment
import com.bradara.android.core.ui.club.ClubDetailFragmentViewModel
import com.bradara.android.core.ui.club.ClubDetailState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseRefreshableListFragment::class)
@FragmentWithArgs
class ClubMatchesFragment : Hilt_ClubMatchesFragment() {

    @Inject lateinit var competitionThemeFactory: CompetitionTheme.Factory
    @Inject lateinit var settingsHelper: SettingsHelperV2
    @Inject lateinit var matchUnitCompositionMapper: MatchUnitCompositionMapper
    @Inject lateinit var matchPollingService: MatchPollingService

    private val matchesViewModel: ClubMatchesFragmentViewModel by viewModels()

    val clubDetailViewModel: ClubDetailFragmentViewModel by activityViewModels()

    private lateinit var adapter: ClubMatchesFragmentAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are required, so with none set the fragment fails as it is created. The
        // top-level flag changes only when the key is present.
        val args = arguments ?: throw IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ")
        if (args.containsKey("hasBottomNavigation")) {
            isTopLevel = args.getBoolean("hasBottomNavigation")
        }

        retainInstance = false
    }

    // A pull on the list refreshes the matches.
    override fun onRefresh() {
        super.onRefresh()
        refreshMatches()
    }

    /**
     * Does nothing until the club details have arrived, so a pull before then loads nothing.
     */
    private fun refreshMatches() {
        clubDetailState?.let {
            matchesViewModel.getMatchesForTeam(it)
        }
    }

    /**
     * Set from the shared club view model. A fetch can only start once this is non-null, and it is
     * set in the same callback that creates the adapter.
     */
    private var clubDetailState: ClubDetailState? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        clubDetailViewModel.uiState.observe(viewLifecycleOwner) {
            when (it) {
                is UIState.Success -> {
                    clubDetailState = it.data
                    val theme = competitionThemeFactory.create(it.data.allowedThemeCompetitionId, null, null)
                    // The adapter and its theme are built only on the first success, and later
                    // club updates keep them.
                    if (!::adapter.isInitialized) {
                        adapter = ClubMatchesFragmentAdapter(
                            competitionThemeFactory,
                            theme,
                            settingsHelper,
                            matchUnitCompositionMapper,
                            themeProviderBase,
                            matchPollingService
                        )
                    }

                    if (::adapter.isInitialized) {
                        // The base class listens to the list's pull to refresh.
                        recyclerView?.adapter = adapter
                        // Every club update reattaches the adapter and reloads that team's
                        // matches.
                        refreshMatches()
                    }
                }
                else -> {}
            }
        }

        matchesViewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            if (uiState is UIState.Success) {
                // An empty result keeps whatever items the adapter already had, but it still swaps
                // in the content view.
                if (uiState.data.isNotEmpty()) {
                    adapter.setItems(uiState.data)
                    recyclerView?.scrollToPosition(adapter.getCurrentMatchPosition())
                }
                showContent()
            }
            // Other states, such as loading, change nothing here.
            if (uiState is UIState.Error) {
                showError()
            }
        }
    }
}
