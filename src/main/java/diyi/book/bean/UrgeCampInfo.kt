/*
 * Carries an optional lottie_url, which is null when it is not given.
 */
package diyi.book.bean

data class UrgeCampInfo(
    val lottie_url: String? = null
) {

}
