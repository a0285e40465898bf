/*
 * Shares a story page's media by sending an ACTION_SEND stream intent through a ShareChooser.
 * Before launch it packs the scope, story, page, playback mode and analytics data into a broadcast
 * PendingIntent aimed at ShareStoryBroadcastReceiver, and rebuilds the chooser around that
 * PendingIntent's sender. For packages in ShareChooser.emailPackageNames it hides their stream
 * target and offers a text-only intent instead. The chooser must be replaced before the email
 * extras are added to it, and startChooser runs last.
 */
package com.torsano.device.sharing

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.LabeledIntent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.bundleOf
import com.torsano.data.ParcelableScopeX
import com.torsano.data.ApplicationScope
import com.torsano.data.CollectionScope
import com.torsano.data.DataScope
import com.torsano.data.SearchScope
import com.torsano.data.platform.BaseLogger
import com.torsano.domain.entities.PlaybackMode
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import com.torsano.domain.usecases.data.DataUseCase
import com.torsano.ui.common.queryIntentActivitiesCompat
import com.bradara.euro2016.R

class ShareManager constructor(
    private val context: Context,
    private val loggingService: BaseLogger,
    private val getSharingTextUseCase: DataUseCase,
    private val scope: DataScope
) {

    fun shareMediaStream(
        story: Story,
        page: Page,
        contentUri: Uri,
        mimeType: String,
        playbackMode: PlaybackMode,
        analyticsMeta: HashMap<String, Any>?
    ) {
        loggingService.info("e: shareMediaStream, contentUri = $contentUri, storyId = ${story.id}", "Storyteller")
        val shareIntent = ShareManager.createShareIntent(contentUri, mimeType)
        shareIntent(shareIntent, story, page, playbackMode, analyticsMeta)
    }

    private fun shareIntent(shareIntent: Intent,
                            story: Story,
                            page: Page,
                            playbackMode: PlaybackMode,
                            analyticsMeta: HashMap<String, Any>?) {
        // The sharing text is used only by the email text intents below.
        val shareText = getSharingTextUseCase.getSharingText(story.titles.longDisplay, page.deepLink, page, true)
        // The bundle becomes the broadcast callback's extras; ARG_SCOPE_TYPE carries the scope's
        // simple class name beside its marshalled bytes in ARG_SCOPE_ID.
        val argumentsBundle = bundleOf(
            "ARG_SCOPE_TYPE" to scope::class.java.simpleName,
            "ARG_SCOPE_ID" to when (scope) {
                is ParcelableScopeX, is ApplicationScope,
                is CollectionScope, is SearchScope -> {
                    // The scope is passed to the receiver as marshalled parcel bytes
                    val parcel = Parcel.obtain()
                    (scope as Parcelable).writeToParcel(parcel, 0)
                    // marshall returns the parcel's contents as a byte array, so the parcel can be
                    // recycled straight after.
                    val bytes = parcel.marshall()
                    parcel.recycle()
                    bytes
                }
            },
            "ARG_STORY_ID" to page.storyId,
            "ARG_PAGE_ID" to page.id,
            "ARG_PLAYBACK_MODE" to playbackMode.mode,
            "ARG_ANALYTICS_CONTEXT" to analyticsMeta)

        val shareChooser = ShareChooser(context, context.getString(R.string.storyteller_share), shareIntent)

        val callbackIntent = Intent(context, ShareStoryBroadcastReceiver::class.java)
        callbackIntent.replaceExtras(argumentsBundle)
        // Request code 0 with FLAG_UPDATE_CURRENT means each share reuses the same PendingIntent
        // and overwrites its extras with this share's bundle.
        val pendingIntent = PendingIntent.getBroadcast(context, 0, callbackIntent, shareChooser.getPendingIntentFlags())
        // The chooser is rebuilt with the callback's IntentSender, which the system fires with the
        // chosen component once the user picks a target; this replaces the plain chooser that
        // ShareChooser made.
        shareChooser.setChooserIntent(Intent.createChooser(shareIntent, context.getString(R.string.storyteller_share), pendingIntent.intentSender))

        // Email apps get a text-only intent instead of the media stream
        val packageManager = context.packageManager
        val emailIntentPlaceholders = ArrayList<LabeledIntent>()
        for (resolveInfo in packageManager.queryIntentActivitiesCompat(shareIntent)) {
            val packageName = resolveInfo.activityInfo.packageName
            val supported = ShareChooser.emailPackageNames
                .any { emailPackageName ->
                    packageName.equals(emailPackageName, ignoreCase = true)
                }
            // Each matching activity gets an explicit plain-text ACTION_SEND to the same
            // component, carrying no stream.
            if (supported) {
                val intent = Intent(Intent.ACTION_SEND).apply {
                    component = ComponentName(packageName, resolveInfo.activityInfo.name)
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, shareText)
                }
                // LabeledIntent reuses the resolved app's label and icon so the text entry looks
                // like the app's own.
                val providerLabeledIntent = LabeledIntent(intent, packageName, resolveInfo.loadLabel(context.packageManager), resolveInfo.icon)
                emailIntentPlaceholders.add(providerLabeledIntent)
            }
        }
        if (emailIntentPlaceholders.isNotEmpty()) {
            shareChooser.getChooserIntent().run {
                val excludedComponentNames = mutableListOf<ComponentName>()
                // A second query builds the exclusion list: every email component that resolved
                // the stream intent is hidden, so for one email app the chooser shows just its
                // text entry from EXTRA_INITIAL_INTENTS.
                for (resolveInfo in packageManager.queryIntentActivitiesCompat(shareIntent)) {
                    val packageName = resolveInfo.activityInfo.packageName
                    val className = resolveInfo.activityInfo.name
                    val supported = ShareChooser.emailPackageNames
                        .any { emailPackageName ->
                            packageName.equals(emailPackageName, ignoreCase = true)
                        }
                    val excludedComponentName: ComponentName? = if (supported) {
                        ComponentName(packageName, className)
                    } else {
                        null
                    }
                    excludedComponentName?.also(excludedComponentNames::add)
                }
                putExtra(Intent.EXTRA_EXCLUDE_COMPONENTS, excludedComponentNames.toTypedArray())
                putExtra(Intent.EXTRA_INITIAL_INTENTS, emailIntentPlaceholders.toTypedArray())
            }
        }

        // Grants URI access to every resolving package, the email ones included, then launches the
        // chooser.
        shareChooser.startChooser()
    }

    companion object {

        /**
         * Private to the companion but reached by shareMediaStream through the class name; the
         * read-grant flag lets the chosen target open contentUri.
         */
        private fun createShareIntent(contentUri: Uri, mimeType: String): Intent {
            return Intent(Intent.ACTION_SEND).apply {
                type = mimeType
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                putExtra(Intent.EXTRA_STREAM, contentUri)
            }
        }

    }

}
