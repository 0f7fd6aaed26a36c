/*
 * Robolectric tests of the launch path: Splash must open HomeScreen after a delay and then finish,
 * and HomeScreen's two buttons must start the scanner and restored screens. The main looper's
 * clock is advanced by hand with idleFor, so delayed posts run only when the test reaches their
 * time.
 */
package cytetra.photorecovery.photorecovery;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cytetra.photorecovery.photorecovery.Activities.HomeScreen;
import cytetra.photorecovery.photorecovery.Activities.RestoredFilesActivity;
import cytetra.photorecovery.photorecovery.Activities.ScannerImagesActivity;
import cytetra.photorecovery.photorecovery.Activities.Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Starts the app as its launcher does: Splash, then HomeScreen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashOpensHomeScreenAfterTwoSecondsAndFinishes() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // 1900 ms is just short of the 2000 ms mark, so no activity may have started yet; the next
        // 100 ms reach it exactly.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        // getNextStartedActivity removes the intent it returns, so each check sees only starts
        // made since the previous one.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeScreen.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The Splash intent is passed in so HomeScreen starts as it would after launch, and its
        // scan button must be laid out and shown.
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class, next).setup().get();
        assertTrue(home.findViewById(R.id.btnScan).isShown());
    }

    @Test
    public void homeScreenButtonsOpenScannerAndRestoredPhotos() {
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        // performClick runs the listener at once; the two checks stay apart because each read
        // consumes its intent.
        home.findViewById(R.id.btnScan).performClick();
        assertEquals(ScannerImagesActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.btnRestored).performClick();
        assertEquals(RestoredFilesActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
