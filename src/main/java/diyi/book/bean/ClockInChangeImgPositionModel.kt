package diyi.book.bean

/** A photo dragged in the clock-in grid: from one position to another. */
data class ClockInChangeImgPositionModel(val fromPosition: Int, val toPosition: Int)
