package com.bradara.feature.simulator.presentation;

public final class R {
}
