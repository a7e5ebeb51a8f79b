/*
 * Runs text selection over the OCR word boxes of the current page image and draws it, and finds
 * saved notes under a tap. A press near an OCR line picks the word under or nearest the finger as
 * both ends of the selection. Later moves re-pick one end word, and the lines between the two ends
 * are rebuilt as selected regions and drawn with a handle bitmap at each end. State is kept across
 * calls: the start and end words, the begin and finish flags that say which handle is being
 * dragged, and selectLine with the current selection. The controller's bookState decides the path:
 * 0 starts a new selection, 9 handles one already shown, and release returns it to 0.
 */
package app.book.helper

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.brirafen.tools.utils.appScreenWidth
import diyi.book.R
import diyi.book.bean.ImageOCRInfo
import diyi.book.bean.ImageOCRWordInfo
import diyi.book.bean.MarkNoteBean
import diyi.book.controller.DyBaseClickReadController
import kotlin.math.abs

/**
 * 单击阅读控制器 OCR处理
 */

class DyComponentOCRStatusHelper(val mController: DyBaseClickReadController) {
    /**
     * Screen width, read once at construction; buildSelectLines uses it as the right edge of a
     * first row that runs to the end of the line and of the full-width middle band.
     */
    var wdith = mController.activity.appScreenWidth
    private var leftBitmap: Bitmap? = null
    private var rightBitmap: Bitmap? = null
    /**
     * Set true by initPoint and back to false only by release.
     */
    var selectModel = false
    /**
     * Current selection, one entry per selected line part; changeActionMovePoint refills this same
     * list, while release swaps in a new empty list.
     */
    var selectLine = ArrayList<ImageOCRInfo>()
    private var tounchX = 0f
    private var tounchY = 0f
    /**
     * The two ends of the selection; they may be in either reading order, so drawing and building
     * compare them with changePosition first.
     */
    private var start: ImageOCRWordInfo? = null
    private var end: ImageOCRWordInfo? = null
    /**
     * begin means the finger went down on the start handle, finish on the end handle; both are
     * cleared on touch up and on release.
     */
    private var begin = false
    private var finish = false

    companion object {
        /**
         * Half-size of the tap box used to look up saved notes, so the box is 20 px wide.
         */
        private const val click_distance = 10
        /**
         * Half-size of the touch box used for selection and for the handle hit zones, so each box
         * is 160 px wide.
         */
        private val distance = 80

        /**
         * 拿到当前按钮位置是否查询
         */
        @JvmStatic
        fun downGetNoteListIntersects(
            downTouchRectF: RectF,
            imageOcrList: List<ImageOCRInfo>
        ): Boolean {
            // Reports whether any line's track rect meets the touch box. The loop does not stop at
            // the first hit, so the result is true if at least one line matches. A line with no
            // trackRect is tested as an empty rect at the origin.
            var tag = false
            for (noteLineBean in imageOcrList) {
                val trackRect = noteLineBean.trackRect ?: RectF()

                val intersects: Boolean = RectF.intersects(downTouchRectF, trackRect)
                if (intersects) {
                    tag = true
                }
            }
            return tag
        }

        /**
         * 点击遮盖区域
         */
        @JvmStatic
        fun downGetNoteList(
                                    x: Float,
                                    y: Float,
                                    allNoteList: List<MarkNoteBean>?
        ): List<MarkNoteBean> {
            val markList = arrayListOf<MarkNoteBean>()
            // A tap at (100, 50) gives the box (90, 40, 110, 60); a note is returned when any of
            // its area_info lines meets that box, and a null note list gives an empty result.
            val touchRect = RectF(
                x - click_distance,
                y - click_distance,
                x + click_distance,
                y + click_distance
            )

            allNoteList?.forEach {
                val elementRect: List<ImageOCRInfo> = it.area_info
                if (downGetNoteListIntersects(touchRect, elementRect)) {
                    markList.add(it)
                }
            }
            return markList
        }
    }

    /**
     * Returns true when start comes after end in reading order: its bottom is lower, or the
     * bottoms are equal and its left edge lies further right. A missing word counts as 0 for every
     * coordinate.
     */
    private fun changePosition(): Boolean {
        var changePosition = false
        val startTop = start?.originWordRect?.bottom ?: 0f
        val startWrapLeft = start?.originWordRect?.left ?: 0f
        val endTop = end?.originWordRect?.bottom ?: 0f
        val endWrapLeft = end?.originWordRect?.left ?: 0f
        if (startTop > endTop || (startTop == endTop && startWrapLeft > endWrapLeft)) {
            changePosition = true
        }
        return changePosition
    }

    /**
     * 自由文本的遮盖可以点击弹出菜单
     * @param x
     * @param y
     * @return
     */
    private fun clickDownSelect(
        x: Float,
        y: Float
    ): Boolean {
        // True when the point lies inside the rect of any selected line part; downTouch uses this
        // to tell a tap on the selection from a tap elsewhere.
        var tag = false
        selectLine.forEach {
            val elementRect = it.originLineRect
            if (elementRect != null) {
                if (elementRect.contains(x, y)) {
                    tag = true
                }
            }
        }
        return tag
    }
    /**
     * 在行内找到包含触摸点的文字，没有就找离触摸点最近的文字
     * @param elementRect 行信息
     * @param maxHeight 行的区域
     */
    private fun closedTouchContainWordInfo(
        elementRect: ImageOCRInfo,
        x: Float,
        y: Float,
        maxHeight: RectF
    ): ImageOCRWordInfo? {
        // Returns the first word whose rect contains the point. Otherwise it returns the word
        // whose centre is nearest by the sum of x and y distance, with 0 serving as "no candidate
        // yet". For a point at (100, 50), a word centred at (110, 45) scores 10 + 5 = 15.
        var selectLeftDistance: Float = 0f
        var selectHeight: ImageOCRWordInfo? = null
        for (element in elementRect.chars) {

            val elementWrapRect =
                element.originWordRect ?: continue
            // Each word that becomes the result or a candidate has the bottom of its own rect set
            // to the line's bottom in place, so the change stays on the shared word object.
            if (elementWrapRect.contains(x, y)) {
                elementWrapRect.bottom =
                    maxHeight.bottom //文字区域统一处理为行的高度，有的文字只有上半部分或者下半部分，这样标记以文字为单位计算更准确
                selectHeight = element
                break
            } else {
                // 找文字间距最小的
                val changeDistance =
                    abs(elementWrapRect.centerX() - x) + abs(elementWrapRect.centerY() - y)
                if (selectLeftDistance == 0f) {
                    elementWrapRect.bottom =
                        maxHeight.bottom //文字区域统一处理为行的高度，有的文字只有上半部分或者下半部分，这样标记以文字为单位计算更准确
                    selectLeftDistance = changeDistance//距离
                    selectHeight = element
                } else {
                    if (changeDistance < selectLeftDistance) {
                        elementWrapRect.bottom =
                            maxHeight.bottom //文字区域统一处理为行的高度，有的文字只有上半部分或者下半部分，这样标记以文字为单位计算更准确
                        selectLeftDistance = changeDistance//距离
                        selectHeight = element
                    }
                }
            }
        }
        return selectHeight // 返回最终选择的 ImageOCRWordInfo

    }

    /**
     * 没有找到点击区域为空，拿刚刚找到的点最近的一个
     * @param imageOcrInfo
     * @param x
     * @param y
     * @return
     */
    private fun closedTouchPointCloseWordInfo(
        imageOcrInfo: ImageOCRInfo?,
        x: Float,
        y: Float
    ): ImageOCRWordInfo? {
        // Same nearest-centre search as the one above, but it leaves the word rects unchanged; a
        // null line or a line with no word rects gives null.
        var selectLeftDistance: Float = 0F
        var selectHeight: ImageOCRWordInfo? = null

        imageOcrInfo?.chars?.forEach {
            val itWrapRect =
                it.originWordRect ?: return@forEach
            val changeDistance = abs(itWrapRect.centerX() - x) + abs(itWrapRect.centerY() - y)
            if (selectLeftDistance == 0f) {
                selectLeftDistance = changeDistance //距离
                selectHeight = it
            } else {
                if (changeDistance < selectLeftDistance) {
                    selectLeftDistance = changeDistance// 距离
                    selectHeight = it// 字符
                }
            }
        }
        return selectHeight
    }

    /**
     * 运动的时候才走
     */
    private fun closedTouchElement(x: Float, y: Float) {
        // With the start handle held, startChange stays true; with the end handle held, it is
        // false, so the end moves.
        var startChange = begin
        // When neither handle was grabbed, the start moves if the finger is above the start word's
        // top. It also moves if the finger is not below the end word's bottom and is nearer the
        // start word's centre than the end word's.
        if (!begin && !finish) {
            // 确定移动起始点和终点
            val startRect = start?.originWordRect ?: RectF()
            val endRect = end?.originWordRect ?: RectF()
            startChange =
                (startRect.top > y) || (!(endRect.bottom < y) && (abs(startRect.centerX() - x) + abs(
                    startRect.centerY() - y
                )) < (abs(endRect.centerX() - x) + abs(
                    endRect.centerY() - y
                )))
        }

        var selectElement: ImageOCRWordInfo? = null
        var tag = false
        val imageOcrList: List<ImageOCRInfo> = mController.currentPage.image_ocr_list

        var selectHeight: Float = 0f
        var closelTouchImageOcrInfo: ImageOCRInfo? = null

        for (imageOcrInfo in imageOcrList) {

            // Lines without a rect are skipped. A line that contains the point supplies its word
            // through closedTouchContainWordInfo.
            val elementRect = imageOcrInfo.originLineRect ?: continue
            // 点击区域找到那块遮盖区域
            if (elementRect.contains(x, y)) {
                selectElement = closedTouchContainWordInfo(imageOcrInfo, x, y, elementRect)
                if (selectElement != null) {
                    tag = true
                }

            } else if (!tag) {
                // Until a containing line is found, the line whose vertical centre is closest to
                // the finger is tracked as the fallback.
                val changeDistance =
                    abs(elementRect.centerY() - y)
                if (closelTouchImageOcrInfo == null || changeDistance < selectHeight) {
                    selectHeight = changeDistance
                    closelTouchImageOcrInfo = imageOcrInfo
                }
            }
        }

        // 如果没找着点击的点在块内，就找点最近的点
        if (selectElement == null) {
            // No line held the point, so the nearest word of the vertically closest line is used;
            // with no usable line the selection stays unchanged.
            selectElement =
                closedTouchPointCloseWordInfo(closelTouchImageOcrInfo, x, y)
        }
        if (selectElement != null) {
            // Replaces only the end chosen above and keeps the other one.
            updateStartEndChange(startChange, selectElement)
        }

    }

    /**
     *
     * @param targetRectF 选中区域
     * @param imageOCRInfo 行信息，不在选中区域内的行返回空
     */
    private fun getSelectLineRectF(
        targetRectF: RectF,
        imageOCRInfo: ImageOCRInfo,
        isLimit2:Boolean=false//行与选中区域相交面积不足一半时不选该行
    ): ImageOCRInfo? {
        // A line fully inside the target region is returned as it is, and a line that does not
        // touch it gives null.
        val elementRect = imageOCRInfo.originLineRect ?: return null
        val contain = targetRectF.contains(elementRect)
        if (contain) {
            return imageOCRInfo
        }
        val intersects = RectF.intersects(targetRectF, elementRect)
        if (!intersects) {
            return null
        }

        // 行超过一半，再算上选中区域
        if (isLimit2) {
            // With the half rule on, a line from 0 to 100 by 0 to 20 has area 2000. If the region
            // covers only x 0 to 40, the overlap is 800, below 1000, so the line is dropped.
            val imageOCRInfoArea = elementRect.width() * elementRect.height()
            // RectF.intersect shrinks the rect it is called on, so it runs on a copy to keep the
            // line rect unchanged.
            val rectF = RectF(elementRect)
            rectF.intersect(targetRectF)
            val widthAndHeight = rectF.width() * rectF.height()
            if (widthAndHeight < imageOCRInfoArea / 2) {
                return null
            }
        }
        val imageOCRWordInfoList = mutableListOf<ImageOCRWordInfo>()
        val lineTextBuilder = StringBuilder() // 用于拼接行内文字
        var lineArea: RectF? = null
        var lineTrackRect: RectF? = null
        for (imageOCRWordInfo in imageOCRInfo.chars) {
            val elementRect =
                imageOCRWordInfo.originWordRect ?: continue
            val intersects1 = RectF.intersects(targetRectF, elementRect)
            if (!intersects1) {
                continue
            }
            // 文字大于一半选中
            val currentSelection0 = elementRect.width() * elementRect.height()
            val selectAreaRectF0 = RectF(elementRect)
            selectAreaRectF0.intersect(targetRectF)
            val selectionArea0 = selectAreaRectF0.width() * selectAreaRectF0.height()

            // A word joins only if at least half of its area lies inside the region; a word 10 px
            // wide that is covered for 4 px is skipped.
            if (selectionArea0 < currentSelection0 / 2) {
                continue
            }

            lineTextBuilder.append(imageOCRWordInfo.char)
            //合并字符矩形
            imageOCRWordInfo.originWordRect?.let { elementRect ->
                if (lineArea == null) {
                    lineArea = RectF(elementRect)
                } else {
                    lineArea!!.union(elementRect)
                }
            }

            //合并轨迹矩形
            imageOCRWordInfo.trackRect?.let { elementRect ->
                if (lineTrackRect == null) {
                    lineTrackRect =
                        RectF(elementRect) // 初始化轨迹矩形为第一个 trackRect 的副本
                } else {
                    lineTrackRect!!.union(
                        elementRect
                    ) // 合并后续的 trackRect
                }
            }
            imageOCRWordInfoList.add(imageOCRWordInfo)

        }

        // 获取拼接后的文字并生成新的 ImageOCRInfo 对象
        val lineText = lineTextBuilder.toString()

        // Builds a new line from the kept words: their text joined in order, the union of their
        // word rects and of their track rects, and an empty float array. If no word passes, the
        // text is empty and both rects are null.
        val selectedRect = ImageOCRInfo(
            lineText,
            floatArrayOf(),
            lineTrackRect,
            lineArea,
            imageOCRWordInfoList
        )

        return selectedRect

    }

    /**
     * 在字符区域内搜索
     */
    private fun initContainElement(
        x: Float,
        y: Float
    ): List<ImageOCRWordInfo> {
        // Collects the words that contain the point, taken from the first line that meets the 160
        // px touch box and has such words; lines whose rect is missing are tested as an empty
        // rect.
        val elementList = arrayListOf<ImageOCRWordInfo>()
        val imageOcrList: List<ImageOCRInfo> = mController.currentPage.image_ocr_list

        // 点击位置
        val touchRect = RectF(
            x - distance,
            y - distance,
            x + distance,
            y + distance
        )
        //离某个点最近的点

        var minDistance = 0f
        var closeElement: ImageOCRWordInfo? = null

        // The nearest-word candidate and its distance carry over from line to line, so the
        // fallback is the nearest word across every intersecting line scanned.
        loop@ for (imageOcrInfo in imageOcrList) {

            val lineRect = imageOcrInfo.originLineRect ?: RectF() //行的区域
            val intersects = RectF.intersects(touchRect, lineRect) //行和触摸块有交集
            if (intersects) { // 点击区域接近的所有元素
                //找到所有在点击区域内的文字

                loop1@ for (imageOcrWordInfo in imageOcrInfo.chars) {

                    val itWrapRect = imageOcrWordInfo.originWordRect ?: continue //文字布局信息，位置。
                    // 如果文字矩形里面就先到里面
                    if (itWrapRect.contains(x, y)) {
                        itWrapRect.bottom =
                            lineRect.bottom //文字区域统一处理为行的高度，有的文字只有上半部分或者下半部分，这样标记以文字为单位计算更准确
                        elementList.add(imageOcrWordInfo)
                    } else {
                        val changDistance = abs(itWrapRect.centerX() - x) + abs(itWrapRect.centerY() - y)
                        if (minDistance == 0f) {
                            itWrapRect.bottom =
                                lineRect.bottom //文字区域统一处理为行的高度，有的文字只有上半部分或者下半部分，这样标记以文字为单位计算更准确
                            minDistance = changDistance
                            closeElement = imageOcrWordInfo
                        } else {
                            if (changDistance < minDistance) {
                                itWrapRect.bottom =
                                    lineRect.bottom //文字区域统一处理为行的高度，有的文字只有上半部分或者下半部分，这样标记以文字为单位计算更准确
                                minDistance = changDistance
                                closeElement = imageOcrWordInfo
                            }
                        }
                    }

                }

            }
            // 找到在字符块内的字符就返回
            if (elementList.size > 0) {
                // Stops at the first line that produced containing words, so later lines are not
                // searched.
                break
            }
        }
        //集合为0，请求的就是最近的字符
        if (elementList.size == 0) {
            // With no containing word, the nearest one is returned alone; if no line met the box,
            // the list stays empty.
            closeElement?.let {
                elementList.add(it)
            }
        }

        return elementList
    }

    /**
     * Enters select mode, loads both handle bitmaps and makes the found words the first selected
     * line, with start and end being the first and last of them.
     */
    private fun initPoint(x: Float, y: Float) {
        // 记录开始和结束位置，加载左右两侧的标记图标
        selectModel = true
        rightBitmap =
            BitmapFactory.decodeResource(mController.activity.resources, R.mipmap.note_select_right)//标记的时候(右侧图标)
        leftBitmap =
            BitmapFactory.decodeResource(mController.activity.resources, R.mipmap.note_select_left)//标记的时候(左侧图标)

        val elementList = initContainElement(x, y)

        // Start and end may both be one word when one word was found.
        start = elementList[0]
        end = elementList[elementList.size - 1]

        val lineTextBuilder = StringBuilder() // 用于拼接行内文字
        var lineArea: RectF? = null
        var lineTrackRect: RectF? = null

        elementList.forEach {
            if (it.originWordRect != null) {
                lineTextBuilder.append(it.char)

                //合并字符矩形
                it.originWordRect?.let { rectF ->
                    if (lineArea == null) {
                        lineArea = RectF(rectF)
                    } else {
                        lineArea!!.union(rectF)
                    }

                }

                //合并轨迹矩形
                it.trackRect?.let { rectF ->
                    if (lineTrackRect == null) {
                        lineTrackRect = RectF(rectF)
                    } else {
                        lineTrackRect!!.union(rectF)
                    }

                }
            }
        }
        val lineText = lineTextBuilder.toString()

        val selectedRect = ImageOCRInfo(
            lineText,
            floatArrayOf(),
            lineTrackRect,
            lineArea,
            elementList.toMutableList()
        )

        // The joined text, merged word rect and merged track rect of the found words become one
        // selectLine entry.
        this.selectLine.add(selectedRect)


    }

    /**
     * Decides whether a press in select mode grabs a handle and, if so, turns off page scrolling
     * while it is dragged.
     */
    private fun notLongClick(x: Float, y: Float) {
        // 在点击拖动的时候
        // 点击的是选择框
        val touchRectF1 =
            RectF(x - distance, y - distance, x + distance, y + distance)

        //开始点的范围
        val wrapLeftTop = start?.originWordRect?.left ?: 0f
        val centerY = start?.originWordRect?.centerY() ?: 0f
        // The start handle zone is centred on the start word's left edge at its vertical middle,
        // and the end zone on the end word's right edge. Because the touch box is also 160 px, a
        // press hits a zone when it is within 160 px on both axes.
        val touchStartRectF = RectF(
            wrapLeftTop - distance,
            centerY - distance,
            wrapLeftTop + distance,
            centerY + distance
        )
        //结束点的范围
        val wrapRightTop = end?.originWordRect?.right ?: 0f
        val wrapRightCenterY = end?.originWordRect?.centerY() ?: 0f
        val touchEndRectF = RectF(
            wrapRightTop - distance,
            wrapRightCenterY - distance,
            wrapRightTop + distance,
            wrapRightCenterY + distance
        )

        val intersectsStart = RectF.intersects(touchRectF1, touchStartRectF)
        val intersectsEnd = RectF.intersects(touchRectF1, touchEndRectF)

        // The start handle is checked first, so when both zones overlap the press, the start
        // handle wins.
        if (intersectsStart) {
            begin = true
            this.mController.activity.setScrollEnabled(false)

        } else if (intersectsEnd) {
            finish = true
            this.mController.activity.setScrollEnabled(false)

        }
    }

    /**
     * Fills each selected part with notePaint, then puts the left bitmap at the earlier word and
     * the right bitmap at the later one.
     */
    private fun drawRect(canvas: Canvas, notePaint: Paint) {
        // 绘制选中的行
        this.selectLine.forEach {
            val elementRect = it.originLineRect
            if (elementRect != null) {

                canvas.drawRect(elementRect, notePaint)
            }
        }

        // After ordering, endWrapWrap is the earlier word in reading order and startWrapWrap the
        // later one.
        val (endWrapWrap, startWrapWrap) = if (changePosition()) {
            Pair(end, start)
        } else {
            Pair(start, end)
        }
        if (endWrapWrap != null) {
            val mLeftRect = RectF()
            // The handle rect is a copy of the word rect, because resizeBitmapRect rewrites the
            // rect it receives.
            if (leftBitmap != null) {
                // 创建与位图宽高比一致的矩形
                mLeftRect.set(endWrapWrap.originWordRect ?: RectF()) // 设置初始区域

                val resizedLeftRect = resizeBitmapRect(
                    leftBitmap,
                    mLeftRect
                )

                if (resizedLeftRect != null) {
                    canvas.drawBitmap(leftBitmap!!, null, resizedLeftRect, null) // 绘制左侧图标
                }

            }
        }
        if (startWrapWrap != null) {

            // The right handle is placed from the later word's right edge.
            val mRightRect = RectF(startWrapWrap.originWordRect ?: RectF())
            if (rightBitmap != null) {

                // 计算右侧位图的缩放后矩形

                mRightRect.set(startWrapWrap.originWordRect ?: RectF())
                val resizedRightRect = resizeBitmapRect(
                    rightBitmap,
                    mRightRect,
                    isLeft = false
                )


                // 绘制结束图标
                if (resizedRightRect != null) {
                    canvas.drawBitmap(rightBitmap!!, null, resizedRightRect, null)
                }
            }
        }
    }

    /**
     * Scales the bitmap to fit the rect, keeping its aspect ratio, then enlarges it 1.8 times and
     * centres it on the rect's left or right edge at its vertical middle. It writes into the given
     * rect and returns it.
     */
    private fun resizeBitmapRect(
        bitmap: Bitmap?,
        rect: RectF?,
        isLeft: Boolean = true
    ): RectF? {
        if (bitmap == null || rect == null) return null

        // Example: a 40 by 60 bitmap on a 30 by 30 rect gives a scale of min(0.75, 0.5) = 0.5, so
        // the size is 36 by 54. With the rect's left at 10 and middle at 15, the result spans x -8
        // to 28 and y -12 to 42.
        val bitmapWidth = bitmap.width.toFloat()
        val bitmapHeight = bitmap.height.toFloat()

        val rectWidth = rect.width()
        val rectHeight = rect.height()

        // 计算缩放因子，确保位图适应矩形的高度和宽度
        val scaleFactor = minOf(rectWidth / bitmapWidth, rectHeight / bitmapHeight)

        // 根据缩放因子调整矩形大小
        val scaledWidth = bitmapWidth * scaleFactor * 1.8f
        val scaledHeight = bitmapHeight * scaleFactor * 1.8f

        // 根据位图位置调整矩形
        val left = if (isLeft) rect.left else rect.right
        val top = rect.centerY()

        // 设置新的矩形边界
        rect.right = left + (scaledWidth / 2)
        rect.left = left - (scaledWidth / 2)
        rect.top = top - (scaledHeight / 2)
        rect.bottom = top + (scaledHeight / 2)

        return rect
    }

    /**
     * Replaces only the start word when start is true, otherwise only the end word.
     */
    private fun updateStartEndChange(
        start: Boolean,
        wordRect: ImageOCRWordInfo
    ) {
        var start1 = this.start
        var end1 = this.end
        if (start) {
            start1 = wordRect
        } else {
            end1 = wordRect
        }
        this.start = start1
        this.end = end1
    }

    /**
     * 手指抬起来了
     */
    fun actionTouchUp() {
        // Clearing both flags makes the next move use the closeness test in closedTouchElement
        // again.
        begin = false
        finish = false
    }

    /**
     * 触摸移动了
     */
    fun changeActionMovePoint(tounchX: Float, tounchY: Float) {

        // Moves one end to the word under the finger first, so that buildSelectLines sees the new
        // end.
        this.tounchX = tounchX
        this.tounchY = tounchY
        //判断落点位置（行或者标签改变行）
        closedTouchElement(tounchX, tounchY)

        //计算所有选中区域
        val selectLine =
            buildSelectLines()

        // Refills the same list in place instead of replacing it.
        this.selectLine.clear()
        this.selectLine.addAll(selectLine)


    }

    private fun buildSelectLines(): MutableList<ImageOCRInfo> {

        val selectLine1 =
            mutableListOf<ImageOCRInfo>()


        // The pair is ordered so that the first word comes earlier in reading order, whichever end
        // was dragged.
        val (endWrapWrap1, startWrapWrap1) = if (changePosition()) {
            Pair(
                this.end,
                this.start
            )
        } else {
            Pair(
                this.start,
                this.end
            )
        }
        val bottom1 = endWrapWrap1?.originWordRect?.bottom ?: 0f
        val top1 = startWrapWrap1?.originWordRect?.top ?: 0f


        // The earlier word ends above the later one, so the selection spans rows. These regions
        // are used: the earlier row from the earlier word's left edge to screen width; the later
        // row from x 0 to the later word's right edge; and a full-width band between them, inset
        // by 5 px at top and bottom.
        if (bottom1 < top1) {
            //三块矩形
            val firstRect = RectF(
                endWrapWrap1?.originWordRect?.left ?: 0f,
                endWrapWrap1?.originWordRect?.top ?: 0f,
                this.wdith.toFloat(),
                endWrapWrap1?.originWordRect?.bottom ?: 0f
            )//第一行

            val lastRect = RectF(
                0f,
                startWrapWrap1?.originWordRect?.top ?: 0f,
                startWrapWrap1?.originWordRect?.right ?: 0f,
                startWrapWrap1?.originWordRect?.bottom ?: 0f
            )//最后一行

            val contentRect = RectF(
                0f,
                (endWrapWrap1?.originWordRect?.bottom ?: 0f) + 5f,
                this.wdith.toFloat(),
                (startWrapWrap1?.originWordRect?.top ?: 0f) - 5f
            )//内容
            val imageOcrList: List<ImageOCRInfo> = this.mController.currentPage.image_ocr_list
            imageOcrList.forEach {

                val selectLineRectF1 =
                    getSelectLineRectF(
                        firstRect,
                        it
                    )
                if (selectLineRectF1 != null) {
                    selectLine1.add(selectLineRectF1)
                }


                // The middle band uses the half-area rule, so lines that only graze it are not
                // taken.
                val selectLineRectF2 =
                    getSelectLineRectF(
                        contentRect,
                        it,
                        true
                    )
                if (selectLineRectF2 != null) {
                    selectLine1.add(selectLineRectF2)

                }


                val selectLineRectF =
                    getSelectLineRectF(lastRect, it)
                if (selectLineRectF != null) {
                    selectLine1.add(selectLineRectF)

                }

            }
        } else {
            //一块矩形
            val firstRect = RectF(
                endWrapWrap1?.originWordRect?.left ?: 0f,
                endWrapWrap1?.originWordRect?.top ?: 0f,
                startWrapWrap1?.originWordRect?.right ?: 0f,
                endWrapWrap1?.originWordRect?.bottom ?: 0f
            )


            // Both words are on overlapping rows, so one region runs from the earlier word's left
            // edge to the later word's right edge, at the earlier word's height; each OCR line is
            // cut to the words at least half inside it.
            val imageOcrList: List<ImageOCRInfo> = this.mController.currentPage.image_ocr_list
            imageOcrList.forEach {

                val selectLineRectF1 = getSelectLineRectF(
                    firstRect,
                    it
                )
                if (selectLineRectF1 != null) {
                    selectLine1.add(selectLineRectF1)
                }


            }

        }
        return selectLine1

    }


    /**
     * 按钮被按下了
     *
     */
    fun downTouch(x: Float, y: Float): Boolean {
        // Returns true only when a tap in state 9 fell outside the selection, no handle was
        // grabbed, and the selection was released.
        var tag3 = false
        when (this.mController.bookState) {
            0 -> {

                val lineMarkBean: List<ImageOCRInfo> =
                    this.mController.currentPage.image_ocr_list
                //点击区域
                val touchRect = RectF(
                    x - distance,
                    y - distance,
                    x + distance,
                    y + distance
                )


                for (itImageOCRInfo in lineMarkBean) {
                    // 如果点击点在行内
                    val originLineRect = itImageOCRInfo.originLineRect ?: continue
                    // The touch point is cut to whole pixels before the containment test.
                    val isContain = originLineRect.contains(x.toInt().toFloat(), y.toInt().toFloat())//落点是否在区域内
                    if (isContain) {
                        selectLine.clear()
                        initPoint(x, y)
                        break
                    } else {
                        //落点不是接近某一个条线信息
                        val intersects = RectF.intersects(touchRect, originLineRect)

                        // A line that only comes within 80 px restarts the selection without
                        // ending the loop, so a later matching line can start it again.
                        if (intersects) {
                            selectLine.clear()
                            initPoint(x, y)

                        }
                    }
                }
            }
            9 -> {
                // In select state a press can only grab a handle here; deciding whether to dismiss
                // follows below.
                notLongClick(x, y)

            }
        }
        //判断是被确认框还是书本上
        if (this.mController.bookState == 9) {
            // 在其余地方消失
            if (!clickDownSelect(x, y)) {
                // A tap on a handle returns false and keeps the selection; any other tap outside
                // the selected parts clears it.
                tag3 = if (!begin && !finish) {
                    release()
                    true
                } else {
                    false
                }
            }
        }
        return tag3
    }

    /**
     * 矩形绘制，拖动状态
     */
    fun onDrawRect(
        canvas: Canvas,
        notePaint: Paint
    ) {

        // Nothing is drawn unless the controller is in state 9.
        if(this.mController.bookState == 9){
            drawRect(canvas, notePaint)

        }
    }

    /**
     * Frees both handle bitmaps, drops the end words and flags, turns page scrolling back on and
     * returns the controller to state 0.
     */
    fun release() {
        leftBitmap?.recycle()
        leftBitmap = null
        rightBitmap?.recycle()
        rightBitmap = null
        //标记结束
        start = null
        end = null

        // A new empty list is set here, so a caller that still holds the old list keeps the old
        // entries.
        this.selectLine = arrayListOf()
        begin = false
        finish = false
        selectModel = false
        this.mController.activity.setScrollEnabled(true)
        this.mController.bookState = 0
    }
}
