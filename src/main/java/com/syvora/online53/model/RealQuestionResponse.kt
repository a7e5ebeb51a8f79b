/*
 * Models the data for the past-exam practice home screen: a top-level response holds a day count,
 * period text and image, plus an ordered list of layout sections. Each LayoutHome section may
 * carry materials, grouped papers, special resources, a RealTqInfo progress block and a style
 * explanation, alongside its type and style fields. RealTqInfo derives display text, a percentage
 * and a visibility flag from its raw counts. Material adds a content check and a companion factory
 * for placeholder entries.
 */
package com.syvora.online53.model

import java.io.Serializable

/**
 * 刷题-真题数据模型
 */
data class RealQuestionResponse(
    val days: Int,
    val layoutHomes: List<LayoutHome>,
    val tqPeriod: String,
    val tqPeriodPic: String,
    val examRegionId: String?,
    val myClockInRecordRouter: String?
) {
    /**
     * materialList, name and style fall back to empty values when omitted, while paperList,
     * specialResList, realTqInfo and styleExplain are nullable, so one section may carry none of
     * them.
     */
    data class LayoutHome(
        val floor: Int,
        val id: Long,
        val materialList: List<Material> = emptyList(),
        val name: String = "",
        val number: Int,
        val paperList: List<Paper>?,
        val specialResList: List<SpecialRes>?,
        val realTqInfo: RealTqInfo?,
        val showDividing: Boolean,
        val showTitle: Boolean,
        val style: String = "",
        val styleExplain: StyleExplain?,
        val titleRouter: String? = "",
        val type: Int
    ) {
        /**
         * Implements java.io.Serializable, which none of the other nested types here do.
         */
        data class Material(
            val description: String,
            val icon: String,
            val imgPath: String?,
            val listImg: String,
            val nameColor: String,
            val priority: Int,
            val router: String?,
            val status: Int,
            val title: String?,
            val url: String
        ) : Serializable {
            /**
             * 判断素材是否包含有效内容（标题和主图）
             */
            fun hasContent(): Boolean {
                // Both title and imgPath must be non-null and non-empty, so a Material built by
                // empty() always returns false here.
                return !title.isNullOrEmpty() && !imgPath.isNullOrEmpty()
            }

            /**
             * empty() fills every field with blank values, except description "empty_holder",
             * priority 1 and status 0, giving a list slot that hasContent() rejects.
             */
            companion object {
                /**
                 * 创建一个空占位素材
                 */
                fun empty(): Material = Material(
                    description = "empty_holder",
                    icon = "",
                    imgPath = "",
                    listImg = "",
                    nameColor = "",
                    priority = 1,
                    router = "",
                    status = 0,
                    title = "",
                    url = ""
                )
            }
        }

        data class Other(
            val description: String,
            val icon: String,
            val imgPath: String,
            val listImg: String,
            val nameColor: String,
            val priority: Int,
            val router: String,
            val status: Int,
            val title: String,
            val url: String
        )

        /**
         * Groups PaperResponse.Record entries under one display name.
         */
        data class Paper(
            val name: String,
            val paperList: List<PaperResponse.Record>
        )

        data class RealTqInfo(
            val subjectList: List<Subject>,
            val knowledgePointRouter: String,
            val moduleNum: Int,
            val pointNum: Int,
            val practiceName: String,
            val practiceRouter: String?,
            val folderListRouter: String?,
            val proportion: Int,
            val showRealTq: Int,
            val specialNum: Int,
            val tqFinishNum: Int,
            val tqNum: Int
        ) {
            /**
             * 获取当前进度文本
             */
            val currentProgressContent: String
                get() {
                    // proportion is read directly as a percentage: 0 yields the not-started text,
                    // and 45 yields "当前进度:45%".
                    if (proportion == 0) {
                        return "还未开始学习"
                    }
                    return "当前进度:${proportion}%"
                }

            /**
             * 获取练习进度百分比
             */
            val practiceProgress: Int
                get() = (tqFinishNum * 100.0f / tqNum).toInt()

            /**
             * 判断是否显示真题信息
             */
            val isShowRealQuestion: Boolean
                get() = showRealTq == 1

            data class Subject(
                val id: String,
                val name: String
            )
        }

        data class StyleExplain(
            val explain: String,
            val key: Int,
            val style: String
        )
    }
}
