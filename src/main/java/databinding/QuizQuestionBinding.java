/*
 * Inflates the quiz_question layout without a parent and keeps its root, together with the
 * question text view and the answers container that QuizQuestionFragment fills with buttons.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.quiz.R;

public final class QuizQuestionBinding {
    private final LinearLayout root;
    public final TextView quizQuestionText;
    public final LinearLayout quizQuestionAnswers;

    private QuizQuestionBinding(LinearLayout root) {
        this.root = root;
        quizQuestionText = root.findViewById(R.id.quiz_question_text);
        quizQuestionAnswers = root.findViewById(R.id.quiz_question_answers);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static QuizQuestionBinding inflate(LayoutInflater inflater) {
        // The cast requires the layout's root to be a LinearLayout; with a null parent, the root's
        // layout params are not applied.
        return new QuizQuestionBinding((LinearLayout) inflater.inflate(R.layout.quiz_question, null));
    }
}
