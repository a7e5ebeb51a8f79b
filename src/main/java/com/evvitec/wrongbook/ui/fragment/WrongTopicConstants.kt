/*
 * Plain Int values compared against mode in WrongTopicInputOutputFragment; only OUTPUT adds the
 * corrected button.
 */
package com.evvitec.wrongbook.ui.fragment

/**
 * 错题订正页的模式：INPUT 录入，OUTPUT 从错题本取出订正
 */
object WrongTopicConstants {
    const val INPUT = 0
    const val OUTPUT = 1
}
