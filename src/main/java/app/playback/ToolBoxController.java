/*
 * Routes playback tool-box events, namely answer start and end, quiz start and end, and the
 * question queue, from the room server to subjects that views observe. start, run by the
 * constructor, creates the subjects and subscribes to each server stream on the Android main
 * thread. Answer and quiz events are filtered by the room listener's quiz-and-answer flag, and
 * question pulls by its question flag. Question events are merged into questionItems, kept sorted
 * by numeric id and republished through a BehaviorSubject, so a late subscriber still gets the
 * current queue. destroy disposes every subscription start made.
 */
package app.playback;

import com.baijiayun.playback.bean.models.LPAnswerEndModel;
import com.baijiayun.playback.bean.models.LPAnswerModel;
import com.baijiayun.playback.bean.models.LPJsonModel;
import com.baijiayun.playback.bean.models.LPQuestionPubModel;
import com.baijiayun.playback.bean.models.LPQuestionPullListItem;
import com.baijiayun.playback.bean.models.LPQuestionPullResItem;
import com.baijiayun.playback.bean.models.LPQuestionPullResModel;
import com.baijiayun.playback.bean.models.LPQuestionSendModel;
import com.baijiayun.playback.bean.models.roomresponse.LPMockClearCacheModel;
import com.baijiayun.playback.context.LPSDKContext;
import com.baijiayun.playback.mockserver.LPWSServer;
import com.baijiayun.playback.util.LPObservable;
import com.baijiayun.playback.util.LPRxUtils;
import com.baijiayun.playback.util.LPWSResponseEmitter;
import com.baijiayun.playback.viewmodel.ToolBoxVM;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * <p>
 * 工具箱代码
 * 抢答器 {@link LPAnswerEndModel} {@link LPAnswerModel}
 * 测验 {@link LPJsonModel}
 * 问答 {@link LPQuestionPullResModel}
 * </p>
 */
public class ToolBoxController extends BaseViewModel2 implements ToolBoxVM {

    /**
     * Created in start; holds each of its subscriptions so destroy can cut them together.
     */
    public CompositeDisposable disposables;

    /**
     * Shared, mutable question queue. The BehaviorSubject emits this same instance, so later
     * changes show through to any holder. The subscriptions in start reach it only on the main
     * thread.
     */
    public List<LPQuestionPullResItem> questionItems = new ArrayList<>();

    public PublishSubject<LPAnswerModel> answerStartSubject;
    public PublishSubject<LPAnswerEndModel> answerEndSubject;
    public PublishSubject<LPJsonModel> quizStartSubject;
    public PublishSubject<LPJsonModel> quizEndSubject;
    /**
     * Replays the last emitted queue to new subscribers, unlike the PublishSubjects above.
     */
    public BehaviorSubject<List<LPQuestionPullResItem>> questionQueue;

    public ToolBoxController(LPSDKContext context) {
        super(context);
        // start must run here because every getter returns a subject that start creates.
        start();
    }

    /**
     * The model is not read: the answer depends only on the room listener flag at the time of each
     * event. The answer-start and answer-end checks below work the same way.
     */
    public final boolean isQuizEnabled(LPJsonModel model) throws Exception {
        return getSdkContext().getRoomListener().enablePlaybackQuizAndAnswer();
    }

    public final void onQuizStart(LPJsonModel model) throws Exception {
        quizStartSubject.onNext(model);
    }

    public final boolean isAnswerStartEnabled(LPAnswerModel model) throws Exception {
        return getSdkContext().getRoomListener().enablePlaybackQuizAndAnswer();
    }

    public final boolean isAnswerEndEnabled(LPAnswerEndModel model) throws Exception {
        return getSdkContext().getRoomListener().enablePlaybackQuizAndAnswer();
    }

    /**
     * Question pulls use the separate question-answer flag.
     */
    public final boolean isQuestionPullEnabled(LPQuestionPullResModel model) throws Exception {
        return getSdkContext().getRoomListener().enablePlaybackQuestionAnswer();
    }

    public final void onAnswerStart(LPAnswerModel model) throws Exception {
        answerStartSubject.onNext(model);
    }

    public final void onAnswerEnd(LPAnswerEndModel model) throws Exception {
        answerEndSubject.onNext(model);
    }

    public final void onQuizEnd(LPJsonModel model) throws Exception {
        quizEndSubject.onNext(model);
    }

    /**
     * 问答中心发送的问题
     *
     * @param model 问题
     */
    public final void onQuestionSendRes(LPQuestionSendModel model) throws Exception {
        // Wraps a sent question as a queue item whose item list holds one entry with its content,
        // sender and time. Only models with status bit 0 set get here, through the filter in
        // start.
        LPQuestionPullResItem item = new LPQuestionPullResItem();
        item.id = model.id;
        item.status = model.status;

        LPQuestionPullListItem itemListModel = new LPQuestionPullListItem();
        itemListModel.content = model.content;
        itemListModel.from = model.from;
        itemListModel.time = model.time;

        List<LPQuestionPullListItem> itemList = new ArrayList<>();
        itemList.add(itemListModel);
        item.itemList = itemList;

        questionItems.add(item);
        //按 id 升序排序
        Collections.sort(questionItems, new Comparator<LPQuestionPullResItem>() {
            @Override
            public int compare(LPQuestionPullResItem o1, LPQuestionPullResItem o2) {
                int id1 = Integer.parseInt(o1.id);
                int id2 = Integer.parseInt(o2.id);
                return (id1 - id2);
            }
        });
        // Emits the shared list itself, not a copy.
        questionQueue.onNext(questionItems);
    }

    /**
     * 问答中心收到的消息
     *
     * @param model 消息
     */
    public final void onQuestionPullRes(LPQuestionPullResModel model) throws Exception {
        // A null or empty list changes nothing and emits nothing.
        if (model.list == null || model.list.isEmpty()) {
            return;
        }

        for (LPQuestionPullResItem item : model.list) {
            // Keeps only items with status bit 0 set: status 3 is kept and status 2 skipped. Items
            // are appended without checking for an id already in the queue.
            if ((item.status & 1) > 0)
                questionItems.add(item);
        }
        Collections.sort(questionItems, new Comparator<LPQuestionPullResItem>() {
            @Override
            public int compare(LPQuestionPullResItem o1, LPQuestionPullResItem o2) {
                int id1 = Integer.parseInt(o1.id);
                int id2 = Integer.parseInt(o2.id);
                return (id1 - id2);
            }
        });

        questionQueue.onNext(questionItems);
    }

    public final void onQuestionPub(LPQuestionPubModel model) throws Exception {
        // Replaces the item with the same id by one built from the pub model. Only the first match
        // is removed, and breaking at once keeps the for-each from reading the changed list.
        LPQuestionPullResItem item = null;
        for (LPQuestionPullResItem questionItem : questionItems) {
            if (model.id.equals(questionItem.id)) {
                questionItems.remove(questionItem);
                item = questionItem;
                break;
            }
        }
        LPQuestionPullResItem newItem = new LPQuestionPullResItem();
        newItem.id = model.id;
        newItem.status = model.status;
        newItem.itemList = model.content;
        // An update without content keeps the earlier entries, or an empty list when no item
        // matched.
        if (model.content == null || model.content.isEmpty()) {
            newItem.itemList = item == null ? new ArrayList<LPQuestionPullListItem>() : item.itemList;
        }
        // With bit 0 clear the item has already been removed from the shared list, and the new list
        // is emitted if an item was removed.
        if ((newItem.status & 1) > 0) {
            // With bit 0 set, the rebuilt item goes back into the queue, which is sorted by
            // numeric id again before emitting.
            questionItems.add(newItem);
            Collections.sort(questionItems, new Comparator<LPQuestionPullResItem>() {
                @Override
                public int compare(LPQuestionPullResItem o1, LPQuestionPullResItem o2) {
                    int id1 = Integer.parseInt(o1.id);
                    int id2 = Integer.parseInt(o2.id);
                    return (id1 - id2);
                }
            });
            questionQueue.onNext(questionItems);
        } else if (item != null) {
            questionQueue.onNext(questionItems);
        }
    }

    /**
     * Empties the queue without emitting. Because the BehaviorSubject holds this same list, a new
     * subscriber then receives it empty.
     */
    public final void onClearCache(LPMockClearCacheModel model) throws Exception {
        questionItems.clear();
    }

    @Override
    public void destroy() {
        // Completes the answer-start subject, then disposes every subscription from start, so no
        // further server event reaches any subject.
        answerStartSubject.onComplete();
        LPRxUtils.dispose(disposables);
    }

    @Override
    public Observable<LPAnswerEndModel> getObservableOfAnswerEnd() {
        return answerEndSubject;
    }

    @Override
    public Observable<LPAnswerModel> getObservableOfAnswerStart() {
        return answerStartSubject;
    }

    @Override
    public Observable<List<LPQuestionPullResItem>> getObservableOfQuestionQueue() {
        return questionQueue;
    }

    @Override
    public Observable<LPJsonModel> getObservableOfQuizEnd() {
        return quizEndSubject;
    }

    @Override
    public Observable<LPJsonModel> getObservableOfQuizStart() {
        return quizStartSubject;
    }

    @Override
    public void start() {
        // Each call makes new subjects and a new CompositeDisposable, so subscribers of the
        // earlier subjects stop receiving events.
        disposables = new CompositeDisposable();

        answerStartSubject = PublishSubject.create();
        answerEndSubject = PublishSubject.create();
        quizStartSubject = PublishSubject.create();
        quizEndSubject = PublishSubject.create();
        questionQueue = BehaviorSubject.create();

        // Each emitter listens for one message name on the room server, which must be an
        // LPWSServer or the cast throws ClassCastException.
        Observable<LPAnswerModel> answerStartObservable = LPObservable.create(new LPWSResponseEmitter<>((LPWSServer) getSdkContext().getRoomServer(), LPAnswerModel.class, "answer_start"));
        Observable<LPAnswerEndModel> answerEndObservable = LPObservable.create(new LPWSResponseEmitter<>((LPWSServer) getSdkContext().getRoomServer(), LPAnswerEndModel.class, "answer_end"));
        Observable<LPJsonModel> quizStartObservable = LPObservable.create(new LPWSResponseEmitter<>((LPWSServer) getSdkContext().getRoomServer(), LPJsonModel.class, "quiz_start"));
        Observable<LPJsonModel> quizEndObservable = LPObservable.create(new LPWSResponseEmitter<>((LPWSServer) getSdkContext().getRoomServer(), LPJsonModel.class, "quiz_end"));
        // observeOn comes before filter, so the listener flag is read on the main thread for each
        // event.
        disposables.add(answerStartObservable
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<LPAnswerModel>() {
                    @Override
                    public boolean test(LPAnswerModel model) throws Exception {
                        return isAnswerStartEnabled(model);
                    }
                })
                .subscribe(new Consumer<LPAnswerModel>() {
                    @Override
                    public void accept(LPAnswerModel model) throws Exception {
                        onAnswerStart(model);
                    }
                }));
        disposables.add(answerEndObservable
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<LPAnswerEndModel>() {
                    @Override
                    public boolean test(LPAnswerEndModel model) throws Exception {
                        return isAnswerEndEnabled(model);
                    }
                })
                .subscribe(new Consumer<LPAnswerEndModel>() {
                    @Override
                    public void accept(LPAnswerEndModel model) throws Exception {
                        onAnswerEnd(model);
                    }
                }));
        disposables.add(quizStartObservable
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<LPJsonModel>() {
                    @Override
                    public boolean test(LPJsonModel model) throws Exception {
                        return isQuizEnabled(model);
                    }
                }).subscribe(new Consumer<LPJsonModel>() {
                    @Override
                    public void accept(LPJsonModel model) throws Exception {
                        onQuizStart(model);
                    }
                }));
        disposables.add(quizEndObservable
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<LPJsonModel>() {
                    @Override
                    public boolean test(LPJsonModel model) throws Exception {
                        return isQuizEnabled(model);
                    }
                })
                .subscribe(new Consumer<LPJsonModel>() {
                    @Override
                    public void accept(LPJsonModel model) throws Exception {
                        onQuizEnd(model);
                    }
                }));
        // BackpressureStrategy.LATEST keeps only the newest pending clear; each clear just empties
        // the queue, so one clear has the same effect as several.
        disposables.add(getSdkContext().getGlobalVM().getClearCacheSubject()
                .toFlowable(BackpressureStrategy.LATEST)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LPMockClearCacheModel>() {
                    @Override
                    public void accept(LPMockClearCacheModel model) throws Exception {
                        onClearCache(model);
                    }
                }));
        disposables.add(getSdkContext().getRoomServer().getObservableOfQuestionPullRes()
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<LPQuestionPullResModel>() {
                    @Override
                    public boolean test(LPQuestionPullResModel model) throws Exception {
                        return isQuestionPullEnabled(model);
                    }
                }).subscribe(new Consumer<LPQuestionPullResModel>() {
                    @Override
                    public void accept(LPQuestionPullResModel model) throws Exception {
                        onQuestionPullRes(model);
                    }
                }));
        // Question pubs are not gated by any listener flag.
        disposables.add(getSdkContext().getRoomServer().getObservableOfQuestionPub()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<com.baijiayun.playback.bean.models.LPQuestionPubModel>() {
                    @Override
                    public void accept(com.baijiayun.playback.bean.models.LPQuestionPubModel lpQuestionPubModel) throws Exception {
                        onQuestionPub(lpQuestionPubModel);
                    }
                }));
        disposables.add(getSdkContext().getRoomServer().getObservableOfQuestionSendRes()
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<LPQuestionSendModel>() {
                    @Override
                    public boolean test(LPQuestionSendModel model) throws Exception {
                        // Only sent questions with status bit 0 set reach onQuestionSendRes, the
                        // same test applied to pulled items.
                        return (model.status & 1) > 0;
                    }
                }).subscribe(new Consumer<LPQuestionSendModel>() {
                    @Override
                    public void accept(LPQuestionSendModel model) throws Exception {
                        onQuestionSendRes(model);
                    }
                }));

    }
}
