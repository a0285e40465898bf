package com.torsano.ui.bottomsheet

/**
 * What a bottom sheet's web page shows: loading, loaded or failed.
 */
sealed class ContentState
