/*
 * Binds the video activity layout by pointing at ResourceVideoActivityBinding's inflate.
 */
package com.evvitec.resource.ui

import android.view.LayoutInflater
import com.evvitec.resource.databinding.ResourceVideoActivityBinding

private val ResourceVideoActivityInflater: (LayoutInflater) -> ResourceVideoActivityBinding =
  ResourceVideoActivityBinding::inflate
