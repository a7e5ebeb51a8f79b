/*
 * Pairs a choice's nullable content with its index position.
 */
package diyi.book.bean

data class UserChoiceBean(
    val content:String?,
    val index:Int,
) {

}
