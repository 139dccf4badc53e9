/*
 * Plays the quiz the way a player reaches it, through the start screen's Play button, with stored
 * progress and coins. The helpers read the board as two rows of answer slots and two rows of pool
 * letters. Letters are typed by clicking the first pool button that shows each one. Hint, bomb and
 * reset dialogs are answered through the latest alert dialog, and the main looper is then idled so
 * posted work runs before the next check. Coins are checked both on screen and in the preferences.
 * This shows each reward or charge: 10 for a solve, 8 after a letter hint, 5 per letter hint and 3
 * per bomb.
 */
package solberex.animalsquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Jobs 3 to 10 and 16: the quiz as a player runs it from the start screen. */
@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {
    private Context context;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // The host's media service: sounds created from res/raw play for 100 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        context = RuntimeEnvironment.getApplication();
        prefs = context.getSharedPreferences("animalsquiz", Context.MODE_PRIVATE);
    }

    /** Stores progress and coins, then opens the quiz through the start screen's Play button. */
    private QuizActivity play(int solved, int coins) {
        // Storing today's date means the start screen grants no daily bonus, so the coins stay
        // exactly as given.
        prefs.edit().putInt("fotki", solved).putInt("coins", coins).putString("data", today()).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnPlay).performClick();
        // Going through Play gives the quiz the exact intent that the start screen builds.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(QuizActivity.class, started).setup().get();
    }

    private static String today() {
        // Uses the yyyy-MM-dd form, the same form as the date string MainActivityTest stores.
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
    }

    private String answer(int question) {
        // Reads the answer in the default locale, so the tests here use English answers.
        return context.getString(context.getResources().getIdentifier("odp1_" + question, "string", context.getPackageName()));
    }

    /**
     * Collects the buttons of the given rows in order, first row first; every child must be a
     * Button or the cast throws.
     */
    private static List<Button> buttons(QuizActivity quiz, int... rows) {
        List<Button> result = new ArrayList<>();
        for (int row : rows) {
            LinearLayout layout = quiz.findViewById(row);
            for (int i = 0; i < layout.getChildCount(); i++) result.add((Button) layout.getChildAt(i));
        }
        return result;
    }

    /**
     * Package-visible so that LanguagesTest can read the pool of a Russian board.
     */
    static List<Button> pool(QuizActivity quiz) {
        return buttons(quiz, R.id.llLettersButton1, R.id.llLettersButton2);
    }

    private static List<Button> slots(QuizActivity quiz) {
        return buttons(quiz, R.id.llAnswerButton1, R.id.llAnswerButton2);
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Clicks the first pool button that shows the letter; a button whose letter is already placed
     * shows empty text, so a used letter cannot be picked twice. If no button matches, the test
     * fails.
     */
    private static void tap(QuizActivity quiz, char letter) {
        for (Button b : pool(quiz)) {
            if (text(b).equals(String.valueOf(letter))) {
                b.performClick();
                return;
            }
        }
        throw new AssertionError("no pool letter " + letter);
    }

    private static void type(QuizActivity quiz, String letters) {
        // Spaces are skipped because the pool has no space buttons.
        for (char c : letters.replace(" ", "").toCharArray()) tap(quiz, c);
    }

    private static void idle(long millis) {
        // Advances the main looper's clock by the given time and runs every posted task that falls
        // due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Clicks a button of the most recent alert dialog, then runs work posted for the current
     * moment so that its effect is visible to the next assertion.
     */
    private static void answerDialog(int which) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(which).performClick();
        idle(0);
    }

    private int coinsShown(QuizActivity quiz) {
        return Integer.parseInt(text(quiz.findViewById(R.id.tvCoins)));
    }

    @Test
    public void playOpensTheNextQuestionWithItsBoard() {
        QuizActivity quiz = play(2, 120);
        // With two pictures solved, the quiz opens at question 3.
        assertEquals("3/140", text(quiz.findViewById(R.id.tvLicznik)));
        assertEquals(120, coinsShown(quiz));
        ImageView foto = quiz.findViewById(R.id.ivFoto);
        assertEquals(R.drawable.a3, shadowOf(foto.getDrawable()).getCreatedFromResId());
        String answer = answer(3);
        assertEquals(answer.length(), slots(quiz).size());
        List<Button> pool = pool(quiz);
        assertEquals(20, pool.size());
        StringBuilder letters = new StringBuilder();
        for (Button b : pool) letters.append(text(b));
        // Strikes each answer letter from a copy of the pool; the letters left over are the
        // distractors.
        for (char c : answer.toCharArray()) {
            int at = letters.indexOf(String.valueOf(c));
            assertTrue("pool lacks " + c, at >= 0);
            letters.deleteCharAt(at);
        }
        // The distractors number 20 minus the answer length and come only from A to Z without Q
        // and X.
        assertTrue(letters.toString().matches("[A-PRSTUVWYZ]{" + (20 - answer.length()) + "}"));
    }

    @Test
    public void playWithEveryPictureSolvedShowsTheFullScoreMessage() {
        // With all 140 pictures solved, Play opens nothing and shows the s100 toast instead.
        prefs.edit().putInt("fotki", 140).putString("data", today()).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnPlay).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(context.getString(R.string.s100), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void solvingTwoQuestionsInARowPaysAndSavesEach() {
        QuizActivity quiz = play(0, 50);
        type(quiz, answer(1));
        // A solve pays 10 coins, 50 to 60, and both coins and progress are saved at once.
        assertEquals(60, coinsShown(quiz));
        assertEquals(1, prefs.getInt("fotki", 0));
        assertEquals(60, prefs.getInt("coins", 0));
        assertEquals(View.GONE, quiz.findViewById(R.id.llLettersButton1).getVisibility());
        Button next = quiz.findViewById(R.id.btnDalej);
        assertEquals(View.VISIBLE, next.getVisibility());
        // Next appears disabled and is enabled only after the 530 ms idle; performClick returns
        // true only when a listener ran.
        assertFalse(next.isEnabled());
        idle(530);
        assertTrue(next.performClick());
        assertEquals("2/140", text(quiz.findViewById(R.id.tvLicznik)));
        assertEquals(answer(2).length(), slots(quiz).size());
        assertEquals(20, pool(quiz).size());
        // Next hides again on the new question, and the second idle lets the new board's delayed
        // work finish before typing.
        assertEquals(View.GONE, next.getVisibility());
        idle(530);
        type(quiz, answer(2));
        assertEquals(2, prefs.getInt("fotki", 0));
        // The second solve pays another 10, so 60 becomes 70.
        assertEquals(70, prefs.getInt("coins", 0));
    }

    @Test
    public void answersOfEveryShapeLayOutInTheirRowsAndSolve() {
        // question -> letters in the first and second answer row
        int[][] shapes = {{28, 10, 2}, {26, 9, 0}, {76, 6, 5}, {78, 10, 5}, {130, 10, 7}, {131, 10, 7}, {134, 10, 6}};
        for (int[] shape : shapes) {
            // Starts one question short, so the quiz opens on the case's question; every case
            // starts with 50 coins and must show 60 after the solve.
            QuizActivity quiz = play(shape[0] - 1, 50);
            String answer = answer(shape[0]);
            // The answer text is the failure message, so a failure names the case that broke.
            assertEquals(answer, shape[1], ((LinearLayout) quiz.findViewById(R.id.llAnswerButton1)).getChildCount());
            assertEquals(answer, shape[2], ((LinearLayout) quiz.findViewById(R.id.llAnswerButton2)).getChildCount());
            type(quiz, answer);
            assertEquals(answer, 60, coinsShown(quiz));
            assertEquals(shape[0], prefs.getInt("fotki", 0));
        }
    }

    @Test
    public void wrongAnswerStaysOnTheBoardAndASlotGivesItsLetterBack() {
        QuizActivity quiz = play(0, 50);
        String answer = answer(1);
        List<Button> pool = pool(quiz);
        int placed = 0;
        for (Button b : pool) {
            // Taps pool letters that are absent from the answer, up to the answer's length, so
            // every slot fills with a wrong letter.
            if (placed < answer.length() && answer.indexOf(text(b)) < 0) {
                b.performClick();
                placed++;
            }
        }
        List<Button> slots = slots(quiz);
        // A full but wrong board pays nothing, saves no progress and keeps the pool visible.
        for (Button slot : slots) assertFalse(text(slot).isEmpty());
        assertEquals(50, coinsShown(quiz));
        assertEquals(0, prefs.getInt("fotki", 0));
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.llLettersButton1).getVisibility());
        String first = text(slots.get(0));
        long emptyBefore = pool.stream().filter(b -> text(b).isEmpty()).count();
        // Tapping a filled slot empties it and returns its letter to the pool, so one fewer pool
        // button is empty and the letter shows again.
        slots.get(0).performClick();
        assertEquals("", text(slots.get(0)));
        assertEquals(emptyBefore - 1, pool.stream().filter(b -> text(b).isEmpty()).count());
        assertTrue(pool.stream().anyMatch(b -> text(b).equals(first)));
    }

    @Test
    public void solvingTheLastQuestionOpensTheCongratulationScreen() {
        // With 139 pictures solved, the last question opens.
        QuizActivity quiz = play(139, 50);
        type(quiz, answer(140));
        idle(530);
        quiz.findViewById(R.id.btnDalej).performClick();
        // Next after the final question finishes the quiz and starts UkonczonyActivity.
        assertTrue(quiz.isFinishing());
        assertEquals(UkonczonyActivity.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void letterHintNeedsFiveCoinsAndPaysLessAfterwards() {
        QuizActivity poor = play(0, 4);
        // With 4 coins, below the 5-coin price, the hint shows sBrakMonet and charges nothing.
        poor.findViewById(R.id.btnLitera).performClick();
        assertEquals(context.getString(R.string.sBrakMonet), ShadowToast.getTextOfLatestToast());
        assertEquals(4, prefs.getInt("coins", 0));

        QuizActivity quiz = play(0, 20);
        quiz.findViewById(R.id.btnLitera).performClick();
        // After the dialog is confirmed, the letter hint costs 5 coins: 20 becomes 15.
        answerDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals(15, coinsShown(quiz));
        assertEquals(15, prefs.getInt("coins", 0));
        String answer = answer(1);
        Button hint = slots(quiz).get(0);
        // The hint fills the first slot with the answer's first letter, shown in lightGreen.
        assertEquals(answer.substring(0, 1), text(hint));
        assertEquals(context.getColor(R.color.lightGreen), hint.getCurrentTextColor());
        assertFalse(hint.isClickable()); // a tap cannot take a hint letter back
        // Solving after a hint pays 8 instead of 10, so 15 becomes 23.
        type(quiz, answer.substring(1));
        assertEquals(23, prefs.getInt("coins", 0));
        quiz.findViewById(R.id.btnLitera).performClick(); // a solved board pays no more
        assertEquals(23, prefs.getInt("coins", 0));
        assertEquals(23, coinsShown(quiz));
    }

    @Test
    public void bombRemovesOneDistractorAtATimeUntilNoneIsLeft() {
        QuizActivity poor = play(0, 2);
        // With 2 coins the bomb is refused with the same sBrakMonet toast.
        poor.findViewById(R.id.btnBomba).performClick();
        assertEquals(context.getString(R.string.sBrakMonet), ShadowToast.getTextOfLatestToast());

        QuizActivity quiz = play(27, 100);
        String answer = answer(28);
        // Question 28 has 20 minus its answer length distractors, and each bomb should remove
        // exactly one of them.
        int distractors = 20 - answer.length();
        for (int i = 1; i <= distractors; i++) {
            quiz.findViewById(R.id.btnBomba).performClick();
            answerDialog(AlertDialog.BUTTON_POSITIVE);
            // After i bombs, the coins are 100 minus 3 times i and 20 minus i pool letters still
            // show.
            assertEquals(100 - 3 * i, prefs.getInt("coins", 0));
            assertEquals(20 - i, pool(quiz).stream().filter(b -> !text(b).isEmpty()).count());
        }
        // Once no distractor is left, a confirmed bomb shows sZleLiterki and charges nothing.
        quiz.findViewById(R.id.btnBomba).performClick();
        answerDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals(context.getString(R.string.sZleLiterki), ShadowToast.getTextOfLatestToast());
        assertEquals(100 - 3 * distractors, prefs.getInt("coins", 0));
        // Typing still solves the question because the bombs took only distractors.
        type(quiz, answer);
        assertEquals(28, prefs.getInt("fotki", 0));
    }

    @Test
    public void clearEntryReturnsThePlayersLettersAndKeepsHints() {
        QuizActivity quiz = play(2, 50);
        String answer = answer(3);
        // The hint places the first letter, and the player then types the answer's second and
        // third letters.
        quiz.findViewById(R.id.btnLitera).performClick();
        answerDialog(AlertDialog.BUTTON_POSITIVE);
        type(quiz, answer.substring(1, 3));
        quiz.findViewById(R.id.btnReset).performClick();
        // Declining the reset keeps the typed letters, so slot 1 still holds the answer's second
        // letter.
        answerDialog(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(answer.substring(1, 2), text(slots(quiz).get(1)));
        quiz.findViewById(R.id.btnReset).performClick();
        // Confirming clears only the player's letters: the hint letter stays in slot 0 and out of
        // the pool, so 19 pool letters show.
        answerDialog(AlertDialog.BUTTON_POSITIVE);
        List<Button> slots = slots(quiz);
        assertEquals(answer.substring(0, 1), text(slots.get(0)));
        for (Button slot : slots.subList(1, slots.size())) assertEquals("", text(slot));
        assertEquals(19, pool(quiz).stream().filter(b -> !text(b).isEmpty()).count());
    }

    @Test
    public void soundChoiceTogglesItsIconAndIsKept() {
        QuizActivity quiz = play(0, 50);
        Button sound = quiz.findViewById(R.id.btnSound);
        // Sound is on by default.
        assertEquals(R.drawable.case_sound_on, shadowOf(sound.getBackground()).getCreatedFromResId());
        sound.performClick();
        // A tap saves false and switches the icon to the off state.
        assertFalse(prefs.getBoolean("sound", true));
        assertEquals(R.drawable.case_sound_off, shadowOf(sound.getBackground()).getCreatedFromResId());
        type(quiz, answer(1));
        // A new quiz reads the saved choice, and tapping again saves true.
        QuizActivity again = play(1, 50);
        Button kept = again.findViewById(R.id.btnSound);
        assertEquals(R.drawable.case_sound_off, shadowOf(kept.getBackground()).getCreatedFromResId());
        kept.performClick();
        assertTrue(prefs.getBoolean("sound", false));
    }

    @Test
    public void tappingThePictureZoomsItAndATapClosesIt() {
        QuizActivity quiz = play(4, 50);
        // Four pictures are solved, so the zoom dialog shows a5, the same picture as the board; a
        // tap on the zoomed image closes the dialog.
        quiz.findViewById(R.id.ivFoto).performClick();
        Dialog zoom = ShadowDialog.getLatestDialog();
        assertTrue(zoom.isShowing());
        ImageView image = zoom.findViewById(R.id.ivZoom);
        assertEquals(R.drawable.a5, shadowOf(image.getDrawable()).getCreatedFromResId());
        image.performClick();
        assertFalse(zoom.isShowing());
    }

    @Test
    public void leavingAsksOnlyAfterABoughtHint() {
        QuizActivity plain = play(0, 50);
        // Without a bought hint, both the back key and the back arrow leave at once.
        plain.onBackPressed();
        assertTrue(plain.isFinishing());
        QuizActivity arrow = play(0, 50);
        arrow.findViewById(R.id.ivBack).performClick();
        assertTrue(arrow.isFinishing());

        QuizActivity quiz = play(0, 50);
        quiz.findViewById(R.id.btnLitera).performClick();
        answerDialog(AlertDialog.BUTTON_POSITIVE);
        // After a hint, leaving asks first with an sWyjscie dialog: Negative keeps the quiz open,
        // and the arrow followed by Positive leaves.
        quiz.onBackPressed();
        assertEquals(context.getString(R.string.sWyjscie), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        answerDialog(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(quiz.isFinishing());
        quiz.findViewById(R.id.ivBack).performClick();
        answerDialog(AlertDialog.BUTTON_POSITIVE);
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void congratulationScreenShowsItsTextAndClosesOnTheImage() {
        // Built directly, without an intent, to check the screen on its own.
        UkonczonyActivity done = Robolectric.buildActivity(UkonczonyActivity.class).setup().get();
        assertEquals(context.getString(R.string.sGratulacje), text(done.findViewById(R.id.txtGratulacje)));
        done.findViewById(R.id.ivUkonczKoniec).performClick();
        assertTrue(done.isFinishing());
    }
}
