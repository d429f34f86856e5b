/*
 * Fills a profile screen's views from Firebase Realtime Database snapshots, with one listener
 * class serving two kinds of data chosen by a mode number. Mode 0 treats the snapshot as a list of
 * chats and shows a badge with the number of unseen ones. Any other mode maps the snapshot to a
 * User and writes its fields into the fragment's binding, stores its image and photo lists on the
 * fragment, rebuilds the strip of work photo cards and loads the cover and profile images. Every
 * update first checks the fragment's binding, so snapshots that arrive after the views are gone
 * change nothing.
 */
package app.ui2;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.obbevo.R;
import com.example.obbevo.ThirdFragment;
import com.example.techub.User;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Each instance is fixed to one mode at construction, so a fragment registers separate instances
 * for the chat badge and for the profile data.
 */
public final class ProfileRenderer implements ValueEventListener {
    public final int mode;
    public final ThirdFragment fragment;

    public ProfileRenderer(ThirdFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onCancelled(DatabaseError error) {
        // Read errors are ignored.
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        switch (mode) {
        case 0:
                ThirdFragment fragment = this.fragment;
                if (fragment._binding != null) {
                    // Counts the chats whose "visto" flag is not true.
                    int unseenCount = 0;

                    for (DataSnapshot chat : snapshot.getChildren()) {
                        // Comparing with true means a chat whose "visto" child is missing or null
                        // counts as unseen, just like one that is false.
                        boolean yaLeido = Intrinsics.areEqual(chat.child("visto").getValue(Boolean.TYPE), true);
                        if (!yaLeido) {
                            ++unseenCount;
                        }
                    }

                    if (unseenCount > 0) {
                        fragment._binding.tvBadgeNoLeidos.setVisibility(View.VISIBLE);
                        // The badge caps at two characters: 4 unseen chats show "4", and 12 show
                        // "9+".
                        fragment._binding.tvBadgeNoLeidos.setText(unseenCount > 9 ? "9+" : String.valueOf(unseenCount));
                    } else {
                        fragment._binding.tvBadgeNoLeidos.setVisibility(View.GONE);
                    }
                }
            return;
        default:
            fragment = this.fragment;
            if (fragment._binding != null) {
                // A snapshot that does not map to a User leaves every view as it was.
                User perfilModelo = snapshot.getValue(User.class);
                if (perfilModelo != null) {
                    fragment.profileImageUrl = perfilModelo.getProfileImageUrl();
                    fragment.profileImageBase64 = perfilModelo.getProfileImageBase64();
                    fragment._binding.tvNombre.setText(perfilModelo.getNombre());
                    fragment._binding.tvNombreCabecera.setText(perfilModelo.getNombre());
                    fragment._binding.tvUsername.setText("@" + perfilModelo.getUsername());
                    fragment._binding.tvUsernameCabecera.setText("@" + perfilModelo.getUsername());
                    fragment._binding.tvEmail.setText(perfilModelo.getEmail());
                    // A null or empty phone number is shown as "No registrado", and the same empty
                    // check drives the description, company and city below.
                    fragment._binding.tvTelefono.setText(perfilModelo.getTelefono() != null && perfilModelo.getTelefono().length() != 0 ? perfilModelo.getTelefono() : "No registrado");
                    // A description that is set is always shown. When it is empty, the owner sees
                    // a prompt to add one, and other viewers get the view hidden.
                    if (perfilModelo.getDescripcion() != null && perfilModelo.getDescripcion().length() != 0) {
                        fragment._binding.tvDescripcion.setText(perfilModelo.getDescripcion());
                        fragment._binding.tvDescripcion.setVisibility(View.VISIBLE);
                    } else if (fragment.isOwnProfile) {
                        fragment._binding.tvDescripcion.setText("Toca para agregar una breve descripción de tu trabajo");
                        fragment._binding.tvDescripcion.setVisibility(View.VISIBLE);
                    } else {
                        fragment._binding.tvDescripcion.setVisibility(View.GONE);
                    }

                    if (perfilModelo.getNombreEmpresa() != null && perfilModelo.getNombreEmpresa().length() != 0) {
                        fragment._binding.tvEmpresa.setText(perfilModelo.getNombreEmpresa());
                        fragment._binding.tvEmpresaCabecera.setText(perfilModelo.getNombreEmpresa());
                        fragment._binding.tvEmpresaCabecera.setVisibility(View.VISIBLE);
                    } else {
                        fragment._binding.tvEmpresa.setText("No registrado");
                        fragment._binding.tvEmpresaCabecera.setVisibility(View.GONE);
                    }

                    // With no city, the detail row says "No registrada" and the whole header city
                    // row is hidden, not only its text.
                    if (perfilModelo.getCiudad() != null && perfilModelo.getCiudad().length() != 0) {
                        fragment._binding.tvCiudad.setText(perfilModelo.getCiudad());
                        fragment._binding.tvCiudadCabecera.setText(perfilModelo.getCiudad());
                        fragment._binding.layoutCiudadCabecera.setVisibility(View.VISIBLE);
                    } else {
                        fragment._binding.tvCiudad.setText("No registrada");
                        fragment._binding.layoutCiudadCabecera.setVisibility(View.GONE);
                    }

                    // The fragment's categorias field gets the photo strings and
                    // categoriasMostradas the category labels; the loop below pairs them by index.
                    fragment.categorias = perfilModelo.getFotosTrabajoBase64();
                    fragment.categoriasMostradas = perfilModelo.getCategoriasFotosTrabajo();
                    if (fragment._binding != null) {
                        // Clearing the strip first means each data change rebuilds it from scratch
                        // instead of appending a second copy of every card.
                        fragment._binding.layoutFotosTrabajo.removeAllViews();
                        float density = fragment.getResources().getDisplayMetrics().density;
                        // Sizes are written in dp and multiplied by the screen density, so at
                        // density 2.0 each card is 200 by 200 pixels.
                        int cardSize = (int)(100.0F * density);
                        int i = 0;

                        String fotoBase64;
                        for(Iterator iterator = fragment.categorias.iterator(); iterator.hasNext(); ++i) {
                            Object obj = iterator.next();
                            // The index can only go negative after int overflow, which the Kotlin
                            // helper reports by throwing.
                            if (i < 0) {
                                CollectionsKt.throwIndexOverflow();
                            }

                            fotoBase64 = (String)obj;

                            // Contenedor de la foto
                            MaterialCardView card = new MaterialCardView(fragment.requireContext(), null);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(cardSize, cardSize);
                            params.setMarginEnd((int)(10.0F * density));
                            card.setLayoutParams(params);
                            card.setRadius(14.0F * density);
                            card.setCardElevation(0.0F);
                            card.setCardBackgroundColor(Color.parseColor("#1C1C1E"));

                            // 1. Vista de la imagen
                        ImageView iv = new ImageView(fragment.requireContext());
                            iv.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);

                            // Each photo is loaded from its base64 string alone, with no URL, and
                            // the profile drawable is passed as the placeholder.
                            ObbevoHelpers.loadImage(iv, fotoBase64, null, R.drawable.ic_user_profile, false);

                            card.addView(iv);

                            // 2. Etiqueta flotante (Label) en la Esquina Inferior Izquierda
                            String labelStr = (String)CollectionsKt.getOrNull(fragment.categoriasMostradas, i);
                            if (labelStr != null && !StringsKt.isBlank(labelStr)) {
                                TextView tvTag = new TextView(fragment.requireContext());
                                FrameLayout.LayoutParams tagParams = new FrameLayout.LayoutParams(-2, -2);
                                // Abajo a la izquierda
                                tagParams.gravity = 8388691;
                                tagParams.setMarginStart((int)(4.0F * density));
                                tagParams.bottomMargin = (int)(4.0F * density);
                                tvTag.setLayoutParams(tagParams);

                                // The tag's text and background color both come from the raw label
                                // through ActivityUtils.
                                String displayText = ActivityUtils.etiquetaCategoria(labelStr);
                                tvTag.setText(displayText);
                                tvTag.setTextColor(-1);
                                tvTag.setTextSize(8.5f);
                                tvTag.setTypeface(tvTag.getTypeface(), 1); // Negrita
                                tvTag.setPadding((int)(6.0F * density), (int)(2.0F * density), (int)(6.0F * density), (int)(2.0F * density));

                                // Fondo redondeado de color para resaltar
                                GradientDrawable bg = new GradientDrawable();
                                bg.setCornerRadius(6.0F * density);
                                bg.setColor(ActivityUtils.colorCategoria(labelStr));
                                tvTag.setBackground(bg);
                                card.addView(tvTag);
                            }

                            // Tapping a card hands its base64 string to a
                            // ThirdFragmentClickListener.
                            card.setOnClickListener(new ThirdFragmentClickListener(fragment, fotoBase64, 2));
                            if (fragment.isOwnProfile) {
                                // Only the profile owner gets a long-press handler, and it
                                // receives the card's index so it can act on that photo.
                                card.setOnLongClickListener(new PhotoOptionsLongClickListener(fragment, i, 1));
                            }

                            fragment._binding.layoutFotosTrabajo.addView(card);
                        }

                        // The add card is shown only to the owner and only below 6 photos: with 5
                        // it appears, with 6 it does not.
                        if (fragment.isOwnProfile && fragment.categorias.size() < 6) {
                            MaterialCardView card = new MaterialCardView(fragment.requireContext(), null);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(cardSize, cardSize);
                            card.setLayoutParams(params);
                            card.setRadius(14.0F * density);
                            card.setCardElevation(0.0F);
                            card.setCardBackgroundColor(Color.parseColor("#1C1C1E"));
                            card.setStrokeColor(Color.parseColor("#3A3A3C"));
                            card.setStrokeWidth((int)(1.5F * density));
                            TextView tvPlus = new TextView(fragment.requireContext());
                            FrameLayout.LayoutParams pParams = new FrameLayout.LayoutParams(-2, -2);
                            pParams.gravity = 17;
                            tvPlus.setLayoutParams(pParams);
                            tvPlus.setText("➕");
                            tvPlus.setTextSize(20.0F);
                            card.addView(tvPlus);
                            card.setOnClickListener(new ThirdFragmentClickListener2(fragment, 13));
                            fragment._binding.layoutFotosTrabajo.addView(card);
                        }

                        // The section is hidden only for another user's profile with no photos,
                        // and the "no photos" text shows only for the owner's empty profile.
                        fragment._binding.seccionFotosTrabajo.setVisibility(!fragment.isOwnProfile && fragment.categorias.isEmpty() ? View.GONE : View.VISIBLE);
                        fragment._binding.tvSinFotos.setVisibility(fragment.isOwnProfile && fragment.categorias.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    int resBadge;
                    // Reputation 1 selects the amber badge and 2 the red one. Any other value,
                    // including 0 or negatives, selects the blue one.
                    switch (perfilModelo.getReputacion()) {
                        case 1:
                            resBadge = R.drawable.ic_verified_amber;
                            break;
                        case 2:
                            resBadge = R.drawable.ic_verified_red;
                            break;
                        default:
                            resBadge = R.drawable.ic_verified_blue;
                    }

                    fragment._binding.ivVerificado.setImageResource(resBadge);
                    // Removing the tint lets each badge drawable show its own colors.
                    fragment._binding.ivVerificado.setImageTintList(null);
                    perfilModelo.getCoverImageBase64();
                    String coverB64 = perfilModelo.getCoverImageBase64();
                    // When the cover string is empty, both image arguments fall back to the
                    // profile's base64 and URL. Otherwise the cover string is passed as both.
                    String fallbackCoverB64 = coverB64.length() == 0 ? perfilModelo.getProfileImageBase64() : coverB64;
                    coverB64 = perfilModelo.getCoverImageBase64();
                    String fallbackCoverUrl = coverB64.length() == 0 ? perfilModelo.getProfileImageUrl() : coverB64;
                    ObbevoHelpers.loadImage(fragment._binding.ivPortada, fallbackCoverB64, fallbackCoverUrl, R.drawable.ic_user_profile, false);
                    ObbevoHelpers.loadImage(fragment._binding.ivPerfil, perfilModelo.getProfileImageBase64(), perfilModelo.getProfileImageUrl(), R.drawable.ic_user_profile, true);
                }
            }
        }
    }
}
