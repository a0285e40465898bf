/*
 * Opens the search screen, picking the tablet or phone activity from the hosting activity and
 * passing search origin, scope, optional story and clip parcels and analytics context as intent
 * extras.
 */
package com.torsano.ui.search

import android.content.Context
import android.content.Intent
import com.torsano.data.SearchScope
import com.torsano.domain.entities.SearchFrom
import com.bradara.android.core.component.ui.compose.findActivity
import com.torsano.ui.common.isTablet
import java.util.HashMap

internal class SearchNavigator {
  fun startSearch(
    context: Context,
    searchFrom: SearchFrom,
    scope: SearchScope,
    analyticsContext: HashMap<*, *>?,
    storyParcel: SearchArguments? = null,
    clipParcel: SearchClip? = null
  ) {
    val mode: SearchFrom = searchFrom
    val story = storyParcel
    val clip = clipParcel
    // findActivity must resolve an Activity; otherwise IllegalArgumentException is thrown before
    // any intent is built or started.
    val intent = (if ((context.findActivity()
        ?: throw IllegalArgumentException("Context must be an activity")).isTablet()) {
      Intent(context, SearchActivityTablet::class.java)
    } else {
      Intent(context, SearchActivity::class.java)
    }).putExtra("ARG_SEARCH_FROM", mode.serializedValue)
            .putExtra("ARG_SCOPE_ID", scope).putExtra("ARG_STORY_PARCEL", story)
            .putExtra("ARG_CLIP_PARCEL", clip).apply {
              // The analytics extra is added only when a map is given, so the receiver finds it
              // absent rather than null.
              analyticsContext?.let { context ->
                putExtra("ARG_ANALYTICS_CONTEXT", context)
              }
            }
    context.startActivity(intent)
  }
}
