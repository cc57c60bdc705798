// Stand-in for datatransport's SQLiteEventStore (library internal, never run by the app).
package j2;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class j_2 {
    public a_2 d;

    public ArrayList g(SQLiteDatabase db, c2.j_2 context, int limit) {
        return null;
    }

    public void k(long count, f2.c_2 reason, String logSource) {
    }

    public SQLiteDatabase a() {
        return null;
    }

    public static String E(Iterable ids) {
        return null;
    }
}
