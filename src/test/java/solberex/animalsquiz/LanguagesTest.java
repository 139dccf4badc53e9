/*
 * Checks that each of the eleven languages reaches every screen and that every language's quiz
 * answers fit the board. The helper in builds Resources for one locale, and answer reads the
 * string for a question from them. The tests then compare what the screens show with the strings
 * of that locale. The first test stores a language and progress in the preferences before it
 * builds each screen. The second picks Russian through the settings flag dialog. The third reads
 * all 140 answers in every language without opening any screen.
 */
package solberex.animalsquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Locale;

/** Job 13 across the eleven languages: each screen opens in the chosen one, answers included. */
@RunWith(RobolectricTestRunner.class)
public class LanguagesTest {
    /**
     * CODES, FLAGS and ScreensTest.FLAG_VIEWS use one index order, so index i names the same
     * language in all three arrays; ScreensTest reads FLAGS directly.
     */
    static final String[] CODES = {"en", "fr", "pt", "pl", "ru", "de", "it", "es", "nb", "sv", "nl"};
    static final int[] FLAGS = {R.drawable.uk, R.drawable.france, R.drawable.brazil, R.drawable.poland,
            R.drawable.russia, R.drawable.germany, R.drawable.italy, R.drawable.spain, R.drawable.norway,
            R.drawable.sweden, R.drawable.netherlands};

    /**
     * Copies the application's configuration before setting the locale, so the shared
     * configuration is left as it is and only the returned Resources read strings in that
     * language.
     */
    private static Resources in(String code) {
        Configuration conf = new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        conf.setLocale(new Locale(code));
        return RuntimeEnvironment.getApplication().createConfigurationContext(conf).getResources();
    }

    /**
     * Looks up the string named odp1_ plus the question number; an unknown name gives identifier
     * 0, and getString then throws, which fails the test.
     */
    private static String answer(Resources res, int question) {
        return res.getString(res.getIdentifier("odp1_" + question, "string", "solberex.animalsquiz"));
    }

    private static int letters(LinearLayout row) {
        return row.getChildCount();
    }

    @Test
    public void everyScreenOpensInTheSavedLanguage() {
        // Gives every media source the same 100 ms length that QuizActivityTest sets, before any
        // quiz screen is built in the loop.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("animalsquiz", Context.MODE_PRIVATE);
        for (int i = 0; i < CODES.length; i++) {
            Resources res = in(CODES[i]);
            // Each locale's Jezyk string equals its own code, which shows that the lookup reached
            // that language's resources and did not fall back to the default ones.
            assertEquals(CODES[i], res.getString(R.string.Jezyk));
            // With 24 pictures solved, the quiz opens at question 25 and the start screen shows
            // 17%, since 24 of 140 is about 17.1%.
            prefs.edit().putString("jezyk", CODES[i]).putInt("fotki", 24).commit();
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertEquals(res.getString(R.string.sTwojWynik) + " 17%", ((TextView) main.findViewById(R.id.tvTwojWynik)).getText().toString());
            OpcjeActivity settings = Robolectric.buildActivity(OpcjeActivity.class).setup().get();
            assertEquals(res.getString(R.string.sSettings), ((TextView) settings.findViewById(R.id.tvSettings)).getText().toString());
            assertEquals(FLAGS[i], shadowOf(((ImageView) settings.findViewById(R.id.imgFlaga)).getDrawable()).getCreatedFromResId());
            QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class).setup().get();
            // Spaces are dropped because the two answer rows hold only letter slots: a two-word
            // answer of four letters each fills eight slots.
            String answer = answer(res, 25).replace(" ", "");
            // CODES[i] is the failure message, so a failure names the language whose board came
            // out wrong.
            assertEquals(CODES[i], answer.length(), letters(quiz.findViewById(R.id.llAnswerButton1)) + letters(quiz.findViewById(R.id.llAnswerButton2)));
        }
    }

    @Test
    public void russianChosenInSettingsDealsCyrillicDistractors() {
        OpcjeActivity settings = Robolectric.buildActivity(OpcjeActivity.class).setup().get();
        // Clicking the Russian flag in the dialog is the only step that switches the language;
        // nothing is solved, so the quiz opens at question 1.
        settings.findViewById(R.id.btnJezyk).performClick();
        Dialog flags = ShadowDialog.getLatestDialog();
        flags.findViewById(R.id.imgRU).performClick();
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class).setup().get();
        String answer = answer(in("ru"), 1);
        LinearLayout row = quiz.findViewById(R.id.llAnswerButton1);
        assertEquals(answer.length(), letters(row));
        StringBuilder pool = new StringBuilder();
        for (Button letter : QuizActivityTest.pool(quiz)) pool.append(QuizActivityTest.text(letter));
        // Strikes one pool letter for each answer letter; if the pool lacks a letter, indexOf
        // gives -1 and deleteCharAt throws, failing the test.
        for (char c : answer.toCharArray()) pool.deleteCharAt(pool.indexOf(String.valueOf(c)));
        // The letters left must be exactly 20 minus the answer length, all uppercase Cyrillic from
        // А to Я.
        assertTrue(pool.toString(), pool.toString().matches("[\u0410-\u042F]{" + (20 - answer.length()) + "}"));
    }

    @Test
    public void everyLanguagesAnswersFitTheBoard() {
        for (String code : CODES) {
            Resources res = in(code);
            // Every one of the 140 answers in every language must satisfy the limits the board
            // relies on.
            for (int q = 1; q <= 140; q++) {
                String answer = answer(res, q);
                String what = code + " " + q + " " + answer;
                // At most 20 letters, the size of the letter pool.
                assertTrue(what, answer.replace(" ", "").length() <= 20);
                // At most three words.
                assertTrue(what, answer.split(" ").length <= 3);
                // Only uppercase letters and spaces: the Cyrillic А to Я range for Russian, and
                // any Unicode uppercase letter otherwise.
                assertTrue(what, answer.matches(code.equals("ru") ? "[\u0410-\u042F ]+" : "[\\p{Lu} ]+"));
            }
        }
    }
}
