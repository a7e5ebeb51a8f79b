package com.milavik.wshelper.user.entity

import com.evvitec.foundation.base.BaseRequest

//认证请求
class AuthenticationReqVO(val idcard: String, val name: String) : BaseRequest()
