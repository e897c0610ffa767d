// Stand-in for androidx.navigation (navigation-fragment), which no reachable registry serves here.
package androidx.navigation.fragment

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.navigation.NavController

/** Hosts the destinations of the graph that its navGraph attribute names. */
class NavHostFragment : Fragment() {
    private var graphResId = 0
    lateinit var navController: NavController
        private set

    override fun onInflate(context: Context, attrs: AttributeSet, savedInstanceState: Bundle?) {
        super.onInflate(context, attrs, savedInstanceState)
        val attr = context.resources.getIdentifier("navGraph", "attr", context.packageName)
        context.obtainStyledAttributes(attrs, intArrayOf(attr)).apply {
            graphResId = getResourceId(0, 0)
            recycle()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = this@NavHostFragment.id }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The controller is made only once the view exists, so navController is unset before then,
        // whereas the library's NavHostFragment creates it in onCreate.
        navController = NavController(requireContext(), childFragmentManager, id)
        if (graphResId != 0) navController.setGraph(graphResId)
    }
}

/** The NavController of the nearest NavHostFragment above this fragment. */
fun Fragment.findNavController(): NavController {
    var fragment: Fragment? = this
    while (fragment != null) {
        if (fragment is NavHostFragment) return fragment.navController
        fragment = fragment.parentFragment
    }
    throw IllegalStateException("Fragment $this has no NavHostFragment")
}
