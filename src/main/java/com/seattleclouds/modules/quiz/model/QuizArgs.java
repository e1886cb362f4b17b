/*
 * Carries the quiz's setup and styling values as one Parcelable, held in a single Object array in
 * which each getter reads a fixed slot. The public constructor boxes its arguments into that array
 * and then clears the slots flagged in defaults. CREATOR and writeToParcel move the whole array
 * through a Parcel with writeArray and readArray, so the slot order and boxed types must match on
 * both sides.
 */
package com.seattleclouds.modules.quiz.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Keeps its values in the constructor's order. A set bit of defaults, bit 0 for quizName, gives a
 * value its default (null, false or 0).
 */
public final class QuizArgs implements Parcelable {
    public static final Creator<QuizArgs> CREATOR = new Creator<QuizArgs>() {
        @Override
        public QuizArgs createFromParcel(Parcel in) {
            // Rebuilds through the private constructor from the array alone, so defaults is not
            // applied again; the slots already hold their final values.
            return new QuizArgs(in.readArray(QuizArgs.class.getClassLoader()));
        }

        @Override
        public QuizArgs[] newArray(int size) {
            return new QuizArgs[size];
        }
    };

    /**
     * Nineteen slots, 0 to 18. The boolean and int getters unbox their slot, so a null there would
     * throw NullPointerException.
     */
    private final Object[] values;

    public QuizArgs(String quizName, boolean quizMode, String title, String backgroundImage, String buttonImage,
            String backgroundColor, String titleTextStyle, int titleTextSize, String titleFont,
            String questionTextStyle, int questionTextSize, String questionFont, String answerTextStyle,
            int answerTextSize, String answerFont, String resultBackgroundColor, String resultTextStyle,
            int resultTextSize, String resultFont, int defaults, Object marker) {
        this(new Object[] {quizName, quizMode, title, backgroundImage, buttonImage, backgroundColor, titleTextStyle,
                titleTextSize, titleFont, questionTextStyle, questionTextSize, questionFont, answerTextStyle,
                answerTextSize, answerFont, resultBackgroundColor, resultTextStyle, resultTextSize, resultFont});
        // Bit i of defaults matches slot i. For example, defaults 5 (bits 0 and 2) sets quizName
        // and title to null, and bit 7 turns titleTextSize into 0. Bits above 18 have no slot.
        for (int i = 0; i < values.length; i++) {
            if ((defaults >> i & 1) != 0) {
                // The default follows the boxed type already in the slot: a Boolean becomes false,
                // an Integer 0, and anything else null.
                values[i] = values[i] instanceof Boolean ? Boolean.FALSE : values[i] instanceof Integer ? (Object) 0 : null;
            }
        }
    }

    private QuizArgs(Object[] values) {
        this.values = values;
    }

    public String getQuizName() {
        return (String) values[0];
    }

    public boolean getQuizMode() {
        return (Boolean) values[1];
    }

    public String getTitle() {
        return (String) values[2];
    }

    public String getBackgroundImage() {
        return (String) values[3];
    }

    public String getButtonImage() {
        return (String) values[4];
    }

    public String getBackgroundColor() {
        return (String) values[5];
    }

    public String getTitleTextStyle() {
        return (String) values[6];
    }

    public int getTitleTextSize() {
        return (Integer) values[7];
    }

    public String getTitleFont() {
        return (String) values[8];
    }

    public String getQuestionTextStyle() {
        return (String) values[9];
    }

    public int getQuestionTextSize() {
        return (Integer) values[10];
    }

    public String getQuestionFont() {
        return (String) values[11];
    }

    public String getAnswerTextStyle() {
        return (String) values[12];
    }

    public int getAnswerTextSize() {
        return (Integer) values[13];
    }

    public String getAnswerFont() {
        return (String) values[14];
    }

    public String getResultBackgroundColor() {
        return (String) values[15];
    }

    public String getResultTextStyle() {
        return (String) values[16];
    }

    public int getResultTextSize() {
        return (Integer) values[17];
    }

    public String getResultFont() {
        return (String) values[18];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes the boxed values in slot order; readArray in CREATOR gets them back in the same
        // order.
        out.writeArray(values);
    }
}
