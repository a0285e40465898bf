/*
 * Empty composable body that skips its group when the composer is skipping and the low bits of
 * changed equal 2, and throws NullPointerException otherwise.
 */
package com.bradara.android.videoplayer.ui.compose

import androidx.compose.runtime.Composer

class BottomPartConstraintLayoutContent1 : Function2<androidx.compose.runtime.Composer, Int, Unit> {


  public override fun invoke(composer: Composer, changed: Int) {
    if ((changed and 3) != 2 || !composer.skipping) {
      throw NullPointerException()
    }
    composer.skipToGroupEnd()
  }
}
