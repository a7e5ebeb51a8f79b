/*
 * Holds four nullable strings, itemname, path, key and page, each with a plain getter and setter
 * and no checks, and renders all four in toString.
 */
package com.brirafen.common.bean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SysConfigGradeItem {

	@Nullable
	private String itemname;
	@Nullable
	private String path;
	@Nullable
	private String key;
	@Nullable
	private String page;
	@Nullable
	public final String getItemname() {
		return this.itemname;
	}
	@Nullable
	public final String getKey() {
		return this.key;
	}
	@Nullable
	public final String getPage() {
		return this.page;
	}
	@Nullable
	public final String getPath() {
		return this.path;
	}
	public final void setItemname(@Nullable String itemname) {
		this.itemname = itemname;
	}
	public final void setKey(@Nullable String key) {
		this.key = key;
	}
	public final void setPage(@Nullable String page) {
		this.page = page;
	}
	public final void setPath(@Nullable String path) {
		this.path = path;
	}
	/**
	 * The label reads GradeItem, not the class name, and a null field prints as the text null
	 * inside quotes, e.g. itemname Math with the rest unset gives GradeItem{itemname='Math',
	 * path='null', key='null', page='null'}.
	 */
	@NotNull
	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("GradeItem{itemname='");
		builder.append(this.itemname);
		builder.append("', path='");
		builder.append(this.path);
		builder.append("', key='");
		builder.append(this.key);
		builder.append("', page='");
		builder.append(this.page);
		builder.append("'}");
		return builder.toString();
	}

}
