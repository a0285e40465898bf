/*
 * Hands a URL to the view model's web view preloader and returns whatever preload returns.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

private class UrlOpenLambda(
        private val viewModel: ClipTabViewModel
    ) : (String) -> Any? {
        override fun invoke(url: String): Any? = viewModel.webViewPreloader.preload(url)
    }
