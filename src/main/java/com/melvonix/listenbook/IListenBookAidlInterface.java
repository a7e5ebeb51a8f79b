package com.melvonix.listenbook;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import diyi.book.bean.ListenBookInfoList;

/**
 * The listen-book playback service's interface, as the aidl tool would give it for a service that
 * runs in the app's own process: ListenBookService hands out a ListenBookAidlStub and
 * ListenBookController reaches it through Stub.asInterface.
 */
public interface IListenBookAidlInterface extends IInterface {

    String DESCRIPTOR = "com.melvonix.listenbook.IListenBookAidlInterface";

    void play();

    void next();

    void prev();

    void resumeAndPause(boolean pause, boolean fromUser);

    boolean isPlaying();

    long currentPosition();

    void release();

    void setCurrentIndex(int position);

    void setDataList(ListenBookInfoList listenBookInfoList);

    void setListenBookCallback(IListenBookCallbackAidlInterface cb);

    void playMode(int mode);

    void timedClose(int time);

    void seekTime(int ff);

    void speed(float speed);

    void dragTime(long dragTime);

    /** The service side: a local binder that carries the implementation. */
    abstract class ListenBookAidlStub extends Binder implements IListenBookAidlInterface {
        public ListenBookAidlStub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    final class Stub {
        private Stub() {
        }

        /** The implementation behind a binder the service returned, or null. */
        public static IListenBookAidlInterface asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IListenBookAidlInterface ? (IListenBookAidlInterface) local : null;
        }
    }
}
