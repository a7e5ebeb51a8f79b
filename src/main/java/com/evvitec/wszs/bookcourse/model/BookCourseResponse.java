/*
 * Models a book course answer as a tree: the top level holds the course name, learn, favour and
 * praise counts, the hasFavour and hasGreat flags, and a root Chapter. Each Chapter can hold child
 * Chapters in bcCatalogRspVOList and may point at a ResourceContent holding a video URL, a
 * duration and a list of QuestionContent entries. Values are only stored and returned, and no
 * field is computed or checked. Code walking the tree must recurse through bcCatalogRspVOList and
 * handle a null reference or list at any level.
 */
package com.evvitec.wszs.bookcourse.model;

import com.evvitec.foundation.base.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class BookCourseResponse extends BaseResponse {

    /**
     * Root of the chapter tree; it is null when absent, so walkers must check it before
     * descending.
     */
    @Nullable
    private Chapter bcCatalogInfo;

    /**
     * The three counts are Strings, not numbers, so arithmetic or comparison needs parsing first,
     * and a null or non-numeric value must be handled there.
     */
    @Nullable
    private String favourCount;

    @Nullable
    private String greatCount;

    /**
     * hasFavour and hasGreat are boxed Integers; null means unset, and unboxing either without a
     * check throws NullPointerException.
     */
    @Nullable
    private Integer hasFavour;

    @Nullable
    private Integer hasGreat;

    @Nullable
    private String learnCount;

    @Nullable
    private String name;


    @Nullable
    public final Chapter getBcCatalogInfo() {
        return this.bcCatalogInfo;
    }

    @Nullable
    public final String getFavourCount() {
        return this.favourCount;
    }

    @Nullable
    public final String getGreatCount() {
        return this.greatCount;
    }

    @Nullable
    public final Integer getHasFavour() {
        return this.hasFavour;
    }

    @Nullable
    public final Integer getHasGreat() {
        return this.hasGreat;
    }

    @Nullable
    public final String getLearnCount() {
        return this.learnCount;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    public final void setBcCatalogInfo(@Nullable Chapter bcCatalogInfo) {
        this.bcCatalogInfo = bcCatalogInfo;
    }

    public final void setFavourCount(@Nullable String favourCount) {
        this.favourCount = favourCount;
    }

    public final void setGreatCount(@Nullable String greatCount) {
        this.greatCount = greatCount;
    }

    public final void setHasFavour(@Nullable Integer hasFavour) {
        this.hasFavour = hasFavour;
    }

    public final void setHasGreat(@Nullable Integer hasGreat) {
        this.hasGreat = hasGreat;
    }

    public final void setLearnCount(@Nullable String learnCount) {
        this.learnCount = learnCount;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    /**
     * One node of the catalog tree. bcCatalogRspVOList holds its children, each another Chapter,
     * so the type puts no bound on depth, and a null or empty list ends a branch. It implements
     * Serializable, as do ResourceContent and QuestionContent, so a subtree can go through Java
     * serialization if the stored lists are serializable too.
     */
    public static final class Chapter implements Serializable {

        @Nullable
        private String bcCatalogIconUrl;

        @Nullable
        private String bcCatalogId;

        @Nullable
        private String bcCatalogName;

        /**
         * Content attached to this node, if any; hasResource is a separate Integer field, and
         * nothing here keeps the two consistent.
         */
        @Nullable
        private BookCourseResponse.ResourceContent bcCatalogResourceRspVO;

        /**
         * Child nodes. The getter hands back the stored list itself, so changes made through it
         * alter this Chapter's tree.
         */
        @Nullable
        private List<Chapter> bcCatalogRspVOList;

        @Nullable
        private Integer hasResource;

        /**
         * isOpen starts false rather than null, but setOpen(null) can store null, so treat null as
         * a possible value.
         */
        @Nullable
        private Boolean isOpen = false;

        @Nullable
        private String router;

        /**
         * sufButtonTxt starts as the empty string and sufButtonType as 0, so a freshly built
         * Chapter reads these defaults, not null, until a setter overrides them.
         */
        @Nullable
        private String sufButtonTxt = "";

        @Nullable
        private Integer sufButtonType = 0;

        @Nullable
        public final String getBcCatalogIconUrl() {
            return this.bcCatalogIconUrl;
        }

        @Nullable
        public final String getBcCatalogId() {
            return this.bcCatalogId;
        }

        @Nullable
        public final String getBcCatalogName() {
            return this.bcCatalogName;
        }

        @Nullable
        public final BookCourseResponse.ResourceContent getBcCatalogResourceRspVO() {
            return this.bcCatalogResourceRspVO;
        }

        @Nullable
        public final List<Chapter> getBcCatalogRspVOList() {
            return this.bcCatalogRspVOList;
        }

        @Nullable
        public final Integer getHasResource() {
            return this.hasResource;
        }

        @Nullable
        public final String getRouter() {
            return this.router;
        }

        @Nullable
        public final String getSufButtonTxt() {
            return this.sufButtonTxt;
        }

        @Nullable
        public final Integer getSufButtonType() {
            return this.sufButtonType;
        }

        /**
         * Named isOpen with a matching setOpen, not getIsOpen; it returns the boxed field, so
         * using it directly in a condition throws NullPointerException when it holds null.
         */
        @Nullable
        public final Boolean isOpen() {
            return this.isOpen;
        }

        public final void setBcCatalogIconUrl(@Nullable String bcCatalogIconUrl) {
            this.bcCatalogIconUrl = bcCatalogIconUrl;
        }

        public final void setBcCatalogId(@Nullable String bcCatalogId) {
            this.bcCatalogId = bcCatalogId;
        }

        public final void setBcCatalogName(@Nullable String bcCatalogName) {
            this.bcCatalogName = bcCatalogName;
        }

        public final void setBcCatalogResourceRspVO(
                @Nullable BookCourseResponse.ResourceContent bcCatalogResourceRspVO) {
            this.bcCatalogResourceRspVO = bcCatalogResourceRspVO;
        }

        public final void setBcCatalogRspVOList(@Nullable List<Chapter> bcCatalogRspVOList) {
            this.bcCatalogRspVOList = bcCatalogRspVOList;
        }

        public final void setHasResource(@Nullable Integer hasResource) {
            this.hasResource = hasResource;
        }

        public final void setOpen(@Nullable Boolean isOpen) {
            this.isOpen = isOpen;
        }

        public final void setRouter(@Nullable String router) {
            this.router = router;
        }

        public final void setSufButtonTxt(@Nullable String sufButtonTxt) {
            this.sufButtonTxt = sufButtonTxt;
        }

        public final void setSufButtonType(@Nullable Integer sufButtonType) {
            this.sufButtonType = sufButtonType;
        }
    }

    /**
     * One question held in a ResourceContent's list. startTime and endTime are boxed Integers with
     * no unit or ordering check, so null bounds or an endTime before startTime pass through
     * unchanged.
     */
    public static final class QuestionContent implements Serializable {

        @Nullable
        private String id;

        @Nullable
        private String content;

        @Nullable
        private Integer startTime;

        @Nullable
        private Integer endTime;

        @Nullable
        private Integer hasPause;

        /**
         * questionType is a raw Integer code; no set of allowed values is defined here.
         */
        @Nullable
        private Integer questionType;

        /**
         * Declared as ArrayList rather than List, so only an ArrayList or a subclass can be
         * stored; the getter returns that same instance.
         */
        @Nullable
        private ArrayList<String> selectContent;

        @Nullable
        public final String getContent() {
            return this.content;
        }

        @Nullable
        public final Integer getEndTime() {
            return this.endTime;
        }

        @Nullable
        public final Integer getHasPause() {
            return this.hasPause;
        }

        @Nullable
        public final String getId() {
            return this.id;
        }

        @Nullable
        public final Integer getQuestionType() {
            return this.questionType;
        }

        @Nullable
        public final ArrayList<String> getSelectContent() {
            return this.selectContent;
        }

        @Nullable
        public final Integer getStartTime() {
            return this.startTime;
        }

        public final void setContent(@Nullable String content) {
            this.content = content;
        }

        public final void setEndTime(@Nullable Integer endTime) {
            this.endTime = endTime;
        }

        public final void setHasPause(@Nullable Integer hasPause) {
            this.hasPause = hasPause;
        }

        public final void setId(@Nullable String id) {
            this.id = id;
        }

        public final void setQuestionType(@Nullable Integer questionType) {
            this.questionType = questionType;
        }

        public final void setSelectContent(@Nullable ArrayList<String> selectContent) {
            this.selectContent = selectContent;
        }

        public final void setStartTime(@Nullable Integer startTime) {
            this.startTime = startTime;
        }
    }

    /**
     * Content for one Chapter: a resource id, a video URL, a duration string, an openMs flag and
     * the question list.
     */
    public static final class ResourceContent implements Serializable {

        @Nullable
        private String resId;

        /**
         * videoDuration is a String, so any numeric use requires parsing; its format is not fixed
         * here.
         */
        @Nullable
        private String videoDuration;

        @Nullable
        private String videoUrl;

        /**
         * openMs defaults to false, not null, though setOpenMs(null) can still clear it.
         */
        @Nullable
        private Boolean openMs = false;

        /**
         * List of questions; it may be null or empty, and the getter returns the stored reference
         * uncopied.
         */
        @Nullable
        private List<BookCourseResponse.QuestionContent> questionRspVOList;


        @Nullable
        public final Boolean getOpenMs() {
            return this.openMs;
        }

        @Nullable
        public final List<BookCourseResponse.QuestionContent> getQuestionRspVOList() {
            return this.questionRspVOList;
        }

        @Nullable
        public final String getResId() {
            return this.resId;
        }

        @Nullable
        public final String getVideoDuration() {
            return this.videoDuration;
        }

        @Nullable
        public final String getVideoUrl() {
            return this.videoUrl;
        }

        public final void setOpenMs(@Nullable Boolean openMs) {
            this.openMs = openMs;
        }

        public final void setQuestionRspVOList(
                @Nullable List<BookCourseResponse.QuestionContent> questionRspVOList) {
            this.questionRspVOList = questionRspVOList;
        }

        public final void setResId(@Nullable String resId) {
            this.resId = resId;
        }

        public final void setVideoDuration(@Nullable String videoDuration) {
            this.videoDuration = videoDuration;
        }

        public final void setVideoUrl(@Nullable String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }
}
