/*
 * Removes the parts of OCR text lines that fall under hidden answer areas of a page image. Answer
 * areas come in as fractions of the image size and are scaled to pixels. They are then applied one
 * at a time to the current list of lines. A line that overlaps an area enough is replaced, at its
 * own position, by the zero, one or two horizontal slices left and right of the area, and each
 * slice is rebuilt from the characters whose boxes lie fully inside it. Lines that overlap too
 * little or not at all pass through unchanged, so the output keeps the input order.
 */
package app.book.helper

import android.graphics.RectF

import diyi.book.bean.ImageOCRInfo
import diyi.book.bean.ImageOCRWordInfo
import diyi.book.bean.PagesDTO

import kotlin.jvm.JvmStatic

object ImageOcrDeleteAnswerAreaHelper {


    /**
     * ocr 的识别区域剔除答案区域
     * 1、以答案区域为基准，如果相交面积不小于一半就移除ocr，并按坐标把剩余部分分割成新的ocr
     * 2、要求原始ocr的顺序不能变
     * 3、被分割的ocr按新区域内的char重建
     */
    @JvmStatic
    fun ocrAreaDelAnswerArea(
        ocrs: List<ImageOCRInfo>?,
        answerAreas: List<PagesDTO.AnswerInfoBean>?,
        imageWidth: Int,
        imageHeight: Int
    ): List<ImageOCRInfo> {
        // Only areas flagged localHidden are cut out; their fractional bounds are multiplied by
        // the image size, so for a 1000x2000 image an answer_left of 0.25 becomes x=250 and an
        // answer_top of 0.5 becomes y=1000.
        val answerAreaRects = mutableListOf<RectF>()
        answerAreas?.forEach {
            if(it.localHidden){
                val rectF =
                    RectF(
                        it.answer_left * imageWidth,
                        it.answer_top * imageHeight,
                        it.answer_right * imageWidth,
                        it.answer_bottom * imageHeight
                    )
                answerAreaRects.add(rectF)
            }
        }
        val ocrAreas = mutableListOf<ImageOCRInfo>()
        ocrAreas.addAll(ocrs.orEmpty())
        val newOcrAreas = mutableListOf<ImageOCRInfo>()
        // Each area works on the result of the previous one, so a line already split by one area
        // can be split again by a later one.
        answerAreaRects.forEach { answerAreaRect ->
            var isExistIntersect = false
            // newOcrAreas starts as a copy so lines can be removed and slices inserted while
            // ocrAreas is iterated unchanged; indexOf then finds where the replaced line sat,
            // which keeps the order.
            newOcrAreas.clear()
            newOcrAreas.addAll(ocrAreas)
            ocrAreas.forEach { ocrInfo ->
                val ocrInfoRectF = ocrInfo.originLineRect ?: RectF()
                if (RectF.intersects(ocrInfoRectF, answerAreaRect)) {
                    isExistIntersect = true
                    // A small overlap leaves the line whole; otherwise its slices are inserted at
                    // its old index in sequence, so [A, B] with A split becomes [A-left, A-right,
                    // B].
                    if (rectIntersectAreaLess50(ocrInfoRectF, answerAreaRect)) {

                    } else {
                        val index = newOcrAreas.indexOf(ocrInfo)
                        newOcrAreas.remove(ocrInfo)
                        val newRectFs = relationIntersectRectFs(ocrInfoRectF, answerAreaRect)
                        newRectFs.forEachIndexed { i, newRectF ->
                            newOcrAreas.add(index + i, updateImageOCRInfo(ocrInfo, newRectF))
                        }
                    }
                }
            }
            // The list is only swapped when some line touched the area; without any intersection
            // the copy would be identical anyway.
            if (isExistIntersect) {
                ocrAreas.clear()
                ocrAreas.addAll(newOcrAreas)
            }
        }
        return ocrAreas
    }

    /**
     * 相交rect小于 rect50%时
     */
    private fun rectIntersectAreaLess50(
        ocrInfoRectF: RectF,
        answerAreaRect: RectF
    ): Boolean {
        // intersect clips this copy to the overlap. The reference rectangle takes the overlap's
        // left and right but the line's own top and bottom, so the test really compares heights
        // over the same span: a 40-pixel-tall line with a 10-pixel-tall overlap gives 10w < 20w,
        // true, and the line is kept.
        val intersectRect = RectF(ocrInfoRectF)

        intersectRect.intersect(answerAreaRect)
        val ocrInfoRectFInterSource = RectF(ocrInfoRectF)
        ocrInfoRectFInterSource.left = intersectRect.left
        ocrInfoRectFInterSource.right = intersectRect.right
        val rectSource = ocrInfoRectFInterSource.width() * ocrInfoRectFInterSource.height()
        return intersectRect.width() * intersectRect.height() < rectSource / 2f
    }

    private fun relationIntersectRectFs(
        ocrInfoRectF: RectF,
        answerAreaRect: RectF
    ): MutableList<RectF> {
        val newRects = mutableListOf<RectF>()
        if (answerAreaRect.left <= ocrInfoRectF.left && answerAreaRect.right >= ocrInfoRectF.right) {//完全包含 不保留新区域
        } else if (ocrInfoRectF.contains(answerAreaRect) || (ocrInfoRectF.left < answerAreaRect.left && ocrInfoRectF.right > answerAreaRect.right)) {//一分为3 保留左右新区域
            if (ocrInfoRectF.left != answerAreaRect.left) {
                val leftRect = RectF(
                    ocrInfoRectF.left,
                    ocrInfoRectF.top,
                    answerAreaRect.left,
                    ocrInfoRectF.bottom
                )
                newRects.add(leftRect)
            }
            if (answerAreaRect.right != ocrInfoRectF.right) {
                val rightRect = RectF(
                    answerAreaRect.right,
                    ocrInfoRectF.top,
                    ocrInfoRectF.right,
                    ocrInfoRectF.bottom
                )
                newRects.add(rightRect)
            }
        } else if (ocrInfoRectF.left >= answerAreaRect.left) {//保留右侧新区域
            val rightRect = RectF(
                answerAreaRect.right,
                ocrInfoRectF.top,
                ocrInfoRectF.right,
                ocrInfoRectF.bottom
            )
            newRects.add(rightRect)
        } else if (answerAreaRect.right >= ocrInfoRectF.right) {//保留左侧新区域
            val leftRect = RectF(
                ocrInfoRectF.left,
                ocrInfoRectF.top,
                answerAreaRect.left,
                ocrInfoRectF.bottom
            )
            newRects.add(leftRect)
        }
        return newRects
    }

    /**
     * @param ocrInfo ocr
     * @param newRectF 新的矩形
     *
     * 1、只保留落在新矩形内的char，行坐标取这些char坐标的并集，char大小保持不变
     *
     */
    private fun updateImageOCRInfo(ocrInfo: ImageOCRInfo, newRectF: RectF): ImageOCRInfo {
        // A character is kept only if its box lies fully inside the slice, so one straddling the
        // cut is dropped. The first kept character sets both rectangles and later ones widen them
        // by union, so the new line box hugs its kept characters instead of matching the slice.
        val chars = mutableListOf<ImageOCRWordInfo>()
        val sb = StringBuilder()
        val originLineRect = RectF()
        val trackRect = RectF()
        var isFirst:Boolean = false
        chars.clear()
        sb.clear()
        ocrInfo.chars.forEach { ocrWord ->
            val wordRect = ocrWord?.originWordRect ?: RectF()
            if(newRectF.contains(wordRect)){
                chars.add(ocrWord!!)
                sb.append(ocrWord.char)
                if(isFirst) {
                    originLineRect.union(ocrWord.originWordRect ?: RectF())
                    trackRect.union(ocrWord.trackRect ?: RectF())
                }else{
                    originLineRect.set(ocrWord!!.originWordRect ?: RectF())
                    trackRect.set(ocrWord.trackRect ?: RectF())
                    isFirst = true
                }
            }
        }
        // If no character fits, words is empty and both rectangles stay as empty RectF().
        val copyInfo = ImageOCRInfo(
            words = sb.toString(),
            FloatArray(0),
            trackRect = trackRect,
            originLineRect = originLineRect,
            chars = chars
        )
        return copyInfo
    }
}
