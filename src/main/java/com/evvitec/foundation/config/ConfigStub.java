/*
 * Empty final class that declares no members of its own.
 */
package com.evvitec.foundation.config;

public final class ConfigStub {
}
