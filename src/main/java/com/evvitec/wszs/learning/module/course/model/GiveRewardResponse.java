/*
 * Describes a reward outcome through three groups of fields. Card details are an id, name, type,
 * type number and a CardImg of image strings. Task details are an id, name and type. Display
 * fields are desc, button text and an isPop value. All fields are boxed or reference types that
 * start null, and the class only stores and returns them, with no derived values. taskId is an
 * Integer here, whereas CheckTaskCompleteResponse carries it as a String.
 */
package com.evvitec.wszs.learning.module.course.model;

import com.evvitec.foundation.base.BaseResponse;

import org.jetbrains.annotations.Nullable;

public final class GiveRewardResponse extends BaseResponse {

    @Nullable
    private String buttonTxt;

    /**
     * cardId, cardType and cardTypeNumber are separate boxed Integers; nothing here ties
     * cardTypeNumber to cardType, and any of them may be null.
     */
    @Nullable
    private Integer cardId;

    /**
     * Group of image strings for the card; it is null when absent, so check it before reading any
     * of its fields.
     */
    @Nullable
    private CardImg cardImg;

    @Nullable
    private String cardName;

    @Nullable
    private Integer cardType;
    @Nullable
    private Integer cardTypeNumber;

    @Nullable
    private String desc;

    /**
     * giveReward is an Integer code, not a Boolean; callers must compare it against the values
     * they expect and handle null.
     */
    @Nullable
    private Integer giveReward;

    /**
     * isPop is an Integer read through isPop() and written through setPop(); unboxing a null value
     * throws NullPointerException.
     */
    @Nullable
    private Integer isPop;

    @Nullable
    private Integer taskId;

    @Nullable
    private String taskName;

    @Nullable
    private Integer taskType;

    @Nullable
    public final String getButtonTxt() {
        return this.buttonTxt;
    }

    @Nullable
    public final Integer getCardId() {
        return this.cardId;
    }

    @Nullable
    public final CardImg getCardImg() {
        return this.cardImg;
    }

    @Nullable
    public final String getCardName() {
        return this.cardName;
    }

    @Nullable
    public final Integer getCardType() {
        return this.cardType;
    }

    @Nullable
    public final Integer getCardTypeNumber() {
        return this.cardTypeNumber;
    }

    @Nullable
    public final String getDesc() {
        return this.desc;
    }

    @Nullable
    public final Integer getGiveReward() {
        return this.giveReward;
    }

    @Nullable
    public final Integer getTaskId() {
        return this.taskId;
    }

    @Nullable
    public final String getTaskName() {
        return this.taskName;
    }

    @Nullable
    public final Integer getTaskType() {
        return this.taskType;
    }

    @Nullable
    public final Integer isPop() {
        return this.isPop;
    }

    public final void setButtonTxt(@Nullable String buttonTxt) {
        this.buttonTxt = buttonTxt;
    }

    public final void setCardId(@Nullable Integer cardId) {
        this.cardId = cardId;
    }

    public final void setCardImg(@Nullable GiveRewardResponse.CardImg cardImg) {
        this.cardImg = cardImg;
    }

    public final void setCardName(@Nullable String cardName) {
        this.cardName = cardName;
    }

    public final void setCardType(@Nullable Integer cardType) {
        this.cardType = cardType;
    }

    public final void setCardTypeNumber(@Nullable Integer cardTypeNumber) {
        this.cardTypeNumber = cardTypeNumber;
    }

    public final void setDesc(@Nullable String desc) {
        this.desc = desc;
    }

    public final void setGiveReward(@Nullable Integer giveReward) {
        this.giveReward = giveReward;
    }

    public final void setPop(@Nullable Integer isPop) {
        this.isPop = isPop;
    }

    public final void setTaskId(@Nullable Integer taskId) {
        this.taskId = taskId;
    }

    public final void setTaskName(@Nullable String taskName) {
        this.taskName = taskName;
    }

    public final void setTaskType(@Nullable Integer taskType) {
        this.taskType = taskType;
    }

    /**
     * Five independent nullable strings: back, draw, icon_empty, icon_own and main. The accessors
     * keep the underscores, as in getIcon_empty and setIcon_own.
     */
    public static final class CardImg {

        @Nullable
        private String back;

        @Nullable
        private String draw;

        /**
         * icon_empty and icon_own are two separate strings; nothing here chooses between them, so
         * the caller picks which to use.
         */
        @Nullable
        private String icon_empty;

        @Nullable
        private String icon_own;

        @Nullable
        private String main;

        @Nullable
        public final String getBack() {
            return this.back;
        }

        @Nullable
        public final String getDraw() {
            return this.draw;
        }

        @Nullable
        public final String getIcon_empty() {
            return this.icon_empty;
        }

        @Nullable
        public final String getIcon_own() {
            return this.icon_own;
        }

        @Nullable
        public final String getMain() {
            return this.main;
        }

        public final void setBack(@Nullable String back) {
            this.back = back;
        }

        public final void setDraw(@Nullable String draw) {
            this.draw = draw;
        }

        public final void setIcon_empty(@Nullable String icon_empty) {
            this.icon_empty = icon_empty;
        }

        public final void setIcon_own(@Nullable String icon_own) {
            this.icon_own = icon_own;
        }

        public final void setMain(@Nullable String main) {
            this.main = main;
        }
    }
}
