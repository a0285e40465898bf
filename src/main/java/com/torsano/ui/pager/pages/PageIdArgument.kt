/*
 * Reads the required page id argument, throwing IllegalArgumentException when the bundle lacks
 * ARG_PAGE_ID.
 */
package com.torsano.ui.pager.pages

internal class PageIdArgument(private val fragment: StoryNativeAdFragment) : () -> String {
public override fun invoke(): String {
return fragment.requireArguments().getString("ARG_PAGE_ID") ?: throw IllegalArgumentException("Bundle missing required extra: [pageId] ARG_PAGE_ID")
}
}
