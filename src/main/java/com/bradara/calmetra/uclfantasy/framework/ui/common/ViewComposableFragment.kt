/*
 * An abstract base fragment that hosts a Compose tree inside the binding's composeView, so
 * subclasses only supply GetComposable. onCreateView lets the base class create the view, then
 * sets up the ComposeView. The content is wrapped in ThemeProvider and LocalProviders, which are
 * fed from the injected store, the inset flow and the shared sponsor view model. getContext wraps
 * the host context in the fantasy theme style. store must be injected before the composition first
 * runs, because the content lambda reads it.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.common

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.bradara.euro2016.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.FantasyInset
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyComposeLayoutBinding
import com.bradara.calmetra.uclfantasy.framework.ui.SharedSponsorViewModel
import com.bradara.calmetra.ui.shared.theme.core.provider.ThemeProvider
import com.bradara.calmetra.ui.shared.theme.ucl.theme
import javax.inject.Inject

abstract class ViewComposableFragment :
    BaseVBFragment<UclfantasyComposeLayoutBinding>(UclfantasyComposeLayoutBinding::inflate) {

    @Inject
    lateinit var store: Store

    val sharedSponsorViewModel: SharedSponsorViewModel by fantasyFragmentViewModels()

    /**
     * Returns null while the fragment is detached. When attached, it builds a new
     * ContextThemeWrapper on each call.
     */
    override fun getContext(): Context? {
        val superContext = super.getContext() ?: return null
        return ContextThemeWrapper(
            superContext,
            com.bradara.calmetra.uclfantasy.R.style.uclfantasy_FantasyTheme
        )
    }

    @Composable
    abstract fun GetComposable()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is only read after this base call has run.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        with(binding.composeView) {
            // Ties disposal to the view tree's lifecycle owner rather than to window detach, so
            // the composition is not torn down just because the view leaves the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // A false value stops the ComposeView from consuming window insets, so they keep
            // reaching other views.
            setTag(androidx.compose.ui.R.id.consume_window_insets_tag, false)
            setContent {
                // The value is null until the flow emits; LocalProviders then receives
                // FantasyInset(0, 0) instead.
                val state = prefManager.inset.collectAsState(initial = null)
                ThemeProvider(
                    theme = theme,
                ) {
                    // The sponsor is likewise null until its flow first emits.
                    LocalProviders(
                        store.config,
                        state.value ?: FantasyInset(0, 0),
                        store.translation,
                        store.adUnitId,
                        sharedSponsorViewModel.sponsor.collectAsState(initial = null).value
                    ) {
                        GetComposable()
                    }
                }
            }
            // Makes transitions treat the ComposeView as a single unit.
            isTransitionGroup = true


        }

        return view
    }

}
