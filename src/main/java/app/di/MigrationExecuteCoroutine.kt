package app.di

import http.HttpClient
import logging.ErrorLogger
import app.migration.MigrationRunner

// Queues three cache-clearing migrations and runs them in order.
suspend fun ApplicationMigration.executeMigrations() {
    // Logged before the cast below, so a failing cast still leaves this start entry without the
    // finish entry.
    ErrorLogger.logger.log("Starting ApplicationMigration...")
    (migrationRunner as MigrationRunner).apply {
        // A null cache makes this step a no-op instead of an error.
        migrations.add { (httpClient as HttpClient).cache?.clear() }
        migrations.add { (httpClient as HttpClient).cache?.clear() }
        migrations.add { (httpClient as HttpClient).cache?.clear() }
        // Runs only after all three steps are queued.
        runMigrations()
    }
    ErrorLogger.logger.log("Finished ApplicationMigration!")
}
