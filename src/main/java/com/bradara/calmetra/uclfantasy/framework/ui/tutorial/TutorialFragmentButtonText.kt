/*
 * Sets the labels of the two login buttons on the tutorial screen from the login case the view
 * model returns, and publishes that case as a number. Each label is looked up in the translation
 * store, with an English fallback.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.tutorial

internal suspend fun TutorialFragment.buttonTextStateRoutine() {
    // Each branch first writes getUserLoginState: 1 for played last season, 2 for missed last
    // season, 3 for first season and 4 for logged out.
    when (viewModel.determineUserLoginState()) {
        NewLoginEnum.PLAYED_LAST_SEASON -> {
            getUserLoginState.value = 1
            binding.btnLoginToPlay.text = store.getTranslation("playedLastSeasonBtn1") { "Continue" }
            binding.btnTryAsGuest.text = store.getTranslation("playedLastSeasonBtn2") { "Something not right?" }
            // Only this branch and the logged-out branch zero the secondary button's stroke. The
            // other two branches keep whatever width the button already has.
            binding.btnTryAsGuest.strokeWidth = 0
        }
        NewLoginEnum.MISSED_LAST_SEASON -> {
            getUserLoginState.value = 2
            binding.btnLoginToPlay.text = store.getTranslation("missedLastSeasonBtn1") { "Continue" }
            binding.btnTryAsGuest.text = store.getTranslation("missedLastSeasonBtn2") { "Something not right?" }
        }
        NewLoginEnum.FIRST_SEASON -> {
            getUserLoginState.value = 3
            binding.btnLoginToPlay.text = store.getTranslation("firstSeasonBtn1") { "Continue" }
            binding.btnTryAsGuest.text = store.getTranslation("firstSeasonBtn2") { "Not your first season?" }
        }
        NewLoginEnum.LOGOUT_USER -> {
            getUserLoginState.value = 4
            binding.btnLoginToPlay.text = store.getTranslation("loginToPlay") { "Log in to play" }
            binding.btnTryAsGuest.text = store.getTranslation("tryAsGuest") { "Try as a guest" }
            binding.btnTryAsGuest.strokeWidth = 0
        }
    }
}
