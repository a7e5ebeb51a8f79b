/*
 * Small HTML helpers: one detects markup by parsing with Jsoup, one strips script blocks with a
 * regex, and one reads a stream into a string.
 */
package com.evvitec.helper53.widget.ext

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.util.regex.Pattern
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

/**
 * Returns true if the parsed fragment contains any p, span or image element; empty text and plain
 * text such as "hello" give false.
 */
fun String.isRichText(): Boolean {
    if (isEmpty()) {
        return false
    }
    val document: Document = Jsoup.parseBodyFragment(this)
    if (document.select("p").first() != null) {
        return true
    }
    if (document.select("span").first() != null) {
        return true
    }
    if (document.select("image").first() != null) {
        return true
    }
    return false
}

fun String.removeJsContent(): String? {
    // [\d\D] matches any character, newlines included, and the lazy *? removes each script block
    // on its own. The pattern is compiled on every call.
    val RE_HTML_JS: Pattern = Pattern.compile("<script[^>]*>[\\d\\D]*?</script>", Pattern.CASE_INSENSITIVE)
    return RE_HTML_JS.matcher(this).replaceAll("")
}

fun InputStream.toHtmlString(): String {
    // InputStreamReader without a charset decodes with the platform default.
    val reader = BufferedReader(InputStreamReader(this))
    var line: String?
    val buffer = StringBuilder()
    try {
        while ((reader.readLine().also { line = it }) != null) {
            // Every line gets '\n' appended, so "\r\n" endings become "\n" and non-empty output
            // always ends with a newline.
            buffer.append(line).append('\n')
        }
    } finally {
        // Closing the reader also closes the underlying stream.
        reader.close()
    }
    return buffer.toString()
}
