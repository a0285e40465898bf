package com.torsano.ui.pager

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.callbacks.AspectRatioLayoutListener
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.databinding.StoryFragmentBinding
import com.torsano.ui.common.dpToPx
import com.torsano.ui.common.orFalse
import com.torsano.ui.customviews.ActionLayoutParams
import com.bradara.euro2016.R

internal class PlayerActionLayoutManager {

  var binding: StoryFragmentBinding? = null

  /**
   * Original margins and bias, captured once from the first usable binding and used to restore the
   * non-autoplay layout.
   */
  private var savedMargins: ActionMargins? = null
  var playerActionsVisible: Boolean = false
  var lastAutoplay: Boolean? = null
  var isLandscape: Boolean = false
  /**
   * Last applied state; layout params are rewritten only when it changes.
   */
  private var actionState: LayoutState? = null
  var listener: AspectRatioLayoutListener? = null

  fun updateLayout(hasInvalidatedOngoingVideoForActivePage: Boolean, supplier: () -> SettingsTheme?) {
    with(binding ?: return) {
      val actionsContainer = storytellerStoryFragmentPlayerActions
      val actionGroup = storytellerStoryFragmentActionGroup
      val savedMargins = when (val savedMargins = savedMargins) {
        null -> {
          // Without ConstraintLayout params nothing is saved and the call does nothing.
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
      val autoplay = values?.behavior?.player?.autoplay.orFalse
      val isLandscapeAutoplay =
        autoplay && (hasInvalidatedOngoingVideoForActivePage || lastAutoplay == false)
      val isAutoplay = isLandscapeAutoplay && playerActionsVisible
      val currentState = LayoutState(
        isLandscapeAutoplay = isLandscapeAutoplay,
        isAutoplay = isAutoplay,
        isLandscape = isLandscape
      )
      // Visibility is applied on every call, even when the state is unchanged.
      actionsContainer.visibility = if (playerActionsVisible) View.VISIBLE else View.GONE

      if (currentState != actionState) {
        actionState = currentState

        (actionGroup.layoutParams as? ActionLayoutParams)?.apply {
          fullWidth = isLandscapeAutoplay
          bias =
            if (isLandscapeAutoplay) dpToPx(actionGroup.context, 16f).toFloat() else (savedMargins.bias
              ?: bias)
          actionGroup.layoutParams = this
        }

        val cardContainerId = root.findViewById<View>(R.id.storyteller_storyFragment_cardView_Container)?.id

        (actionGroup.layoutParams as ConstraintLayout.LayoutParams).apply {
          if (isAutoplay) {
            u = actionsContainer.id
            v = ConstraintLayout.LayoutParams.UNSET
            marginEnd = dpToPx(actionGroup.context, 16f)
          } else {
            u = ConstraintLayout.LayoutParams.UNSET
            // Without a card container the group falls back to the parent.
            v = cardContainerId ?: ConstraintLayout.LayoutParams.PARENT_ID
            marginEnd = savedMargins.marginEnd
          }
          actionGroup.layoutParams = this
        }

        (actionsContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
          if (isAutoplay) {
            l = actionGroup.id
            // In autoplay the container sits flush against the action group.
            bottomMargin = 0
          } else {
            l = cardContainerId ?: R.id.actions_overlay
            bottomMargin = savedMargins.bottomMargin
          }
          actionsContainer.layoutParams = this
        }

      }
    }
  }

  private companion object
}
