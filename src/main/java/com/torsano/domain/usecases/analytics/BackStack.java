package com.torsano.domain.usecases.analytics;

import java.util.Stack;

/**
 * Has no fields, so every instance holds no state.
 */
public final class BackStack {
    public BackStack() {
        // The stack is created but not kept.
        new Stack<>();
    }
}
