package diyi.book.bean

/**
 * 动画的打卡次数和积分,就是点击打卡的地方的显示的结果.
 */
data class CartoonClockInfo(
    /** 跟读打卡次数 */
    var follow_clock_count: Int = 0,

    /** 跟读点亮明星积分 */
    var follow_clock_energy: Int = 0,

    /** 背诵打卡次数 */
    var recite_clock_count: Int = 0,

    /** 背诵点亮明星积分 */
    var recite_clock_energy: Int = 0,
)
