package dialog

import app.popup.QuitLessonDialog

/** The quit-lesson dialog shown when the lesson is among the user's favorites. */
class FavoriteQuitLessonDialog : QuitLessonDialog()
