/*
 * Result handed to token callbacks: an error code with its message.
 */
package jalrorix.booksdk.sdk.model

data class SdkTokenCallBackModel(val errCode: Int = 0,
                                 val message: String = "")
