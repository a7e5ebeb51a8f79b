/*
 * Holds the one executor that page stay record work is queued on.
 */
package core.book.helper

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 书页停留记录：读写和上传都在同一个单线程里，前后不交错。
 */
object BookPageRecordHelper {
    /**
     * Tasks run one at a time, in the order they were submitted; nothing here shuts the thread
     * down.
     */
    val singleThreadExecutor: ExecutorService = Executors.newSingleThreadExecutor()
}
