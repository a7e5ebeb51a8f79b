/*
 * A main-view draw-end callback that refreshes one adapter item with an energy payload. typeTwo is
 * always true, so video sources send energy_type_2 and other sources send energy_type_1.
 * finishQuitUpdate creates it.
 */
package app.book.helper;

import diyi.book.views.DyComponentClickReadActivity;

public final class EnergyDrawEndCallback
        implements DyComponentClickReadActivity.MainViewDrawCallback {

    public EnergyDrawEndCallback(ComponentEnergyHelper componentenergyhelper, int i, boolean flag) {
        owner = componentenergyhelper;
        position = i;
        video = flag;
        typeTwo = true;
    }

    @Override
    public final void onDrawEnd() {
        owner.activity.adapter.notifyItemChanged(position, video ? (typeTwo ? "energy_type_2" : "energy_type_4") : "energy_type_1");
    }

    public final ComponentEnergyHelper owner;
    public final int position;
    public final boolean video;
    public final boolean typeTwo;
}
