/*
 * Bundles one page control with optional video info and an evaluation result; only the control is
 * set at construction.
 */
package app.book.helper;

import com.brirafen.core_evaluation.bean.SimpleEvalResult;

import diyi.book.bean.PagesDTO;

public final class PageInteractionState {
    public PagesDTO.ControlInfoBean controlInfo;
    public PagesDTO.VideoInfoBean videoInfo;
    public SimpleEvalResult evalResult;

    public PageInteractionState(PagesDTO.ControlInfoBean controlInfo) {
        this.controlInfo = controlInfo;
    }
}
