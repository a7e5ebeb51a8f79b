package com.evvitec.resource.model

/**
 * 判断 SyncPracticeFolderListRespVO 是否为多层
 * @return 是否为多层
 */
fun SyncPracticeFolderListRespVO.multilayer(): Boolean {
    // Stays false when folderList is empty.
    var isMultilayer = false
    for (folder in folderList) {
        // The loop does not stop at a match, so the result is true if any folder qualifies: depth
        // above 1 and different from maxLevel.
        if (folder.maxDepth() > 1 && maxLevel != folder.maxDepth()) {
            // 最大深度大于1且与最大层级不同，说明存在多层结构
            isMultilayer = true
        }
    }
    return isMultilayer
}


/**
 * 计算 Folder 的最大深度
 * @return Folder 的最大深度
 */
fun Folder.maxDepth(): Int {
    // A leaf returns its own level, and a parent returns the deepest level among its children; for
    // example, a parent whose only child is a level-2 leaf yields 2.
    if (children.isEmpty()) {
        // 如果当前节点没有子节点，返回当前节点的层级
        return level
    }
    // 递归计算所有子节点的最大深度
    val maxChildDepth = children.map { it.maxDepth() }.maxOrNull()!!
    // 返回子节点的最大深度
    return maxChildDepth
}

/**
 * Always yields two groups in a fixed order: grade at index 0, semester at index 1.
 */
fun SyncPracticeFilterItemRespVO.toSearchItemRespVO() = mutableListOf<SearchItemRespVO>().also {
    val gradeChildren = gradeList.map { grade ->
        SearchItemRespVO(
            id = grade.id,
            name = grade.name,
            children = null
        ).also {
            it.selected = grade.selected
        }
    }.toMutableList()
    // Group headers use an empty id; only the child items carry real ids.
    val gradeVO = SearchItemRespVO(
        id = "",
        name = "年级",
        children = gradeChildren
    )
    val semesterChildren = semesterList.map { semester ->
        SearchItemRespVO(
            id = semester.id,
            name = semester.name,
            children = null
        ).also {
            it.selected = semester.selected
            // Only semester items copy shortName.
            it.shortName = semester.shortName
        }
    }.toMutableList()
    val semesterVO = SearchItemRespVO(
        id = "",
        name = "学期",
        children = semesterChildren
    )
    it.add(gradeVO)
    it.add(semesterVO)
}
