/*
 * Three profile-screen callbacks share one Function1 class, and the switchingId fixed at
 * construction picks both the branch and how receiver and argument are cast. Branch 0 handles
 * toolbar actions, branch 1 starts the host activity's result launcher, and any other id applies a
 * language choice to a ProfileScreenViewModel.
 */
package com.bradara.ucl.ui.profile

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.bradara.android.core.helper.language.LocaleHelper
import com.bradara.android.core.ui.base.BaseActivity
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarActionType
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.utils.createLauncherInput
import java.util.Locale

// Runs one of several callbacks, chosen by switchingId, on the given receiver.
class ProfileLambda(val receiver: Any?, val switchingId: Int) : Function1<Any?, Any> {

    override operator fun invoke(p1: Any?): Any {
        return when(switchingId) {
            0->{
                val type = p1 as ToolbarActionType
                when (type) {
                    // Only BACK runs the receiver; every other toolbar action is ignored.
                    ToolbarActionType.BACK -> (receiver as Function0<*>).invoke()
                    else -> {}
                }
                Unit
            }
            1->{
                val context = receiver as Context
                val activity = p1 as AppCompatActivity
                (activity as? BaseActivity)?.activityResultLauncher?.launch(context.createLauncherInput())
                Unit
            }
            else->{
                // A null index becomes 0, and an index outside the enum range, such as -1 or
                // values().size, becomes Language.EN.
                val index = (p1 as Int?) ?: 0
                val language = if (index >= 0 && index < Language.values().size) Language.values()[index] else Language.EN
                // Picking the language already in use changes neither the locale nor the flag.
                if (LanguageHelper.currentLanguage != language) {
                    val locale = Locale(LanguageHelper.getLanguageCode(language), LanguageHelper.getCountryCode(language))
                    (receiver as ProfileScreenViewModel).context.let { LocaleHelper.setAppLocale(it, locale) }
                    receiver.mutableFlagDisabled.value = true
                }
                Unit
            }
        }
    }
}
