/*
 * Listens for database value events for an admin users screen, and kind picks what each snapshot
 * holds. Kind 0 counts unseen reports per reported user id and gives the counts to the fragment's
 * adapter. Any other kind rebuilds the fragment's user list, sorts it, replaces the adapter's
 * lists with a copy, and reapplies the current search text. Both paths return early when the
 * fragment's binding is null, so events that arrive after the view is gone change nothing. Both
 * need the adapter to be set before data arrives, or an uninitialized-property exception is
 * thrown.
 */
package app.ui2;

import android.text.Editable;

import com.example.obbevo.AdminUsersFragment;
import com.example.obbevo.Report;
import com.example.techub.User;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import com.google.firebase.database.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.NamedNode;
import kotlin.jvm.internal.Intrinsics;
import g1.SnapshotPair;
import n8.DataSnapshot;
import n8.DatabaseError;
import n8.ValueEventListener;
import qb.CollectionsKt;
import s8.DiffWrapper;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

public final class AdminUsersCallback implements ValueEventListener {
    public final int kind;
    public final AdminUsersFragment fragment;

    public AdminUsersCallback(AdminUsersFragment adminUsersFragment, int i) {
        kind = i;
        fragment = adminUsersFragment;
    }

    @Override
    public final void onCancelled(DatabaseError databaseError) {
        // Every kind only null-checks the error, so a cancelled listener leaves the screen exactly
        // as it was.
        switch (kind) {
            default: {
                Intrinsics.checkNotNullParameter(databaseError, "error");
            }
        }
    }

    @Override
    public final void onDataChange(DataSnapshot dataSnapshot) {
        switch (kind) {
            case 0: {
                AdminUsersFragment adminUsersFragment = fragment;
                // A null binding means the view is gone, so the snapshot is dropped without
                // counting.
                if (adminUsersFragment.binding == null) {
                    break;
                }
                // A LinkedHashMap keeps user ids in the order their first counted report appears
                // in the snapshot.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                SnapshotPair children = dataSnapshot.getChildren();
                Iterator iterator = (Iterator) children.b;
                while (iterator.hasNext()) {
                    NamedNode namedNode = (NamedNode) iterator.next();
                    ((DataSnapshot) children.source).b.j(namedNode.a.a);
                    IndexedNode indexedNode = IndexedNode.from(namedNode.b);
                    // Each child is mapped to a Report, and a child that maps to null is skipped.
                    Report report = (Report) CustomClassMapper.convertToCustomClass(indexedNode.a.getValue(), Report.class);
                    // Seen reports and reports with an empty reported user id are not counted. For
                    // example, three unseen reports for u1 and one seen report for u1 give {u1=3}.
                    if (report != null && !report.getVisto() && report.getReportedUserId().length() > 0) {
                        String reportedUserId = report.getReportedUserId();
                        // A user with no count yet starts at 0, so the first counted report stores
                        // 1.
                        Object count = (Integer) linkedHashMap.get(report.getReportedUserId());
                        if (count == null) {
                            count = 0;
                        }
                        linkedHashMap.put(reportedUserId, (Integer) count + 1);
                    }
                }
                UserAdapter userAdapter = adminUsersFragment.adapter;
                if (userAdapter != null) {
                    // The whole map is replaced on each event, so a user whose reports were all
                    // seen drops out instead of keeping an old count.
                    userAdapter.reportCounts = linkedHashMap;
                    userAdapter.d();
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            }
            default: {
                AdminUsersFragment adminUsersFragment = fragment;
                ArrayList users = adminUsersFragment.users;
                if (adminUsersFragment.binding == null) {
                    break;
                }
                // The fragment's list is cleared before refilling, so users removed from the
                // database do not stay on screen.
                users.clear();
                SnapshotPair children = dataSnapshot.getChildren();
                Iterator iterator = (Iterator) children.b;
                while (iterator.hasNext()) {
                    NamedNode namedNode = (NamedNode) iterator.next();
                    ((DataSnapshot) children.source).b.j(namedNode.a.a);
                    IndexedNode indexedNode = IndexedNode.from(namedNode.b);
                    User user = (User) CustomClassMapper.convertToCustomClass(indexedNode.a.getValue(), User.class);
                    if (user != null) {
                        users.add(user);
                    }
                }
                // Lists of zero or one user are already in order, so sorting is skipped.
                if (users.size() > 1) {
                    CollectionsKt.sortWith(users, new SortComparator(0));
                }
                UserAdapter userAdapter = adminUsersFragment.adapter;
                if (userAdapter != null) {
                    // Both adapter lists point to one fresh copy, so later changes to the
                    // fragment's list do not reach the adapter until the next event.
                    userAdapter.visibleUsers = userAdapter.allUsers = new ArrayList<>(users);
                    userAdapter.d();
                    DiffWrapper diffWrapper = adminUsersFragment.binding;
                    Intrinsics.checkNotNull(diffWrapper);
                    Editable text = ((TextInputEditText) diffWrapper.searchInput).getText();
                    String searchQuery = String.valueOf(text);
                    // The search box keeps its text across reloads, so the filter is run again to
                    // keep the shown rows in line with it. An empty query leaves the full list
                    // visible.
                    if (searchQuery.length() > 0) {
                        UserAdapter userAdapter2 = adminUsersFragment.adapter;
                        if (userAdapter2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        userAdapter2.filterUsers(searchQuery);
                    }
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            }
        }
    }
}
