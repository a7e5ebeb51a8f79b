/*
 * Prints a paper's PDF by picking the file for the chosen answer variant, downloading it and
 * sending it to the printer; after a successful print, an unchecked paper is checked with
 * download.
 */
package com.syvora.online53.ui.paperpreview

import android.content.Context
import com.evvitec.foundation.util.showToast
import com.evvitec.helper53.widget.print.PrintFileUtil

class PaperPrintFlow(
    private val vm: PaperPreviewVM,
    private val hasAnswer: Boolean,
    private val context: Context
) {

    suspend fun print() {
        val target = vm.getFile(hasAnswer)
            ?: return showToast("找不到对应文件")
        // A null name becomes the string "null" here, not an empty name.
        val fileName = vm._paperPreviewLiveData.value?.name.toString()
        vm.downPdfFile(context, target, fileName) { file ->
            PrintFileUtil.printFile(file.path) { printSuccess ->
                // 打印失败提前返回
                if (!printSuccess) return@printFile
                val vmData = vm._paperPreviewLiveData.value ?: return@printFile
                // Only unchecked papers trigger checkWithDownload, so reprinting does not repeat
                // it.
                if (!vmData.hasChecked()) {
                    vm.checkWithDownload()
                }
            }
        }
    }

}
