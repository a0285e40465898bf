/*
 * Shares a sticker and/or a background image as an Instagram story. Both public shareStory
 * overloads turn their inputs into Uris through CalmeTraUtil, downloading the URLs or saving the
 * bitmaps. They then pass those Uris to the private share method, which builds the ADD_TO_STORY
 * intent, grants read access, adds the optional gradient colours and starts the activity. The
 * result is true only when an activity was started and false when nothing resolves the intent; an
 * Error is thrown when both Uris are null.
 */
package com.bradara.calmetra.core.library

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.webkit.MimeTypeMap

class CalmeTraAppInstagram {
    companion object {
        private const val ADD_TO_STORY_ACTION = "com.instagram.share.ADD_TO_STORY"
        /**
         * Sent unchanged as the source-application extra on every share intent.
         */
        private const val FB_APP_ID = "332831396765037"
        private const val PARAM_BACKGROUND_COLOR_TOP = "top_background_color"
        private const val PARAM_BACKGROUND_COLOR_BOTTOM = "bottom_background_color"
        private const val PARAM_SOURCE_APP = "source_application"
        private const val PARAM_STICKER_URI = "interactive_asset_uri"

        @SuppressLint("DiscouragedApi")
        private fun share(
            context: Context,
            stickerUri: Uri?,
            backgroundUri: Uri?,
            topColor: String?,
            bottomColor: String?
        ): Boolean {
            val intent = Intent(ADD_TO_STORY_ACTION)
            intent.putExtra(PARAM_SOURCE_APP, FB_APP_ID)

            // If both Uris are null, for example when both conversions produce nothing, the else
            // branch throws an Error with a Throwable cause instead of returning false.
            if (stickerUri != null || backgroundUri != null) {
                if (backgroundUri != null) {
                    intent.apply {
                        // The background travels as the intent's data, so the read-grant flag on
                        // the intent covers it for whichever activity receives it.
                        flags = intent.flags or Intent.FLAG_GRANT_READ_URI_PERMISSION
                        // The MIME type comes only from the file extension in the Uri string, so a
                        // Uri with no extension sets a null type.
                        setDataAndType(backgroundUri, getMimeFromUri(backgroundUri))

                    }
                }

                if (stickerUri != null) {
                    // Without a background, the sticker's type becomes the intent type; with a
                    // background, the background's type is kept.
                    if (backgroundUri == null) {
                        intent.type = getMimeFromUri(stickerUri)
                    }

                    intent.putExtra(PARAM_STICKER_URI, stickerUri)
                    // The sticker is passed as an extra rather than as data, so the intent flag
                    // does not cover it and read access has to be granted to the package
                    // explicitly.
                    context.grantUriPermission(
                        "com.instagram.android",
                        stickerUri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                }

                // Set the top and bottom background colors
                if (!TextUtils.isEmpty(topColor)) {
                    intent.putExtra(PARAM_BACKGROUND_COLOR_TOP, topColor)
                }
                if (!TextUtils.isEmpty(bottomColor)) {
                    intent.putExtra(PARAM_BACKGROUND_COLOR_BOTTOM, bottomColor)
                }

                // The activity is started only if something resolves the intent; NEW_TASK is added
                // because the context may not be an activity.
                if (context.canResolveActivity(intent)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)

                    return true
                }
            } else {
                throw Error(
                    "Nothing to share on Instagram",
                    Throwable("Provide a sticker or a background image to share an Instagram story")
                )
            }

            // Reached only when no activity resolved the intent.
            return false
        }

        /**
         * The type of a shared file, from the extension of its name; null when it has none.
         */
        private fun getMimeFromUri(uri: Uri): String? =
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()))

        /**
         * Turns each URL into a Uri, sticker first and then background, before sharing.
         */
        internal fun shareStory(
            context: Context,
            stickerUrl: String?,
            backgroundUrl: String?,
            topColor: String?,
            bottomColor: String?
        ): Boolean {
            val stickerUri = CalmeTraUtil.downloadFile(context, stickerUrl)
            val backgroundUri = CalmeTraUtil.downloadFile(context, backgroundUrl)

            return share(context, stickerUri, backgroundUri, topColor, bottomColor)
        }

        /**
         * Saves each bitmap, sticker first, to get a Uri before sharing.
         */
        internal fun shareStory(
            context: Context,
            stickerBitmap: Bitmap?,
            backgroundBitmap: Bitmap?,
            topColor: String?,
            bottomColor: String?
        ): Boolean {
            val stickerUri = CalmeTraUtil.saveBitmap(context, stickerBitmap)
            val backgroundUri = CalmeTraUtil.saveBitmap(context, backgroundBitmap)

            return share(context, stickerUri, backgroundUri, topColor, bottomColor)
        }
    }
}
