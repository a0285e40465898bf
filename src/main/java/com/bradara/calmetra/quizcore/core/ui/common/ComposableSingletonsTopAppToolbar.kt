/*
 * Holds one static, shared no-op composable lambda for reuse.
 */
package com.bradara.calmetra.quizcore.core.ui.common

import androidx.compose.runtime.Composable

@Suppress("ClassName")
internal object ComposableSingletonsTopAppToolbar {
  @JvmField
  val emptyContent: @Composable () -> Unit = { }
}
