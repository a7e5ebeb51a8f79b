package com.milavik.wshelper.user.mine

import com.milavik.wshelper.user.entity.SolveHelperRequest

/**
 * A response with null data returns early and leaves _solveHelper holding its previous value.
 */
suspend fun MineViewModel.solveHelper(id: String, solveStatus: Int?) {
    // 调用 mineApi 发起网络请求
    val resp = mineApi.solveHelper(SolveHelperRequest(id, solveStatus, null))
    // 如果 data 为空直接 return（不做更新）
    val data = resp.data ?: return
    // 更新对应的 LiveData
    _solveHelper.value = data
}
