package com.bradara.feature.storyteller.presentation;

public final class R {
}
