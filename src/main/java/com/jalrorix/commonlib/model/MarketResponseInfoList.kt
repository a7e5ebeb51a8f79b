package com.jalrorix.commonlib.model

import java.io.Serializable

//大家都在用的返回值
data class MarketResponseInfoList(
    val videos: MutableList<MarketResponseInfo>,
) : Serializable
