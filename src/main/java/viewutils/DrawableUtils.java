/*
 * Sets a drawable as a view's background; a null drawable removes the background.
 */
package viewutils;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class DrawableUtils {
    public static void setDrawable(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
