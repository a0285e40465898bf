package app.compose.bracket

import com.bradara.feature.match.ui.data.BracketMatchUnitUiModel

/**
 * Ignores the string argument and passes [model] to [function]; both kinds behave the same.
 */
class BracketMatchCallback(val function: (Any) -> Unit, val model: BracketMatchUnitUiModel, val kind: Int) : Function1<String, Unit> {
  /**
   * tagName is never read. Every call passes the same model, whatever kind is.
   */
  override fun invoke(tagName: String): Unit = when (kind) {
    0 -> this.function.invoke(model)
    else -> this.function.invoke(model)
  }
}
