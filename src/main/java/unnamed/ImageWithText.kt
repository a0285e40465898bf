package unnamed

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.ComposeUiNode

/** Draws an image filling a box and places the content on top of it.
 *
 * @param modifier The modifier to apply to the box.
 * @param image The image drawn as the background.
 * @param content The content drawn over the image.
 */
fun ImageWithText(
    modifier: Modifier,
    image: Painter,
    content: ComposableLambdaImpl,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer.w(851040651)

    // Merges changed with one bit per parameter: 4 or 2 for modifier, and 32 or 16 for image,
    // according to each check.
    val dirty = changed or (if (composerImpl.p(modifier)) 4 else 2) or (if (composerImpl.I(image)) 32 else 16)

    if (composerImpl.A(
            dirty and 1,
            dirty and 147 != 146
        )
    ) {
        val composeLayoutNode =
            BoxKt.d(
                Alignment.Companion.a,
                false
            )
        val hashCode = composerImpl.T.hashCode()

        val compositionLocalMap =
            composerImpl.Q()

        val modifierWithNode = ComposedModifierKt.d(
            composerImpl,
            modifier
        )

        val function = ComposeUiNode.Companion.b

        composerImpl.k()

        if (composerImpl.S) {
            composerImpl.K(function)
        } else {
            composerImpl.g()
        }

        val m1 = ComposeUiNode.Companion.f

        Updater.b(composerImpl, composeLayoutNode, m1)

        val m2 = ComposeUiNode.Companion.e

        Updater.b(composerImpl, compositionLocalMap, m2)

        val m3 = ComposeUiNode.Companion.g

        if (composerImpl.S || composerImpl.G() != hashCode) {
            BuilderHelpers.keyedComposition(hashCode, composerImpl, hashCode, m3)
        }

        val m4 = ComposeUiNode.Companion.d

        Updater.b(composerImpl, modifierWithNode, m4)

        // Shifting by 3 moves the image bits down to the first-argument slot: 32 becomes 4 and 16
        // becomes 2.
        ImageKt.a(image, null, SizeKt.c, null, null, 0.0f, null, composerImpl, ((dirty shr 3) and 14) or 432, 120)

        // Content runs after the image, so it is drawn above it.
        BuilderHelpers.invokeContent(6, content, composerImpl, true)
    } else {
        composerImpl.l()
    }

    val scopeUpdateScope = composerImpl.X()

    if (scopeUpdateScope != null) {
        // Recomposition receives the original changed, not dirty.
        scopeUpdateScope.d = ImageWithTextRecompose(modifier, image, content, changed, 0)
    }
}
