// Stand-in for CalendarView's R8-renamed `com.haibin.calendarview.c`, which is not served here: only the members this app calls.
package com.haibin.calendarview

/** The obfuscated name under which newer app code refers to [Calendar]. */
typealias c = Calendar
