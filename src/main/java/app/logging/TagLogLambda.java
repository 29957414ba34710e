/*
 * A function object whose stored text serves a different role depending on its kind. Kind 0 runs
 * the text as an SQL statement on the database passed in. Kinds 1 and 2 use it as a Timber tag for
 * the message passed in. Any other kind uses it as a prefix for each line.
 */
package app.logging;

import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import runtime.Checks;

import timber.log.Timber;

public final class TagLogLambda extends Lambda implements Function1 {
    public final int kind;
    /**
     * Depending on kind, this is an SQL statement, a log tag or a line prefix.
     */
    public final String text;

    /**
     * super(1) declares the function arity as one, matching Function1.
     */
    public TagLogLambda(String text, int kind) {
        super(1);
        this.kind = kind;
        this.text = text;
    }

    public final void logWithTag(String message) {
        int kind = this.kind;
        switch (kind) {
            // Kind 1 logs through d(); every other kind that reaches here, in practice 2, logs
            // through i().
            case 1: {
                Checks.requireParameter(message, "it");
                Timber.Forest tree = Timber.Forest;
                // getClass() works only as a null check on the Timber forest before it is used.
                tree.getClass();
                Checks.requireParameter(text, "tag");
                // Set the tag on every planted tree before logging
                tree.tag(text);
                tree.d(message);
                return;
            }
            default: {
                Checks.requireParameter(message, "it");
                Timber.Forest tree = Timber.Forest;
                tree.getClass();
                Checks.requireParameter(text, "tag");
                tree.tag(text);
                tree.i(message);
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        switch (kind) {
            case 0: {
                SupportSQLiteDatabase db = (SupportSQLiteDatabase) obj;
                Checks.requireParameter(db, "db");
                // This branch returns null rather than Unit, so callers get no value back from the
                // database step.
                db.execSQL(text);
                return null;
            }
            case 1:
                logWithTag((String) obj);
                return unit;
            case 2:
                logWithTag((String) obj);
                return unit;
            default: {
                String line = (String) obj;
                Checks.requireParameter(line, "line");
                // With a text of "> " and the line "abc", the result is "> abc".
                return text + line;
            }
        }
    }
}
