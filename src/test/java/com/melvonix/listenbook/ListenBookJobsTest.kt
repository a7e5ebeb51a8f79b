package com.melvonix.listenbook

import com.google.gson.Gson
import diyi.book.bean.DyNewBook
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

/**
 * Listening to a book (job 26): the chapters the listen player gets from a book, as the reader
 * and the listen page prepare them (DyNewBook.prepareData) from the camp book the stand-in serves.
 */
class ListenBookJobsTest {

    private fun campBook(trial: Boolean) =
        Gson().fromJson(File("stubs/backend/data/content/books/dyprod_000810/book.json").readText(), DyNewBook::class.java)
            .apply { prepareData(null, true, trial, true) }

    @Test
    fun aChapterOutsideTheTrialStaysLockedUntilTheBookIsBought() {
        val trial = campBook(trial = true)
        assertEquals(listOf(1, 2), trial.dyListenBookSectionsList.map { it.sectionId })
        assertEquals(listOf(false, true), trial.dyListenBookSectionsList.map { it.isLock })
        // every page of a chapter with audio carries the reader's listen button
        assertTrue(trial.dybookPages.all { it.showListenBookIcon })

        assertEquals(listOf(false, false), campBook(trial = false).dyListenBookSectionsList.map { it.isLock })
    }
}
