/*
 * Adapts SeekBar callbacks to one function: every progress change, from a touch or from code, is
 * forwarded, and touch start and stop do nothing.
 */
package app.ui2

import android.widget.SeekBar

/** Hands every new position of a slider to [alCambiar]. */
class SliderChangeListener(private val alCambiar: (Int) -> Any?) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        alCambiar(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
