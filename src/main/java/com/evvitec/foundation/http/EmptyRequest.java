/*
 * A final class with no fields or methods.
 */
package com.evvitec.foundation.http;

public final class EmptyRequest {
}
