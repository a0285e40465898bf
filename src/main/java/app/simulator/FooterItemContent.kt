/*
 * Renders one lazy-list footer item whose body is FooterHtml showing text, with content passed
 * through, on a full-width modifier padded by the theme's spacing.m. SimulatorTableContent builds
 * it with kind 1 for the title and kind 0 for the section title. Both branches run the same steps
 * and differ only in the integer constants handed to the composer. When text is null the item
 * still exists but composes no FooterHtml.
 */
package app.simulator

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.simulator.compose.footer.FooterHtml
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

class FooterItemContent(
    val kind: Int,
    val text: String?,
    val content: Function2<String, String, Unit>,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        when (kind) {
        0 -> {
            // changed and 17 != 16 parses as (changed and 17) != 16, so changed = 16 gives false
            // and takes the else branch, while changed = 17 or 0 gives true and composes the body.
            if (composer.A(changed and 1, changed and 17 != 16)) {
                val t = text
                if (t != null) {
                    composer.q(1876397794)
                    FooterHtml(
                        PaddingKt.j(
                            SizeKt.x(
                                SizeKt.e(Modifier, 1.0f), 3
                            ),
                            UefaTheme.getSizes(composer).spacing.m,
                            UefaTheme.getSizes(composer).spacing.m,
                            UefaTheme.getSizes(composer).spacing.m,
                            0.0f, 8
                        ),
                        t,
                        content,
                        composer, 0
                    )
                } else {
                    composer.q(1876397793)
                }
                composer.n()
            } else {
                composer.l()
            }
        }
        else -> {
            // Same steps as kind 0 with different constants, so a layout change made in one branch
            // needs the same change here to keep both footers alike.
            if (composer.A(changed and 1, changed and 17 != 16)) {
                val t = text
                if (t != null) {
                    composer.q(-1718505116)
                    FooterHtml(
                        PaddingKt.j(
                            SizeKt.x(
                                SizeKt.e(Modifier, 1.0f), 3
                            ),
                            UefaTheme.getSizes(composer).spacing.m,
                            UefaTheme.getSizes(composer).spacing.m,
                            UefaTheme.getSizes(composer).spacing.m,
                            0.0f, 8
                        ),
                        t,
                        content,
                        composer, 0
                    )
                } else {
                    composer.q(-1718505117)
                }
                composer.n()
            } else {
                composer.l()
            }
        }
        }
    }
}
