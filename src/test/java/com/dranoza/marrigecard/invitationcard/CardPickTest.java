/*
 * Robolectric tests of the card chooser flow. The editor's Card button records an AppTabActivity
 * start, a tab activity is built by hand under that chooser, and a grid cell is clicked. The
 * chooser's result is then fed back into the editor's onActivityResult. Checks compare the centre
 * pixel of the shown card with the expected asset or saved file and, for tab two, the four text
 * views placed from the model.
 */
package com.dranoza.marrigecard.invitationcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.lordarex.custom.textview.Cruse_TextDimensions;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class CardPickTest {

    @After
    public void tearDown() {
        // The loader is a process-wide singleton; without this, the configuration that one test's
        // tab set up would carry over into the next test.
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().destroy();
        }
    }

    /** Clicks cell n of the tab's grid and hands the chooser's result back to the editor, as its finish would. */
    static void pick(Activity editor, Activity tab, int n) {
        ((GridView) tab.findViewById(R.id.Grid)).getChildAt(n).performClick();
        returnResult(editor, tab);
    }

    /**
     * The finished chooser's result code and intent are passed into the editor by hand, with the
     * chooser's own starting intent as the request, so that the request code recorded for it
     * (REQUEST_CARD) is the one delivered.
     */
    static void returnResult(Activity editor, Activity tab) {
        // The tab must have called finish; the result is read from the chooser because the tabs
        // set it through getParent().
        assertTrue(tab.isFinishing());
        Activity chooser = tab.getParent();
        shadowOf(editor).receiveResult(chooser.getIntent(), shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    /** Opens the chooser from the editor's Card button and brings up the tab with that tag in it. */
    static Activity openTab(Activity editor, String tag) throws Exception {
        editor.findViewById(R.id.btnCard).performClick();
        // The Card button's startActivityForResult is only recorded, so the chooser is built from
        // that recorded intent.
        Intent chooserIntent = shadowOf(editor).getNextStartedActivityForResult().intent;
        Activity chooser = Robolectric.buildActivity(AppTabActivity.class, chooserIntent).setup().get();
        TabHost tabHost = ((AppTabActivity) chooser).getTabHost();
        // The tab's activity is built from the content intent in its tab spec, so the test holds a
        // direct reference to it.
        Intent tabIntent = shadowOf(shadowOf(tabHost).getSpecByTag(tag)).getContentAsIntent();
        ActivityController<? extends Activity> tab = Robolectric.buildActivity(
                Class.forName(tabIntent.getComponent().getClassName()).asSubclass(Activity.class), tabIntent);
        // Set before setup so that the pick handler's getParent().setResult reaches the chooser
        // instead of a null parent.
        shadowOf(tab.get()).setParent(chooser);
        tab.setup();
        return tab.get();
    }

    /**
     * Samples the centre of whatever bitmap the card view shows; for the 30x40 saved card that is
     * pixel (15, 20).
     */
    static int shownColor(Activity editor) {
        ImageView card = editor.findViewById(R.id.card);
        Bitmap bitmap = ((BitmapDrawable) card.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /**
     * Compared against shownColor's centre sample, so the check holds only when the asset's corner
     * and centre pixels agree.
     */
    static int assetColor(Activity activity, String path) throws Exception {
        try (InputStream in = activity.getAssets().open(path)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            return bitmap.getPixel(0, 0);
        }
    }

    @Test
    public void tabOnePicksBundledAndSavedCards() throws Exception {
        Activity editor = Robolectric.buildActivity(AppCardActivity.class).setup().get();
        File saved = new File(editor.getFilesDir(), "magazine/saved/thumb.jpg");
        saved.getParentFile().mkdirs();
        // A single-colour 30x40 JPEG, so its centre colour survives compression and can be
        // compared after decoding the same file.
        Bitmap savedCard = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
        savedCard.eraseColor(Color.rgb(20, 120, 200));
        try (FileOutputStream out = new FileOutputStream(saved)) {
            savedCard.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }

        Activity tab = openTab(editor, "one");
        // With this one saved card present, the tab-one grid is expected to show four cells; cell
        // 3 is the saved one.
        assertEquals(4, ((GridView) tab.findViewById(R.id.Grid)).getAdapter().getCount());
        pick(editor, tab, 1);
        // magazineCard indexes the Magazine_thumb listing by position, so cell 1 must show the
        // second entry of that listing.
        assertEquals(assetColor(editor, "Magazine_thumb/" + editor.getAssets().list("Magazine_thumb")[1]), shownColor(editor));

        tab = openTab(editor, "one");
        pick(editor, tab, 3);
        // showCard appends /thumb.jpg to dirPath, so the result must carry the thumb's directory,
        // not the file.
        assertEquals(saved.getParent(), shadowOf(tab.getParent()).getResultIntent().getStringExtra("dirPath"));
        // The expected colour comes from the decoded JPEG rather than the rgb value, since
        // compression may shift it slightly.
        assertEquals(BitmapFactory.decodeFile(saved.getPath()).getPixel(15, 20), shownColor(editor));
    }

    @Test
    public void tabOneBackAndCloseKeepTheCard() throws Exception {
        Activity editor = Robolectric.buildActivity(AppCardActivity.class).setup().get();
        Object before = ((ImageView) editor.findViewById(R.id.card)).getDrawable();
        for (int button : new int[]{R.id.btnBack, R.id.btnClose}) {
            Activity tab = openTab(editor, "one");
            tab.findViewById(button).performClick();
            assertEquals(Activity.RESULT_CANCELED, shadowOf(tab.getParent()).getResultCode());
            returnResult(editor, tab);
            assertSame(before, ((ImageView) editor.findViewById(R.id.card)).getDrawable());
        }
    }

    @Test
    public void tabTwoPicksCardWithItsTexts() throws Exception {
        Activity editor = Robolectric.buildActivity(AppCardActivity.class).setup().get();
        // Picking 2 and then 4 also checks that the first card's texts are removed: the frame must
        // hold the card plus exactly four texts, 5 children, with the texts at indices 1 to 4.
        for (int n : new int[]{2, 4}) {
            pick(editor, openTab(editor, "two"), n);
            assertEquals(assetColor(editor, "HNY_thumb/" + n + ".png"), shownColor(editor));
            AppHNYTextModel m = Cruse_TextDimensions.models.get(n);
            FrameLayout frame = editor.findViewById(R.id.cardFrame);
            assertEquals(5, frame.getChildCount());
            TextView first = (TextView) frame.getChildAt(1);
            assertEquals(m.name1, first.getText().toString());
            // setTextSize took sp while getTextSize gives pixels; equating them holds only at a
            // scale factor of 1.
            assertEquals(m.textsize1, first.getTextSize(), 0.01f);
            assertEquals(Color.parseColor(m.color1), first.getCurrentTextColor());
            assertEquals(m.x1, first.getX(), 0.01f);
            assertEquals(m.y1, first.getY(), 0.01f);
            assertNotNull(first.getTypeface());
            TextView last = (TextView) frame.getChildAt(4);
            assertEquals(m.name4, last.getText().toString());
            assertEquals(m.x4, last.getX(), 0.01f);
            assertEquals(m.y4, last.getY(), 0.01f);
        }
    }
}
