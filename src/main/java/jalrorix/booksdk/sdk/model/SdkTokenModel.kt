/*
 * Payload of a token refresh reply, holding the new token string.
 */
package jalrorix.booksdk.sdk.model

data class SdkTokenModel(val token: String)
