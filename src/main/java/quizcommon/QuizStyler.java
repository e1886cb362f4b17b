package quizcommon;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Arrays;

import strings.StringUtils;

/**
 * Applies optional styling values from QuizArgs to views. Each method leaves the view unchanged
 * when its value is missing: a null or empty color or font, an unknown style name, or a size of 0
 * or less. INSTANCE holds no state.
 */
public final class QuizStyler {
    public static final QuizStyler INSTANCE = new QuizStyler();

    public void applyBackground(View view, String color) {
        if (StringUtils.isNotEmpty(color)) {
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
            view.setBackgroundColor(Color.parseColor(color));
        }
    }

    // In the order of Typeface.NORMAL, BOLD, ITALIC and BOLD_ITALIC.
    public void styleText(TextView view, String style) {
        // The list position is the Typeface style constant; "bold_italic" gives 3, while null or
        // any other string gives -1.
        int index = Arrays.asList("normal", "bold", "italic", "bold_italic").indexOf(style);
        if (index >= 0) {
            view.setTypeface(Typeface.create(view.getTypeface(), index));
        }
    }

    public void styleEditText(EditText view, String style) {
        styleText(view, style);
    }

    public void styleButton(Button view, String style) {
        styleText(view, style);
    }

    public void applyTextSize(TextView view, int size) {
        if (size > 0) {
            view.setTextSize(size);
        }
    }

    public void applyFont(TextView view, String font) {
        if (StringUtils.isNotEmpty(font)) {
            Typeface typeface = view.getTypeface();
            // Swaps in the font family but keeps the view's current style, so bold stays bold; a
            // view with no typeface gets NORMAL.
            view.setTypeface(Typeface.create(font, Typeface.NORMAL), typeface == null ? Typeface.NORMAL : typeface.getStyle());
        }
    }
}
