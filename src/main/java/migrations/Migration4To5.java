package migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/** Auto-migration 4 to 5; the schema of version 4 is not kept, so it has no known step. */
public final class Migration4To5 extends Migration {
    public Migration4To5(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
    }
}
