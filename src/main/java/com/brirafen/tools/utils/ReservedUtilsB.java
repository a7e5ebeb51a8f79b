/*
 * Declares an empty final class that has no fields or methods.
 */
package com.brirafen.tools.utils;

public final class ReservedUtilsB {

}
