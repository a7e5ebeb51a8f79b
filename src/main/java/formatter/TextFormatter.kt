package formatter

/**
 * Shapes a folder or chapter name for a one-line label: surrounding blanks dropped, inner runs of
 * blanks and line breaks made one space.
 */
object TextFormatter {

    @JvmStatic
    fun format(text: String): String = text.trim().replace(Regex("\\s+"), " ")
}
