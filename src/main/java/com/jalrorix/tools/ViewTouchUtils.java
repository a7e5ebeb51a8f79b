/*
 * Declares an empty final class with no fields or methods.
 */
package com.jalrorix.tools;

public final class ViewTouchUtils {
}
