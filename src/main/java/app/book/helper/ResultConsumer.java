/*
 * Subscriber for the saves that fetchPageReciteInfo starts; its accept ignores whatever it
 * receives.
 */
package app.book.helper;

import io.reactivex.functions.Consumer;

public final class ResultConsumer implements Consumer<Void> {
    public final ReciteHelper helper;

    public ResultConsumer(ReciteHelper helper) {
        this.helper = helper;
    }

    @Override
    public void accept(Void aVoid) throws Exception {
    }
}
