/*
 * Positive-button handler shared by four dialogs. The mode fixed at construction decides how the
 * generic payload, extra and owner fields are cast and what a click does. Mode 0 applies a
 * detector type and ceiling height to an ApPoint, mode 1 sets camera angle and range, and mode 2
 * renames a user through UsernameStore. Any other mode relabels a PageItem. Modes 0 and 1 report
 * invalid input through showMessage and leave state unchanged; the other two silently skip a blank
 * value.
 */
package app.ui2;

import android.content.DialogInterface;
import android.widget.EditText;

import com.example.obbevo.PlanoEditorActivity;
import com.example.obbevo.ThirdFragment;
import com.example.obbevo.VisorDiagramasActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
   public final int mode;
   public final EditText input;
   /**
    * The roles of payload, extra and owner depend on mode. In the last branch extra holds the
    * activity and owner the callback, the reverse of modes 0 and 1.
    */
   public final Object payload;
   public final Object owner;
   public final Object extra;

   public DialogClickListener2(EditText input, EditText rangeInput, PlanoEditorActivity activity, kotlin.jvm.functions.Function0 onApplied) {
      this.mode = 1;
      this.input = input;
      this.payload = rangeInput;
      this.owner = activity;
      this.extra = onApplied;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      int mode = this.mode;
      Object owner = this.owner;
      Object extra = this.extra;
      Object payload = this.payload;
      EditText input = this.input;
      switch(mode) {
      case 0: {
         Ref.ObjectRef selectedType = (Ref.ObjectRef)payload;
         ApPoint detector = (ApPoint)extra;
         PlanoEditorActivity activity = (PlanoEditorActivity)owner;
         // Only the "Calor" type takes a typed height. Any other type keeps the detector's current
         // ceiling height, so the height check applies only to heat detectors.
         boolean isHeat = Intrinsics.areEqual(selectedType.element, "Calor");
         Double altura;
         if (isHeat) {
            altura = StringsKt.toDoubleOrNull(input.getText().toString());
         } else {
            altura = detector.ceilingHeightM;
         }

         if (isHeat && (altura == null || altura <= 0.0)) {
            activity.showMessage("Ingresa una altura de techo válida en metros", false);
         } else {
            DetectorType type = DetectorSpacing.findByKey(isHeat ? "calor_fijo" : "humo_generico");
            double radius = DetectorSpacing.coverageRadius(type, altura != null ? altura.doubleValue() : detector.ceilingHeightM);
            // The larger of the old and new radius is kept so the coverage recalculation spans
            // every area the detector touched. Shrinking from 7.0 to 4.5 m still refreshes a 7.0 m
            // region; growing from 5.0 to 6.4 m refreshes 6.4 m.
            double previousRadius = Math.max(detector.radiusM, radius);
            String typeName = (String)selectedType.element;
            detector.frequency = typeName;
            detector.brandModel = type.exampleBrandModel;
            detector.radiusM = radius;
            detector.ceilingHeightM = altura != null ? altura.doubleValue() : detector.ceilingHeightM;
            if (isHeat) {
               activity.ceilingHeight = altura != null ? altura.doubleValue() : activity.ceilingHeight;
            }

            activity.redraw();
            activity.refrescarMapa();
            activity.recalculateCoverage(h6.a_2.E(new AffectedRegion(previousRadius, detector.posX, detector.posY)));
            activity.showMessage("Detector actualizado", true);
         }
         return;
      }
      case 1: {
         EditText rangeInput = (EditText)payload;
         PlanoEditorActivity activity = (PlanoEditorActivity)owner;
         kotlin.jvm.functions.Function0 onApplied = (kotlin.jvm.functions.Function0)extra;
         Float angle = StringsKt.toFloatOrNull(input.getText().toString());
         Double range = StringsKt.toDoubleOrNull(rangeInput.getText().toString());
         // Accepts angles above 0 and up to 175 inclusive, and any range above 0. onApplied runs
         // only after both setters have taken the new values.
         if (angle != null && !(angle <= 0.0F) && !(angle > 175.0F)) {
            if (range != null && !(range <= 0.0)) {
               activity.setCameraAngle(angle);
               activity.setCameraRange(range);
               onApplied.invoke();
            } else {
               activity.showMessage("Ingresa un alcance válido en metros", false);
            }
         } else {
            activity.showMessage("El ángulo debe ser un número entre 1 y 175 grados", false);
         }
         return;
      }
      case 2: {
         String currentName = (String)payload;
         String uid = (String)extra;
         ThirdFragment fragment = (ThirdFragment)owner;
         String newName = StringsKt.trim(input.getText().toString()).toString();
         // Blank names, and names equal to the current one ignoring case, are dropped without a
         // message. Otherwise the save goes to UsernameStore with a SaveTask built from the
         // fragment, uid, new name and old name.
         if (newName.length() != 0 && !newName.equalsIgnoreCase(currentName)) {
            UsernameStore.saveUser(newName, uid, new SaveTask(fragment, uid, newName, currentName, 1));
         }
         return;
      }
      default: {
         PageItem element = (PageItem)payload;
         VisorDiagramasActivity activity = (VisorDiagramasActivity)extra;
         kotlin.jvm.functions.Function0 onDone = (kotlin.jvm.functions.Function0)owner;
         String label = StringsKt.trim(input.getText().toString()).toString();
         if (label.length() > 0) {
            element.name = label;
            activity.refreshDiagram();
         }

         // onDone runs even when the label is blank, so the caller's follow-up happens whether or
         // not the name changed.
         onDone.invoke();
         return;
      }
      }
   }

   /**
    * The parameter order here is payload, extra, owner, which differs from the field order.
    * Arguments must match the casts that onClick applies for the chosen mode.
    */
   public DialogClickListener2(EditText input, Object payload, Object extra, Object owner, int mode) {
      this.mode = mode;
      this.input = input;
      this.payload = payload;
      this.extra = extra;
      this.owner = owner;
   }

   public DialogClickListener2(Ref.ObjectRef selectedType, EditText input, ApPoint detector, PlanoEditorActivity activity) {
      this.mode = 0;
      this.payload = selectedType;
      this.input = input;
      this.extra = detector;
      this.owner = activity;
   }
}
