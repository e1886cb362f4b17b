/*
 * Inflates the quiz_result layout without a parent and looks up its views once: the quiz-over and
 * total-points labels, the score text, the editable score field, a hint and the finish button.
 * Each view is found by id under the root, so an id absent from the layout leaves that field null
 * instead of failing here.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.quiz.R;

public final class QuizResultBinding {
    private final FrameLayout root;
    public final TextView quizOver;
    public final TextView totalPoints;
    public final TextView quizResultScoreTw;
    public final EditText quizResultScoreAmount;
    public final TextView quizResultHint;
    public final Button quizResultFinishBtn;

    private QuizResultBinding(FrameLayout root) {
        this.root = root;
        quizOver = root.findViewById(R.id.quiz_over);
        totalPoints = root.findViewById(R.id.total_points);
        quizResultScoreTw = root.findViewById(R.id.quiz_result_score_tw);
        quizResultScoreAmount = root.findViewById(R.id.quiz_result_score_amount);
        quizResultHint = root.findViewById(R.id.quiz_result_hint);
        quizResultFinishBtn = root.findViewById(R.id.quiz_result_finish_btn);
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static QuizResultBinding inflate(LayoutInflater inflater) {
        // Throws ClassCastException if the layout's root is not a FrameLayout.
        return new QuizResultBinding((FrameLayout) inflater.inflate(R.layout.quiz_result, null));
    }
}
