/*
 * Maps home tab names to wszs page route URIs, exposed through getters on a single INSTANCE.
 */
package com.evvitec.wshelper.router;

import org.jetbrains.annotations.NotNull;

/**
 * Des: fragment 路由协议
 */

public final class FragmentRC {

    @NotNull
    public static final FragmentRC INSTANCE = new FragmentRC();

    @NotNull
    private static final String photo = "wszs://page/home_tab_photo";
    /**
     * realQuestion and firstPage hold the same URI, so getRealQuestion and getFirstPage return
     * equal strings and route to the same page.
     */
    @NotNull
    private static final String realQuestion = "wszs://page/home_tab_home";
    @NotNull
    private static final String resource = "wszs://page/home_tab_resource";
    @NotNull
    private static final String firstPage = "wszs://page/home_tab_home";
    @NotNull
    private static final String wsBook = "wszs://page/home_tab_53book";
    @NotNull
    private static final String mine = "wszs://page/home_tab_mine";

    /**
     * The private constructor makes INSTANCE the only object, and the getters read static final
     * fields, so their values never change.
     */
    private FragmentRC() {
    }

    @NotNull
    public final String getFirstPage() {
        return firstPage;
    }

    @NotNull
    public final String getMine() {
        return mine;
    }

    @NotNull
    public final String getPhoto() {
        return photo;
    }

    @NotNull
    public final String getRealQuestion() {
        return realQuestion;
    }

    @NotNull
    public final String getResource() {
        return resource;
    }

    @NotNull
    public final String getWsBook() {
        return wsBook;
    }
}
