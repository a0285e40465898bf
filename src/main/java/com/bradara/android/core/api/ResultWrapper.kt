package com.bradara.android.core.api
