/*
 * Activity-scoped quiz state: one QuizController shared by the screens, plus LiveData for the
 * loaded items and for load errors. loadQuiz parses a JSON asset into QuizItems and publishes
 * either the list or the exception's message. It does not touch the controller, which gets its
 * items only through its own setters.
 */
package quizviewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.seattleclouds.App;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import quizcommon.QuizItem;
import quizlogic.QuizController;

public final class QuizViewModel extends ViewModel {
    private final QuizController quizController = new QuizController();
    private final MutableLiveData<List<QuizItem>> quizItems = new MutableLiveData<>();
    private final MutableLiveData<String> error = new MutableLiveData<>();

    public QuizController getQuizController() {
        return quizController;
    }

    public LiveData<List<QuizItem>> getQuizItems() {
        return quizItems;
    }

    public LiveData<String> getError() {
        return error;
    }

    /**
     * Reads an asset holding [{"question": …, "answers": […], "answer": …}, …].
     */
    public void loadQuiz(String fileName) {
        // Needs App's onCreate to have run; try-with-resources closes the asset on every path.
        try (InputStream in = App.getInstance().getAssets().open(fileName)) {
            // Reads the whole file and decodes it as UTF-8; the top level must be a JSON array.
            JSONArray array = new JSONArray(new String(in.readAllBytes(), "UTF-8"));
            List<QuizItem> items = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                // getJSONArray and getString throw when a key is missing or has the wrong type,
                // which ends the whole load with an error.
                JSONArray answers = object.getJSONArray("answers");
                List<String> answerList = new ArrayList<>();
                for (int j = 0; j < answers.length(); j++) {
                    answerList.add(answers.getString(j));
                }
                items.add(new QuizItem(object.getString("question"), answerList, object.getString("answer")));
            }
            // setValue must run on the main thread; an empty array publishes an empty list, not an
            // error.
            quizItems.setValue(items);
        } catch (Exception e) {
            // Any failure, such as a missing asset or bad JSON, leaves quizItems as it was; the
            // message may be null.
            error.setValue(e.getMessage());
        }
    }
}
