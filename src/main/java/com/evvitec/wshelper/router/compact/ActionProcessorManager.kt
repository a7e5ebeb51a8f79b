/*
 * Maps action codes to their processors, registered once when the object is first used, and
 * returns UnSupportAction for any code that is not registered.
 */
package com.evvitec.wshelper.router.compact

object ActionProcessorManager {
    private val processors = mutableMapOf<String, ActionProcessor>()
    private val unSupportAction = UnSupportAction()

    init {
        addProcessor(ActionToast())
        addProcessor(ActionPopSelf())
        addProcessor(ActionWithdraw())
        addProcessor(ActionSaveQrCodeOpenWx())
        addProcessor(ActionSaveBitmap())
        addProcessor(ActionOpenWx())
        addProcessor(ActionConfirmDialog())
        addProcessor(ActionShare())
        addProcessor(ActionChangeTab())
        addProcessor(ActionShowDownload())
        addProcessor(ActionPopInputConversionCodeDialog())
        addProcessor(ActionShowLogisticsNotifyDialog())
    }

    private fun addProcessor(processor: ActionProcessor) {
        // Processors are keyed by actionCode, so one whose code is already present replaces the
        // earlier entry.
        processors[processor.actionCode] = processor
    }

    fun getProcessor(action: String): ActionProcessor {
        // Lookup is an exact string match and never returns null: "/popSelf" finds ActionPopSelf,
        // while "/popself" gets unSupportAction.
        return processors[action] ?: unSupportAction
    }
}
