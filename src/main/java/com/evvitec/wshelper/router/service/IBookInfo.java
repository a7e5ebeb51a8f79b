/*
 * Read-only view of one book: cover, name, learn number as text, route string, teacher-tag flag.
 */
package com.evvitec.wshelper.router.service;

import org.jetbrains.annotations.NotNull;

public interface IBookInfo extends BookBase {
    @NotNull
    String cover();

    @NotNull
    String bookName();

    @NotNull
    String learnNumber();

    @NotNull
    String intentRouter();

    boolean showTeacherTag();
}
