/*
 * Shows a wrong-book template page: the factory packs a URL, a name and a subject into the
 * fragment's arguments, and onViewCreated reads them back to fill the views. The same URL is
 * passed to load twice, once with a blur transformation for the backdrop and once with rounded
 * corners for the cover, both with R.mipmap.wrong_book_bottom_bg as the fallback resource.
 */
package com.syvora.online53.wrongbook.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.syvora.online53.R
import com.syvora.online53.databinding.FragmentWrongbookTemplateBinding
import com.syvora.online53.utils.GlideBlurTransformation
import com.syvora.online53.utils.load
import com.syvora.online53.wrong.viewmodel.WrongBookVM
import com.evvitec.foundation.base.BaseFragment
import com.evvitec.foundation.ext.dp

class WrongBookTemplateFragment :
    BaseFragment<WrongBookVM, FragmentWrongbookTemplateBinding>(FragmentWrongbookTemplateBinding::inflate) {


    /**
     * These lateinit fields are assigned only in onViewCreated, so reading them before that
     * throws.
     */
    private lateinit var url: String
    private lateinit var name: String
    private lateinit var bookSubject: String

    override val mViewModel: WrongBookVM by viewModels()

    companion object {
        const val PARAM_URL = "param_url"
        const val PARAM_NAME = "param_name"
        const val PARAM_SUBJECT = "param_subject"

        // Values go through the arguments Bundle rather than a constructor, because the framework
        // restores arguments when it recreates the fragment.
        fun newInstance(url: String, name: String, subject: String) = WrongBookTemplateFragment().apply {
            arguments = Bundle().apply {
                putString(PARAM_URL, url)
                putString(PARAM_NAME, name)
                putString(PARAM_SUBJECT, subject)
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        // Missing arguments fall back to empty strings
        url = arguments?.getString(PARAM_URL, "") ?: ""
        name = arguments?.getString(PARAM_NAME, "") ?: ""
        bookSubject = arguments?.getString(PARAM_SUBJECT, "") ?: ""

        binding.backgrond.load(url, R.mipmap.wrong_book_bottom_bg,GlideBlurTransformation(requireActivity()))
        // RoundedCorners takes an integer pixel radius, so the 14 dp value is converted with
        // toInt.
        binding.coverImage.load(url , R.mipmap.wrong_book_bottom_bg, RoundedCorners(14.dp.toInt()))
        binding.subject.text = bookSubject
        binding.wrongBookName.text = name
    }


}
