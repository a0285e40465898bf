/*
 * Renders two Questions cards in one scrolling column inside a real ComponentActivity, each under
 * its own LocalResources. The first card uses default Drawables and the second sets
 * cardQuestions01 to a bracket image. After the main looper is idled, the semantics tree is walked
 * from the compose root down to the outermost clickable nodes, and the two cards' measured heights
 * are compared.
 */
package com.bradara.calmetra.bracket.core.screens.home

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import com.bradara.android.core.testing.composeRoot
import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.theme.Drawables
import com.bradara.calmetra.ui.shared.theme.core.Resources
import com.bradara.calmetra.ui.shared.theme.core.provider.LocalResources
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The home's questions card draws the theme's questions image above its title. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuestionsTest {

    // The outermost clickable nodes: each card, with its button inside.
    private fun cards(node: SemanticsNode): List<SemanticsNode> =
        if (node.config.contains(SemanticsActions.OnClick)) listOf(node) else node.children.flatMap { cards(it) }

    @Test
    fun theCardWithAQuestionsImageIsTallerThanTheOneWithout() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // verticalScroll gives the column unbounded height, so neither card is squeezed to fit
            // the window.
            Column(Modifier.verticalScroll(rememberScrollState())) {
                // The card with default Drawables comes first. The destructuring below relies on
                // this order to name the cards plain and withImage.
                listOf(Drawables(), Drawables(cardQuestions01 = R.drawable.uclbracket_img_card_bonus_01)).forEach {
                    CompositionLocalProvider(LocalResources provides Resources(drawables = it)) { Questions(predicted = false) {} }
                }
            }
        }
        // Runs the pending main-thread work, so composition and layout are done before the
        // semantics tree is read.
        shadowOf(Looper.getMainLooper()).idle()

        // The first two clickable nodes are taken in tree order, which follows the forEach order
        // above.
        val (plain, withImage) = cards(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        // Heights are laid-out pixel sizes. The comparison is strict, so an image that adds no
        // height fails the test.
        assertTrue(withImage.size.height > plain.size.height)
    }
}
