/*
 * Accepts the input only when, after trimming, it equals the score written in decimal, such as "
 * 12 " for 12.
 */
package quizlogic;

public final class AnswerChecker {
    public static final AnswerChecker INSTANCE = new AnswerChecker();

    public boolean isCorrectAnswer(int score, String quizName, String input) {
        return input.trim().equals(String.valueOf(score));
    }
}
