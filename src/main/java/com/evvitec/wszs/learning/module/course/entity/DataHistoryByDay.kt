/*
 * Groups the history items uploaded on one day under that day's date.
 */
package com.evvitec.wszs.learning.module.course.entity

class DataHistoryByDay(
    var uploadDate: String,
    var infoRspVOList: List<DataHistoryItem>
)
