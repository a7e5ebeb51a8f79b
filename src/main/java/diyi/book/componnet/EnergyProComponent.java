package diyi.book.componnet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brirafen.tools.extension.DensityKt;
import com.jalrorix.util.Utils;

import diyi.book.R;
import diyi.book.ViewIds;

/**
 * Energy component whose detail views are all looked up in a separately inflated rule layout
 * (energyDialogView), not in the component's own layout.
 */
public final class EnergyProComponent extends EnergyAbstractComponent {

    public ConstraintLayout ruleLayout;

    public View ballGroupBgView;

    public boolean hideMathGroup;

    @Override
    public final int getLayoutId() {
        return R.layout.dy_click_new_component_energy_pro;
    }

    @Override
    public final void initView(View view) {
        super.initView(view);
        ballGroupBgView = view.findViewById(ViewIds.ball_group_bg_view);
        // Inflated only when not already set, so calling initView again reuses the same rule
        // layout instead of building a second one.
        if (energyDialogView == null)
            energyDialogView = LayoutInflater.from(mContext).inflate(R.layout.dy_layout_new_click_rulelayout_pro, null, false);
        // From here on, every lookup is on energyDialogView, so these ids must exist in the rule
        // layout or the fields end up null.
        ruleButton = energyDialogView.findViewById(ViewIds.ruleBg);
        todayTotalEnergyText = energyDialogView.findViewById(ViewIds.rule_title);
        todayClickEnergyText = energyDialogView.findViewById(ViewIds.click_study_today);
        todayClickMaxText = energyDialogView.findViewById(ViewIds.click_study_total);
        clickProgress = energyDialogView.findViewById(ViewIds.progress_click);
        todayDurationEnergyText = energyDialogView.findViewById(ViewIds.study_time_today);
        durationMaxText = energyDialogView.findViewById(ViewIds.study_time_total);
        durationProgress = energyDialogView.findViewById(ViewIds.progress_time);
        ruleLayout = energyDialogView.findViewById(ViewIds.rule_layout);
        repeatEnergyText = energyDialogView.findViewById(ViewIds.follow_today);
        repeatMaxText = energyDialogView.findViewById(ViewIds.follow_total);
        repeatProgress = energyDialogView.findViewById(ViewIds.progress_follow);
        reciteEnergyText = energyDialogView.findViewById(ViewIds.recite_today);
        reciteMaxText = energyDialogView.findViewById(ViewIds.recite_total);
        reciteProgress = energyDialogView.findViewById(ViewIds.progress_recite);
        classEnergyText = energyDialogView.findViewById(ViewIds.energy1);
        pkEnergyText = energyDialogView.findViewById(ViewIds.energy2);
        lessonEnergyText = energyDialogView.findViewById(ViewIds.energy3);
        dividerFirst = energyDialogView.findViewById(ViewIds.line1);
        dividerSecond = energyDialogView.findViewById(ViewIds.line2);

        titleText = energyDialogView.findViewById(ViewIds.click_rule_button);
        syncWeekGroup = energyDialogView.findViewById(ViewIds.zhouzhoulian_group);
        magicClassGroup = energyDialogView.findViewById(ViewIds.ketang_group);
        pkGroup = energyDialogView.findViewById(ViewIds.chuangguan_group);
        // Tapping the title opens the energy dialog through RuleButtonListener.
        titleText.setOnClickListener(new RuleButtonListener(this));
        // hideMathGroup is read only here, so it must be set before initView runs to take effect.
        if (hideMathGroup) {
            energyDialogView.findViewById(ViewIds.math_book_group2).setVisibility(View.GONE);
        }
        // Only on large screens, and only the width changes: the rule layout is widened to 465dp,
        // converted to pixels for this context.
        if (DensityKt.isLargeScreen(mContext)) {
            ViewGroup.LayoutParams params = ruleLayout.getLayoutParams();
            params.width = Utils.dp2px(mContext, 465.0F);
        }
    }
}
