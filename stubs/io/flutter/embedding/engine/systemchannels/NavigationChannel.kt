// Stand-in for Flutter's io.flutter.embedding.engine.systemchannels.NavigationChannel, which is not served here: only the members this app calls.
package io.flutter.embedding.engine.systemchannels

/** The engine's route stack: a pushed route is the page the (absent) Dart side shows. */
class NavigationChannel {
    /** Routes pushed so far, the shown page last. */
    val routes: MutableList<String> = mutableListOf()

    /** Shows [route] on top of the current page. */
    fun pushRoute(route: String) {
        // The route is only kept in the list; Flutter sends it to Dart.
        routes.add(route)
    }
}
