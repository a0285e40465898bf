/*
 * Supplies values on demand as a no-argument function: invoke picks what to build by the integer
 * kind. The choices run from team manager starting values and a no-op, through LiveData holders, a
 * repository and API services, to a preferences file and Fan serializer objects. The LiveData
 * branches build a new holder on each call, either empty or starting at 1, false or 0. The cast to
 * Out is unchecked, so a caller must pair each kind with the type that branch yields. A mismatch
 * only fails where the value is used as that type.
 */
package com.bradara.calmetra.uclfantasy.framework.view.team

import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.lifecycle.MutableLiveData
import com.bradara.calmetra.ui.shared.editorial.unitResult
import com.bradara.hospitality.predictor.core.Repositories
import com.bradara.idp.auth.IdpAuth
import com.bradara.idp.data.Fan
import com.bradara.idp.data.IdpApiServiceRepository
import com.bradara.idp.network.RetrofitClient

class AdapterFactory<Out>(
    val kind: Int,
) : Function0<Out> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Out {
        // Kinds outside 0..28 get the UCL interested-teams serializer from the else branch instead
        // of failing.
        return when (kind) {
            0 -> TeamManagerImpl.initialValue() as Out
            1 -> TeamManagerImpl.defaultValue() as Out
            2 -> TeamManagerImpl.fallbackValue() as Out
            3 -> TeamView.noOp() as Out
            4 -> unitResult() as Out
            5 -> MutableLiveData<Any?>() as Out
            6 -> MutableLiveData(1) as Out
            7 -> MutableLiveData(false) as Out
            8 -> MutableLiveData<Any?>() as Out
            9 -> MutableLiveData<Any?>() as Out
            10 -> MutableLiveData<Any?>() as Out
            11 -> MutableLiveData(0) as Out
            12 -> MutableLiveData<Any?>() as Out
            13 -> 0 as Out
            14 -> Repositories() as Out
            15 -> Unit as Out
            16 -> Unit as Out
            17 -> RetrofitClient.idpApiService as Out
            18 -> IdpApiServiceRepository(IdpAuth.apiService) as Out
            19 -> preferencesDataStoreFile(IdpAuth.appContext, "fan_cache") as Out
            20 -> Fan.getFavActiveUCLTeamsSerializer() as Out
            21 -> Fan.getInterestedInActiveUWCLTeamsSerializer() as Out
            22 -> Fan.getFavActiveUECLTeamsSerializer() as Out
            23 -> Fan.getInterestedInActiveUECLTeamsSerializer() as Out
            24 -> Fan.getInterestedInActiveUELTeamsSerializer() as Out
            25 -> Fan.getFavActiveUELTeamsSerializer() as Out
            26 -> Fan.getWomenClubsSerializer() as Out
            27 -> Fan.getWomenNationalTeamsSerializer() as Out
            28 -> Fan.getMenNationalTeamsSerializer() as Out
            else -> Fan.getInterestedInActiveUCLTeamsSerializer() as Out
        }
    }
}
