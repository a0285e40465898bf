/*
 * Implements a one-argument function whose behaviour is fixed at construction by caseIndex, which
 * picks one branch of a single when expression on every call. Each branch casts the argument to
 * the type it expects and then either tests it and returns a Boolean, reads a field, or performs a
 * side effect and returns Unit. The argument must match the selected branch's cast, or a
 * ClassCastException is thrown. Apart from caseIndex, nothing is kept between calls.
 */
package com.bradara.ucl.applinker.links

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material3.SheetValue
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.d
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.compose.verticalmediacard.VerticalMediaCardModel
import com.bradara.android.core.helper.DeviceHelper
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.PreferencesTeam
import com.bradara.feature.common.datamodels.general.TeamDataModel
import com.bradara.feature.core.navigation.toArticleDetailParams
import com.bradara.feature.core.remotesettings.data.RemoteSettingsUniversalLink
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.idp.config.AppsFlyerConfig
import com.bradara.idp.config.AttributionConfig
import com.bradara.ucl.applinker.adapters.PushNotificationLink
import com.bradara.ucl.applinker.adapters.UniversalLink
import com.bradara.ucl.ui.MainActivity
import com.bradara.ucl.ui.debug.goalcelebration.CompetitionSelectorData
import com.bradara.ucl.ui.debug.goalcelebration.PlayerSelectorData
import com.bradara.ucl.ui.debug.goalcelebration.compose.buildPlayerLabel
import com.bradara.ucl.ui.debug.goalcelebration.compose.teamLabel
import kotlinx.serialization.json.JsonBuilder

/**
 * Runs one of several merged single-argument lambda bodies, chosen by [caseIndex].
 */
class LambdaDispatcher(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (caseIndex) {
        // The nullable cast lets a null argument return false instead of throwing, because null is
        // compared with the string.
        0 -> (value as PushNotificationLink?)?.type == "MATCHES_DRAWS"
        1 -> false
        2 -> false
        3 -> (value as UniversalLink?)?.destination == "FAVOURITE_FOLLOWED"
        4 -> (value as PushNotificationLink?)?.type == "FAVOURITE_FOLLOWED"
        // This is a non-null cast, so null throws here; the result is true when destination equals
        // the string form of either TICKETS or TICKETING.
        5 -> (value as RemoteSettingsUniversalLink).let {
            it.destination == CoreContent.Type.TICKETS.toString() || it.destination == CoreContent.Type.TICKETING.toString()
        }
        // Returns the urlPatterns field unchanged.
        6 -> (value as RemoteSettingsUniversalLink).urlPatterns
        7 -> Unit
        8 -> (value as String) == "com.bradara.euro2016"
        // Activities other than MainActivity are left untouched, and the branch returns Unit in
        // both cases.
        9 -> (value as AppCompatActivity).let {
            if (it is MainActivity) it.reviewDialogFlow.value = true
        }
        10 -> (value as PreferencesTeam).id
        11 -> (value as CompetitionSelectorData).name
        12 -> Unit
        13 -> (value as PlayerSelectorData).let { buildPlayerLabel(it) }
        14 -> (value as TeamDataModel).let { teamLabel(it) }
        15 -> {
            (value as VerticalMediaCardModel).params?.let {
                UefaCoreConfiguration.getInstance().openers.navigator.openArticleDetail(it.toArticleDetailParams())
            }
            Unit
        }
        16 -> Unit
        // Replaces any existing appsFlyerConfig with a new one built from null and false.
        17 -> (value as AttributionConfig).let {
            it.appsFlyerConfig = AppsFlyerConfig(null, false)
        }

        // Returns true for every sheet state except PartiallyExpanded.
        18 -> (value as SheetValue) != SheetValue.PartiallyExpanded
        19 -> (value as SemanticsPropertyReceiver).let { it.d() }
        // Cases 20 and 21 make the same call.
        20 -> DeviceHelper.setPortrait(value as AppCompatActivity)
        21 -> DeviceHelper.setPortrait(value as AppCompatActivity)
        22 -> Unit
        23 -> (value as SemanticsPropertyReceiver).let { it.d() }
        24 -> (value as SemanticsPropertyReceiver).let { it.d() }
        25 -> (value as SemanticsPropertyReceiver).let { it.d() }
        // Cases 26 to 28 and every index outside 0 to 28, negatives included, all set c to true on
        // the JsonBuilder.
        26 -> (value as JsonBuilder).let { it.c = true }
        27 -> (value as JsonBuilder).let { it.c = true }
        28 -> (value as JsonBuilder).let { it.c = true }
        else -> (value as JsonBuilder).let { it.c = true }
    }
}
