/*
 * Holds one recommended book and adapts it to the IBookInfo interface. Plain getters return fields
 * as stored, possibly null, while the four IBookInfo string methods replace null with an empty
 * string. showTeacherTag turns the nullable useCrowdType into a boolean. Subject and version reuse
 * BookItemInfo.
 */
package com.evvitec.resource.model;

import com.evvitec.foundation.base.BaseResponse;
import com.evvitec.resource.book.bookdesc.BookItemInfo;
import com.evvitec.wshelper.router.service.IBookInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RecommendBookInfoRespVO extends BaseResponse implements IBookInfo {

    @Nullable
    private String assembleName;

    /**
     * Primitive boolean, so it starts false and can never be null, unlike the other fields.
     */
    private boolean checkEd;

    @Nullable
    private String code;

    @Nullable
    private String id;

    @Nullable
    private String imgPath;

    @Nullable
    private String name;

    /**
     * Distinct from redNumberStr; learnNumber reads only redNumberStr, never this field.
     */
    @Nullable
    private String redNumber;

    /**
     * 学习人数
     */
    @Nullable
    private String redNumberStr;

    @Nullable
    private String router;

    @Nullable
    private BookItemInfo subject;

    @Nullable
    private Integer useCrowdType;

    @Nullable
    private BookItemInfo version;

    @Override
    @NotNull
    public String bookName() {
        // Uses assembleName rather than name; with assembleName null the result is "" even if name
        // is set.
        return assembleName != null ? assembleName : "";
    }

    @Override
    @NotNull
    public String cover() {
        // A null imgPath becomes ""; no default image is chosen here.
        return imgPath != null ? imgPath : "";
    }

    @Nullable
    public final String getAssembleName() {
        return assembleName;
    }

    public final boolean getCheckEd() {
        return checkEd;
    }

    @Nullable
    public final String getCode() {
        return code;
    }

    @Nullable
    public final String getId() {
        return id;
    }

    @Nullable
    public final String getImgPath() {
        return imgPath;
    }

    @Nullable
    public final String getName() {
        return name;
    }

    @Nullable
    public final String getRedNumber() {
        return redNumber;
    }

    @Nullable
    public final String getRedNumberStr() {
        return redNumberStr;
    }

    @Nullable
    public final String getRouter() {
        return router;
    }

    @Nullable
    public final BookItemInfo getSubject() {
        return subject;
    }

    @Nullable
    public final Integer getUseCrowdType() {
        return useCrowdType;
    }

    @Nullable
    public final BookItemInfo getVersion() {
        return version;
    }

    @Override
    @NotNull
    public String intentRouter() {
        // An unset router yields "" here but null from getRouter, so callers of the interface must
        // test for empty, not null.
        return router != null ? router : "";
    }

    @Override
    @NotNull
    public String learnNumber() {
        // Reads redNumberStr, so a value set through setRedNumber does not reach this method.
        return redNumberStr != null ? redNumberStr : "";
    }

    public final void setAssembleName(@Nullable String assembleName) {
        this.assembleName = assembleName;
    }

    public final void setCheckEd(boolean checkEd) {
        this.checkEd = checkEd;
    }

    public final void setCode(@Nullable String code) {
        this.code = code;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    public final void setImgPath(@Nullable String imgPath) {
        this.imgPath = imgPath;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    public final void setRedNumber(@Nullable String redNumber) {
        this.redNumber = redNumber;
    }

    public final void setRouter(@Nullable String router) {
        this.router = router;
    }

    public final void setSubject(@Nullable BookItemInfo bookItemInfo) {
        subject = bookItemInfo;
    }

    public final void setUseCrowdType(@Nullable Integer useCrowdType) {
        this.useCrowdType = useCrowdType;
    }

    public final void setVersion(@Nullable BookItemInfo bookItemInfo) {
        version = bookItemInfo;
    }

    @Override
    public boolean showTeacherTag() {
        // The null check must come first, because comparing a null Integer with 1 unboxes it and
        // throws NullPointerException. Example: 1 gives true; 2 or null gives false.
        if (useCrowdType != null && useCrowdType == 1) {
            return true;
        }
        return false;
    }
}
