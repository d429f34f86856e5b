/*
 * List item wrapping one ProyectoEnCurso, with equality delegated to it. Two items are equal when
 * their projects are equal by Objects.equals, and an item always equals itself, even with a null
 * project.
 */
package app.ui2;

import com.example.obbevo.ProyectoEnCurso;

import java.util.Objects;

/**
 * Equality, hashing and the text form depend only on proyecto.
 */
public final class ProjectItem extends BaseItem {

    public final ProyectoEnCurso proyecto;

    public ProjectItem(ProyectoEnCurso proyectoEnCurso) {
        super();
        this.proyecto = proyectoEnCurso;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof ProjectItem)) {
                return false;
            }
            if (!Objects.equals(this.proyecto, ((ProjectItem) object).proyecto)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Needs a non-null proyecto, while equals also accepts null through Objects.equals.
        return this.proyecto.hashCode();
    }

    @Override
    public String toString() {
        // The text form is ProjectItem(proyecto=...), with the project's own toString, or null,
        // inside the parentheses.
        StringBuilder sb = new StringBuilder("ProjectItem(proyecto=");
        sb.append(this.proyecto);
        sb.append(')');
        return sb.toString();
    }
}
