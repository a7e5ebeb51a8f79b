/*
 * Feeds document-list and page changes from a DocListVM to a PPT fragment. start subscribes to
 * both streams with a 1000-item backpressure buffer and delivers them on the Android main thread.
 * stop and destroy dispose both subscriptions. The constructor does not subscribe, so nothing
 * reaches the fragment until start is called.
 */
package app.playback;

import com.baijiayun.playback.context.LPSDKContext;
import com.baijiayun.playback.ppt.animppt.LPAnimChangeModel;
import com.baijiayun.playback.util.LPRxUtils;
import com.baijiayun.playback.viewmodel.DocListVM;
import com.baijiayun.playback.viewmodel.PPTVM;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class PPTController extends BaseViewModel2 implements PPTVM {

    public LPPPTFragmentInterface fragment;
    public DocListVM docListVM;
    public Disposable docListSubscription, pageIndexSubscription;

    public PPTController(LPPPTFragmentInterface pptFragmentInterface, LPSDKContext sdkContext, DocListVM docListVM) {
        super(sdkContext);
        this.docListVM = docListVM;
        fragment = pptFragmentInterface;
    }

    @Override
    public void destroy() {
        stop();
    }

    @Override
    public void start() {
        // Errors on the doc-list stream go to the empty consumer below and are not reported.
        docListSubscription = docListVM.getObservableOfDocListChanged()
                .onBackpressureBuffer(1000)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<DocListController.DocItem>>() {
                    @Override
                    public void accept(List<DocListController.DocItem> docItems) throws Exception {
                        onDocListChanged(docItems);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
        pageIndexSubscription = docListVM.getObservableOfDocPageIndex()
                .onBackpressureBuffer(1000)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LPAnimChangeModel>() {
                    @Override
                    public void accept(LPAnimChangeModel animChangeModel) throws Exception {
                        onPageChanged(animChangeModel);
                    }
                });
    }

    @Override
    public void stop() {
        LPRxUtils.dispose(docListSubscription);
        LPRxUtils.dispose(pageIndexSubscription);
    }

    /**
     * A null fragment drops the event. When there is no current user, or the user is neither
     * teacher nor assistant, the pager maximum is set to the new page before the page update. For
     * a teacher or assistant only updatePage runs.
     */
    public final void onPageChanged(LPAnimChangeModel model) throws Exception {
        if (fragment != null) {
            if (getSdkContext().getCurrentUser() != null && getSdkContext().isTeacherOrAssistant()) {

            } else {
                // 用于设置 pager 最大值
                fragment.setMaxPage(model.page);
            }

            fragment.updatePage(model, false);
        }
    }

    /**
     * Passes the list through unchanged; a null fragment drops it.
     */
    private void onDocListChanged(List<DocListController.DocItem> list) throws Exception {
        if (fragment != null) {
            fragment.initDocList(list);
        }
    }
}
