package core.book.controller;

import androidx.annotation.NonNull;

import java.util.List;

import core.book.view.PracticeFeedbackView;
import diyi.book.bean.PagesDTO;

/**
 * The click-read book controller as the core book helpers see it: a drag view hung on it is placed
 * relative to the page content (see DyDragHelper), and the page exercises answered on it report
 * through it (DyPracticeHelper).
 */
public interface CoreBookDyBaseClickReadController {
    /** The book's state when nothing is going on. */
    int MODE_NORMAL = 0;
    /** A practice option is being dragged: the book does not scroll until it is let go. */
    int MODE_DRAG = 11;

    int getBaseBookState();

    void setBaseBookState(int state);

    void enableScroll(boolean enable);

    int getBaseCurrentPosition();

    String getBaseBookId();

    @NonNull
    PagesDTO getBaseCurrentPage();

    /** The feedback card shown after a page exercise is answered. */
    PracticeFeedbackView getPracticeFeedbackView();

    void showRedoAnswerRecordComponent();

    /** The questions already put in the wrong-question book while reading. */
    List<Long> getBaseCollectionAnalysisIds();

    /** Puts a wrongly answered question in the wrong-question book. */
    void collectionWrong(PagesDTO.AnalysisInfoBean question, boolean wrong);
}
