/*
 * Maps the integer floor codes found in first-page layout data to floor objects, each pairing a
 * layout resource with a routine that binds a LayoutItemBean into a ViewHolder. The singleton
 * fills a SparseArray with nine floors on first access, and getFloor resolves a code to its floor
 * or to the UnSupport fallback. Most floors bind by toggling a top divider or refreshing a header
 * view, then passing the bean to a custom child view's refresh.
 */
package com.syvora.online53.home.ui.firstpage

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.syvora.liteadapter.core.ViewHolder
import com.syvora.online53.R
import com.syvora.online53.home.SpecialShortcutEntranceView
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.load
import com.evvitec.foundation.ext.setVisible
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.visible
import com.evvitec.helper53.widget.banner.WsBannerAdapter
import com.evvitec.helper53.widget.banner.WsBannerInfo
import com.evvitec.helper53.widget.trace.UnifyEventTracer
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.service.UserService
import com.youth.banner.indicator.CircleIndicator

object FloorBuilder {

    /**
     * Keyed by each floor's code; putting a second floor with an existing code would replace the
     * first. UnSupport is never put here, so it is reached only through the fallback in getFloor.
     */
    private val floors = SparseArray<AbsFloor>()

    /**
     * Runs when the object is first used, so every getFloor call sees all nine registered floors.
     */
    init {
        addFloor(AbsFloor.Banner)
        addFloor(AbsFloor.Sudoku)
        addFloor(AbsFloor.WsBook)
        addFloor(AbsFloor.TodayTask)
        addFloor(AbsFloor.News)
        addFloor(AbsFloor.Footer)
        addFloor(AbsFloor.Advertisement)
        addFloor(AbsFloor.ReadHistory)
        addFloor(AbsFloor.SpecialRes)
    }

    private fun addFloor(floor: AbsFloor) {
        floors.put(floor.code, floor)
    }

    /**
     * Example: getFloor(10) returns SpecialRes, while getFloor(7) finds no entry (no floor uses 7)
     * and returns UnSupport.
     */
    fun getFloor(code: Int): AbsFloor = floors[code] ?: AbsFloor.UnSupport

    /**
     * code ties a floor to the type in the layout data; layoutId is the layout inflated for that
     * floor.
     */
    sealed class AbsFloor(
        val code: Int,
        val layoutId: Int
    ) {

        /**
         * Binds nothing, so any unregistered code shows this layout as inflated.
         */
        object UnSupport : AbsFloor(-10112, R.layout.item_first_page_floor_nonsupport) {
            override fun onBindView(
                context: Context,
                data: LayoutItemBean,
                holder: ViewHolder,
                fm: FragmentManager
            ) {
            }
        }

        object Footer : AbsFloor(6, R.layout.item_first_page_floor_footer) {
            override fun onBindView(
                context: Context,
                data: LayoutItemBean,
                holder: ViewHolder,
                fm: FragmentManager
            ) {
                // gone rather than hidden, so an unused divider takes no space in the list.
                holder.doAction<View>(R.id.topDivider) {
                    if (data.showDividing) it.visible() else it.gone()
                }.doAction<ImageView>(R.id.footerView) {
                    // Only the first material's image is shown; a null path is passed as an empty
                    // string.
                    it.load(data.materialList[0].imgPath ?: "")
                }
            }
        }

        object Banner : AbsFloor(1, R.layout.item_first_page_floor_banner) {

            /**
             * Looked up once, when Banner is first initialized, and reused by every click trace.
             */
            private val userService =
                    AppRouter.getService(UserService::class.java, "/wsUserService")

            override fun onBindView(
                context: Context,
                data: LayoutItemBean,
                holder: ViewHolder,
                fm: FragmentManager
            ) {
                // The header receives the divider flag, the title flag and the floor name in that
                // order.
                holder.doAction<FirstItemHeaderView>(R.id.headerView) {
                    it.refresh(data.showDividing, data.showTitle, data.name)
                }.doAction<com.youth.banner.Banner<WsBannerInfo, WsBannerAdapter>>(R.id.bannerView) {
                    // The context must be an AppCompatActivity or this cast throws; the banner's
                    // lifecycle observer is tied to that activity.
                    // Added once per banner view, as the view is bound again on each refresh.
                    if (it.getTag(R.id.bannerView) == null) it.setTag(R.id.bannerView, it.addBannerLifecycleObserver(context as AppCompatActivity))
                    // A new adapter is built on each bind; each material becomes one banner entry
                    // holding its image path and router, with nulls replaced by empty strings.
                    it.setAdapter(
                            WsBannerAdapter(
                                data.materialList.mapIndexed { _, material ->
                                    WsBannerInfo(
                                        "",
                                        material.imgPath ?: "",
                                        material.router ?: "",
                                        ""
                                    )
                                }
                            )
                        )
                        .setIndicator(CircleIndicator(context))
                        .setOnBannerListener { data1, position ->
                            val live = data1 as WsBannerInfo
                            // Opens the clicked entry's router, then traces the click with a
                            // 1-based position (the first slide, position 0, is reported as 1) and
                            // the logged-in user's grade.
                            AppRouter.open(context, live.router)
                            UnifyEventTracer.traceBannerClick(
                                "首页",
                                position + 1,
                                userService.loginUser.traceGrade,
                                live.router,
                            )
                        }.start()
                }
            }
        }

        /**
         * Only the header is bound; the rest of this layout is left as inflated.
         */
        object Sudoku : AbsFloor(2, R.layout.item_first_page_floor_sudoku) {
            override fun onBindView(
                context: Context,
                data: LayoutItemBean,
                holder: ViewHolder,
                fm: FragmentManager
            ) {
                holder.doAction<FirstItemHeaderView>(R.id.headerView) {
                    it.refresh(data.showDividing, data.showTitle, data.name)
                }
            }
        }

        object WsBook : AbsFloor(3, R.layout.item_first_page_floor_recommend) {
            override fun onBindView(
                context: Context,
                data: LayoutItemBean,
                holder: ViewHolder,
                fm: FragmentManager
            ) {
                // The recommend view gets the whole bean and reads what it needs from it.
                holder.doAction<FirstItemHeaderView>(R.id.headerView) {
                    it.refresh(data.showDividing, data.showTitle, data.name)
                }.doAction<RecommendView>(R.id.recommendView) {
                    it.refresh(data)
                }
            }
        }

        object TodayTask : AbsFloor(4, R.layout.item_first_page_floor_todaytask) {
            override fun onBindView(
                context: Context,
                data: LayoutItemBean,
                holder: ViewHolder,
                fm: FragmentManager
            ) {

                // This floor draws a plain divider instead of the shared header view.
                holder.doAction<View>(R.id.topDivider) {
                    if (data.showDividing) it.visible() else it.gone()
                }.doAction<ToDayTaskView>(R.id.taskView) {
                    // The task view receives the bean and, separately, its titleRouter.
                    it.refresh(data, data.titleRouter)
                }


            }
        }

        object Advertisement : AbsFloor(8, R.layout.item_first_page_floor_advertisement) {
            override fun onBindView(
                context: Context,
                data: LayoutItemBean,
                holder: ViewHolder,
                fm: FragmentManager
            ) {
                // The floor name goes both to the header and to the titleTv text.
                holder.doAction<FirstItemHeaderView>(R.id.headerView) {
                    it.refresh(data.showDividing, data.showTitle, data.name)
                }.setText(R.id.titleTv, data.name)
                    .doAction<AdvertisementView>(R.id.adView) {
                    }
            }
        }

        object News : AbsFloor(5, R.layout.item_first_page_floor_news) {
            override fun onBindView(
                context: Context,
                data: LayoutItemBean,
                holder: ViewHolder,
                fm: FragmentManager
            ) {
                // Divider toggled as in the other floors; the news view then reads the whole bean.
                holder.doAction<View>(R.id.topDivider) {
                    if (data.showDividing) it.visible() else it.gone()
                }.doAction<NewsView>(R.id.newsView) {
                    it.refresh(data)
                }

            }
        }

        object ReadHistory : AbsFloor(9, R.layout.item_first_page_floor_read_history) {
            override fun onBindView(
                context: Context,
                data: LayoutItemBean,
                holder: ViewHolder,
                fm: FragmentManager
            ) {
                // Same divider handling; the history view reads the whole bean.
                holder.doAction<View>(R.id.topDivider) {
                    if (data.showDividing) it.visible() else it.gone()
                }.doAction<FirstItemReadHistoryView>(R.id.historyView) {
                    it.refresh(data)
                }
            }
        }

        object SpecialRes : AbsFloor(10, R.layout.item_first_page_floor_special_res) {
            override fun onBindView(
                context: Context,
                data: LayoutItemBean,
                holder: ViewHolder,
                fm: FragmentManager
            ) {
                // Each lookup goes through a safe call, so a child view absent from the layout is
                // skipped instead of throwing.
                holder.findById<View>(R.id.topDivider)?.setVisible(data.showDividing)
                // Throttled click on the "more" view opens titleRouter, or an empty route when it
                // is null.
                holder.findById<TextView>(R.id.moreLy)?.throttleClick {
                    AppRouter.open(context, data.titleRouter ?: "")
                }
                holder.findById<FirstItemSpecialResView>(R.id.specialRes)?.refresh(data)
                val shortcut = holder.findById<SpecialShortcutEntranceView>(R.id.shortcut)
                val options = data.otherList
                // The shortcut view is refreshed only when both the option list and the view
                // exist.
                if (options  != null && shortcut  != null) {
                    shortcut.refresh(options)
                }
            }
        }

        /**
         * Called for each bind of a holder inflated from this floor's layoutId; the
         * FragmentManager parameter is unused by the floors shown.
         */
        abstract fun onBindView(
            context: Context,
            data: LayoutItemBean,
            holder: ViewHolder,
            fm: FragmentManager
        )

    }


}
