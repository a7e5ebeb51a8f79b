/*
 * Keeps the playback chat history in memory: message batches from the room server are parsed,
 * appended and trimmed to a pool size, and clear events empty the list. After each change the same
 * live list, not a copy, is pushed through notifySubject, which getObservableOfNotifyDataChange
 * exposes; getMessageCount and getMessage read it directly. destroy completes the subject,
 * disposes both subscriptions and clears the list.
 */
package app.playback;

import com.baijiayun.playback.bean.models.LPExpressionModel;
import com.baijiayun.playback.bean.models.LPMessageModel;
import com.baijiayun.playback.bean.models.imodels.IMessageModel;
import com.baijiayun.playback.bean.models.roomresponse.LPMockClearCacheModel;
import com.baijiayun.playback.context.LPSDKContext;
import com.baijiayun.playback.util.LPChatMessageParser;
import com.baijiayun.playback.util.LPRxUtils;
import com.baijiayun.playback.viewmodel.ChatVM;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChatViewModel extends BaseViewModel2 implements ChatVM {

    public ArrayList<IMessageModel> messages;
    public PublishSubject<List<IMessageModel>> notifySubject;
    public Disposable messageSubscription;
    public Disposable clearSubscription;

    public LPChatMessageParser parser;
    /**
     * Maximum number of messages kept; setMessagePoolSize clamps it to 100..1000.
     */
    public int poolSize = 500;

    public ChatViewModel(LPSDKContext sdkContext) {
        super(sdkContext);
        messages = new ArrayList<>();
        // Fields must exist before subscribing, because the subscription callbacks use
        // notifySubject, parser and messages.
        initFields();
        subscribeEvents();
    }

    public final void initFields() {
        notifySubject = PublishSubject.create();
        parser = new LPChatMessageParser();
    }

    public final void subscribeEvents() {
        messageSubscription = getSdkContext().getRoomServer().getObservableOfMessageList()
                .subscribe(this::onMessageList);
        // Clear events from the global view model, buffered with LATEST, are merged with
        // mock-clear messages from the room server and handled on the main thread; the
        // message-list subscription above has no observeOn.
        clearSubscription = getSdkContext().getGlobalVM().n()
                .toFlowable(BackpressureStrategy.LATEST)
                .mergeWith(getSdkContext().getRoomServer().getObservableOfMockClearMessageOnly())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::clearMessages);
    }

    private void clearMessages(LPMockClearCacheModel model) throws Exception {
        messages.clear();
        notifySubject.onNext(messages);
    }

    public final void onMessageList(List<LPMessageModel> messageModels) throws Exception {
        for (LPMessageModel message : messageModels) {
            // Private-chat messages are not parsed but are still appended below with the rest of
            // the batch.
            if (message.isPrivateChat()) {
                continue;
            }
            message.parse(parser);
        }
        messages.addAll(messageModels);

        trimMessages();
        notifySubject.onNext(messages);
    }

    public final boolean trimMessages() {
        if (messages.size() <= poolSize) {
            return false;
        }
        // Removes the oldest size - poolSize entries from the front; e.g. 520 messages with a pool
        // of 500 drop the first 20.
        for (int i = messages.size() - poolSize; i > 0; i--) {
            messages.remove(0);
        }
        return true;
    }

    @Override
    public void setMessagePoolSize(int size) {
        // Clamped to 100..1000: 50 becomes 100, 5000 becomes 1000; a smaller pool only trims the
        // list when the next batch arrives.
        poolSize = Math.max(100, Math.min(size, 1000));
    }

    @Override
    public Observable<List<IMessageModel>> getObservableOfNotifyDataChange() {
        return notifySubject;
    }

    @Override
    public int getMessageCount() {
        return messages.size();
    }

    @Override
    public IMessageModel getMessage(int position) {
        // Out-of-range positions return null instead of throwing.
        if (position >= 0 && position < messages.size()) {
            return messages.get(position);
        }
        return null;
    }

    @Override
    public HashMap<String, String> getExpressions() {
        return parser.getHmEmojiServer();
    }

    @Override
    public void setExpressions(List<LPExpressionModel> expressions) {
        if (parser != null) {
            parser.setExpressions(expressions);
        }
    }

    @Override
    public void destroy() {
        disposeAll();
        messages.clear();
    }

    public final void disposeAll() {
        notifySubject.onComplete();
        LPRxUtils.dispose(messageSubscription);
        LPRxUtils.dispose(clearSubscription);
    }
}
