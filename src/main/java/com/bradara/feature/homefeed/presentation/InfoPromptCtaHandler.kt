/*
 * Wraps the info prompt view model's handleCta as a three-argument function, passing the CTA, its
 * parameters and the callback id straight through.
 */
package com.bradara.feature.homefeed.presentation

import com.bradara.feature.common.datamodels.infoprompt.InfoPromptFragmentCta
import com.bradara.features.infoprompt.InfoPromptScreenViewModel

internal class InfoPromptCtaHandler(
    private val viewModel: InfoPromptScreenViewModel
) : (InfoPromptFragmentCta, Map<String, Any>, String) -> Unit {
    override fun invoke(done: InfoPromptFragmentCta, params: Map<String, Any>, callbackId: String) = viewModel.handleCta(done, params, callbackId)
}
