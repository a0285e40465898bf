package app.queue

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer

/**
 * Handles errors during playlist fetching
 */
val QueueErrorLogger: Consumer<Throwable> = Consumer { throwable ->
  Log.e("QueueServiceImpl", "Exception while fetching playlist", throwable)
}
