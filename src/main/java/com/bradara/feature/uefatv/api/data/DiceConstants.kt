/*
 * Hilt-injected holder that exposes the application Context and an Environment as public
 * properties and has an empty body.
 */
package com.bradara.feature.uefatv.api.data

import android.content.Context
import com.bradara.feature.core.network.misc.Environment
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class DiceConstants @Inject constructor(
    @ApplicationContext val context: Context,
    val env: Environment,
) {

}
