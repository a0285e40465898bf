/*
 * Selects one of several list-building actions by an integer kind, so one callable type can stand
 * in for different lambdas over the same captured items. Kinds 0 and 1 cast the argument to an
 * index and pass it with the list to item builders. Kind 2 and every other kind cast it to a
 * LazyListScope and add content for the whole list.
 */
package com.bradara.calmetra.predictor.core.screens.dialogs

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.bradara.calmetra.predictor.core.screens.predictions.match.advanced.secondaryGroupItem
import com.bradara.calmetra.uclfantasy.framework.ui.transferhistory.compose.TransferHistoryItems
import com.bradara.ucl.ui.debug.`UserTicketsDebugComposeFragment$SuccessContainer$lambda$0$0$2$0$0$$inlined$items$default$3`
import com.bradara.ucl.ui.debug.`UserTicketsDebugComposeFragment$SuccessContainer$lambda$0$0$2$0$0$$inlined$items$default$4`

class ListActionFunction(val items: List<Any?>, val kind: Int) : Function1<Any?, Any?> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?): Any? = when (kind) {
    0 -> secondaryPlayerItem(p1 as Int, items)
    1 -> secondaryGroupItem(p1 as Int, items)
    2 -> TransferHistoryItems(items, p1 as LazyListScope)
    else -> {
      val scope = p1 as LazyListScope
      // Adds one row per element with no keys; the two helper objects built from items supply the
      // content type and the composable content for each index.
      scope.items(
          items.size,
          null,
          `UserTicketsDebugComposeFragment$SuccessContainer$lambda$0$0$2$0$0$$inlined$items$default$3`(items),
          composableLambdaInstance(
              802480018,
              true,
              `UserTicketsDebugComposeFragment$SuccessContainer$lambda$0$0$2$0$0$$inlined$items$default$4`(items)
          ) as @Composable LazyItemScope.(Int) -> Unit
      )
      // Returns Unit so this branch matches a lambda that returns nothing.
      Unit
    }
  }
}
