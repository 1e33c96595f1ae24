/*
 * Checks screens and data outside the card flow: the quote database's category queries, the
 * launcher opening the card editor with its buttons and a card, AppViewActivity's heading, and the
 * sticker screen's dialog closing from its button.
 */
package com.dranoza.marrigecard.invitationcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Checks the row count, the first row's quote, and that every row, the first included, has the
     * given category; the do-while checks the first row before moving on. The cursor must not be
     * empty, since moveToFirst fails on an empty cursor.
     */
    static void assertRows(Cursor cursor, String category, String first, int count) {
        assertEquals(count, cursor.getCount());
        assertTrue(cursor.moveToFirst());
        assertEquals(first, cursor.getString(cursor.getColumnIndex(AppDatabase.KEY_DB_QUOTE)));
        do {
            assertEquals(category, cursor.getString(cursor.getColumnIndex(AppDatabase.KEY_DB_CATEGORY)));
        } while (cursor.moveToNext());
        cursor.close();
    }

    @Test
    public void databaseQueriesReturnTheirOwnRows() {
        AppDatabase db = new AppDatabase(RuntimeEnvironment.getApplication());
        // 39 rows in all: 19 Funny plus 5 each for Attitude, Dard, Friendship and Love, while
        // Mother, Sad and Sweet have none.
        assertEquals(39, db.getData().getCount());
        assertRows(db.getFunny(), "Funny", "Marriage is useful for soothing sensuality. It’s useless for soothing love", 19);
        assertRows(db.getAttitude(), "Attitude", "attitude 1 ", 5);
        assertRows(db.getDard(), "Dard", "dard 1", 5);
        assertRows(db.getFriendship(), "Friendship", "frnd 1", 5);
        assertRows(db.getLove(), "Love", "love 1", 5);
        assertEquals(0, db.getMother().getCount());
        assertEquals(0, db.getSad().getCount());
        assertEquals(0, db.getSweet().getCount());

        assertEquals(19, db.getByCat("Funny").getCount());
        // Category matching is case-sensitive, and a null category matches no row.
        assertEquals(0, db.getByCat("funny").getCount());
        assertEquals(0, db.getByCat(null).getCount());
        // The stored quote begins with a space; getByQoute matches only the exact string, so the
        // trimmed form finds no row.
        String spaced = " Marriage is a short rest between romances";
        assertRows(db.getByQoute(spaced), "Funny", spaced, 1);
        assertEquals(0, db.getByQoute(spaced.trim()).getCount());
    }

    @Test
    public void launcherIsTheCardEditor() {
        // The launcher activity is resolved from the manifest through the package manager.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(AppCardActivity.class.getName(), launch.getComponent().getClassName());
        Activity editor = Robolectric.buildActivity(AppCardActivity.class, launch).setup().get();
        assertEquals("Card", ((Button) editor.findViewById(R.id.btnCard)).getText().toString());
        assertEquals("Save", ((Button) editor.findViewById(R.id.btnSave)).getText().toString());
        // onCreate loads the first Magazine_thumb card, so the card view has a drawable before any
        // pick.
        assertTrue(((ImageView) editor.findViewById(R.id.card)).getDrawable() != null);
    }

    @Test
    public void viewActivityShowsItsLayout() {
        Activity activity = Robolectric.buildActivity(AppViewActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The heading is expected as the first child of the content root.
        assertEquals("Invitation Card", ((TextView) content.getChildAt(0)).getText().toString());
    }

    @Test
    public void stickerDialogClosesOnItsButton() {
        AppStickerActivity activity = Robolectric.buildActivity(AppStickerActivity.class).setup().get();
        activity.showdilog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.button3).performClick();
        // The main looper is idled so that any work posted by the click has run before isShowing
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
