/*
 * Inflates the quiz_root layout without a parent and keeps its root, together with the title, the
 * progress bar and the load and start buttons. The fields are looked up once in the constructor,
 * so they refer only to the views of this inflation.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.quiz.R;

public final class QuizRootBinding {
    private final RelativeLayout root;
    public final TextView quizRootTitle;
    public final ProgressBar quizRootProgress;
    public final Button quizRootLoadBtn;
    public final Button quizRootStartBtn;

    private QuizRootBinding(RelativeLayout root) {
        this.root = root;
        quizRootTitle = root.findViewById(R.id.quiz_root_title);
        quizRootProgress = root.findViewById(R.id.quiz_root_progress);
        quizRootLoadBtn = root.findViewById(R.id.quiz_root_load_btn);
        quizRootStartBtn = root.findViewById(R.id.quiz_root_start_btn);
    }

    public RelativeLayout getRoot() {
        return root;
    }

    public static QuizRootBinding inflate(LayoutInflater inflater) {
        // The cast requires the layout's root to be a RelativeLayout.
        return new QuizRootBinding((RelativeLayout) inflater.inflate(R.layout.quiz_root, null));
    }
}
