/*
 * Exposes OssPathService through the router as a singleton, handing the building of each remote
 * path for a local file to the shared FileTypeUtil instance.
 */
package com.syvora.online53.serviceimpl

import com.syvora.online53.utils.FileTypeUtil
import com.sankuai.waimai.router.annotation.RouterService
import com.evvitec.wshelper.router.service.OssPathService

@RouterService(interfaces = [OssPathService::class],
    key = ["/wsOssService"],
    singleton = true)
class OssPathServiceImpl : OssPathService {

    override fun getOssPath(fileType: OssPathService.OssFileType, fileLocalPath: String): String {
        return FileTypeUtil.getFileTypeUtil().buildOssPath(fileType, fileLocalPath)
    }
}
