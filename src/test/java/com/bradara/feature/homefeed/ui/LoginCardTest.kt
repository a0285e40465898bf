/*
 * Renders LoginCard alone in a bare ComponentActivity under the app theme, then triggers its
 * sign-up button through the semantics tree, as an accessibility service would, and counts the
 * onSignUpClick calls.
 */
package com.bradara.feature.homefeed.ui

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.bradara.android.core.testing.composeRoot
import com.bradara.android.core.testing.withDescendants
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.provideTheme
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginCardTest {

    /** A screen reader finds the sign-up button in the accessibility tree, and activating it signs up. */
    @Test
    fun aScreenReaderActivatesTheSignUpButton() {
        var signUps = 0
        // setup() drives the activity through to resumed, so the content set next is attached to a
        // live window.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { provideTheme { LoginCard(Modifier, onSignUpClick = { signUps += 1 }, onLoginClick = {}) } }
        // Runs the composition work queued on the paused main looper, so the semantics tree exists
        // before it is searched.
        shadowOf(Looper.getMainLooper()).idle()

        // The button is matched by a content description equal to this string; a node without an
        // OnClick action is skipped even when its description matches.
        val signUp = activity.getString(R.string.core_lib_login_promotion_card_signup)
        composeRoot(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode.withDescendants()
            .first { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(signUp) }
            .config[SemanticsActions.OnClick].action!!.invoke()

        // Exactly one call: the action fires the sign-up callback once, and nothing in the search
        // calls it.
        assertEquals(1, signUps)
    }
}
