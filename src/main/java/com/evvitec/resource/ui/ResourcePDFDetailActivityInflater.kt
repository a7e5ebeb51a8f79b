/*
 * Binds the PDF detail activity layout by pointing at ResourcePfdDetailActivityBinding's inflate,
 * which builds the binding from a LayoutInflater.
 */
package com.evvitec.resource.ui

import android.view.LayoutInflater
import com.evvitec.resource.databinding.ResourcePfdDetailActivityBinding

private val ResourcePDFDetailActivityInflater: (LayoutInflater) -> ResourcePfdDetailActivityBinding =
  ResourcePfdDetailActivityBinding::inflate
