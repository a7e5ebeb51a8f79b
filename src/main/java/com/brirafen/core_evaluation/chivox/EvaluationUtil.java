package com.brirafen.core_evaluation.chivox;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Prepares the text to evaluate. Letters (an alphabet lesson: "A", "B b", "Cc") are read by
 * their names, so they are evaluated as those names ("bee", "see") and the result's words are
 * mapped back to the letters through sourceMap. Chinese text with sentence punctuation is a
 * passage ("raw"), otherwise words or phrases.
 */
public class EvaluationUtil {
    private static final String[] LETTER_NAMES = {"a", "bee", "see", "dee", "e", "ef", "gee", "aitch",
            "i", "jay", "kay", "el", "em", "en", "o", "pee", "cue", "ar", "ess", "tee", "you", "vee",
            "double-u", "ex", "why", "zee"};
    private static final String PASSAGE_MARKS = "。！？；，,.!?;";

    /** spoken name -> the letter as written in the book, for the text being evaluated */
    private static final ArrayMap<String, String> sourceMap = new ArrayMap<>();

    private static String[] tokens(String content) {
        return content.trim().split("[\\s,，、]+");
    }

    /**
     * A letter token is one letter, or the same letter twice in two cases ("Aa").
     */
    private static boolean isLetterToken(String token) {
        if (token.length() == 1) {
            return isLatin(token.charAt(0));
        }
        return token.length() == 2 && isLatin(token.charAt(0))
                && Character.toLowerCase(token.charAt(0)) == Character.toLowerCase(token.charAt(1));
    }

    private static boolean isLatin(char c) {
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
    }

    public static boolean isAlpha(String content) {
        if (TextUtils.isEmpty(content) || content.trim().isEmpty()) {
            return false;
        }
        for (String token : tokens(content)) {
            if (!token.isEmpty() && !isLetterToken(token)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isRaw(String content) {
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        String text = content.trim();
        for (int i = 0; i < text.length(); i++) {
            if (PASSAGE_MARKS.indexOf(text.charAt(i)) >= 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts the name-to-letter map afresh for a new text.
     */
    public static void updateSourceMap(String content) {
        sourceMap.clear();
    }

    public ArrayMap<String, String> getSourceMap() {
        return sourceMap;
    }

    /**
     * The spoken name of each letter token, remembered in sourceMap.
     */
    public String[] replaceAlpha(String content) {
        List<String> names = new ArrayList<>();
        if (TextUtils.isEmpty(content)) {
            return new String[0];
        }
        for (String token : tokens(content)) {
            if (token.isEmpty() || !isLetterToken(token)) {
                continue;
            }
            String name = LETTER_NAMES[Character.toLowerCase(token.charAt(0)) - 'a'];
            sourceMap.put(name, token);
            names.add(name);
        }
        return names.toArray(new String[0]);
    }

    public String convertAlpha(String[] names) {
        if (names == null || names.length == 0) {
            return "";
        }
        return TextUtils.join(" ", names).toLowerCase(Locale.ROOT);
    }
}
