package gb

/** A made paper's page (position) is told an event (e.g. "mp_practice_feedback_dialog_close") with its data. */
class MpClickRefreshEvent(val position: Int, val event: String, val obj: Any?)
