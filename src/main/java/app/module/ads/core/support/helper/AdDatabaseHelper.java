/*
 * onCreate runs only when adview.db does not yet exist. It builds the single table from
 * COLUMN_COUNT, which AdRequestListener also loops over, keeping the table and the parsed answer
 * the same width.
 */
package app.module.ads.core.support.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The cached ad settings: the table adview holds one TEXT column per AdConfig field, in order
 * (column0 .. column49), so that "select *" maps index n to AdConfig.columnN.
 */
public class AdDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Must equal the number of AdConfig fields. Because the database version stays 1, a changed
     * count reaches only fresh installs.
     */
    public static final int COLUMN_COUNT = 50;

    public AdDatabaseHelper(Context context) {
        super(context, "adview.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder("create table adview (");
        for (int i = 0; i < COLUMN_COUNT; i++) {
            // The separator is empty for i = 0, giving "create table adview (column0 TEXT, column1
            // TEXT, ..., column49 TEXT)".
            sql.append(i == 0 ? "" : ", ").append("column").append(i).append(" TEXT");
        }
        db.execSQL(sql.append(")").toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
