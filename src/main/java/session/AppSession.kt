/*
 * This is a Kotlin object, so one counter is shared by the whole process.
 */
package session

/** State that lasts while the process does: the rain screen's rate dialog is due (1, from the start) or shown (2). */
object AppSession {
    var rateDialogStage = 1
}
