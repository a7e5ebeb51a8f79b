/*
 * Mirrors the first score callback. Success calls scoreTag on the activity's commentResVm and
 * ignores the user; cancellation leaves everything unchanged.
 */
package com.evvitec.resource.ui

import com.evvitec.wshelper.router.entity.UserEntity
import com.evvitec.wshelper.router.service.UserService

class ResourcePDFDetailScoreCallback2(private val activity: ResourcePDFDetailActivity) :
  UserService.Callback {
  /**
   * The user argument is unused; only the success signal matters here.
   */
  override fun onSuccess(user: UserEntity) {
    activity.commentResVm.scoreTag()
  }

  override fun onCancel() {
  }
}
