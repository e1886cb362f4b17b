/*
 * Robolectric tests that drive the real activity through its screens by view id, and that check
 * the quiz logic directly. launch starts MainActivity with a QuizArgs extra under "quizargs".
 * shown idles the main looper so pending fragment transactions run, then returns the fragment in
 * the content view. click and answer both go through shown, so each assertion sees the screen
 * after the transition. The UI tests depend on what each quiz name loads: "capitals" has known
 * questions and answers, "empty" raises the empty-quiz dialog, and "missing" loads nothing.
 */
package app.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.seattleclouds.modules.quiz.model.QuizArgs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import quizcommon.QuizItem;

import quizlogic.AnswerChecker;
import quizlogic.QuizController;

import quizviewmodel.QuizViewModel;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    private MainActivity activity;

    private void launch(String quizName, String resultBackgroundColor) {
        // defaults is 0, so every value is kept as given; the zero sizes and null styles leave the
        // question, answer and result views unstyled.
        QuizArgs args = new QuizArgs(quizName, false, "Capitals", null, null, "#336699", "bold", 30, "serif", null, 0,
                null, null, 0, null, resultBackgroundColor, "italic", 0, null, 0, null);
        activity = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("quizargs", args)).setup().get();
    }

    private Fragment shown() {
        // Without idling, committed transactions and posted work have not run yet, so
        // findFragmentById could still return the previous fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private int background() {
        // Expects the shown screen's background to be a ColorDrawable, which applyBackground sets
        // only when a color was given.
        return ((ColorDrawable) shown().requireView().getBackground()).getColor();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shown();
    }

    private void answer(int index) {
        ((ViewGroup) activity.findViewById(R.id.quiz_question_answers)).getChildAt(index).performClick();
        shown();
    }

    private TextView text(int id) {
        return activity.findViewById(id);
    }

    private void playSampleQuiz() {
        click(R.id.quiz_root_load_btn);
        assertEquals("The capital of France?", text(R.id.quiz_question_text).getText());
        // Answers by button position: choices 0, 0 and 2 give two right answers, which is the
        // score "2" that answeringTheSampleQuizEndsOnTheScore expects.
        answer(0);
        answer(0);
        answer(2);
    }

    @Test
    public void rootScreenIsStyledFromQuizArgs() {
        launch("capitals", null);
        assertEquals("Capitals", text(R.id.quiz_root_title).getText());
        assertEquals(Typeface.BOLD, text(R.id.quiz_root_title).getTypeface().getStyle());
        // getTextSize returns pixels; 30sp equals 30px only at the density of 1 that this check
        // relies on.
        assertEquals(30, text(R.id.quiz_root_title).getTextSize(), 0.01);
        assertEquals("serif", shadowOf(text(R.id.quiz_root_title).getTypeface()).getFontDescription().getFamilyName());
        assertEquals(Color.parseColor("#336699"), background());
    }

    @Test
    public void answeringTheSampleQuizEndsOnTheScore() {
        launch("capitals", null);
        playSampleQuiz();
        assertEquals("2", text(R.id.quiz_result_score_tw).getText());
    }

    @Test
    public void anEmptyOrMissingQuizStaysOnTheRootScreen() {
        launch("empty", null);
        click(R.id.quiz_root_load_btn);
        assertEquals("Empty quiz", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        // Loading the empty quiz must leave the shared controller's quiz name unset.
        assertNull(new ViewModelProvider(activity).get(QuizViewModel.class).getQuizController().getQuizName());
        launch("missing", null);
        click(R.id.quiz_root_load_btn);
        assertTrue(shown() instanceof QuizRootFragment);
        assertEquals(View.GONE, activity.findViewById(R.id.quiz_root_progress).getVisibility());
    }

    @Test
    public void backShowsTheRootScreenAndStartPlaysOn() {
        launch("capitals", null);
        click(R.id.quiz_root_start_btn);
        assertTrue(shown() instanceof QuizRootFragment);
        click(R.id.quiz_root_load_btn);
        answer(0);
        // Back after one answer pops the question screen; start then shows the second question,
        // because the controller kept currentIndex.
        activity.onBackPressed();
        assertTrue(shown() instanceof QuizRootFragment);
        click(R.id.quiz_root_start_btn);
        assertEquals("The capital of Japan?", text(R.id.quiz_question_text).getText());
    }

    @Test
    public void theResultScreenIsStyledAndClosesOnTheTypedScore() {
        launch("capitals", "#993333");
        playSampleQuiz();
        assertEquals(Color.parseColor("#993333"), background());
        assertEquals(Typeface.ITALIC, text(R.id.quiz_result_score_tw).getTypeface().getStyle());
        EditText input = activity.findViewById(R.id.quiz_result_score_amount);
        input.setText("2");
        // Typing the score and pressing Done must close the result screen, matching
        // AnswerChecker's rule.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(shown() instanceof QuizRootFragment);
    }

    @Test
    public void finishEndsOnTheRootScreen() {
        launch("capitals", null);
        playSampleQuiz();
        click(R.id.quiz_result_finish_btn);
        assertTrue(shown() instanceof QuizRootFragment);
        // Finish must leave the back stack empty, not just pop the result screen.
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void aRunScoresRightAnswersAndEndsAfterItsLastQuestion() {
        QuizController quiz = new QuizController();
        QuizItem item = new QuizItem("?", Arrays.asList("a", "b"), "b");
        quiz.setItems(Arrays.asList(item, item, item));
        // The window starts at index 1 with a count of 5 over 3 items, so start sets end to 3 and
        // two answers finish the run, one of them right.
        quiz.setCurrentIndex(1);
        quiz.setQuestionCount(5);
        // Before start, end is 0, so there is no current item even though items are set.
        assertNull(quiz.getCurrentItem());
        quiz.start();
        quiz.answer("b");
        quiz.answer("a");
        assertNull(quiz.getCurrentItem());
        assertEquals(1, quiz.getScore());
    }

    @Test
    public void theTypedAnswerIsTheScoreInDigits() {
        assertTrue(AnswerChecker.INSTANCE.isCorrectAnswer(12, "capitals", " 12 "));
        // The arguments are swapped: the input "capitals" is not "12", so the check is false.
        assertFalse(AnswerChecker.INSTANCE.isCorrectAnswer(12, "12", "capitals"));
    }
}
