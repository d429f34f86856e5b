/*
 * Binds one list to one of four card styles chosen by mode: 0 shows banners with a video or an
 * image, 1 shows job cards with author, budget and open or closed state, 2 shows a similar
 * repeating listing card, and any other mode shows onboarding pages. f() builds the holder type
 * for the mode, e() casts the holder and the list element to that mode's types and fills the
 * views, and g() releases the banner video player in mode 0. a() returns a large fixed count for
 * modes 0 and 2, and e() wraps positions with modulo so those lists repeat.
 */
package app.ui2;

import android.content.res.ColorStateList;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.obbevo.CenterCropVideoView;
import com.example.obbevo.R;
import com.example.obbevo.ObbevoJob;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HomeFeedAdapter extends e3.i0_2 {

    /**
     * Set at construction and never changed. a(), e(), f() and g() all switch on it, so it must
     * agree with the holder types f() creates and with the element type of items.
     */
    public final int mode;
    /**
     * Modes 1 and default index this list directly by position, which stays in range because a()
     * returns its size in those modes. Modes 0 and 2 index it by position % size.
     */
    public final List items;

    /**
     * The list's element type must match mode, because e() casts items to BannerItem, ObbevoJob or
     * OnboardingItem by mode.
     */
    public HomeFeedAdapter(List list, int mode) {
        this.mode = mode;
        this.items = list;
    }

    /**
     * Returns 0 for an empty list in modes 0 and 2, so e() never takes a modulo by zero. Otherwise
     * mode 0 returns 1000 and mode 2 returns Integer.MAX_VALUE whatever the list size, while other
     * modes return the real size.
     */
    @Override
    public final int a() {
        switch (this.mode) {
            case 0:
                if (this.items.isEmpty()) {
                    return 0;
                }
                return 1000;
            case 1:
                return this.items.size();
            case 2:
                if (this.items.isEmpty()) {
                    return 0;
                }
                return Integer.MAX_VALUE;
            default:
                return this.items.size();
        }
    }

    /**
     * In modes 0 and 2 the item index is position % size, e.g. with 3 banners position 7 shows
     * banner 1. The casts on holder and item throw ClassCastException if f() or items do not match
     * the mode.
     */
    @Override
    public final void e(e3.h1_2 holder, int position) {
        switch (this.mode) {
            case 0: {
                FrameViewHolder frameHolder = (FrameViewHolder) holder;
                androidx.lifecycle.h1_2 binding = frameHolder.binding;
                List list = this.items;
                // An empty list leaves the holder untouched, which also avoids a modulo by zero.
                if (!list.isEmpty()) {
                    BannerItem bannerItem = (BannerItem) list.get(position % list.size());
                    int videoRes = bannerItem.videoRes;
                    String title = bannerItem.title;
                    if (videoRes != 0) {
                        ImageView imageView = (ImageView) binding.c;
                        CenterCropVideoView centerCropVideoView = (CenterCropVideoView) binding.f;
                        imageView.setVisibility(View.GONE);
                        centerCropVideoView.setVisibility(View.VISIBLE);
                        Uri parse = Uri.parse("android.resource://" + ((FrameLayout) binding.b).getContext().getPackageName() + "/" + bannerItem.videoRes);
                        Intrinsics.checkNotNull(parse);
                        centerCropVideoView.setVideoURI(parse);
                    } else {
                        CenterCropVideoView centerCropVideoView2 = (CenterCropVideoView) binding.f;
                        ImageView imageView2 = (ImageView) binding.c;
                        // This holder may have played a video for an earlier position, so its
                        // player is released before the video view is hidden and the static image
                        // is shown.
                        centerCropVideoView2.releasePlayer();
                        ((CenterCropVideoView) binding.f).setVisibility(View.GONE);
                        imageView2.setVisibility(View.VISIBLE);
                        imageView2.setImageResource(bannerItem.imageRes);
                    }
                    // An empty title hides both the title text and binding.e. A non-empty title
                    // shows both and sets the text.
                    if (title.length() == 0) {
                        ((TextView) binding.d).setVisibility(View.GONE);
                        ((View) binding.e).setVisibility(View.GONE);
                        return;
                    }
                    ((TextView) binding.d).setVisibility(View.VISIBLE);
                    ((View) binding.e).setVisibility(View.VISIBLE);
                    ((TextView) binding.d).setText(title);
                    return;
                }
                return;
            }
            case 1: {
                JobCardViewHolder independientesViewHolder = (JobCardViewHolder) holder;
                ImageView imageView3 = independientesViewHolder.ivFotoTrabajo;
                View view = independientesViewHolder.contenedorCuerpoTarjeta;
                View view2 = independientesViewHolder.viewOverlayCerrado;
                MaterialCardView materialCardView = independientesViewHolder.card;
                TextView textView = independientesViewHolder.tvCategoriaBadge;
                ImageView imageView4 = independientesViewHolder.ivAuthorBadge;
                Button button = independientesViewHolder.btnAplicarCard;
                TextView textView2 = independientesViewHolder.tvEstadoEtiqueta;
                View itemView = independientesViewHolder.a;
                // Mode 1 card: every value comes from the ObbevoJob at this exact position, with
                // no wrapping.
                ObbevoJob job = (ObbevoJob) this.items.get(position);
                // An empty author name falls back to the literal "Usuario".
                independientesViewHolder.tvAuthorName.setText(job.getAuthorName().length() > 0 ? job.getAuthorName() : "Usuario");
                independientesViewHolder.tvTiempoPublicacion.setText(ActivityUtils.formatDate(job.getFechaPublicacion()));
                ObbevoHelpers.loadProfileImage(independientesViewHolder.ivAuthorAvatar, job.getAuthorAvatarBase64(), job.getAuthorAvatarUrl());
                int reputation = job.getAuthorReputation();
                // Reputation 1 picks the amber badge, 2 picks the red one, and any other value,
                // including 0, picks the blue one.
                imageView4.setImageResource(reputation != 1 ? reputation != 2 ? R.drawable.ic_verified_blue : R.drawable.ic_verified_red : R.drawable.ic_verified_amber);
                // Passing null removes any tint, so the badge drawable keeps its own colors.
                imageView4.setImageTintList(null);
                independientesViewHolder.containerAuthor.setOnClickListener(new JobClickListener(job, 0));
                independientesViewHolder.tvItemTitulo.setText(job.getTitulo());
                independientesViewHolder.tvItemEmpresa.setText(job.getEmpresa());
                independientesViewHolder.tvItemUbicacion.setText(job.getCiudad());
                TextView textView3 = independientesViewHolder.tvItemCosto;
                String costText;
                // An empty presupuesto shows "$ 0.00". Otherwise eg.d_2.h builds the text from "$
                // ", the amount and a periodicity suffix.
                if (job.getPresupuesto().length() == 0) {
                    costText = "$ 0.00";
                } else {
                    String presupuesto = job.getPresupuesto();
                    String periodicidad = job.getPeriodicidadPresupuesto();
                    Intrinsics.checkNotNullParameter(periodicidad, "periodicidad");
                    String suffix;
                    // The switch on hashCode only narrows the candidates, and equals must still
                    // match. "Por semana" yields " / semana", "Por quincena" yields " / quincena"
                    // and "Por mes" yields " / mes". Any other text, including one with a
                    // colliding hash, yields no suffix.
                    switch (periodicidad.hashCode()) {
                        case 150392491:
                            suffix = periodicidad.equals("Por quincena") ? " / quincena" : "";
                            break;
                        case 1236040230:
                            suffix = periodicidad.equals("Por semana") ? " / semana" : "";
                            break;
                        case 1270028910:
                            suffix = periodicidad.equals("Por mes") ? " / mes" : "";
                            break;
                        default:
                            suffix = "";
                            break;
                    }
                    costText = eg.d_2.h("$ ", presupuesto, suffix);
                }
                textView3.setText(costText);
                independientesViewHolder.tvVistasContador.setText(String.valueOf(job.getVistas()));
                // A job with a Base64 photo is stretched with FIT_XY. Without a photo, the
                // category placeholder loaded below is center-cropped.
                imageView3.setScaleType(job.getFotoBase64().length() > 0 ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.CENTER_CROP);
                ObbevoHelpers.loadImage(imageView3, job.getFotoBase64(), null, ActivityUtils.categoryPlaceholder(job.getCategoria()), false);
                textView.setText(ActivityUtils.categoryName(job.getCategoria()));
                GradientDrawable gradientDrawable = new GradientDrawable();
                // Each bind creates a new rounded badge background with an 8 dp radius converted
                // to pixels by density, e.g. 16 px at density 2.0.
                gradientDrawable.setCornerRadius(itemView.getResources().getDisplayMetrics().density * 8.0f);
                gradientDrawable.setColor(ActivityUtils.categoryColor(job.getCategoria()));
                textView.setBackground(gradientDrawable);
                // Mode 1 treats only estado 0 as closed, so any other value, including 2, counts
                // as active. Mode 2 below instead treats only estado 1 as active.
                if (job.getEstado() == 0) {
                    textView2.setText("CERRADO");
                    textView2.setBackgroundTintList(ColorStateList.valueOf(Color.RED));
                    button.setEnabled(false);
                    button.setText("PUBLICACION FINALIZADA");
                    button.setBackgroundTintList(ColorStateList.valueOf(-7829368));
                    // A stroke width of 0 removes the outline from a closed card, and the closed
                    // overlay view is shown.
                    materialCardView.setStrokeWidth(0);
                    view2.setVisibility(View.VISIBLE);
                    Intrinsics.checkNotNullParameter(view, "cuerpo");
                    view.setBackgroundResource(R.drawable.bg_inicio_trabajo_cerrado);
                } else {
                    Intrinsics.checkNotNullParameter(view, "cuerpo");
                    view.setBackgroundResource(R.drawable.bg_inicio_trabajo_activo);
                    textView2.setText("ACTIVO");
                    textView2.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#4CAF50")));
                    button.setEnabled(true);
                    button.setText("ENVIAR WHATSAPP");
                    button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#42A5F5")));
                    materialCardView.setStrokeColor(Color.parseColor("#4CAF50"));
                    // The active outline is 1.5 dp truncated to whole pixels, e.g. 4 px at density
                    // 3.0 and 1 px at density 1.0.
                    materialCardView.setStrokeWidth((int) (itemView.getResources().getDisplayMetrics().density * 1.5f));
                    view2.setVisibility(View.GONE);
                }
                // Listeners are set again on every bind so they capture this position's job and
                // holder. The integer given to JobClickListener differs per click target: 0 and 1
                // here, 2 and 3 in mode 2.
                button.setOnClickListener(new ActionClickListener(17, independientesViewHolder, job));
                itemView.setOnClickListener(new JobClickListener(job, 1));
                return;
            }
            case 2: {
                ListingViewHolder homeTrabajoViewHolder = (ListingViewHolder) holder;
                View view3 = homeTrabajoViewHolder.closedOverlay;
                TextView textView4 = homeTrabajoViewHolder.statusLabel;
                TextView textView5 = homeTrabajoViewHolder.categoryBadge;
                ImageView imageView5 = homeTrabajoViewHolder.authorBadge;
                MaterialCardView materialCardView2 = homeTrabajoViewHolder.card;
                View itemView2 = homeTrabajoViewHolder.a;
                List list2 = this.items;
                // Mode 2 wraps the position like mode 0, e.g. with 4 listings position 10 shows
                // listing 2. A non-empty list is required here, and a() ensures it by returning 0
                // when the list is empty.
                ObbevoJob listing = (ObbevoJob) list2.get(position % list2.size());
                ImageView imageView6 = homeTrabajoViewHolder.photo;
                imageView6.setScaleType(listing.getFotoBase64().length() > 0 ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.CENTER_CROP);
                ObbevoHelpers.loadImage(imageView6, listing.getFotoBase64(), null, ActivityUtils.categoryPlaceholder(listing.getCategoria()), false);
                homeTrabajoViewHolder.authorName.setText(listing.getAuthorName().length() > 0 ? listing.getAuthorName() : "Usuario");
                ObbevoHelpers.loadProfileImage(homeTrabajoViewHolder.authorAvatar, listing.getAuthorAvatarBase64(), listing.getAuthorAvatarUrl());
                int listingReputation = listing.getAuthorReputation();
                imageView5.setImageResource(listingReputation != 1 ? listingReputation != 2 ? R.drawable.ic_verified_blue : R.drawable.ic_verified_red : R.drawable.ic_verified_amber);
                imageView5.setImageTintList(null);
                homeTrabajoViewHolder.authorContainer.setOnClickListener(new JobClickListener(listing, 2));
                homeTrabajoViewHolder.title.setText(listing.getTitulo());
                homeTrabajoViewHolder.company.setText(listing.getEmpresa());
                homeTrabajoViewHolder.location.setText(listing.getCiudad());
                TextView textView6 = homeTrabajoViewHolder.cost;
                String listingCost;
                if (listing.getPresupuesto().length() == 0) {
                    listingCost = "$ 0.00";
                } else {
                    String presupuesto2 = listing.getPresupuesto();
                    String periodicidad2 = listing.getPeriodicidadPresupuesto();
                    Intrinsics.checkNotNullParameter(periodicidad2, "periodicidad");
                    String suffix2;
                    switch (periodicidad2.hashCode()) {
                        case 150392491:
                            suffix2 = periodicidad2.equals("Por quincena") ? " / quincena" : "";
                            break;
                        case 1236040230:
                            suffix2 = periodicidad2.equals("Por semana") ? " / semana" : "";
                            break;
                        case 1270028910:
                            suffix2 = periodicidad2.equals("Por mes") ? " / mes" : "";
                            break;
                        default:
                            suffix2 = "";
                            break;
                    }
                    listingCost = eg.d_2.h("$ ", presupuesto2, suffix2);
                }
                textView6.setText(listingCost);
                homeTrabajoViewHolder.viewCount.setText(String.valueOf(listing.getVistas()));
                homeTrabajoViewHolder.postedTime.setText(ActivityUtils.formatDate(listing.getFechaPublicacion()));
                textView5.setText(ActivityUtils.categoryName(listing.getCategoria()));
                GradientDrawable gradientDrawable2 = new GradientDrawable();
                gradientDrawable2.setCornerRadius(itemView2.getResources().getDisplayMetrics().density * 8.0f);
                gradientDrawable2.setColor(ActivityUtils.categoryColor(listing.getCategoria()));
                textView5.setBackground(gradientDrawable2);
                // Only estado 1 is active here. A value of 0, 2 or anything else shows CERRADO
                // with a gray label, the closed background and the overlay.
                int active = listing.getEstado() == 1 ? 1 : 0;
                textView4.setText(active != 0 ? "ACTIVO" : "CERRADO");
                textView4.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(active != 0 ? "#4CAF50" : "#8E8E93")));
                homeTrabajoViewHolder.cardBody.setBackgroundResource(active != 0 ? R.drawable.bg_inicio_trabajo_activo : R.drawable.bg_inicio_trabajo_cerrado);
                // Active listings get a 1.5 dp outline and closed ones a 1 dp outline, both
                // truncated to whole pixels, e.g. 3 px and 2 px at density 2.0.
                if (active != 0) {
                    materialCardView2.setStrokeColor(Color.parseColor("#34D399"));
                    materialCardView2.setStrokeWidth((int) (itemView2.getResources().getDisplayMetrics().density * 1.5f));
                    view3.setVisibility(View.GONE);
                } else {
                    materialCardView2.setStrokeColor(Color.parseColor("#33FFFFFF"));
                    materialCardView2.setStrokeWidth((int) (itemView2.getResources().getDisplayMetrics().density * 1.0f));
                    view3.setVisibility(View.VISIBLE);
                }
                itemView2.setOnClickListener(new JobClickListener(listing, 3));
                return;
            }
            default: {
                // The default mode casts items to OnboardingItem and clears the title and
                // description, so only the images show.
                OnboardingViewHolder onboardingHolder = (OnboardingViewHolder) holder;
                OnboardingItem onboardingItem = (OnboardingItem) this.items.get(position);
                Intrinsics.checkNotNullParameter(onboardingItem, "onboardingItem");
                onboardingHolder.title.setText("");
                onboardingHolder.description.setText("");
                ImageView imageView7 = onboardingHolder.image;
                int imageRes = onboardingItem.imageRes;
                imageView7.setImageResource(imageRes);
                ImageView imageView8 = onboardingHolder.backgroundImage;
                BitmapFactory.Options options = new BitmapFactory.Options();
                // An inSampleSize of 24 asks the decoder for a heavily subsampled copy of the same
                // resource, so the background bitmap uses far less memory than the foreground
                // image.
                options.inSampleSize = 24;
                imageView8.setImageBitmap(BitmapFactory.decodeResource(onboardingHolder.a.getResources(), imageRes, options));
                // With SRC_ATOP, the dark color at alpha 195 of 255 is painted only over the
                // bitmap's own pixels, dimming the background.
                imageView8.setColorFilter(Color.argb(195, 4, 9, 20), PorterDuff.Mode.SRC_ATOP);
                return;
            }
        }
    }

    @Override
    public final e3.h1_2 f(ViewGroup viewGroup, int viewType) {
        switch (this.mode) {
            case 0: {
                View h3 = u3.s_2.h(viewGroup, R.layout.item_banner, viewGroup, false);
                int missingId;
                // The four views are looked up in order, and the first null result sets missingId
                // and ends in a NullPointerException naming that resource. item_banner must
                // therefore contain ivBanner, tvBannerTitle, vOverlay and vvBanner.
                ImageView imageView = (ImageView) b0.e_2.z(h3, R.id.ivBanner);
                if (imageView != null) {
                    TextView textView = (TextView) b0.e_2.z(h3, R.id.tvBannerTitle);
                    if (textView != null) {
                        View view = b0.e_2.z(h3, R.id.vOverlay);
                        if (view != null) {
                            CenterCropVideoView centerCropVideoView = (CenterCropVideoView) b0.e_2.z(h3, R.id.vvBanner);
                            if (centerCropVideoView != null) {
                                return new FrameViewHolder(new androidx.lifecycle.h1_2((FrameLayout) h3, imageView, textView, view, centerCropVideoView, 13));
                            }
                            missingId = R.id.vvBanner;
                        } else {
                            missingId = R.id.vOverlay;
                        }
                    } else {
                        missingId = R.id.tvBannerTitle;
                    }
                } else {
                    missingId = R.id.ivBanner;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(h3.getResources().getResourceName(missingId)));
            }
            case 1:
                return new JobCardViewHolder(u3.s_2.h(viewGroup, R.layout.item_proyecto, viewGroup, false));
            case 2:
                return new ListingViewHolder(u3.s_2.h(viewGroup, R.layout.item_trabajo_home, viewGroup, false));
            default: {
                // Inflated against the parent so it gets layout params, but with attachToRoot
                // false so it is not attached to the parent.
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_onboarding, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                return new OnboardingViewHolder(inflate);
            }
        }
    }

    @Override
    public void g(e3.h1_2 holder) {
        switch (this.mode) {
            case 0:
                FrameViewHolder frameHolder = (FrameViewHolder) holder;
                Intrinsics.checkNotNullParameter(frameHolder, "holder");
                ((CenterCropVideoView) frameHolder.binding.f).releasePlayer();
                return;
            default:
                return;
        }
    }

    /**
     * Sets the same fields as the other constructor, but takes its arguments in the order (mode,
     * jobs). A null jobs list throws at once through checkNotNullParameter.
     */
    public HomeFeedAdapter(int mode, ArrayList jobs) {
        this.mode = mode;
        switch (mode) {
            case 2:
                Intrinsics.checkNotNullParameter(jobs, "jobs");
                this.items = jobs;
                return;
            default:
                Intrinsics.checkNotNullParameter(jobs, "jobs");
                this.items = jobs;
                return;
        }
    }
}
