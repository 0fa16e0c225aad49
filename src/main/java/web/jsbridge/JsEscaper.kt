/*
 * Escapes quotes, backslashes, line breaks and the U+2028/U+2029 separators so text can sit inside
 * a JavaScript string literal.
 */
package web.jsbridge

object JsEscaper {

    fun escape(string: String): String {
        // Each match gets its backslash form; for example a'b becomes a\'b and a newline becomes
        // \n.
        return Regex("""["'\\\n\r\u2028\u2029]""").replace(string, JsEscapeReplacer)
    }

    private object JsEscapeReplacer : (MatchResult) -> CharSequence {

        override fun invoke(matchResult: MatchResult): CharSequence {
            return escapeMatch(matchResult)
        }

        private fun escapeMatch(matchResult: MatchResult): CharSequence {
            return when (matchResult.value) {
                "\n" -> "\\n"
                "\r" -> "\\r"
                "\"", "'", "\\" -> "\\" + matchResult.value
                "\u2028" -> "\\u2028"
                "\u2029" -> "\\u2029"
                else -> matchResult.value
            }
        }

    }

}
