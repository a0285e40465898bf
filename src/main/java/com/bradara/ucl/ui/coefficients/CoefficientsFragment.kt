/*
 * Hosts the coefficients screen in a Compose fragment and builds its view model from optional
 * fragment arguments. When no tab argument is given, the selected competition picks the starting
 * tab. The fragment also listens for the system's memory-trim callbacks. Under enough memory
 * pressure it shrinks the view model's paging caches. Arguments must be injected in onCreate
 * before the view model is first read.
 */
package com.bradara.ucl.ui.coefficients

import com.bradara.ucl.ui.base.ComposeScreenFragment
import android.content.ComponentCallbacks2
import android.content.Context
import android.os.Bundle
import androidx.collection.LruCache
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.feature.coefficients.components.model.CoefficientsTab
import com.bradara.feature.coefficients.presentation.CoefficientsNavigationScreen
import com.bradara.feature.coefficients.presentation.CoefficientsScreenViewModel
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.core.configuration.CompetitionSwitcher
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(ComposeScreenFragment::class)
@FragmentWithArgs
class CoefficientsFragment : Hilt_CoefficientsFragment(), ComponentCallbacks2 {
  /**
   * When the argument is absent, this keeps its default of 0. It is passed as given to the view
   * model factory.
   */
  @Arg(key = "initialCoefficientsSelectionTypeIndex", required = false)
  @JvmField
  var tabIndex: Int = 0

  @Arg(key = "initiallySelectedTab", required = false)
  var coefficientsTab: CoefficientsTab? = null

  @Inject
  lateinit var viewModelFactory: CoefficientsScreenViewModel.Factory

  @Inject
  lateinit var competitionSwitcher: CompetitionSwitcher

  private val viewModel: CoefficientsScreenViewModel by viewModels {
    // Without a tab argument, the men's associations when the selected competition has a men's side.
    val tab = coefficientsTab
      ?: if (competitionSwitcher.getSelectedCompetition().gender.contains(Gender.MALE)) CoefficientsTab.ASSOCIATIONS_MEN
      else CoefficientsTab.ASSOCIATIONS_WOMEN
    // viewModels caches the result, so this lambda runs only when no view model exists yet in the
    // fragment's store. Later changes to the fields have no effect.
    viewModelFactory { initializer { viewModelFactory.create(tab, tabIndex) } }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // This fills tabIndex and coefficientsTab, which the lazy view model factory reads on first
    // access from Content.
    CoefficientsFragmentBuilder.injectArguments(this)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Registering on the attach context makes the system deliver onTrimMemory to this fragment.
    context.registerComponentCallbacks(this)
  }

  override fun onDetach() {
    // This unregisters from the context used in onAttach, before super.onDetach runs.
    requireContext().unregisterComponentCallbacks(this)
    super.onDetach()
  }

  override fun onTrimMemory(level: Int) {
    // Levels from TRIM_MEMORY_MODERATE upward trim every cache in pagingCaches to one entry. Each
    // value is cast to LruCache. Lower levels leave the caches untouched.
    if (level >= ComponentCallbacks2.TRIM_MEMORY_MODERATE) {
      viewModel.pagingCaches.forEach {
        (it.value as LruCache<*, *>).trimToSize(1)
      }
    }
  }

  @Composable
  override fun Content() {
    CoefficientsNavigationScreen(viewModel)
  }
}
