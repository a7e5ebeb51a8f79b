/*
 * Shows a vertical list of service agreements fetched through SettingVm, and tapping a title opens
 * that agreement's router target. initPage creates and attaches the adapter before checkData sends
 * the query, so the adapter exists when results arrive. Each emitted response appends its
 * agreements to the adapter's existing rows and then redraws the whole list.
 */
package com.milavik.wshelper.user.setting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvora.util.StatusBarUtil
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.visible
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.wshelper.router.AppRouter
import com.milavik.wshelper.user.databinding.AServerProtocolBinding
import com.milavik.wshelper.user.databinding.SettingAgreementItemBinding
import router.Route

@Route(path = "/server_protocol")
class ServerProtocolActivity : BaseAppActivity<SettingVm, AServerProtocolBinding>(AServerProtocolBinding::inflate) {
    override val mViewModel: SettingVm by viewModels()

    private fun checkData() {
        mViewModel.queryServiceAgreement()
    }

    override fun initPage() {
        StatusBarUtil.setStatusBarMode(this, true)
        adapter = AgreementAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        checkData()
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        // A response whose serviceAgreements is null adds nothing, but the list is still redrawn.
        observe(mViewModel.serviceAgreementListResponse) { response ->
            response.serviceAgreements?.let {
                adapter?.data?.addAll(it)
            }
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Stays null until initPage assigns it, and the safe calls in the observer skip their work
     * while it is null.
     */
    var adapter: AgreementAdapter? = null

    class AgreementAdapter : RecyclerView.Adapter<AgreementAdapter.ViewHolder>() {
        val data = mutableListOf<ServiceAgreement>()
        override fun getItemCount(): Int {
            return data.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = SettingAgreementItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val agement = data[position]
            // Hides the divider under the final row by comparing with data.last() by equality. An
            // earlier item equal to the last one would also lose its divider.
            if (agement == data.last()) {
                holder.itemBinding.line.gone()
            } else {
                holder.itemBinding.line.visible()
            }
            holder.itemBinding.titleTv.text = agement.name
            // The listener is set again on every bind so it captures this position's item. An item
            // with a null router does nothing when tapped.
            holder.itemBinding.titleTv.onClick {
                agement.router?.let {
                    AppRouter.open(holder.itemView.context, it)
                }
            }
        }

        inner class ViewHolder(val itemBinding: SettingAgreementItemBinding) : RecyclerView.ViewHolder(itemBinding.root)
    }
}
