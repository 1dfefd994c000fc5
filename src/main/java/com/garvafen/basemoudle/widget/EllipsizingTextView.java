/*
 * Shortens its text to fit the current max-lines limit by cutting at word boundaries and appending
 * "...", then reports changes in that state to registered listeners. Text changes and setMaxLines
 * only record the full text and mark an update as pending. The work happens at the next onDraw,
 * when the view has a width to measure against. There, applyEllipsis measures with StaticLayouts
 * built from the tracked line spacing and writes the shortened string back through setText. A
 * guard flag around that call keeps the full text intact, and listeners are notified afterwards.
 */
package com.garvafen.basemoudle.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("AppCompatCustomView")
public class EllipsizingTextView extends TextView {
    private static final String ELLIPSIS = "...";

    public interface OnEllipsizeListener {
        void onEllipsize(boolean ellipsized);
    }

    /**
     * Listeners are called in the order they were added; adding one twice makes it called twice
     * for each change.
     */
    private final List<OnEllipsizeListener> listeners = new ArrayList<>();
    private boolean ellipsized;
    // No initializers here: the super constructor may already have called setMaxLines.
    private int maxLines;
    /**
     * Stays false until setMaxLines runs, so getMaxLines reports -1 and no truncation happens.
     */
    private boolean maxLinesSet;
    private float lineSpacingMultiplier = 1.0f;
    private float lineSpacingExtra = 0.0f;
    /**
     * Set by text or max-lines changes and cleared at the end of applyEllipsis, so the measuring
     * runs once per change rather than on every draw.
     */
    private boolean pendingUpdate;
    /**
     * The untruncated text last supplied from outside; each shortening starts again from it.
     */
    private String fullText;
    /**
     * True only while applyEllipsis calls setText, so onTextChanged does not treat the shortened
     * string as new full text.
     */
    private boolean updatingText;

    public EllipsizingTextView(Context context) {
        super(context);
    }

    public EllipsizingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EllipsizingTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addListener(OnEllipsizeListener listener) {
        if (listener == null) {
            throw new NullPointerException();
        }
        listeners.add(listener);
    }

    public void removeListener(OnEllipsizeListener listener) {
        listeners.remove(listener);
    }

    @Override
    public int getMaxLines() {
        return maxLinesSet ? maxLines : -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pendingUpdate) {
            // Calls the superclass directly because this class's setEllipsize ignores every
            // argument; clearing TextView's own ellipsizing keeps it from cutting the text a
            // second time.
            super.setEllipsize(null);
            applyEllipsis();
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        if (!updatingText) {
            fullText = text.toString();
            pendingUpdate = true;
        }
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        // Kept here so buildLayout measures with the same spacing the view draws with.
        this.lineSpacingExtra = add;
        this.lineSpacingMultiplier = mult;
        super.setLineSpacing(add, mult);
    }

    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);
        this.maxLines = maxLines;
        maxLinesSet = true;
        pendingUpdate = true;
    }

    @Override
    public void setEllipsize(TextUtils.TruncateAt where) {
        // Ellipsize is handled internally.
    }

    private void applyEllipsis() {
        int maxLines = getMaxLines();
        String text = fullText;
        boolean newEllipsized = false;
        // A value of -1 means no limit was ever set, and the full text is shown unchanged.
        if (maxLines != -1) {
            Layout layout = buildLayout(text);
            if (layout.getLineCount() > maxLines) {
                // Offset just past the last character that fits; with maxLines 2 it is the end of
                // line index 1.
                int lineEnd = layout.getLineEnd(maxLines - 1);
                text = fullText.substring(0, lineEnd).trim();
                // Drops whole words from the end until the text plus "..." fits, so an overflowing
                // "one two three" becomes "one two", then "one". With no space left the loop
                // stops, and the ellipsis is appended even if the result still overflows.
                while (buildLayout(text + ELLIPSIS).getLineCount() > maxLines) {
                    int lastSpace = text.lastIndexOf(' ');
                    if (lastSpace == -1) {
                        break;
                    }
                    text = text.substring(0, lastSpace);
                }
                text = text + ELLIPSIS;
                newEllipsized = true;
            }
        }
        // Calls setText only when the result differs, so an unchanged result leaves the view's
        // text as it is.
        if (!text.equals(getText())) {
            updatingText = true;
            try {
                setText(text);
            } finally {
                updatingText = false;
            }
        }
        pendingUpdate = false;
        // Listeners hear only transitions between shortened and full, not every recalculation.
        if (newEllipsized != ellipsized) {
            ellipsized = newEllipsized;
            for (OnEllipsizeListener listener : listeners) {
                listener.onEllipsize(newEllipsized);
            }
        }
    }

    public boolean isEllipsized() {
        return ellipsized;
    }

    private Layout buildLayout(CharSequence text) {
        // Width is the content area inside the horizontal padding, which is known by the time
        // onDraw runs.
        return new StaticLayout(text, getPaint(), 
                getWidth() - getPaddingLeft() - getPaddingRight(), 
                Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, false);
    }
}
