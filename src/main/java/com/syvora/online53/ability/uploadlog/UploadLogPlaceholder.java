/*
 * Declares an empty final class with no fields or methods in this package.
 */
package com.syvora.online53.ability.uploadlog;

public final class UploadLogPlaceholder {
}
