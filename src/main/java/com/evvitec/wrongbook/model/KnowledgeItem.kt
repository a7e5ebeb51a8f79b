/*
 * Knowledge tree node: child nests more KnowledgeItem nodes, and router is the only non-nullable
 * field.
 */
package com.evvitec.wrongbook.model

data class KnowledgeItem(
    var knowlId: String?,
    var knowl: String?,
    var level: String?,
    var parentKnowId: String?,
    var child: List<KnowledgeItem>?,
    var resTqIdList: List<String>?,
    var expand: Boolean?,
    var router: String
)
