/*
 * Tests how EvaluationUtil prepares text for evaluation. isAlpha accepts space-separated tokens
 * each made of one letter in any case, and replaceAlpha turns them into spoken letter names. The
 * source map leads each name back to its original token and is rebuilt for each new text. isRaw
 * tells Chinese text with sentence punctuation from a short phrase.
 */
package com.brirafen.core_evaluation.chivox;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How the text to evaluate is prepared: letters read by name, passages told from phrases. */
@RunWith(RobolectricTestRunner.class)
public class EvaluationUtilTest {

    @Test
    public void lettersAreEvaluatedByTheirNamesAndMappedBack() {
        // "Cc" counts as a letter token because it is one letter in two cases, while "Ab" holds
        // two letters and fails.
        assertTrue(EvaluationUtil.isAlpha("A b Cc"));
        assertFalse(EvaluationUtil.isAlpha("apple"));
        assertFalse(EvaluationUtil.isAlpha("Ab"));
        assertFalse(EvaluationUtil.isAlpha(" "));

        EvaluationUtil util = new EvaluationUtil();
        EvaluationUtil.updateSourceMap("A b Cc");
        String[] names = util.replaceAlpha("A b Cc");
        // "Cc" yields the single name "see", as "C" would, and "A" becomes "a".
        assertArrayEquals(new String[]{"a", "bee", "see"}, names);
        assertEquals("a bee see", util.convertAlpha(names));
        // The map goes from name to original token and keeps its case and repetition, so "see"
        // leads back to "Cc".
        assertEquals("b", util.getSourceMap().get("bee"));
        assertEquals("Cc", util.getSourceMap().get("see"));

        // A new text starts the map afresh.
        EvaluationUtil.updateSourceMap("Z");
        util.replaceAlpha("Z");
        // Size 1 shows the three earlier entries were dropped, not kept alongside the new one.
        assertEquals(1, util.getSourceMap().size());
        // An empty array converts to an empty string, not null.
        assertEquals("", util.convertAlpha(new String[0]));
    }

    @Test
    public void chineseWithSentencePunctuationIsAPassage() {
        // A full line ending in ， and 。 counts as a passage, while a two-character phrase without
        // punctuation and an empty string do not.
        assertTrue(EvaluationUtil.isRaw("床前明月光，疑是地上霜。"));
        assertFalse(EvaluationUtil.isRaw("明月"));
        assertFalse(EvaluationUtil.isRaw(""));
    }
}
