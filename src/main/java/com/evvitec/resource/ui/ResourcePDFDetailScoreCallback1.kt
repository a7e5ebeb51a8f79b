/*
 * When the UserService callback succeeds, this calls scoreTag on the activity's commentResVm and
 * ignores the returned user. A cancelled request does nothing.
 */
package com.evvitec.resource.ui

import com.evvitec.wshelper.router.entity.UserEntity
import com.evvitec.wshelper.router.service.UserService

class ResourcePDFDetailScoreCallback1(private val activity: ResourcePDFDetailActivity) :
  UserService.Callback {
  /**
   * The activity is passed in at construction, so its commentResVm is read at callback time, not
   * when the callback is created.
   */
  override fun onSuccess(user: UserEntity) {
    activity.commentResVm.scoreTag()
  }

  override fun onCancel() {

  }
}
