package com.torsano.ui.list

import androidx.annotation.Keep

/**
 * What a list view is set up with. Each list view kind has its own ListConfiguration; assigning
 * one to [StorytellerListView.configuration] resets the view's data model.
 */
@Keep
abstract class StorytellerListConfiguration
