/*
 * Defines each bottom sheet as a singleton with three display flags, and renders the matching
 * dialog through one shared composable. Render keeps one pending action in Compose state. Dialogs
 * close either through close, which stores an empty action, or, for Confirmation, through an
 * action of their own. A launched effect keyed on that action runs it, clears it and then calls
 * hide, so the dialog's work finishes before the host removes the sheet.
 */
package com.bradara.calmetra.bracket.core.screens

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * Only modal is read in this class, by the back handler in Render; closable and fill are public
 * for callers to read.
 */
sealed class BottomSheets(
  val closable: Boolean = true,
  private val modal: Boolean = true,
  val fill: Boolean = false
) {
  /**
   * This is the only sheet with modal false, so Render's back handler stays disabled for it, and
   * its dialog gets no close callback.
   */
  data object Prompt : BottomSheets(
    closable = false,
    modal = false,
    fill = false
  )

  data object Confirmation : BottomSheets(
    closable = true,
    modal = true,
    fill = false
  )

  data object PointScoring : BottomSheets(
    closable = true,
    modal = true,
    fill = false
  )

  /**
   * PointsBreakdown and QuestionPrediction are the two sheets with fill set to true.
   */
  data object PointsBreakdown : BottomSheets(
    closable = false,
    modal = true,
    fill = true
  )

  data object GroupInfo : BottomSheets(
    closable = true,
    modal = true,
    fill = false
  )

  data object QualifiersInfo : BottomSheets(
    closable = true,
    modal = true,
    fill = false
  )

  data object SlotInfo : BottomSheets(
    closable = true,
    modal = true,
    fill = false
  )

  data object QuestionPrediction : BottomSheets(
    closable = true,
    modal = true,
    fill = true
  )

  data object SaveImage : BottomSheets(
    closable = true,
    modal = true,
    fill = false
  )

  data object Share : BottomSheets(
    closable = true,
    modal = true,
    fill = false
  )

  data object LeagueAction : BottomSheets(
    closable = true,
    modal = true,
    fill = false
  )

  data object LeagueShare : BottomSheets(
    closable = true,
    modal = true,
    fill = false
  )

  data object LeagueJoin : BottomSheets(
    closable = true,
    modal = true,
    fill = false
  )

  data object Notifications : BottomSheets(
    closable = true,
    modal = true,
    fill = false
  )

  /**
   * data is passed through untyped under each dialog's own parameter name; openArticle reaches
   * only PointScoring.
   */
  @Composable
  fun Render(
    data: Any? = null,
    hide: () -> Unit,
    openArticle: (String) -> Unit
  ) {
    // Non-null means a close is pending; null means the sheet is idle.
    val onShown: MutableState<(() -> Unit)?> = remember { mutableStateOf(null) }

    val setOnShown: (() -> Unit) -> Unit = remember {
      { action: () -> Unit -> onShown.value = action }
    }

    // Closing stores an empty action, which the effect below then handles
    val close: () -> Unit = remember { { setOnShown {} } }

    // The handler is disabled once an action is pending, so repeated back presses cannot replace
    // it before the effect runs.
    BackHandler(
      enabled = modal && onShown.value == null,
      onBack = remember { { close() } }
    )

    val shownAction: (() -> Unit)? = onShown.value
    // Keying on the action restarts the effect for each newly stored one. For example, a back
    // press stores the empty action; the effect runs it, sets the state to null and calls hide.
    LaunchedEffect(shownAction) {
      // The state is read again here, so the restart caused by clearing to null returns early
      // without calling hide.
      val action = onShown.value ?: return@LaunchedEffect
      action()
      // Clearing the state before hide re-enables the back handler and lets the next stored action
      // register as a change.
      onShown.value = null
      hide()
    }

    when (this) {
      is Confirmation -> {
        // The dialog gets setOnShown rather than close, so it can pass its own action to run just
        // before the sheet hides; no action closes the sheet only.
        com.bradara.calmetra.bracket.core.screens.dialogs.Confirmation(
          data = data,
          close = { action -> setOnShown(action ?: {}) }
        )
      }
      is GroupInfo -> {
        com.bradara.calmetra.bracket.core.screens.dialogs.group_info.GroupInfo(
          info = data,
          close = close
        )
      }
      is LeagueAction -> {
        com.bradara.calmetra.bracket.core.screens.dialogs.LeagueAction(
          data = data,
          close = close
        )
      }
      is LeagueJoin -> {
        com.bradara.calmetra.bracket.core.screens.dialogs.LeagueJoin(
          data = data,
          close = close
        )
      }
      is LeagueShare -> {
        // LeagueShare, Notifications and Prompt get no close callback, so within Render only the
        // back handler can close them, and Prompt has none.
        com.bradara.calmetra.bracket.core.screens.dialogs.LeagueShare(
          data = data
        )
      }
      is Notifications -> {
        com.bradara.calmetra.bracket.core.screens.dialogs.Notifications(
          dialogData = data
        )
      }
      is PointScoring -> {
        com.bradara.calmetra.bracket.core.screens.dialogs.PointScoring(
          openArticle = openArticle,
          close = close
        )
      }
      is PointsBreakdown -> {
        // Here data arrives as sheetState; GroupInfo and SlotInfo likewise receive it as info and
        // configuration.
        com.bradara.calmetra.bracket.core.screens.dialogs.points_breakdown.PointsBreakdown(
          sheetState = data,
          close = close
        )
      }
      is Prompt -> {
        com.bradara.calmetra.bracket.core.screens.dialogs.Prompt(
          data = data
        )
      }
      is QualifiersInfo -> {
        com.bradara.calmetra.bracket.core.screens.dialogs.qualifiers_info.QualifiersInfo(
          data = data,
          close = close
        )
      }
      is QuestionPrediction -> {
        com.bradara.calmetra.bracket.core.screens.dialogs.QuestionPrediction(
          data = data,
          close = close
        )
      }
      is SaveImage -> {
        com.bradara.calmetra.bracket.core.screens.dialogs.SaveImage(
          data = data,
          close = close
        )
      }
      is Share -> {
        com.bradara.calmetra.bracket.core.screens.dialogs.Share(
          data = data,
          close = close
        )
      }
      is SlotInfo -> {
        com.bradara.calmetra.bracket.core.screens.dialogs.slot_info.SlotInfo(
          configuration = data,
          close = close
        )
      }
    }
  }
}
