package com.bradara.calmetra.uclfantasy.business.data.source

import com.bradara.calmetra.uclfantasy.business.utils.Resource

/**
 * The mixed feed read from the given url.
 */
interface MixedDataSource {
    suspend fun getMixed(url: String): Resource<Int>
}
