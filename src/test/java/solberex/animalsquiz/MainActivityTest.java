/*
 * Drives the start screen and checks its score line, the collected-pictures button, the once-a-day
 * coin bonus, the buttons that open other screens, Rate and the back key. The tests write the same
 * preferences file the app reads, then build a fresh MainActivity with start(), which reads those
 * values again. Each test checks the result either on the views or by reading the preferences
 * back. Clicks are checked through Robolectric's record of started activities and shown dialogs.
 */
package solberex.animalsquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 1, 2, 14 and 15: the start screen, its daily bonus, Rate and the back key. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Context context;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // This is the preferences file the app reads, so values written here are seen by the next
        // activity built.
        prefs = context.getSharedPreferences("animalsquiz", Context.MODE_PRIVATE);
    }

    private MainActivity start() {
        // setup runs the activity through create, start and resume and makes it visible; each call
        // gives a new activity that reads the preferences again.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void startScreenShowsScoreAndHidesCollectedUntilAPictureIsSolved() {
        MainActivity none = start();
        // With empty preferences the score is 0% and the collected-pictures button stays hidden.
        assertEquals("Your score 0%", text(none.findViewById(R.id.tvTwojWynik)));
        assertEquals(View.GONE, none.findViewById(R.id.btnZdobyte).getVisibility());
        assertTrue(none.findViewById(R.id.adReklama) instanceof AdView);

        prefs.edit().putInt("fotki", 1).commit();
        MainActivity one = start();
        assertEquals(View.VISIBLE, one.findViewById(R.id.btnZdobyte).getVisibility());

        prefs.edit().putInt("fotki", 70).commit();
        // 70 of 140 pictures solved gives 50%.
        assertEquals("Your score 50%", text(start().findViewById(R.id.tvTwojWynik)));
    }

    @Test
    public void startScreenOpensInTheSavedLanguage() {
        prefs.edit().putString("jezyk", "de").commit();
        MainActivity main = start();
        // With de stored, the start screen's texts come out in German without any other step.
        assertEquals("Dein Ergebnis 0%", text(main.findViewById(R.id.tvTwojWynik)));
        assertEquals("Spielen", text(main.findViewById(R.id.btnPlay)));
    }

    @Test
    public void firstStartOfTheDayAddsFiftyCoinsOnce() {
        start();
        // On a first start with fresh preferences the stored total becomes 450 and the bonus
        // dialog shows.
        assertEquals(450, prefs.getInt("coins", 0));
        AlertDialog bonus = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(bonus.isShowing());
        assertEquals(context.getString(R.string.sBonusMonetyDzienny), shadowOf(bonus).getMessage());
        bonus.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // A second start on the same day leaves the total at 450, and the latest dialog is still
        // the dismissed one, so no new bonus dialog was shown.
        start();
        assertEquals(450, prefs.getInt("coins", 0));
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // An older stored date counts as a new day, so 100 coins become 150.
        prefs.edit().putString("data", "2020-01-01").putInt("coins", 100).commit();
        start();
        assertEquals(150, prefs.getInt("coins", 0));
    }

    @Test
    public void startScreenButtonsOpenTheirScreens() {
        // One picture is marked solved so that the collected-pictures button is visible and can be
        // clicked.
        prefs.edit().putInt("fotki", 1).commit();
        MainActivity main = start();
        int[] buttons = {R.id.btnPlay, R.id.btnZdobyte, R.id.btnSettings};
        Class<?>[] screens = {QuizActivity.class, ZdobyteActivity.class, OpcjeActivity.class};
        // One view per target screen; finding it shows that the started intent builds a working
        // screen.
        int[] views = {R.id.llLettersButton1, R.id.tvOdpowiedz, R.id.btnJezyk};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // asSubclass narrows the Class<?> to the Activity type that buildActivity requires.
            assertNotNull(Robolectric.buildActivity(screens[i].asSubclass(android.app.Activity.class), intent)
                    .setup().get().findViewById(views[i]));
        }
    }

    @Test
    public void rateOpensTheStoreListingOnlyWhenAStoreHandlesIt() {
        MainActivity main = start();
        main.findViewById(R.id.btnOcena).performClick();
        // With no app registered for market links, the click starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());

        ComponentName store = new ComponentName("store.app", "store.app.Listing");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("market");
        // Registers a made-up store activity that accepts VIEW intents with the market scheme, so
        // the store intent now resolves and the click starts it.
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(store);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(store, filter);
        main.findViewById(R.id.btnOcena).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=solberex.animalsquiz"), started.getData());
    }

    @Test
    public void backLeavesAtOnceOrOnTheSecondPressByExitMode() {
        MainActivity main = start();
        // exitMode is package-visible and set directly; in mode 0 the first back press finishes
        // the screen.
        main.exitMode = 0;
        main.onBackPressed();
        assertTrue(main.isFinishing());
        // In modes 1 and 2 the first press is ignored and the second press finishes the screen.
        for (int mode = 1; mode <= 2; mode++) {
            MainActivity twice = start();
            twice.exitMode = mode;
            twice.onBackPressed();
            assertFalse(twice.isFinishing());
            twice.onBackPressed();
            assertTrue(twice.isFinishing());
        }
    }
}
