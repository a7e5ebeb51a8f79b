/*
 * Turns a JSON rich-text string into a styled CharSequence and hands it to a TextView. render and
 * setRichText first set the view's line limits. build then parses the string, and for each segment
 * object append adds its text and lays colour, size and bold spans over exactly that range. Empty
 * input gives "", and input that does not parse or is not a JSON object comes back unchanged as
 * plain text. Delivery goes through a RichTextCallback when one is given, and straight to the view
 * otherwise.
 */
package com.jalrorix.tools;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Draws the server's rich text into a TextView. A rich text is a JSON object: either one segment
 * {"text", "color", "size", "bold"} or {"list": [segments]}; anything else is shown as plain text.
 */
public final class RichTextRenderer {

    private RichTextRenderer() {
    }

    /** Receives the built text and puts it into its TextView. */
    public static class RichTextCallback {
        public final TextView textView;

        public RichTextCallback(TextView textView) {
            this.textView = textView;
        }

        /**
         * A callback built with a null view does nothing here, so it can be passed along without a
         * check by the caller.
         */
        public void onRichText(CharSequence text) {
            if (textView != null) {
                textView.setText(text);
            }
        }
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static void render(TextView textView, Object data) {
        if (textView == null) {
            return;
        }
        // Any object is shown through its toString, so a Gson JsonObject and the same JSON as a
        // String give the same result; a null object becomes an empty text.
        setRichText(textView, data == null ? null : data.toString(), 0, false, new RichTextCallback(textView));
    }

    /**
     * maxLines above 0 limits the lines shown; singleLine keeps the text on one line.
     */
    public static void setRichText(TextView textView, String json, int maxLines, boolean singleLine, RichTextCallback callback) {
        if (textView != null) {
            textView.setSingleLine(singleLine);
            // A maxLines of 0 or below leaves the view's current max lines and ellipsize
            // untouched.
            if (maxLines > 0) {
                // In single-line mode the view already shows one line, so only the end ellipsis is
                // set.
                if (!singleLine) {
                    textView.setMaxLines(maxLines);
                }
                textView.setEllipsize(TextUtils.TruncateAt.END);
            }
        }
        // build runs even when textView is null, so a callback still receives the text.
        CharSequence text = build(json);
        if (callback != null) {
            callback.onRichText(text);
        } else if (textView != null) {
            textView.setText(text);
        }
    }

    public static CharSequence build(String json) {
        if (isEmpty(json)) {
            return "";
        }
        JsonElement element;
        try {
            element = JsonParser.parseString(json);
        } catch (Exception e) {
            return json;
        }
        // A JSON array or primitive is not a rich text, so the original string is shown as it came
        // in.
        if (!element.isJsonObject()) {
            return json;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        JsonObject object = element.getAsJsonObject();
        // A "list" key whose value is not an array makes the whole object be read as one segment
        // instead.
        if (object.has("list") && object.get("list").isJsonArray()) {
            JsonArray list = object.getAsJsonArray("list");
            for (JsonElement segment : list) {
                if (segment.isJsonObject()) {
                    append(builder, segment.getAsJsonObject());
                } else if (segment.isJsonPrimitive()) {
                    builder.append(segment.getAsString());
                }
            }
        } else {
            append(builder, object);
        }
        return builder;
    }

    private static void append(SpannableStringBuilder builder, JsonObject segment) {
        // A segment without text adds nothing, and its style keys are ignored since there is no
        // range for them to cover.
        if (!segment.has("text") || segment.get("text").isJsonNull()) {
            return;
        }
        // start and end bound only this segment's text, so its spans never cover text appended
        // later; SPAN_EXCLUSIVE_EXCLUSIVE keeps them from growing at either edge.
        int start = builder.length();
        builder.append(segment.get("text").getAsString());
        int end = builder.length();
        if (segment.has("color")) {
            // Color.parseColor accepts forms such as "#FF0000" or "#80FF0000"; an unknown value
            // throws IllegalArgumentException, caught below.
            try {
                builder.setSpan(new ForegroundColorSpan(Color.parseColor(segment.get("color").getAsString())), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (IllegalArgumentException ignored) {
                // an unknown colour leaves the segment in the view's colour
            }
        }
        if (segment.has("size")) {
            // The true argument makes the size dp, e.g. 16 gives 16dp text that scales with the
            // screen density.
            builder.setSpan(new AbsoluteSizeSpan(segment.get("size").getAsInt(), true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Bold is applied only for a true value; false leaves the view's own weight.
        if (segment.has("bold") && segment.get("bold").getAsBoolean()) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
