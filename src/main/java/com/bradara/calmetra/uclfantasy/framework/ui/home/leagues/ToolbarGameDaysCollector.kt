package com.bradara.calmetra.uclfantasy.framework.ui.home.leagues

import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentLeaguesBinding

// Feeds each game day emitted by the preferences into the toolbar binding.
suspend fun collectGameDays(binding: UclfantasyFragmentLeaguesBinding, fragment: LeaguesFragment) {
    // collect suspends here until the flow completes or the calling coroutine is cancelled.
    fragment.viewModel.preferenceManager.gameDaysData.collect(GameDayCollector(binding, fragment))
}
