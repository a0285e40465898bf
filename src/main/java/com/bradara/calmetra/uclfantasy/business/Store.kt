/*
 * Shared app-wide state: user, config, translations, constraints, composition and live or network
 * flags. Some values are read-only with separate setters, and others are exposed as flows so
 * observers see changes. clear() and init() are the declared reset and start hooks.
 */
package com.bradara.calmetra.uclfantasy.business

import com.bradara.calmetra.core.library.model.User as CoreUser
import com.bradara.calmetra.uclfantasy.business.domain.User
import com.bradara.calmetra.uclfantasy.business.domain.composition.Composition
import com.bradara.calmetra.uclfantasy.business.domain.config.Config
import com.bradara.calmetra.uclfantasy.business.domain.constraint.Constraints
import com.bradara.calmetra.uclfantasy.business.domain.sponsors.Sponsor
import com.bradara.calmetra.uclfantasy.business.domain.stats.UserSeasonRecapInfo
import com.bradara.calmetra.uclfantasy.framework.view.team.PlayerViewTranslations

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow

interface Store {
    val user: User?
    // Falls back to the default translation, or "-" when the key is missing
    fun getTranslation(
        key: String,
        fallback: () -> String = { (defaultTranslations[key] ?: "-").replace("\\n", "\n") }
    ): String

    fun clear()
    val adUnitId: String?
    val sponsor: Sponsor?
    val config: Config?
    fun setConfig(config: Config)
    val translation: Map<String, String>
    val defaultTranslations: Map<String, String>
    val playerTranslations : PlayerViewTranslations
    val coreUser: CoreUser?
    val constraints: Constraints?
    val composition: List<Composition>?
    val isGameLive: StateFlow<Boolean>
    val isEot: Boolean
    val isNetworkConnected: MutableStateFlow<Boolean>
    val currentMatchDayId: MutableStateFlow<Int>
    /**
     * A plain var with no flow, so changes to it are not observable.
     */
    var tourFtMdId: Int
    fun init()
    val isNotificationCardVisible: Flow<Boolean>
    fun setNotificationCard(value: Boolean)
    /**
     * Stays nullable until setSeasonUserRecap supplies a value.
     */
    val seasonUserRecap: UserSeasonRecapInfo?
    fun setSeasonUserRecap(recap: UserSeasonRecapInfo)
}
