package com.torsano.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.BundleCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torsano.data.DataScope
import com.torsano.data.SearchScope
import com.torsano.domain.entities.ClosedReason
import com.torsano.domain.entities.SearchFrom
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.domain.usecases.analytics.SearchAnalyticsUseCase
import com.torsano.ui.ThemeHolder
import com.torsano.ui.common.putArguments
import com.torsano.ui.di.StorytellerComponentHolder
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The story search screen (SearchActivity holds it): a search field with its suggestions, and the
 * results as a stories row and a clips grid, each searched by its own entry point with the
 * input that [viewModel] holds.
 */
internal class SearchFragment : Fragment() {

    internal lateinit var insetController: WindowInsetsControllerCompat

    /** Why the search closed, reported when its view goes. */
    internal var closedReason: ClosedReason = ClosedReason.BACK_BUTTON_TAPPED

    /** The search's scope (ARG_SCOPE_ID); a SearchScope as SearchNavigator puts it. */
    internal val scope = lazy(SearchScopeProvider(this))

    private val storyParcel = lazy(StoryParcelArgumentProvider(this))

    private val clipParcel = lazy {
        BundleCompat.getParcelable(requireArguments(), "ARG_CLIP_PARCEL", SearchClip::class.java)
    }

    @Suppress("UNCHECKED_CAST")
    internal val analyticsContext = lazy {
        // Yields null when absent or of another type; analytics then starts with an empty map.
        requireArguments().getSerializable("ARG_ANALYTICS_CONTEXT") as? HashMap<String, String>
    }

    internal val analyticsLazy = lazy {
        SearchAnalyticsUseCase(analyticsContext.value ?: HashMap())
    }

    /** The suggestion lookup that [viewModel] runs, from the SDK's graph. */
    internal val suggestionsRemoteDataSource get() = StorytellerComponentHolder.component.searchSuggestionSource

    /** A Lazy, as the screen's callback classes read it (`.value`). */
    internal val viewModel = viewModels<SearchViewModel> { SearchViewModelFactory(this) }

    /** The active half (light or dark) of the SDK's theme, as SearchActivity paints the window. */
    internal val theme: UiTheme.Theme by lazy { ThemeHolder(requireContext()).activeTheme() }

    internal val storiesDataModel = lazy(SearchDataModelFactory2(this))

    internal val clipsDataModel = lazy(SearchDataModelFactory(this))

    internal val storiesDelegate = SearchListDelegate2(this)

    internal val clipsDelegate = SearchListDelegate(this)

    internal val eventHandler = SearchEventHandler(this)

    /**
     * Leaves the search field: the suggestions close and the results show. The search state is
     * tracked first, so the event reflects what was typed.
     */
    fun dismissSearch() {
        analyticsLazy.value.trackSearchState(
            viewModel.value.currentSearchState().searchQuery,
            viewModel.value.filterState.value
        )
        viewModel.value.isSearching.value = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val searchViewModel = viewModel.value
        // Same key as onSaveInstanceState writes; a missing entry starts from the scope's input.
        val savedInput = savedInstanceState?.let {
            BundleCompat.getParcelable(it, "SAVED_STATE_SEARCH_INPUT", SearchInput::class.java)
        } ?: (scope.value as? SearchScope)?.searchInput
        if (savedInput != null && searchViewModel.searchInput.value == null) {
            searchViewModel.queryText.value = savedInput.searchQuery
            searchViewModel.filterState.value = savedInput.filterSettings
            if (savedInput.searchQuery.isNotEmpty()) {
                searchViewModel.search()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())
        val content = SearchScreenContent(composeView, this)
        composeView.setContent {
            content()
        }

        return composeView
    }

    override fun onDestroyView() {
        // Reports the last reason set (BACK_BUTTON_TAPPED unless another arrived).
        analyticsLazy.value.trackSearchDismissed(closedReason)
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back under the same key in onCreate.
        outState.putParcelable("SAVED_STATE_SEARCH_INPUT", viewModel.value.currentSearchState())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val story = storyParcel.value
        val clip = clipParcel.value
        val analytics = analyticsLazy.value
        // Search origin is only recorded when hosted by SearchActivity; other hosts leave
        // analytics.searchFrom untouched.
        val searchActivity = activity as? SearchActivity
        if (searchActivity != null) {
            val serializedSearchFrom = searchActivity.intent.getStringExtra("ARG_SEARCH_FROM")
            // Unknown or missing values fall back to an SDK method call as the origin
            val searchFrom = if (serializedSearchFrom != null) {
                SearchFrom.values().firstOrNull { it.serializedValue == serializedSearchFrom }
                    ?: SearchFrom.INSTANCE_METHOD
            } else {
                SearchFrom.INSTANCE_METHOD
            }
            analytics.searchFrom = searchFrom
            // Only the parcel that matches the origin is attached; other origins attach neither.
            when (searchFrom) {
                SearchFrom.CLIPS_PLAYER -> analytics.clipParcel = clip
                SearchFrom.STORIES_PLAYER -> analytics.storyParcel = story
                else -> Unit
            }
        }

        // Assigned before hideKeyboardEvents is collected, so the lateinit is set when the first
        // event arrives.
        insetController = WindowCompat.getInsetsController(requireActivity().window, view)

        analytics.trackSearchOpened()

        // Collected in the view lifecycle scope, so this stops at onDestroyView and is collected
        // again for each new view.
        viewModel.value.hideKeyboardEvents
            .onEach { insetController.hide(WindowInsetsCompat.Type.ime()) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Kept so build-time shrinking does not remove the create factory.
     */
    @Keep
    companion object {
        /**
         * Argument keys here must match the keys read by the lazy properties above.
         */
        internal fun create(
            scope: DataScope,
            storyParcel: SearchArguments?,
            clipParcel: SearchClip?,
            analyticsContext: HashMap<String, String>?
        ): SearchFragment {
            val fragment = SearchFragment()
            fragment.putArguments(
                "ARG_SCOPE_ID" to scope,
                "ARG_STORY_PARCEL" to storyParcel,
                "ARG_CLIP_PARCEL" to clipParcel,
                "ARG_ANALYTICS_CONTEXT" to analyticsContext
            )
            return fragment
        }
    }
}
