package session

/** State that lasts while the process does: when the rate dialog of the rain screen is due (1) or shown (2). */
object AppSession {
    var rateDialogStage = 0
}
