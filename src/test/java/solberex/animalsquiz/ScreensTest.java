/*
 * Checks the collected-pictures screen, the settings reset, the language choice and the language
 * picker. The collected-pictures tests write how many pictures are solved and the last viewed
 * position, then page through the screen. They check after each step that the counter, picture and
 * answer agree and that paging stops at both ends. Other tests confirm or decline the settings
 * dialogs and then read the preferences back. One test pauses and stops a start screen, changes
 * the language on the settings screen, and resumes the start screen to check that it follows the
 * change.
 */
package solberex.animalsquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 11, 12, 13 and 17: collected pictures, reset, language and the language picker. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Uses the same order as LanguagesTest.CODES and FLAGS, so FLAGS[i] belongs in FLAG_VIEWS[i].
     */
    static final int[] FLAG_VIEWS = {R.id.imgUK, R.id.imgFR, R.id.imgPT, R.id.imgPL, R.id.imgRU, R.id.imgDE,
            R.id.imgIT, R.id.imgES, R.id.imgNB, R.id.imgSV, R.id.imgNL};
    private Context context;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        prefs = context.getSharedPreferences("animalsquiz", Context.MODE_PRIVATE);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static int drawableOf(View image) {
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    /**
     * Picture k of n shows the counter k/n, drawable a<k> and answer odp1_k; Next is enabled only
     * before the last picture and Previous only after the first.
     */
    private void assertShows(ZdobyteActivity screen, int k, int n) {
        assertEquals(k + "/" + n, text(screen.findViewById(R.id.tvLicznik)));
        assertEquals(context.getResources().getIdentifier("a" + k, "drawable", context.getPackageName()),
                drawableOf(screen.findViewById(R.id.ivFoto)));
        assertEquals(context.getString(context.getResources().getIdentifier("odp1_" + k, "string", context.getPackageName())),
                text(screen.findViewById(R.id.tvOdpowiedz)));
        assertEquals(k < n, screen.findViewById(R.id.imgNext).isEnabled());
        assertEquals(k > 1, screen.findViewById(R.id.imgPrev).isEnabled());
    }

    @Test
    public void collectedPicturesPageBetweenTheEndsAndReopenWhereLeft() {
        // Three pictures collected with stored position 2, so the screen opens on picture 2.
        prefs.edit().putInt("fotki", 3).putInt("pozView", 2).commit();
        ZdobyteActivity screen = Robolectric.buildActivity(ZdobyteActivity.class).setup().get();
        assertShows(screen, 2, 3);
        screen.findViewById(R.id.imgNext).performClick();
        assertShows(screen, 3, 3);
        screen.findViewById(R.id.imgPrev).performClick();
        screen.findViewById(R.id.imgPrev).performClick();
        // Two Previous clicks from 3 reach 1, where Previous turns disabled.
        assertShows(screen, 1, 3);
        screen.findViewById(R.id.imgNext).performClick();
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        // The back key stores the position, 2, when the screen finishes.
        assertEquals(2, prefs.getInt("pozView", 0));

        ActivityController<ZdobyteActivity> again = Robolectric.buildActivity(ZdobyteActivity.class).setup();
        assertShows(again.get(), 2, 3);
        again.get().findViewById(R.id.imgNext).performClick();
        again.get().findViewById(R.id.ivBack).performClick();
        assertTrue(again.get().isFinishing());
        // The position is read after pause, so the stored 3 is the value saved by the time the
        // screen is paused.
        again.pause();
        assertEquals(3, prefs.getInt("pozView", 0));
    }

    @Test
    public void collectedPictureZoomsAndATapClosesIt() {
        prefs.edit().putInt("fotki", 2).putInt("pozView", 2).commit();
        ZdobyteActivity screen = Robolectric.buildActivity(ZdobyteActivity.class).setup().get();
        screen.findViewById(R.id.ivFoto).performClick();
        Dialog zoom = ShadowDialog.getLatestDialog();
        assertEquals(R.drawable.a2, drawableOf(zoom.findViewById(R.id.ivZoom)));
        zoom.findViewById(R.id.ivZoom).performClick();
        assertFalse(zoom.isShowing());
    }

    @Test
    public void resetAsksThenRestoresTheDefaults() {
        // Non-default values, so the reset's effect is visible.
        prefs.edit().putInt("coins", 300).putInt("fotki", 12).putInt("pozView", 5).putString("jezyk", "fr").commit();
        OpcjeActivity settings = Robolectric.buildActivity(OpcjeActivity.class).setup().get();
        settings.findViewById(R.id.btnReset).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs the work posted by the dialog click; declining leaves every value as it was.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(300, prefs.getInt("coins", 0));
        assertEquals(12, prefs.getInt("fotki", 0));

        settings.findViewById(R.id.btnReset).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming restores 50 coins, 0 solved, position 1 and jezyk brak, then shows
        // sZresetowano; the -1 default tells a stored 0 apart from a missing key.
        assertEquals(50, prefs.getInt("coins", 0));
        assertEquals(0, prefs.getInt("fotki", -1));
        assertEquals(1, prefs.getInt("pozView", 0));
        assertEquals("brak", prefs.getString("jezyk", ""));
        assertEquals(settings.getString(R.string.sZresetowano), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void choosingALanguageAppliesAndSavesItAndTheStartScreenFollowsOnce() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The start screen is paused and stopped so that it stays in the background while settings
        // open on top, and it is later restarted.
        main.pause().stop();
        OpcjeActivity settings = Robolectric.buildActivity(OpcjeActivity.class).setup().get();
        assertEquals("Settings", text(settings.findViewById(R.id.tvSettings)));
        assertEquals(R.drawable.uk, drawableOf(settings.findViewById(R.id.imgFlaga)));
        settings.findViewById(R.id.btnJezyk).performClick();
        Dialog flags = ShadowDialog.getLatestDialog();
        // Each of the eleven flags in the dialog has a drawable.
        for (int id : FLAG_VIEWS) assertNotNull(((ImageView) flags.findViewById(id)).getDrawable());
        flags.findViewById(R.id.imgDE).performClick();
        assertFalse(flags.isShowing());
        // Choosing German closes the dialog and saves both the code and the zmianaJezyk flag.
        assertEquals("de", prefs.getString("jezyk", ""));
        assertTrue(prefs.getBoolean("zmianaJezyk", false));
        // The settings screen relabels itself in German at once, without being rebuilt.
        assertEquals("Einstellungen", text(settings.findViewById(R.id.tvSettings)));
        assertEquals(R.drawable.germany, drawableOf(settings.findViewById(R.id.imgFlaga)));
        assertEquals("Sprache", text(settings.findViewById(R.id.btnJezyk)));

        main.restart().resume();
        // On restart the start screen clears zmianaJezyk and shows German, so it reacts to one
        // change only once.
        assertFalse(prefs.getBoolean("zmianaJezyk", true));
        assertEquals("Dein Ergebnis 0%", text(main.get().findViewById(R.id.tvTwojWynik)));
        assertEquals("Spielen", text(main.get().findViewById(R.id.btnPlay)));
    }

    @Test
    public void languagePickerScreenShowsTheElevenFlags() {
        JezykiActivity picker = Robolectric.buildActivity(JezykiActivity.class).setup().get();
        for (int i = 0; i < LanguagesTest.FLAGS.length; i++) {
            // The picker shows the flags of FLAGS in the FLAG_VIEWS order.
            assertEquals(LanguagesTest.FLAGS[i], drawableOf(picker.findViewById(FLAG_VIEWS[i])));
        }
    }
}
