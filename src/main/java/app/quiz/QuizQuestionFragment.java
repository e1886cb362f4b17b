/*
 * Shows one question at a time from the QuizController held by the activity-scoped QuizViewModel,
 * so every screen of the activity shares one run. onCreateView reads the "quizargs" QuizArgs,
 * inflates the layout and applies the question styling. onViewCreated then either draws the
 * question or pops the back stack. Each answer button feeds the controller, and the view is
 * redrawn in place until the controller has no current item. At that point QuizResultFragment
 * replaces this fragment, with the same arguments.
 */
package app.quiz;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;

import com.seattleclouds.App;
import com.seattleclouds.FragmentInfo;
import com.seattleclouds.modules.quiz.model.QuizArgs;

import databinding.QuizQuestionBinding;

import quizcommon.QuizItem;
import quizcommon.QuizStyler;

import quizlogic.QuizController;

import quizviewmodel.QuizViewModel;

/**
 * Shows the shared controller's current question; with none, it closes itself.
 */
public class QuizQuestionFragment extends BaseFragment {
    private QuizQuestionBinding binding;
    private QuizController quizController;
    private QuizArgs quizArgs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireArguments throws when there are no arguments; a Bundle without "quizargs" leaves
        // quizArgs null, and the styling calls below then throw.
        quizArgs = requireArguments().getParcelable("quizargs");
        binding = QuizQuestionBinding.inflate(getLayoutInflater());
        // Keyed on the activity's store rather than this fragment's, so the controller and its
        // progress survive this fragment being replaced or popped.
        ViewModelProvider provider = new ViewModelProvider(requireActivity().getViewModelStore(), new ViewModelProvider.NewInstanceFactory());
        quizController = provider.get(QuizViewModel.class).getQuizController();

        QuizStyler.INSTANCE.applyBackground(binding.getRoot(), quizArgs.getBackgroundColor());
        QuizStyler.INSTANCE.styleText(binding.quizQuestionText, quizArgs.getQuestionTextStyle());
        QuizStyler.INSTANCE.applyTextSize(binding.quizQuestionText, quizArgs.getQuestionTextSize());
        QuizStyler.INSTANCE.applyFont(binding.quizQuestionText, quizArgs.getQuestionFont());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Checked before drawing: for example, after the run has ended, or before start was ever
        // called, getCurrentItem returns null.
        if (quizController.getCurrentItem() == null) {
            App.closeFragment(this);
        } else {
            showQuestion();
        }
    }

    private void showQuestion() {
        QuizItem item = quizController.getCurrentItem();
        binding.quizQuestionText.setText(item.getQuestion());
        // Clears the previous question's buttons, because showQuestion runs again on the same view
        // after each answer.
        binding.quizQuestionAnswers.removeAllViews();
        for (String answer : item.getAnswers()) {
            Button button = new Button(requireContext());
            button.setText(answer);
            QuizStyler.INSTANCE.styleButton(button, quizArgs.getAnswerTextStyle());
            QuizStyler.INSTANCE.applyTextSize(button, quizArgs.getAnswerTextSize());
            QuizStyler.INSTANCE.applyFont(button, quizArgs.getAnswerFont());
            // Captures this choice's text, which the controller compares with the item's answer
            // using equals.
            button.setOnClickListener(view -> onAnswer(answer));
            binding.quizQuestionAnswers.addView(button);
        }
    }

    private void onAnswer(String answer) {
        quizController.answer(answer);
        // answer advanced currentIndex, so a non-null item here is the next question; null means
        // the run reached end.
        if (quizController.getCurrentItem() != null) {
            showQuestion();
        } else {
            // Passes this fragment's own arguments on, so the result screen gets the same
            // QuizArgs; showFragment also records a back-stack entry.
            App.showFragment(new FragmentInfo(QuizResultFragment.class.getName(), getArguments()), this);
        }
    }
}
