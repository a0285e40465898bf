package com.bradara.calmetra.uclfantasy.framework.ui.common

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.FantasyInset
import com.bradara.calmetra.uclfantasy.framework.ui.SharedSponsorViewModel
import com.bradara.calmetra.ui.shared.theme.core.provider.ThemeProvider
import com.bradara.calmetra.ui.shared.theme.ucl.theme
import javax.inject.Inject
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.core.os.bundleOf
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.config.Config
import com.bradara.calmetra.uclfantasy.business.domain.sponsors.Sponsor
import com.bradara.calmetra.uclfantasy.framework.helper.compose.LocalTranslations

/**
 * Full-screen counterpart of ComposableBottomSheetFragment. Subclasses provide GetComposable(),
 * and this class wraps it in the theme and LocalProviders.
 */
abstract class ComposableFragment : SystemInsetAwareFragment() {

    /**
     * Read only inside setContent, so it must be injected before onCreateView runs. An earlier
     * read throws.
     */
    @Inject
    lateinit var store: Store

    /**
     * Wraps the base context in a [ContextThemeWrapper] with the theme [R.style.uclfantasy_FantasyTheme].
     */
    override fun getContext(): Context? =
        super.getContext()?.let { ContextThemeWrapper(it, R.style.uclfantasy_FantasyTheme) }

    /**
     * The `GetComposable()` function in `ComposableFragment` defines the UI to be rendered inside a Compose-based Fragment.
     *
     * This function must be implemented by any subclass and is annotated with `@Composable` to indicate
     * that it defines part of the Compose UI tree. It is called automatically inside `onCreateView()`,
     * where it is used as the root content of a `ComposeView`.
     *
     * Typically, within this function, you can:
     * - Collect UI state using `collectAsStateWithLifecycle()`
     * - React to user input
     * - Access composition locals, theme properties, etc.
     *
     * Example:
     * ```
     * override fun GetComposable() {
     *     val state = viewModel.uiState.collectAsStateWithLifecycle()
     *     Text(text = state.value.message)
     * }
     * ```
     */
    @Composable
    abstract fun GetComposable()
    val sharedSponsorViewModel: SharedSponsorViewModel by fantasyFragmentViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Create a root FrameLayout to host the Compose view
        val rootView = FrameLayout(requireContext())

        // Built from requireContext(), which goes through the getContext() override, so the view
        // uses uclfantasy_FantasyTheme. Each call creates a fresh wrapper.
        val composeView = ComposeView(requireContext())

        // Set composition strategy to clean up UI when this Fragment's view lifecycle is destroyed
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )

        // Disable the default inset consumption behavior in ComposeView by setting custom tag
        composeView.setTag(androidx.compose.ui.R.id.consume_window_insets_tag, false)
        // Set the Compose UI inside the ComposeView using a composable scope
        composeView.setContent {
            // Null until the preference flow emits. Until then LocalProviders gets FantasyInset(0,
            // 0), so content first lays out with no insets.
            val inset by prefManager.inset.collectAsState(null)
            ThemeProvider(
                theme = theme,
            ) {
            // sponsorType stays null until the sponsor flow emits, so GetComposable() content has
            // to handle a missing sponsor.
            LocalProviders(
                config = store.config,
                inset = inset ?: FantasyInset(0, 0),
                translation = store.translation,
                adUnitId =store.adUnitId,
                sponsorType = sharedSponsorViewModel.sponsor.collectAsState(null).value
            ) {
                GetComposable()
            }
            }

        }

        // Makes transitions treat the Compose host as one unit rather than animating its children
        // separately.
        composeView.isTransitionGroup = true

        // Add the ComposeView to the root FrameLayout with MATCH_PARENT dimensions
        rootView.addView(
            composeView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // Return the root view to be displayed by this Fragment
        return rootView
    }
}

/**
 * Static local, so providing a different config recomposes the whole provided subtree, not only
 * readers. Reads outside LocalProviders get null.
 */
val LocalConfig = staticCompositionLocalOf<Config?> {
    null
}

/**
 * Falls back to zero insets, so content outside a provider gets no inset padding.
 */
val LocalFantasyWindowInset = staticCompositionLocalOf {
    FantasyInset(
        0,
        0
    )
}

val LocalInviteFriendTheme = staticCompositionLocalOf { InviteFriendComposeTheme() }

val LocalAdUnitId = staticCompositionLocalOf<String?> {
    null
}

val LocalSponsorInfo = staticCompositionLocalOf<Sponsor?> {
    null
}

/**
 * Non-static, so only composables that read the tracker recompose when it changes. It is null
 * outside TrackingProvider.
 */
val LocalTracking = compositionLocalOf<Track?>{
    null
}

/**
 * Defaults to an empty Bundle, so reads outside TrackingProvider get no screen parameters rather
 * than null.
 */
val LocalTrackScreenParams = compositionLocalOf {bundleOf()}

@Composable
fun InviteThemeLocalProvider(
    theme: InviteFriendComposeTheme,
    component: @Composable () -> Unit
) {
    CompositionLocalProvider(LocalInviteFriendTheme provides theme){
        component()
    }
}

@Composable
fun LocalProviders(
    config: Config?,
    inset: FantasyInset,
    translation: Map<String, String>,
    adUnitId: String?,
    sponsorType: Sponsor?,
    component: @Composable () -> Unit
) {
    CompositionLocalProvider(
        LocalFantasyWindowInset provides inset,
        LocalConfig provides config,
        LocalTranslations provides translation,
        LocalAdUnitId provides adUnitId,
        LocalSponsorInfo provides sponsorType
    ) {
        component()
    }
}

@Composable
fun TrackingProvider(
    track: Track,
    screenParams: Bundle,
    component: @Composable () -> Unit
) {
    CompositionLocalProvider(
        LocalTracking provides track,
        LocalTrackScreenParams provides screenParams,
    ) {
        component()
    }
}
