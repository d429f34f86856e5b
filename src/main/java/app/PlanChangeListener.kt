/*
 * Has a single abstract method, so a Kotlin lambda can be passed wherever this listener is
 * expected.
 */
package app

/** Told of a picked shape with the plan view's pan offset and zoom at that moment. */
fun interface PlanChangeListener {
    fun onChange(shape: Any?, offsetX: Float, offsetY: Float, scaleX: Float, scaleY: Float)
}
