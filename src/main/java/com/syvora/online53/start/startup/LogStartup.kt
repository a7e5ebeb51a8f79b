/*
 * Initializes XLog at every level under the global tag "wszs", writing to files in WsLogUtil's log
 * folder. Files are named by date, backed up by size, and cleaned by age. The work runs off the
 * main thread, but the main thread waits for it.
 */
package com.syvora.online53.start.startup

import android.content.Context
import com.syvora.online53.ability.uploadlog.WsLogUtil
import com.elvishew.xlog.LogConfiguration
import com.elvishew.xlog.LogLevel
import com.elvishew.xlog.XLog
import com.elvishew.xlog.printer.file.FilePrinter
import com.elvishew.xlog.printer.file.backup.FileSizeBackupStrategy
import com.elvishew.xlog.printer.file.clean.FileLastModifiedCleanStrategy
import com.elvishew.xlog.printer.file.naming.DateFileNameGenerator
import com.rousetime.android_startup.AndroidStartup

class LogStartup : AndroidStartup<Void>() {
    override fun create(context: Context): Void? {
        val config = LogConfiguration.Builder()
            .logLevel(LogLevel.ALL)
            .tag("wszs") // Set the global tag for log messages.
            .build()

        val directory = WsLogUtil.getLogFilesDir(context).path
        val filePrinter = FilePrinter.Builder(directory)
            .fileNameGenerator(DateFileNameGenerator())
            .backupStrategy(FileSizeBackupStrategy((5 * 1024 * 1024).toLong()))
            .cleanStrategy(FileLastModifiedCleanStrategy((15 * 24 * 60 * 60 * 1000).toLong()))// 15天
            .build()

        XLog.init(
            config,
            filePrinter
        )
        return null
    }

    override fun callCreateOnMainThread(): Boolean {
        return false
    }

    override fun waitOnMainThread(): Boolean {
        return true
    }
}
