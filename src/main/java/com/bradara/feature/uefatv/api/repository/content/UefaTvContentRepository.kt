/*
 * Holds the injected UEFATvRemoteDataSource as a public property and declares nothing else.
 */
package com.bradara.feature.uefatv.api.repository.content

import com.bradara.feature.uefatv.api.data.content.UEFATvRemoteDataSource
import javax.inject.Inject

class UefaTvContentRepository @Inject constructor(val remoteDataSource: UEFATvRemoteDataSource)
