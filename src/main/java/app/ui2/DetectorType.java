/*
 * Immutable record describing one detector model: identifier, display name, category, an example
 * brand and model, and notes, with equals, hashCode and toString over all five fields.
 */
package app.ui2;

import a1.Lerp;
import kotlin.jvm.internal.Intrinsics;
import u.MessageFormat;
import u3.HashUtils;

public final class DetectorType {
    public final String id;
    public final String name;
    public final DetectorCategory category;
    public final String exampleBrandModel;
    public final String notes;

    /**
     * No argument is null-checked, while hashCode dereferences every field, so callers must pass
     * non-null values.
     */
    public DetectorType(String id, String name, DetectorCategory category, String exampleBrandModel, String notes) {
        this.id = id;
        this.name = name;
        this.category = category;
        this.exampleBrandModel = exampleBrandModel;
        this.notes = notes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DetectorType)) {
            return false;
        }
        DetectorType detectorType = (DetectorType) obj;
        // Strings compare by equals, while the category compares by reference.
        if (!Intrinsics.areEqual(this.id, detectorType.id) || !Intrinsics.areEqual(this.name, detectorType.name) || this.category != detectorType.category || !Intrinsics.areEqual(this.exampleBrandModel, detectorType.exampleBrandModel) || !Intrinsics.areEqual(this.notes, detectorType.notes)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines id, name, category, example model and notes in that order with multiplier 31,
        // using HashUtils.g for the string steps.
        return this.notes.hashCode() + HashUtils.g((this.category.hashCode() + HashUtils.g(this.id.hashCode() * 31, 31, this.name)) * 31, 31, this.exampleBrandModel);
    }

    @Override
    public final String toString() {
        StringBuilder builder = MessageFormat.h("TipoDetector(id=", this.id, ", nombre=", this.name, ", categoria=");
        builder.append(this.category);
        builder.append(", marcaModeloEjemplo=");
        builder.append(this.exampleBrandModel);
        builder.append(", notas=");
        return Lerp.m(builder, this.notes, ")");
    }
}
