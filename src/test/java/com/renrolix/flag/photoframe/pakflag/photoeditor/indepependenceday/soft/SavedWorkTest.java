/*
 * Robolectric tests of the saved-work gallery and its full-image view. savedWork writes
 * solid-colour PNGs into the app's saved folder, opens home, taps My Work and builds the gallery
 * from the intent that tap started. Each test then presses a cell's button, answers the
 * confirmation dialog through Screens, and checks the shadow wallpaper, the files on disk, the
 * shared URI or the screen started next. The files array ties each grid position to the file
 * behind it, and started screens must be taken in the order the app starts them.
 */
package com.renrolix.flag.photoframe.pakflag.photoeditor.indepependenceday.soft;

import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.GridView;

import com.renrolix.flag.photoframe.pakflag.photoeditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * NATIVE graphics mode gives bitmaps real pixels, which the colour checks need once a PNG has been
 * written, read back by the app and sampled with getPixel.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavedWorkTest {

    /**
     * Filled by savedWork, where index i is frame_i.png; the tests take grid position i to show
     * files[i], so cell 1 is the green image.
     */
    private final File[] files = new File[2];

    /** Saves a red and a green image, then opens the saved work from home. */
    private softMySaveWork_Activity savedWork(int images) throws IOException {
        // There are only two colours and two file slots, so images must be 0, 1 or 2; 3 would
        // throw ArrayIndexOutOfBoundsException.
        int[] colors = {Color.RED, Color.GREEN};
        for (int i = 0; i < images; i++) {
            Bitmap image = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
            image.eraseColor(colors[i]);
            // Uses the app's own getSavedFolder, so the files land in the folder the gallery
            // lists.
            files[i] = new File(softmain_image_editor_activity.getSavedFolder(RuntimeEnvironment.getApplication()), "frame_" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(files[i])) {
                image.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        softMainActivity home = Robolectric.buildActivity(softMainActivity.class).setup().get();
        Screens.click(home, R.id.btnMyWork);
        softMySaveWork_Activity work = Screens.open(home, softMySaveWork_Activity.class);
        Screens.idle();
        return work;
    }

    private static GridView grid(softMySaveWork_Activity work) {
        return work.findViewById(R.id.gridview);
    }

    /**
     * getChildAt counts laid-out children, which matches the adapter position only because both
     * cells fit and the first one shown is 0. The idle lets the click's dialog or started screen
     * appear before the caller answers it or takes it.
     */
    private static void press(softMySaveWork_Activity work, int position, int button) {
        grid(work).getChildAt(position).findViewById(button).performClick();
        Screens.idle();
    }

    private static Bitmap wallpaper() {
        // Reads the bitmap the shadow WallpaperManager recorded for FLAG_SYSTEM; it is null until
        // the app sets one, which the first wallpaper check relies on.
        return shadowOf(WallpaperManager.getInstance(RuntimeEnvironment.getApplication())).getBitmap(WallpaperManager.FLAG_SYSTEM);
    }

    @Before
    public void forgetFileProviderRoots() throws ReflectiveOperationException {
        Screens.forgetFileProviderRoots();
    }

    @Test
    public void setWallpaperYesSetsThatImageAndNoLeavesIt() throws IOException {
        softMySaveWork_Activity work = savedWork(2);
        press(work, 1, R.id.setbutton);
        // Answering No must set nothing, so the wallpaper stays null and the next press asks
        // again.
        Screens.answer(DialogInterface.BUTTON_NEGATIVE);
        assertNull(wallpaper());

        press(work, 1, R.id.setbutton);
        Screens.answer(DialogInterface.BUTTON_POSITIVE);
        // Cell 1 is frame_1.png, filled green, so a green top-left pixel shows the tapped cell's
        // image was set rather than cell 0's red one.
        assertEquals(Color.GREEN, wallpaper().getPixel(0, 0));
    }

    @Test
    public void deleteYesRemovesThatFileAndNoKeepsIt() throws IOException {
        softMySaveWork_Activity work = savedWork(2);
        press(work, 0, R.id.deletebutton);
        Screens.answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(files[0].exists());

        press(work, 0, R.id.deletebutton);
        Screens.answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(files[0].exists());
        assertTrue(files[1].exists());
        // A confirmed delete makes the gallery start itself again; open takes that intent, and the
        // new grid lists the one file left.
        assertEquals(1, grid(Screens.open(work, softMySaveWork_Activity.class)).getAdapter().getCount());
    }

    @Test
    public void shareSendsThatCellsFile() throws IOException {
        softMySaveWork_Activity work = savedWork(2);
        press(work, 1, R.id.sharebutton);
        Screens.assertStreamOf(files[1], Screens.shared(work));
    }

    @Test
    public void tappedCellOpensItsFullViewWithTheSameActions() throws IOException {
        softMySaveWork_Activity work = savedWork(2);
        GridView grid = grid(work);
        // Position 1 and id 1 act as a tap on the second, green cell; the gallery must start the
        // full view, which is then built from that intent.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        softImage_Edit_Activity full = Screens.open(work, softImage_Edit_Activity.class);
        assertEquals(Color.GREEN, Screens.shown(full.iv_full_image_view).getPixel(0, 0));

        Screens.click(full, R.id.sharebutton);
        Screens.assertStreamOf(files[1], Screens.shared(full));

        Screens.click(full, R.id.setbutton);
        Screens.answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Color.GREEN, wallpaper().getPixel(0, 0));
        // Setting the wallpaper from the full view starts the gallery. Taking that intent here
        // removes it from the queue, so the open after the delete sees only the delete's intent.
        Screens.open(full, softMySaveWork_Activity.class);

        Screens.click(full, R.id.deletebutton);
        Screens.answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(files[1].exists());
        Screens.click(full, R.id.deletebutton);
        Screens.answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(files[1].exists());
        // A confirmed delete finishes the full view and, as the next open checks, starts the
        // gallery.
        assertTrue(full.isFinishing());
        Screens.open(full, softMySaveWork_Activity.class);
    }

    @Test
    public void noSavedImageGivesAnEmptyGrid() throws IOException {
        // With no file written the grid is empty; this rests on each test getting fresh folders,
        // so files saved by other tests don't show.
        assertEquals(0, grid(savedWork(0)).getAdapter().getCount());
    }
}
