package com.evvitec.hustudy.api

/** The study-camp API as the Kotlin callers import it (the facade is StudyApiKt.getStudyApi). */
val studyApi: StudyApi get() = StudyApiKt.getStudyApi()
