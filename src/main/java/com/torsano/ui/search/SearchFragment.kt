package com.torsano.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torsano.data.EventCollector
import com.torsano.data.Logger
import com.torsano.data.ScopeComponentProvider
import com.torsano.data.DataScope
import com.torsano.domain.entities.ClosedReason
import com.torsano.domain.entities.SearchFrom
import com.torsano.domain.usecases.analytics.SearchAnalyticsUseCase
import com.torsano.remote.search.SearchApi
import com.torsano.ui.StoryPlayer
import com.torsano.ui.common.putArguments
import com.torsano.ui.di.Injector
import com.torsano.ui.di.ScopeComponent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

internal class SearchFragment : Fragment() {

    private lateinit var insetsController: WindowInsetsControllerCompat

    private lateinit var searchApi: SearchApi

    private val logger = Logger("SearchFragment")

    private var closedReason: ClosedReason = ClosedReason.BACK_BUTTON_TAPPED

    private val source by lazy {
        Source()
    }

    private val empty by lazy {
        EmptyResults()
    }

    private val scope by lazy {
        // Throws if the argument is absent; create always supplies it.
        requireArguments().getParcelable<DataScope>("ARG_SCOPE_ID")!!
    }

    private val storyParcel by lazy {
        requireArguments().getParcelable<SearchArguments>("ARG_STORY_PARCEL")
    }

    private val clipParcel by lazy {
        requireArguments().getParcelable<SearchClip>("ARG_CLIP_PARCEL")
    }

    @Suppress("UNCHECKED_CAST")
    private val analyticsContext by lazy {
        // Yields null when absent or of another type; analytics then starts with an empty map.
        requireArguments().getSerializable("ARG_ANALYTICS_CONTEXT") as? HashMap<String, String>
    }

    private val eventCollector: EventCollector by lazy {
        Injector.component().eventCollector()
    }

    private val storyPlayer by lazy {
        getStoryPlayer()
    }

    private val analytics by lazy {
        SearchAnalyticsUseCase(analyticsContext ?: HashMap())
    }

    /**
     * The factory reads searchApi, so viewModel must not be touched before onCreate assigns
     * searchApi.
     */
    private val viewModel: SearchViewModel by viewModels {
        SearchViewModel.Factory(scope, searchApi, storyPlayer, analytics)
    }

    private val stateHandler = SearchStateHandler(this)

    private val eventHandler = SearchEventHandler(this)

    private val resultsState by lazy {
        SearchResultsState(viewModel)
    }

    /**
     * Lazy because saveFlag is declared below it; an eager initializer would read saveFlag before
     * it is assigned. Emits true only when saveFlag is true, and false for both null and false.
     */
    private val saveState by lazy {
        saveFlag.map { it == true }
    }

    private val saveFlag = MutableStateFlow<Boolean?>(null)

    private val backHandler = SearchBackHandler(this)

    fun getStoryPlayer(): StoryPlayer {
        val userContentProvider = Injector.component().scopeComponentProvider.get() as ScopeComponentProvider
        val userContentComponent = userContentProvider.forScope(scope) as ScopeComponent
        return userContentComponent.storyPlayerProvider.get() as StoryPlayer
    }

    fun dismissSearch() {
        // Tracks the current state before closing, so the event reflects what was on screen.
        analytics.trackSearchState(
            viewModel.mediaMuteState.value,
            viewModel.shortSearchId.value,
            viewModel.currentSearchState().query,
            viewModel.filter.value
        )
        viewModel.isSearchOpen.update { false }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = Injector.component()
        // Must run before the viewModel access below, or the factory hits an uninitialized
        // lateinit.
        searchApi = component.searchApiProvider.get() as SearchApi
        component.searchRepositoryProvider.get()
        if (savedInstanceState != null) {
            val searchViewModel = viewModel
            // Same key as onSaveInstanceState writes; a missing entry leaves query and filter at
            // their defaults.
            val savedInput = savedInstanceState.getParcelable<SavedSearchInput>("SAVED_STATE_SEARCH_INPUT")
            if (savedInput != null) {
                searchViewModel.query.value = savedInput.query
                searchViewModel.filter.value = savedInput.filter
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            SearchEntry(
                viewModel = viewModel,
                composeView = composeView,
                stateHandler = stateHandler,
                eventHandler = eventHandler,
                backHandler = backHandler,
                resultsState = resultsState,
                saveState = saveState,
                onBackPressed = ::dismissSearch
            )
        }

        return composeView
    }

    override fun onDestroyView() {
        // Reports the last reason from closedReasonEvents, or BACK_BUTTON_TAPPED if none arrived.
        analytics.trackSearchDismissed(closedReason)
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back under the same key in onCreate.
        outState.putParcelable("SAVED_STATE_SEARCH_INPUT", viewModel.currentSearchState())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val story = storyParcel
        val clip = clipParcel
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
        insetsController = WindowCompat.getInsetsController(requireActivity().window, view)
        eventCollector.observe(lifecycleScope, {}, {})

        analytics.trackSearchOpened()

        // Collected in the view lifecycle scope, so these stop at onDestroyView and are collected
        // again for each new view.
        viewModel.hideKeyboardEvents
            .onEach { insetsController.hide(WindowInsetsCompat.Type.ime()) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.closedReasonEvents
            .onEach { closedReason = it }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.finishEvents
            .onEach { requireActivity().finish() }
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
