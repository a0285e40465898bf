package com.bradara.android.core.component.ui.compose.screens;

public final class R {
}
