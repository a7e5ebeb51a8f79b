/*
 * Contract for a page that switches between loading, content, empty and error displays.
 */
package com.evvitec.foundation.arch.state;

public interface IStatePage {
    void showLoading();

    void showContent();

    void showEmpty();

    void showError();
}
