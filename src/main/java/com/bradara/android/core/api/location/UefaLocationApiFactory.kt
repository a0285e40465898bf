/*
 * Marks the location API type for the shared ApiFactory construction.
 */
package com.bradara.android.core.api.location

import com.bradara.android.core.api.ApiFactory

class UefaLocationApiFactory : ApiFactory<UefaLocationApi>()
