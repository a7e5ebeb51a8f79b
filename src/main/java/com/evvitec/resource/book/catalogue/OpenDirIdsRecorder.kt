/*
 * Keeps a process-wide list of directory ids marked open, so a directory's open state can be
 * looked up later by id.
 */
package com.evvitec.resource.book.catalogue

/**
 * 文件描述：对打开的目录记录
 */
object OpenDirIdsRecorder {
    private val openDirIds = arrayListOf<String>()

    /**
     * Repeated adds or removes have no further effect, so each id appears at most once.
     */
    fun recordOpenDir(dirId: String, isOpen: Boolean) {
        if (isOpen) {
            if (!openDirIds.contains(dirId)) {
                openDirIds.add(dirId)
            }
        } else {
            if (openDirIds.contains(dirId)) {
                openDirIds.remove(dirId)
            }
        }
    }

    fun clearRecords(){
        openDirIds.clear()
    }

    /**
     * 上一次的目录是否打开
     */
    fun isLastShowOpen(targetId:String):Boolean{
        return if (openDirIds.isEmpty()){
            false
        }else{
            openDirIds.contains(targetId)
        }
    }
}
