package app.ui2

import android.graphics.Color

// Legend of the plan editor: the catalog icon of a device kind (its "frequency" key), or null
// for a kind the catalog lacks.
fun String.iconoSimbologia(): Int? = DeviceCatalog.DEVICE_TYPES.find { it.frequency == this }?.icon

// Tint of a device kind in the legend, by its catalog category (detectors, cameras, the rest).
fun String.colorSimbologia(): Int = when (DeviceCatalog.DEVICE_TYPES.find { it.frequency == this }?.category) {
    "detector" -> Color.parseColor("#FF7043")
    "camara" -> Color.parseColor("#00BFA5")
    else -> Color.parseColor("#2979FF")
}
