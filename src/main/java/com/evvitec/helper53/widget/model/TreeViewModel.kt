package com.evvitec.helper53.widget.model

/**
 * One node of a tree list (the wrong book's knowledge outline holds a list of these).
 */
open class TreeViewModel
