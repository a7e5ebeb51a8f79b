/*
 * Opens a full-screen image preview in PictureSelector for either plain path or URL strings or
 * existing LocalMedia items. String paths are wrapped as LocalMedia carrying only a path, then
 * passed to previewPhotos, which builds a fresh style each call and starts the preview at the
 * given index.
 */
package com.evvitec.foundation.util

import android.app.Activity
import android.graphics.Color
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.evvitec.foundation.R

/**
 * 获取白色风格的样式
 *
 * @return
 */
private fun getWhiteStyle(): PictureSelectorStyle {
    // Black title, navigation and status bars with white title text, light status-bar icons and
    // the back arrow drawn in white.
    val selectorStyle = PictureSelectorStyle()
    val titleBarStyle = selectorStyle.titleBarStyle
    titleBarStyle.titleBackgroundColor = Color.BLACK
    titleBarStyle.titleTextColor =  Color.WHITE
    titleBarStyle.isHideCancelButton = true
    titleBarStyle.previewDeleteBackgroundResource = R.drawable.base_trans_drawable
    titleBarStyle.titleLeftBackResource = R.drawable.base_ic_back_white
    selectorStyle.titleBarStyle = titleBarStyle

    val selectMainStyle = selectorStyle.selectMainStyle
    selectMainStyle.navigationBarColor = Color.BLACK
    selectMainStyle.statusBarColor = Color.BLACK
    selectMainStyle.isDarkStatusBarBlack = false
    selectorStyle.selectMainStyle = selectMainStyle
    return selectorStyle
}

/**
 * 通过网络图片预览
 * @param context
 * @param selectList 图片路径集合
 * @param position
 */
fun preViewPhotosFromNet(context: Activity, selectList: List<String>, position: Int = 0) {
    // Only the path is set on each item; an empty list yields an empty preview list.
    val selectLocalList = mutableListOf<LocalMedia>()
    selectList.forEach {
        val media = LocalMedia()
        media.setPath(it)
        selectLocalList.add(media)
    }
    previewPhotos(context, selectLocalList, position)
}

fun previewPhotos(context: Activity, selectList: List<LocalMedia>, position: Int = 0) {
    val selectorStyle = getWhiteStyle()
    // The list is copied into an ArrayList because startActivityPreview takes that type; position
    // picks the image shown first.
    PictureSelector.create(context).openPreview()
        .setImageEngine(
            GlideEngine.createGlideEngine()
        )
        .setSelectorUIStyle(selectorStyle)
        .startActivityPreview(position, true, ArrayList(selectList))
}
