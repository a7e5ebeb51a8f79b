/*
 * Supplies a single header row with user stats, avatar, a month calendar and a protection-count
 * line. updateCheckInfo and addCheckDays store their data in fields and rebind row 0 with a
 * payload, so only the matching part is redrawn. Each holder wires its calendar once on creation
 * and reports the starting month and every later month change to the listener passed in. Taps on
 * the protect area go to receiveListener.
 */
package com.milavik.wshelper.user.ui.checkrecord

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.recyclerview.widget.RecyclerView
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.load
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.setRadius
import com.evvitec.foundation.ext.sp
import com.evvitec.helper53.text.TextSizeSpan
import com.evvitec.wshelper.router.UserPrefs
import com.milavik.wshelper.user.databinding.UserItemCheckInfoHeaderBinding
import com.milavik.wshelper.user.entity.OwnerCheckRecordResp

class HeaderAdapter(
    private val receiveListener: () -> Unit,
    val listener: CalendarView.OnMonthChangeListener
) : RecyclerView.Adapter<HeaderAdapter.HeaderVH>() {

    /**
     * Dates to mark on the calendar, replaced wholesale by addCheckDays.
     */
    private var mCalendarTempList = ArrayList<Calendar>()
    /**
     * Latest response; while it is null, binding draws nothing.
     */
    private var mOwnerCheckRecordResp: OwnerCheckRecordResp? = null

    companion object {
        const val SCHEME = "补"
        /**
         * Shared by all instances; every HeaderVH init sets it to the calendar's current date, so
         * the latest holder's value wins.
         */
        internal var todayCalendar: Calendar? = null
    }

    class HeaderVH(
        parent: ViewGroup,
        listener: CalendarView.OnMonthChangeListener,
        receiveListener: () -> Unit,
        val binding: UserItemCheckInfoHeaderBinding =
            UserItemCheckInfoHeaderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
    ) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.actvCheckCount.run {
                this.typeface = ResourcesCompat.getFont(context, com.milavik.helper53.common.R.font.common_style_dou_yin_sans_bold)!!
            }
            binding.acivAvatar.run { setRadius(binding.dpF(28)) }
            binding.cvCalendar.setMonthView(OwnerMonthView::class.java)
            todayCalendar = Calendar().apply {
                year = binding.cvCalendar.curYear
                month = binding.cvCalendar.curMonth
                day = binding.cvCalendar.curDay
            }
            binding.actvYearMonth.text =
                binding.cvCalendar.curYear.toString() + "年" + binding.cvCalendar.curMonth + "月"
            // Reports the starting month at once, so the listener can load that month before any
            // scroll.
            listener.onMonthChange(binding.cvCalendar.curYear, binding.cvCalendar.curMonth)
            binding.acivPreBtn.onClick {
                binding.cvCalendar.scrollToPre(true)
            }
            binding.acivNextBtn.onClick {
                binding.cvCalendar.scrollToNext(true)
            }
            binding.cvCalendar.run {
                // Scrolling is bounded from January 2004 up to the current year and month.
                setRange(2004, 1, 1, curYear, curMonth, -1)
                setOnMonthChangeListener { year, month ->
                    binding.actvYearMonth.text = year.toString() + "年" + month + "月"
                    listener.onMonthChange(year, month)
                    // Hides the next button on the current month, since nothing later is in range.
                    if(year == binding.cvCalendar.curYear && month == binding.cvCalendar.curMonth) {
                        binding.acivNextBtn.visibility = View.GONE
                    } else {
                        binding.acivNextBtn.visibility = View.VISIBLE
                    }
                }
            }
            binding.wsvProtectBg.onClick {
                receiveListener.invoke()
            }
        }
    }

    private fun updateCalendarScheme(vh: HeaderVH) {
        // Keys are each Calendar's toString(), so entries with the same string keep only the last
        // one.
        val map = hashMapOf<String, Calendar>()
        val list = arrayListOf<Calendar>()
        mCalendarTempList.forEach {
            map[it.toString()] = it
            list.add(it)
        }
        vh.binding.cvCalendar.setSchemeDate(map)
    }

    @SuppressLint("SetTextI18n")
    private fun updateUserInfo(vh: HeaderVH, resp: OwnerCheckRecordResp) {
        val binding = vh.binding
        binding.actvCheckCount.text = resp.clockInDays.toString()
        binding.acivAvatar.load(resp.headImg)
        // Falls back to the stored phone number when the nickname is empty.
        binding.actvUserName.text = resp.nikeName.ifEmpty { UserPrefs.getUserInstance().phone }
        binding.actvYearMonth.text = binding.cvCalendar.curYear.toString() + "年" + binding.cvCalendar.curMonth + "月"
        binding.actvProtectCount.run {
            // For usedTimes 2 and totleTimes 5 this builds "2/5", with 2 at 24sp and "/5" at 16sp.
            setText(buildSpannedString {
                this.inSpans(TextSizeSpan(context, vh.sp(24))) {
                    this.append(resp.usedTimes.toString())
                }
                this.inSpans(TextSizeSpan(context, vh.sp(16))) {
                    append("/${resp.totleTimes}")
                }
            })
        }
    }


    fun  addCheckDays(it: List<Calendar>) {
        mCalendarTempList.clear()
        mCalendarTempList.addAll(it)
        // The payload lets onBindViewHolder redraw only the calendar marks.
        notifyItemChanged(0, "refreshCheckDays")
    }

    fun updateCheckInfo(info: OwnerCheckRecordResp) {
        mOwnerCheckRecordResp = info
        notifyItemChanged(0, "updateCheckInfo")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderVH {
        return HeaderVH(parent, listener, receiveListener)
    }

    override fun onBindViewHolder(holder: HeaderVH, position: Int) {
        // With no response yet, this returns before updateCalendarScheme, so check-in marks wait
        // until info is set.
        updateUserInfo(holder, mOwnerCheckRecordResp ?: return)
        updateCalendarScheme(holder)
    }

    /**
     * Empty payloads fall through to the full two-argument bind. Merged payloads are each checked,
     * and the calendar runs first so the early return in the info branch cannot skip it.
     */
    override fun onBindViewHolder(holder: HeaderVH, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            if (payloads.contains("refreshCheckDays")) {
                updateCalendarScheme(holder)
            }
            if(payloads.contains("updateCheckInfo")) {
                updateUserInfo(holder, mOwnerCheckRecordResp ?: return)
            }
        }
    }

    override fun getItemCount(): Int {
        return 1
    }
}
