/*
 * Checks the four kinds of TagLogLambda. Kind 0 runs its text as SQL on the database and returns
 * null. Kinds 1 and 2 log the argument under the text as tag at debug and info and return Unit.
 * Kind 3 puts the text in front of the argument.
 */
package app.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.util.Log;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;

import timber.log.Timber;

public class TagLogLambdaTest {
    /**
     * Removes the recording tree so it does not catch logs from other tests.
     */
    @After
    public void uproot() {
        Timber.uprootAll();
    }

    @Test
    public void execsSqlLogsUnderItsTagAndPrefixesLines() {
        List<String> seen = new ArrayList<>();
        // A proxy database that records each method name with its first argument.
        SupportSQLiteDatabase db = (SupportSQLiteDatabase) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {SupportSQLiteDatabase.class}, (proxy, method, args) -> {
                    seen.add(method.getName() + " " + args[0]);
                    return null;
                });
        // Invoked before any tree is planted, so only the execSQL call is recorded.
        assertNull(new TagLogLambda("DELETE FROM t", 0).invoke(db));

        Timber.plant(new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                seen.add(priority + " " + tag + " " + message);
            }
        });
        assertSame(Unit.INSTANCE, new TagLogLambda("vpn", 1).invoke("up"));
        new TagLogLambda("ads", 2).invoke("shown");
        assertEquals("[net] up", new TagLogLambda("[net] ", 3).invoke("up"));
        // Checks the order of everything seen: the SQL, then the debug line, then the info line.
        assertEquals(List.of("execSQL DELETE FROM t", Log.DEBUG + " vpn up", Log.INFO + " ads shown"), seen);
    }
}
