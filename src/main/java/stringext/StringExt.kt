package stringext

/** The string with [separator] put in after its first [index] characters; a shorter string is left as it is. */
fun String.insertSeparator(index: Int, separator: String): String =
    if (length <= index) this else substring(0, index) + separator + substring(index)
