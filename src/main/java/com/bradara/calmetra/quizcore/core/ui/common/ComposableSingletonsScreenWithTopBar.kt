/*
 * Holds share-icon and empty composable lambdas as static fields, so callers reuse one instance
 * each.
 */
package com.bradara.calmetra.quizcore.core.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.quizcore.R

@Suppress("ClassName")
internal object ComposableSingletonsScreenWithTopBar {
  /**
   * Draws the share drawable at a fixed 24dp.
   */
  @JvmField
  val shareIcon: @Composable () -> Unit = {
    Image(
      painter = painterResource(R.drawable.gh_quiz_ic_share),
      contentDescription = "share",
      modifier = Modifier.size(24.dp)
    )
  }

  /**
   * A no-op slot filler for callers with nothing to show.
   */
  @JvmField
  val emptyContent: @Composable () -> Unit = { }
}
