/*
 * Runs the quiz start screen: it styles the title, background and buttons from the "quizargs"
 * argument and wires two buttons. Start sets the quiz name on the shared controller and opens
 * QuizPlayFragment. Load shows a progress bar and asks the activity-scoped view model to load the
 * quiz file. When items arrive through LiveData, a non-empty list resets and fills the controller
 * and opens QuizQuestionFragment, while an empty list shows an alert. An error only hides the
 * progress bar.
 */
package app.quiz;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import base.BaseFragment;
import base.StringRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.seattleclouds.App;
import com.seattleclouds.FragmentInfo;
import com.seattleclouds.modules.quiz.model.QuizArgs;

import databinding.QuizRootBinding;

import dialogs.DialogUtils;

import java.util.List;
import java.util.Objects;

import quizcommon.QuizItem;
import quizcommon.QuizStyler;

import quizlogic.QuizController;

import quizviewmodel.QuizViewModel;

import viewutils.DrawableUtils;

public final class QuizRootFragment extends BaseFragment {
    private QuizRootBinding binding;
    private QuizViewModel viewModel;
    /**
     * Placeholder settings used until onCreateView swaps in the bundled arguments or an equal
     * default instance.
     */
    private QuizArgs quizArgs = new QuizArgs(null, false, null, null, null, null, null, 0, null, null, 0, null, null, 0, null, null, null, 0, null, 524287, null);

    /**
     * Only the quiz name is set on the controller here. Items, mode and index are left as they
     * are, unlike the load path through startQuiz.
     */
    private static void onStartClick(QuizRootFragment fragment, QuizArgs args, View view) {
        fragment.viewModel.getQuizController().setQuizName(args.getQuizName());

        String name = QuizPlayFragment.class.getName();
        Bundle bundle = new Bundle();
        bundle.putParcelable("quizargs", fragment.quizArgs);

        App.showFragment(new FragmentInfo(name, bundle), fragment);
    }

    /**
     * Both LiveData callbacks hide the progress bar. Only a successful load moves
     * on; a list redelivered to a recreated view, with no load in progress, is ignored.
     */
    private static void onQuizzesLoaded(QuizRootFragment fragment, List<QuizItem> list) {
        if (fragment.getBinding().quizRootProgress.getVisibility() != View.VISIBLE) {
            return;
        }
        fragment.getBinding().quizRootProgress.setVisibility(View.GONE);

        fragment.startQuiz(list);
    }

    /**
     * The message is not displayed; hiding the progress bar lets the load button start a new
     * attempt.
     */
    private static void onError(QuizRootFragment fragment, String errorMessage) {
        fragment.getBinding().quizRootProgress.setVisibility(View.GONE);
    }

    /**
     * The progress bar stays visible until the items or error observers fire.
     * A quiz name "capitals" loads "capitals.json", and a null name yields "null.json".
     */
    private void loadQuiz() {
        getBinding().quizRootProgress.setVisibility(View.VISIBLE);

        viewModel.loadQuiz(quizArgs.getQuizName() + ".json");
    }

    private void startQuiz(List<QuizItem> quizItems) {
        // An empty list stops here, so the controller is left untouched and no question screen
        // opens.
        if (quizItems.isEmpty()) {
            DialogUtils.showAlert(getContext(), getString(StringRes.emptyQuizTitle), getString(StringRes.emptyQuizMessage));
            return;
        }

        // The order is reset, then the setters, then start. The question count equals the list
        // size, so ten items give a count of 10, beginning at index 0.
        QuizController quiz = viewModel.getQuizController();
        quiz.reset();
        quiz.setItems(quizItems);
        quiz.setQuizMode(quizArgs.getQuizMode());
        quiz.setBackgroundImage(quizArgs.getBackgroundImage());
        quiz.setQuizName(quizArgs.getQuizName());
        quiz.setButtonImage(quizArgs.getButtonImage());
        quiz.setCurrentIndex(0);
        quiz.setQuestionCount(quizItems.size());
        quiz.start();

        String name = QuizQuestionFragment.class.getName();
        Bundle bundle = new Bundle();
        bundle.putParcelable("quizargs", quizArgs);

        App.showFragment(new FragmentInfo(name, bundle), this);
    }

    /**
     * Throws NullPointerException if called before onCreateView assigns the binding or after
     * onDestroyView clears it.
     */
    private QuizRootBinding getBinding() {
        QuizRootBinding quizRootBinding = binding;

        Objects.requireNonNull(quizRootBinding);

        return quizRootBinding;
    }

    private void setupViews() {
        QuizArgs quiz = quizArgs;
        getBinding().quizRootTitle.setText(quiz.getTitle());

        // The image arrives asynchronously and replaces the root background when ready. The
        // background colour applied below takes effect at once and shows until then.
        Glide.with(this)
                .load(App.resolveResourceUrl(quiz.getBackgroundImage()))
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        DrawableUtils.setDrawable(QuizRootFragment.this.getBinding().getRoot(), resource);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });

        // One button image, with corners rounded to a 15-pixel radius, becomes the background of
        // both buttons.
        Glide.with(this)
                .load(App.resolveResourceUrl(quiz.getButtonImage()))
                .transform(new RoundedCorners(15))
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        QuizRootFragment.this.getBinding().quizRootLoadBtn.setBackground(resource);
                        QuizRootFragment.this.getBinding().quizRootStartBtn.setBackground(resource);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });

        QuizStyler.INSTANCE.applyBackground(getBinding().getRoot(), quiz.getBackgroundColor());
        QuizStyler.INSTANCE.styleText(getBinding().quizRootTitle, quiz.getTitleTextStyle());

        QuizStyler.INSTANCE.applyTextSize(getBinding().quizRootTitle, quiz.getTitleTextSize());
        QuizStyler.INSTANCE.applyFont(getBinding().quizRootTitle, quiz.getTitleFont());

        // Both listeners capture this fragment, and the start listener also captures the args in
        // effect when the view was set up.
        QuizRootFragment fragment = QuizRootFragment.this;
        getBinding().quizRootLoadBtn.setOnClickListener(view -> QuizRootFragment.onLoadClick(fragment, view));

        getBinding().quizRootStartBtn.setOnClickListener(view -> QuizRootFragment.onStartClick(fragment, quiz, view));
    }

    private static void onLoadClick(QuizRootFragment fragment, View view) {
        fragment.loadQuiz();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are read before setupViews so that styling uses the bundled values; a missing
        // bundle or entry falls back to the default QuizArgs.
        Bundle arguments = getArguments();
        QuizArgs parcelable = arguments == null ? null : arguments.getParcelable("quizargs");

        quizArgs = parcelable == null ? new QuizArgs(null, false, null, null, null, null, null, 0, null, null, 0, null, null, 0, null, null, null, 0, null, 524287, null) : parcelable;
        binding = QuizRootBinding.inflate(getLayoutInflater());

        // The activity-scoped view model persists while this view is recreated, so the LiveData it
        // holds can redeliver an earlier item list to new observers.
        ViewModelStore viewModelStore = requireActivity().getViewModelStore();
        ViewModelProvider.Factory factory = new ViewModelProvider.NewInstanceFactory();

        this.viewModel = new ViewModelProvider(viewModelStore, factory).get(QuizViewModel.class);
        setupViews();

        QuizRootFragment fragment = QuizRootFragment.this;
        LifecycleOwner lifecycleOwner = fragment.getViewLifecycleOwner();
        // The observers follow the view lifecycle, so they stop after onDestroyView. When the view
        // is recreated, LiveData redelivers a list it already holds, which onQuizzesLoaded ignores.
        Observer<List<QuizItem>> quizItemsObserver = list -> QuizRootFragment.onQuizzesLoaded(fragment, list);

        viewModel.getQuizItems().observe(lifecycleOwner, quizItemsObserver);

        Observer<String> errorObserver = s -> QuizRootFragment.onError(fragment, s);

        viewModel.getError().observe(lifecycleOwner, errorObserver);

        RelativeLayout relativeLayout = getBinding().getRoot();

        return relativeLayout;
    }

    @Override
    public void onDestroyView() {
        // The binding is cleared here before the superclass handles the view's destruction.
        binding = null;
        super.onDestroyView();
    }
}
