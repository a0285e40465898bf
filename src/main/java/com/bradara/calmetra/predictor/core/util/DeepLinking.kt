/*
 * Turns the model's pending deep link into a Segment plus an optional trailing value, and builds
 * outgoing links from the same variants. Effect reruns the parse whenever pendingDeepLink changes.
 */
package com.bradara.calmetra.predictor.core.util

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.bradara.calmetra.predictor.core.theme.Params
import com.bradara.calmetra.predictor.core.viewmodel.MainViewModel

object DeepLinking {

    /**
     * The first variant is used when building a link; any variant matches when parsing. A variant
     * starting with "/" is matched as a path prefix; any other variant containing "/" must equal a
     * run of whole consecutive path segments; any other variant must equal one whole path segment.
     */
    enum class Segment(vararg val variants: String) {
        LEAGUE_JOIN("groupjoin", "group_join"),
        MATCH_PREDICT("match_predict"),
        MATCH_BREAKDOWN("match_breakdown"),
        LEAGUES("leagues"),
        /**
         * Reported with a null value, because its last part "global" is also the link's last path
         * segment.
         */
        LEADERBOARD_GLOBAL("leagues/leaderboard/global")
    }

    @Composable
    fun Effect(
        vm: MainViewModel,
        segments: Array<Segment>,
        autoHandleDeepLink: Boolean = true,
        action: (Segment, String?) -> Unit
    ) {
        LaunchedEffect(vm.pendingDeepLink) {
            parseDeepLink(vm, segments) { segment, segmentValue ->
                action(segment, segmentValue)
                if (autoHandleDeepLink) vm.handleDeepLink()
            }
        }
    }

    fun parseDeepLink(
        model: MainViewModel,
        segments: Array<Segment>,
        onDeepLinkParsed: (Segment, String?) -> Unit
    ) {
        // A null or empty pending link does nothing.
        model.pendingDeepLink?.takeIf { it.isNotEmpty() }?.let {
            val link = Uri.parse(it)

            // The first match wins, checking segments and then variants in array order. With
            // LEAGUES listed earlier, a global leaderboard link reports LEAGUES with the value
            // "global".
            segments.forEach { segment ->
                segment.variants.forEach { variant ->
                    val value =
                        if (variant.startsWith("/")) link.path?.startsWith(variant)
                        else if (variant.contains("/")) link.path?.let { p -> "$p/".contains("/$variant/") }
                        else link.pathSegments.contains(variant)

                    value?.takeIf { it }?.let {
                        // ".../match_predict/42" gives "42", while ".../match_predict" gives null
                        // because the last segment is the variant itself.
                        link.lastPathSegment.let { segValue ->
                            onDeepLinkParsed(
                                segment,
                                if (segValue == variant.substringAfterLast('/')) null else segValue
                            )
                        }
                        // Leaves parseDeepLink, so the callback runs at most once per parse.
                        return
                    }
                }
            }
        }
    }

    /**
     * For gameId "g1", MATCH_PREDICT and "42" the path ends "/g1/match_predict/42". A null value
     * adds no segment, and {env} and {lang} are left in the string passed to formatApiEndpoint.
     */
    fun getDeepLink(params: Params, segment: Segment, segmentValue: String? = null) =
        "https://gaming{env}.bradara.com/{lang}/${params.gameId}/${segment.variants.first()}${segmentValue?.let { "/$it" }.orEmpty()}"
            .formatApiEndpoint()
}
