/*
 * Marker base class with no members; subclasses gain Serializable through it.
 */
package com.syvora.online53.base;

import java.io.Serializable;

public class BaseBean implements Serializable {
}
