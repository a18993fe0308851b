/*
 * Parses the whole answer into a ContentValues holding all fifty columns, then swaps that into
 * adview and has SplashActivity reload AdConfig from it. Parsing finishes before the database is
 * touched, so an answer that fails to parse returns early with nothing deleted.
 */
package app.module.ads.core.support.callback;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.android.volley.Response;
import com.brivaro.hot.romantic.call.Activity.SplashActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.module.ads.core.support.helper.AdDatabaseHelper;

/**
 * The answer to the ad-settings request: a JSON object keyed by adview's column names. It replaces
 * the cached row and reloads AdConfig; an answer that is no such object leaves the cache as it is.
 */
public class AdRequestListener implements Response.Listener<String> {
    private final SplashActivity activity;

    public AdRequestListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        ContentValues values = new ContentValues();
        try {
            JSONObject settings = new JSONObject(response);
            for (int i = 0; i < AdDatabaseHelper.COLUMN_COUNT; i++) {
                // optString gives "" for a missing key and the text form of any other value. For
                // example, {"column41":"1"} stores "1" in column41 and "" in the other 49 columns.
                values.put("column" + i, settings.optString("column" + i));
            }
        } catch (JSONException e) {
            Log.e("AdRequestListener", "ad settings not understood, cached ones kept", e);
            return;
        }
        SQLiteDatabase db = activity.dbHelper.getWritableDatabase();
        // If anything throws before setTransactionSuccessful, endTransaction rolls back and the
        // old row survives. Readers never see the delete without the insert.
        db.beginTransaction();
        try {
            db.delete("adview", null, null);
            db.insert("adview", null, values);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // Runs only after the transaction has ended, so loadAdData reads the row just written.
        activity.loadAdData();
    }
}
