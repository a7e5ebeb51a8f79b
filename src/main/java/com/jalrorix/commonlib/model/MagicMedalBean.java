package com.jalrorix.commonlib.model;

import java.io.Serializable;

/**
 * A medal earned in a book.
 */
public class MagicMedalBean implements Serializable {
}
