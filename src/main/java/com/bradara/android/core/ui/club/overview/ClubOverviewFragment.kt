/*
 * Shows a club's overview feed in a refreshable list, driven by two view models. Each successful
 * emission from the activity-scoped club detail view model stores the club state and builds a
 * competition theme from its allowed theme competition id. It then creates the adapter once a
 * theme exists, attaches it to the list and asks the fragment-scoped overview view model to load.
 * That view model's state then drives the screen, and lifecycle callbacks pause the adapter,
 * dispose its disposables and clear its match caches.
 */
package com.bradara.android.core.ui.club.overview

import com.bradara.android.core.ui.base.BaseRefreshableListFragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.component.ui.RecyclerViewSpacingItemDecoration
import com.bradara.feature.core.utils.UIState
import com.bradara.android.core.helper.MatchUnitCompositionMapper
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.service.MatchPollingService
import com.bradara.android.core.ui.club.ClubDetailFragmentViewModel
import com.bradara.android.core.ui.club.ClubDetailState
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@FragmentWithArgs
@AndroidEntryPoint(BaseRefreshableListFragment::class)
class ClubOverviewFragment : Hilt_ClubOverviewFragment() {
    /**
     * Scoped to this fragment, so it holds only this screen's overview items.
     */
    private val overviewViewModel: ClubOverviewFramentViewModel by viewModels()
    /**
     * Scoped to the activity, so the club state comes from the instance shared with the activity
     * and its other fragments.
     */
    private val clubDetailViewModel: ClubDetailFragmentViewModel by activityViewModels()

    @Inject
    lateinit var competitionThemeFactory: CompetitionTheme.Factory

    @Inject
    lateinit var settingsHelper: SettingsHelperV2

    @Inject
    lateinit var matchUnitCompositionMapper: MatchUnitCompositionMapper

    @Inject
    lateinit var environment: Environment

    @Inject
    lateinit var matchPollingService: MatchPollingService

    /**
     * Assigned from outside; the adapter's click listener forwards each clicked item here and does
     * nothing while it is null.
     */
    var clickHandler: ((Any?) -> Unit?)? = null

    /**
     * Set only on a successful club detail emission, so reads must check isInitialized first.
     */
    private lateinit var competitionTheme: CompetitionTheme
    private var adapter: ClubOverviewAdapter? = null
    private var clubDetailState: ClubDetailState? = null

    /**
     * Returns early when detached and is a no-op until a club state has arrived; that state and
     * the theme are set in the same branch, so the theme is initialized whenever the call goes
     * through.
     */
    private fun loadData() {
        if (activity == null) {
            return
        }

        clubDetailState?.let { state ->
            overviewViewModel.loadData(state, competitionTheme)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments are required and a missing bundle throws IllegalStateException.
        // isTopLevel (the hasBottomNavigation key) changes only when the key is present, otherwise it keeps its current
        // value.
        checkNotNull(arguments) { "No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? " }.apply {
            if (containsKey("hasBottomNavigation")) {
                val tmpValue = getBoolean("hasBottomNavigation")
                isTopLevel = tmpValue
            }
        }

        // Switches off the base class's toolbar flag for this fragment.
        hasToolbar = false
    }

    override fun onDestroy() {
        super.onDestroy()

        // The caches are cleared only while the list view is still present.
        adapter?.let { adapter ->
            if (recyclerView != null) {
                adapter.matchCache.clear()
                adapter.liveMatchCache.clear()
            }
        }
    }

    override fun onPause() {
        super.onPause()

        adapter?.pause()
    }

    override fun onResume() {
        super.onResume()

        // On each resume, disposes the adapter's disposables unless they are already disposed.
        adapter?.let { adapter ->
            if (!adapter.disposables.disposed) {
                adapter.disposables.dispose()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireContext would throw when detached, hence the check.
        if (context != null) {
            val decoration = RecyclerViewSpacingItemDecoration(requireContext())
            recyclerView?.addItemDecoration(decoration)
        }

        clubDetailViewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            if (uiState is UIState.Success) {
                clubDetailState = uiState.data

                competitionTheme = competitionThemeFactory.create(
                    clubDetailState!!.allowedThemeCompetitionId,
                    null,
                    null
                )

                showLoading()
            }

            // The adapter is built at most once; if no theme exists yet it stays null, a null
            // adapter is set on the list, and the next emission tries again.
            if (adapter == null) {
                if (::competitionTheme.isInitialized) adapter = ClubOverviewAdapter(
                    competitionTheme = competitionThemeFactory,
                    settingsHelper = settingsHelper,
                    theme = competitionTheme,
                    clickListener = { data -> clickHandler?.invoke(data) },
                    useCaseCompositionMapper = matchUnitCompositionMapper,
                    themeProvider = themeProviderBase,
                    envFlavour = environment,
                    matchPollingService = matchPollingService
                )

                showLoading()
            } else {
                showContent()
            }

            recyclerView?.adapter = adapter

            // Runs on every club detail emission, so each new club state triggers a reload.
            loadData()
        }

        // Error shows the error view, Loading leaves the current view unchanged, and Success
        // updates the list.
        overviewViewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ClubOverviewFramentState.Error -> showError()
                is ClubOverviewFramentState.Loading -> {

                }
                is ClubOverviewFramentState.Success -> {
                    // Results that arrive after the fragment has detached are ignored.
                    if (isAdded && activity != null) {
                        // An empty result shows the error state instead of an empty list.
                        if (state.items.isEmpty()) {
                            showError()
                        } else {
                            // Other item types are dropped, so three items with one non-teaser
                            // show two rows.
                            adapter?.items = state.items.filterIsInstance<FeedItemTeaser>()

                            showContent()
                        }
                    }
                }
            }
        }
    }
}
