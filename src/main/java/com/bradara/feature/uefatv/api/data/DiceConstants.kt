package com.bradara.feature.uefatv.api.data

import android.content.Context
import com.bradara.feature.core.network.misc.Environment

class DiceConstants(
    private val context: Context,
    private val env: Environment,
) {

}
