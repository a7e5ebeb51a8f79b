/*
 * Binds the pro variant of the energy component: it inflates its own layout, then looks up the
 * energy breakdown views inside a separately inflated rule dialog view and stores them in fields
 * inherited from EnergyAbstractComponent. Tapping the dialog's title text opens the energy dialog
 * through RuleButtonListener. hideMathGroup is read only during initView, and on large screens the
 * rule layout is widened to a fixed width.
 */
package diyi.book.componnet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brirafen.tools.extension.DensityKt;
import com.jalrorix.util.Utils;

import diyi.book.R;


public final class EnergyProComponent extends EnergyAbstractComponent {

    /**
     * Root of the rule panel inside energyDialogView; only its width is adjusted here.
     */
    public ConstraintLayout ruleLayout;

    public View ballGroupBgView;

    /**
     * Read only in initView, so it must be set before the view is initialised for the math book
     * group to be hidden.
     */
    public boolean hideMathGroup;

    @Override
    public final int getLayoutId() {
        return R.layout.dy_click_new_component_energy_pro;
    }

    @Override
    public final void initView(View view) {
        // Base setup runs first; the lookups below then fill fields declared by the parent class.
        super.initView(view);
        ballGroupBgView = view.findViewById(R.id.ball_group_bg_view);
        // The dialog view is inflated only when none exists yet, and with no parent, so it is not
        // attached to any container here.
        if (energyDialogView == null)
            energyDialogView = LayoutInflater.from(mContext).inflate(R.layout.dy_layout_new_click_rulelayout_pro, null, false);
        ruleButton = energyDialogView.findViewById(R.id.ruleBg);
        todayTotalEnergyText = energyDialogView.findViewById(R.id.rule_title);
        todayClickEnergyText = energyDialogView.findViewById(R.id.click_study_today);
        todayClickMaxText = energyDialogView.findViewById(R.id.click_study_total);
        clickProgress = energyDialogView.findViewById(R.id.progress_click);
        todayDurationEnergyText = energyDialogView.findViewById(R.id.study_time_today);
        durationMaxText = energyDialogView.findViewById(R.id.study_time_total);
        durationProgress = energyDialogView.findViewById(R.id.progress_time);
        ruleLayout = energyDialogView.findViewById(R.id.rule_layout);
        repeatEnergyText = energyDialogView.findViewById(R.id.follow_today);
        repeatMaxText = energyDialogView.findViewById(R.id.follow_total);
        repeatProgress = energyDialogView.findViewById(R.id.progress_follow);
        reciteEnergyText = energyDialogView.findViewById(R.id.recite_today);
        reciteMaxText = energyDialogView.findViewById(R.id.recite_total);
        reciteProgress = energyDialogView.findViewById(R.id.progress_recite);
        classEnergyText = energyDialogView.findViewById(R.id.energy1);
        pkEnergyText = energyDialogView.findViewById(R.id.energy2);
        lessonEnergyText = energyDialogView.findViewById(R.id.energy3);
        dividerFirst = energyDialogView.findViewById(R.id.line1);
        dividerSecond = energyDialogView.findViewById(R.id.line2);

        titleText = energyDialogView.findViewById(R.id.click_rule_button);
        syncWeekGroup = energyDialogView.findViewById(R.id.zhouzhoulian_group);
        magicClassGroup = energyDialogView.findViewById(R.id.ketang_group);
        pkGroup = energyDialogView.findViewById(R.id.chuangguan_group);
        titleText.setOnClickListener(new RuleButtonListener(this));
        if (hideMathGroup) {
            // Only the visibility changes; the views inside the group are still looked up above.
            energyDialogView.findViewById(R.id.math_book_group2).setVisibility(View.GONE);
        }
        if (DensityKt.isLargeScreen(mContext)) {
            ViewGroup.LayoutParams params = ruleLayout.getLayoutParams();
            // dp2px converts 465 dp to pixels for the device's density, for example 930 px at
            // density 2.0; the existing params object is edited in place.
            params.width = Utils.dp2px(mContext, 465.0F);
        }
    }
}
