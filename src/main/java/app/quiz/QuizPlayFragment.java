package app.quiz;

/**
 * Plays on where the quiz stands.
 */
public final class QuizPlayFragment extends QuizQuestionFragment {
}
