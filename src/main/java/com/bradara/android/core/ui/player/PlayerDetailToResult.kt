/*
 * Wraps a loaded player model in a successful Result.
 */
package com.bradara.android.core.ui.player

private object PlayerDetailToResult : (PlayerDetailsModel) -> kotlin.Result<PlayerDetailsModel> {
    override fun invoke(model: PlayerDetailsModel) = kotlin.Result.success(model)
}
