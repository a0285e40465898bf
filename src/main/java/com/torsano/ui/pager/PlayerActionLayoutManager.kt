/*
 * Arranges a story fragment's action group and player actions in a ConstraintLayout, switching
 * between a landscape-autoplay arrangement and the layout's original margins. bind re-runs
 * updateLayout whenever either visibility flow emits; other callers may set the flags and call
 * updateLayout directly. The original margins are saved on the first pass, and constraints are
 * rewritten only when the computed state changes. release clears the binding, the job and both
 * caches, so the next bind captures margins afresh.
 */
package com.torsano.ui.pager

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.databinding.StoryFragmentBinding
import com.torsano.ui.common.dpToPx
import com.torsano.ui.common.orFalse
import com.torsano.ui.customviews.ActionLayoutParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import com.bradara.euro2016.R

internal class PlayerActionLayoutManager {

  var binding: StoryFragmentBinding? = null

  /**
   * Captured on the first pass and reused, so restoring never reads margins this class has
   * overwritten.
   */
  private var savedMargins: ActionMargins? = null
  var playerActionsVisible: Boolean = false
  /**
   * Only an explicit false, not null, lets landscape autoplay apply without the invalidation flag.
   */
  var lastAutoplay: Boolean? = null
  var isLandscape: Boolean = false
  /**
   * Last applied state; null makes the next updateLayout rewrite every constraint.
   */
  private var actionState: LayoutState? = null
  var listener: View.OnLayoutChangeListener? = null
  private var actionButtonVisible: Boolean = false
  private var bindJob: Job? = null

  /**
   * Lays out the story fragment's action group and player actions while its view lives: again
   * whenever the right-hand actions or the action button show or hide.
   */
  fun bind(
    binding: StoryFragmentBinding,
    coroutineScope: CoroutineScope,
    settingsThemeProvider: () -> SettingsTheme?,
    rightActionsVisibilityFlow: Flow<Boolean>,
    actionButtonVisibleFlow: Flow<Boolean>,
  ) {
    this.binding = binding
    // Cancelling first leaves a single collector when bind runs again.
    bindJob?.cancel()
    bindJob = combine(rightActionsVisibilityFlow, actionButtonVisibleFlow) { rightActionsVisible, buttonVisible ->
      playerActionsVisible = rightActionsVisible
      actionButtonVisible = buttonVisible
      updateLayout(false, settingsThemeProvider)
    }.launchIn(coroutineScope)
  }

  /** Drops the view (its destruction): nothing is laid out until the next bind. */
  fun release() {
    bindJob?.cancel()
    bindJob = null
    binding = null
    savedMargins = null
    actionState = null
  }

  fun updateLayout(hasInvalidatedOngoingVideoForActivePage: Boolean, supplier: () -> SettingsTheme?) {
    // Before bind or after release, nothing is changed.
    with(binding ?: return) {
      val actionsContainer = storytellerStoryFragmentPlayerActions
      val actionGroup = storytellerStoryFragmentActionGroup
      val savedMargins = when (val savedMargins = savedMargins) {
        null -> {
          // Without ConstraintLayout params nothing is saved or changed, so a later call tries the
          // capture again.
          val playerActionsParams = (actionsContainer.layoutParams as? ConstraintLayout.LayoutParams) ?: return
          val actionParams = actionGroup.layoutParams as? ActionLayoutParams
          ActionMargins(
            marginEnd = (actionGroup.layoutParams as ViewGroup.MarginLayoutParams).marginEnd,
            bottomMargin = playerActionsParams.bottomMargin,
            bias = actionParams?.bias
          ).also { this@PlayerActionLayoutManager.savedMargins = it }
        }

        else -> savedMargins
      }
      val values: SettingsTheme? = supplier()
      val autoplay = values?.behavior?.player?.autoplay.orFalse()
      // Example: landscape, autoplay on and lastAutoplay false give true without invalidation;
      // with lastAutoplay null the invalidation flag must be true.
      val isLandscapeAutoplay =
        isLandscape && autoplay && (hasInvalidatedOngoingVideoForActivePage || lastAutoplay == false)
      val isAutoplay = isLandscapeAutoplay && playerActionsVisible
      val currentState = LayoutState(isLandscapeAutoplay, isAutoplay, actionButtonVisible)
      // Set on every call, because with autoplay off playerActionsVisible does not change
      // LayoutState.
      actionsContainer.visibility = if (playerActionsVisible) View.VISIBLE else View.GONE

      // Layout params are reassigned only when the state differs, which avoids repeated relayouts.
      if (currentState != actionState) {
        actionState = currentState

        (actionGroup.layoutParams as? ActionLayoutParams)?.apply {
          fullWidth = isLandscapeAutoplay
          // Landscape autoplay uses 16 dp in pixels; otherwise the saved bias, or the present one
          // if none was saved.
          bias =
            if (isLandscapeAutoplay) dpToPx(actionGroup.context, 16f).toFloat() else (savedMargins.bias
              ?: bias)
          actionGroup.layoutParams = this
        }

        val cardContainerId = root.findViewById<View>(R.id.storyteller_storyFragment_cardView_Container)?.id

        (actionGroup.layoutParams as ConstraintLayout.LayoutParams).apply {
          // In autoplay the group ends at the player actions' start with 16 dp; otherwise it ends
          // at the card container, or the parent if that is absent, with its saved margin.
          if (isAutoplay) {
            endToStart = actionsContainer.id
            endToEnd = ConstraintLayout.LayoutParams.UNSET
            marginEnd = dpToPx(actionGroup.context, 16f)
          } else {
            endToStart = ConstraintLayout.LayoutParams.UNSET
            endToEnd = cardContainerId ?: ConstraintLayout.LayoutParams.PARENT_ID
            marginEnd = savedMargins.marginEnd
          }
          actionGroup.layoutParams = this
        }

        (actionsContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
          // In autoplay the actions align with the group's bottom; otherwise they return to their
          // saved bottom margin.
          if (isAutoplay) {
            bottomToBottom = actionGroup.id
            bottomMargin = 0
          } else {
            bottomToBottom = cardContainerId ?: ConstraintLayout.LayoutParams.PARENT_ID
            bottomMargin = savedMargins.bottomMargin
          }
          actionsContainer.layoutParams = this
        }

      }
    }
  }

  private companion object
}

/** The action group's and player actions' margins and bias as the layout gave them. */
private data class ActionMargins(val marginEnd: Int, val bottomMargin: Int, val bias: Float?)
