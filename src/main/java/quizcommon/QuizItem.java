/*
 * Holds one question, its answer choices in display order, and the correct answer, which
 * QuizController compares with the chosen text by exact equality.
 */
package quizcommon;

import java.util.List;

public final class QuizItem {
    private final String question;
    private final List<String> answers;
    private final String answer;

    public QuizItem(String question, List<String> answers, String answer) {
        this.question = question;
        this.answers = answers;
        this.answer = answer;
    }

    public String getQuestion() {
        return question;
    }

    public List<String> getAnswers() {
        return answers;
    }

    public String getAnswer() {
        return answer;
    }
}
