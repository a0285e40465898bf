package com.torsano.ui.tv

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.ResultReceiver
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import com.torsano.Storyteller
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.ui.compose.ScrollTileModel
import com.torsano.ui.customviews.PlayerOwner

class ClipTvActivity : AppCompatActivity(), PlayerOwner {

    var scrollTileId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Throws IllegalArgumentException with this message when the collection id extra is
        // absent.
        val clipCollectionId = requireNotNull(
            intent.getStringExtra("ARG_CLIP_COLLECTION_ID")
        ) {
            "Intent missing required extra:[clipCollectionId] ARG_CLIP_COLLECTION_ID"
        }
        // hashCode ties the key to this activity instance, so two open instances on one collection
        // get different keys.
        val key = ClipKey(clipCollectionId, hashCodeActivity = hashCode())

        setContent {
            remember { ClipTvActivityContent(this@ClipTvActivity, key) }()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reports result code 1001 with the current scrollTileId; nothing is sent when the
        // receiver extra is absent.
        IntentCompat.getParcelableExtra(intent, "ARG_RESULT_RECEIVER", ResultReceiver::class.java)
            ?.send(1001, bundleOf("scroll_tile_model" to ScrollTileModel(scrollTileId, 0)))
    }

    override fun onStart() {
        super.onStart()
        // Counted across TV player screens, so the player stays visible while any of them is
        // between start and stop.
        startedScreens++
        Storyteller.setPlayerVisible(true)
    }

    override fun onStop() {
        super.onStop()
        startedScreens--
        Storyteller.setPlayerVisible(startedScreens > 0)
    }

    companion object {
        /**
         * The TV clip player on [collectionId]. The clip id and analytics context go under the
         * keys the SDK's other clip screens use; the receiver gets the last tile when it closes.
         */
        fun newIntent(
            context: Context,
            collectionId: String,
            clipId: String?,
            resultReceiver: ResultReceiver?,
            analyticsContext: Map<String, String>?,
        ): Intent = Intent(context, ClipTvActivity::class.java).apply {
            putExtra("ARG_CLIP_COLLECTION_ID", collectionId)
            putExtra("ARG_CLIP_ID", clipId)
            putExtra("ARG_RESULT_RECEIVER", resultReceiver)
            analyticsContext?.let { putExtra("ARG_ANALYTICS_CONTEXT", HashMap(it)) }
        }

        /** TV clip player screens currently started; lifecycle callbacks run on the main thread. */
        private var startedScreens = 0
    }
}
