package com.bradara.calmetra.uclfantasy.business.interactor

import com.bradara.calmetra.uclfantasy.business.domain.auth.AuthRequest
import com.bradara.calmetra.uclfantasy.business.domain.config.Config
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraAuthManager
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.framework.ui.common.firstOrNullNonLoading
import kotlinx.coroutines.flow.firstOrNull

/**
 * 1. Updates fantasy user data with the latest user details.
 *
 * 2. Clear fantasy data when current user is not equal to the user
 * from the [preferenceManager]
 */
internal suspend fun InitializeGameDataUseCase.updateFantasyUserData(config: Config): Boolean {
    // A logged-out user is not a failure, so game init carries on.
    if (FantasyCalmeTraAuthManager.isLoggedIn().not()) {
        return true
    }

    val user = FantasyCalmeTraAuthManager.user.firstOrNull()
    val token = FantasyCalmeTraAuthManager.token.firstOrNull()?.accessToken
    // Both user and token are needed to log in; missing either returns false.
    return if (user != null && token != null) {
        //Clear data for different user
        if(config.useClearUserLogicInInitGame == true && user.id.toString() != preferenceManager.user.firstOrNull()?.socialId){
            // Runs only when the flag is exactly true and the stored socialId differs, including
            // when no user is stored.
            clearUserDataUseCase.invoke()
        }

        // the avatar colour argument keeps its default value
        val loginData = AuthRequest(
            token,
            user.refCountryCode,
            user.refFavClubName,
            user.username.toString(),
            user.refId ?: "",
            user.level,
            user.levelName,
            platformId = store.config?.platformIdAndroid ?: 3, // platformId 3 is Android
            avatarUrl = user.avatar.url,
            socialId = user.id,
            userId = user.id,
            isFirstSeason = user.isFirstSeason
        )
        // Any result other than Resource.Success, or no non-loading result at all, gives false.
        authRepository.login(loginData).firstOrNullNonLoading() is Resource.Success
    } else {
        false
    }
}
