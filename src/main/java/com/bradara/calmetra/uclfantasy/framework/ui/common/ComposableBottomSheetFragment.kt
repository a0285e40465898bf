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
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.domain.FantasyInset
import com.bradara.calmetra.uclfantasy.framework.ui.SharedSponsorViewModel
import com.bradara.calmetra.ui.shared.theme.core.provider.ThemeProvider
import com.bradara.calmetra.ui.shared.theme.ucl.theme as uclTheme
import javax.inject.Inject

/**
 * Hosts the subclass's GetComposable() in a ComposeView, wrapped in the ucl theme and
 * LocalProviders.
 */
abstract class ComposableBottomSheetFragment : BaseBottomSheetDialogFragment() {

    /**
     * Wraps the base context in a [ContextThemeWrapper] with the theme [R.style.uclfantasy_FantasyTheme].
     */
    override fun getContext(): Context? =
        super.getContext()?.let { ContextThemeWrapper(it, R.style.uclfantasy_FantasyTheme) }

    /**
     * Read only inside setContent, so it must be injected before the view is created. An earlier
     * read throws.
     */
    @Inject
    lateinit var prefManager: PreferenceManager

    @Inject
    lateinit var store: Store

    /**
     * The user interface displayed inside a Composable Backed BottomSheetDialogFragment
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

       // requireContext() goes through the getContext() override above, so each call yields a new
       // themed wrapper. The FrameLayout and the ComposeView get separate ones.
       val composeView: ComposeView = ComposeView(requireContext())

       // Set composition strategy to clean up UI when this Fragment's view lifecycle is destroyed
       composeView.setViewCompositionStrategy(
           ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
       )

       // Disable the default inset consumption behavior in ComposeView by setting custom tag
       composeView.setTag(androidx.compose.ui.R.id.consume_window_insets_tag, false)
       // Set the Compose UI inside the ComposeView using a composable scope
       composeView.setContent {
           // Null until the preference flow emits, so the first frames use zero insets.
           val inset by prefManager.inset.collectAsState(null)
           ThemeProvider(
               theme = uclTheme,
           ) {
               // sponsorType is null until the shared sponsor flow emits.
               LocalProviders(
                   config = store.config,
                   inset = inset ?: FantasyInset(0, 0),
                   translation = store.translation,
                   adUnitId = store.adUnitId,
                   sponsorType =  sharedSponsorViewModel.sponsor.collectAsState(null).value
               ) {
                   GetComposable()
               }
           }
       }

       // Makes transitions treat the whole Compose tree as one unit.
       composeView.isTransitionGroup = true

       // Add the ComposeView to the root FrameLayout with MATCH_PARENT dimensions
       rootView.addView(composeView,
           ViewGroup.LayoutParams.MATCH_PARENT,
           ViewGroup.LayoutParams.MATCH_PARENT)

       // Return the root view to be displayed by this Fragment
       return rootView
   }
}
