package com.torsano.cliprefactoring.presentation.clip.list;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;

import kotlinx.coroutines.CoroutineScope;

public abstract class ClipListComposeKt {
	/**
	 * A canceller is built on the first call and remembered after that. It cancels the wrapped scope when the composition
	 * forgets or abandons it.
	 */
	public static CompositionScopedCoroutineScopeCanceller rememberScopeCanceller(CoroutineScope coroutineScope, Composer composer) {
		Object rememberedValue = composer.rememberedValue();
		if (rememberedValue != Composer.Companion.getEmpty()) {
			return (CompositionScopedCoroutineScopeCanceller) rememberedValue;
		}
		CompositionScopedCoroutineScopeCanceller compositionScopedCoroutineScopeCanceller = new CompositionScopedCoroutineScopeCanceller(coroutineScope);
		composer.updateRememberedValue(compositionScopedCoroutineScopeCanceller);
		return compositionScopedCoroutineScopeCanceller;
	}
}
