package diyi.book.controller;

import core.book.dialog.PwdDialogFragment;

/**
 * 密码
 */
public final class PwdDialogCallback implements PwdDialogFragment.PwdListener {
    public final AnswerPwdCallback answerPwdCallback;

    public PwdDialogCallback(AnswerPwdCallback answerPwdCallback) {
        this.answerPwdCallback = answerPwdCallback;
    }

    /**
     * Passes the password's success on to the listener of the originating AnswerPwdCallback (its edit is finished);
     * a null listener is skipped.
     */
    @Override
    public final void onSuccess() {
        if (answerPwdCallback.listener != null ) {
            answerPwdCallback.listener.onFinish();
        }
    }

    @Override
    public final void onClose() {

    }
}
