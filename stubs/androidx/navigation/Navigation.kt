// Stand-in for androidx.navigation (navigation-runtime), which no reachable registry serves here.
package androidx.navigation

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment

object Navigation {
    /** The controller of the NavHostFragment that the view with viewId holds. */
    @JvmStatic
    fun findNavController(activity: Activity, viewId: Int): NavController =
        ((activity as FragmentActivity).supportFragmentManager.findFragmentById(viewId) as NavHostFragment).navController
}
