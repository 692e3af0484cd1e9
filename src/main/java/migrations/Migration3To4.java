package migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/** Auto-migration 3 to 4; the schema of version 3 is not kept, so it has no known step. */
public final class Migration3To4 extends Migration {
    public Migration3To4(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
    }
}
