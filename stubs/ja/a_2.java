// ML Kit's DigitalInkRecognitionModel under its minified name; hands on to the stand-in.
package ja;

public class a_2 extends InkModel {
    public static int e;

    public a_2(b_2 identifier) {
        super(identifier);
    }
}
