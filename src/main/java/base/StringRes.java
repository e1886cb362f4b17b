/*
 * Exposes the empty-quiz dialog's title and message string resource ids as constants.
 */
package base;

import app.quiz.R;

public final class StringRes {
    public static final int emptyQuizTitle = R.string.empty_quiz_title;
    public static final int emptyQuizMessage = R.string.empty_quiz_message;
}
