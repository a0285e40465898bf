/*
 * Hosts the Compose article screen in a regular fragment. Arguments fill params in onCreate;
 * onCreateView then builds a ComposeView that passes params and the view model to
 * ArticleDetailScreen, with back routed to the navigator's goBack.
 */
package com.bradara.ucl.ui.article

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.eidos.article.ArticleDetailScreen
import com.bradara.feature.eidos.article.ArticleDetailScreenViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.bradara.android.core.ui.base.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
@FragmentWithArgs
class ArticleDetailFragment : Hilt_ArticleDetailFragment() {

  @Arg lateinit var params: ArticleDetailParams

  private val viewModel: ArticleDetailScreenViewModel by viewModels()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Fills the lateinit params from the arguments bundle. onCreateView and isTopLevel both read
    // params, so calling either before this throws UninitializedPropertyAccessException.
    ArticleDetailFragmentBuilder.injectArguments(this)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = ComposeView(requireContext()).apply { setContent {
    ArticleDetailScreen(viewModel = viewModel, params = params, onBackPressed = navigator::goBack)
  } }

  /**
   * The top-level flag comes straight from params.displayBottomBar, so it relies on onCreate
   * having injected params.
   */
  override fun isTopLevel() = params.displayBottomBar
}
