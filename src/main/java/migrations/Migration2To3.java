package migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/** Auto-migration 2 to 3; the schema of version 2 is not kept, so it has no known step. */
public final class Migration2To3 extends Migration {
    public Migration2To3(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
    }
}
