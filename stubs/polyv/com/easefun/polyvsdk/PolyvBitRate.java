// Stand-in for the Polyv video-cloud SDK: the video bit rates (ziDong = automatic).
package com.easefun.polyvsdk;

public enum PolyvBitRate {
    ziDong(0), liuChang(1), gaoQing(2), chaoQing(3);

    private final int num;

    PolyvBitRate(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
