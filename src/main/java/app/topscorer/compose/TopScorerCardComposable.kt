/*
 * Renders one top scorer entry in one of two ways picked at construction: the three-argument
 * constructor sets mode 0, where invoke lays the card out itself, and the four-argument
 * constructor sets mode 1, where invoke hands item, suffix and onItemClick to TopScorerCard. In
 * mode 0 an outer node built from ColumnKt.a's policy holds an inner node built from BoxKt.d's
 * policy, followed by an optional footer. The inner node shows either VideoCard or
 * RenderInnerImage, plus the rank label. The video format decides whether TopScorerCardFooter is
 * drawn inside the inner node or below it, so image cards and Portrait, Square and Wide videos
 * each show it in exactly one place.
 */
package app.topscorer.compose

import androidx.compose.animation.OutlinedHelpers
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import com.bradara.android.videoplayer.VideoFormat
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.topscorer.TopScorerCard
import com.bradara.feature.topscorer.TopScorerCardFooter
import com.bradara.feature.topscorer.TopScorerCardItem
import com.bradara.feature.topscorer.RenderInnerImage
import com.bradara.feature.topscorer.VideoCard
import com.bradara.ucl.ui.podcastfragment.DispatchAction
import unnamed.BuilderHelpers

class TopScorerCardComposable : Function2<Composer, Int, Unit> {
    /**
     * Set to 0 by the three-argument constructor and 1 by the four-argument one; invoke treats 0
     * as the in-place layout and any other value as delegation to TopScorerCard.
     */
    val mode: Int
    val item: TopScorerCardItem
    val suffix: String
    val onItemClick: (TopScorerCardItem) -> Unit

    constructor(item: TopScorerCardItem, onItemClick: (TopScorerCardItem) -> Unit, suffix: String) {
        this.mode = 0
        this.item = item
        this.onItemClick = onItemClick
        this.suffix = suffix
    }

    /**
     * The argument order differs from the other constructor (suffix comes before onItemClick), and
     * that order is what makes a call pick mode 1.
     */
    constructor(item: TopScorerCardItem, suffix: String, onItemClick: (TopScorerCardItem) -> Unit, flags: Int) {
        this.mode = 1
        this.item = item
        this.suffix = suffix
        this.onItemClick = onItemClick
    }

    override fun invoke(composer: Composer, changedValue: Int) {
        when (this.mode) {
            0 -> {
                val cardItem = this.item
                val videoModel = cardItem.videoCardUiModel
                val topScorer = cardItem.topScorer
                // The whole layout runs only when A returns true; for example changedValue 2 gives
                // false as the second argument because (2 and 3) == 2, while changedValue 3 gives
                // true, and when A returns false only l() is called.
                if (composer.A(changedValue and 1, (changedValue and 3) != 2)) {
                    val columnPolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer as Composer, 0)
                    // The hash taken from d() here is compared against G() further down, so it has
                    // to be read before any node setup changes the composer.
                    val currentHash = (composer as Composer).d().hashCode()
                    val compositionLocals = (composer as Composer).f()
                    val baseModifier = Modifier
                    val composedModifier = ComposedModifierKt.d(composer as Composer, baseModifier)
                    ComposeUiNode.R.javaClass
                    val applierFactory = ComposeUiNode.Companion.b
                    // If x() returns null, ComposablesKt.b() is called and a NullPointerException
                    // is thrown, so no node is set up.
                    if ((composer as Composer).x() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    (composer as Composer).k()
                    if ((composer as Composer).v()) {
                        (composer as Composer).K(applierFactory)
                    } else {
                        (composer as Composer).g()
                    }
                    Updater.b(composer as Composer, columnPolicy, ComposeUiNode.Companion.f)
                    Updater.b(composer as Composer, compositionLocals, ComposeUiNode.Companion.e)
                    val hashSetter = ComposeUiNode.Companion.g
                    // The stored hash is written through rememberAndApply only when v() is true or
                    // G() differs from it, so an unchanged hash skips the write; the inner node
                    // repeats the same check with its own hash.
                    if ((composer as Composer).v() || (composer as Composer).G() != currentHash) {
                        OutlinedHelpers.rememberAndApply(hashSetter, currentHash, composer as Composer, currentHash)
                    }
                    Updater.b(composer as Composer, composedModifier, ComposeUiNode.Companion.d)
                    val boxPolicy = BoxKt.d(Alignment.Companion.g, false)
                    val logicalPosition = (composer as Composer).d().hashCode()
                    val contextLocals = (composer as Composer).f()
                    val boxModifier = ComposedModifierKt.d(composer as Composer, baseModifier)
                    if ((composer as Composer).x() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    (composer as Composer).k()
                    if ((composer as Composer).v()) {
                        (composer as Composer).K(applierFactory)
                    } else {
                        (composer as Composer).g()
                    }
                    Updater.b(composer as Composer, boxPolicy, ComposeUiNode.Companion.f)
                    Updater.b(composer as Composer, contextLocals, ComposeUiNode.Companion.e)
                    if ((composer as Composer).v() || (composer as Composer).G() != logicalPosition) {
                        OutlinedHelpers.rememberAndApply(hashSetter, logicalPosition, composer as Composer, logicalPosition)
                    }
                    Updater.b(composer as Composer, boxModifier, ComposeUiNode.Companion.d)
                    val isVideo = cardItem.isVideoCard
                    val clickAction = this.onItemClick
                    val boxScope = BoxScopeInstance.a
                    // Both conditions are needed: a card flagged as video whose videoCardUiModel
                    // is null falls through to the image branch.
                    if (isVideo && videoModel != null) {
                        val videoAsset = videoModel.videoAsset
                        (composer as Composer).q(-213815465)
                        // A DispatchAction wrapping cardItem is stored and reused across calls and
                        // is only rebuilt when the check on cardItem or the stored value calls for
                        // it; that same lambda is VideoCard's click action.
                        val pressedState = (composer as Composer).I(cardItem)
                        var lambda = (composer as Composer).G()
                        if (pressedState || lambda === Composer.Companion.a) {
                            val action = DispatchAction(cardItem, 17)
                            (composer as Composer).B(action)
                            lambda = action
                        }
                        VideoCard(videoModel, lambda as Function0<Unit>, composer as Composer, 8)
                        // Portrait and Square videos get the footer inside the inner node, aligned
                        // with Alignment.Companion.h, while Wide videos get nothing here and rely
                        // on the footer below instead.
                        videoAsset.format.let { videoFormat ->
                            if (videoFormat == VideoFormat.Portrait || videoFormat == VideoFormat.Square) {
                                (composer as Composer).q(131663960)
                                val aligned = boxScope.g(baseModifier, Alignment.Companion.h)
                                TopScorerCardFooter(aligned, topScorer, clickAction, composer as Composer, 0, 0)
                                (composer as Composer).n()
                            } else {
                                (composer as Composer).q(-222538059)
                                (composer as Composer).n()
                            }
                        }
                        (composer as Composer).n()
                    } else {
                        (composer as Composer).q(-213148531)
                        // A card-level fallbackUrl wins and pairs with an empty second string,
                        // e.g. ("u", ""); only when it is null are the scorer's fallbackUrl and
                        // playerAvatarUrl used as the two image strings.
                        val imageUrlPair = cardItem.fallbackUrl?.let { Pair(it, "") } ?: topScorer.let { Pair(it.fallbackUrl, it.playerAvatarUrl) }
                        RenderInnerImage(imageUrlPair.first as String, imageUrlPair.second as String, topScorer.playerId, clickAction, composer as Composer, 0)
                        (composer as Composer).n()
                    }
                    val rank = cardItem.rank
                    // Only rank 1 uses suffix, e.g. rank 1 with suffix "Top" yields "#1 Top";
                    // every other rank goes through BuilderHelpers.concat with the rank and "#"
                    // and never shows the suffix.
                    val rankText = if (rank == 1) "#$rank ${this.suffix}" else BuilderHelpers.concat(rank, "#")
                    // The label is sized through SizeKt.z, padded by the theme's xs spacing and
                    // then placed at Alignment.Companion.a within the inner node's scope.
                    val rankModifier = boxScope.g(PaddingKt.f(SizeKt.z(baseModifier, null, 3), UefaTheme.getSizes(composer as Composer).spacing.xs), Alignment.Companion.a)
                    val labelStyle = UefaTheme.getTypography(composer as Composer).xs_130_SystemSemi
                    TextKt.b(rankText, rankModifier, UefaTheme.getColors(composer as Composer).neutral.text01, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer as Composer, 0, 0, 65528)
                    (composer as Composer).h()
                    // cardData stays null for image cards and for video cards without a model,
                    // which keeps the footer below visible in both cases.
                    val cardData = if (isVideo) videoModel?.videoAsset?.format else null
                    // Video cards show the footer below only for wide videos
                    val hideFooter = isVideo && cardData != null && cardData != VideoFormat.Wide
                    if (hideFooter) {
                        (composer as Composer).q(1293728815)
                    } else {
                        (composer as Composer).q(-512110109)
                        // This footer gets no modifier, and it passes 1 as its last argument where
                        // the in-box footer passes 0.
                        TopScorerCardFooter(null, topScorer, clickAction, composer as Composer, 0, 1)
                    }
                    (composer as Composer).n()
                    (composer as Composer).h()
                } else {
                    (composer as Composer).l()
                }
            }
            else -> TopScorerCard(this.item, this.suffix, this.onItemClick, composer as Composer, RecomposeScopeImplKt.a(1))
        }
    }
}
