/*
 * Reads the skill error map from the transfer view model's store and emits it once to the
 * enclosing LiveData's observers.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transfer

import androidx.lifecycle.LiveDataScope
import com.bradara.calmetra.uclfantasy.framework.ui.getSkillErrorMessage
import kotlin.Pair
import java.util.HashMap

private suspend fun LiveDataScope<HashMap<Int, Pair<Int, String>>>.emitSkillErrorMessage(model: TransferTeamViewModel){

    val skillError = model.store.getSkillErrorMessage()
    emit(skillError)
}
