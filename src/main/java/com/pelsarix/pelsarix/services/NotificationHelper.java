/*
 * Holds a Context, the NotificationManager fetched from it with getSystemService, and the fixed
 * variant string "Release". A null context fails Kotlin's checkNotNullParameter before any field
 * is set.
 */
package com.pelsarix.pelsarix.services;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import android.app.NotificationManager;

public final class NotificationHelper {
    public final Context context;
    public final NotificationManager notificationManager;
    public final String variant;

    public NotificationHelper(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        this.context = context;
        NotificationManager notificationManager;
        notificationManager = context.getSystemService(NotificationManager.class);
        this.notificationManager = notificationManager;
        this.variant = "Release";
    }
}
