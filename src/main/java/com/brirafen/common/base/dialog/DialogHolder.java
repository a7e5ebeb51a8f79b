/*
 * An empty final class with no fields or methods.
 */
package com.brirafen.common.base.dialog;

public final class DialogHolder {
}
