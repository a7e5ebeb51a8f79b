/*
 * Reads a control's "总能量" detail as a whole number of energy, returning 0 for a null control or
 * for a blank or non-numeric value.
 */
package diyi.book.energy;

import android.text.TextUtils;

import diyi.book.bean.PagesDTO;

/**
 * 控件能量：一个控件能得到的总能量（控件属性“总能量”），没有或不是数字时为 0
 */
public final class EnergyCalculator {

    private EnergyCalculator() {
    }

    public static int getTotalEnergy(PagesDTO.ControlInfoBean controlInfo) {
        String total = controlInfo == null ? null : controlInfo.getDetail("总能量");
        if (TextUtils.isEmpty(total)) {
            return 0;
        }
        try {
            // Trimming lets " 12 " give 12, while "12.5" or anything past int range throws and
            // falls back to 0.
            return Integer.parseInt(total.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
