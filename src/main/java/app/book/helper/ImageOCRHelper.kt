/*
 * Turns OCR line and character rectangles of a page bitmap into selected text and works out how
 * note areas overlap. Rectangles move between pixels and fractions of the bitmap size through
 * calculateImageTextRect and calculateImageTextFrame, and the fraction steps in the note code use
 * bmpW and bmpH, which must be set first. handleOver adds a new note to a list and, for each
 * kind-0 note that overlaps it on the same row, swaps that note for copies holding only the
 * uncovered pieces, gathering them in creatList and deleList before applying them.
 * handleMarkNoteOver works on rectangles only: it merges overlapping kind-1 areas, cuts away
 * whatever lies under a kind-0 area, merges again, and leaves the result in drawNoteRectFList.
 * requestNetOcrData fills an OCR list from a JSON response and posts a refresh event for the page.
 */
package app.book.helper

import android.graphics.Bitmap
import android.graphics.RectF
import android.text.TextUtils
import com.brirafen.common.api.CoreCommonVm
import com.brirafen.common.nonView.NetJavaListener
import com.brirafen.tools.app.ActivityUtil
import com.brirafen.tools.utils.CommonLogger
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalrorix.tools.ActivityTracker
import com.jalrorix.util.Utils
import diyi.book.R
import diyi.book.bean.ImageOCRInfo
import diyi.book.bean.MarkNoteBean
import diyi.book.bean.PagesDTO
import diyi.book.bean.PlatformImageOCRInfo
import jalrorix.booksdk.event.NewClickRefreshEvent
import org.greenrobot.eventbus.EventBus

/**
 * All state is held in plain object fields, so every caller shares the same bitmap size, scratch
 * lists and draw list.
 */
object ImageOCRHelper {

    /**
     * Return codes of calculateArrowDirection. TOP_SHOW is tested first, then BOTTOM_SHOW, and
     * CENTER_SHOW is the fallback.
     */
    const val TOP_SHOW = 1
    const val BOTTOM_SHOW = 2
    const val CENTER_SHOW = 3

    /**
     * Output of handleMarkNoteOver. It is cleared at the start of each call and refilled with the
     * final kind-1 rectangles, so readers see only the latest pass.
     */
    val drawNoteRectFList = mutableListOf<RectF>()
    /**
     * Pixel size of the page bitmap that handleOver and handleOverStatus use to turn rectangles
     * into fractions. Set both before those run, because a zero divisor makes the float division
     * give infinity or NaN.
     */
    var bmpW = 0
    var bmpH = 0
    /**
     * Scratch results of one handleOver pass: the notes to add to, and to remove from, the
     * caller's list. Both are cleared at the start of handleOver and filled by handleOverStatus.
     */
    var creatList = mutableListOf<MarkNoteBean>()
    var deleList = mutableListOf<MarkNoteBean>()

    /**
     * 获取默认箭头指向
     */
    fun calculateArrowDirection(
        anchorY: Float,
        viewHeight: Int,
        top: Float,
        bottom: Float
    ): Int {

        // Pixel size of a dimension resource, subtracted as an extra margin in the bottom-side
        // check only.
        val ui =
            ActivityUtil.getContext().resources.getDimensionPixelSize(R.dimen.book_menu_width_mid)
        "===top===$top"
        "===viewHeight===$viewHeight"
        // Space above the selection is top minus the value Utils.dp2px gives for 38. If that value
        // is 76 and top is 500, topNum is 424, so a viewHeight of 300 fits and TOP_SHOW is
        // returned.
        val topNum = top - Utils.dp2px(ActivityTracker.getApplication(), 38f)
        if (topNum > viewHeight) {
            return TOP_SHOW
        }
        // Reached only when the top side does not fit. Here anchorY minus bottom minus ui must
        // exceed viewHeight. For example, anchorY 1800, bottom 1200 and ui 200 leave 400, which
        // fits a viewHeight of 300. The comparisons are strict, so an exact fit falls through to
        // CENTER_SHOW.
        if (anchorY - bottom - ui > viewHeight) {
            return BOTTOM_SHOW
        }
        return CENTER_SHOW
    }


    /**
     * 获取指定区域 内容
     */
    fun findWordFormAllData(sourceRectF: RectF, targetList: List<ImageOCRInfo>): String {
        // Collects text in list order with no separator between lines. Items without
        // originLineRect are skipped, and an empty list gives an empty string.
        val sb = StringBuilder()
        for (item in targetList) {
            val originLineRect = item.originLineRect
            if (originLineRect != null) {
                //整行包含 先添加全量
                if (sourceRectF.contains(originLineRect)) {
                    sb.append(item.words)
                    continue
                }

                val chars = item.chars

                // RectF.intersects needs positive overlap, so a line that only touches the
                // selection edge adds nothing. A partly covered line falls back to checking each
                // char.
                if (RectF.intersects(sourceRectF, originLineRect)) {

                    if (chars != null) {
                        for (word in chars) {
                            val originWordRect = word.originWordRect
                            if (originWordRect != null) {
                                if (sourceRectF.contains(originLineRect)) {
                                    sb.append(word.char)
                                    continue
                                }
                                //相交面积不足单字一半的不计入
                                if (RectF.intersects(sourceRectF, originWordRect)) {
                                    val originWordRectArea =
                                        originWordRect.width() * originWordRect.height()
                                    // The char rect is copied so that intersect() narrows the copy
                                    // and not the stored rect.
                                    val minRectF = RectF(originWordRect)
                                    minRectF.intersect(sourceRectF)
                                    val minRectFArea = minRectF.width() * minRectF.height()
                                    // Take a char rect 10 by 20, with area 200. An overlap 4 wide
                                    // covers 80, which is below 100, so the char is dropped. An
                                    // overlap 6 wide covers 120, so the char is appended. Exactly
                                    // half is kept.
                                    if (minRectFArea < originWordRectArea / 2f) {
                                        continue
                                    }
                                    sb.append(word.char)
                                }
                            }

                        }
                    }
                }
            }
        }
        return sb.toString()
    }

    fun imageOCRData(
        bitmap: Bitmap,
        position: Int,
        showMode: Int,
        imageOcrList: List<ImageOCRInfo>,
        isFromNet: Boolean,
        pagesDTO: PagesDTO,
        isRefresh: Boolean
    ) {
    }

    /**
     * 所有trackRect的外接矩形
     */
    fun calculateMaxRect(imageOcrList: List<ImageOCRInfo>?): RectF {
        // Min values start high and max values start at zero so the first trackRect sets all four.
        // Items without a trackRect are ignored.
        var minLeftF = Int.MAX_VALUE.toFloat()
        var minTopF = Int.MAX_VALUE.toFloat()
        var maxRightF = 0f
        var maxBottomF = 0f
        var maxRectF: RectF? = null

        imageOcrList?.size

        if (imageOcrList != null) {
            for (data in imageOcrList) {
                val trackRect = data.trackRect
                if (trackRect != null) {
                    if (trackRect.left < minLeftF) {
                        minLeftF = trackRect.left
                    }

                    if (trackRect.top < minTopF) {
                        minTopF = trackRect.top
                    }

                    if (trackRect.right > maxRightF) {
                        maxRightF = trackRect.right
                    }

                    if (trackRect.bottom > maxBottomF) {
                        maxBottomF = trackRect.bottom
                    }
                }
            }
            maxRectF = RectF(minLeftF, minTopF, maxRightF, maxBottomF)
        }
        // A null list yields an empty RectF() of zeros.
        return maxRectF ?: RectF()
    }


    /**
     * 计算图片文字RectF
     */
    fun calculateImageTextRect(location: FloatArray, bmpW: Int, bmpH: Int): RectF {
        // location holds left, top, right and bottom as fractions of the bitmap size and needs at
        // least four entries. For example, [0.1, 0.2, 0.5, 0.25] with a 1000 by 800 bitmap gives
        // (100, 160, 500, 200).
        val bmpWf = bmpW.toFloat()
        val bmpHf = bmpH.toFloat()
        return RectF().apply {
            left = location[0] * bmpWf
            top = location[1] * bmpHf
            right = location[2] * bmpWf
            bottom = location[3] * bmpHf
        }
    }

    /**
     * 计算图片框框  按原图宽高换算成相对坐标
     */
    fun calculateImageTextFrame(bmpW: Int, bmpH: Int, originLineRect: RectF?): FloatArray {

        // Inverse of calculateImageTextRect: (100, 160, 500, 200) with 1000 by 800 gives [0.1,
        // 0.2, 0.5, 0.25]. A null rect leaves all four entries at 0. Here bmpW and bmpH are the
        // parameters, which hide the object fields of the same name.
        return FloatArray(4).apply {
            if (originLineRect != null) {
                this[0] = originLineRect.left * 1f / bmpW
                this[1] = originLineRect.top * 1f / bmpH
                this[2] = originLineRect.right * 1f / bmpW
                this[3] = originLineRect.bottom * 1f / bmpH

            }
        }
    }


    /**
     * 合并包含或相交的区域 否则 原样返回
     */
    private fun handleCurrentNoteRectF(area_info: MutableSet<RectF>): MutableSet<RectF> {
        // Runs one merge pass. Each rect contributes one of three things: the larger of itself and
        // the first rect it contains, the union with the first rect it intersects, or itself. Both
        // partners of a pair yield the same rect, and RectF equality by coordinates lets the set
        // keep it once. For example, (0,0,10,10) and (5,0,15,10) each yield (0,0,15,10). Chains of
        // three or more may need further passes, which handleMarkNoteOver repeats while
        // isOverBySingleRectF still finds an overlap.
        val afterSet = mutableSetOf<RectF>()
        //任意两两重叠
        for (checkIndex in 0 until area_info.size) {
            val checkRectF = area_info.elementAt(checkIndex)
            var isOver = false
            for (index in 0 until area_info.size) {
                if (checkIndex == index) {
                    continue
                }
                val elementAtItem = area_info.elementAt(index)


                // contains() is inclusive on all edges and is only true when checkRectF is not
                // empty.
                if (checkRectF.contains(elementAtItem)) {
                    val checkRectFArea = checkRectF.height() * checkRectF.width()
                    val elementAtItemArea = elementAtItem.height() * elementAtItem.width()
                    if (checkRectFArea > elementAtItemArea) {
                        afterSet.add(checkRectF)
                    } else {
                        afterSet.add(elementAtItem)
                    }
                    isOver = true
                    break
                }

                // Only strict overlap counts, so rects that merely share an edge stay apart.
                if (RectF.intersects(checkRectF, elementAtItem)) {
                    val mergeRect = RectF().apply {
                        set(checkRectF)
                        union(elementAtItem)
                    }
                    afterSet.add(mergeRect)
                    isOver = true
                    break
                }

            }

            if (!isOver) {
                afterSet.add(checkRectF)
            }
        }
        return afterSet
    }

    /**
     * 前纸板按照后纸板划线各种剪切合成  或者原样输出
     */
    private fun handleOverByTwoRectFList(
        foreEClipate: MutableSet<RectF>,
        areaInfo: MutableSet<RectF>
    ): MutableSet<RectF> {
        // Each kind-1 rect is cut against every kind-0 rect in its row separately, and the pieces
        // from each cut are added on their own. With kind-0 rects at 10..20 and 50..60 inside
        // 0..100, this pass gives four overlapping pieces. The next pass, run by
        // handleMarkNoteOver, reduces them to 0..10, 20..50 and 60..100.
        var afterSet = mutableSetOf<RectF>()
        //前纸板
        for (foreVClipateItem in foreEClipate) {

            //高度相交
            //纸板一: 前纸板     纸板二：后纸板
            var isXContains = false
            val foreYClipateItemCenterY = foreVClipateItem.centerY()
            //后纸板
            for (item in areaInfo) {
                // Same row means the kind-1 rect's vertical centre lies within the kind-0 rect's
                // top..bottom, inclusive.
                if (foreYClipateItemCenterY >= item.top && foreYClipateItemCenterY <= item.bottom) {
                    //一包二
                    if (foreVClipateItem.left <= item.left && foreVClipateItem.right >= item.right) {
                        // A kind-1 rect (0,0,100,20) around a kind-0 rect (30,0,60,20) leaves
                        // (0,0,30,20) and (60,0,100,20). Both pieces keep the kind-1 rect's own
                        // top and bottom.
                        val leftRectF = RectF(
                            foreVClipateItem.left,
                            foreVClipateItem.top,
                            item.left,
                            foreVClipateItem.bottom
                        )

                        val rightRectF = RectF(
                            item.right,
                            foreVClipateItem.top,
                            foreVClipateItem.right,
                            foreVClipateItem.bottom
                        )

                        if (leftRectF.width() > 0) {
                            afterSet.add(leftRectF)
                        }
                        if (rightRectF.width() > 0) {
                            afterSet.add(rightRectF)
                        }
                    } else if (foreVClipateItem.left >= item.left && foreVClipateItem.right <= item.right) {
                        //全包含

                    } else if (RectF.intersects(foreVClipateItem, item)) {
                        //相交


                        //左侧相交
                        if (item.left <= foreVClipateItem.right && foreVClipateItem.right <= item.right) {

                            // Here the kind-1 rect's right edge falls inside the kind-0 rect. For
                            // example, (0,0,50,20) against (30,0,80,20) keeps the left part
                            // (0,0,30,20).
                            val leftRectF = RectF(
                                foreVClipateItem.left,
                                foreVClipateItem.top,
                                item.left,
                                foreVClipateItem.bottom
                            )

                            if (leftRectF.width() > 0) {
                                afterSet.add(leftRectF)
                            }

                        } else if (item.left <= foreVClipateItem.left && foreVClipateItem.left <= item.right) {
                            //右侧相交
                            val rightRectF = RectF(
                                item.right,
                                foreVClipateItem.top,
                                foreVClipateItem.right,
                                foreVClipateItem.bottom
                            )

                            // Mirror case: (50,0,120,20) against (30,0,80,20) keeps (80,0,120,20).
                            // A piece with zero or negative width is dropped.
                            if (rightRectF.width() > 0) {
                                afterSet.add(rightRectF)
                            }
                        }

                    } else {
                        // A kind-0 rect in the row that does not overlap is not a hit, so
                        // isXContains stays unchanged for it.
                        continue
                    }
                    // Any hit, including full coverage that adds nothing, stops the kind-1 rect
                    // from being copied unchanged below.
                    isXContains = true
                }

            }


            if (!isXContains) {
                // The rect is copied rather than reused, so the result set holds new objects.
                afterSet.add(RectF(foreVClipateItem))
            }
        }


        return afterSet
    }


    /**
     * 是否存在重叠排查  每个都过一下
     */
    private fun isOverBySingleRectF(area_info: MutableSet<RectF>): Boolean {
        // Returns true once some rect's vertical centre lies in another rect's vertical span and
        // the two nest horizontally or strictly intersect. Only the checked rect's centre is used,
        // so every ordered pair is tried. An empty or single-element set gives false.
        var isOver = false

        for (checkIndex in 0 until area_info.size) {
            val checkRectF = area_info.elementAt(checkIndex)
            val checkYCenterY = checkRectF.centerY()
            //任意两两重叠
            for (index in 0 until area_info.size) {
                if (checkIndex == index) {
                    continue
                }
                val elementAtItem = area_info.elementAt(index)

                if (checkYCenterY >= elementAtItem.top && checkYCenterY <= elementAtItem.bottom) {

                    if ((elementAtItem.left <= checkRectF.left && elementAtItem.right >= checkRectF.right) || (elementAtItem.left >= checkRectF.left && elementAtItem.right <= checkRectF.right)) {
                        isOver = true
                        break
                    }


                    //是否相交
                    if (RectF.intersects(checkRectF, elementAtItem)) {
                        isOver = true
                        break
                    }

                }

            }

        }

        return isOver
    }


    //是否重叠
    private fun isOverByTwoRectFList(
        eClipate: MutableSet<RectF>,
        afterSet: MutableSet<RectF>
    ): Boolean {
        //前纸板
        for (eClipateItem in eClipate) {
            // Uses the same test as isOverBySingleRectF but between the two sets: the kind-1 rect
            // supplies the centre and the kind-0 rect the span. It returns at the first hit, and
            // empty sets give false.
            var eClipateItemCenterY = eClipateItem.centerY()
            for (item in afterSet) {

                if (eClipateItemCenterY >= item.top && eClipateItemCenterY <= item.bottom) {
                    //行内包含
                    if (item.left >= eClipateItem.left && item.right <= eClipateItem.right
                        || item.left <= eClipateItem.left && item.right >= eClipateItem.right
                    ) {
                        return true
                    }

                    //相交

                    if (RectF.intersects(eClipateItem, item)) {
                        return true
                    }
                }

            }


        }
        return false
    }


    /**
     * Compares one existing kind-0 note with the new note area by area, using each area's
     * originLineRect. The same-row rule is that the new rect's vertical centre lies inside the old
     * rect's span. With no overlap nothing is recorded. With one, the old note goes to deleList
     * and each of its areas is rebuilt as its own copy of the note in creatList. Covered areas
     * vanish, split or clipped areas keep only the uncovered pieces, and untouched areas are
     * copied.
     */
    private fun handleOverStatus(
        newNoteBean: MarkNoteBean,
        lineNoteBean: MarkNoteBean,
        list: MutableList<MarkNoteBean>
    ) {
        //存在重叠数据 先把对应老数据删了
        //剔除老数据不符合的数据并且新增

        val area_info = lineNoteBean.area_info

        val area_info2 = newNoteBean.area_info

        //是否是相交/重叠
        var isOverRectF = false
        for (item in area_info) {
            // Areas without an originLineRect take no part in the overlap test.
            val rect1 = item.originLineRect ?: continue
            for (item2 in area_info2) {
                val rect2 = item2.originLineRect ?: continue
                if (rect1.top <= rect2.centerY() && rect2.centerY() <= rect1.bottom) {
                    //行内包含
                    if (rect2.left <= rect1.left && rect2.right >= rect1.right
                        || rect2.left >= rect1.left && rect2.right <= rect1.right
                    ) {
                        isOverRectF = true
                        break
                    }

                    //相交

                    if (RectF.intersects(rect1, rect2)) {
                        isOverRectF = true
                        break
                    }
                }

            }

            if (isOverRectF) {
                break
            }


        }
        if (isOverRectF) {

            //第一步 剪切划线
            deleList.add(lineNoteBean)
            // Each old area is judged against every new area. isOver records that at least one of
            // them covered, split or clipped it.
            for (item in area_info) {
                //是否被包含重叠
                var isOver = false
                val rect1 = item.originLineRect
                if (rect1 != null) for (item2 in area_info2) {
                    val rect2 = item2.originLineRect ?: continue
                    //老数据按照新数据切割重新生成新数据
                    if (rect1.top <= rect2.centerY() && rect2.centerY() <= rect1.bottom) {

                        //被包含了
                        if (rect2.left <= rect1.left && rect2.right >= rect1.right) {
                            // The new rect spans the old one horizontally, so this area yields no
                            // piece.
                            isOver = true
                        } else if (rect2.left >= rect1.left && (rect2.right <= rect1.right)) {
                            //包含新数据 切割生成剩余的
                            val leftRect1Swift = RectF(
                                rect1.left, rect1.top, rect2.left, rect1.bottom
                            )

                            val rightRect1Swift = RectF(
                                rect2.right, rect1.top, rect1.right, rect1.bottom
                            )

                            // Old (0,0,100,20) around new (30,0,60,20) gives the pieces
                            // (0,0,30,20) and (60,0,100,20). Each non-empty piece goes into a
                            // separate copy of the old note.
                            if (leftRect1Swift.width() > 0) {
                                val copy = lineNoteBean.copyMarkNoteBean()
                                val copyAreaInfo = copy.area_info
                                // Text for the piece is read from the notes in list through
                                // lineText. location is then set from the piece's originLineRect,
                                // scaled by bmpW and bmpH.
                                val imageOCRInfo =
                                    ImageOCRInfo(
                                        lineText(leftRect1Swift, list),
                                        floatArrayOf(),
                                        leftRect1Swift,
                                        leftRect1Swift
                                    )

                                imageOCRInfo.location =
                                    calculateImageTextFrame(bmpW, bmpH, imageOCRInfo.originLineRect)

                                copyAreaInfo.add(imageOCRInfo)
                                creatList.add(copy)
                            }
                            if (rightRect1Swift.width() > 0) {
                                val copy = lineNoteBean.copyMarkNoteBean()
                                val copyAreaInfo = copy.area_info

                                val imageOCRInfo =
                                    ImageOCRInfo(
                                        lineText(rightRect1Swift, list),
                                        floatArrayOf(),
                                        rightRect1Swift,
                                        rightRect1Swift
                                    )

                                imageOCRInfo.location =
                                    calculateImageTextFrame(bmpW, bmpH, imageOCRInfo.originLineRect)

                                copyAreaInfo.add(imageOCRInfo)
                                creatList.add(copy)
                            }

                            isOver = true
                        } else if (RectF.intersects(rect1, rect2)) {
                            //相交


                            //左侧相交
                            if (rect2.left <= rect1.right && rect1.right <= rect2.right) {

                                // Here the old right edge lies inside the new rect. For example,
                                // old (0,0,50,20) with new (30,0,80,20) keeps (0,0,30,20).
                                val leftRect1Swift = RectF(
                                    rect1.left,
                                    rect1.top,
                                    rect2.left,
                                    rect1.bottom
                                )

                                if (leftRect1Swift.width() > 0) {
                                    val copy = lineNoteBean.copyMarkNoteBean()
                                    val copyAreaInfo = copy.area_info
                                    val imageOCRInfo =
                                        ImageOCRInfo(
                                            lineText(leftRect1Swift, list),
                                            floatArrayOf(),
                                            leftRect1Swift,
                                            leftRect1Swift
                                        )
                                    imageOCRInfo.location =
                                        calculateImageTextFrame(
                                            bmpW,
                                            bmpH,
                                            imageOCRInfo.originLineRect
                                        )

                                    copyAreaInfo.add(imageOCRInfo)
                                    creatList.add(copy)
                                }

                            } else if (rect2.left <= rect1.left && rect1.left <= rect2.right) {
                                //右侧相交

                                val rightRect1Swift = RectF(
                                    rect2.right,
                                    rect1.top,
                                    rect1.right,
                                    rect1.bottom
                                )

                                // Here the old left edge lies inside the new rect. For example,
                                // old (50,0,120,20) with new (30,0,80,20) keeps (80,0,120,20).
                                if (rightRect1Swift.width() > 0) {
                                    val copy = lineNoteBean.copyMarkNoteBean()
                                    val copyAreaInfo = copy.area_info

                                    val imageOCRInfo =
                                        ImageOCRInfo(
                                            lineText(rightRect1Swift, list),
                                            floatArrayOf(),
                                            rightRect1Swift,
                                            rightRect1Swift
                                        )

                                    imageOCRInfo.location =
                                        calculateImageTextFrame(
                                            bmpW,
                                            bmpH,
                                            imageOCRInfo.originLineRect
                                        )

                                    copyAreaInfo.add(imageOCRInfo)
                                    creatList.add(copy)
                                }


                            }
                            // A clipped area is never copied whole, even when no piece had
                            // positive width.
                            isOver = true
                        }

                    }

                }

                if (!isOver) {
                    // Only an untouched area reaches this point. Notes with more than one area are
                    // not consulted, and the four location values are compared as exact floats.
                    val containThis = run {
                        var containThis = false
                        //坐标相同的不重复添加
                        for (containItem in list) {
                            if (containItem.area_info.size == 1) {
                                val areaInfo = containItem.area_info[0]
                                val areaInfo2 = item
                                if (areaInfo.location[0] == areaInfo2.location[0]
                                    && areaInfo.location[1] == areaInfo2.location[1]
                                    && areaInfo.location[2] == areaInfo2.location[2]
                                    && areaInfo.location[3] == areaInfo2.location[3]
                                ) {
                                    containThis = true
                                }

                            }
                        }

                        containThis
                    }
                    if (!containThis) {

                        //未被切割的老数据 原样新生成
                        val copy = lineNoteBean.copyMarkNoteBean()
                        val copyAreaInfo = copy.area_info
                        // The original area object is added, not a copy, so the old note in
                        // deleList and the new copy share it.
                        copyAreaInfo.add(item)
                        creatList.add(copy)

                    }

                }

            }
        }
    }

    /**
     * Returns the text under the rect from the first note in list whose areas yield any, scanning
     * in list order. An empty list or no match gives an empty string.
     */
    private fun lineText(lineVTextRectF: RectF, list: MutableList<MarkNoteBean>): String {
        var lineTxt = ""
        for (data in list) {
            lineTxt = findWordFormAllData(lineVTextRectF, data.area_info)
            if (lineTxt.isNotEmpty()) {
                break
            }
        }
        return lineTxt
    }

    /**
     * A null or empty ocr_url only logs and returns. Otherwise the JSON is fetched through
     * CoreCommonVm with a listener. Errors are only logged, and a null body does nothing.
     */
    private fun requestNetOcrData(pagesDTO: PagesDTO, imageOcrList: MutableList<ImageOCRInfo>) {
        val ocrUrl = pagesDTO.ocr_url
        CommonLogger.functionEnter("requestNetOcrData", "强制使用网络数据ocrUrl==$ocrUrl")
        if (TextUtils.isEmpty(ocrUrl)) {
            CommonLogger.functionExecute("===强制使用网络数据ocr_url为空===")
            return
        }
        CoreCommonVm().commonJsonGetVM(ocrUrl, object : NetJavaListener<JsonObject> {
            override fun onError(e: Throwable?) {
                CommonLogger.functionExecute("===平台接口识别失败===")
            }

            override fun onSuccess(data: JsonObject?) {
                if (data != null) {
                    // The response's width and height turn each fractional location into pixels,
                    // so these rects follow the size given in the response, not bmpW and bmpH.
                    val platformInfo = Gson().fromJson(data, PlatformImageOCRInfo::class.java)
                    val wordsResult = platformInfo.words_result
                    val width = platformInfo.width
                    val height = platformInfo.height
                    CommonLogger.functionExecute("===平台接口识别成功===width:$width===height:$height")
                    for (item in wordsResult) {
                        val location = item.location
                        val lineRect = calculateImageTextRect(location, width, height)
                        val chars = item.chars
                        for (word in chars!!) {
                            val wordRect = calculateImageTextRect(word.location, width, height)
                            // trackRect gets its own copy, so later changes to it leave
                            // originWordRect intact.
                            word.trackRect = RectF(wordRect)
                            word.originWordRect = wordRect
                        }
                        // As with the chars, a copy of lineRect is passed next to lineRect itself
                        // so the two do not share one instance. The response's location array is
                        // passed on unchanged.
                        imageOcrList.add(ImageOCRInfo(item.words, location, RectF(lineRect), lineRect, chars))
                    }
                    // Posted once, after all lines are added, carrying pagePosition and the string
                    // "invalidate".
                    EventBus.getDefault().post(NewClickRefreshEvent(pagesDTO.pagePosition, "invalidate"))
                }
            }
        })
    }

    /**
     * Order matters. The scratch lists are reset, the new note's copy is queued first, and then
     * each kind-0 note is compared. Only at the end are deleList entries removed from oldList and
     * creatList entries appended to it. Because of this, lineText inside handleOverStatus still
     * reads text from the old notes.
     */
    fun handleOver(newNoteBean: MarkNoteBean, oldList: MutableList<MarkNoteBean>) {

        creatList.clear()
        deleList.clear()
        //拿到所有已经划线状态的并且判断重叠
        val lineNoteList = mutableListOf<MarkNoteBean>()

        for (index in 0 until oldList.size) {
            // Resets isCreate on every existing note before the new ones are built.
            oldList[index].isCreate = false
            // Only kind-0 notes can be split; notes of other kinds stay in oldList untouched.
            if (oldList[index].kind == 0) {
                lineNoteList.add(oldList[index])
            }
        }

        val copyMarkNoteBean = newNoteBean.copyMarkNoteBean()

        for (markInfo in newNoteBean.area_info) {
            // Fills each new area's fractional location from the shared bmpW and bmpH before it is
            // compared and stored.
            markInfo.location = calculateImageTextFrame(
                bmpW, bmpH, markInfo.originLineRect
            )
            markInfo.cloneItem()
            copyMarkNoteBean.area_info.add(markInfo)

        }

        // The new note is added even when it overlaps nothing.
        creatList.add(copyMarkNoteBean)

        for (item in lineNoteList) {
            // Passes the original newNoteBean, whose areas now have locations set, with oldList as
            // the text source.
            handleOverStatus(newNoteBean, item, oldList)
        }

        if (deleList.size != 0) {
            for (listItem in deleList) {
                // remove() drops the first equal element, so the result depends on how
                // MarkNoteBean defines equals.
                oldList.remove(listItem)
            }
        }

        if (creatList.size != 0) {
            for (createItem in creatList) {
            }
            // Added notes land at the end of oldList, with the new note ahead of the pieces.
            oldList.addAll(creatList)
        }

    }

    /**
     * Empty input leaves drawNoteRectFList empty.
     */
    fun handleMarkNoteOver(noteMarkList: MutableList<MarkNoteBean>) {
        drawNoteRectFList.clear()
        if (noteMarkList.size == 0) {
            return
        }


        // Areas with zero width or zero height are left out. Each kept rect is a copy, and the set
        // drops copies with equal coordinates.
        val unLineRectFList = mutableSetOf<RectF>()


        for (item in noteMarkList) {
            val area_info = item.area_info


            for (value in area_info) {
                if (item.kind == 1) {
                    if (value.originLineRect?.left != value.originLineRect?.right && value.originLineRect?.top != value.originLineRect?.bottom) {
                        unLineRectFList?.add(RectF(value.originLineRect))
                    }
                }
            }

        }

        // Kind-1 rects are first merged among themselves until no pair overlaps.
        var isOverRectF = isOverBySingleRectF(unLineRectFList)
        // This starts as the same set object, and each merge replaces it with a new set rather
        // than editing it.
        var afterUnLimitMark = unLineRectFList
        while (isOverRectF) {
            afterUnLimitMark = handleCurrentNoteRectF(afterUnLimitMark)
            isOverRectF = isOverBySingleRectF(afterUnLimitMark!!)
        }

        // Kind-0 rects are gathered the same way but only act as cutters; they never reach
        // drawNoteRectFList.
        val lineRectFList = mutableSetOf<RectF>()
        for (item in noteMarkList) {
            val area_info = item.area_info
            for (value in area_info) {
                if (item.kind == 0) {
                    if (value.originLineRect?.left != value.originLineRect?.right && value.originLineRect?.top != value.originLineRect?.bottom) {
                        lineRectFList?.add(RectF(value.originLineRect))
                    }
                }
            }

        }
        // Merged kind-1 rects are cut by kind-0 rects until no kind-1 rect overlaps a kind-0 rect
        // in its row.
        isOverRectF = isOverByTwoRectFList(afterUnLimitMark, lineRectFList)

        //根据两两交集类型来处理
        var afterSet: MutableSet<RectF> = afterUnLimitMark
        while (isOverRectF) {
            afterSet = handleOverByTwoRectFList(afterSet, lineRectFList)
            isOverRectF = isOverByTwoRectFList(afterSet, lineRectFList)

        }
        //前后剔除之后 自身相交
        isOverRectF = isOverBySingleRectF(afterSet)
        while (isOverRectF) {
            afterSet = handleCurrentNoteRectF(afterSet)
            isOverRectF = isOverBySingleRectF(afterSet)
        }

        // Each final rect was built from copies made during collection, so drawNoteRectFList holds
        // no reference to the notes' own area rects.
        drawNoteRectFList.addAll(afterSet)

    }

}
