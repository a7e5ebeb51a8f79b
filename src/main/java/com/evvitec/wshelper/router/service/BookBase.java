/*
 * Empty common supertype shared by IBookInfo and IBookGroupInfo.
 */
package com.evvitec.wshelper.router.service;

public interface BookBase {
}
