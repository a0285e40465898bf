package com.bradara.feature.pollgames.di

/** The theme's poll animations: the like and the winner Lottie files (raw resource ids). */
interface PollgamesUiResources {
    fun getLikeLottieResId(): Int
    fun getWinnerLottieResId(): Int
}
