/*
 * Holds a nullable string hash and a nullable integer ts, the same shape as SaveImageData.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs

data class ShareData(
	val hash: String?,
	val ts: Int?
)
