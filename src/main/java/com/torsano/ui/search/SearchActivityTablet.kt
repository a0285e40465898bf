package com.torsano.ui.search

/**
 * The story search screen on tablets (SearchNavigator starts it where the activity is a tablet's):
 * SearchActivity keeps any orientation there.
 */
internal class SearchActivityTablet : SearchActivity()
