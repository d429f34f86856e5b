/*
 * Signs in a technician and seeds the profile name and company, then opens the profile from home.
 * It edits the company through the shared edit dialog and checks the write under usuarios/{uid}.
 * It then changes the photo by answering the gallery pick with a generated PNG. pickPhoto is the
 * helper that returns that picture to the exact request the activity started; after it runs, the
 * full image and a smaller thumbnail are stored as Base64 and the shown drawable is replaced.
 */
package com.example.obbevo;

import static com.example.obbevo.CalcFireCablingActivityTest.text;
import static com.example.obbevo.VisorPlanosDwgActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Base64;
import android.widget.ImageView;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The own profile shows the stored data, editing the company saves it under usuarios/{uid}, and a photo
 * picked from the gallery becomes the profile photo.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdFragmentTest {

    /** Hands the app's gallery request back a picked photo: a picture of one colour, width × height. */
    static void pickPhoto(Activity activity, Intent request, int width, int height, int color) throws IOException {
        // The same cache file is reused and overwritten on every call.
        File file = new File(activity.getCacheDir(), "galeria.png");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The whole bitmap is filled with one colour, and the PNG keeps it exactly because the
        // format is lossless.
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result must answer the intent the activity started, or the activity would not match
        // it to its request; idling runs the result handler.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Native graphics mode makes bitmap decoding and scaling real, which the thumbnail width check
     * depends on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void ownProfileShowsAndEditsTheCompany() throws Exception {
        String uid = LoginFragmentTest.signInTechnician();
        DatabaseReference perfil = FirebaseDatabase.getInstance().getReference("usuarios").child(uid);
        perfil.child("nombre").setValue("Ana López");
        perfil.child("nombreEmpresa").setValue("Obras");
        MainActivity activity = MainActivityTest.startMainActivity();

        click(activity, R.id.ivPerfil); // home's profile button
        assertEquals(R.id.ThirdFragment, activity.getNavController().getCurrentDestination().getId());
        assertEquals("Mi Perfil", text(activity, R.id.tvProfileTitle));
        assertEquals("Ana López", text(activity, R.id.tvInfoName));

        activity.findViewById(R.id.rowEditCompany).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Editar Nombre de Empresa", ((TextView) dialog.findViewById(R.id.tvEditarCampoTitulo)).getText().toString());
        EditText valor = dialog.findViewById(R.id.etEditarCampoValor);
        assertEquals("Obras", valor.getText().toString());
        valor.setText("Obras del Norte");
        // Saving writes the field and closes the dialog; the value is read back right after the
        // click.
        dialog.findViewById(R.id.btnGuardarEditarCampo).performClick();

        assertEquals("Obras del Norte", perfil.child("nombreEmpresa").get().getResult().getValue());
        assertFalse(dialog.isShowing());

        ImageView foto = activity.findViewById(R.id.ivProfilePic);
        Drawable antes = foto.getDrawable();
        activity.findViewById(R.id.fabEditPhoto).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rowCambiarFotoPerfil).performClick();
        // The pick request is captured here so pickPhoto can answer exactly this intent.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Worked example: a 600×400 picture is sent, so a thumbnail narrower than 600 shows it was
        // scaled down.
        pickPhoto(activity, pick.intent, 600, 400, Color.rgb(200, 80, 40));

        String imagen = (String) perfil.child("profileImageBase64").get().getResult().getValue();
        String miniatura = (String) perfil.child("profileThumbBase64").get().getResult().getValue();
        byte[] bytes = Base64.decode(miniatura, Base64.DEFAULT);
        // The thumbnail's Base64 text is shorter than the full image's, and its decoded width is
        // below the source's 600.
        assertTrue(imagen.length() > miniatura.length());
        assertTrue(BitmapFactory.decodeByteArray(bytes, 0, bytes.length).getWidth() < 600);
        assertEquals("Foto de perfil actualizada", ShadowToast.getTextOfLatestToast());
        // The view must hold a new drawable object after the update, not the one captured before
        // the pick.
        assertNotSame(antes, foto.getDrawable());
    }
}
