package com.bradara.android.core.analyticsreport;

public final class R {
}
