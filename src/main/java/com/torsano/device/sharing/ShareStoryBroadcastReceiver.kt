package com.torsano.device.sharing

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.torsano.data.ApplicationScope
import com.torsano.data.CollectionScope
import com.torsano.data.DataScope
import com.torsano.data.ParcelableScopeX
import com.torsano.data.Logger2
import com.torsano.data.SearchScope
import com.torsano.ui.common.utils.ParcelUtils
import com.torsano.ui.di.StorytellerComponentHolder

/**
 * Handles the share-result broadcast: rebuilds the data scope named by ARG_SCOPE_TYPE from the
 * ARG_SCOPE_ID bytes and passes a ShareResultHandler for it to the clip data source.
 */
class ShareStoryBroadcastReceiver : BroadcastReceiver() {
    /**
     * Created on first access, so onReceive and finalize work on the same scope handle.
     */
    val lazyScope =
        lazy { Logger2("ShareStoryBroadcastReceiver") }

    /**
     * Releases the handle that onReceive passed to share, from the same clip data source.
     */
    fun finalize() {
        StorytellerComponentHolder.component.storageProvider.get().register(lazyScope.value)
    }

    override fun onReceive(
        context: Context?,
        intent: Intent
    ) {
        // The type string (the scope's class simple name, as ShareManager writes it) picks the
        // class the bytes are rebuilt into. A known type without
        // ARG_SCOPE_ID throws, while bytes that fail to rebuild give null.
        val scope =
            when (intent.getStringExtra("ARG_SCOPE_TYPE")) {
                ParcelableScopeX::class.java.simpleName ->
                    (intent.getByteArrayExtra("ARG_SCOPE_ID")
                        ?: throw IllegalArgumentException("Intent missing required extra:[scopeId] ARG_SCOPE_ID"))
                        .unmarshall<ParcelableScopeX>()

                SearchScope::class.java.simpleName ->
                    (intent.getByteArrayExtra("ARG_SCOPE_ID")
                        ?: throw IllegalArgumentException("Intent missing required extra:[scopeId] ARG_SCOPE_ID"))
                        .unmarshall<SearchScope>()

                ApplicationScope::class.java.simpleName ->
                    (intent.getByteArrayExtra("ARG_SCOPE_ID")
                        ?: throw IllegalArgumentException("Intent missing required extra:[scopeId] ARG_SCOPE_ID"))
                        .unmarshall<ApplicationScope>()

                CollectionScope::class.java.simpleName ->
                    (intent.getByteArrayExtra("ARG_SCOPE_ID")
                        ?: throw IllegalArgumentException("Intent missing required extra:[scopeId] ARG_SCOPE_ID"))
                        .unmarshall<CollectionScope>()

                else -> {
                    null
                }
            } as DataScope?

        if (scope == null) {
            // An unknown type or unreadable bytes ends here without dispatching anything.
            return
        }

        StorytellerComponentHolder.component.storageProvider.get().share(
            lazyScope.value,
            scope,
            ShareResultHandler(intent)
        )
    }
}

// Rebuilds a parcelable of class T from its marshalled bytes through the class's CREATOR; null when that fails
private inline fun <reified T : Parcelable> ByteArray.unmarshall(): Parcelable? =
    try {
        // CREATOR is read as a static field, hence get(null). If the field is missing or has the
        // wrong type, this throws and the catch below turns it into null.
        val creator = T::class.java.getDeclaredField("CREATOR").get(null) as? Parcelable.Creator<*>
            ?: throw IllegalArgumentException("Could not access CREATOR field in class ${T::class.simpleName}")
        val parcel = ParcelUtils.toParcel(this)
        val parcelable = creator.createFromParcel(parcel) as Parcelable?
        parcel.recycle()
        // A null result from the creator is turned into an exception so the caller only ever sees
        // a parcelable or null.
        parcelable!!
    } catch (_: Exception) {
        null
    }
