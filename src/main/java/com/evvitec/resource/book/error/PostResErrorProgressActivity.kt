/*
 * Shows the user's submitted fault feedback records as a paged list with pull-to-refresh and
 * load-more. initPage builds the list, wires the refresh layout and requests the first page.
 * Results come back through the view model's postRecords LiveData, whose observer either replaces
 * or appends rows depending on the page number. Each row nests a flex-wrapped RecyclerView of
 * fault-type tags driven by TypeAdapter.
 */
package com.evvitec.resource.book.error

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvora.liteadapter.core.AbsAdapter
import com.syvora.liteadapter.core.LiteAdapter
import com.syvora.liteadapter.core.ViewHolder
import com.syvora.liteadapter.ext.buildAdapterEx
import com.syvora.util.StatusBarUtil
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.divider.RecycleViewDivider
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.syvora.shape.WsShapeTextView
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.resource.R
import com.evvitec.resource.databinding.APostBookErrorProgressBinding
import router.Route

/**
 * 错误反馈页面
 */
@Route(path = "/my_res_feedback")
class PostResErrorProgressActivity :
    BaseAppActivity<PostErrorViewModel, APostBookErrorProgressBinding>(
        APostBookErrorProgressBinding::inflate
    ) {

    /**
     * Created lazily on first access, so initPage and subscribeLiveData share this single
     * instance.
     */
    override val mViewModel: PostErrorViewModel by lazy { PostErrorViewModel() }

    /**
     * Assigned only in initRv; if the postRecords observer runs before that, Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: LiteAdapter<MyPostRecord>

    override fun initPage() {
        StatusBarUtil.setLightMode(this, true)
        initRv()
        initRefreshLy()
        // Requests page one; the result arrives through the postRecords observer rather than as a
        // return value.
        mViewModel.refreshPostRecords()
    }

    private fun initRefreshLy() {
        binding.srLayout.setEnableLoadMore(true)
        binding.srLayout.setEnableRefresh(true)
        // Refresh and load-more both end in postRecords; the observer tells them apart by the page
        // number the result carries.
        binding.srLayout.setOnRefreshListener {
            mViewModel.refreshPostRecords()
        }
        binding.srLayout.setOnLoadMoreListener {
            mViewModel.loadMoreRecords()
        }
    }

    private fun initRv() {
        adapter = buildAdapterEx {
            // Runs on every bind of a recycled row, so every view state set here, including the
            // background, is rewritten each time.
            register(R.layout.item_post_res_error_progress) { holder: ViewHolder, item: MyPostRecord, position: Int ->
                holder.itemView.background =
                    createShape(R.color.white.toResColor(this@PostResErrorProgressActivity), dpF(16))
                holder.setText(R.id.resName, item.resName)
                    .setText(R.id.resTypeNameTv, item.resTypeName)
                    .setText(R.id.descTv, item.resFaultDesc)
                    .setText(R.id.postTimeBtn, item.feedbackTime)
                    .setText(R.id.statusTv, item.statusName)
                    .doAction(R.id.replyTv) { view: TextView ->
                        if (item.status == 1) {
                            view.setTextColor(R.color.gray3.toResColor(this@PostResErrorProgressActivity))
                        } else view.setTextColor(R.color.grayC.toResColor(this@PostResErrorProgressActivity))
                        // A null or empty reply falls back to a fixed placeholder message.
                        view.text = if (item.reply.isNullOrEmpty()) {
                            "收到反馈，小曲正在处理中。。。"
                        } else item.reply
                    }
                    .doAction(R.id.errorTypeRv) { view: RecyclerView ->
                        if (view.adapter != null) {
                            val adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder> =
                                view.adapter!!
                            // Any adapter that is not a TypeAdapter is left untouched, so its
                            // contents stay stale.
                            if (adapter is TypeAdapter) {
                                (adapter as TypeAdapter).updateData(item.resFaultType)
                            }
                        } else {
                            // On a row's first bind, a flexbox manager with row direction and
                            // wrapping lets the tags flow onto several lines.
                            val adapter: AbsAdapter<String> = TypeAdapter(holder.context)
                            val manager = FlexboxLayoutManager(holder.context)
                            manager.flexDirection = FlexDirection.ROW
                            manager.flexWrap = FlexWrap.WRAP
                            view.layoutManager = manager
                            view.adapter = adapter
                            adapter.updateData(item.resFaultType)
                        }
                    }
            }
        }
        binding.rv.layoutManager = LinearLayoutManager(this)
        // Adds a transparent 16dp divider, giving spacing between rows without a visible line.
        binding.rv.addItemDecoration(
            RecycleViewDivider(
                this,
                0,
                16.dp.toInt(),
                R.color.transparent.toResColor(this)
            )
        )

        binding.rv.adapter = adapter
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        // Both indicators are stopped whatever action triggered the load, so neither spinner is
        // left running.
        observe(mViewModel.postRecords) {
            binding.srLayout.finishLoadMore()
            binding.srLayout.finishRefresh()
            // Page 1 means a refresh, which replaces the list; any later page is a load-more and
            // is appended.
            if (it.current == 1) {
                if (it.records.isNullOrEmpty()) {
                    adapter.clear()
                    binding.emptyView.visible()
                } else {
                    binding.emptyView.gone()
                    adapter.updateData(it.records)
                    // For example, with current 1 and pages 3, 2 <= 3 keeps load-more enabled;
                    // with current 3 and pages 3, 4 <= 3 disables it.
                    binding.srLayout.setEnableLoadMore(it.current + 1 <= it.pages)
                }
            } else {
                // Null records are appended as an empty list, which adds no rows.
                adapter.addAll(it.records ?: emptyList())
                binding.srLayout.setEnableLoadMore(it.current + 1 <= it.pages)
            }
        }
    }

    /**
     * Binds each fault-type string into typeNameTv; rows reuse it through updateData.
     */
    class TypeAdapter(context: Context) : LiteAdapter<String>(context) {
        init {
            register(R.layout.item_post_error_type) { holder: ViewHolder, item: String, position: Int ->
                holder.doAction(R.id.typeNameTv) { view: WsShapeTextView -> view.text = item }
            }
        }
    }
}
