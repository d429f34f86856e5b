/*
 * Acts as a one-argument Kotlin callback whose mode, fixed by the constructor used, picks one of
 * three behaviours over the same loosely typed fields. Mode 0 takes a freshly loaded category
 * list, stores it, builds a new CategoryAdapter and asks DiagramasActivity to redraw the list
 * filtered by the current search text. Mode 1 (login fragment) and every other mode (registration
 * fragment) take a Boolean. On true they set a shared flag, save a User document built from the
 * signed-in Firebase user plus the passed strings, and dismiss the navigation callback. On false
 * they show a name-taken toast.
 */
package app.ui2;

import android.net.Uri;
import android.text.Editable;
import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.core2.ActionLambda;
import k8.FirebaseSession;
import app.dispatch2.FragmentHost;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.Unit;
import app.nav.NavigationCallback;

import com.example.obbevo.DiagramasActivity;
import com.example.obbevo.LoginFragment;
import com.example.obbevo.RegistroFragment;
import com.example.techub.User;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.io.Serializable;
import java.util.List;

/**
 * Every field is stored under a broad type and cast inside invoke according to mode, so each
 * constructor's argument order has to match the casts in its branch.
 */
public final class UserActionCallback extends Lambda implements Function1 {
    public final int mode;
    /**
     * Holds the category list in mode 0, and a Boolean flag holder in the other modes.
     */
    public final Serializable state;
    /**
     * Holds the adapter holder in mode 0, and the login or registration fragment in the other
     * modes.
     */
    public final Object owner;
    /**
     * Given to the adapter's click action in mode 0, and used as the second User constructor
     * argument in the other modes.
     */
    public final String name;
    public final Object firstValue;
    public final Object secondValue;
    public final Object thirdValue;
    public final Object fourthValue;
    /**
     * Holds the TextView handed to updateList in mode 0, and the NavigationCallback dismissed
     * after a save in the other modes.
     */
    public final KeyEvent.Callback widget;

    /**
     * Mode 0 constructor: each argument lands in the field that the mode 0 branch of invoke casts
     * back to the same type.
     */
    public UserActionCallback(ObjectRef mutableHolder, ObjectRef mutableHolder2, TextInputEditText textInputEditText, FuenteDiagramas fuenteDiagramas, DiagramasActivity diagramasActivity, String str, RecyclerView recyclerView, TextView textView) {
        super(1);
        this.mode = 0;
        this.state = mutableHolder;
        this.owner = mutableHolder2;
        this.firstValue = textInputEditText;
        this.secondValue = fuenteDiagramas;
        this.thirdValue = diagramasActivity;
        this.name = str;
        this.fourthValue = recyclerView;
        this.widget = textView;
    }

    /**
     * This constructor needs a nonzero mode. Mode 0 would cast the BooleanRef and strings to the
     * diagram types and fail.
     */
    public UserActionCallback(BooleanRef mutableFlag, FragmentHost fragmentHost, String str, String str2, String str3, String str4, String str5, NavigationCallback navigationCallback, int i) {
        super(1);
        this.mode = i;
        this.state = mutableFlag;
        this.owner = fragmentHost;
        this.name = str;
        this.firstValue = str2;
        this.secondValue = str3;
        this.thirdValue = str4;
        this.fourthValue = str5;
        this.widget = navigationCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        KeyEvent.Callback callback = this.widget;
        Object obj3 = this.fourthValue;
        Object obj4 = this.thirdValue;
        Object obj5 = this.secondValue;
        Object obj6 = this.firstValue;
        Serializable serializable = this.state;
        Object obj7 = this.owner;
        switch (i) {
            case 0:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "categoriasFrescas");
                ObjectRef mutableHolder = (ObjectRef) serializable;
                // The fresh list replaces the holder's contents before the adapter is rebuilt, so
                // updateList and any later filtering see the new categories.
                mutableHolder.element = list;
                ObjectRef mutableHolder2 = (ObjectRef) obj7;
                FuenteDiagramas fuenteDiagramas = (FuenteDiagramas) obj5;
                DiagramasActivity diagramasActivity = (DiagramasActivity) obj4;
                int i2 = DiagramasActivity.ZERO;
                // A new adapter wraps the list each time, using the source's accent colour and a
                // click action bound to the activity and name.
                mutableHolder2.element = new CategoryAdapter(list, fuenteDiagramas.colorAcento, new ActionLambda(5, diagramasActivity, this.name));
                RecyclerView recyclerView = (RecyclerView) obj3;
                TextView textView = (TextView) callback;
                Editable text = ((TextInputEditText) obj6).getText();
                String query;
                // A null Editable yields an empty query, which updateList receives like any other
                // search text.
                if (text == null || (query = text.toString()) == null) {
                    query = "";
                }
                DiagramasActivity.updateList(recyclerView, diagramasActivity, mutableHolder2, textView, mutableHolder, query);
                return unit;
            case 1:
                // A true value lets the save go ahead; false shows the name-taken toast and saves
                // nothing.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                LoginFragment loginFragment = (LoginFragment) obj7;
                if (booleanValue) {
                    ((BooleanRef) serializable).element = true;
                    String str = (String) obj6;
                    String str2 = (String) obj5;
                    String str3 = (String) obj4;
                    String str4 = (String) obj3;
                    // auth is late-initialized; reading it before the fragment sets it throws
                    // instead of saving.
                    FirebaseAuth firebaseAuth = loginFragment.auth;
                    if (firebaseAuth == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("auth");
                        throw null;
                    }
                    FirebaseUser currentUser = firebaseAuth.getCurrentUser();
                    String uid;
                    // uid and email come from the current user's profile and the photo from its
                    // photo URL; each falls back to an empty string when the user or the value is
                    // null.
                    if (currentUser == null || (uid = ((FirebaseSession) currentUser).profile.uid) == null) {
                        uid = "";
                    }
                    String email;
                    if (currentUser == null || (email = ((FirebaseSession) currentUser).profile.email) == null) {
                        email = "";
                    }
                    Uri photoUri;
                    String photo;
                    if (currentUser == null || (photoUri = currentUser.getPhotoUrl()) == null || (photo = photoUri.toString()) == null) {
                        photo = "";
                    }
                    // Positional mapping: uid, name, firstValue, email, thirdValue and photo come
                    // first, secondValue and fourthValue follow further on, and the literal
                    // "google" is passed near the end.
                    User user = new User(uid, this.name, str, email, str3, photo, null, null, null, null, str2, str4, null, null, 0, 0, 0L, "google", 127936, null);
                    // The document is keyed by the user's uid, and the success action receives
                    // both the user and the fragment.
                    Task task = loginFragment.usersCollection.document(user.getUid()).set(user);
                    ActionLambda actionLambda = new ActionLambda(9, user, loginFragment);
                    // The dismissal that follows happens right after the write starts, without
                    // waiting for it to succeed.
                    task.addOnSuccessListener(new CallbackAdapter(actionLambda, 12));
                    ((NavigationCallback) callback).dismiss();
                } else {
                    Toast.makeText(loginFragment.requireContext(), "Este nombre de usuario ya está en uso", Toast.LENGTH_SHORT).show();
                }
                return unit;
            default:
                // Same flow as mode 1 but for the registration fragment: it writes through
                // usersRef and hands success to RegistroResultHandler.
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                RegistroFragment registroFragment = (RegistroFragment) obj7;
                if (booleanValue2) {
                    ((BooleanRef) serializable).element = true;
                    String str5 = (String) obj6;
                    String str6 = (String) obj5;
                    String str7 = (String) obj4;
                    String str8 = (String) obj3;
                    FirebaseAuth firebaseAuth2 = registroFragment.auth;
                    if (firebaseAuth2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("auth");
                        throw null;
                    }
                    FirebaseUser currentUser2 = firebaseAuth2.getCurrentUser();
                    String uid2;
                    if (currentUser2 == null || (uid2 = ((FirebaseSession) currentUser2).profile.uid) == null) {
                        uid2 = "";
                    }
                    String email2;
                    if (currentUser2 == null || (email2 = ((FirebaseSession) currentUser2).profile.email) == null) {
                        email2 = "";
                    }
                    Uri photoUri2;
                    String photo2;
                    if (currentUser2 == null || (photoUri2 = currentUser2.getPhotoUrl()) == null || (photo2 = photoUri2.toString()) == null) {
                        photo2 = "";
                    }
                    User user2 = new User(uid2, this.name, str5, email2, str7, photo2, null, null, null, null, str6, str8, null, null, 0, 0, 0L, "google", 127936, null);
                    Task task2 = registroFragment.usersRef.document(user2.getUid()).set(user2);
                    RegistroResultHandler registroResultHandler = new RegistroResultHandler(user2, registroFragment, 0);
                    task2.addOnSuccessListener(new TaskResultListener(registroResultHandler, 10));
                    ((NavigationCallback) callback).dismiss();
                } else {
                    Toast.makeText(registroFragment.requireContext(), "Este nombre de usuario ya está en uso", Toast.LENGTH_SHORT).show();
                }
                return unit;
        }
    }
}
