/*
 * Exposes the injected remote settings API as a public property and adds no logic.
 */
package com.bradara.feature.core.remotesettings.api.datasource

import com.bradara.feature.core.remotesettings.api.IRemoteSettingsApi
import javax.inject.Inject

class RSRemoteDataSource @Inject constructor(val rsApi: IRemoteSettingsApi)
