/*
 * Data event carrying one scan result string, with value-based equality.
 */
package diyi.book.event

data class HandleScanResultEvent(val result: String)
