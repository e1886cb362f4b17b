/*
 * Holds one quiz run: the item list, a window of questions starting at currentIndex, and the
 * running score. Setters load the items and the window, start fixes where the window ends, and
 * each answer scores the current item and moves on until currentIndex reaches end. reset returns
 * every field to an empty list, false, null or zero.
 */
package quizlogic;

import java.util.Collections;
import java.util.List;

import quizcommon.QuizItem;

/**
 * start runs over questionCount items from currentIndex; there is no current item before it.
 */
public final class QuizController {
    private List<QuizItem> items = Collections.emptyList();
    private boolean quizMode;
    private String backgroundImage;
    private String quizName;
    private String buttonImage;
    private int currentIndex;
    private int questionCount;
    private int end;
    private int score;

    public void reset() {
        setItems(Collections.emptyList());
        setQuizMode(false);
        setBackgroundImage(null);
        setQuizName(null);
        setButtonImage(null);
        currentIndex = questionCount = end = score = 0;
    }

    public void setItems(List<QuizItem> items) {
        this.items = items;
    }

    public void setQuizMode(boolean quizMode) {
        this.quizMode = quizMode;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public void setQuizName(String quizName) {
        this.quizName = quizName;
    }

    public String getQuizName() {
        return quizName;
    }

    public void setButtonImage(String buttonImage) {
        this.buttonImage = buttonImage;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public void start() {
        score = 0;
        // Clamped to the list: currentIndex 1, questionCount 5 and 3 items give end 3, so two
        // questions are asked. start leaves currentIndex as it is, so a later start continues
        // where the earlier run stopped.
        end = Math.min(currentIndex + questionCount, items.size());
    }

    public int getScore() {
        return score;
    }

    public QuizItem getCurrentItem() {
        // end stays 0 until start runs, so before that this returns null for any index.
        return currentIndex < end ? items.get(currentIndex) : null;
    }

    public void answer(String answer) {
        QuizItem item = getCurrentItem();
        // Ignored when there is no current item, so answers after the end change neither the score
        // nor the index.
        if (item != null) {
            // An exact, case-sensitive match with the item's answer scores 1.
            score += item.getAnswer().equals(answer) ? 1 : 0;
            currentIndex++;
        }
    }
}
