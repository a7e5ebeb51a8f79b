/*
 * Declares an empty final class with no members or behavior.
 */
package com.milavik.wshelper.user.ui.addressmanager;

public final class AddressManagerStub {
}
