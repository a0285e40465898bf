package com.bradara.feature.uefatv.api.repository.auth

import com.bradara.feature.uefatv.api.data.auth.AuthCredentialsLocalDataSource
import com.bradara.feature.uefatv.api.data.auth.AuthCredentialsRemoteDataSource
import com.bradara.feature.uefatv.api.data.auth.model.AuthCredentialsModel
import javax.inject.Inject

/**
 * Serves credentials from local storage, refreshes or fetches them remotely when needed, and
 * writes the result back.
 */
class UefaTvAuthRepository @Inject constructor(
    val localDataSource: AuthCredentialsLocalDataSource,
    val remoteDataSource: AuthCredentialsRemoteDataSource
) {

    /**
     * With forceRefresh true, the stored credentials are refreshed first. Returns null when no
     * credentials could be obtained.
     */
    suspend fun getAuthToken(forceRefresh: Boolean): String? {
        val credentialsModel = getNewCredentials(forceRefresh)
        return credentialsModel?.authToken
    }

    suspend fun getRefreshToken(): String? {
        val credentialsModel = getNewCredentials(false)
        return credentialsModel?.refreshToken
    }

    suspend fun getNewCredentials(refreshToken: Boolean): AuthCredentialsModel? {
        val thirdPartyEnabled = remoteDataSource.thirdPartyAuthProvider.isLoggedIn()
        // The local lookup is keyed on the third-party sign-in flag as it is read here.
        var credentialsModel: AuthCredentialsModel? = localDataSource.getAuthCredentials(thirdPartyEnabled)
        // Any failure while refreshing, fetching or storing yields no credentials
        return try {
            if (credentialsModel != null && refreshToken) {
                // If the refresh returns null, a brand-new token is fetched below.
                credentialsModel = remoteDataSource.refreshToken(credentialsModel)
            }
            if (credentialsModel == null) {
                credentialsModel = remoteDataSource.getNewToken()
            }
            if (credentialsModel != null) {
                // isLoggedIn() is read again here, so the store uses the flag's value at this point.
                localDataSource.setAuthCredentials(
                    remoteDataSource.thirdPartyAuthProvider.isLoggedIn(),
                    credentialsModel
                )
            }
            credentialsModel
        } catch (e: Exception) {
            null
        }
    }
}
