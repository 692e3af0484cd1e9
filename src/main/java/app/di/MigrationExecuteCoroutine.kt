/*
 * Clears the HTTP client's response cache through the migration runner, with log lines marking the
 * start and the end.
 */
package app.di

import okhttp3.OkHttpClient
import logging.ErrorLogger
import app.migration.MigrationRunner

// Queues three cache-clearing migrations and runs them in order.
suspend fun ApplicationMigration.executeMigrations() {
    ErrorLogger.log("Starting ApplicationMigration...")
    (migrationRunner as MigrationRunner).apply {
        // The safe call skips eviction when the client was built without a cache.
        migrations.add { (httpClient as OkHttpClient).cache?.evictAll() }
        migrations.add { (httpClient as OkHttpClient).cache?.evictAll() }
        migrations.add { (httpClient as OkHttpClient).cache?.evictAll() }
        runMigrations()
    }
    ErrorLogger.log("Finished ApplicationMigration!")
}
