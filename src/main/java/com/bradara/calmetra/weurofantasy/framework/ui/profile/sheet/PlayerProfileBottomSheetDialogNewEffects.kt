/*
 * Collects the view model's effects and handles each one through PlayerEffectCollector.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.profile.sheet

internal suspend fun PlayerProfileBottomSheetDialogNew.observeEffects() {
    viewModel.effect.collect(PlayerEffectCollector(this))
}
