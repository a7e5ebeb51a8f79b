/*
 * Receives the result of the energy fetch started by DyComponentEnergyHelper.getEnergyData and
 * parses the JSON into CommonBaseModel<EnergyInfo> through EnergyInfoTypeToken.
 */
package app.book.helper;

import com.brirafen.tools.utils.CommonLogger;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brirafen.lib_net.model.CommonBaseModel;
import com.jalrorix.commonlib.model.EnergyInfo;

import callback.CommonJsonCallback;

import app.listener.EnergyInfoCallback;

/**
 * Applies fetched energy data to the helper when no callback was given, else hands it to the
 * callback.
 */
public final class EnergyInfoObserver extends CommonJsonCallback {
    private final DyComponentEnergyHelper owner;
    private final EnergyInfoCallback callback;

    public EnergyInfoObserver(DyComponentEnergyHelper owner, EnergyInfoCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }
    @Override
    public void onError(Throwable throwableMsg) {
        // Errors are only logged; the helper keeps its current snapshot.
        CommonLogger.INSTANCE.functionExecute("getEnergyData", "throwable: " + throwableMsg.getMessage());
    }

    @Override
    public void onSuccess(Object result) {
        JsonObject o = (JsonObject) result;
        CommonBaseModel<EnergyInfo> model = new Gson().fromJson(o, new EnergyInfoTypeToken(this).getType());
        if (model != null && model.isSuccess()) {
            CommonLogger.INSTANCE.functionExecute("getEnergyData", "success", "model:" + model);
            if (callback == null) {
                // The snapshot is taken only while currentOriginalTotalEnergy is still 0, so a
                // reload after energy was shown keeps locally added energy. initEnergy still
                // redraws either way.
                if (owner.currentOriginalTotalEnergy == 0) {
                    if (model.getData() != null) {
                        owner.energyInfo = model.getData();
                        StudyTimeHelper studyTimeHelper = owner.mController.getStudyTimeHelper();
                        // today_study_time is treated as seconds: 180 becomes 180000 ms as the
                        // timer's starting offset.
                        long intVal = owner.energyInfo.today_study_time * 1000;
                        // A timer that never ran starts from that offset with zeroed counters. A
                        // disposed timer is only restarted, keeping its previous start, and a
                        // running one is left alone.
                        if (studyTimeHelper.timerDisposable == null) {
                            studyTimeHelper.startTime = intVal;
                            studyTimeHelper.totalStudyMs = 0;
                            studyTimeHelper.pageDurationMs = 0;
                            studyTimeHelper.startTimer();
                        } else if (studyTimeHelper.timerDisposable.isDisposed()) {
                            studyTimeHelper.startTimer();
                        }
                    }
                }
                owner.initEnergy();
            } else {
                // The callback receives the data, possibly null, and the helper's state is not
                // touched.
                callback.success(model.getData());
            }
        } else {
            CommonLogger.INSTANCE.functionExecute("getEnergyData", "model:" + model);
        }
    }
}
