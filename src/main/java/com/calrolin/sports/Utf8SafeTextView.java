/*
 * Shows network text after stripping broken UTF-16. setSafeText passes the text through sanitize,
 * which copies it char by char into a new String and drops every surrogate that is not part of a
 * high-then-low pair. The result is a plain String, so any spans on the input are lost.
 */
package com.calrolin.sports;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView for text that comes from the network (event titles, team and category names). Text set
 * through setSafeText never carries a broken UTF-16 surrogate: an unpaired high or low surrogate is
 * dropped, so layout and measuring never meet half a character. Null shows as empty text.
 */
public class Utf8SafeTextView extends AppCompatTextView {

    public Utf8SafeTextView(Context context) {
        super(context);
    }

    public Utf8SafeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Utf8SafeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSafeText(CharSequence text) {
        setText(sanitize(text));
    }

    /**
     * Returns the text with each unpaired surrogate removed; well-formed pairs are kept as they are.
     */
    public static String sanitize(CharSequence text) {
        if (text == null) {
            return "";
        }
        int length = text.length();
        // The output is never longer than the input, so the input length is enough capacity.
        StringBuilder out = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            char c = text.charAt(i);
            if (Character.isHighSurrogate(c)) {
                // A high surrogate is kept only when a low one follows it at once; both are
                // appended and i skips the low half. So "x" plus a lone high surrogate gives "x",
                // and a lone low surrogate before "y" gives "y" through the else branch.
                if (i + 1 < length && Character.isLowSurrogate(text.charAt(i + 1))) {
                    out.append(c).append(text.charAt(i + 1));
                    i++;
                }
            } else if (!Character.isLowSurrogate(c)) {
                out.append(c);
            }
        }
        return out.toString();
    }
}
