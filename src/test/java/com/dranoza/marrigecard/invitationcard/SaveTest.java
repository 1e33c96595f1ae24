/*
 * Tests saving a card and the screens for saved cards. saveCard writes a single-colour 30x40 JPEG
 * under files/magazine/<dir>/, the layout the editor's Save produces, without going through the
 * editor. The tests check that Save hides the handles and writes a render the size of the frame.
 * They also check that My creations lists the cards and opens one through Utils.position1, and
 * that the viewer shares, deletes and goes back to the list.
 */
package com.dranoza.marrigecard.invitationcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sticker.view.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class SaveTest {

    @After
    public void tearDown() {
        // Destroys the shared ImageLoader so a tab opened in one test doesn't leave it set up for
        // the next.
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().destroy();
        }
    }

    static void saveCard(Activity activity, String dir, int color) throws Exception {
        File thumb = new File(activity.getFilesDir(), "magazine/" + dir + "/thumb.jpg");
        thumb.getParentFile().mkdirs();
        Bitmap card = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
        card.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(thumb)) {
            card.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
    }

    /**
     * A tolerance of 8 per channel absorbs JPEG rounding; for example, an expected red of 200
     * passes for any value from 192 to 208.
     */
    static void assertNear(int expected, int actual) {
        assertEquals(Color.red(expected), Color.red(actual), 8);
        assertEquals(Color.green(expected), Color.green(actual), 8);
        assertEquals(Color.blue(expected), Color.blue(actual), 8);
    }

    @Test
    public void saveRendersTheCardWithoutHandles() throws Exception {
        Activity editor = Robolectric.buildActivity(AppCardActivity.class).setup().get();
        AppFingerView sticker = StickerTest.addText(editor, "Ann");
        View frame = editor.findViewById(R.id.cardFrame);
        int cardColor = CardPickTest.shownColor(editor);
        // The handle's centre is taken while it is still laid out; after saving, that spot in the
        // render must show the plain card colour.
        int pushX = (int) StickerTest.centreX(sticker.mPushView);
        int pushY = (int) StickerTest.centreY(sticker.mPushView);

        editor.findViewById(R.id.btnSave).performClick();
        // hidePushView must make the handle GONE before the frame is drawn into the bitmap, or the
        // handle would appear in the saved card.
        assertEquals(View.GONE, sticker.mPushView.getVisibility());
        // Exactly one directory, since the test starts with no saved cards and each Save creates
        // one named by the current time.
        File[] saved = new File(editor.getFilesDir(), "magazine").listFiles();
        assertEquals(1, saved.length);
        Bitmap card = BitmapFactory.decodeFile(new File(saved[0], "thumb.jpg").getPath());
        assertEquals(frame.getWidth(), card.getWidth());
        assertEquals(frame.getHeight(), card.getHeight());
        assertNear(cardColor, card.getPixel(pushX, pushY));
        // Passes if any pixel on the centre row of the text view has red below 60, which the card
        // colour under the handle is assumed not to have.
        boolean text = false;
        for (int x = sticker.mView.getLeft(); x < sticker.mView.getRight() && !text; x++) {
            text = Color.red(card.getPixel(x, (int) StickerTest.centreY(sticker.mView))) < 60;
        }
        assertTrue(text);
        assertEquals(MycreationApp.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());

        // The new save shows up in tab one, whose grid has the same four cells that CardPickTest
        // sees with one saved card.
        Activity tab = CardPickTest.openTab(editor, "one");
        assertEquals(4, ((GridView) tab.findViewById(R.id.Grid)).getAdapter().getCount());
    }

    @Test
    public void myCreationsOpensTheTappedCard() throws Exception {
        Activity editor = Robolectric.buildActivity(AppCardActivity.class).setup().get();
        saveCard(editor, "a", Color.RED);
        saveCard(editor, "b", Color.BLUE);
        MycreationApp creations = Robolectric.buildActivity(MycreationApp.class).setup().get();
        // Two directories give two paths, and the grid lays out one cell for each.
        assertEquals(2, MycreationApp.listFile.length);
        assertEquals(2, creations.grid.getChildCount());
        shadowOf(creations.grid).performItemClick(1);
        assertEquals(1, Utils.position1);
        assertEquals(ViewImage.class.getName(), shadowOf(creations).getNextStartedActivity().getComponent().getClassName());
        assertTrue(creations.isFinishing());
    }

    @Test
    public void viewerSharesDeletesAndGoesBack() throws Exception {
        Activity editor = Robolectric.buildActivity(AppCardActivity.class).setup().get();
        saveCard(editor, "a", Color.RED);
        saveCard(editor, "b", Color.BLUE);
        Robolectric.buildActivity(MycreationApp.class).setup();
        // position1 is set directly instead of by a tap; listFile[1] is the file that the viewer's
        // page 1 is expected to show and share.
        Utils.position1 = 1;
        File shown = new File(MycreationApp.listFile[1].toString());

        ViewImage viewer = Robolectric.buildActivity(ViewImage.class).setup().get();
        // The viewer must open its pager at Utils.position1.
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.displayimage)).getCurrentItem());
        viewer.findViewById(R.id.share_icon).performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Sharing is a chooser wrapping ACTION_SEND whose stream is a file Uri of the shown card.
        assertEquals(Uri.fromFile(shown), send.getParcelableExtra(Intent.EXTRA_STREAM));

        viewer.findViewById(R.id.delete_icon).performClick();
        // Delete removes the file from disk, so the next MycreationApp onCreate lists only the
        // remaining card.
        assertFalse(shown.exists());
        assertEquals(MycreationApp.class.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
        assertTrue(viewer.isFinishing());
        Robolectric.buildActivity(MycreationApp.class).setup();
        assertEquals(1, MycreationApp.listFile.length);

        // A fresh viewer; its Back button must also restart MycreationApp and finish.
        viewer = Robolectric.buildActivity(ViewImage.class).setup().get();
        viewer.findViewById(R.id.back).performClick();
        assertEquals(MycreationApp.class.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
        assertTrue(viewer.isFinishing());
    }
}
