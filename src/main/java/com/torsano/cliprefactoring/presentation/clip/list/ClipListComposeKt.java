package com.torsano.cliprefactoring.presentation.clip.list;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;

import kotlinx.coroutines.CoroutineScope;

public abstract class ClipListComposeKt {
	/**
	 * A new canceller is built on every call. It cancels the wrapped scope when the composition
	 * forgets or abandons it.
	 */
	public static CompositionScopedCoroutineScopeCanceller rememberScopeCanceller(CoroutineScope coroutineScope, Composer composer) {
		CompositionScopedCoroutineScopeCanceller compositionScopedCoroutineScopeCanceller = new CompositionScopedCoroutineScopeCanceller(coroutineScope);
		composer.updateRememberedValue(compositionScopedCoroutineScopeCanceller);
		return compositionScopedCoroutineScopeCanceller;
	}
}
