/*
 * Packs many unrelated one-argument callbacks into one function type, where an Int selector fixed
 * at construction decides which body invoke runs. Some bodies change their argument in place
 * (navigation argument and option builders, a constraint set, semantics receivers, a WebView),
 * some map a model to a value or a Boolean, and one reports a swipe to GlobalTrackerHelper. Each
 * body casts p1 to the type it expects, so pairing a selector with the wrong argument throws a
 * cast exception. Selector 24 builds a second instance with selector 25 to fill its nested popUpTo
 * block.
 */
package com.bradara.feature.core.ads.components

import android.content.Context
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.media3.exoplayer.hls.n
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.core.tracking.SwipeTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.draw.ui.pot.DrawPotRowConstraint
import com.bradara.feature.draw.ui.pot.PotConstraintBuilder
import com.bradara.feature.eidos.ui.components.selritia.matchatglance.MatchAtGlanceComponentData
import com.bradara.feature.eidos.ui.data.ComparedPlayer
import com.bradara.feature.homefeed.presentation.HomeFeedV2ViewModel
import com.bradara.features.datacard.components.minicards.MiniCardUiModel
import com.bradara.hospitality.moreorless.MoreOrLessCard

/**
 * The only state is the selector, so two instances with the same selector behave the same; the
 * view model constructor always gives selector 17.
 */
class AdsComponentCallback : (Any?) -> Any? {
    val selector: Int
    constructor(selector: Int) {
        this.selector = selector
    }

    // The view model is not used; this constructor only selects the swipe tracking callback.
    constructor(homeFeedV2ViewModel: HomeFeedV2ViewModel) : this(17)

    /**
     * Bodies that change their argument return Unit. Selectors 1, 6, 13, 14 and 15 return a mapped
     * value, and 3 and 4 return the result of SizeKt.e. A null or wrongly typed p1 fails at the
     * cast, before any side effect.
     */
    override fun invoke(p1: Any?): Any? {
        return when (this.selector) {
            0 -> {
                p1 as Boolean
                Unit
            }
            // Maps a Competition to its competitionId.
            1 -> (p1 as Competition).competitionId
            2 -> {
                p1 as Boolean
                Unit
            }
            3 -> {
                p1 as Modifier
                SizeKt.e(Modifier, 1.0f)
            }

            4 -> {
                p1 as Modifier
                SizeKt.e(Modifier, 1.0f)
            }

            // The action string from p1 fills the second field and, paired with "interaction"
            // through n.r, the fourth field; "swipe_carousel" and "stats" are fixed, and the last
            // field is null.
            17 -> {
                val trackingAction = p1 as String
                GlobalTrackerHelper.Swipe.track(
                    SwipeTrackingDefinition(
                        "swipe_carousel",
                        trackingAction,
                        "stats",
                        n.r("interaction", trackingAction),
                        null
                    )
                )
                Unit
            }

            else -> {
                // Handles every selector outside 0–4 and 17; a value not listed below, such as 29
                // or a negative number, reaches the final else.
                when (selector) {
                    5 -> {
                        val set = p1 as ConstraintSetScope
                        // All three refs are created before any constraint because the text
                        // constraint needs both the logo ref and the button ref.
                        val logoRef = set.createRefFor(DrawPotRowConstraint.LayoutId.LOGO)
                        val textRef = set.createRefFor(DrawPotRowConstraint.LayoutId.TEXT)
                        val buttonRef = set.createRefFor(DrawPotRowConstraint.LayoutId.BUTTON)
                        // Linking top and bottom to the parent centres the logo and the button
                        // vertically; the logo sits at the parent start and the button at the
                        // parent end.
                        set.constrain(logoRef) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                        }
                        set.constrain(buttonRef) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            end.linkTo(parent.end)
                        }
                        set.constrain(
                            textRef,
                            PotConstraintBuilder(
                                logoRef,
                                buttonRef,
                                0
                            )
                        )
                        Unit
                    }

                    // Returns a new MoreOrLessCard built from the given Context instead of Unit.
                    6 -> MoreOrLessCard(p1 as Context)

                    7 -> {
                        p1 as Boolean
                        Unit
                    }
                    8 -> {
                        // The scrollbar is turned off and the layer type set to none; colour int 0
                        // is fully transparent in ARGB.
                        val webView = p1 as WebView
                        webView.setVerticalScrollBarEnabled(false)
                        webView.setLayerType(View.LAYER_TYPE_NONE, null)
                        webView.setBackgroundColor(0)
                        Unit
                    }

                    9 -> {
                        p1 as TextView
                        Unit
                    }

                    10 -> {
                        SemanticsPropertiesKt.e(p1 as SemanticsPropertyReceiver)
                        Unit
                    }
                    11 -> {
                        SemanticsPropertiesKt.e(p1 as SemanticsPropertyReceiver)
                        Unit
                    }
                    12 -> {
                        SemanticsPropertiesKt.d(p1 as SemanticsPropertyReceiver)
                        Unit
                    }
                    // Selectors 13 and 14 are predicates: each returns true only when the CardData
                    // is a StoriesCard or a MomentsCard respectively.
                    13 -> {
                        (p1 as MatchAtGlanceComponentData.CardData) is MatchAtGlanceComponentData.StoriesCard
                    }

                    14 -> {
                        (p1 as MatchAtGlanceComponentData.CardData) is MatchAtGlanceComponentData.MomentsCard
                    }

                    15 -> {
                        (p1 as ComparedPlayer).playerStats.id
                    }

                    16 -> {
                        // Turning on testTagsAsResourceId exposes the test tags in this semantics
                        // subtree as view resource ids for UI automation tools.
                        val semanticsPropertyReceiver = p1 as SemanticsPropertyReceiver
                        semanticsPropertyReceiver.testTagsAsResourceId = true
                        Unit
                    }

                    18 -> {
                        p1 as SemanticsPropertyReceiver
                        Unit
                    }

                    19 -> {
                        (p1 as MiniCardUiModel).onClick().invoke()
                        Unit
                    }

                    20 -> {
                        SemanticsPropertiesKt.e(p1 as SemanticsPropertyReceiver)
                        Unit
                    }

                    21 -> {
                        SemanticsPropertiesKt.e(p1 as SemanticsPropertyReceiver)
                        Unit
                    }

                    22 -> {
                        // Declares a Boolean navigation argument that defaults to false when the
                        // route leaves it out.
                        val navArgumentBuilder = p1 as NavArgumentBuilder
                        navArgumentBuilder.type = NavType.BoolType
                        navArgumentBuilder.defaultValue = false
                        Unit
                    }

                    23 -> {
                        // Declares a nullable argument of type NavType.n with a default of null,
                        // so the destination can be opened without it.
                        val navArgumentBuilder2 = p1 as NavArgumentBuilder
                        navArgumentBuilder2.type = NavType.n
                        navArgumentBuilder2.nullable = true
                        navArgumentBuilder2.defaultValue = null
                        Unit
                    }

                    24 -> {
                        // Pops the back stack up to the "Loading" route, and selector 25 makes
                        // that pop inclusive so Loading itself is removed as well; launchSingleTop
                        // stops a second copy of the target from being stacked on top.
                        val navOptionsBuilder = p1 as NavOptionsBuilder
                        navOptionsBuilder.popUpTo("Loading") { AdsComponentCallback(25).invoke(this) }
                        navOptionsBuilder.launchSingleTop = true
                        Unit
                    }

                    25 -> {
                        (p1 as PopUpToBuilder).inclusive = true
                        Unit
                    }

                    26 -> {
                        SemanticsPropertiesKt.e(p1 as SemanticsPropertyReceiver)
                        Unit
                    }

                    27 -> {
                        SemanticsPropertiesKt.e(p1 as SemanticsPropertyReceiver)
                        Unit
                    }

                    28 -> {
                        SemanticsPropertiesKt.e(p1 as SemanticsPropertyReceiver)
                        Unit
                    }

                    else -> {
                        // Catch-all for any remaining selector; it expects a
                        // SemanticsPropertyReceiver, so any other argument fails at the cast.
                        SemanticsPropertiesKt.e(p1 as SemanticsPropertyReceiver)
                        Unit
                    }
                }
            }
        }
    }
}
