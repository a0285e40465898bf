package com.bradara.feature.draw.api;

public final class R {
}
