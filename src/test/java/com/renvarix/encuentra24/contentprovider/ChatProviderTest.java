/*
 * Exercises the chat notification content provider through a ContentResolver on a plain
 * Application. Each test first registers the provider under its authority. The main test inserts
 * three messages across two rooms, then reads them back by the collection URI, by the row URI that
 * insert returned, and by a room selection with a sort order. It then deletes by row and by
 * selection and counts what is left. The second test checks that inserting at a row URI is
 * refused.
 */
package com.renvarix.encuentra24.contentprovider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The chat notification provider: insert into the collection, query it whole, by row and by room, delete. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChatProviderTest {

    /**
     * Builds one row; only room and body vary, so the counts and orders asserted below depend on
     * these two values alone.
     */
    private static ContentValues message(String room, String body) {
        ContentValues values = new ContentValues();
        values.put("type", "adchat");
        values.put("title", "Buyer");
        values.put("body", body);
        values.put("msg_type", 1);
        values.put("room_id", room);
        return values;
    }

    @Test
    public void insertsAndQueriesByCollectionRowAndRoom() {
        // Registration must come before any resolver call, and each test repeats it.
        Robolectric.setupContentProvider(ChatProvider.class, "cl.evveria.contentprovider.ChatProvider");
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

        // The returned row URI identifies this first message for the single-row query and delete
        // below.
        Uri first = resolver.insert(ChatProvider.CONTENT_URI, message("room-1", "Is it still for sale?"));
        resolver.insert(ChatProvider.CONTENT_URI, message("room-2", "Hello"));
        resolver.insert(ChatProvider.CONTENT_URI, message("room-1", "Price?"));

        try (Cursor all = resolver.query(ChatProvider.CONTENT_URI, null, null, null, null)) {
            assertEquals(3, all.getCount());
        }
        try (Cursor one = resolver.query(first, new String[]{"body"}, null, null, null)) {
            assertTrue(one.moveToFirst());
            assertEquals("Is it still for sale?", one.getString(0));
            // A row URI matches exactly one row, so there is no second one.
            assertFalse(one.moveToNext());
        }
        // Ordering by _id descending puts the later of the two room-1 rows, "Price?", first.
        try (Cursor room = resolver.query(ChatProvider.CONTENT_URI, new String[]{"body"}, "room_id = ?",
                new String[]{"room-1"}, "_id DESC")) {
            assertEquals(2, room.getCount());
            room.moveToFirst();
            assertEquals("Price?", room.getString(0));
        }

        assertEquals(1, resolver.delete(first, null, null));
        // The first room-1 row is already gone, so the room selection now matches only "Price?"
        // and returns 1, not 2.
        assertEquals(1, resolver.delete(ChatProvider.CONTENT_URI, "room_id = ?", new String[]{"room-1"}));
        try (Cursor left = resolver.query(ChatProvider.CONTENT_URI, null, null, null, null)) {
            // Three rows minus the two deleted leaves room-2's "Hello".
            assertEquals(1, left.getCount());
        }
    }

    @Test(expected = IllegalArgumentException.class)
    public void insertIntoARowUriIsRefused() {
        Robolectric.setupContentProvider(ChatProvider.class, "cl.evveria.contentprovider.ChatProvider");
        // An insert at a URI ending in a row id is refused with IllegalArgumentException, which
        // the test's expected attribute checks.
        RuntimeEnvironment.getApplication().getContentResolver()
                .insert(ContentUris.withAppendedId(ChatProvider.CONTENT_URI, 1), message("room-1", "x"));
    }
}
