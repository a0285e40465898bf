/*
 * Holds a nullable string hash and a nullable integer ts; either one may be absent.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs

data class SaveImageData(
	val hash: String?,
	val ts: Int?
)
