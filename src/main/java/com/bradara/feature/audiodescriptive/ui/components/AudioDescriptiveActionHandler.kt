/*
 * Picks one of two behaviours by kind and casts the other three fields to the types that branch
 * expects. Kind 0 passes the chosen language model to a callback and then hides a bottom sheet.
 * Any other kind builds a spoken description of an upcoming match row and hands it to the
 * semantics receiver.
 */
package com.bradara.feature.audiodescriptive.ui.components

import android.content.Context
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.i
import com.bradara.feature.audiodescriptive.ui.models.AudioDescriptiveCopies
import com.bradara.feature.audiodescriptive.ui.models.AudioDescriptiveLanguageModel
import com.bradara.feature.audiodescriptive.ui.models.UpcomingAudioDescriptiveMatchRowData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Callers must pair kind with matching argument types, because a mismatch throws
 * ClassCastException inside invoke.
 */
class AudioDescriptiveActionHandler(
                                    val kind: Int,
                                    val handler: Any,
                                    val scopeOrContext: Any,
                                    val sheetOrRowData: Any) : Function1<Any, Unit> {
  override operator fun invoke(value: Any) {
    when (kind) {
      0 -> {
        @Suppress("UNCHECKED_CAST")
        val h = handler as Function1<AudioDescriptiveLanguageModel, Unit>
        val scope = scopeOrContext as CoroutineScope
        val sheet = sheetOrRowData as ModalBottomSheetState
        h(value as AudioDescriptiveLanguageModel)
        // hide suspends, so it runs in the given scope, and it starts only after the callback has
        // returned.
        scope.launch { sheet.hide() }
      }

      else -> {
        val copies = handler as AudioDescriptiveCopies
        val context = scopeOrContext as Context
        val row = sheetOrRowData as UpcomingAudioDescriptiveMatchRowData
        val semantics = value as SemanticsPropertyReceiver
        val title = row.matchUiModel.accessibilityTitle
        val date = row.matchUiModel.dateText
        val from = row.matchUiModel.fromHourText
        val to = row.matchUiModel.toHourText
        // isLive is false here, so the description uses the short date and never the live copy.
        semantics.i(
          copies.buildAccessibleDescription(context, title, date, from, to, false),
        )
      }
    }
  }
}
