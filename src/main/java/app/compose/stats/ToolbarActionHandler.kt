/*
 * Routes each toolbar action to a callback: BACK goes to onBack, SHARE goes to onShare with url,
 * and anything else does nothing; kind 0 and every other kind run the same branches.
 */
package app.compose.stats

import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarActionType

/**
 * Handles toolbar back and share actions; both kinds behave the same.
 */
class ToolbarActionHandler(val onBack: () -> Unit, val url: String?, val onShare: (String) -> Unit, val kind: Int) : Function1<ToolbarActionType, Unit> {
  override fun invoke(action: ToolbarActionType) {
    when (kind) {
      0 -> when (action) {
        ToolbarActionType.BACK -> onBack.invoke()
        // With a null url, SHARE does nothing.
        ToolbarActionType.SHARE -> this.url?.let { this.onShare.invoke(it) }
        else -> {}
      }

      else -> when (action) {
        ToolbarActionType.BACK -> onBack.invoke()
        ToolbarActionType.SHARE -> this.url?.let { this.onShare.invoke(it) }
        else -> {}
      }
    }
  }
}
