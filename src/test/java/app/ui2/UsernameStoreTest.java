/*
 * Records each saveUser outcome in call order through one callback. It checks that a name held by
 * one uid is refused to another in any letter case. The owner may save it again, and anyone may
 * take it once it is removed.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Usernames are reserved in the database: a name one account holds is refused to another. */
@RunWith(RobolectricTestRunner.class)
public class UsernameStoreTest {

    @Test
    public void aReservedNameIsRefusedToOthersUntilReleased() {
        List<Object> results = new ArrayList<>();
        // The assertion relies on every callback having run, in call order, before it is checked.
        kotlin.jvm.functions.Function1<Object, Unit> record = ok -> {
            results.add(ok);
            return Unit.INSTANCE;
        };
        UsernameStore.saveUser("Ana", "uid-1", record);
        UsernameStore.saveUser("ana", "uid-2", record);   // same name, any case
        UsernameStore.saveUser("ana", "uid-1", record);   // its owner may save it again
        // Removal ignores case too: "ANA" frees the name saved as "Ana", so the last save
        // succeeds.
        UsernameStore.removeUsername("ANA");
        UsernameStore.saveUser("ana", "uid-2", record);
        assertEquals(List.of(true, false, true, true), results);
    }
}
