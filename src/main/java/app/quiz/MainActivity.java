/*
 * Hosts the quiz. On a fresh start it adds QuizRootFragment to the content view, with the
 * launching intent's extras as its arguments.
 */
package app.quiz;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public final class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation: after recreation the fragment manager restores the fragment, so
        // adding again would stack a second copy.
        if (savedInstanceState == null) {
            QuizRootFragment fragment = new QuizRootFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
