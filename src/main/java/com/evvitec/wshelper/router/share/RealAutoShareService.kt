/*
 * Exposes share and download actions through the router service interface, each acting on the
 * activity on top of the stack. Every entry point takes the activity-scoped ShareVm, resets its
 * email result flag, and re-registers a success toast observer. sendLinkByBookId fetches or reuses
 * a download response and then either opens its route or shows the send-only popup. The other two
 * build the popup straight from the caller's text.
 */
package com.evvitec.wshelper.router.share

import androidx.lifecycle.ViewModelProvider
import com.syvora.util.ActivityStackUtils
import com.sankuai.waimai.router.annotation.RouterService
import com.evvitec.foundation.base.BaseActivity
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.util.showToast
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.service.AutoShareService

/**
 * One instance serves all callers, so per-screen state lives in the ShareVm and not in fields.
 */
@RouterService(interfaces = [AutoShareService::class], key = ["/wsAutoShareService"], singleton = true)
class RealAutoShareService : AutoShareService {
    private fun showSendPop(
        activity: BaseActivity<*, *>?,
        vm: ShareVm,
        popDialogDownloadInfo: PopDialogDownloadInfo? = null,
        enterPlace: String? = null
    ) {
        // Null info or null fields become empty strings, so a null popDialogDownloadInfo gives a
        // popup with all four texts empty.
        val fragment = DownloadPopupWindow.newInstance(
            popDialogDownloadInfo?.copyLinkContent ?:"", popDialogDownloadInfo?.wxSendContent?:"", popDialogDownloadInfo?.qqSendContent?:"",
            popDialogDownloadInfo?.emailSendContent?:"", UseForType.ONLY_SEND, vm, downloadTraceKey = enterPlace
        )
        activity?.supportFragmentManager?.let { fragment.show(it, "") }
    }

    override fun sendLinkByBookId(bookId: String) {
        val activity = ActivityStackUtils.getTopActivity()
        // If the top screen is not a BaseActivity, the call does nothing.
        if(activity is BaseActivity<*,*>){
            val vm = ViewModelProvider(activity).get(ShareVm::class.java)
            // Reset this before observing, because LiveData replays its last value to a new
            // observer and a stale true would show the toast at once.
            vm.sendEmailResult.value=false
            // A stored response stays only when it had no route, since routed ones are cleared
            // below. The else branch can therefore reuse it without a new request.
            if(vm.packageDownloadUrl.value ==null){
                activity.subscribeLoading(vm)
                // Drop observers from earlier calls so that one response does not open several
                // popups.
                vm.packageDownloadUrl.removeObservers(activity)
                activity.observe(vm.packageDownloadUrl){resp->
                    if(resp ==null)return@observe
                    if(resp.router.isNullOrEmpty()){
                        showSendPop(activity,vm,resp.popDialogDownloadInfo)
                    }else{
                        AppRouter.open(activity, resp.router)
                        // Clearing it makes the next call fetch again instead of reusing this
                        // route.
                        vm.packageDownloadUrl.value=null
                    }
                }
                vm.getPackageDownloadUrl(GetPackageDownloadUrlReq(bookId))
            }else{
                showSendPop(activity, vm,vm.packageDownloadUrl.value!!.popDialogDownloadInfo)
            }
            vm.sendEmailResult.removeObservers(activity)
            activity.observe(vm.sendEmailResult){
                if(it==true){
                    showToast("发送邮件成功")
                }
            }
        }
    }

    override fun sendOnlyText(
        emailSendContent: String,
        qqSendContent: String,
        wxSendContent: String,
        copyLinkContent: String,
        enterPlace: String?
    ) {
        val activity = ActivityStackUtils.getTopActivity()
        if(activity is BaseActivity<*,*>){
            val vm = ViewModelProvider(activity).get(ShareVm::class.java)
            vm.sendEmailResult.value=false
            activity.subscribeLoading(vm)
            vm.sendEmailResult.removeObservers(activity)
            activity.observe(vm.sendEmailResult){
                if(it==true){
                    showToast("发送邮件成功")
                }
            }

            // No request is made; the caller's texts are wrapped directly into popup info.
            showSendPop(activity, vm, PopDialogDownloadInfo(emailSendContent,qqSendContent,wxSendContent,copyLinkContent),enterPlace)

        }
    }

    override fun showDownloadPopWindow(
        emailSendContent: String,
        qqSendContent: String,
        wxSendContent: String,
        copyLinkContent: String,
        actionClicked:(isClicked: Boolean)->Unit,
        enterPlace: String?
    ) {
        val activity = ActivityStackUtils.getTopActivity()
        if (activity is BaseActivity<*, *>) {
            val vm = ViewModelProvider(activity).get(ShareVm::class.java)
            vm.sendEmailResult.value=false
            activity.subscribeLoading(vm)
            vm.sendEmailResult.removeObservers(activity)
            activity.observe(vm.sendEmailResult){
                if(it==true){
                    showToast("发送邮件成功")
                }
            }
            // Unlike showSendPop, this uses SEND_AND_DOWNLOAD and passes actionClicked on to the
            // popup.
            val fragment = DownloadPopupWindow.newInstance(
                copyLinkContent, wxSendContent, qqSendContent,
                emailSendContent, UseForType.SEND_AND_DOWNLOAD, vm,
                actionClicked,
                downloadTraceKey = enterPlace
            )
            fragment.show(activity.supportFragmentManager, "")
        }
    }

}
