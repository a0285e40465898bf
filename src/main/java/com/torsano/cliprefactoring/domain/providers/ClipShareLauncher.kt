/*
 * Opens the system share chooser for a clip as plain text and registers ShareClipResultReceiver to
 * get the chosen target. When a link version of the text exists, email apps are given that version
 * instead.
 */
package com.torsano.cliprefactoring.domain.providers

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import com.torsano.cliprefactoring.domain.usecase.clip.ClipSharingTextUseCase

internal class ClipShareLauncher(
    private val context: Context,
    private val clipGetSharingTextUseCase: ClipSharingTextUseCase
) {
    fun shareClip(shareSuccessModel: ShareSuccessModel) {
        val clip = shareSuccessModel.clipModel
        val collectionId = clip.collectionId
        // The text without a link goes into the general intent; the linked text built on the next
        // line is nullable.
        val shareText = clipGetSharingTextUseCase.buildSharingText(clip, false, collectionId)
        val shareTextWithLink = clipGetSharingTextUseCase.buildSharingText(clip, true, clip.collectionId)
        val shareChooser = ShareChooser(
            context = context,
            intent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, shareText)
            }
        )

        // Reports the chosen share target back to the receiver
        shareChooser.setResultReceiver(
            broadcastReceiverClass = ShareClipResultReceiver::class.java,
            params = bundleOf()
        )

        // When no linked text is built, email apps get the plain text like any other target.
        if (shareTextWithLink != null) {
            shareChooser.setPreferredChooserTargetPackage(
                packageNames = ShareChooser.emailPackages,
                emailShareText = shareTextWithLink
            )
        }

        shareChooser.addFlagsToShowChooser()
        shareChooser.grantPermissionsIfStream()
        // Started last, so flags, permissions and the receiver are all set on the chooser first.
        shareChooser.startChooser()
    }

}
