package androidx.navigation.internal

import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavDeepLink

import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoCache
import com.bradara.calmetra.quizcore.core.ui.calmetra.openCoreCardLink
import com.bradara.calmetra.ui.shared.components.openBannerLink

class SwitchingFunction0(@JvmField val argument: String?, @JvmField val selector: Int) :
  () -> Any? {
    /**
     * Selects the branch by selector; 1 and 3 run identical code, and any value outside 0 to 7
     * goes to openBannerLink.
     */
    override fun invoke(): Any? {
        when (selector){
            7 -> {
                val text = argument
                return openCoreCardLink(text)
            }
            6 -> {
                return com.bradara.calmetra.predictor.core.screens.predictions.match.login(
                    argument
                )
            }
            5 -> {
                return com.bradara.calmetra.predictor.core.screens.login(
                    argument)
            }
            4 -> {
                return com.bradara.calmetra.bracket.core.screens.login(
                    argument
                )
            }
            3 -> {
                return mutableStateOf(ClubLogoCache.getLogo(argument))
            }
            2 -> {
                // A null argument yields state holding an empty string rather than null.
                return mutableStateOf(argument ?: "")
            }
            1 -> {
                return mutableStateOf(ClubLogoCache.getLogo(argument))
            }
            0 -> {
                val builder =
                    NavDeepLink.Builder()
                // Branch 0 requires argument; a null argument throws NullPointerException here.
                builder.a = argument!!
                return NavDeepLink(builder.a)
            }
            else -> {
                return openBannerLink(argument)
            }
        }
    }
}
