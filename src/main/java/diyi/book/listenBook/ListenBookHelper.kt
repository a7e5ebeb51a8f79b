/*
 * Builds the listen-book playlists for one book and uses them to drive the shared
 * ListenBookController, the float view and the energy rewards for each control. initData fills the
 * section list, a control-only copy of it and a map from control id to item, so it has to run
 * before the other methods, which otherwise see null lists and an empty map. playListenBookControl
 * and currentControlPlayListenBook turn a control id into an index in the control list and compare
 * it with the controller's current index. addEnergy caps the credits for a control, updates the
 * per-control energy map held by the energy helper and posts EventBus events.
 */
package diyi.book.listenBook

import android.annotation.SuppressLint
import android.text.TextUtils
import app.support.AppPrefs
import com.melvonix.listenbook.ListenBookController
import com.melvonix.listenbook.SimpleListenBookCallBack
import com.melvonix.listenbook.floatView.ListenBookFloatViewController
import com.jalrorix.tools.BookIdChecker
import core.book.event.DyListenBookEnergyUpdateEvent
import diyi.book.bean.DyNewBook
import diyi.book.bean.ListenBookInfo
import diyi.book.bean.ListenBookInfoList
import diyi.book.bean.PagesDTO
import diyi.book.bean.UpDataBookItem
import diyi.book.controller.DyMagicClickReadController
import jalrorix.booksdk.BookSdkManager
import jalrorix.booksdk.bean.BookInitializeBean
import jalrorix.booksdk.event.NewClickEnergyRefreshEvent
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList

@SuppressLint("SuspiciousIndentation")
class ListenBookHelper(var mController: DyMagicClickReadController) {
   /**
    * Filled only in initData from dyListenBookControlList; if two items share a controlId, the
    * later one replaces the earlier one in this map.
    */
   private val controlRelateListenBookInfoMap= mutableMapOf<Int,ListenBookInfo>()
    //整节听读数据
    var sectionsListenBookInfoList:ListenBookInfoList?=null
    //点读控件单独听读数据
    var controlInfoListenBookInfoList:ListenBookInfoList?=null

    companion object{
        var mapBookEnergy = mutableMapOf<String, DyMagicClickReadController>()
    }
    /**
     * Adds up only the credits that go through updateEnergy in addEnergy; per-control refreshes do
     * not change it.
     */
    private var delayAddEnergy = 0


    /**
     * Does nothing unless isProProEngine() is true, so the lists and the map stay null or empty
     * for other engines.
     */
    fun initData(book: DyNewBook, bookInitializeBean: BookInitializeBean) {

        //绘本支持的所有听读章节控件
        if(mController.isProProEngine()) {
            val bookId = mController.getBookId()

            "==bookId==$bookId"

            var bookName: String? = null
            var bookCoverUrl: String? = null
            BookSdkManager.getInstance()
            // Name and cover come first from the SDK book list item and otherwise from
            // update_bookitem; empty values then fall back to book.data.
            val listenBookItem = BookSdkManager.findBookListItem(bookId)
            if (listenBookItem != null) {
                bookName = listenBookItem.bookname
                bookCoverUrl = listenBookItem.icon
            } else {
                val updataBookItem: UpDataBookItem =
                    bookInitializeBean.update_bookitem
                bookName = updataBookItem.bookname
                bookCoverUrl = updataBookItem.icon
            }

            if (TextUtils.isEmpty(bookName)) {
                bookName = book.data.book_name
            }
            if (TextUtils.isEmpty(bookCoverUrl)) {
                bookCoverUrl = book.data.img_url
            }
            // After the fallbacks, a remaining null becomes an empty string so ListenBookInfoList
            // always gets non-null text.
            bookName = bookName ?: ""
            bookCoverUrl = bookCoverUrl ?: ""
            //专辑id
            val albumId = book.data.content_id.toString()

            sectionsListenBookInfoList = ListenBookInfoList(
                bookId,
                bookName,
                bookCoverUrl,
                albumId,
                null
            )
            val listenSectionBookList = book.dyListenBookSectionsList
            // A null or empty section list is replaced with a new empty ArrayList, so bookList is
            // never null after this step.
            if (listenSectionBookList != null && listenSectionBookList.size > 0) {
                sectionsListenBookInfoList?.bookList = book.dyListenBookSectionsList
            } else {
                sectionsListenBookInfoList?.bookList = ArrayList()
            }

            //单独创建一个没有父章节的绘本的听读数据集合
            var controlInfoBookList: MutableList<ListenBookInfo>? = ArrayList<ListenBookInfo>()
            val listenControlBookList = book.dyListenBookControlList
            if (listenControlBookList?.size?:0 > 0) {
                book.dyListenBookControlList.forEach {
                    controlRelateListenBookInfoMap[it.controlId] = it
                }
                controlInfoBookList = book.dyListenBookControlList
            }
            // The copy keeps the book id, name, cover and album id of the section list; only
            // bookList is swapped for the control items.
            controlInfoListenBookInfoList= sectionsListenBookInfoList?.copy(
                bookList =  controlInfoBookList
            )

            val playIdListenBookId = AppPrefs.getListenBookId(mController.getActivity())
            // When the stored listen-book id belongs to another book, playback is paused, the
            // float view is removed and the player is released before this book's data is set.
            if (!TextUtils.equals(mController.getBookId(), playIdListenBookId)) {
                //正在播放的不是当前绘本时，关闭悬浮窗并释放播放器
                if (ListenBookController.isPlaying()) {
                    ListenBookController.resumeAndPause(true, false)
                }
                ListenBookFloatViewController.getInstance()
                    .removeFloatView()
                ListenBookController.release(true)
            }
            // The controller's current mode decides which list it receives; in control mode the
            // second argument is false.
            if (ListenBookController.isListenBookSection) {
                ListenBookController.setListenBookDataList(sectionsListenBookInfoList!!)
            } else {
                ListenBookController.setListenBookDataList(
                    controlInfoListenBookInfoList,
                    false
                )
            }
            val component = mController.listenBookComponent
            // The !! relies on sectionsListenBookInfoList having been assigned a few lines above.
            component?.listenBookFloatComponentView?.sectionsListenBookInfoList =
                getListenBookInfoList()!!
        }
    }



    /**
     * Starts from the book item's icon (empty if none) and uses the control's img_url detail
     * instead when BookIdChecker accepts it.
     */
    fun controlInfoCover(controlInfoBean: PagesDTO.ControlInfoBean?):String{
        var url = ""
        if (mController.getBookItem() != null && mController.getBookItem()?.icon != null) {
            url = mController.getBookItem()?.icon ?: ""
        }

        if (controlInfoBean != null) {
            if (BookIdChecker.isValid(controlInfoBean.getDetail("img_url"))) {
                url = controlInfoBean.getDetail("img_url")
            }
        }
        return url
    }

    /**
     * 当前控件是否为正在播放的听读条目
     */
    fun currentControlPlayListenBook(controlId:Int?):Boolean{
        val isListenBookSection = ListenBookController.isListenBookSection
        var isSameId=false
        var listIndex = 0
        // For an unknown id this is null, and indexOf(null) gives -1, which never equals a valid
        // current index; if the control list is null, listIndex stays 0.
        val filterListenBookInfo = controlRelateListenBookInfoMap[controlId]
        var listenBookList: List<ListenBookInfo>? = null
        listenBookList= controlInfoListenBookInfoList?.bookList
        if (listenBookList != null) {
            listIndex =
                listenBookList.indexOf(filterListenBookInfo)
        }


        val currentIndex = ListenBookController.getCurrentIndex()

        //判断是否还是同一章节
        if (!isListenBookSection && currentIndex == listIndex) {
            isSameId=true
        }

      return isSameId
    }


    fun playListenBookControl(controlInfoBean: PagesDTO.ControlInfoBean, simpleListenBookCallBack: SimpleListenBookCallBack) {

        // The controller is switched to the control list when it holds another book or is in
        // section mode, so the index found below points into the right list.
        if(ListenBookController.getBookId()!=mController.getBookId()||ListenBookController.isListenBookSection){
            ListenBookController.setListenBookDataList(controlInfoListenBookInfoList ,false)
        }
        mController.getCurrentPage()
        val playIdListenBookId = AppPrefs.getListenBookId(mController.getActivity())
        if(!TextUtils.equals(mController.getBookId(), playIdListenBookId)){
            //正在播放的不是当前绘本时，释放播放器
            ListenBookController.release(true)
        }
        // Saved after the release check so that later calls treat this book as the one being
        // played.
        AppPrefs.setListenBookId(mController.getActivity(), mController.getBookId())

        // Playback only happens in book states 0, 2 and 5.
        if (mController.isProProEngine() && (mController.getBookState() == 0 || mController.getBookState() == 5 || mController.getBookState() == 2)) {

            BookSdkManager.getInstance()
            val listenBookInfoItem = BookSdkManager.findBookListItem(mController.getBookId())
            var coverUrl: String? = null
            if (listenBookInfoItem != null) {
                coverUrl = listenBookInfoItem.icon
            }

            if (controlRelateListenBookInfoMap.containsKey(controlInfoBean.control_id)) {
                // Linear search for the first item whose controlId matches; index stays 0 if none
                // is found, although the containsKey check makes a match expected.
                var index = 0
                for (i in 0 until (controlInfoListenBookInfoList?.bookList!!.size)) {
                    if (controlInfoListenBookInfoList?.bookList!![i].controlId == controlInfoBean.control_id) {
                        index = i
                        break
                    }
                }

                // While playing, tapping the current item toggles it through resumeAndPause(true,
                // true) and any other item jumps to it; when not playing, the item starts only
                // once the float view has bound the service.
                if (ListenBookController.isPlaying()) {
                    if (ListenBookController.getCurrentIndex() == index) {
                        ListenBookController.resumeAndPause(true, true)
                    } else {
                        ListenBookController.play(index)
                    }
                } else {
                    if (ListenBookFloatViewController.getInstance().floatView != null  && ListenBookFloatViewController.getInstance().floatView!!.getFloatDragView() != null) {
                        ListenBookFloatViewController.getInstance().expandFloatView()
                        ListenBookController.setBindSuccessListener { ListenBookController.play(index) }
                    } else{
                        ListenBookController.setCurrentIndex(index)
                        ListenBookFloatViewController.getInstance().addFloatView(mController.getActivity(),false,coverUrl)
                        ListenBookFloatViewController.getInstance().expandFloatView()
                        // expandFloatView binds the service: the item plays once it is bound
                        ListenBookController.setBindSuccessListener { ListenBookController.play(index) }
                    }
                }

                // The callback is registered only once, so repeated taps do not add duplicates.
                if(!ListenBookController.containListenBookCallback(simpleListenBookCallBack)){
                    ListenBookController.setListenBookCallBack(simpleListenBookCallBack)
                }

                if (mController.shouldHideListenFloat()) {
                    ListenBookFloatViewController.getInstance().goneFloatView(mController.getActivity())
                }

                //该阅读状态下隐藏悬浮窗
                if (mController.getBookState() == 5 || mController.getBookState() == 2) {
                    ListenBookFloatViewController.getInstance().goneFloatView(mController.getActivity())
                    return
                }
            } else {
                // A control with no listen item pauses any playback and removes the float view.
                if (ListenBookController.isPlaying()) {
                    ListenBookController.resumeAndPause(true, false)
                }
                ListenBookFloatViewController.getInstance().removeFloatView()
            }

        }

    }

    /**
     * Example: energyMaxNum 10, stored total 8, credits 5, getShengyuEnergy returns -1 (so no cap)
     * → nextNum 13 > 10, so credits become 2 and the map stores 10; the event reports 10 of 10.
     */
    fun addEnergy(mControlInfo: PagesDTO.ControlInfoBean, creditsFromBean: Int, energyMaxNum: Int) {
        var creditsFrom = creditsFromBean
        if (mController == null) {
            return
        }
        val relate_control = mControlInfo.getDetail("关联交互点id")
        val type = mControlInfo.getDetail("内容类型")
        val behavior: String =
            mController.energyHelper.getUserBehavior(mControlInfo.control_type, type)
        val energySource = mController.energyHelper.controlInfoEnergyMap

        // The map is keyed by the control's related-control detail value, not by control_id, so
        // several controls can share one total.
        var lastNum: Int = if (energySource.containsKey(relate_control)) energySource[relate_control] ?: 0 else 0

        // When the behavior has reached its maximum, credits drop to zero, but the events and the
        // map update below still happen.
        if (mController.energyHelper.isgetMaxEnergy(behavior)) {
            creditsFrom = 0
        } else {
            val shengyuEnergy: Int =
                mController.energyHelper.getShengyuEnergy(behavior)
            if (shengyuEnergy != -1 && creditsFrom > shengyuEnergy) {
                creditsFrom = shengyuEnergy
            }
        }
        if (energySource.containsKey(relate_control)) {
            val nextNum: Int = lastNum + creditsFrom
            if (nextNum > energyMaxNum) {
                creditsFrom = energyMaxNum - lastNum
                energySource[relate_control] = energyMaxNum
            } else {
                energySource[relate_control] = nextNum
            }
        } else {
            // A key seen for the first time stores the credits directly, without comparing them
            // with energyMaxNum.
            energySource[relate_control] = lastNum + creditsFrom
        }

        // Reads the stored total back so the event carries the capped value.
        lastNum = energySource[relate_control] ?: 0
        EventBus.getDefault().post(
            DyListenBookEnergyUpdateEvent(lastNum,energyMaxNum)
        )

        // Controls listed in the current page's relate map get a single-control refresh event; all
        // others update the overall energy and add to delayAddEnergy.
        if(mController.currentPage.listenBookControlInfoEnergyRelateMap.containsKey(mControlInfo.control_id)){
            EventBus.getDefault().post(NewClickEnergyRefreshEvent(NewClickEnergyRefreshEvent.EVENT_SINGLE_CONTROL_ENERGY,relate_control,creditsFrom,true))
        }else{
            mController.energyHelper.updateEnergy(creditsFrom)
            //计算整节聽讀的能量总经数据
            delayAddEnergy += creditsFrom
        }

        // The day's class energy always gets the final credits, while postEnergy is called only
        // for a positive amount.
        mController.energyHelper.energyInfo.todayClassEnergy += creditsFrom
        if (creditsFrom > 0) {
            mController.energyHelper.postEnergy(
                mControlInfo,
                creditsFrom,
                false,
                behavior
            )
        }
    }


    /**
     * Returns null for a null id or an id that initData did not put in the map.
     */
    fun getControlIdToListenBookInfo(controlId:Int?):ListenBookInfo?{
        return controlRelateListenBookInfoMap[controlId]
    }

    fun getListenBookInfoList(): ListenBookInfoList? {
        return sectionsListenBookInfoList
    }

    fun getControlListenBookInfoList():ListenBookInfoList?{
        return controlInfoListenBookInfoList
    }


}
