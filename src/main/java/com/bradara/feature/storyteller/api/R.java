package com.bradara.feature.storyteller.api;

public final class R {
}
