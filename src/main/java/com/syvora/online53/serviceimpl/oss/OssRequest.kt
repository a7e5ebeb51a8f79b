package com.syvora.online53.serviceimpl.oss

import com.evvitec.foundation.base.BaseRequest

/** server names the kind of upload (OssReqServerType), serverBiz the business it is for. */
class OssRequest(val server: String?, val serverBiz: String?) : BaseRequest()
