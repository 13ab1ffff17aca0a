// Stand-in for the user-consent service's form error: a code and a message.
package consentform;

public class ConsentInfo {
    public final int errorCode;
    public final String message;

    public ConsentInfo(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }
}
