/*
 * Holds a themed resource group, meaning its name, the resources in it and a router for opening
 * more of them. Each resource is a nested value that carries its download count, exchange method
 * and price, id, name and own router.
 */
package com.syvora.online53.model

/**
 * 专题资源
 */
data class SpecialRes(
    val specialName: String,
    val specialResList: List<Res>,
    val moreRouter: String
) {

    /**
     * 单个资源
     */
    data class Res(
        /**
         * 下载量
         */
        val downloadNum: Int,
        /**
         * 兑换类型
         */
        val exchangeMethod: String,
        /**
         * 兑换价格
         */
        val exchangePrice: String,
        /**
         * 资源id
         */
        val id: Long,
        /**
         * 资源名字
         */
        val name: String,
        /**
         * 资源跳转链接
         */
        val router: String,
        /**
         * 专题名字
         */
        val specialTypeName: String
    ) {
        companion object {
            /**
             * Builds a placeholder item whose router is the given moreRouter. Its download count
             * and id are zero, its other text fields are empty, and specialTypeName is the fixed
             * string "BottomItemName".
             */
            fun empty(moreRouter: String): Res {
                return Res(0, "", "", 0, "", moreRouter, "BottomItemName")
            }
        }
    }
}
