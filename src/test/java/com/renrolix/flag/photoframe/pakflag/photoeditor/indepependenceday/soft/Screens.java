/*
 * Static helpers that drive the app's screens as a user would and read what those screens started.
 * click and answer press a view or a dialog button and then run the main looper, so the effect is
 * in place before the caller checks it. open and shared each take the next intent from the
 * shadow's queue of started screens, so calls must follow the order in which the app started them.
 */
package com.renrolix.flag.photoframe.pakflag.photoeditor.indepependenceday.soft;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.widget.ImageView;

import org.robolectric.Robolectric;

import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Moves through the app's screens as the app itself joins them. */
class Screens {

    /** Opens the earliest started screen not yet taken, with the intent it was started with. */
    static <T extends Activity> T open(Activity from, Class<T> screen) {
        // Removes the intent from the queue, so each started screen is opened once; if nothing was
        // started, next is null and the test fails on the next line.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Presses a button of the dialog on screen. */
    static void answer(int which) {
        // The dialog shown last, which is the one opened by the preceding click or press.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(which).performClick();
        idle();
    }

    static void idle() {
        // Runs only the tasks that are due now and doesn't move the clock, which is why
        // StartPathTest uses idleFor for the splash's delayed start.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent inside the earliest started chooser not yet taken. */
    static Intent shared(Activity from) {
        Intent chooser = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** The FileProvider content URI that the sharing screens must send for a saved image. */
    static void assertStreamOf(File saved, Intent share) {
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.renrolix.flag.photoframe.pakflag.photoeditor.provider/saved/saved/" + saved.getName(),
                stream.toString());
    }

    /**
     * FileProvider keeps the roots it found in a static cache, which outlives a test, while
     * Robolectric gives each test new folders; a test that shares starts with none cached.
     */
    static void forgetFileProviderRoots() throws ReflectiveOperationException {
        // Looked up by its private name through reflection, so a FileProvider without that field
        // makes the @Before throw.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    static Bitmap shown(ImageView view) {
        // Throws ClassCastException unless the view holds a BitmapDrawable.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }
}
