/*
 * Stores favourite channels in the SQLite table favouritesz and reads them back as Record objects.
 * Rows go in through the generic insertRow. getFavourites maps columns onto the Record setters the
 * channel list reads: title into zip, rating into phone, liat into country and image into city.
 * The query and delete methods close the database when done, while insertRow leaves it open.
 */
package services.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import services.model.Record;

public class FavouritesDatabase extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "powpow.db";

    public FavouritesDatabase(Context context) {
        super(context, DATABASE_NAME, (SQLiteDatabase.CursorFactory) null, DATABASE_VERSION);
    }

    public long insertRow(String table, ContentValues values, String key) {
        SQLiteDatabase db = getWritableDatabase();
        // Returns the new row id, or -1 when the insert fails. key is the null-column hack that
        // SQLite needs for an empty values set.
        long id = db.insert(table, key, values);
        return id;
    }

    public ArrayList<Record> getFavourites() {
        SQLiteDatabase db = getWritableDatabase();
        ArrayList<Record> arrayOfChannels = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT *  FROM favouritesz", null);

        // An empty table skips the loop, and the method returns an empty list.
        if (cursor.moveToFirst()) {
            do {
                Record mChannel = new Record();
                mChannel.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                mChannel.setZip(cursor.getString(cursor.getColumnIndexOrThrow("title")));
                mChannel.setPhone(cursor.getString(cursor.getColumnIndexOrThrow("rating")));
                mChannel.setCountry(cursor.getString(cursor.getColumnIndexOrThrow("liat")));
                mChannel.setCity(cursor.getString(cursor.getColumnIndexOrThrow("image")));

                arrayOfChannels.add(mChannel);

            } while (cursor.moveToNext());

        }
        cursor.close();
        db.close();
        return arrayOfChannels;
    }

    public boolean isFavourite(String id) {
        SQLiteDatabase db = getWritableDatabase();
        // The named parameter :id is bound from the argument array by position. Any matching row
        // makes the result true.
        Cursor cursor = db.rawQuery("SELECT id FROM  favouritesz  WHERE id = :id ", new String[]{id});
        boolean isFavourite = false;
        if (cursor.moveToFirst()) {
            isFavourite = true;
        }
        cursor.close();
        db.close();
        return isFavourite;
    }

    public void removeFavourite(String id) {
        SQLiteDatabase db = getWritableDatabase();
        String query = "DELETE FROM  favouritesz  WHERE id = ?";
        // The table has no unique key, so every row with this id is deleted, duplicates included.
        db.execSQL(query, new Object[]{id});
        db.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE favouritesz(id INTEGER,title TEXT,rating TEXT,liat TEXT,image TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping the table discards all stored favourites on any version change.
        db.execSQL("DROP TABLE IF EXISTS favouritesz");
        onCreate(db);
    }
}
