package com.bradara.ucl.ui.article

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.euro2016.R
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.eidos.article.ArticleDetailScreen
import com.bradara.feature.eidos.article.ArticleDetailScreenViewModel
import dagger.hilt.android.AndroidEntryPoint
import androidx.fragment.app.DialogFragment

/**
 * Dialog variant of the article screen, shown with its own theme; back dismisses the dialog.
 */
@AndroidEntryPoint(DialogFragment::class)
@FragmentWithArgs
class ArticleDetailDialogFragment : Hilt_ArticleDetailDialogFragment() {

  @Arg lateinit var params: ArticleDetailParams

  private val viewModel: ArticleDetailScreenViewModel by viewModels()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Fills the lateinit params from the arguments bundle, as ArticleDetailDialogFragmentBuilder
    // writes it (through the Parceler bundler). Reading params before this call throws
    // UninitializedPropertyAccessException.
    params = ParcelerArgsBundler().get("params", requireArguments())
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
      // Back dismisses the dialog, where ArticleDetailFragment goes back through its navigator.
      setContent { ArticleDetailScreen(viewModel = viewModel, params = params, onBackPressed = ::dismiss) }
    }
}
