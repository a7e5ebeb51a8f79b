/*
 * A fragment that shows one page of the entrance grid. newInstance stores the materials in the
 * arguments. The fragment reads them lazily and shows each one as a plain TextView in a
 * four-column grid. Tapping a cell opens that material's route through AppRouter.
 */
package com.syvora.online53.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvitec.wshelper.router.AppRouter
import com.syvora.online53.databinding.FEntranceBinding
import com.syvora.online53.model.RealQuestionResponse

/** One page of the function entrance grid: its materials in rows of four, each opening its route. */
class EntranceFragment : Fragment() {

    @Suppress("UNCHECKED_CAST")
    private val data by lazy {
        // The list is read on first use in onCreateView. The arguments must have been set by
        // newInstance, or requireArguments throws. The cast is unchecked because getSerializable
        // returns only a Serializable.
        requireArguments().getSerializable("data") as List<RealQuestionResponse.LayoutHome.Material>
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FEntranceBinding.inflate(inflater, container, false)
        binding.rv.layoutManager = GridLayoutManager(context, 4)
        binding.rv.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(parent.context)) {}

            override fun getItemCount() = data.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val material = data[position]
                (holder.itemView as TextView).text = material.title
                holder.itemView.setOnClickListener { AppRouter.open(it.context, material.router ?: "") }
            }
        }
        return binding.root
    }

    companion object {
        fun newInstance(data: List<RealQuestionResponse.LayoutHome.Material>) =
            EntranceFragment().apply { arguments = Bundle().apply { putSerializable("data", ArrayList(data)) } }
    }
}
