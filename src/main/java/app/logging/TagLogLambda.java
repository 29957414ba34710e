package app.logging;

/**
 * Kind 0 passes text to the db call and returns null. Kinds 1 and 2 log a message under tag text,
 * and higher kinds prefix text to a line.
 */
public final class TagLogLambda extends na.i_2 implements ma.l_2 {
    public final int kind;
    public final String text;

    public TagLogLambda(String str, int i) {
        super(1);
        this.kind = i;
        this.text = str;
    }

    public final void logWithTag(String message) {
        int kind = this.kind;
        String str = this.text;
        switch (kind) {
            // Kind 1 logs through c(); every other kind that reaches here, in practice 2, logs
            // through i().
            case 1: {
                na.h_2.h(message, "it");
                kb.a_2 tree = kb.c_2.a;
                tree.getClass();
                na.h_2.h(str, "tag");
                // Set the tag on every planted tree before logging
                for (kb.b_2 tagTree : kb.c_2.c) {
                    tagTree.a.set(str);
                }
                tree.c(message);
                return;
            }
            default: {
                na.h_2.h(message, "it");
                kb.a_2 tree = kb.c_2.a;
                tree.getClass();
                na.h_2.h(str, "tag");
                for (kb.b_2 tagTree : kb.c_2.c) {
                    tagTree.a.set(str);
                }
                tree.i(message);
                return;
            }
        }
    }

    @Override // ma.l_2
    public final Object f(Object obj) {
        ba.k_2 unit = ba.k_2.a;
        int kind = this.kind;
        String str = this.text;
        switch (kind) {
            case 0: {
                t1.b_2 db = (t1.b_2) obj;
                na.h_2.h(db, "db");
                db.Y0(str);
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
                na.h_2.h(line, "line");
                // For example, text "[net] " and line "up" give "[net] up".
                return str + line;
            }
        }
    }
}
