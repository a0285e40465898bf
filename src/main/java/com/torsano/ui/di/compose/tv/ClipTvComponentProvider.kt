package com.torsano.ui.di.compose.tv

/**
 * What the TV like control builds its view model from (ClipTvViewModelFactory): the SDK's
 * [com.torsano.ui.di.ClipComponent] for one clip.
 */
internal interface ClipTvComponentProvider
