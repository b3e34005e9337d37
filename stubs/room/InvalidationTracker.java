package room;

import batch.TaskWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for Room's InvalidationTracker: knows the tables and re-runs the live queries on a table after a write. */
public final class InvalidationTracker {
    /** Table name in lower case to its id. */
    public final Map<String, Integer> tableIdLookup = new HashMap<>();

    /** A view name to the tables behind it. */
    public final Map viewTables;

    /** Holds the database for the live queries. */
    public final TaskWrapper invalidationLiveDataContainer;

    public final List<LiveQueryTracker> liveQueries = new CopyOnWriteArrayList<>();

    public InvalidationTracker(Object database, Map shadowTablesMap, Map viewTables, String... tableNames) {
        this.viewTables = viewTables;
        for (int id = 0; id < tableNames.length; id++) {
            tableIdLookup.put(tableNames[id].toLowerCase(Locale.US), id);
        }
        this.invalidationLiveDataContainer = new TaskWrapper(database, 0, null);
    }

    /** The names, with each view replaced by the tables it reads. */
    public String[] resolveViews(String[] names) {
        List<String> tables = new ArrayList<>();
        for (String name : names) {
            Object viewTablesOfName = viewTables.get(name.toLowerCase(Locale.US));
            if (viewTablesOfName instanceof Collection) {
                tables.addAll((Collection<String>) viewTablesOfName);
            } else {
                tables.add(name);
            }
        }
        return tables.toArray(new String[0]);
    }

    /** Re-runs every live query that reads one of these tables. */
    public void notifyTables(String... tableNames) {
        for (LiveQueryTracker liveQuery : liveQueries) {
            if (liveQuery.reads(tableNames)) {
                liveQuery.refresh();
            }
        }
    }
}
