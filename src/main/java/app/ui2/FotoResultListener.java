/*
 * Acts as both a task failure listener and an activity result callback for the profile screen,
 * with kind choosing the message or the upload path. The result branches take the picked image
 * URI, scale it and Base64-encode it, then write it under the signed-in user's node in
 * usuariosRef. Each write gets new listeners: success goes to a TaskResultListener, and failure
 * comes back to this class with the matching error kind, 0 for the profile photo and 4 for the
 * cover. The category branch passes the URI to a dialog instead.
 */
package app.ui2;

import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.widget.Toast;

import com.example.obbevo.ThirdFragment;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * Callbacks de fotos del {@link ThirdFragment}; {@link #kind} elige la acción:
 * <ul>
 *   <li>0 — error al guardar la foto de perfil.</li>
 *   <li>1 — error al actualizar.</li>
 *   <li>2 — resultado de elegir la foto de perfil: sube la imagen y su miniatura en Base64.</li>
 *   <li>3 — resultado de elegir la portada: sube la imagen en Base64.</li>
 *   <li>4 — error al guardar la portada.</li>
 *   <li>5 — error al agregar una foto.</li>
 *   <li>otro — error al actualizar la categoría; como resultado, abre el diálogo de foto de la categoría.</li>
 * </ul>
 */
public final class FotoResultListener implements OnFailureListener, androidx.activity.result.ActivityResultCallback {

    public final int kind;
    public final ThirdFragment fragment;

    public FotoResultListener(ThirdFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Each failure message goes through u3.HashUtils.q with the fragment, the text and 0, except
     * kind 1, which builds a Toast directly.
     */
    @Override
    public void onFailure(Exception it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ThirdFragment thirdFragment = fragment;
        switch (kind) {
            case 0:
                // The message is skipped when _binding is null, so a failure that arrives after
                // the view is gone shows nothing.
                if (thirdFragment._binding != null) u3.HashUtils.q(thirdFragment, "Error al guardar la foto", 0);
                break;
            case 1:
                // Kind 1 does not look at binding, so it shows a short toast whenever it fires.
                Toast.makeText(thirdFragment.T(), "Error al actualizar", Toast.LENGTH_SHORT).show();
                break;
            case 4:
                if (thirdFragment._binding != null) u3.HashUtils.q(thirdFragment, "Error al guardar la portada", 0);
                break;
            case 5:
                if (thirdFragment._binding != null) u3.HashUtils.q(thirdFragment, "No se pudo agregar la foto", 0);
                break;
            default: {
                if (thirdFragment._binding != null) u3.HashUtils.q(thirdFragment, "No se pudo actualizar la categoría", 0);
                break;
            }
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        switch (kind) {
            case 2:
                e.ActivityResult activityResult = (e.ActivityResult) obj;
                // Nothing happens unless a equals -1 and the Intent carries a data URI.
                if (activityResult.a == -1) {
                    Intent intent = activityResult.b;
                    Uri data = intent != null ? intent.getData() : null;
                    if (data != null) {
                        FirebaseAuth firebaseAuth = fragment.auth;
                        // An auth field that was never assigned throws
                        // UninitializedPropertyAccessException instead of returning.
                        if (firebaseAuth == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("auth");
                            throw null;
                        }
                        // When f, or the uid read through it, is null, the branch ends with no
                        // message and no write.
                        j8.l_2 f = firebaseAuth.f;
                        if (f != null) {
                            String uid = ((k8.d_2) f).b.a;
                            if (uid != null) {
                                ThirdFragment thirdFragment = fragment;
                                // The larger image is required: if it cannot be produced, a
                                // message is shown and nothing is written.
                                byte[] bytes = thirdFragment.loadScaledImageBytes(data, 512, 80);
                                if (bytes == null) {
                                    u3.HashUtils.q(thirdFragment, "Error al procesar la foto", 0);
                                    break;
                                } else {
                                    byte[] bytes2 = thirdFragment.loadScaledImageBytes(data, 80, 60);
                                    // Si la miniatura falla se usa la imagen completa
                                    byte[] thumbBytes = bytes2 == null ? bytes : bytes2;
                                    // Flag 2 is Base64.NO_WRAP, so the encoded strings contain no
                                    // line breaks.
                                    String encodeToString = Base64.encodeToString(bytes, 2);
                                    String encodeToString2 = Base64.encodeToString(thumbBytes, 2);
                                    // Both strings go in one updateChildren call, so the image and
                                    // thumbnail keys are written in a single update.
                                    Map updates = qb.w_2.B0(new kotlin.Pair[]{new kotlin.Pair("profileImageBase64", encodeToString), new kotlin.Pair("profileThumbBase64", encodeToString2)});
                                    Task task = thirdFragment.usuariosRef.child(uid).updateChildren(updates);
                                    // On success, the BindAction receives the uid and the
                                    // thumbnail string; on failure, kind 0 reports the photo
                                    // error.
                                    TaskResultListener taskResultListener = new TaskResultListener(new app.ui.BindAction(thirdFragment, uid, encodeToString2, 9), 16);
                                    Task addOnSuccessListener = task.addOnSuccessListener(taskResultListener);
                                    addOnSuccessListener.addOnFailureListener(new FotoResultListener(thirdFragment, 0));
                                    break;
                                }
                            }
                        }
                    }
                }
                break;
            case 3:
                e.ActivityResult activityResult2 = (e.ActivityResult) obj;
                // Uses the same guards as the profile branch: a equal to -1, a data URI, an
                // assigned auth and a non-null uid.
                if (activityResult2.a == -1) {
                    Intent intent2 = activityResult2.b;
                    Uri data2 = intent2 != null ? intent2.getData() : null;
                    if (data2 != null) {
                        FirebaseAuth firebaseAuth2 = fragment.auth;
                        if (firebaseAuth2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("auth");
                            throw null;
                        }
                        j8.l_2 f2 = firebaseAuth2.f;
                        if (f2 != null) {
                            String uid2 = ((k8.d_2) f2).b.a;
                            if (uid2 != null) {
                                ThirdFragment thirdFragment2 = fragment;
                                // The cover uses 1080 and 80 as arguments and has no thumbnail;
                                // only the coverImageBase64 child is set, and failures report
                                // through kind 4.
                                byte[] bytes3 = thirdFragment2.loadScaledImageBytes(data2, 1080, 80);
                                if (bytes3 == null) {
                                    u3.HashUtils.q(thirdFragment2, "Error al procesar la foto", 0);
                                    break;
                                } else {
                                    String encodeToString3 = Base64.encodeToString(bytes3, 2);
                                    Task task2 = thirdFragment2.usuariosRef.child(uid2).child("coverImageBase64").setValue(encodeToString3);
                                    ThirdFragmentCallback thirdFragmentCallback = new ThirdFragmentCallback(thirdFragment2, 4);
                                    // On success, ThirdFragmentCallback with kind 4 runs inside a
                                    // TaskResultListener built with kind 18.
                                    TaskResultListener taskResultListener2 = new TaskResultListener(thirdFragmentCallback, 18);
                                    Task addOnSuccessListener2 = task2.addOnSuccessListener(taskResultListener2);
                                    addOnSuccessListener2.addOnFailureListener(new FotoResultListener(thirdFragment2, 4));
                                    break;
                                }
                            }
                        }
                    }
                }
                break;
            default:
                e.ActivityResult activityResult3 = (e.ActivityResult) obj;
                // Only the a check and a data URI are required here; auth is not consulted.
                if (activityResult3.a == -1) {
                    Intent intent3 = activityResult3.b;
                    Uri data3 = intent3 != null ? intent3.getData() : null;
                    if (data3 != null) {
                        ThirdFragment thirdFragment3 = fragment;
                        // The URI is not uploaded here: ActionLambda 21 carries it into the
                        // category dialog, which is shown at once.
                        thirdFragment3.showCategoryDialog(new app.core2.ActionLambda(21, thirdFragment3, data3), null).show();
                        break;
                    }
                }
                break;
        }
    }
}
