/*
 * Serializable filter options: string-keyed version and subject lists, grades defaulting to an
 * empty mutable list, and nullable editions.
 */
package com.evvitec.wrongbook.model

import java.io.Serializable

data class SearchFilterResp(

    var bkVersionsMap: Map<String, List<VersionEntity>>?,

    var gradeToSubjectsMap: Map<String, List<Subject>>?,

    var grades: MutableList<Grade> = mutableListOf(),

    var editions: List<EditionItem>?
) : Serializable
