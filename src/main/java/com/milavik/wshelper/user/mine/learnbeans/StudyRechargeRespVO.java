/*
 * Holds the data returned by LearnBeansRepository.getRecharge: an available amount plus separate
 * perpetual, expire and temporary available amounts, two router strings, recharge content text and
 * the list of bean packages on offer. All amounts are kept as strings, so any sum or comparison
 * needs parsing first. Every field, including the list, is nullable and starts null.
 */
package com.milavik.wshelper.user.mine.learnbeans;

import com.evvitec.foundation.base.BaseResponse;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class StudyRechargeRespVO extends BaseResponse {
    @Nullable
    private String available;
    @Nullable
    private String perpetualStudyBeanAvailable;
    @Nullable
    private String expireStudyBeanAvailable;
    @Nullable
    private String temporaryStudyBeanAvailable;
    /**
     * ruleRouter and exchangeRouter are plain strings here; this class neither checks nor
     * interprets them.
     */
    @Nullable
    private String ruleRouter;
    @Nullable
    private String exchangeRouter;
    @Nullable
    private String beanRechargeContent;
    /**
     * Each StudyBeanVo carries its own selection flag. The list may be null or empty, so callers
     * must handle both before picking an item.
     */
    @Nullable
    private List<StudyBeanVo> studyBeanVoList;

    @Nullable
    public final String getAvailable() {
        return this.available;
    }

    public final void setAvailable(@Nullable String available) {
        this.available = available;
    }

    @Nullable
    public final String getPerpetualStudyBeanAvailable() {
        return this.perpetualStudyBeanAvailable;
    }

    public final void setPerpetualStudyBeanAvailable(@Nullable String perpetualStudyBeanAvailable) {
        this.perpetualStudyBeanAvailable = perpetualStudyBeanAvailable;
    }

    @Nullable
    public final String getExpireStudyBeanAvailable() {
        return this.expireStudyBeanAvailable;
    }

    public final void setExpireStudyBeanAvailable(@Nullable String expireStudyBeanAvailable) {
        this.expireStudyBeanAvailable = expireStudyBeanAvailable;
    }

    @Nullable
    public final String getTemporaryStudyBeanAvailable() {
        return this.temporaryStudyBeanAvailable;
    }

    public final void setTemporaryStudyBeanAvailable(@Nullable String temporaryStudyBeanAvailable) {
        this.temporaryStudyBeanAvailable = temporaryStudyBeanAvailable;
    }

    @Nullable
    public final String getRuleRouter() {
        return this.ruleRouter;
    }

    public final void setRuleRouter(@Nullable String ruleRouter) {
        this.ruleRouter = ruleRouter;
    }

    @Nullable
    public final String getExchangeRouter() {
        return this.exchangeRouter;
    }

    public final void setExchangeRouter(@Nullable String exchangeRouter) {
        this.exchangeRouter = exchangeRouter;
    }

    @Nullable
    public final String getBeanRechargeContent() {
        return this.beanRechargeContent;
    }

    public final void setBeanRechargeContent(@Nullable String beanRechargeContent) {
        this.beanRechargeContent = beanRechargeContent;
    }

    @Nullable
    public final List<StudyBeanVo> getStudyBeanVoList() {
        return this.studyBeanVoList;
    }

    /**
     * Stores the list reference as given without copying, so later changes to the caller's list
     * are visible through getStudyBeanVoList.
     */
    public final void setStudyBeanVoList(@Nullable List<StudyBeanVo> studyBeanVoList) {
        this.studyBeanVoList = studyBeanVoList;
    }
}
