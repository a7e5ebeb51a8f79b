/*
 * Shows the day's energy rules from an EnergyInfo passed as the "data" intent extra. It fills a
 * check-in progress view, the study-time and energy texts, the per-book limit and a rule list.
 * Tapping the confirm text closes the screen with a fade-out. onCreate adjusts orientation and the
 * status bar before the base class's onCreate runs.
 */
package diyi.book;

import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brirafen.common.base.BaseBindingActivity;
import com.brirafen.common.vm.BaseViewModel;
import com.brirafen.tools.utils.Android8Utils;
import com.jalrorix.commonlib.model.EnergyInfo;
import com.jalrorix.commonlib.view.CheckInView;
import com.brirafen.view.view.MaxHeightRecyclerView;
import com.jalrorix.util.Utils;
import com.syvora.util.StatusBarUtil;

import diyi.book.adapter.EnergyRuleAdapter;
import diyi.book.databinding.ComponentCoinRuleBinding;

public class EnergyRuleActivity extends BaseBindingActivity<ComponentCoinRuleBinding, BaseViewModel> {

    public MaxHeightRecyclerView recyclerView;
    public CheckInView checkInView;
    public TextView durationText;
    public TextView energyText;
    public TextView confirmText;
    public TextView limitText;
    public EnergyRuleAdapter adapter;

    public EnergyInfo energyInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Only on API 26, and only when the window is translucent or floating, is the orientation
        // fixed; this happens before super.onCreate.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (Android8Utils.INSTANCE.isTranslucentOrFloating(this)) {
                Android8Utils.INSTANCE.fixOrientation(this);
            }
        }
        StatusBarUtil.transparentStatusBar(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        recyclerView = findViewById(R.id.mRecycleView);
        checkInView = findViewById(R.id.check_in_view);
        durationText = findViewById(R.id.tv_duration);
        energyText = findViewById(R.id.tv_energy);
        confirmText = findViewById(R.id.suretv);
        limitText = findViewById(R.id.shangxian_tv);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A missing extra leaves every text and the list unfilled, but the confirm listener below
        // is still attached, so the screen can always be closed.
        energyInfo = (EnergyInfo) getIntent().getSerializableExtra("data");
        if (energyInfo != null) {
            limitText.setText("* 每日单本书能量上限" + energyInfo.today_energies_max + "g");
            checkInView.initProgress(energyInfo.today_get_energy, energyInfo.today_energies_max,
                    energyInfo.getTodayStudyTime(), energyInfo.getTotalStudyTime(), true);
            // Once today's minutes reach the total, only today's count is shown, e.g. 30 of 20
            // shows "30分钟". Otherwise both numbers go into the format string, e.g. 12 and 20.
            if (energyInfo.getTodayStudyTime() >= energyInfo.getTotalStudyTime()) {
                durationText.setText(energyInfo.getTodayStudyTime() + "分钟");
            } else {
                durationText.setText(String.format(getString(R.string.energy_rule_time_tip_key), energyInfo.getTodayStudyTime(),
                        energyInfo.getTotalStudyTime()));
            }
            // Same rule for energy: at or above the daily max, only the grams gained are shown;
            // below it, gained and max both go into the format string.
            if (energyInfo.today_get_energy >= energyInfo.today_energies_max) {
                energyText.setText(energyInfo.today_get_energy + "g");
            } else {
                energyText.setText(String.format(getString(R.string.energy_rule_energy_tip_key), energyInfo.today_get_energy,
                        energyInfo.today_energies_max));
            }
            adapter = new EnergyRuleAdapter(energyInfo.energy_show_list);
            recyclerView.setAdapter(adapter);
            // Posted to the view's queue, so the 260dp height cap is applied after initData
            // returns, converted to pixels for this screen's density.
            recyclerView.post(this::applyMaxHeight);
        }
        confirmText.setOnClickListener(new CloseClickListener(this));
    }

    private void applyMaxHeight() {
        recyclerView.setMaxHeight(Utils.dp2px(this, 260.0F));
    }

    @Override
    public void finish() {
        super.finish();
        // No enter animation and a fade-out exit. Because this is in finish itself, it runs on
        // every close, including through CloseClickListener.
        overridePendingTransition(0, R.anim.fade_out);
    }
}
