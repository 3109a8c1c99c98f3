/*
 * Carries one Lesson as one kind of HomeEvent.
 */
package app.lesson.home

import piano.lessondata.Lesson

class LessonItem(val lesson: Lesson) : HomeEvent()
