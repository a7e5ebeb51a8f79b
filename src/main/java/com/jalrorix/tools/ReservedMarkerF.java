/*
 * An empty final class with no fields, methods or behavior.
 */
package com.jalrorix.tools;

public final class ReservedMarkerF {
}
