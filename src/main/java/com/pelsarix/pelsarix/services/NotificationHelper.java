package com.pelsarix.pelsarix.services;

import E6.n_2;

import app.AppContext;

import android.app.NotificationManager;

public final class NotificationHelper {
    public final AppContext context;
    public final NotificationManager notificationManager;
    public final String variant;

    public NotificationHelper(AppContext context) {
        n_2.f(context, "context");

        this.context = context;
        NotificationManager notificationManager;
        // The manager comes from the context passed in; the variant is always the fixed string
        // "Release".
        notificationManager = context.getSystemService(NotificationManager.class);
        this.notificationManager = notificationManager;
        this.variant = "Release";
    }
}
