/*
 * Supplies third-party configuration values through ThirdPartyConfigs: identity keys for five
 * competitions and environment names for three partner modules. The init block fills one map per
 * value kind, keyed by INT, PRE and PROD. getValue then picks the map for the requested type and
 * looks up the environment it fixes. Since that environment is always PROD, every lookup returns
 * the PROD entry.
 */
package com.bradara.ucl.helper

import com.bradara.android.core.App
import com.bradara.android.core.base.ThirdPartyConfigs

class ThirdPartyEnvironments(private val app: App): ThirdPartyConfigs {
    /**
     * These maps are written only in init and afterwards only read by getValue.
     */
    private val uclKeysByEnvironment : MutableMap<String,String> = HashMap()
    private val uwclKeysByEnvironment : MutableMap<String,String> = HashMap()
    private val uelKeysByEnvironment : MutableMap<String,String> = HashMap()
    private val ntcKeysByEnvironment : MutableMap<String,String> = HashMap()
    private val ueclKeysByEnvironment : MutableMap<String,String> = HashMap()
    private val uelDailyFantasyEnvironments : MutableMap<String,String> = HashMap()
    private val hospitalityPredictorEnvironments : MutableMap<String,String> = HashMap()
    private val calmeTraEnvironments : MutableMap<String,String> = HashMap()

    init {
        uclKeysByEnvironment["INT"] = "YOUR_UCL_API_KEY_INT"
        uclKeysByEnvironment["PRE"] = "YOUR_UCL_API_KEY_PRE"
        uclKeysByEnvironment["PROD"] = "YOUR_UCL_API_KEY_PROD"

        uwclKeysByEnvironment["INT"] = "YOUR_UWCL_API_KEY_INT"
        uwclKeysByEnvironment["PRE"] = "YOUR_UWCL_API_KEY_PRE"
        uwclKeysByEnvironment["PROD"] = "YOUR_UWCL_API_KEY_PROD"

        uelKeysByEnvironment["INT"] = "YOUR_UEL_API_KEY_INT"
        uelKeysByEnvironment["PRE"] = "YOUR_UEL_API_KEY_PRE"
        uelKeysByEnvironment["PROD"] = "YOUR_UEL_API_KEY_PROD"

        ntcKeysByEnvironment["INT"] = "YOUR_NTC_API_KEY_INT"
        ntcKeysByEnvironment["PRE"] = "YOUR_NTC_API_KEY_PRE"
        ntcKeysByEnvironment["PROD"] = "YOUR_NTC_API_KEY_PROD"

        ueclKeysByEnvironment["INT"] = "YOUR_UECL_API_KEY_INT"
        ueclKeysByEnvironment["PRE"] = "YOUR_UECL_API_KEY_PRE"
        ueclKeysByEnvironment["PROD"] = "YOUR_UECL_API_KEY_PROD"

        uelDailyFantasyEnvironments["INT"] = "integration"
        uelDailyFantasyEnvironments["PRE"] = "pre"
        uelDailyFantasyEnvironments["PROD"] = "prod"

        hospitalityPredictorEnvironments["INT"] = "integration"
        // The predictor has no PRE name of its own: PRE resolves to the same name as INT.
        hospitalityPredictorEnvironments["PRE"] = "integration"
        hospitalityPredictorEnvironments["PROD"] = "production"

        calmeTraEnvironments["INT"] = "int"
        calmeTraEnvironments["PRE"] = "pre"
        calmeTraEnvironments["PROD"] = "prod"
        calmeTraEnvironments["TEST"] = "int"
    }

    override fun getValue(type: ThirdPartyConfigs.Type): String? {
        // Only the production environment is resolved
        val env = "PROD"
        // The when has no else branch, so a new Type must get its own branch here. The five key
        // types fall back to the PROD entry when env has none, while the three module types return
        // null for a missing env. For example, IDP_UCL_KEY gives the PROD UCL key and
        // GAMING_HUB_MODULE gives "prod" from the calmeTra map.
        return when(type) {
            ThirdPartyConfigs.Type.IDP_UCL_KEY -> uclKeysByEnvironment[env] ?: uclKeysByEnvironment["PROD"]
            ThirdPartyConfigs.Type.IDP_UWCL_KEY -> uwclKeysByEnvironment[env] ?: uwclKeysByEnvironment["PROD"]
            ThirdPartyConfigs.Type.IDP_UEL_KEY -> uelKeysByEnvironment[env] ?: uelKeysByEnvironment["PROD"]
            ThirdPartyConfigs.Type.IDP_NTC_KEY -> ntcKeysByEnvironment[env] ?: ntcKeysByEnvironment["PROD"]
            ThirdPartyConfigs.Type.IDP_UECL_KEY -> ueclKeysByEnvironment[env] ?: ueclKeysByEnvironment["PROD"]
            ThirdPartyConfigs.Type.GAMING_HUB_MODULE -> calmeTraEnvironments[env]
            ThirdPartyConfigs.Type.UEL_DAILY_FANTASY -> uelDailyFantasyEnvironments[env]
            ThirdPartyConfigs.Type.HOSPITALITY_PREDICTOR -> hospitalityPredictorEnvironments[env]
        }
    }
}
