package editor

import app.ui2.Opening
import app.ui2.PlanObject
import app.ui2.Trazo

// One undo step of the plan editor: copies of the walls, openings and objects of the plan.
class EditorState(
    val trazos: MutableList<Trazo>,
    val aberturas: MutableList<Opening>,
    val objetos: MutableList<PlanObject>
)
