/*
 * Shows one book's chapter tree as a vertical list. initPage reads the bookId extra, builds the
 * adapter with it and asks the view model for the chapters. subscribeLiveData copies each result's
 * grade, subject, chapter items and title into the adapter and header. The observer writes to the
 * lateinit adapter, so it relies on initPage having run first.
 */
package com.evvitec.wrongbook.ui

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.util.ScreenUtil
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.wrongbook.databinding.WrongBookBookChapterBinding
import com.evvitec.wrongbook.ui.adapter.WrongBookChapterAdapter
import com.evvitec.wrongbook.viewModel.WrongBookDetailViewModel
import router.Route

@Route(path = "/book_chapter")
class WrongBookBookChaptersActivity :
    BaseAppActivity<WrongBookDetailViewModel, WrongBookBookChapterBinding>(
        WrongBookBookChapterBinding::inflate
    ) {

    override val mViewModel: WrongBookDetailViewModel by viewModels()

    private lateinit var adapter: WrongBookChapterAdapter

    private var bookId = ""

    override fun initPage() {
        // A missing extra becomes an empty id, which still reaches the adapter and the chapter
        // request below.
        bookId = intent.getStringExtra("bookId") ?: ""

        // The activity's own title is shown first and is replaced at the end of the observer when
        // the loaded info carries a title.
        title?.let {
            binding.chapterTV.text = title
        }

        // The first argument is 20dp converted to pixels for this screen's density.
        adapter = WrongBookChapterAdapter(ScreenUtil.dip2px(this, 20f), 16).apply {
            this.bookId = this@WrongBookBookChaptersActivity.bookId
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.itemAnimator?.addDuration = 100
        binding.recyclerView.itemAnimator?.removeDuration = 100
        binding.recyclerView.itemAnimator?.moveDuration = 200
        binding.recyclerView.itemAnimator?.changeDuration = 100
        binding.recyclerView.adapter = adapter

        mViewModel.bookDetailChapter(bookId, "")
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.bookChaptersLiveData) { info ->
            adapter.gradeName = info.gradeName
            adapter.gradeId = info.gradeId
            adapter.subjectId = info.subjectId
            adapter.subject = info.subjectName
            // A null tree keeps the previous rows, but the refresh below still runs so the updated
            // grade and subject fields take effect.
            info.bookDirTree?.let { items ->
                adapter.data.clear()
                adapter.data.addAll(items)
            }
            adapter.notifyDataSetChanged()
            info.title?.let {
                binding.chapterTV.text = it
            }
        }
    }
}
