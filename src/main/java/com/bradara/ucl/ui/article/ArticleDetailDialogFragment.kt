package com.bradara.ucl.ui.article

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.euro2016.R
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.eidos.article.ArticleDetailScreenViewModel
import com.bradara.feature.eidos.article.ArticleNavigationListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.fragment.app.DialogFragment

/**
 * Dialog variant of the article screen, shown with its own theme and passing true to
 * ArticleComposables, where ArticleDetailFragment passes false.
 */
@AndroidEntryPoint(DialogFragment::class)
@FragmentWithArgs
class ArticleDetailDialogFragment : Hilt_ArticleDetailDialogFragment() {

  @Arg lateinit var params: ArticleDetailParams
  @Inject lateinit var navigationListener: ArticleNavigationListener
  @Inject lateinit var themeProvider: ThemeProvider

  private val viewModel: ArticleDetailScreenViewModel by viewModels()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Fills the lateinit params from the arguments bundle. Reading params before this call throws
    // UninitializedPropertyAccessException.
    FragmentArgs.inject(this)
  }

  /**
   * Builds the dialog with R.style.ArticleDialogTheme instead of the default dialog theme.
   */
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
    Dialog(requireContext(), R.style.ArticleDialogTheme)

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View =
    ComposeView(requireContext()).apply {
      // ArticleDetailFragment passes false here.
      setContent { ArticleComposables(true) }
    }
}
