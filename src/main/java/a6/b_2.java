package a6;

/** Text helper of the progress screens. */
public final class b_2 {
    private b_2() {}

    /** Joins a text, a number and a suffix: ("Checking Server…", 40, "%") gives "Checking Server…40%". */
    public static String m(String text, int number, String suffix) {
        return text + number + suffix;
    }
}
