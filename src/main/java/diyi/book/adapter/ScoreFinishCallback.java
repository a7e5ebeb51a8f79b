/*
 * When a score view finishes, removes its score group from the page holder's score layout. It then
 * credits energy under the WQ_STUDY_TYPE key through the page controller's energy helper.
 */
package diyi.book.adapter;

import core.book.view.DyComponentScoreView;

import diyi.book.views.DyScoreGroup;

public final class ScoreFinishCallback implements DyComponentScoreView.ResultCallback {

    public final DyComponentClickReadAdapter.PageViewHolder pageHolder;
    public final DyScoreGroup scoreGroup;

    public ScoreFinishCallback(DyComponentClickReadAdapter.PageViewHolder pageHolder, DyScoreGroup scoreGroup) {
        this.pageHolder = pageHolder;
        this.scoreGroup = scoreGroup;
    }


    @Override
    public void onFinish() {
        pageHolder.scoreLayout.removeView(scoreGroup);
        pageHolder.pageController.getEnergyHelper().addEnergy("WQ_STUDY_TYPE");
    }
}
