/*
 * Keeps a type-to-id lookup in the SQLite table ikehz, filled through insertRow and read by
 * getIdByType.
 */
package services.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class TypeLookupDatabase extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "dbdbs.db";

    public TypeLookupDatabase(Context context) {
        super(context, DATABASE_NAME, (SQLiteDatabase.CursorFactory) null, DATABASE_VERSION);
    }

    public long insertRow(String table, ContentValues values, String key) {
        SQLiteDatabase db = getWritableDatabase();
        // Returns the row id, or -1 on failure. The database is left open.
        long id = db.insert(table, key, values);
        return id;
    }

    public String getIdByType(String typeValue) {
        // An empty string is returned when no row matches the type.
        String _id = "";
        String query = "SELECT * FROM ikehz WHERE Tipe = ?";
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(typeValue)});

        if (cursor.moveToFirst()) {
            // Each matching row overwrites _id, so with duplicate types the last row the cursor
            // returns wins.
            do {
                _id = cursor.getString(cursor.getColumnIndexOrThrow("IDIkeh"));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return _id;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE ikehz(Tipe TEXT,IDIkeh TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading drops the table, so all stored mappings are lost and the table is recreated
        // empty.
        db.execSQL("DROP TABLE IF EXISTS ikehz");
        onCreate(db);
    }
}
