/* Alias: H0.a_2 is the first commit's name for Room's CursorUtil: a = getColumnIndex,
 * b = getColumnIndexOrThrow. */
package H0;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

public final class a_2 {
    private a_2() {
    }

    public static int a(Cursor cursor, String name) {
        return CursorUtil.getColumnIndex(cursor, name);
    }

    public static int b(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
