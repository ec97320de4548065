/*
 * The app's own widget package (com.pellatra.widget), missing from the tree and written from its
 * callers: a TextView whose text is built from parts, some of them clickable links.
 */
package com.pellatra.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Builds a SpannableStringBuilder from the caller's parts and shows it. Every link part reports
 * the whole view to the listener, so the listener cannot tell which link was tapped.
 */
public class ShareTextView extends TextView {

    public ShareTextView(Context context) {
        super(context);
    }

    public ShareTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the segments one after another. Each row is {text, flag}; a flag of "1" makes that
     * segment a link that calls listener.onViewClick(this).
     */
    public void setSegments(String[][] segments, ViewClickListener listener) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        boolean clickable = false;
        for (String[] segment : segments) {
            // Null rows, empty rows and rows with null text are skipped without leaving a gap.
            if (segment == null || segment.length == 0 || segment[0] == null)
                continue;
            int start = text.length();
            text.append(segment[0]);
            if (segment.length > 1 && "1".equals(segment[1])) {
                // Without a listener a link part is only coloured, so it looks like a link but
                // takes no taps.
                if (listener != null) {
                    text.setSpan(new LinkSpan(listener), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    clickable = true;
                } else {
                    text.setSpan(new ForegroundColorSpan(linkColor()), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        showSpanned(text, clickable);
    }

    /**
     * Shows name in the link colour followed by text, as in "name：reply". With a listener the name
     * is clickable and calls listener.onViewClick(this).
     */
    public void setNamedText(String name, String text, ViewClickListener listener) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (name != null)
            builder.append(name);
        // end is the name's length. The span covers only the name, and SPAN_EXCLUSIVE_EXCLUSIVE
        // keeps it from growing over the text appended next. For example, name "Ann" with text
        // "：hi" gets a span over 0..3.
        int end = builder.length();
        if (end > 0) {
            Object span = listener != null ? new LinkSpan(listener) : new ForegroundColorSpan(linkColor());
            builder.setSpan(span, 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (text != null)
            builder.append(text);
        // The text is clickable only when there is a listener and a non-empty name. A null or
        // empty name with a listener shows plain text.
        showSpanned(builder, listener != null && end > 0);
    }

    private void showSpanned(CharSequence text, boolean clickable) {
        if (clickable) {
            setMovementMethod(LinkMovementMethod.getInstance());
            // A transparent highlight (0) stops LinkMovementMethod painting a block over a tapped
            // link.
            setHighlightColor(0);
        } else if (getMovementMethod() instanceof LinkMovementMethod) {
            // Rows are recycled: a plain text must not keep taking the taps of its row.
            setMovementMethod(null);
            setFocusable(false);
            setClickable(false);
            setLongClickable(false);
        }
        setText(text);
    }

    private int linkColor() {
        // Uses a fixed colour when the view has no link colour list.
        return getLinkTextColors() != null ? getLinkTextColors().getDefaultColor() : 0xFF3F51B5;
    }

    private final class LinkSpan extends ClickableSpan {
        private final ViewClickListener listener;

        LinkSpan(ViewClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            listener.onViewClick(ShareTextView.this);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Clickable links get the same colour as the plain coloured ones and no underline, so
            // both kinds look alike.
            ds.setColor(linkColor());
            ds.setUnderlineText(false);
        }
    }
}
