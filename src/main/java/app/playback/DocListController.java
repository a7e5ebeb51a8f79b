/*
 * Keeps the room's document list and current page for playback. The constructor hands the docList
 * and pageIndex KVO subjects to a DocListManager and subscribes to the room server's doc-list
 * stream. onDocListMessages folds each batch of messages into a list of raw models plus the last
 * page change and passes both to the manager. Readers get document items from docList, either as a
 * snapshot or as a change stream, and page positions from pageIndex with consecutive repeats
 * removed. destroy stops the manager's worker and drops the subscription.
 */
package app.playback;

import com.baijiayun.playback.bean.models.roomresponse.LPResRoomDocListModel;
import com.baijiayun.playback.context.LPSDKContext;
import com.baijiayun.playback.ppt.animppt.LPAnimChangeModel;
import com.baijiayun.playback.util.LPKVOSubject;
import com.baijiayun.playback.util.LPRxUtils;
import com.baijiayun.playback.viewmodel.DocListVM;
import com.baijiayun.videoplayer.log.BJLog;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiPredicate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DocListController extends BaseViewModel2 implements DocListVM {

    /**
     * Starts as an empty list so getDocList and isContainH5PPTDoc have a value to read before the
     * first batch arrives.
     */
    public LPKVOSubject<List<DocItem>> docList = new LPKVOSubject<>(new ArrayList<DocItem>());
    public LPKVOSubject<LPAnimChangeModel> pageIndex = new LPKVOSubject<>();
    /**
     * Holds the last non-empty batch of raw models; each new one replaces it whole rather than
     * being merged into it.
     */
    public List<LPResRoomDocListModel> listModels = new ArrayList<>();
    public Disposable subscription;

    public DocListManager docListNotifier;

    /**
     * 课件节点
     */
    public static class DocItem {
        public String docId;
        public String docName;
        public String fileUrl;
        public String url;
        public int pageCount;
        public int currentPage;
        public int fileVersion;
        public int width;
        public int height;
        public int fileSize;
        public String type;
        public boolean isH5Ppt;
    }

    public DocListController(LPSDKContext sdkContext) {
        super(sdkContext);
        docListNotifier = new DocListManager(sdkContext, docList, pageIndex);
        subscribeDocList();
    }

    /**
     * Builds the list from this batch alone. Example: doc_all_res A, doc_add B, then doc_del with
     * docId B leaves [A]. A batch holding only page_change leaves the list empty, so listModels
     * and the manager's doc list stay as they were and only the animation is queued.
     */
    private void onDocListMessages(List<LPResRoomDocListModel> models) throws Exception {
        List<LPResRoomDocListModel> list = Collections.synchronizedList(new ArrayList<LPResRoomDocListModel>());
        LPResRoomDocListModel pageModel = null;
        for (LPResRoomDocListModel model : models) {
            switch (model.messageType) {
                case "doc_all_res":
                    // doc_all_res discards everything gathered earlier in the same batch, so only
                    // entries after it survive.
                    list.clear();
                    list.add(model);
                    break;
                case "doc_add":
                case "page_add":
                    LPResRoomDocListModel pageAddModel = model;
                    list.add(pageAddModel);
                    break;
                case "doc_del":
                    // 删除 doc
                    for (LPResRoomDocListModel docModel : list) {
                        // Only the first entry whose doc id matches is removed; breaking right
                        // after remove stops the for-each from reading the changed list, which
                        // would throw ConcurrentModificationException.
                        if (docModel.doc.id.equals(model.docId)) {
                            list.remove(docModel);
                            break;
                        }
                    }
                    break;
                case "page_change":
                    BJLog.d("page_change", "page_change docId=" + model.docId + ", page=" + model.page);
                    // Only the last page_change of a batch is kept and animated.
                    pageModel = model;
                    break;
                default:
                    break;
            }
        }
        // An empty result is not published, so this path never sends an empty doc list.
        if (list.size() > 0) {
            listModels = list;
            docListNotifier.enqueueDocList(list);
        }

        // 触发动画
        if (pageModel != null) {
            docListNotifier.enqueueAnimation(pageModel);
        }
    }

    @Override
    public void destroy() {
        docListNotifier.stopWorker();
        LPRxUtils.dispose(subscription);
    }

    public final void subscribeDocList() {
        // The Disposable is stored so destroy can end the subscription.
        subscription = getSdkContext().getRoomServer().getObservableOfDocList().subscribe(lpResRoomDocListModels -> onDocListMessages(lpResRoomDocListModels));
    }

    @Override
    public List<DocItem> getDocList() {
        return docList.getParameter();
    }

    @Override
    public List<LPResRoomDocListModel> getListModels() {
        return listModels;
    }

    @Override
    public Flowable<List<DocItem>> getObservableOfDocListChanged() {
        return docList.newObservableOfParameterChanged();
    }

    @Override
    public Flowable<LPAnimChangeModel> getObservableOfDocPageIndex() {
        // Consecutive positions with equal docId, page and step are dropped. Example: (d1, 3, 0)
        // followed by (d1, 3, 0) emits once, while a following (d1, 3, 1) passes.
        return pageIndex.newObservableOfParameterChanged().distinctUntilChanged(new BiPredicate<LPAnimChangeModel, LPAnimChangeModel>() {
            @Override
            public boolean test(LPAnimChangeModel lpAnimChangeModel, LPAnimChangeModel lpAnimChangeModel2) throws Exception {
                return lpAnimChangeModel.docId.equals(lpAnimChangeModel2.docId) && lpAnimChangeModel.page == lpAnimChangeModel2.page && lpAnimChangeModel.step == lpAnimChangeModel2.step;
            }
        });
    }

    @Override
    public boolean isContainH5PPTDoc() {
        // Scans a copy of the current list and returns on the first H5 item; an empty list gives
        // false.
        List<DocItem> docList = new ArrayList<>(this.docList.getParameter());
        for (DocItem item : docList) {
            if (item.isH5Ppt) {
                return true;
            }
        }
        return false;
    }
}
