/*
 * Robolectric tests of the path from the privacy screen to home. Once the box is ticked and start
 * is pressed, the privacy screen finishes and starts the splash, which starts home after a delay.
 * An unticked box only brings a toast, acceptance is remembered for later launches, and home's two
 * buttons start the frames and saved-work screens. Screens.open takes each started screen in turn
 * and checks its class.
 */
package com.renrolix.flag.photoframe.pakflag.photoeditor.indepependenceday.soft;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import com.renrolix.flag.photoframe.pakflag.photoeditor.R;
import com.renrolix.flag.photoframe.pakflag.photoeditor.indepependenceday.soft.photo_filters.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    private SoftPrivacyActivity launch() {
        return Robolectric.buildActivity(SoftPrivacyActivity.class).setup().get();
    }

    /**
     * Ticks the box directly rather than by clicking it.
     */
    private SoftPrivacyActivity accept() {
        SoftPrivacyActivity privacy = launch();
        ((CheckBox) privacy.findViewById(R.id.checkbox)).setChecked(true);
        Screens.click(privacy, R.id.btn_start);
        return privacy;
    }

    @Test
    public void acceptingShowsSplashThenHome() {
        SoftPrivacyActivity privacy = accept();
        assertTrue(privacy.isFinishing());
        SplashActivity splash = Screens.open(privacy, SplashActivity.class);

        // The splash starts nothing at once, because its move to home is delayed.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Moves the main looper's clock two seconds forward, which runs the splash's delayed start
        // of home; a plain idle would not run it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Screens.open(splash, softMainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startWithoutTickedBoxOnlyToasts() {
        SoftPrivacyActivity privacy = launch();
        CheckBox checkbox = privacy.findViewById(R.id.checkbox);
        checkbox.setChecked(true);
        // Ticking and then unticking shows that start reads the box's current state, not whether
        // it was ever ticked.
        checkbox.setChecked(false);
        Screens.click(privacy, R.id.btn_start);

        assertEquals("Please allow the privacy policy.", ShadowToast.getTextOfLatestToast());
        assertFalse(privacy.isFinishing());
        assertNull(shadowOf(privacy).getNextStartedActivity());
    }

    @Test
    public void laterLaunchGoesStraightToSplash() {
        // The first acceptance is remembered, so a fresh privacy screen finishes at once and
        // starts the splash.
        accept();
        SoftPrivacyActivity again = launch();
        assertTrue(again.isFinishing());
        Screens.open(again, SplashActivity.class);
    }

    @Test
    public void policyLinkOpensThePage() {
        SoftPrivacyActivity privacy = launch();
        Screens.click(privacy, R.id.privacy_link);
        Intent page = shadowOf(privacy).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // Only the scheme is checked, not the page's address.
        assertEquals("https", page.getData().getScheme());
    }

    @Test
    public void homeOpensFramesAndSavedWork() {
        softMainActivity home = Robolectric.buildActivity(softMainActivity.class).setup().get();
        Screens.click(home, R.id.btnFrames);
        Screens.open(home, softFramesActivity.class);
        Screens.click(home, R.id.btnMyWork);
        // The two starts are taken in click order, frames first.
        Screens.open(home, softMySaveWork_Activity.class);
    }
}
