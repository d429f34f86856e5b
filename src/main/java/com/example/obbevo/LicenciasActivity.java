/*
 * Shows the licenses screen. It inflates activity_licencias, checks that the back button and the
 * license row both exist, sets the ScrollView root as the content and gives each a
 * LicenseLinkClickListener, index 0 for the button and 1 for the row. A missing view ends in a
 * NullPointerException naming its resource.
 */
package com.example.obbevo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import app.ui2.ActivityUtils;
import app.ui2.LicenseLinkClickListener;

import b0.e_2;

import h.i;

public final class LicenciasActivity extends i {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ActivityUtils.applyTheme(this);
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_licencias, null, false);
        int missingId = R.id.btnVolverLicencias;
        View btnVolverLicencias = (ImageButton) e_2.z(view, R.id.btnVolverLicencias);
        if (btnVolverLicencias != null) {
            missingId = R.id.rowLicenciaAcadrust;
            View rowLicenciaAcadrust = (LinearLayout) e_2.z(view, R.id.rowLicenciaAcadrust);
            if (rowLicenciaAcadrust != null) {
                // The layout root must be a ScrollView, or this cast throws ClassCastException.
                setContentView((ScrollView) view);
                ActivityUtils.applyWindowInsets(this);

                btnVolverLicencias.setOnClickListener(new LicenseLinkClickListener(this, 0));

                rowLicenciaAcadrust.setOnClickListener(new LicenseLinkClickListener(this, 1));
                return;
            }
        }
        // missingId still holds the id of the first lookup that returned null, for example
        // R.id.rowLicenciaAcadrust when only the row is absent.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
