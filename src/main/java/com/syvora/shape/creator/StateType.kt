package com.syvora.shape.creator

/**
 * The view state that a State's colours or drawable apply to.
 */
enum class StateType { Enabled, Disabled, Pressed, Selected }
