/*
 * Shows the end-of-quiz screen. It reads quiz settings from the "quizargs" argument and gets the
 * score and quiz name from the controller held by the activity-scoped view model. It then styles
 * the views and shows the score. The user types an answer into the score field, and either an
 * editor action or the finish button checks that text through AnswerChecker and then closes the
 * screen. The view binding exists only between onCreateView and onDestroyView, and every view
 * access goes through getBinding.
 */
package app.quiz;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import base.BaseFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.seattleclouds.App;
import com.seattleclouds.modules.quiz.model.QuizArgs;

import databinding.QuizResultBinding;

import java.util.Objects;

import quizcommon.QuizStyler;

import quizlogic.AnswerChecker;
import quizlogic.QuizController;

import quizviewmodel.QuizViewModel;

import strings.StringUtils;

import viewutils.DrawableUtils;

public final class QuizResultFragment extends BaseFragment {
    private QuizResultBinding binding;
    private QuizViewModel viewModel;
    private QuizController quizController;
    /**
     * Placeholder settings used until onCreateView replaces them with the bundled arguments or an
     * equal default instance.
     */
    private QuizArgs quizArgs = new QuizArgs(null, false, null, null, null, null, null, 0, null, null, 0, null, null, 0, null, null, null, 0, null, 524287, null);


    /**
     * Empty input is never passed to the checker and counts as not correct. Otherwise the checker
     * gets the controller's score, the quiz name (a null name becomes "") and the typed text, and
     * its answer is the result.
     */
    private boolean checkAnswer() {
        String input = String.valueOf(getBinding().quizResultScoreAmount.getText());
        boolean correct = false;
        if (input.length() > 0) {
            AnswerChecker checker = AnswerChecker.INSTANCE;
            int score = quizController.getScore();
            String quizName = quizController.getQuizName();

            correct = checker.isCorrectAnswer(score, quizName == null ? "" : quizName, input);
        }

        return correct;
    }

    /**
     * Throws NullPointerException if called before onCreateView assigns the binding or after
     * onDestroyView clears it.
     */
    private QuizResultBinding getBinding() {
        QuizResultBinding quizResultBinding = binding;

        Objects.requireNonNull(quizResultBinding);

        return quizResultBinding;
    }

    private void setupViews() {
        QuizArgs quiz = quizArgs;
        // The result background colour, when present, takes priority; only its absence brings in
        // the general background image and colour.
        if (!StringUtils.isNotEmpty(quiz.getResultBackgroundColor())) {
            // Without a result background colour, the quiz background image and colour show as on
            // the root screen. The image arrives asynchronously and becomes the root background
            // when ready. Clearing the load leaves the background as it is.
            Glide.with(this)
                    .load(App.resolveResourceUrl(quiz.getBackgroundImage()))
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            DrawableUtils.setDrawable(QuizResultFragment.this.getBinding().getRoot(), resource);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }
                    });
            QuizStyler.INSTANCE.applyBackground(getBinding().getRoot(), quiz.getBackgroundColor());
        } else {
            QuizStyler.INSTANCE.applyBackground(getBinding().getRoot(), quiz.getResultBackgroundColor());
        }

        // All six views take the result text style. The font then goes to four views and the size
        // to three, so quizOver and the finish button keep their layout font and size, and the
        // input field keeps its layout size.
        QuizStyler.INSTANCE.styleText(getBinding().quizOver, quiz.getResultTextStyle());
        QuizStyler.INSTANCE.styleText(getBinding().totalPoints, quiz.getResultTextStyle());
        QuizStyler.INSTANCE.styleText(getBinding().quizResultScoreTw, quiz.getResultTextStyle());
        QuizStyler.INSTANCE.styleEditText(getBinding().quizResultScoreAmount, quiz.getResultTextStyle());
        QuizStyler.INSTANCE.styleText(getBinding().quizResultHint, quiz.getResultTextStyle());
        QuizStyler.INSTANCE.styleButton(getBinding().quizResultFinishBtn, quiz.getResultTextStyle());

        QuizStyler.INSTANCE.applyFont(getBinding().totalPoints, quiz.getResultFont());
        QuizStyler.INSTANCE.applyFont(getBinding().quizResultScoreTw, quiz.getResultFont());
        QuizStyler.INSTANCE.applyFont(getBinding().quizResultScoreAmount, quiz.getResultFont());
        QuizStyler.INSTANCE.applyFont(getBinding().quizResultHint, quiz.getResultFont());

        QuizStyler.INSTANCE.applyTextSize(getBinding().totalPoints, this.quizArgs.getResultTextSize());
        QuizStyler.INSTANCE.applyTextSize(getBinding().quizResultScoreTw, this.quizArgs.getResultTextSize());
        QuizStyler.INSTANCE.applyTextSize(getBinding().quizResultHint, this.quizArgs.getResultTextSize());

        // The score appears as plain digits; a score of 7 shows "7".
        getBinding().quizResultScoreTw.setText(String.valueOf(this.quizController.getScore()));

        getBinding().quizResultScoreAmount.setOnEditorActionListener((v, actionId, event) -> QuizResultFragment.handleEditorAction(QuizResultFragment.this, v, actionId, event));

        getBinding().quizResultFinishBtn.setOnClickListener(view -> QuizResultFragment.onFinishClick(QuizResultFragment.this, view));
    }

    /**
     * Any editor action checks the answer and then closes the screen whatever the outcome. The
     * check result becomes the listener's return value, so an empty or wrong answer reports the
     * action as not handled.
     */
    private static boolean handleEditorAction(QuizResultFragment fragment, TextView v, int actionId, KeyEvent event) {
        boolean isCorrect = fragment.checkAnswer();

        App.closeFragment(fragment);

        return isCorrect;
    }

    /**
     * Runs the same check as the editor path before closing, but nothing is passed back from the
     * click.
     */
    private static void onFinishClick(QuizResultFragment fragment, View view) {
        fragment.checkAnswer();
        App.closeFragment(fragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before setupViews, which reaches every view through getBinding.
        binding = QuizResultBinding.inflate(getLayoutInflater());

        Bundle arguments = getArguments();
        QuizArgs parcelable = arguments == null ? null : arguments.getParcelable("quizargs");

        this.quizArgs = parcelable == null ? new QuizArgs(null, false, null, null, null, null, null, 0, null, null, 0, null, null, 0, null, null, null, 0, null, 524287, null) : parcelable;

        // Scoping the view model to the activity's store gives this screen the same QuizViewModel
        // instance as QuizRootFragment, which uses the same store and factory, and so the same
        // controller and score.
        ViewModelStore viewModelStore = requireActivity().getViewModelStore();
        ViewModelProvider.Factory factory = new ViewModelProvider.NewInstanceFactory();

        this.viewModel = new ViewModelProvider(viewModelStore, factory).get(QuizViewModel.class);

        // Must be assigned before setupViews, which reads the score from it.
        quizController = this.viewModel.getQuizController();

        setupViews();

        FrameLayout frameLayout = getBinding().getRoot();

        return frameLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The fragment can outlive its view, so dropping the binding releases the view hierarchy;
        // later getBinding calls fail fast.
        this.binding = null;
    }
}
