/*
 * Holds a file-private function reference that inflates the knowledge-question binding from a
 * given LayoutInflater.
 */
package com.evvitec.wrongbook.ui

import android.view.LayoutInflater
import com.evvitec.wrongbook.databinding.WrongBookKnowledgeQuestionsBinding

private val wrongBookKnowledgeQuestionInflater: (LayoutInflater) -> WrongBookKnowledgeQuestionsBinding =
    WrongBookKnowledgeQuestionsBinding::inflate
