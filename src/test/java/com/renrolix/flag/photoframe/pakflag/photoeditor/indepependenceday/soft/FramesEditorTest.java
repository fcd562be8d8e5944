/*
 * Robolectric tests that walk the screens as a user would: frame grid to editor, a gallery pick,
 * text stickers and their handles, saving, and the saved-image screen with its share, home button
 * and ad. Helpers click layout buttons, answer the latest AlertDialog and pass the resulting
 * activity on, so editorWithFrame, pickPhoto, sticker and saveEdited build on each other. Native
 * graphics mode makes drawing real, so checks read pixel colours from views and the saved file.
 * The ad test swaps the static FbInterAds.facebook_Save and puts null back in finally.
 */
package com.renrolix.flag.photoframe.pakflag.photoeditor.indepependenceday.soft;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.renrolix.flag.photoframe.pakflag.photoeditor.R;
import com.renrolix.flag.photoframe.pakflag.photoeditor.indepependenceday.soft.photo_filters.AdsIDPhoto;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FramesEditorTest {

    /**
     * Expected top-left pixel colours of frames 0, 3 and 7, checked against the grid cell, the
     * editor's frame view and the saved file.
     */
    private static final int FRAME0 = 0xFFD32F2F, FRAME3 = 0xFFEF6C00, FRAME7 = 0xFF5D4037;
    /** Picker cells: Color.BLUE stands at index 4, the first of the second row. */
    private static final int BLUE_COLUMN = 0, BLUE_ROW = 1;

    /**
     * Taps the grid cell at position; the frames screen must finish itself, and Screens.open then
     * yields the editor.
     */
    private softmain_image_editor_activity editorWithFrame(int position) {
        softFramesActivity frames = Robolectric.buildActivity(softFramesActivity.class).setup().get();
        GridView grid = frames.findViewById(R.id.gridview);
        grid.performItemClick(grid.getChildAt(position), position, position);
        assertTrue(frames.isFinishing());
        return Screens.open(frames, softmain_image_editor_activity.class);
    }

    private void pickPhoto(softmain_image_editor_activity editor, int color) {
        Screens.click(editor, R.id.btnGallery);
        // The pick intent is only recorded, not run, so the test supplies the result itself.
        Intent pick = shadowOf(editor).getNextStartedActivity();
        assertEquals("image/*", pick.getType());

        // A solid 40 by 40 image, so any pixel of userImage shows whether the photo arrived.
        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(color);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/1");
        // Registered under the URI so openInputStream in onActivityResult reads these PNG bytes.
        shadowOf(editor.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        // receiveResult matches the pick's request code and delivers RESULT_OK with the URI as
        // data.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** Text, OK, then a touch on a colour cell and the colour dialog's button `which`. */
    private void addText(softmain_image_editor_activity editor, String text, int which) {
        Screens.click(editor, R.id.btnText);
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText(text);
        Screens.answer(DialogInterface.BUTTON_POSITIVE);

        AlertDialog colours = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(colours instanceof softColorDialog);
        View picker = ((ViewGroup) shadowOf(colours).getView()).getChildAt(0);
        // Same integer division as the picker's four columns, so the touch lands inside the cell
        // it aims at.
        int cell = picker.getWidth() / 4;
        // Example: cells of 100 give a touch at (50, 150), which the picker maps to row 1, column
        // 0, index 4.
        picker.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, cell * (BLUE_COLUMN + .5f), cell * (BLUE_ROW + .5f)));
        Screens.answer(which);
    }

    private softTextSticker sticker(softmain_image_editor_activity editor) {
        addText(editor, "Pak", DialogInterface.BUTTON_POSITIVE);
        return (softTextSticker) editor.editArea.getChildAt(editor.editArea.getChildCount() - 1);
    }

    private static MotionEvent touch(int action, float x, float y) {
        return MotionEvent.obtain(0, 0, action, x, y, 0);
    }

    /** The handle measures raw positions from the sticker's centre on the screen, below the status bar. */
    private static float[] centre(softTextSticker sticker) {
        View area = (View) sticker.getParent();
        Resources res = sticker.getResources();
        int statusBar = res.getDimensionPixelSize(res.getIdentifier("status_bar_height", "dimen", "android"));
        return new float[]{area.getX() + sticker.getX() + sticker.getWidth() / 2f,
                statusBar + area.getY() + sticker.getY() + sticker.getHeight() / 2f};
    }

    private ViewSavedImage_Activity saveEdited() {
        softmain_image_editor_activity editor = editorWithFrame(0);
        pickPhoto(editor, Color.YELLOW);
        softTextSticker sticker = sticker(editor);
        Screens.click(editor, R.id.btnSave);
        // After Save the sticker's border must already be hidden, so it cannot appear in the file.
        assertEquals(View.INVISIBLE, sticker.findViewWithTag("iv_border").getVisibility());
        return Screens.open(editor, ViewSavedImage_Activity.class);
    }

    @Before
    public void forgetFileProviderRoots() throws ReflectiveOperationException {
        // Runs before every test, since FileProvider caches its path roots statically across
        // activities.
        Screens.forgetFileProviderRoots();
    }

    @Test
    public void gridShowsTenFramesAndATapOpensThatFrame() {
        softFramesActivity frames = Robolectric.buildActivity(softFramesActivity.class).setup().get();
        GridView grid = frames.findViewById(R.id.gridview);
        // Runs pending main-thread work so the grid has laid out its first cell before it is read.
        Screens.idle();
        assertEquals(10, grid.getAdapter().getCount());
        assertEquals(FRAME0, Screens.shown((SquareImageView) grid.getChildAt(0)).getPixel(0, 0));

        assertEquals(FRAME3, Screens.shown(editorWithFrame(3).frameImage).getPixel(0, 0));
        assertEquals(FRAME7, Screens.shown(editorWithFrame(7).frameImage).getPixel(0, 0));
    }

    @Test
    public void galleryPhotoShowsUnderTheFrame() {
        softmain_image_editor_activity editor = editorWithFrame(0);
        pickPhoto(editor, Color.YELLOW);
        assertEquals(Color.YELLOW, Screens.shown(editor.userImage).getPixel(0, 0));
        // A lower child index draws first, so the photo lies under the frame.
        assertTrue(editor.editArea.indexOfChild(editor.userImage) < editor.editArea.indexOfChild(editor.frameImage));
    }

    @Test
    public void textStickerTakesThePickedColourAndCancelAddsNothing() {
        softmain_image_editor_activity editor = editorWithFrame(0);
        // Counted before any sticker, so the final check sees only the one confirmed sticker.
        int children = editor.editArea.getChildCount();

        TextView text = (TextView) sticker(editor).getChildAt(0);
        assertEquals("Pak", text.getText().toString());
        assertEquals(Color.BLUE, text.getCurrentTextColor());

        // Cancelling the colour dialog after OK on the text must add no child.
        addText(editor, "Flag", DialogInterface.BUTTON_NEGATIVE);
        assertEquals(children + 1, editor.editArea.getChildCount());
    }

    @Test
    public void stickerDragsScalesRotatesDeletesAndHidesItsControls() {
        softmain_image_editor_activity editor = editorWithFrame(0);
        FrameLayout area = editor.editArea;
        softTextSticker sticker = sticker(editor);
        Screens.idle();

        // Centre in editArea coordinates, because these events go to the area, not the sticker.
        float x = sticker.getX() + sticker.getWidth() / 2f, y = sticker.getY() + sticker.getHeight() / 2f;
        float startX = sticker.getX(), startY = sticker.getY();
        area.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x, y));
        area.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, x + 12, y + 5));
        area.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, x + 12, y + 5));
        // The sticker must follow the finger exactly: 12 px right and 5 px down.
        assertEquals(startX + 12, sticker.getX(), 0.01);
        assertEquals(startY + 5, sticker.getY(), 0.01);

        float[] c = centre(sticker);
        float cx = c[0], cy = c[1];
        View handle = sticker.findViewWithTag("iv_scale");
        TextView text = (TextView) sticker.getChildAt(0);
        int width = sticker.getLayoutParams().width;
        float textSize = text.getTextSize();
        // The scale handle is pressed 40 px right of and below the sticker's centre in screen
        // coordinates.
        handle.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, cx + 40, cy + 40));
        handle.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, cx + 50, cy + 50));
        // Moving the handle 10 px further each way must widen the sticker by exactly 10 px and
        // enlarge its text.
        assertEquals(width + 10, sticker.getLayoutParams().width);
        assertTrue(text.getTextSize() > textSize);
        assertEquals(0, sticker.getRotation(), 0.01);
        handle.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, cx, cy + 80));
        // The handle's angle about the centre goes from 45 degrees at (+40, +40) to 90 degrees at
        // (0, +80), so the rotation must be 45.
        assertEquals(45, sticker.getRotation(), 0.01);

        sticker.findViewWithTag("iv_flip").performClick();
        for (String control : new String[]{"iv_border", "iv_scale", "iv_delete", "iv_flip"}) {
            assertEquals(View.INVISIBLE, sticker.findViewWithTag(control).getVisibility());
        }
        sticker.findViewWithTag("iv_delete").performClick();
        assertNull(sticker.getParent());
    }

    @Test
    public void shrinkingStopsAtHalfTheStartSize() {
        softmain_image_editor_activity editor = editorWithFrame(0);
        softTextSticker sticker = sticker(editor);
        Screens.idle();
        // Both sides are checked against start / 2 in integer division, so an odd width of 301
        // expects 150.
        int start = sticker.getLayoutParams().width;

        float[] c = centre(sticker);
        float cx = c[0], cy = c[1];
        View handle = sticker.findViewWithTag("iv_scale");
        handle.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, cx + 100, cy + 100));
        // Steps the handle inward from 100 to 20 px off the centre each way, 10 px at a time,
        // pulling the sticker well below its starting size.
        for (int d = 90; d >= 20; d -= 10) {
            handle.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, cx + d, cy + d));
        }
        // The sticker must stop at half its starting width and height, however far the handle
        // went.
        assertEquals(start / 2, sticker.getLayoutParams().width);
        assertEquals(start / 2, sticker.getLayoutParams().height);
    }

    @Test
    public void saveWritesFramePhotoAndTextAndTheSavedScreenShowsIt() {
        ViewSavedImage_Activity saved = saveEdited();
        File file = new File(saved.getIntent().getStringExtra("ss"));
        assertEquals(softmain_image_editor_activity.getSavedFolder(saved), file.getParentFile());

        Bitmap image = BitmapFactory.decodeFile(file.getPath());
        assertEquals(FRAME0, image.getPixel(2, 2));
        // A quarter across and halfway down, the yellow photo must show through the frame.
        assertEquals(Color.YELLOW, image.getPixel(image.getWidth() / 4, image.getHeight() / 2));
        int blue = 0;
        for (int px = 0; px < image.getWidth(); px++) {
            for (int py = 0; py < image.getHeight(); py++) {
                if (image.getPixel(px, py) == Color.BLUE) blue++;
            }
        }
        // Over 20 blue pixels show the text kept the colour picked in addText when drawn into the
        // file.
        assertTrue(blue > 20);
        assertEquals(image.getWidth(), Screens.shown(saved.savedImage).getWidth());
    }

    @Test
    public void savedScreenSharesTheFileAndAddNewGoesHome() {
        ViewSavedImage_Activity saved = saveEdited();
        File file = new File(saved.imagePath);

        Screens.click(saved, R.id.sharImg);
        Intent share = Screens.shared(saved);
        Screens.assertStreamOf(file, share);
        // The share text must begin with AdsIDPhoto.sharetext, as the store link is appended after
        // it.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(AdsIDPhoto.sharetext));

        Screens.click(saved, R.id.addNew);
        Screens.open(saved, softMainActivity.class);
        assertTrue(saved.isFinishing());
    }

    @Test
    public void savedScreenShowsALoadedSaveAdOnTheMainThread() throws InterruptedException {
        final Thread[] shownOn = new Thread[1];
        // An anonymous subclass of the real InterstitialAd that always reports loaded and records
        // the thread show() runs on.
        FbInterAds.facebook_Save = new com.facebook.ads.InterstitialAd(RuntimeEnvironment.getApplication(), "save") {
            @Override
            public boolean isAdLoaded() {
                return true;
            }

            @Override
            public void show() {
                shownOn[0] = Thread.currentThread();
            }
        };
        try {
            Robolectric.buildActivity(ViewSavedImage_Activity.class, new Intent().putExtra("ss", "saved.png")).setup();
            // A real-time sleep, so work the screen starts off the main thread or with a delay has
            // time to post back before the main looper is drained.
            Thread.sleep(2000);
            Screens.idle();
        } finally {
            FbInterAds.facebook_Save = null;
        }
        assertEquals(Looper.getMainLooper().getThread(), shownOn[0]);
    }
}
