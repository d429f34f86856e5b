/*
 * Admin screen listing disputes. onCreate passes the signed-in user's e-mail to
 * AdminEmails.isAdmin and finishes unless it returns true. It then attaches the shared adapter to
 * the RecyclerView and starts CursoRepository.observeDisputes, keeping the registration it
 * returns. onDestroy uses that registration, when set, to call g on its a part with its b part.
 */
package com.example.obbevo;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;

import app.core2.ActionLambda;

import h.i;

import j8.l_2;

import k8.d_2;

import n8.m_2;
import n8.q_2;

import pb.g_2;

import app.ui2.ActivityUtils;
import app.ui2.AdminEmails;
import app.ui2.CursoRepository;
import app.ui2.MixedListAdapter;

public final class DisputasAdminActivity extends i {
    public final MixedListAdapter adapter = new MixedListAdapter(0);
    /**
     * Stays null when onCreate finishes early for a non-admin, which is why onDestroy checks it
     * first.
     */
    public g_2 listenerRegistration;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityUtils.beforeCreate(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disputas_admin);
        ActivityUtils.afterSetContent(this);
        // When no user is signed in, null is passed to isAdmin as the e-mail.
        l_2 user = FirebaseAuth.getInstance().f;
        if (!AdminEmails.isAdmin(user != null ? ((d_2) user).b.f : null)) {
            finish();
            return;
        }
        findViewById(R.id.btnVolverDisputas).setOnClickListener(new app.ui2.ScreenClickListener(this, 15));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rvDisputas);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(this.adapter);
        View emptyView = findViewById(R.id.tvDisputasVacio);
        this.listenerRegistration = CursoRepository.observeDisputes(new ActionLambda(6, this, emptyView));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        g_2 registration = this.listenerRegistration;
        if (registration != null) {
            ((m_2) registration.a).g((q_2) registration.b);
        }
    }
}
