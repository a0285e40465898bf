package com.bradara.feature.uefatv.api.data

import android.content.Context
import com.bradara.feature.core.network.misc.Environment

class DiceConstants(
    val context: Context,
    val env: Environment,
) {

}
