package com.bradara.feature.core.remotesettings.api.datasource

import javax.inject.Inject
import com.bradara.feature.core.remotesettings.api.IRemoteSettingsApi

/**
 * Holds the remote settings API and declares no members of its own.
 */
class RSRemoteDataSource @Inject constructor(val rsApi: IRemoteSettingsApi)
