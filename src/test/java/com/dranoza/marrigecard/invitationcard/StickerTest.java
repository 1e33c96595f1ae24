/*
 * Drives the card editor end to end under Robolectric by following each child screen the editor
 * starts for a result. A test clicks an editor button, then started() builds the requested screen
 * from the editor's own intent. The test acts on that screen, and returnResult() feeds the
 * finished screen's result back so the editor adds a sticker. Stickers are read from the static
 * AppCardActivity.viewsList1 and textList, which the tests expect to be empty on a freshly built
 * editor. started() only peeks at the pending request while returnResult() consumes it, so each
 * round trip must call them in that order. Touches go to the card frame, so gestures reach
 * stickers and handles the way real fingers would.
 */
package com.dranoza.marrigecard.invitationcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.sticker.view.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class StickerTest {

    /** Starts the screen that the editor asked for, with the editor's intent. */
    static <T extends Activity> T started(Activity editor, Class<T> screen) {
        // Peeking leaves the request queued for returnResult; if the editor started nothing, this
        // is null and the test fails with a NullPointerException.
        Intent intent = shadowOf(editor).peekNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Built with the editor's own intent, so extras it sent, such as text to edit or a picked
        // quote, reach the screen.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Hands the finished screen's result back to the editor, as Android would. */
    static void returnResult(Activity editor, Activity screen) {
        // A screen's result counts only once it has finished, so the screen must have called
        // finish before this.
        assertTrue(screen.isFinishing());
        // Consumes the request; receiveResult matches it to its request code and calls the
        // editor's onActivityResult.
        Intent request = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // Runs work the editor posted while handling the result, such as adding and laying out the
        // new sticker, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static AppFingerView addText(Activity editor, String text) {
        editor.findViewById(R.id.btnText).performClick();
        MyAppTxtActivity screen = started(editor, MyAppTxtActivity.class);
        typeText(screen, text);
        screen.btn_done.performClick();
        returnResult(editor, screen);
        // The editor is expected to append each new sticker, so the last entry is the one just
        // made.
        return AppCardActivity.viewsList1.get(AppCardActivity.viewsList1.size() - 1);
    }

    /** Sets the text and lays it out, as typing does. */
    static void typeText(MyAppTxtActivity screen, String text) {
        screen.txt.setText(text);
        // Idling lets posted layout and text callbacks run, as they would between keystrokes.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String textOf(AppFingerView sticker) {
        // The tag holds the sticker's index into textList as a decimal string; a tag of "0" reads
        // textList.get(0). A non-numeric tag makes parseInt throw.
        return AppCardActivity.textList.get(Integer.parseInt((String) sticker.getTag()));
    }

    static Bitmap imageOf(AppFingerView sticker) {
        // The sticker's picture is the background of its mView; the cast assumes a BitmapDrawable.
        return ((BitmapDrawable) sticker.mView.getBackground()).getBitmap();
    }

    static void touch(View root, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A single pointer at (x, y) in the root's coordinates, with down time and event time
        // equal and no meta keys.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        // Dispatching to the root lets the frame route the event to whatever child lies under the
        // point.
        root.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static float centreX(View v) {
        // This uses layout bounds only, ignoring rotation and translation; left 10 and width 33
        // give 26.5.
        return v.getLeft() + v.getWidth() / 2f;
    }

    static float centreY(View v) {
        return v.getTop() + v.getHeight() / 2f;
    }

    static FrameLayout.LayoutParams params(View v) {
        // The stickers and handles are placed by margins in a FrameLayout, so drags show up as
        // margin changes.
        return (FrameLayout.LayoutParams) v.getLayoutParams();
    }

    @Test
    public void textIsTypedStyledAndAdded() {
        Activity editor = Robolectric.buildActivity(AppCardActivity.class).setup().get();
        editor.findViewById(R.id.btnText).performClick();
        MyAppTxtActivity screen = started(editor, MyAppTxtActivity.class);
        assertEquals("", screen.txt.getText().toString());
        // Done on an empty text adds no sticker.
        screen.btn_done.performClick();
        returnResult(editor, screen);
        assertEquals(0, AppCardActivity.viewsList1.size());
        // Before any sticker the frame has one child, so the first sticker lands at index 1, as
        // checked below.
        assertEquals(1, ((ViewGroup) editor.findViewById(R.id.cardFrame)).getChildCount());

        editor.findViewById(R.id.btnText).performClick();
        screen = started(editor, MyAppTxtActivity.class);
        typeText(screen, "Save the date");

        Typeface before = screen.txt.getTypeface();
        screen.font.performClick();
        assertTrue(screen.pwindo.isShowing());
        // Picking font item 1 must change the typeface and close the popup.
        shadowOf(screen.list).performItemClick(1);
        assertNotSame(before, screen.txt.getTypeface());
        assertTrue(!screen.pwindo.isShowing());

        screen.btn_color.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's content is a vertical layout whose first child is the row of colour
        // choices.
        ViewGroup choices = (ViewGroup) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0);
        // Choice i has hue 360·i/n for n choices, so the hue 120 expected below holds only when
        // the editor builds the dialog with 12 choices.
        choices.getChildAt(4).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // HSV(120, 1, 1) is pure green, 0xFF00FF00, which equals Color.GREEN, the pixel the scan
        // below looks for.
        int blue = Color.HSVToColor(new float[]{120f, 1f, 1f});
        assertEquals(blue, screen.txt.getCurrentTextColor());

        screen.btn_done.performClick();
        returnResult(editor, screen);
        assertEquals(1, AppCardActivity.viewsList1.size());
        AppFingerView sticker = AppCardActivity.viewsList1.get(0);
        assertSame(sticker, ((ViewGroup) editor.findViewById(R.id.cardFrame)).getChildAt(1));
        assertEquals("Save the date", textOf(sticker));
        Bitmap image = imageOf(sticker);
        boolean coloured = false;
        // Both loops stop at the first green pixel; finding one shows the chosen colour reached
        // the sticker's rendered bitmap.
        for (int x = 0; x < image.getWidth() && !coloured; x++) {
            for (int y = 0; y < image.getHeight() && !coloured; y++) {
                coloured = image.getPixel(x, y) == Color.GREEN;
            }
        }
        assertTrue(coloured);
    }

    @Test
    public void quoteIsPickedEditedAndAdded() {
        Activity editor = Robolectric.buildActivity(AppCardActivity.class).setup().get();
        editor.findViewById(R.id.btnQuote).performClick();
        AppQoutes quotes = started(editor, AppQoutes.class);
        quotes.back.performClick();
        returnResult(editor, quotes);
        // Back returns without a quote, and the editor must not go on to open the text screen.
        assertNull(shadowOf(editor).peekNextStartedActivityForResult());

        editor.findViewById(R.id.btnQuote).performClick();
        quotes = started(editor, AppQoutes.class);
        shadowOf(quotes.listView).performItemClick(4);
        String quote = "Marriages are made in heaven, but so are thunder and lightning.";
        // Row 4 of the quote list puts its quote in the result under the "Text" extra.
        assertEquals(quote, shadowOf(quotes).getResultIntent().getStringExtra("Text"));
        returnResult(editor, quotes);

        // On that result the editor itself opens the text screen, prefilled with the quote;
        // started() checks that this is the screen it asked for.
        MyAppTxtActivity screen = started(editor, MyAppTxtActivity.class);
        assertEquals(quote, screen.txt.getText().toString());
        screen.btn_done.performClick();
        returnResult(editor, screen);
        assertEquals(1, AppCardActivity.viewsList1.size());
        AppFingerView sticker = AppCardActivity.viewsList1.get(0);
        assertEquals(quote, textOf(sticker));

        // The sticker, scaled down in proportion, lies whole on the card with its three handles.
        View card = editor.findViewById(R.id.card);
        // A long quote must be scaled down far enough that the image and its move, delete and edit
        // handles all fit within the card.
        for (View v : new View[]{sticker.mView, sticker.mPushView, sticker.mPushDelete, sticker.mPushEdit}) {
            assertTrue(v.getLeft() >= 0 && v.getTop() >= 0);
            assertTrue(v.getRight() <= card.getWidth() && v.getBottom() <= card.getHeight());
        }
        Bitmap image = imageOf(sticker);
        // The sticker keeps the aspect ratio of Utils.txtBitmap2 to within 0.05, so any scaling
        // was proportional.
        assertEquals((float) Utils.txtBitmap2.getWidth() / Utils.txtBitmap2.getHeight(),
                (float) image.getWidth() / image.getHeight(), 0.05f);
    }

    @Test
    public void stickerIsPickedAndAdded() throws Exception {
        Activity editor = Robolectric.buildActivity(AppCardActivity.class).setup().get();
        editor.findViewById(R.id.btnSticker).performClick();
        AppStickerActivity stickers = started(editor, AppStickerActivity.class);
        GridView grid = stickers.findViewById(R.id.tattooGrid);
        // The grid is expected to list the three images in the cap_stickers asset folder.
        assertEquals(3, grid.getAdapter().getCount());
        shadowOf(grid).performItemClick(2);
        // Item 2 maps to the third name in the asset listing, in the order list() returns.
        assertEquals(editor.getAssets().list("cap_stickers")[2], Utils.SelectedTattooName);
        returnResult(editor, stickers);

        AppFingerView sticker = AppCardActivity.viewsList1.get(0);
        // An image sticker still gets a textList entry, and that entry is empty.
        assertEquals("", textOf(sticker));
        try (InputStream in = editor.getAssets().open("cap_stickers/" + Utils.SelectedTattooName)) {
            // A matching top-left pixel shows that the sticker shows the picked asset image.
            assertEquals(android.graphics.BitmapFactory.decodeStream(in).getPixel(0, 0), imageOf(sticker).getPixel(0, 0));
        }
    }

    @Test
    public void handlesMoveDeleteEditAndSelect() {
        Activity editor = Robolectric.buildActivity(AppCardActivity.class).setup().get();
        View frame = editor.findViewById(R.id.cardFrame);
        AppFingerView first = addText(editor, "Ann");
        // This class sets no screen qualifiers, so the handles are measured at Robolectric's
        // default density.
        assertEquals(32, first.mPushView.getWidth());
        assertEquals(32, first.mPushDelete.getHeight());
        assertEquals(32, first.mPushEdit.getWidth());

        // Dragging the sticker moves it and its three handles alike.
        int left = params(first.mView).leftMargin;
        int pushLeft = params(first.mPushView).leftMargin;
        int deleteTop = params(first.mPushDelete).topMargin;
        int editLeft = params(first.mPushEdit).leftMargin;
        float x = centreX(first.mView);
        float y = centreY(first.mView);
        // A drag by (−60, −90) must shift the image's left edge and every handle's margins by the
        // same amount.
        touch(frame, MotionEvent.ACTION_DOWN, x, y);
        touch(frame, MotionEvent.ACTION_MOVE, x - 60, y - 90);
        touch(frame, MotionEvent.ACTION_UP, x - 60, y - 90);
        assertEquals(left - 60, first.mView.getLeft());
        assertEquals(pushLeft - 60, params(first.mPushView).leftMargin);
        assertEquals(deleteTop - 90, params(first.mPushDelete).topMargin);
        assertEquals(editLeft - 60, params(first.mPushEdit).leftMargin);

        // Touching another sticker hides the first one's handles.
        AppFingerView second = addText(editor, "Bob");
        // A touch on the second sticker selects it: its handles show and the first sticker's
        // handles become GONE.
        touch(frame, MotionEvent.ACTION_DOWN, centreX(second.mView), centreY(second.mView));
        touch(frame, MotionEvent.ACTION_UP, centreX(second.mView), centreY(second.mView));
        assertEquals(View.GONE, first.mPushView.getVisibility());
        assertEquals(View.VISIBLE, second.mPushView.getVisibility());

        // The delete handle hides the sticker.
        touch(frame, MotionEvent.ACTION_DOWN, centreX(second.mPushDelete), centreY(second.mPushDelete));
        // Delete only hides the sticker, so it stays in viewsList1 and still counts below.
        assertEquals(View.INVISIBLE, second.getVisibility());

        // The edit handle hides the sticker and reopens its text; Done adds the edited one.
        touch(frame, MotionEvent.ACTION_DOWN, centreX(first.mView), centreY(first.mView));
        touch(frame, MotionEvent.ACTION_UP, centreX(first.mView), centreY(first.mView));
        touch(frame, MotionEvent.ACTION_DOWN, centreX(first.mPushEdit), centreY(first.mPushEdit));
        // Edit hides the old sticker and opens the text screen with its text.
        assertEquals(View.INVISIBLE, first.getVisibility());
        MyAppTxtActivity screen = started(editor, MyAppTxtActivity.class);
        assertEquals("Ann", screen.txt.getText().toString());
        typeText(screen, "Ann Lee");
        screen.btn_done.performClick();
        returnResult(editor, screen);
        // The list holds "Ann", the hidden "Bob" and the new "Ann Lee": three entries, with the
        // edited one appended at index 2.
        assertEquals(3, AppCardActivity.viewsList1.size());
        assertEquals("Ann Lee", textOf(AppCardActivity.viewsList1.get(2)));
    }

    @Test
    public void pushHandleScalesAndRotatesAboutTheCentre() {
        Activity editor = Robolectric.buildActivity(AppCardActivity.class).setup().get();
        View frame = editor.findViewById(R.id.cardFrame);
        AppFingerView sticker = addText(editor, "Ann");
        View image = sticker.mView;
        View push = sticker.mPushView;
        int width = image.getWidth();
        int height = image.getHeight();
        // This uses integer halving, so a width of 33 gives 16; the asserts below allow for that
        // slack.
        float ox = image.getLeft() + width / 2;
        float oy = image.getTop() + height / 2;

        // Twice as far from the centre, in the same direction: twice the size, no turn.
        // Pressed on its lower part: a one-line sticker's delete handle covers its upper part.
        float px = centreX(push);
        // Pressing 4 px above the handle's bottom lands on the push handle, not on the delete
        // handle that overlaps its top.
        float py = push.getBottom() - 4;
        touch(frame, MotionEvent.ACTION_DOWN, px, py);
        // The drag passes through 1.5 times the distance before reaching 2, so scaling must follow
        // a multi-step move.
        touch(frame, MotionEvent.ACTION_MOVE, ox + 1.5f * (px - ox), oy + 1.5f * (py - oy));
        touch(frame, MotionEvent.ACTION_MOVE, ox + 2 * (px - ox), oy + 2 * (py - oy));
        touch(frame, MotionEvent.ACTION_UP, ox + 2 * (px - ox), oy + 2 * (py - oy));
        assertEquals(2 * width, image.getWidth(), 3);
        assertEquals(2 * height, image.getHeight(), 3);
        // The centre must stay put within 2 px, so the sticker grows about its centre rather than
        // from a corner.
        assertEquals(ox, image.getLeft() + image.getWidth() / 2, 2);
        assertEquals(0, image.getRotation(), 1);

        // A quarter turn about the centre at the same distance: the same size, turned 90 degrees.
        width = image.getWidth();
        px = centreX(push);
        py = centreY(push);
        touch(frame, MotionEvent.ACTION_DOWN, px, py);
        // Turning the offset (dx, dy) to (−dy, dx) keeps its length and is a clockwise quarter
        // turn on screen, since y grows downwards. For example, (50, 20) goes to (−20, 50), which
        // Android reports as rotation 90.
        touch(frame, MotionEvent.ACTION_MOVE, ox - (py - oy), oy + (px - ox));
        touch(frame, MotionEvent.ACTION_UP, ox - (py - oy), oy + (px - ox));
        assertEquals(width, image.getWidth(), 3);
        assertEquals(90, image.getRotation(), 1);
    }

    @Test
    public void cropBitmapTransparencyKeepsTheVisibleBox() {
        MyAppTxtActivity screen = Robolectric.buildActivity(MyAppTxtActivity.class).setup().get();
        Bitmap source = Bitmap.createBitmap(10, 6, Bitmap.Config.ARGB_8888);
        // A fully transparent bitmap gives null rather than an empty crop.
        assertNull(screen.CropBitmapTransparency(source));
        source.setPixel(3, 2, Color.RED);
        // Alpha 0x01 still counts as visible. The box therefore runs from (3,2) to (7,4)
        // inclusive: width 7−3+1 = 5 and height 4−2+1 = 3.
        source.setPixel(7, 4, 0x01000000);
        Bitmap crop = screen.CropBitmapTransparency(source);
        assertEquals(5, crop.getWidth());
        assertEquals(3, crop.getHeight());
        assertEquals(Color.RED, crop.getPixel(0, 0));
        // The source keeps its size, so the crop is a separate bitmap.
        assertEquals(10, source.getWidth());
    }
}
