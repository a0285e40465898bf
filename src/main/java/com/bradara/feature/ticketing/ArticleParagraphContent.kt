/*
 * Draws one article item inside a layout slot. When the item is a ParagraphItem, it emits a box
 * padded by the theme's xl spacing that holds an HtmlTextComponent; for any other item it emits
 * nothing. The first argument is the item, the fourth the Composer and the fifth an Int of change
 * flags, and the second and third are not read. Link taps in the HTML go through a lambda built
 * from linkHandler and baseUrl and kept in the composer, so it is rebuilt only when one of those
 * two values changes.
 */
package com.bradara.feature.ticketing

import android.content.Context
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.utils.TextViewStyle
import com.bradara.feature.eidos.ui.components.HtmlTextComponentKt
import com.bradara.feature.eidos.ui.data.ArticleItem
import com.bradara.feature.eidos.ui.data.ParagraphItem

/**
 * Renders a paragraph article item as padded HTML text; other item types emit nothing.
 */
class ArticleParagraphContent(
    @JvmField val linkHandler: Function4<Context, String, String, String?, Unit>,
    @JvmField val baseUrl: String
) : Function5<Any?, Any?, Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?, o4: Any?): Any? {
        val item = o as ArticleItem
        val composer = o3 as Composer
        var changed = o4 as Int
        if ((changed and 6) == 0) {
            changed = changed or if (if ((changed and 8) == 0) composer.p(item) else composer.I(item)) 4 else 2
        }
        // The mask 0x403 keeps bits 0, 1 and 10. The second argument is false only when exactly
        // bits 1 and 10 are set among them, as with changed = 1026, while changed = 4 masks to 0
        // and gives true.
        if (composer.A(changed and 1, (changed and 0x403) != 1026)) {
            if (item is ParagraphItem) {
                // Each branch passes its own constant to q, so the paragraph path and the empty
                // path never share the same number.
                composer.q(-1493160188)
                val padding = UefaTheme.spacing(composer).xl
                val companion = Modifier.Companion.a
                val boxModifier = PaddingKt.f(companion, padding)

                // Box layout node around the paragraph text
                val policy = BoxKt.d(Alignment.Companion.a, false)
                val keyHash = composer.d().hashCode()
                val locals = composer.f()
                val materialized = ComposedModifierKt.d(composer, boxModifier)
                val nodeFactory = ComposeUiNode.Companion.b
                // If x returns null, b is called and a NullPointerException ends the call before k
                // or any node setup runs.
                if (composer.x() == null) {
                    ComposablesKt.b()
                    throw NullPointerException()
                }
                composer.k()
                if (composer.v()) {
                    composer.K(nodeFactory)
                } else {
                    composer.g()
                }
                Updater.b(composer, policy, ComposeUiNode.Companion.f)
                Updater.b(composer, locals, ComposeUiNode.Companion.e)
                val setKeyHash = ComposeUiNode.Companion.g
                // rememberAndApply runs only when v is true or when G returns something other than
                // this hash of d, for example after that hash has changed.
                if (composer.v() || composer.G() != keyHash) {
                    androidx.compose.animation.OutlinedHelpers.rememberAndApply(setKeyHash, keyHash, composer, keyHash)
                }
                Updater.b(composer, materialized, ComposeUiNode.Companion.d)

                val text = item.text
                val style = TextViewStyle.Companion.from(
                    composer.y(AndroidCompositionLocals_androidKt.b) as Context,
                    UefaTheme.typography(composer).s_150_System
                )
                val handler = linkHandler
                val handlerChanged = composer.p(handler)
                val url = baseUrl
                val anyChanged = handlerChanged or composer.p(url)
                var onLinkClick = composer.G()
                // A new TicketingLinkClickLambda is built and stored through B when p reports a
                // change in either linkHandler or baseUrl, or when G returns Composer.Companion.a;
                // otherwise the stored one is reused.
                if (anyChanged || onLinkClick === Composer.Companion.a) {
                    onLinkClick = TicketingLinkClickLambda(1, handler, url)
                    composer.B(onLinkClick)
                }
                HtmlTextComponentKt.HtmlTextComponent(
                    companion, text, 0, null, onLinkClick as Function3<Any?, Any?, Any?, Unit>, style, false, 0, null,
                    composer, 262150, 460
                )
                composer.h()
            } else {
                composer.q(-1516852000)
            }
            composer.n()
        } else {
            composer.l()
        }
        return Unit
    }
}
