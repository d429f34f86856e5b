/*
 * Shows page thumbnails and tracks the selected pages by position. e() binds each Bitmap with a
 * 1-based page number, a selection overlay and a check icon, and attaches click and long-click
 * listeners for that position. selectPage sets selection mode, resets the selection to at most one
 * page, reports the count to selectionListener and then calls d().
 */
package app.ui2;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.obbevo.R;

import java.util.LinkedHashSet;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import qb.CollectionsKt;
import kotlin.collections.EmptyList;

public final class PageOrganizerAdapter extends e3.i0_2 {

    /**
     * Elements must be Bitmaps because e() casts each one. The list starts empty and is public and
     * reassignable.
     */
    public List pages;

    public final IntCallback onPageClick;

    public final IntCallback onPageLongClick;

    public boolean selectionMode;

    /**
     * Stores indexes rather than bitmaps, so each entry refers to whatever page currently sits at
     * that index.
     */
    public final LinkedHashSet<Integer> selectedPages;

    public IntCallback selectionListener;

    public PageOrganizerAdapter(IntCallback onPageClick, IntCallback onPageLongClick) {
        this.onPageClick = onPageClick;
        this.onPageLongClick = onPageLongClick;
        this.pages = EmptyList.INSTANCE;
        this.selectedPages = new LinkedHashSet();
    }

    @Override
    public final int a() {
        return this.pages.size();
    }

    @Override
    public final void e(e3.h1_2 holder, int position) {
        PageThumbHolder paginaOrganizado = (PageThumbHolder) holder;
        View view = paginaOrganizado.a;
        ImageView imageView = paginaOrganizado.checkIcon;
        paginaOrganizado.thumbnail.setImageBitmap((Bitmap) this.pages.get(position));
        paginaOrganizado.pageNumber.setText(String.valueOf(position + 1));
        LinkedHashSet set = this.selectedPages;
        boolean contains = set.contains(Integer.valueOf(position));
        paginaOrganizado.selectionOverlay.setVisibility(contains ? View.VISIBLE : View.GONE);
        imageView.setVisibility(this.selectionMode ? View.VISIBLE : View.GONE);
        // The check icon shows only in selection mode. It is fully opaque for a selected page and
        // at 40 percent alpha otherwise.
        imageView.setAlpha(contains ? 1.0f : 0.4f);
        view.setOnClickListener(new SelectionClickListener(this, position));
        view.setOnLongClickListener(new PageLongClickListener(this, position, 0));
    }

    @Override
    public final e3.h1_2 f(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_pagina_organizador, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new PageThumbHolder(inflate);
    }

    public final List getSelectedPages() {
        return CollectionsKt.Y0((Iterable) CollectionsKt.f1(this.selectedPages));
    }

    /**
     * Always clears the selection first. For example, selectPage(true, 3) leaves {3} and reports
     * 1, while selectPage(false, 3) leaves the set empty and reports 0.
     */
    public final void selectPage(boolean selectionMode, Integer page) {
        this.selectionMode = selectionMode;
        LinkedHashSet set = this.selectedPages;
        set.clear();
        if (selectionMode && page != null) {
            set.add(Integer.valueOf(page.intValue()));
        }
        IntCallback listener = this.selectionListener;
        if (listener != null) {
            listener.invoke(Integer.valueOf(set.size()));
        }
        d();
    }
}
