/*
 * Hands article detail params to ArticleDetailScreen, together with a remembered callback built
 * from the fragment and a lambda wrapping showAds and the optional ad banner model.
 */
package com.bradara.ucl.ui.draw

import androidx.compose.foundation.text.c0
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt
import com.bradara.feature.core.ads.models.IAdBannerModel
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.eidos.article.ArticleDetailScreen
import kotlin.jvm.functions.Function4

class DrawArticleDetailLambda(
    @JvmField val fragment: DrawDetailComposeFragment,
    @JvmField val showAds: Boolean
) : Function4<ArticleDetailParams, IAdBannerModel?, Composer, Int, Unit>  {
    override fun invoke(
        p1: ArticleDetailParams,
        p2: IAdBannerModel?,
        p3: Composer,
        p4: Int
    ) {
        val fragmentChanged = p3.changedInstance(fragment)
        var callback = p3.rememberedValue()
        // The callback is rebuilt only on first composition, when the slot is Empty, or when
        // changedInstance reports another fragment instance; otherwise the stored callback is
        // reused.
        if (fragmentChanged || callback === Composer.Empty) {
            callback = DrawDetailViewModelInitializer(fragment, 1)
            p3.updateRememberedValue(callback)
        }
        // For p4 = 5, 5 shl 3 is 0x28, which the 0x70 mask cuts to 0x20, so the flags passed are
        // 0xc60.
        ArticleDetailScreen(
            null,
            p1,
            callback as Function0<Unit>,
            ComposableLambdaKt.c(680792741, p3, c0(showAds, p2, 12)),
            null,
            null,
            p3,
            0xc40 or (p4 shl 3 and 0x70),
            49
        )
    }

}
