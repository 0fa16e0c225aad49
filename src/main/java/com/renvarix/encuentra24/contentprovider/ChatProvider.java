package com.renvarix.encuentra24.contentprovider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

public class ChatProvider extends ContentProvider {

    private static final UriMatcher uriMatcher =new UriMatcher(UriMatcher.NO_MATCH);

    private DatabaseHelper databaseHelper;

    private static final int NOTIFICATION_MESSAGES = 1;

    private static final int NOTIFICATION_MESSAGE = 2;

    public static final Uri CONTENT_URI = Uri.parse("content://cl.evveria.contentprovider.ChatProvider/notification_messages");

    static {
        uriMatcher.addURI("cl.evveria.contentprovider.ChatProvider", "notification_messages", NOTIFICATION_MESSAGES);
        uriMatcher.addURI("cl.evveria.contentprovider.ChatProvider", "notification_messages/#", NOTIFICATION_MESSAGE);
    }

    /**
     * Delete a record from the database.
     *
     * @param uri           The full URI to query.
     * @param selection     An optional restriction to apply to rows when deleting.
     * @param selectionArgs
     * @return The number of rows affected.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {

        int count = 0;

        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        switch (uriMatcher.match(uri)){

            case NOTIFICATION_MESSAGES:
                count = db.delete("notification_messages", selection, selectionArgs);
                break;


            case NOTIFICATION_MESSAGE:
                //Get the notification ID that is the last element in the path segment
                count = db.delete("notification_messages","_id" + " = ?", new String[] { uri.getLastPathSegment() });
                break;


            default: throw new IllegalArgumentException("Unsupported URI: " + uri);

        }

        //notify all listeners of changes and return itemCount
        getContext().getContentResolver().notifyChange(uri, null);

        return count;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     *Insert a new notification into the content provider.
     Takes a Uri and a ContentValues object as argument to determine the table name, columns
     and values to be used to insert the new object.
     Returns the newly inserted Uri.
     *
     * @param uri           The full URI of the notification messages collection.
     * @param values
     * @return
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {

        //Open a write able database to support the transaction
        SQLiteDatabase db = this.databaseHelper.getWritableDatabase();

        switch (uriMatcher.match(uri)){

            case NOTIFICATION_MESSAGES:

                long id = db.insertOrThrow("notification_messages", null, values);

                Uri notificationUri = ContentUris.withAppendedId(uri, id);

                getContext().getContentResolver().notifyChange(notificationUri, null);

                return notificationUri;

            default: throw new IllegalArgumentException("Unsupported URI: " + uri);

        }


    }

    /**
     * Creates the helper that opens the underlying data store.
     * @return
     */
    @Override
    public boolean onCreate() {

        this.databaseHelper = new DatabaseHelper(getContext());

        //assume success
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

        SQLiteDatabase db = this.databaseHelper.getReadableDatabase();
        SQLiteQueryBuilder sqLiteQueryBuilder = new SQLiteQueryBuilder();

        switch (uriMatcher.match(uri)){

            case NOTIFICATION_MESSAGES:
                sqLiteQueryBuilder.setTables("notification_messages");
                break;

            case NOTIFICATION_MESSAGE:
                sqLiteQueryBuilder.setTables("notification_messages");
                sqLiteQueryBuilder.appendWhere("_id" + " = " + uri.getLastPathSegment());
                break;

            default: throw new IllegalArgumentException("Unsupported URI: " + uri);

        }

        String defaultSortOrder =  null;

        //Finally, execute query
        Cursor cursor = sqLiteQueryBuilder.query(db, projection, selection, selectionArgs,null,null, sortOrder == null ? defaultSortOrder : sortOrder);

        //notify listeners so users of this URL will be notified of any changes made to it
        cursor.setNotificationUri(getContext().getContentResolver(), uri);

        return cursor;
    }

    /**
     * Update a record in the database
     * @param uri           The full URI to query, including a row ID (if a specific record is requested).
     * @param values        A set of column_name/value pairs to update in the database.
     * @param selection     An optional filter to match rows to update
     * @param selectionArgs
     * @return The number of rows affected.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {

        int count = 0;

        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        switch (uriMatcher.match(uri)){

            case NOTIFICATION_MESSAGES:
                count = db.update("notification_messages", values, selection, selectionArgs);
                break;


            case NOTIFICATION_MESSAGE:
                //Get the notification ID that is the last element in the path segment
                count = db.update("notification_messages", values,"_id" + " = ?", new String[] { uri.getLastPathSegment() });
                break;


            default: throw new IllegalArgumentException("Unsupported URI: " + uri);

        }

        //notify all listeners of changes and return itemCount
        getContext().getContentResolver().notifyChange(uri, null);

        return count;
    }

    /**
     * This class helps open, create, and upgrade the database file.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {

            super(context, "holin.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase) {

            StringBuilder sql = new StringBuilder();
            sql.append("create table notification_messages (").
                    append("_id integer primary key autoincrement, ").
                    append("type text, ").
                    append("title text, ").
                    append("body text, ").
                    append("user_image text, ").
                    append("msg_type integer, ").
                    append("room_id text);");
            sqLiteDatabase.execSQL(sql.toString());
        }

        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

        }
    }

}
