/*
 * Maintains the playback document page list and the current animation position, each held in an
 * LPKVOSubject passed to the constructor. Incoming room models are wrapped in Task objects and
 * queued; one worker thread takes them in order and dispatches on Task.type, so queued updates run
 * one at a time off the caller's thread. Handlers copy the current list, edit the copy and publish
 * it with setParameter, and may publish a new LPAnimChangeModel when an item matches the model's
 * docId and page. Items with docId "0" are matched by the page id kept in fileSize.
 */
package app.playback;

import com.baijiayun.playback.bean.models.LPDocumentModel;
import com.baijiayun.playback.bean.models.roomresponse.LPResRoomDocDelModel;
import com.baijiayun.playback.bean.models.roomresponse.LPResRoomDocListModel;
import com.baijiayun.playback.context.LPSDKContext;
import com.baijiayun.playback.ppt.animppt.LPAnimChangeModel;
import com.baijiayun.playback.util.LPKVOSubject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;

public class DocListManager {
    /**
     * Unbounded queue, so offer always succeeds; the worker blocks on take until a task arrives.
     */
    public LinkedBlockingDeque<Task> taskQueue = new LinkedBlockingDeque<>();
    public LPKVOSubject<List<DocListController.DocItem>> docListSubject;
    public LPKVOSubject<LPAnimChangeModel> animSubject;
    public WorkerThread worker;
    public boolean busy;

    public DocListManager(LPSDKContext sdkContext, LPKVOSubject<List<DocListController.DocItem>> docListObservable, LPKVOSubject<LPAnimChangeModel> animModelObservable) {
        this.docListSubject = docListObservable;
        this.animSubject = animModelObservable;
        startWorker();
    }

    public final void startWorker() {
        // A worker that has already started is interrupted before being replaced, so it ends at
        // its blocking take or its next loop check.
        if (worker != null && worker.getState() != Thread.State.NEW) {
            worker.interrupt();
        }
        worker = new WorkerThread();
        worker.start();
    }

    public void stopWorker() {
        if (worker != null) {
            worker.interrupt();
        }
    }

    /**
     * One queued unit of work; type selects the handler (1 doc list, 2 deletions, 3 single list
     * model, 4 animation) and only the matching field is read.
     */
    public static final class Task {
        public int type;
        public List<LPResRoomDocListModel> docList;
        public List<LPResRoomDocDelModel> delList;
        public LPResRoomDocListModel model;

        public LPResRoomDocListModel animModel;
    }

    public void enqueueAnimation(LPResRoomDocListModel animModel) {
        Task task = new Task();
        task.type = 4;
        task.animModel = animModel;
        taskQueue.offer(task);
    }

    public void enqueueDocList(List<LPResRoomDocListModel> docList) {
        Task task = new Task();
        task.type = 1;
        // Copied so later changes to the caller's list do not affect the queued task.
        task.docList = new ArrayList<>(docList);
        taskQueue.offer(task);
    }

    public class WorkerThread extends Thread {
        @Override
        public void run() {
            while (!isInterrupted()) {
                try {
                    // take blocks until a task is available; interrupting the thread makes it
                    // throw, which exits run.
                    Task task = taskQueue.take();
                    if (task == null) {
                        continue;
                    }
                    switch (task.type) {
                        case 1:
                            busy = true;
                            applyDocList(task.docList);
                            break;
                        case 3:
                            // buildDocList's result is not published here, so a type 3 task only
                            // affects animSubject.
                            buildDocList(task.model);
                            break;
                        case 2:
                            removeDocs(task.delList);
                            break;
                        case 4:
                            locateAnimPage(task.animModel);
                        default:
                            break;
                    }
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    /**
     * Appends items for every model in a batch to a copy of the current list, then inserts
     * page_add pages, then publishes once. doc_all_res models go through buildDocList; any other
     * model describes one document whose pages each become an item.
     */
    public final void applyDocList(List<LPResRoomDocListModel> docListModel) {
        List<DocListController.DocItem> docList = new ArrayList<>(docListSubject.getParameter());
        int num = docListModel.size();
        for (int i = 0; i < num; i++) {
            LPResRoomDocListModel docListItemModel = docListModel.get(i);
            if (docListItemModel.messageType.equals("doc_all_res")) {
                List<DocListController.DocItem> built = buildDocList(docListItemModel);
                // buildDocList returns the current list plus its new items, so only the part
                // beyond the current size is appended; e.g. a current list of 5 and a built list
                // of 8 adds items 5 to 7.
                docList.addAll(built.subList(docListSubject.getParameter().size(), built.size()));
            } else if (docListItemModel.messageType.equals("page_add")) {
                // page_add models are inserted in the second pass, after all documents are added,
                // so their pageId indexes the final list.
                continue;
            } else {
                LPDocumentModel document = docListItemModel.doc;
                // Without pageInfoModel the pages come from pageList, one item per entry; a
                // missing or empty pageList adds nothing.
                if (document.pageInfoModel == null) {
                    if (document.pageList == null || document.pageList.length <= 0) {
                        continue;
                    }
                    // 生成图片文档列表
                    for (int j = 0; j < docListModel.get(i).doc.pageList.length; j++) {
                        DocListController.DocItem doc = new DocListController.DocItem();
                        doc.docId = document.id;
                        doc.docName = document.number;
                        doc.url = document.name;
                        doc.currentPage = j;
                        doc.height = document.pageList[j].height;
                        doc.width = document.pageList[j].width;
                        doc.fileUrl = document.pptUrl;
                        doc.type = document.pageList[j].url;
                        docList.add(doc);
                    }
                } else if (!document.pageInfoModel.isDoc && !document.pageInfoModel.isH5Doc) {
                    // 单个图片文档
                    DocListController.DocItem doc = new DocListController.DocItem();
                    doc.docId = document.id;
                    if ("0".equals(doc.docId)) {
                        // For docId "0" the first page id is kept in fileSize, 0 when pageIds is
                        // missing or empty; locateAnimPage matches on this value.
                        doc.fileSize = document.pageInfoModel.pageIds == null || document.pageInfoModel.pageIds.length == 0 ? 0 : document.pageInfoModel.pageIds[0];
                    }
                    doc.currentPage = 0;
                    doc.url = document.name;
                    doc.docName = document.number;
                    doc.fileUrl = document.pptUrl;
                    doc.type = document.pageInfoModel.url;
                    doc.width = document.pageInfoModel.width;
                    doc.height = document.pageInfoModel.height;
                    docList.add(doc);
                } else {
                    // An H5 document reporting no pages is given one page, which also changes the
                    // model itself.
                    if (document.pageInfoModel.isH5Doc && document.pageInfoModel.totalPages <= 0) {
                        document.pageInfoModel.totalPages = 1;
                    }
                    // doc or ppt, 转动态PPT文件列表
                    for (int j = 0; j < document.pageInfoModel.totalPages; j++) {
                        DocListController.DocItem doc = new DocListController.DocItem();
                        doc.docId = document.id;
                        doc.url = document.name;
                        doc.currentPage = j;
                        doc.height = document.pageInfoModel.height;
                        doc.width = document.pageInfoModel.width;
                        doc.fileUrl = document.pptUrl;
                        // type is built from urlPrefix with a 1-based index: prefix "p" and 3
                        // pages give p_1.png, p_2.png, p_3.png.
                        doc.type = document.pageInfoModel.urlPrefix + "_" + (j + 1) + ".png";
                        doc.isH5Ppt = document.pageInfoModel.isH5Doc;
                        docList.add(doc);
                    }
                }
            }
        }

        // page_add items copy their display fields from the first item, so the list must already
        // hold at least one item.
        if (!docList.isEmpty()) {
            DocListController.DocItem doc = docList.get(0);
            for (int i = 0; i < num; i++) {
                LPResRoomDocListModel docListItemModel = docListModel.get(i);
                if (docListItemModel.pageId >= 0) {
                    if (docListItemModel.messageType.equals("page_add")) {
                        // pageId must not exceed the list size, as List.add(index, element)
                        // requires; later items shift one place right.
                        docList.add(docListItemModel.pageId, createPageItem(docListItemModel, doc));
                    }
                }
            }
        }
        docListSubject.setParameter(docList);
    }

    /**
     * Removes every item whose docId matches a deletion, renumbers pageCount as each item's index
     * and publishes the list; an empty current list publishes nothing.
     */
    public final void removeDocs(List<LPResRoomDocDelModel> delDocList) {
        List<DocListController.DocItem> docList = new ArrayList<>(docListSubject.getParameter());
        if (docList.size() == 0) {
            return;
        }
        // The current item is found by the animation model's page, which must be a valid index; it
        // is taken once, before any removal.
        DocListController.DocItem curDoc = docList.get(animSubject.getParameter().page);
        for (LPResRoomDocDelModel i : delDocList) {
            Iterator<DocListController.DocItem> iter = docList.iterator();
            boolean hasDocid = false;

            while (iter.hasNext()) {
                DocListController.DocItem tDoc = iter.next();
                if (curDoc.docId.equals(tDoc.docId) && tDoc.docId.equals(i.docId)) {
                    hasDocid = true;
                }
                if (tDoc.docId.equals(i.docId)) {
                    iter.remove();
                }
            }

            // When the current page's document was removed, the view is reset to doc "0" page 0.
            if (hasDocid) {
                animSubject.setParameter(new LPAnimChangeModel("0", 0, 0));
            }

            // After removals pageCount equals the item's position, e.g. 0, 1, 2 for three
            // remaining items.
            for (int j = 0; j < docList.size(); j++) {
                docList.get(j).pageCount = j;
            }
        }
        docListSubject.setParameter(docList);
    }

    /**
     * Points animSubject at the first item matching the model, passing that item's list index; if
     * nothing matches, animSubject is left unchanged. The current list is read without copying
     * because it is not modified.
     */
    public final void locateAnimPage(LPResRoomDocListModel docListChangeModel) {
        List<DocListController.DocItem> docList = docListSubject.getParameter();
        for (int i = 0; i < docList.size(); i++) {
            DocListController.DocItem doc = docList.get(i);
            if ("0".equals(doc.docId)) {
                // docId "0" items carry their page id in fileSize, so the model's pageId is
                // compared with it instead of the page number.
                if (docListChangeModel.docId.equals(doc.docId) && docListChangeModel.pageId == doc.fileSize) {
                    animSubject.setParameter(new LPAnimChangeModel(doc.docId, doc.fileSize, docListChangeModel.step, i));
                    break;
                }
            } else {
                if (docListChangeModel.docId.equals(doc.docId) && docListChangeModel.page == doc.currentPage) {
                    animSubject.setParameter(new LPAnimChangeModel(doc.docId, doc.currentPage, docListChangeModel.step, i));
                    break;
                }
            }
        }
    }

    /**
     * Returns a copy of the current list with items appended for each document in
     * listModel.docList, without publishing it; a null model or docList returns just the copy. A
     * matching item sets animSubject. animPos counts items appended in this call from 0, and every
     * document here must have a pageInfoModel.
     */
    public final List<DocListController.DocItem> buildDocList(LPResRoomDocListModel listModel) {
        List<DocListController.DocItem> docList = new ArrayList<>(docListSubject.getParameter());
        if (listModel == null || listModel.docList == null) {
            return docList;
        }
        int animPos = 0;
        for (int i = 0; i < listModel.docList.size(); i++) {
            LPDocumentModel document = listModel.docList.get(i);
            if (!document.pageInfoModel.isDoc && !document.pageInfoModel.isH5Doc) {
                if ("0".equals(document.id)) {
                    if (document.pageInfoModel.pageIds != null && document.pageInfoModel.pageIds.length > 0) {
                        // One item per page id, stored in fileSize; e.g. for a first document with
                        // pageIds {7, 9} and model pageId 9, positions 0 and 1 are added and the
                        // animation gets position 1.
                        for (int j = 0; j < document.pageInfoModel.pageIds.length; j++) {
                            DocListController.DocItem doc = createDocItem(document, docList.size());
                            doc.currentPage = j;
                            doc.fileSize = document.pageInfoModel.pageIds[j];
                            if (listModel.docId.equals(doc.docId) && listModel.pageId == doc.fileSize) {
                                animSubject.setParameter(new LPAnimChangeModel(doc.docId, animPos, listModel.step));
                            }
                            docList.add(doc);
                            animPos++;
                        }
                        // animPos was already advanced once per page inside the loop, so continue
                        // skips the shared increment below.
                        continue;
                    } else {
                        // Without page ids one item is added with fileSize 0, so it matches only a
                        // model pageId of 0.
                        DocListController.DocItem doc = createDocItem(document, docList.size());
                        if (listModel.docId.equals(doc.docId) && listModel.pageId == doc.fileSize) {
                            animSubject.setParameter(new LPAnimChangeModel(doc.docId, animPos, listModel.step));
                        }
                        docList.add(doc);
                    }
                } else {
                    DocListController.DocItem doc = createDocItem(document, docList.size());
                    if (doc.docId.equals(listModel.docId) && doc.currentPage == listModel.page) {
                        animSubject.setParameter(new LPAnimChangeModel(doc.docId, animPos, listModel.step));
                    }
                    docList.add(doc);
                }
                animPos++;
            } else {
                if (document.pageInfoModel.isH5Doc && document.pageInfoModel.totalPages <= 0) {
                    document.pageInfoModel.totalPages = 1;
                }
                // Doc, PPT and H5 documents become totalPages items; here the model's page goes in
                // the second argument and animPos in the fourth.
                for (int j = 0; j < document.pageInfoModel.totalPages; j++) {
                    DocListController.DocItem doc = new DocListController.DocItem();
                    doc.docId = document.id;
                    doc.currentPage = j;
                    doc.url = document.name;
                    doc.docName = document.number;
                    doc.width = document.pageInfoModel.width;
                    doc.height = document.pageInfoModel.height;
                    doc.fileUrl = document.pptUrl;
                    doc.type = document.pageInfoModel.urlPrefix + "_" + (j + 1) + ".png";
                    doc.isH5Ppt = document.pageInfoModel.isH5Doc;
                    if (doc.docId.equals(listModel.docId) && doc.currentPage == listModel.page) {
                        animSubject.setParameter(new LPAnimChangeModel(doc.docId, listModel.page, listModel.step, animPos));
                    }
                    docList.add(doc);
                    animPos++;
                }
            }
        }
        return docList;
    }

    /**
     * Copies one document's shared fields into a new item on page 0 with fileSize 0; size is not
     * read.
     */
    public final DocListController.DocItem createDocItem(LPDocumentModel document, int size) {
        DocListController.DocItem doc = new DocListController.DocItem();
        doc.currentPage = 0;
        doc.fileSize = 0;
        doc.url = document.name;
        doc.docName = document.number;
        doc.docId = document.id;
        doc.fileUrl = document.pptUrl;
        doc.type = document.pageInfoModel.url;
        doc.width = document.pageInfoModel.width;
        doc.height = document.pageInfoModel.height;
        return doc;
    }

    /**
     * Only docId "0" gets a filled item, whose fileSize and currentPage both hold pageId and whose
     * display fields come from docItem; any other docId yields an item with default fields.
     */
    public final DocListController.DocItem createPageItem(LPResRoomDocListModel docListModel, DocListController.DocItem docItem) {
        DocListController.DocItem doc = new DocListController.DocItem();
        if ("0".equals(docListModel.docId)) {
            doc.fileSize = doc.currentPage = docListModel.pageId;
            doc.docId = docListModel.docId;
            doc.url = docItem.url;
            doc.docName = docItem.docName;
            doc.type = docItem.type;
            doc.width = docItem.width;
            doc.height = docItem.height;
            doc.fileUrl = docItem.fileUrl;
        }
        return doc;
    }
}
