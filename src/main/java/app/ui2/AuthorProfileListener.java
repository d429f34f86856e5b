/*
 * Copies one author's profile fields onto each child post in a snapshot whose authorId child
 * equals the given authorId. onDataChange walks the snapshot's children and gathers every matching
 * post's fields into one map of slash-separated paths. It then sends them to
 * FirebaseRepo.projectsRef in a single updateChildren call. A field left null in the constructor
 * is never written, so that stored value is kept.
 */
package app.ui2;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * Copies the author's profile data onto each post whose authorId matches.
 */
public final class AuthorProfileListener implements n8.ValueEventListener {
    /**
     * The value each post's authorId is compared against; the five fields below are the optional
     * values copied.
     */
    public final String authorId;
    public final String authorName;
    public final String company;
    public final String avatarUrl;
    public final String avatarBase64;
    public final Integer reputation;

    public AuthorProfileListener(String authorId, String authorName, String company, String avatarUrl,
            String avatarBase64, Integer reputation) {
        this.authorId = authorId;
        this.authorName = authorName;
        this.company = company;
        this.avatarUrl = avatarUrl;
        this.avatarBase64 = avatarBase64;
        this.reputation = reputation;
    }

    @Override
    public final void onDataChange(n8.DataSnapshot snapshot) {
        // Keys are paths relative to projectsRef, e.g. post key p1 with a name gives
        // p1/authorName. One map collects all posts so the write is sent once.
        Map updates = new LinkedHashMap<>();
        g1.n0_2 children = snapshot.getChildren();
        Iterator iterator = (Iterator) children.b;
        while (iterator.hasNext()) {
            a9.u_2 childEntry = (a9.u_2) iterator.next();
            n8.DatabaseReference postRef = ((n8.DataSnapshot) children.c).b.child(childEntry.a.a);
            a9.q_2 postNode = a9.q_2.d(childEntry.b);
            n8.DatabaseReference authorRef = postRef.child("authorId");
            a9.w_2 authorNode = postNode.a.B(new s8.g_2("authorId"));
            // areEqual is null-safe: two nulls count as equal, otherwise String equals decides.
            if (Intrinsics.areEqual(
                    (String) new n8.DataSnapshot(authorRef, a9.q_2.d(authorNode)).getValue(String.class), authorId)) {
                String postId = postRef.getKey();
                // Without a key no path can be built, so that post is skipped.
                if (postId == null) {
                    continue;
                }
                String name = this.authorName;
                if (name != null) {
                    updates.put(postId.concat("/authorName"), name);
                }
                String empresa = this.company;
                if (empresa != null) {
                    updates.put(postId.concat("/empresa"), empresa);
                }
                String url = this.avatarUrl;
                if (url != null) {
                    updates.put(postId.concat("/authorAvatarUrl"), url);
                }
                String base64 = this.avatarBase64;
                if (base64 != null) {
                    updates.put(postId.concat("/authorAvatarBase64"), base64);
                }
                // Written as an int under authorReputation.
                Number rep = this.reputation;
                if (rep != null) {
                    Integer value = rep.intValue();
                    updates.put(postId.concat("/authorReputation"), value);
                }
            }
        }
        // An empty map means no post matched or every profile field was null, so no write is sent.
        if (!updates.isEmpty()) {
            FirebaseRepo.projectsRef.updateChildren(updates);
        }
    }

    /**
     * Cancellation produces no update, since the write is only made inside onDataChange.
     */
    @Override
    public final void onCancelled(n8.DatabaseError error) {
    }
}
