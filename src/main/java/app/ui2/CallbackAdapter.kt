/*
 * Adapts one target object to several listener interfaces, so a single class can serve as success,
 * failure and two other callbacks. The constructor's variant picks, inside each callback, which
 * type the target is cast to and what it is handed. The same instance may be registered for both
 * success and failure, and each callback switches on the variant on its own. A variant that does
 * not match the target's real type fails with ClassCastException only when the callback fires.
 */
package app.ui2

import android.net.Uri
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.example.obbevo.LectorPdfListaActivity
import com.example.obbevo.MainActivity
import com.example.obbevo.MisProyectosFragment
import com.example.obbevo.ProyectoEnCurso
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener

import kotlinx.coroutines.launch

internal class CallbackAdapter(private val target: Any?, private val variant: Int) : OnSuccessListener<Any?>,
    v1.r_2,
    OnFailureListener,
    e.b_2 {
    /**
     * Variant 2 pads a sheet's view. Every other variant treats the target as MainActivity and
     * adjusts its container, bottom bar and image. Both paths return the insets unchanged.
     */
    override fun b(view: View, insets: v1.y1_2): v1.y1_2 {
        when (variant) {
            2 -> {
                val sheet = target as SheetDialog
                val bars = insets.a.f(7)
                // The bottom padding is the d field plus 22 scaled by the sheet density and
                // truncated. For example, d = 48 and density 2.75 give 48 + 60 = 108.
                view.setPadding(
                    view.paddingLeft,
                    view.paddingTop,
                    view.paddingRight,
                    bars.d + (22 * sheet.density).toInt()
                )
                return insets
            }
            else -> {
                val activity = target as MainActivity
                val bars = insets.a.f(7)
                val imeBottom = insets.a.f(8).d
                // The padding is rewritten only when the bottom value changed, so repeated inset
                // passes with the same value skip relayout.
                if (activity.binding.fragmentContainer.paddingBottom != imeBottom) {
                    activity.binding.fragmentContainer.setPadding(
                        activity.binding.fragmentContainer.paddingLeft,
                        activity.binding.fragmentContainer.paddingTop,
                        activity.binding.fragmentContainer.paddingRight, imeBottom
                    )
                    // The 150 ms follow-up is posted only while the new bottom value is positive.
                    // It is not posted when that value returns to zero.
                    if (imeBottom > 0) activity.binding.fragmentContainer.postDelayed(
                        j1.m_2(
                            activity.binding.fragmentContainer,
                            imeBottom,
                            3
                        ), 150
                    )
                }
                activity.topPadding = bars.b
                val tabTop = activity.navController?.currentDestination?.id
                activity.updateNavHostPadding(tabTop)
                // the original bottom margin is captured once, before any inset is added
                if (activity.selectedItemId == -1) activity.selectedItemId =
                    (activity.binding.bottomNav.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
                (activity.binding.bottomNav.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
                    activity.selectedItemId + bars.d
                // The stored base margin is added, not the current one, so repeated passes do not
                // pile up. A base of 16 with d = 48 gives 64 every time.
                activity.binding.bottomNav.requestLayout()
                (activity.binding.bottomImage.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
                    activity.selectedItemId + bars.d
                activity.binding.bottomImage.requestLayout()
                activity.binding.bottomNav.post(MainActivityRunnable(activity, 0))
                return insets
            }
        }
    }

    /**
     * Variant 8 starts a background coroutine only for a non-null Uri. Any other variant delivers
     * a project list, using an empty list for null, to the fragment.
     */
    override fun k(o: Any?) {
        when (variant) {
            8 -> {
                val activity = target as LectorPdfListaActivity
                val uri = o as Uri?
                if (uri != null) {
                    activity.lifecycleScope.launch { androidx.lifecycle.BackgroundTaskCoroutine(activity, uri, 4).invoke(this) }
                }
            }
            else -> {
                val misProyectos = target as MisProyectosFragment
                @Suppress("UNCHECKED_CAST")
                val lista = o as List<ProyectoEnCurso>?
                misProyectos.callback?.invoke(lista ?: emptyList<ProyectoEnCurso>())
                // Clearing the callback makes this a one-shot delivery, so later results find null
                // and are dropped.
                misProyectos.callback = null
            }
        }
    }

    /**
     * Each failure branch passes a false and/or null result to its target. Variant 25 and every
     * unlisted variant go to SaveResultMessage.
     */
    override fun onFailure(e1: Exception) {
        when (variant) {
            4 -> (target as JobContactsAction).invoke(false)
            7 -> (target as DiscoveryPublishCallback).invoke(false, null)
            20 -> (target as ManejadorEventos).invoke(false, null)
            22 -> (target as EvidenceRenderer).invoke(null)
            25 -> (target as SaveResultMessage).invoke(false)
            else -> (target as SaveResultMessage).invoke(false)
        }
    }

    /**
     * The success value is forwarded untouched. Variants missing from the list, such as 24, fall
     * through to ResultCallback.
     */
    override fun onSuccess(o: Any?) {
        when (variant) {
            0 -> (target as HomeUiCallback).invoke(o)
            1 -> (target as app.core2.ActionLambda).invoke(o)
            3 -> (target as app.ui.ActionLambda2).invoke(o)
            5 -> (target as AuthCallbackAdapter).invoke(o)
            6 -> (target as app.core2.ActionLambda).invoke(o)
            9 -> (target as LoginFragmentAction).invoke(o)
            10 -> (target as LoginFragmentAction).invoke(o)
            11 -> (target as LoginResultAction).invoke(o)
            12 -> (target as app.core2.ActionLambda).invoke(o)
            13 -> (target as LoginResultAction).invoke(o)
            16 -> (target as MisProyectosCallback).invoke(o)
            17 -> (target as app.core2.ActionLambda).invoke(o)
            18 -> (target as AuthCallbackAdapter).invoke(o)
            19 -> (target as app.core2.ActionLambda).invoke(o)
            21 -> (target as ResultCallback).invoke(o)
            23 -> (target as app.ui.BindAction).invoke(o)
            24 -> (target as ResultCallback).invoke(o)
            26 -> (target as ResultCallback).invoke(o)
            28 -> @Suppress("UNCHECKED_CAST") (target as (Any?) -> Any?).invoke(o)
            else -> (target as ResultCallback).invoke(o)
        }
    }
}
