/*
 * Declares an empty final class with no fields or methods.
 */
package com.evvitec.wrongbook.ui.fragment;

public final class PlaceholderFragment {
}
