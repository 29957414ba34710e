// Stand-in for the mobile-ads SDK's ad error (the SDK is not served).
package fullscreen;

public final class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
