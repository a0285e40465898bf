package androidx.navigation.internal

import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavDeepLink

import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoCache
import com.bradara.calmetra.quizcore.core.ui.calmetra.openCoreCardLink
import com.bradara.calmetra.ui.shared.components.openBannerLink

class e(@JvmField val b: String?, @JvmField val a: Int) :
  () -> Any? {
    /**
     * Selects the branch by a; 1 and 3 run identical code, and any value outside 0 to 7 goes to
     * openBannerLink.
     */
    override fun invoke(): Any? {
        when (a){
            7 -> {
                val text = b
                return openCoreCardLink(text)
            }
            6 -> {
                return com.bradara.calmetra.predictor.core.screens.predictions.match.login(
                    b
                )
            }
            5 -> {
                return com.bradara.calmetra.predictor.core.screens.login(
                    b)
            }
            4 -> {
                return com.bradara.calmetra.bracket.core.screens.login(
                    b
                )
            }
            3 -> {
                return mutableStateOf(ClubLogoCache.getLogo(b))
            }
            2 -> {
                // A null b yields state holding an empty string rather than null.
                return mutableStateOf(b ?: "")
            }
            1 -> {
                return mutableStateOf(ClubLogoCache.getLogo(b))
            }
            0 -> {
                val builder =
                    NavDeepLink.Builder()
                // Branch 0 requires b; a null b throws NullPointerException here.
                builder.a = b!!
                return NavDeepLink(builder.a)
            }
            else -> {
                return openBannerLink(b)
            }
        }
    }
}
