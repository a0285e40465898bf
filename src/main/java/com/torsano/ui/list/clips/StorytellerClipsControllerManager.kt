/*
 * Wraps another ClipDataSource and passes each method it overrides straight to it, returning the
 * result unchanged, so the manager adds no state or logic of its own. A nested provider class
 * takes the clip use cases, repositories, delegate controller and loading manager as constructor
 * parameters, but keeps only the coroutine scope and the status repository as properties.
 */
package com.torsano.ui.list.clips

import com.torsano.data.ClipDataSource
import com.torsano.data.DataScope
import com.torsano.data.Logger2
import com.torsano.data.stories.StatusRepository
import com.torsano.device.sharing.ShareResultHandler
import com.torsano.domain.clips.ClipCache
import com.torsano.domain.clips.ClipCollector
import com.torsano.domain.clips.ClipCounter
import com.torsano.domain.clips.ClipIndex
import com.torsano.domain.clips.ClipOpener
import com.torsano.domain.clips.ClipSource
import com.torsano.domain.clips.ClipsHolder
import com.torsano.domain.clips.ClipsRepositoryHolder
import com.torsano.domain.clips.ClipsRepositoryHolderB
import com.torsano.domain.usecases.data.OrderClipsUseCase
import com.torsano.domain.usecases.interactions.MarkClipAsViewedUseCase
import com.torsano.domain.usecases.interactions.ReadStatusUseCases
import com.torsano.ui.common.LoadingManager
import com.torsano.ui.di.datasource.ScopeContainer
import com.torsano.ui.list.delegate.ClipDelegateController

import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope

@Singleton
class StorytellerClipsControllerManager(val dataSourceManager: ClipDataSource) :
    ClipDataSource {
    override fun register(handle: Logger2) = dataSourceManager.register(handle)

    override fun getSource(scope: DataScope): ScopeContainer = dataSourceManager.getSource(scope)

    override fun getAll(): List<*> = dataSourceManager.getAll()

    override fun getSourceFor(scope: DataScope, handle: Logger2): ScopeContainer =
        dataSourceManager.getSourceFor(scope, handle)

    /**
     * The spread operator expands the vararg array again, so the delegate receives the same
     * handles as separate arguments; a call with no handles passes an empty array.
     */
    override fun containsAny(vararg handles: Logger2): Boolean =
        dataSourceManager.containsAny(*handles)

    override fun share(
        scopeHandle: Logger2,
        scope: DataScope,
        block: ShareResultHandler
    ): Unit = dataSourceManager.share(scopeHandle, scope, block)

    /**
     * Nested rather than inner, so it holds no reference to the manager; parameters without val
     * exist only during construction.
     */
    class StorytellerClipsControllerProvider(
        refreshClipFeedUseCase: ClipsRepositoryHolder,
        orderClipsUseCase: OrderClipsUseCase,
        openClipByIdUseCase: ClipOpener,
        clipDelegateController: ClipDelegateController,
        selectDifferentClipUseCase: ClipsHolder,
        val coroutineScope: CoroutineScope,
        setCollectionUseCase: ClipCounter,
        setSearchQueryUseCase: ClipCollector,
        getClipByIdUseCase: ClipsRepositoryHolderB,
        val storiesRepo: StatusRepository,
        markClipAsViewedUseCase: MarkClipAsViewedUseCase,
        sortedClipFeedUseCase: ClipCache,
        loadingManager: LoadingManager,
        syncLocalClipSavedStatusUseCase: ReadStatusUseCases,
        clipsObserveFirstPageUseCase: ClipIndex,
        clipsIsReloadingUseCase: ClipSource
    ) {

        // Starts false; an AtomicBoolean can be read and set from several threads without a lock.
        private val alreadyInit = AtomicBoolean(false)
    }
}
