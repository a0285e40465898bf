/*
 * Matches the deep link pending in MainViewModel against the Segment values a caller asks for, and
 * builds outgoing links. Effect runs again whenever pendingDeepLink changes. It passes the action
 * the matched segment, any trailing data, and a callback that clears pendingDeepLink. getDeepLink
 * always uses the first variant of a segment.
 */
package com.bradara.calmetra.bracket.core.util

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.bradara.calmetra.bracket.core.theme.Params
import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel

object DeepLinking {

	// region Actions
	enum class Segment(vararg val variants: String) {
		LEAGUE_JOIN("groupjoin", "group_join"),
		LEAGUES("leagues"),
		LEADERBOARD_GLOBAL("leagues/leaderboard/global"),
		QUESTIONS("questions")
	}
	// endregion

	// region Parser
	@Composable
	fun Effect(vm: MainViewModel, vararg segments: Segment, action: (Segment, String?, () -> Unit) -> Unit) =
		LaunchedEffect(vm.pendingDeepLink) { vm.parseDeepLink(*segments) { segment, data -> action(segment, data) { vm.pendingDeepLink = null } }
	}
	private fun MainViewModel.parseDeepLink(vararg segments: Segment, function: (Segment, String?) -> Unit) {
		// A null or empty link ends parsing quietly, so nothing is matched.
		val deepLink = pendingDeepLink.takeIf { !it.isNullOrEmpty() } ?: return
		val deepLinkUri = Uri.parse(deepLink)

		// Segments are tried in the order the caller passed them, then variants in their declared
		// order; the first hit wins and the return stops further matching.
		segments.forEach { segment ->
			segment.variants.forEach {
				// Variants containing a slash are matched against the whole path, others against single segments
				if (if (it.contains("/")) (deepLinkUri.path ?: "").contains(it) else deepLinkUri.pathSegments.contains(it)) {
					// For a path "/x/groupjoin/ABC" the data is "ABC"; for "/x/leagues" the last
					// segment equals the variant, so the data is null.
					val data = deepLinkUri.lastPathSegment.takeIf { last -> last != it }
					function(segment, data)
					return
				}
			}
		}
	}
	// endregion

	// region Deep link
	fun getDeepLink(params: Params, segment: Segment, data: String = "") =
		"https://gaming{env}.hub.example/{lang}/${params.gameId}/${segment.variants.first()}/$data".formatApiEndpoint()
	// endregion
}
