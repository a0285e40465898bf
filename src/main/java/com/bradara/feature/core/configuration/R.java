package com.bradara.feature.core.configuration;

public final class R {
}
