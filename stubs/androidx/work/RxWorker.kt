// Stand-in for androidx.work:work-rxjava2's RxWorker, which the registry does not serve (asked by name at 2.10.0, the
// build's work-runtime version): a worker whose work is a Single, run on the worker's background executor; its result
// completes the future that WorkManager waits on, its error fails it, and a stopped worker drops the subscription.
package androidx.work

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

abstract class RxWorker(appContext: Context, workerParams: WorkerParameters) : ListenableWorker(appContext, workerParams) {

    private var subscription: Disposable? = null

    abstract fun createWork(): Single<Result>

    override fun startWork(): ListenableFuture<Result> = CallbackToFutureAdapter.getFuture { completer ->
        subscription = createWork()
            .subscribeOn(Schedulers.from(backgroundExecutor))
            .subscribe({ completer.set(it) }, { completer.setException(it) })
        "RxWorker"
    }

    override fun onStopped() {
        subscription?.dispose()
    }
}
