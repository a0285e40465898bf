/*
 * Injectable singleton that only holds the injected IHybridLanguageServiceApi client as a public
 * property.
 */
package com.bradara.feature.hls.api.source

import com.bradara.feature.hls.api.IHybridLanguageServiceApi
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HybridLanguageRemoteDataSource @Inject constructor(val hlsApiClient: IHybridLanguageServiceApi)
