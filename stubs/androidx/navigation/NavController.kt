// Stand-in for androidx.navigation (navigation-runtime), which no reachable registry serves here.
package androidx.navigation

import android.content.Context
import androidx.fragment.app.FragmentManager

/**
 * Swaps fragments in one container by the graph of an XML resource in the navigation format:
 * `<navigation startDestination>` holding `<fragment android:id android:name>` with `<action android:id destination>`.
 * navigate takes an action id (of the current destination or the graph) or a destination id.
 */
class NavController(private val context: Context, private val fragmentManager: FragmentManager, private val containerId: Int) {
    private val destinations = mutableMapOf<Int, String>()
    private val actions = mutableMapOf<Int, Int>()
    private var startDestination = 0
    private val backStack = ArrayDeque<Int>()

    fun setGraph(graphResId: Int) {
        val parser = context.resources.getXml(graphResId)
        var current = 0
        while (parser.next() != org.xmlpull.v1.XmlPullParser.END_DOCUMENT) {
            if (parser.eventType != org.xmlpull.v1.XmlPullParser.START_TAG) continue
            val attrs = (0 until parser.attributeCount).associate { parser.getAttributeName(it) to parser.getAttributeResourceValue(it, 0) }
            when (parser.name) {
                "navigation" -> startDestination = attrs["startDestination"] ?: 0
                "fragment" -> {
                    current = attrs["id"] ?: 0
                    destinations[current] = (0 until parser.attributeCount).first { parser.getAttributeName(it) == "name" }
                        .let { parser.getAttributeValue(it) }
                }
                "action" -> actions[attrs["id"] ?: 0] = attrs["destination"] ?: 0
            }
        }
        if (backStack.isEmpty() && fragmentManager.findFragmentById(containerId) == null) show(startDestination, false)
    }

    fun navigate(resId: Int) {
        val destination = actions[resId] ?: resId
        require(destination in destinations) { "Navigation destination ${context.resources.getResourceName(resId)} is unknown to this NavController" }
        show(destination, true)
    }

    private fun show(destination: Int, addToBackStack: Boolean) {
        val fragment = fragmentManager.fragmentFactory.instantiate(context.classLoader, destinations.getValue(destination))
        fragmentManager.beginTransaction().replace(containerId, fragment).apply {
            if (addToBackStack) addToBackStack(null)
        }.commit()
        if (addToBackStack) backStack.addLast(destination)
    }

    fun popBackStack(): Boolean {
        if (backStack.isEmpty()) return false
        backStack.removeLast()
        fragmentManager.popBackStack()
        return true
    }

    fun navigateUp(): Boolean = popBackStack()
}
