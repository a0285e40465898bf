/*
 * Selects one of three five-argument actions by kind. Kind 0 forwards its arguments to a team item
 * composable. Kind 1 sends the selected text to one chosen activity as a process-text intent. Any
 * other kind only checks its argument types and returns Unit.
 */
package com.bradara.calmetra.predictor.core.screens.dialogs

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextRange

class MultiActionFunction(val kind: Int) : Function5<Any?, Any?, Any?, Any?, Any?, Any?> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? = when (kind) {
    0 -> `ComposableSingletons$SecondaryPredictionTeamKt`.secondaryTeamItem(
        p1 as SecondaryPredictionData,
        p2 as Int,
        p3 as (Int) -> Unit,
        p4 as Composer,
        p5 as Int
    )
    1 -> {
      val context = p1 as Context
      val info = p2 as ResolveInfo
      val secondaryPrediction = p3 as Boolean
      val charSequence = p4 as CharSequence
      val range = p5 as TextRange
      // TextRange min and max order a reversed selection, so a range of 7 to 3 still takes
      // characters 3 through 6.
      val selectedText = charSequence.subSequence(range.min, range.max).toString()
      // setClassName sends the intent to that one activity instead of letting the system pick, and
      // the boolean argument sets the read-only extra.
      context.startActivity(Intent()
          .setAction(Intent.ACTION_PROCESS_TEXT)
          .setType("text/plain")
          .putExtra(Intent.EXTRA_PROCESS_TEXT_READONLY, secondaryPrediction)
          .setClassName(info.activityInfo.packageName, info.activityInfo.name)
          .putExtra(
              Intent.EXTRA_PROCESS_TEXT,
              selectedText
          ))
      Unit
    }
    else -> {
      // The arguments are not used
      p1 as String
      // These casts still check every argument and fail on a wrong type or a null, even though the
      // values are discarded.
      p2 as String
      p3 as String
      p4 as Boolean
      p5 as Boolean
      Unit
    }
  }
}
