/*
 * A named group of book entries, each an IBookInfo, itself a BookBase.
 */
package com.evvitec.wshelper.router.service;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface IBookGroupInfo extends BookBase {
    @NotNull
    String groupName();

    @NotNull
    List<IBookInfo> items();
}
