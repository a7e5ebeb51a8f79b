/*
 * Opens the related-video list when the collection view requests it. The details' eqResList and
 * fileId go to a new ResourceVideoPlayListDialogFragment, which the activity's fragment manager
 * then shows.
 */
package com.evvitec.resource.ui

import com.evvitec.resource.model.FileDetailsRespVo
import com.evvitec.resource.ui.fragment.ResourceVideoPlayListDialogFragment
import com.evvitec.resource.view.RelevantVideoCollectionView

/**
 * 视频播放页，点击更多关联视频，弹出更多列表框
 *
 */
class ResourceVideoPlayListListener(
  private val details: FileDetailsRespVo,
  private val activity: ResourceVideoActivity
) : RelevantVideoCollectionView.ShowVideoListListener {
  override fun showDialog() {
    val fragment = ResourceVideoPlayListDialogFragment.newInstance()
    // checkData runs before show, so the fragment has its list and current fileId before it is
    // committed.
    fragment.checkData(details.eqResList, details.fileId)

    // The fixed tag lets the fragment manager find this dialog later by name.
    fragment.show(
      activity.supportFragmentManager,
      "ResourceVideoPlayListDialogFragment"
    )
  }
}
