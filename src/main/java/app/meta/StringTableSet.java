/*
 * Subclass of StringTable that passes the strings, the records without predefined equivalents and
 * the full record list straight to its constructor, and adds nothing else.
 */
package app.meta;

import java.util.ArrayList;
import java.util.Set;

public final class StringTableSet extends StringTable {
    public StringTableSet(String[] strings, Set recordsWithoutPredefinedEquivalents, ArrayList allRecords) {
        super(strings, recordsWithoutPredefinedEquivalents, allRecords);
    }
}
