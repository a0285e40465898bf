package com.bradara.feature.simulator.data;

public final class R {
}
