// Stand-in for datatransport's SQLiteEventStore (library internal, never run by the app).
package datatransport;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class SQLiteEventStore {
    public EventStoreConfig d;

    public ArrayList g(SQLiteDatabase db, TransportContext context, int limit) {
        return null;
    }

    public void k(long count, DropReason reason, String logSource) {
    }

    public SQLiteDatabase a() {
        return null;
    }

    public static String E(Iterable ids) {
        return null;
    }
}
